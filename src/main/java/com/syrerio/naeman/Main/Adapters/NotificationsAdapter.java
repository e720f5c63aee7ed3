/*
 * RecyclerView adapter for the notifications list, which it keeps in homeList. addAll appends a
 * page and replaceAll swaps in a whole list. While homeList is empty, getItemCount reports ten
 * placeholders and starts the shimmer, and binding is skipped. The delete icon hands the row's id,
 * the list view, the presenter and the bound position to presenter.deleteNotifications; nothing in
 * this class changes homeList on a delete.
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

import com.syrerio.naeman.Main.Fragments.NotificationsFragment.Presenter.NotificationsFragmentPresenter;
import com.syrerio.naeman.Models.NotificationsModel.Datum;
import com.syrerio.naeman.R;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the notifications (title, body, date); the delete action goes through the presenter.
 */
public class NotificationsAdapter extends RecyclerView.Adapter<NotificationsAdapter.ViewHolder> {
    Context context;
    ShimmerRecyclerView rvNotifications;
    NotificationsFragmentPresenter presenter;
    /**
     * A size of zero means nothing has loaded yet and switches the adapter to placeholder mode.
     */
    ArrayList<Datum> homeList = new ArrayList<>();

    public NotificationsAdapter(Context context, ShimmerRecyclerView rvNotifications, NotificationsFragmentPresenter presenter) {
        this.context = context;
        this.rvNotifications = rvNotifications;
        this.presenter = presenter;
    }

    @NonNull
    @Override
    public NotificationsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NotificationsAdapter.ViewHolder holder, final int position) {
        // Skips the ten placeholder positions that getItemCount reports while homeList is empty.
        if (homeList.size() != 0) {
            holder.tvTitle.setText(homeList.get(position).getTitle());
            holder.tvBody.setText(homeList.get(position).getBody());
            // createdAt is shown exactly as received, with no date formatting.
            holder.tvDate.setText(homeList.get(position).getCreatedAt());
            holder.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The id goes as text, so 7 becomes "7", and position is the index captured
                    // when this row was bound.
                    presenter.deleteNotifications(String.valueOf(homeList.get(position).getId()), rvNotifications, presenter, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        if (homeList.size() == 0) {
            rvNotifications.showShimmerAdapter();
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

    /**
     * Shows list in place of the rows shown so far.
     */
    public void replaceAll(List<Datum> list) {
        // Because the list is cleared first, passing an empty list leaves homeList empty, and
        // getItemCount then falls back to shimmer placeholders.
        homeList.clear();
        addAll(list);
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

        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvBody)
        TextView tvBody;
        @BindView(R.id.tvDate)
        TextView tvDate;
        @BindView(R.id.ivDelete)
        ImageView ivDelete;
    }
}
