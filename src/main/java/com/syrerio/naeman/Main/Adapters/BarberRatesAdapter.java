/*
 * Fills a RecyclerView with rate rows, each showing a name, time, comment and star rating from a
 * Rate. addAll swaps in the data and refreshes the list. While the list is empty, getItemCount
 * asks the shimmer list for its placeholder and reports ten rows, which onBindViewHolder leaves
 * unfilled. Each position is its own view type, so a holder is only reused for the position it was
 * made for.
 */
package com.syrerio.naeman.Main.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrerio.naeman.Models.BarberInfoModel.Rate;
import com.syrerio.naeman.R;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.hedgehog.ratingbar.RatingBar;

import java.util.ArrayList;
import java.util.List;

public class BarberRatesAdapter extends RecyclerView.Adapter<BarberRatesAdapter.ViewHolder> {
    int selectedPosition=-1;

    Context context;
    ShimmerRecyclerView rvOrders;
    ArrayList<Rate> homeList=new ArrayList<>();
    LayoutInflater layoutInflater;

    public BarberRatesAdapter(Context context, ShimmerRecyclerView rvOrders) {
        this.context = context;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.rvOrders = rvOrders;
    }

    @NonNull
    @Override
    public BarberRatesAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_barber_information, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BarberRatesAdapter.ViewHolder holder, int position) {
        // This guard skips the ten placeholder positions, where homeList.get would fail on an
        // empty list.
        if (homeList.size() != 0) {
            holder.tvName.setText(homeList.get(position).getRatedName());
            holder.tvTime.setText(homeList.get(position).getSince());
            holder.tvComment.setText(homeList.get(position).getBody());
            // The rate text is parsed as a float, so a value that isn't a number throws
            // NumberFormatException here.
            holder.ratingBar.setStar(Float.parseFloat(homeList.get(position).getRate()));
        }
    }

    @Override
    public int getItemCount() {
        // While there is no data, show the shimmer placeholder rows
        if (homeList.size() == 0) {
            rvOrders.showShimmerAdapter();
            return 10;
        } else
            return homeList.size();
    }
    /**
     * The old rows are cleared first, so passing the same list twice doesn't duplicate it. An
     * empty list brings the placeholder rows back.
     */
    public void addAll(List<Rate> list) {
        homeList.clear();
        homeList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // With the position as view type, the RecyclerView never hands a holder from one position
        // to another.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View view) {
            super(view);
            // ButterKnife fills the @BindView fields below and throws if an id is missing from
            // item_barber_information.
            ButterKnife.bind(this, view);
        }

        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.ratingBar)
        RatingBar ratingBar;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.tvComment)
        TextView tvComment;
    }
}
