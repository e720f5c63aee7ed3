/*
 * Lists the services of an order in a RecyclerView, one row per Service: its name, its count
 * followed by a singular or plural word, and its price followed by the SAR string. Data enters
 * only through addAll, which replaces homeList and redraws the list. While homeList is empty, the
 * adapter reports ten rows and asks the ShimmerRecyclerView to show its shimmer placeholders.
 * Binding leaves those placeholder rows untouched.
 */
package com.syrerio.naeman.Main.Adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrerio.naeman.Models.OrderDetailsModel.Service;
import com.syrerio.naeman.R;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ServicesAdapter extends RecyclerView.Adapter<ServicesAdapter.ViewHolder> {
    Context context;
    LayoutInflater layoutInflater;
    ShimmerRecyclerView rvOrders;

    public ServicesAdapter(Context context, ShimmerRecyclerView rvOrders) {
        this.context = context;
        this.layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.rvOrders=rvOrders;
    }


    int selectedPosition = -1;
    ArrayList<Service> homeList = new ArrayList<>();

    @NonNull
    @Override
    public ServicesAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_services, parent, false);
        return new ServicesAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ServicesAdapter.ViewHolder holder, final int position) {
        // Placeholder rows, counted while homeList is empty, are left as they are.
        if (homeList.size() != 0) {
            holder.tvName.setText(homeList.get(position).getServiceName());
            // The count string is parsed with Integer.parseInt to pick the word, so a count of "3"
            // yields "3 " plus the clients string. A count that is not an integer string throws
            // NumberFormatException during binding.
            holder.tvCount.setText(homeList.get(position).getCount() + " " + getSingluarOrPlural(Integer.parseInt(homeList.get(position).getCount())));
            holder.tvPrice.setText(String.valueOf(homeList.get(position).getPrice())+" "+context.getString(R.string.SAR));
        }
    }


    @Override
    public int getItemCount() {
        if (homeList.size() == 0) {
            // This runs on every item-count query while the list is empty, so the placeholders are
            // requested again each time RecyclerView asks for the count.
            rvOrders.showShimmerAdapter();
            return 10;
        } else {
            return homeList.size();
        }

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvPrice)
        TextView tvPrice;
        @BindView(R.id.tvCount)
        TextView tvCount;
        @BindView(R.id.tvName)
        TextView tvName;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Picks the word for a count: 1 and 2 both give R.string.client, and every other value,
     * including 0 and negatives, gives R.string.clients. Each call also writes the number to the
     * error log.
     */
    public String getSingluarOrPlural(int number) {
        Log.e("number", number + "GOOD");
        if (number == 1) {
            return context.getString(R.string.client);
        } else if (number == 2) {
            return context.getString(R.string.client);
        } else {
            return context.getString(R.string.clients);
        }
    }

    /**
     * Replaces rather than appends: after the clear, homeList holds exactly the given items.
     * Passing an empty list brings back the ten placeholder rows.
     */
    public void addAll(List<Service> list) {
        this.homeList.clear();
        homeList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder made for one position is only reused for
        // that same position.
        return position;
    }
}
