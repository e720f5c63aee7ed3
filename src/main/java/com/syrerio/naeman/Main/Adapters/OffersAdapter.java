/*
 * RecyclerView adapter for the offers. Offers collect in homeList through addAll, and each cell
 * loads its image with ParentClass.LoadImageWithPicasso and shows its title. While homeList is
 * empty, getItemCount reports ten placeholder cells and starts the rvOffers shimmer, and binding
 * is skipped so the empty list is never indexed. The cells have no click handling.
 */
package com.syrerio.naeman.Main.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrerio.naeman.Models.OffersModel.Datum;
import com.syrerio.naeman.R;
import com.syrerio.naeman.Utils.ParentClass;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The offers grid: an image and a title per offer.
 */
public class OffersAdapter extends RecyclerView.Adapter<OffersAdapter.ViewHolder> {
    Context context;
    ShimmerRecyclerView rvOffers;
    ArrayList<Datum> homeList = new ArrayList<>();

    public OffersAdapter(Context context, ShimmerRecyclerView rvOffers) {
        this.context = context;
        this.rvOffers = rvOffers;
    }

    @NonNull
    @Override
    public OffersAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_offer, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OffersAdapter.ViewHolder holder, int position) {
        if (homeList.size() != 0) {
            // The image value goes from the model straight into the Picasso helper along with the
            // context and the target view.
            ParentClass.LoadImageWithPicasso(homeList.get(position).getImage(), context, holder.ivImage);
            holder.tvTitle.setText(homeList.get(position).getTitle());
        }
    }

    @Override
    public int getItemCount() {
        if (homeList.size() == 0) {
            rvOffers.showShimmerAdapter();
            // Ten placeholder cells keep the shimmer filling the grid until data arrives.
            return 10;
        } else
            return homeList.size();
    }

    /**
     * Appends, so later pages follow the rows already shown.
     */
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

        @BindView(R.id.ivImage)
        ImageView ivImage;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
    }
}
