/*
 * Shows selectable service rows with a per-row count. The selection and count are kept in the
 * Datum objects of homeList, and they drive a requests button and a bottom sheet of picked
 * services. Tapping a row toggles it and recounts the selections, which shows or hides
 * relativeRequests, while the plus and minus areas change the count, never below 1.
 * relativeRequests gathers the selected rows into the sheet. tvContinue then opens the map
 * fragment with them when logged in, or else starts registration with the whole homeList. For type
 * VISITOR, a list passed in is copied onto homeList by index, once per row, as addAll appends
 * rows.
 */
package com.syrerio.naeman.Main.Adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrerio.naeman.Authentication.Register.View.RegisterActivity;
import com.syrerio.naeman.Main.Fragments.MapFragment.View.MyMapFragment;
import com.syrerio.naeman.Models.HomeModel.Datum;
import com.syrerio.naeman.R;
import com.syrerio.naeman.Utils.ParentClass;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.ViewHolder> {
    int selectedPosition = -1;
    /**
     * Number of selected rows. A row click rebuilds it from homeList, while the visitor restore
     * only adds to it.
     */
    int selectedCount = 0;
    Context context;
    ShimmerRecyclerView rvOrders;
    /**
     * Rows shown. addAll appends here, and these Datum objects hold the live selection and count
     * for every row.
     */
    ArrayList<Datum> homeList = new ArrayList<>();
    LayoutInflater layoutInflater;
    TextView relativeRequests;
    TextView tvRequests;
    BottomSheetDialog popupPickedService;
    RecyclerView rvServices;
    TextView tvContinue;
    TextView tvAddOtherServices;
    /**
     * Selection handed in, read by index alongside homeList when type is VISITOR.
     */
    List<Datum> list;
    String type;
    /**
     * Rebuilt from homeList's selected rows on each relativeRequests tap. It holds the same Datum
     * objects, not copies, and tvContinue passes it on.
     */
    List<Datum> pickedServices = new ArrayList<>();
    /**
     * How many rows of list the visitor restore has already matched, so each is restored once.
     */
    int restoredCount = 0;
    /**
     * One fragment instance, made with the adapter, takes new arguments on each logged-in
     * continue.
     */
    MyMapFragment mapFragment = new MyMapFragment();

    public HomeAdapter(Context context, ShimmerRecyclerView rvOrders, TextView relativeRequests, TextView tvRequests, BottomSheetDialog popupPickedService, RecyclerView rvServices, TextView tvContinue, TextView tvAddOtherServices, String type, List<Datum> list) {
        this.context = context;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.rvOrders = rvOrders;
        this.relativeRequests = relativeRequests;
        this.tvRequests = tvRequests;
        this.popupPickedService = popupPickedService;
        this.rvServices = rvServices;
        this.tvContinue = tvContinue;
        this.tvAddOtherServices = tvAddOtherServices;
        this.type = type;
        this.list = list;
    }

    @NonNull
    @Override
    public HomeAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeAdapter.ViewHolder holder, final int position) {
        // Only real rows are filled. The ten placeholder positions of an empty list are skipped.
        if (homeList.size() != 0) {
            Log.e("type", type);
            if (type.equals("VISITOR")) {
                Log.e("listInAdapter", String.valueOf(list.get(0).getId()));
                // Restore the selection a visitor made before registering, each row once, when
                // its page has loaded. list and homeList are matched by index.
                for (int i = restoredCount; i < list.size() && i < homeList.size(); i++) {
                    // Unselected entries are reset to count 1, and selectedCount counts the
                    // restored selections.
                    if (list.get(i).getSelected()) {
                        selectedCount++;
                        Log.e("count" + i, String.valueOf(list.get(i).getCount()));
                        Log.e("selected" + i, String.valueOf(list.get(i).getSelected()));
                        // The homeList row takes the visitor's count and selected flag.
                        homeList.get(i).setCount(list.get(i).getCount());
                        homeList.get(i).setSelected(list.get(i).getSelected());

                    } else {
                        // 1 is also the lowest count the minus button allows.
                        homeList.get(i).setCount(1);
                        homeList.get(i).setSelected(false);

                    }
                    // restoredCount moves past each handled row, so no row is restored twice. With
                    // list size 5 and a first page of 3 rows, rows 0–2 are restored now. Rows 3–4
                    // follow on a later bind, after addAll has appended them.
                    restoredCount = i + 1;
                }
            }

            // Row colours and count follow the stored values for every type, so a rebind shows
            // the current selection state.
            if (homeList.get(position).getSelected()) {
                holder.relativeBackground.setBackgroundResource(R.drawable.drawable_app_color_with_shadow);
                holder.ivCheck.setImageResource(R.mipmap.checked_box);
                holder.tvName.setTextColor(Color.parseColor("#FFF3D7"));
                holder.tvNumberOfPeopleTitle.setTextColor(Color.parseColor("#FFF3D7"));
                holder.tvPrice.setTextColor(Color.parseColor("#FFFFFF"));

                homeList.get(position).setSelected(true);

            } else {
                holder.relativeBackground.setBackgroundResource(R.drawable.drawable_white_with_shadow);
                holder.ivCheck.setImageResource(R.mipmap.unchecked_box);
                holder.tvName.setTextColor(Color.parseColor("#4F4F4F"));
                holder.tvNumberOfPeopleTitle.setTextColor(Color.parseColor("#4F4F4F"));
                holder.tvPrice.setTextColor(Color.parseColor("#4F4F4F"));

                homeList.get(position).setSelected(false);


            }
            holder.tvNumber.setText(String.valueOf(homeList.get(position).getCount()));
            // Visibility follows selectedCount as it stands on this bind, including any restored
            // selections.
            if (selectedCount > 0)
                relativeRequests.setVisibility(View.VISIBLE);
            else
                relativeRequests.setVisibility(View.GONE);
            ParentClass.LoadImageWithPicasso(homeList.get(position).getImage(), context, holder.ivImage);
            holder.tvName.setText(homeList.get(position).getName());
            // The price is shown followed by the SAR string.
            holder.tvPrice.setText(homeList.get(position).getPrice() + " " + context.getString(R.string.SAR));

            // position is captured by the listeners. Since each position has its own view type,
            // this holder is only rebound to this same position.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The count is rebuilt from scratch by the scan below, after the toggle. For
                    // example, with rows 0 and 2 selected, tapping row 2 leaves selectedCount at 1
                    // and relativeRequests stays visible.
                    selectedCount = 0;
                    Log.e("seleccted", homeList.get(position).getSelected() + "GOOD");
                    // The row's look and stored flag are flipped together, so a later rebind draws
                    // the same state.
                    if (homeList.get(position).getSelected()) {
                        holder.relativeBackground.setBackgroundResource(R.drawable.drawable_white_with_shadow);
                        holder.ivCheck.setImageResource(R.mipmap.unchecked_box);
                        holder.tvName.setTextColor(Color.parseColor("#4F4F4F"));
                        holder.tvNumberOfPeopleTitle.setTextColor(Color.parseColor("#4F4F4F"));
                        holder.tvPrice.setTextColor(Color.parseColor("#4F4F4F"));

                        homeList.get(position).setSelected(false);


                    } else {
                        holder.relativeBackground.setBackgroundResource(R.drawable.drawable_app_color_with_shadow);
                        holder.ivCheck.setImageResource(R.mipmap.checked_box);
                        holder.tvName.setTextColor(Color.parseColor("#FFF3D7"));
                        holder.tvNumberOfPeopleTitle.setTextColor(Color.parseColor("#FFF3D7"));
                        holder.tvPrice.setTextColor(Color.parseColor("#FFFFFF"));
                        homeList.get(position).setSelected(true);

                    }
                    for (int i = 0; i < homeList.size(); i++) {
                        if (homeList.get(i).getSelected())
                            selectedCount++;
                    }
                    if (selectedCount > 0)
                        relativeRequests.setVisibility(View.VISIBLE);
                    else
                        relativeRequests.setVisibility(View.GONE);
                }
            });
            holder.relativePlus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The count has no upper bound here. Only the text of this row is refreshed.
                    homeList.get(position).setCount(homeList.get(position).getCount() + 1);
                    holder.tvNumber.setText(String.valueOf(homeList.get(position).getCount()));
                }
            });
            holder.relativeSub.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // At a count of 1 the tap does nothing, so counts stay at 1 or above.
                    if (homeList.get(position).getCount() != 1) {
                        homeList.get(position).setCount(homeList.get(position).getCount() - 1);
                        holder.tvNumber.setText(String.valueOf(homeList.get(position).getCount()));
                    }
                }
            });
            // This listener and the two below are set again on each bind, and each replaces the
            // last. They read adapter state, not this row's, so which bind set them doesn't
            // matter.
            relativeRequests.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (selectedCount > 0) {
                        // The list is cleared so that it holds only the current selection, in
                        // homeList order.
                        pickedServices.clear();

                        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
                        // A new PickedServicesAdapter is made and set on rvServices for each tap.
                        PickedServicesAdapter pickedServicesAdapter = new PickedServicesAdapter(context);
                        rvServices.setLayoutManager(layoutManager);
                        for (int i = 0; i < homeList.size(); i++) {
                            if (homeList.get(i).getSelected())
                                pickedServices.add(homeList.get(i));

                        }

                        pickedServicesAdapter.addAll(pickedServices);
                        pickedServicesAdapter.notifyDataSetChanged();
                        rvServices.setAdapter(pickedServicesAdapter);
                        popupPickedService.show();

                    }
                }
            });

            tvContinue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The login status picks the path. Logged in goes to the map step with only
                    // the picked services. Otherwise registration gets type VISITOR and every row
                    // of homeList in order, which is the index order the VISITOR branch above
                    // matches on.
                    if (ParentClass.sharedPrefManager.getLoginStatus()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "firstStep");
                        // The cast holds because pickedServices is created as an ArrayList.
                        bundle.putParcelableArrayList("list", (ArrayList<Datum>) pickedServices);
                        mapFragment.setArguments(bundle);
                        ParentClass.replaceFragmentInside(mapFragment);
                        // The sheet is dismissed once the map fragment has been put in place.
                        popupPickedService.dismiss();


                    } else {
                        Intent goToLogin = new Intent(context, RegisterActivity.class);
                        goToLogin.putExtra("type", "VISITOR");
                        goToLogin.putParcelableArrayListExtra("list", homeList);
                        context.startActivity(goToLogin);

                    }
                }
            });
            tvAddOtherServices.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {popupPickedService.dismiss();
                }
            });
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
     * Appends without clearing, so passing the same page twice shows its rows twice.
     * notifyDataSetChanged rebinds the rows, which lets the VISITOR restore reach newly appended
     * ones.
     */
    public void addAll(List<Datum> list) {
        homeList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // With the position as view type, a holder and its captured position are never shared
        // between rows.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View view) {
            super(view);
            // ButterKnife fills the eleven @BindView fields below and throws if an id is missing
            // from item_home.
            ButterKnife.bind(this, view);
        }

        @BindView(R.id.relativeBackground)
        RelativeLayout relativeBackground;
        @BindView(R.id.ivCheck)
        ImageView ivCheck;
        @BindView(R.id.ivImage)
        ImageView ivImage;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvPrice)
        TextView tvPrice;
        @BindView(R.id.tvNumebr)
        TextView tvNumber;
        @BindView(R.id.ivPlus)
        ImageView ivPlus;
        @BindView(R.id.ivSubtract)
        ImageView ivSubtract;
        @BindView(R.id.tvNumberOfPeopleTitle)
        TextView tvNumberOfPeopleTitle;
        @BindView(R.id.relativePlus)
        RelativeLayout relativePlus;
        @BindView(R.id.relativeSub)
        RelativeLayout relativeSub;
    }
}
