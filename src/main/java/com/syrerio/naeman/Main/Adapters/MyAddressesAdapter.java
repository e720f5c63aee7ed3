/*
 * RecyclerView adapter for the saved-address list, which it keeps in homeList and fills through
 * addAll. Rows are bound only once data exists; until then getItemCount reports ten placeholders
 * and turns on the shimmer. Deleting a row posts the delete with the user's bearer token. On
 * success it swaps in the server's returned list and resets the presenter's nextUrl and loading
 * from that answer. In "order" mode a tap on a row opens MyMapFragment with that address's
 * coordinates and the list handed in at construction.
 */
package com.syrerio.naeman.Main.Adapters;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrerio.naeman.Main.Fragments.MapFragment.View.MyMapFragment;
import com.syrerio.naeman.Main.Fragments.MyAddressFragment.Presenter.MyAddressesPresenter;
import com.syrerio.naeman.Main.Network.MainServices;
import com.syrerio.naeman.Models.MyAddressesModel.Datum;
import com.syrerio.naeman.Models.MyAddressesModel.MyAddressesModel;
import com.syrerio.naeman.R;
import com.syrerio.naeman.Utils.ParentClass;
import com.syrerio.naeman.Utils.RetroWeb;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the saved addresses, each with a delete action. In "order" mode a tapped address becomes
 * the place of the order being made from the picked services in list.
 */
public class MyAddressesAdapter extends RecyclerView.Adapter<MyAddressesAdapter.ViewHolder> {
    Context context;
    ShimmerRecyclerView rvAddresses;
    /**
     * The rows shown. getItemCount and onBindViewHolder both check its size, and zero means
     * nothing has been loaded yet.
     */
    ArrayList<Datum> homeList = new ArrayList<>();
    /**
     * Services of the pending order, passed unchanged to the map screen and read only in "order"
     * mode.
     */
    List<com.syrerio.naeman.Models.HomeModel.Datum> list;
    /**
     * Compared with "order" on each row tap; any other value makes the tap do nothing.
     */
    String type;
    /**
     * Its nextUrl and loading fields are rewritten here after each successful delete.
     */
    MyAddressesPresenter presenter;

    public MyAddressesAdapter(Context context, ShimmerRecyclerView rvAddresses, List<com.syrerio.naeman.Models.HomeModel.Datum> list, String type, MyAddressesPresenter presenter) {
        this.context = context;
        this.rvAddresses = rvAddresses;
        this.list = list;
        this.type = type;
        this.presenter = presenter;
    }

    @NonNull
    @Override
    public MyAddressesAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_address, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyAddressesAdapter.ViewHolder holder, final int position) {
        // getItemCount returns ten while homeList is empty, so binding must skip those positions
        // or get(position) would throw.
        if (homeList.size() != 0) {
            holder.tvAddress.setText(homeList.get(position).getAddress());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (type.equals("order")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "firstStepWithLatAndLng");
                        // The cast needs list to be an ArrayList at run time, because
                        // putParcelableArrayList accepts no other List type.
                        bundle.putParcelableArrayList("list", (ArrayList<com.syrerio.naeman.Models.HomeModel.Datum>) list);
                        bundle.putString("lat", homeList.get(position).getLat());
                        bundle.putString("lng", homeList.get(position).getLng());
                        MyMapFragment myMapFragment = new MyMapFragment();
                        myMapFragment.setArguments(bundle);
                        ParentClass.replaceFragmentInside(myMapFragment);
                    }
                }
            });
            holder.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ParentClass.showFlipDialog();
                    // The header is "Bearer " followed by the saved token, and the id is sent as
                    // text, so an id of 12 becomes "12".
                    RetroWeb.getClient().create(MainServices.class).deleteAddress("Bearer " + ParentClass.sharedPrefManager.getUserDate().getToken(), String.valueOf(homeList.get(position).getId()))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<MyAddressesModel>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                }

                                @Override
                                public void onNext(MyAddressesModel myAddressesModel) {
                                    ParentClass.dismissFlipDialog();
                                    if (myAddressesModel != null) {
                                        if (myAddressesModel.isValue()) {
                                            // The answer is the first page of the remaining list; it replaces
                                            // the shown rows and paging goes on from its next link.
                                            homeList.clear();
                                            addAll(myAddressesModel.getData());
                                            // A missing next link gives String.valueOf(null),
                                            // which is the text "null", so loading becomes false;
                                            // any real link sets it true.
                                            presenter.nextUrl = String.valueOf(myAddressesModel.getLinks().getNext());
                                            presenter.loading = !presenter.nextUrl.equals("null");
                                            // An empty remaining list would make getItemCount show
                                            // ten shimmer rows again, so the list view is hidden
                                            // instead.
                                            if (myAddressesModel.getData().size() == 0) {
                                                rvAddresses.setVisibility(View.GONE);
                                            }
                                        } else {
                                            ParentClass.makeErrorToast(context, myAddressesModel.getMsg());
                                        }
                                    } else {
                                        ParentClass.makeErrorToast(context, context.getString(R.string.somethingWentWrong));
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    ParentClass.dismissFlipDialog();
                                    ParentClass.makeErrorToast(context, e.toString());
                                    ParentClass.handleException(context, e);
                                }

                                @Override
                                public void onComplete() {
                                }
                            });
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        if (homeList.size() == 0) {
            rvAddresses.showShimmerAdapter();
            // Ten placeholder rows let the shimmer fill the list while no data is loaded.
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
        // Each position gets its own view type, so RecyclerView only reuses a holder at the
        // position it was first created for.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View view) {
            super(view);
            // Binding in the holder's constructor fills tvAddress and ivDelete from the inflated
            // row before any bind uses them.
            ButterKnife.bind(this, view);
        }

        @BindView(R.id.tvAddress)
        TextView tvAddress;
        @BindView(R.id.ivDelete)
        ImageView ivDelete;
    }
}
