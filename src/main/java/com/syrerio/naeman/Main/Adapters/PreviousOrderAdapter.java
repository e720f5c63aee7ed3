/*
 * Shows a list of past orders, each row with a status badge, order number, date, time, total, up
 * to three service lines, a delete icon, an expand toggle and a link to the order's details. Data
 * arrives through addAll; until then getItemCount reports ten rows and switches rvOrders to its
 * shimmer placeholder, and onBindViewHolder leaves those rows unfilled. Delete sends a request
 * through RetroWeb and MainServices with the stored user token, hands the subscription to the
 * presenter's screenRequests and removes the row on success. The details link fills the shared
 * OrderDetailsFragment's arguments and swaps it in through ParentClass.
 */
package com.syrerio.naeman.Main.Adapters;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrerio.naeman.Main.Fragments.OrderDetailsFragment.View.OrderDetailsFragment;
import com.syrerio.naeman.Main.Fragments.RequestsFragment.Presenter.RequestsFragmentPresenter;
import com.syrerio.naeman.Main.Network.MainServices;
import com.syrerio.naeman.Models.OrderModel.Datum;
import com.syrerio.naeman.Models.OrderModel.OrderModel;
import com.syrerio.naeman.R;
import com.syrerio.naeman.Utils.ParentClass;
import com.syrerio.naeman.Utils.RetroWeb;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import io.github.florent37.shapeofview.shapes.RoundRectView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class PreviousOrderAdapter extends RecyclerView.Adapter<PreviousOrderAdapter.ViewHolder> {
    int selectedPosition = -1;
    /**
     * Backing list for all rows; it starts empty, grows through addAll and shrinks through
     * deleteRow or a successful delete, and whether it is empty decides between placeholder rows
     * and real ones.
     */
    ArrayList<Datum> homeList=new ArrayList<>();
    Context context;
    LayoutInflater layoutInflater;
    /**
     * The list this adapter feeds; it is told to show its shimmer while there is no data and is
     * hidden when a delete response carries no orders.
     */
    ShimmerRecyclerView rvOrders;
    /**
     * One fragment instance serves every row's details link, so each tap overwrites its arguments
     * before it is shown.
     */
    OrderDetailsFragment orderDetailsFragment;
    /**
     * Its screenRequests receives the Disposable of each delete call.
     */
    RequestsFragmentPresenter requestsFragmentPresenter;

    public PreviousOrderAdapter(Context context, ShimmerRecyclerView rvOrders, OrderDetailsFragment orderDetailsFragment, RequestsFragmentPresenter requestsFragmentPresenter) {
        this.context = context;
        layoutInflater = (LayoutInflater) context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        this.rvOrders=rvOrders;
        this.orderDetailsFragment=orderDetailsFragment;
        this.requestsFragmentPresenter=requestsFragmentPresenter;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates with the parent for layout params but attachToRoot false, since RecyclerView
        // attaches the row itself.
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_previous_orders, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder,  final int position) {
        if(homeList.size()!=0) {
            // The language setting picks which of the two status badges is visible; only the
            // status values "finish" and "canceled" set a colour and text, and any other status
            // leaves the badge as it is.
            if(ParentClass.getLang(context).equals("ar"))
            {
                holder.roundRectViewStatusEn.setVisibility(View.GONE);
                holder.roundRectViewStatusAr.setVisibility(View.VISIBLE);
                if (homeList.get(position).getStatus().equals("finish")) {
                    holder.relativeStatusAr.setBackgroundColor(Color.parseColor("#4F4F4F"));
                    holder.tvStatusAr.setText(context.getString(R.string.done));
                }
                if (homeList.get(position).getStatus().equals("canceled")) {
                    holder.relativeStatusAr.setBackgroundColor(Color.parseColor("#FB5360"));
                    holder.tvStatusAr.setText(context.getString(R.string.cancelled));

                }
            }
            else{
                holder.roundRectViewStatusEn.setVisibility(View.VISIBLE);
                holder.roundRectViewStatusAr.setVisibility(View.GONE);
                if (homeList.get(position).getStatus().equals("finish")) {
                    holder.relativeStatusEn.setBackgroundColor(Color.parseColor("#4F4F4F"));
                    holder.tvStatusEn.setText(context.getString(R.string.done));
                }
                if (homeList.get(position).getStatus().equals("canceled")) {
                    holder.relativeStatusEn.setBackgroundColor(Color.parseColor("#FB5360"));
                    holder.tvStatusEn.setText(context.getString(R.string.cancelled));

                }
            }
            // For example, an order id of 57 gives the OrderNumber string, a space and 57; the
            // total gets the SAR string appended in the same way.
            holder.tvOrderNumber.setText(context.getString(R.string.OrderNumber)+" "+String.valueOf(homeList.get(position).getId()));
            holder.tvDate.setText(homeList.get(position).getCreatedAt());
            holder.tvTime.setText(homeList.get(position).getTime());
            holder.tvOrderPrice.setText(homeList.get(position).getTotalPrice()+" "+context.getString(R.string.SAR));
            // The number of services chooses how many of the three fixed service lines show: one,
            // two, or all three for any list of three or more, where entries past the third are
            // not shown. An empty services list matches none of the branches and leaves the lines
            // as they are.
            if(homeList.get(position).getServices().size()==1){
                holder.relativeFirst.setVisibility(View.VISIBLE);
                holder.relativeSecond.setVisibility(View.GONE);
                holder.relativeThird.setVisibility(View.GONE);
                holder.tvNameFirst.setText(homeList.get(position).getServices().get(0).getServiceName());
                // getCount is a string parsed with Integer.parseInt, so it must hold a plain
                // decimal integer or binding throws NumberFormatException; for example "3" shows
                // as "3 " followed by the R.string.clients text.
                holder.tvCountFirst.setText(homeList.get(position).getServices().get(0).getCount()+" "+getSingluarOrPlural(Integer.parseInt(homeList.get(position).getServices().get(0).getCount())));
                holder.tvPriceFirst.setText(homeList.get(position).getServices().get(0).getPrice()+" "+context.getString(R.string.SAR));
            }
            if(homeList.get(position).getServices().size()==2){
                holder.relativeFirst.setVisibility(View.VISIBLE);
                holder.relativeSecond.setVisibility(View.VISIBLE);
                holder.relativeThird.setVisibility(View.GONE);
                holder.tvNameFirst.setText(homeList.get(position).getServices().get(0).getServiceName());
                holder.tvCountFirst.setText(homeList.get(position).getServices().get(0).getCount()+" "+getSingluarOrPlural(Integer.parseInt(homeList.get(position).getServices().get(0).getCount())));
                holder.tvPriceFirst.setText(homeList.get(position).getServices().get(0).getPrice()+" "+context.getString(R.string.SAR));
                holder.tvNameSecond.setText(homeList.get(position).getServices().get(1).getServiceName());
                holder.tvCountSecond.setText(homeList.get(position).getServices().get(1).getCount()+" "+getSingluarOrPlural(Integer.parseInt(homeList.get(position).getServices().get(1).getCount())));
                holder.tvPriceSecond.setText(homeList.get(position).getServices().get(1).getPrice()+" "+context.getString(R.string.SAR));
            }
            if(homeList.get(position).getServices().size()>=3){
                holder.relativeFirst.setVisibility(View.VISIBLE);
                holder.relativeSecond.setVisibility(View.VISIBLE);
                holder.relativeThird.setVisibility(View.VISIBLE);
                holder.tvNameFirst.setText(homeList.get(position).getServices().get(0).getServiceName());
                holder.tvCountFirst.setText(homeList.get(position).getServices().get(0).getCount()+" "+getSingluarOrPlural(Integer.parseInt(homeList.get(position).getServices().get(0).getCount())));
                holder.tvPriceFirst.setText(homeList.get(position).getServices().get(0).getPrice()+" "+context.getString(R.string.SAR));
                holder.tvNameSecond.setText(homeList.get(position).getServices().get(1).getServiceName());
                holder.tvCountSecond.setText(homeList.get(position).getServices().get(1).getCount()+" "+getSingluarOrPlural(Integer.parseInt(homeList.get(position).getServices().get(1).getCount())));
                holder.tvPriceSecond.setText(homeList.get(position).getServices().get(1).getPrice()+" "+context.getString(R.string.SAR));
                holder.tvNameThird.setText(homeList.get(position).getServices().get(2).getServiceName());
                holder.tvCountThird.setText(homeList.get(position).getServices().get(2).getCount()+" "+getSingluarOrPlural(Integer.parseInt(homeList.get(position).getServices().get(2).getCount())));
                holder.tvPriceThird.setText(homeList.get(position).getServices().get(2).getPrice()+" "+context.getString(R.string.SAR));
            }

            // The listener captures the position this row was bound at and uses it both for the
            // order id it sends and for the row it removes.
            holder.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ParentClass.showFlipDialog();
                    // The token comes from the stored user data and is sent as a Bearer value; the
                    // request runs on the io scheduler and its result is handled on the main
                    // thread, where touching views and notifying the adapter is allowed.
                    RetroWeb.getClient().create(MainServices.class).delete_order("Bearer "+ParentClass.sharedPrefManager.getUserDate().getToken(),String.valueOf(homeList.get(position).getId()))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<OrderModel>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                    // Registers the subscription with the presenter before any
                                    // result arrives.
                                    requestsFragmentPresenter.screenRequests.add(d);
                                }

                                @Override
                                public void onNext(OrderModel orderModel) {
                                    // The progress dialog is dismissed on both the result path and
                                    // the error path, so each of them has to keep this call.
                                    ParentClass.dismissFlipDialog();
                                    if(orderModel!=null){
                                        // isValue marks success: the order leaves homeList and the
                                        // list is refreshed; otherwise the server's message is
                                        // shown as an error toast.
                                        if(orderModel.isValue()){
                                            homeList.remove(position);
                                            notifyItemRemoved(position);
                                            notifyItemMoved(position, homeList.size());
                                            notifyDataSetChanged();
                                            // An empty data list in the response hides the whole
                                            // list view; by contrast, homeList becoming empty on
                                            // its own would make getItemCount report placeholder
                                            // rows again.
                                            if(orderModel.getData().size()==0){
                                                rvOrders.setVisibility(View.GONE);
                                            }
                                        }else{
                                            ParentClass.makeErrorToast(context,orderModel.getMsg());
                                        }
                                    }else{
                                        ParentClass.makeErrorToast(context,context.getString(R.string.somethingWentWrong));
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // Network or parsing failures show the exception text, then go
                                    // on to ParentClass.handleException.
                                    ParentClass.dismissFlipDialog();
                                    ParentClass.makeErrorToast(context,e.toString());
                                    ParentClass.handleException(context,e);
                                }

                                @Override
                                public void onComplete() {
                                }
                            });
                }
            });
            holder.tvShowMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the order id as a string under the key "id", which
                    // OrderDetailsFragment has to read with that same key.
                    Bundle args = new Bundle();
                    args.putString("id", String.valueOf(homeList.get(position).getId()));
                    orderDetailsFragment.setArguments(args);
                    ParentClass.replaceFragmentInside(orderDetailsFragment);
                }
            });
            holder.ivShowMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The expanded flag lives on the Datum, so it outlasts a rebind; each tap
                    // flips the visibility of relativeDetails, the flag and the icon together.
                    // Binding itself never sets relativeDetails, so its first state comes from the
                    // layout.
                    if (homeList.get(position).getShown()) {
                        holder.relativeDetails.setVisibility(View.GONE);
                        homeList.get(position).setShown(false);
                        holder.ivShowMore.setImageResource(R.mipmap.expand);

                    } else if (!homeList.get(position).getShown()) {
                        holder.relativeDetails.setVisibility(View.VISIBLE);
                        homeList.get(position).setShown(true);
                        holder.ivShowMore.setImageResource(R.mipmap.collapse);

                    }
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // While empty, this triggers rvOrders' shimmer placeholder and reports ten rows, which
        // onBindViewHolder leaves blank; once data is added, the real size is returned.
        if(homeList.size()==0){
            rvOrders.showShimmerAdapter();
            return 10;
        }else{
            return homeList.size();

        }
    }

    /**
     * Picks the word shown after a service count: 1 and 2 return R.string.client, and any other
     * number, including 0 and negatives, returns R.string.clients. Each call also writes the
     * number to the error log.
     */
    public String getSingluarOrPlural(int number) {
        Log.e("number", number + "GOOD");
        if(number==1){
            return context.getString(R.string.client);
        }else{
            if(number==2){
                return context.getString(R.string.client);
            }else{
                return context.getString(R.string.clients);
            }
        }
    }
    /**
     * Removes one row by position and refreshes; the position must lie inside homeList or remove
     * throws IndexOutOfBoundsException. The final notifyDataSetChanged rebinds every row, so the
     * click listeners pick up the shifted positions.
     */
    public void deleteRow(int position) {
        homeList.remove(position);
        notifyItemRemoved(position);
        notifyItemMoved(position, homeList.size());
        notifyDataSetChanged();
    }

    /**
     * Holds the row's views, filled by ButterKnife.bind in the constructor through the matching
     * ViewBinding class; every annotated id must exist in item_previous_orders.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvNameFirst)
        TextView tvNameFirst;
        @BindView(R.id.tvPriceFirst)
        TextView tvPriceFirst;
        @BindView(R.id.tvCountFirst)
        TextView tvCountFirst;
        @BindView(R.id.tvNameSecond)
        TextView tvNameSecond;
        @BindView(R.id.tvPriceSecond)
        TextView tvPriceSecond;
        @BindView(R.id.tvCountSecond)
        TextView tvCountSecond;
        @BindView(R.id.tvNameThird)
        TextView tvNameThird;
        @BindView(R.id.tvPriceThird)
        TextView tvPriceThird;
        @BindView(R.id.tvCountThird)
        TextView tvCountThird;
        @BindView(R.id.relativeFirst)
        RelativeLayout relativeFirst;
        @BindView(R.id.relativeSecond)
        RelativeLayout relativeSecond;
        @BindView(R.id.relativeThird)
        RelativeLayout relativeThird;
        @BindView(R.id.tvOrderNumber)
        TextView tvOrderNumber;
        @BindView(R.id.tvDate)
        TextView tvDate;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.tvOrderPrice)
        TextView tvOrderPrice;
        @BindView(R.id.ivDelete)
        ImageView ivDelete;
        @BindView(R.id.relativeDetails)
        RelativeLayout relativeDetails;
        @BindView(R.id.ivShowMore)
        ImageView ivShowMore;
        @BindView(R.id.tvShowMore)
        TextView tvShowMore;
        @BindView(R.id.roundRectViewStatusEn)
        RoundRectView roundRectViewStatusEn;
        @BindView(R.id.relativeStatusEn)
        RelativeLayout relativeStatusEn;
        @BindView(R.id.tvStatusEn)
        TextView tvStatusEn;
        @BindView(R.id.roundRectViewStatusAr)
        RoundRectView roundRectViewStatusAr;
        @BindView(R.id.relativeStatusAr)
        RelativeLayout relativeStatusAr;
        @BindView(R.id.tvStatusAr)
        TextView tvStatusAr;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * Returning the position as the view type gives every position its own type, so pooled holders
     * are only reused at the same position index.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
    /**
     * Appends rather than replaces, so a second call with the same orders lists them twice; the
     * full refresh moves the list off placeholders once it holds data.
     */
    public void addAll(List<Datum> list) {
        homeList.addAll(list);
        notifyDataSetChanged();
    }
}
