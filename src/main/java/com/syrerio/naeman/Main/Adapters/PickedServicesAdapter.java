/*
 * RecyclerView adapter that shows each picked service's name, count and price with the currency
 * label. Unlike the other list adapters it has no shimmer or placeholder rows: getItemCount is
 * just the size of homeList, so an empty list shows nothing and binding never sees an empty index.
 * addAll appends and refreshes every row.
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

import com.syrerio.naeman.Models.HomeModel.Datum;
import com.syrerio.naeman.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the picked services in the picked-services sheet: name, count and price.
 */
public class PickedServicesAdapter extends RecyclerView.Adapter<PickedServicesAdapter.ViewHolder> {
    Context context;
    ArrayList<Datum> homeList = new ArrayList<>();

    public PickedServicesAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public PickedServicesAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_picked_services, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PickedServicesAdapter.ViewHolder holder, int position) {
        holder.tvName.setText(homeList.get(position).getName());
        // String.valueOf keeps setText from being handed a number, which TextView would take as a
        // string resource id.
        holder.tvCount.setText(String.valueOf(homeList.get(position).getCount()));
        // The price and the R.string.SAR text are joined by one space, so a price of 50 shows as
        // 50, a space, then that label.
        holder.tvPrice.setText(homeList.get(position).getPrice() + " " + context.getString(R.string.SAR));
    }

    @Override
    public int getItemCount() {
        return homeList.size();
    }

    public void addAll(List<Datum> list) {
        homeList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder is only reused at the position it was
        // created for.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvCount)
        TextView tvCount;
        @BindView(R.id.tvPrice)
        TextView tvPrice;
    }
}
