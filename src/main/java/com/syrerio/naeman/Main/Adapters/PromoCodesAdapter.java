/*
 * Lists promo codes, each row showing its discount as a percentage and its code, and copies the
 * code to the clipboard when the row is tapped. Codes arrive through addAll; until then
 * getItemCount reports ten rows and starts rvOffers' shimmer.
 */
package com.syrerio.naeman.Main.Adapters;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrerio.naeman.Models.PromoCodesModel.Datum;
import com.syrerio.naeman.R;
import com.syrerio.naeman.Utils.ParentClass;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class PromoCodesAdapter extends RecyclerView.Adapter<PromoCodesAdapter.ViewHolder> {
    int selectedPosition = -1;
    ArrayList<Datum> offersList = new ArrayList<>();
    Context context;
    LayoutInflater layoutInflater;
    ShimmerRecyclerView rvOffers;

    public PromoCodesAdapter(Context context, ShimmerRecyclerView rvOffers) {
        this.context = context;
        layoutInflater = (LayoutInflater) context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        this.rvOffers = rvOffers;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_promo_code, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Placeholder rows, counted while offersList is empty, are left as they are.
        if (offersList.size() != 0) {
            // Reads by the holder's current adapter position; for example a discount of 15 shows
            // as "15%".
            holder.tvOffer.setText(offersList.get(holder.getAdapterPosition()).getDiscount() + "%");
            holder.tvCode.setText(offersList.get(holder.getAdapterPosition()).getCode());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The clip is labelled "code" and holds the code text; the toast then repeats
                    // the copied code after the copied message. The position is read again at tap
                    // time, so it follows the row if items move.
                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("code", offersList.get(holder.getAdapterPosition()).getCode());
                    clipboard.setPrimaryClip(clip);
                    ParentClass.makeSuccessToast(context,context.getString(R.string.copied)+" "+offersList.get(holder.getAdapterPosition()).getCode());

                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Same placeholder scheme as the order list: ten blank rows and the shimmer while the list
        // is empty.
        if (offersList.size() == 0) {
            rvOffers.showShimmerAdapter();
            return 10;
        } else {
            return offersList.size();

        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvOffer)
        TextView tvOffer;
        @BindView(R.id.tvCode)
        TextView tvCode;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * Each position gets its own view type, so pooled holders are only reused at the same index.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Appends to the existing offers and refreshes everything; a repeated call with the same data
     * shows each code twice.
     */
    public void addAll(List<Datum> offersList) {
        this.offersList.addAll(offersList);
        notifyDataSetChanged();
    }
}
