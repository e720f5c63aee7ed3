// A small stand-in for the ShimmerRecyclerView library (not served here): a RecyclerView with a loading flag.
package com.cooltechworks.views.shimmer;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class ShimmerRecyclerView extends RecyclerView {

    private boolean shimmerShown;

    public ShimmerRecyclerView(Context context) {
        super(context);
    }

    public ShimmerRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ShimmerRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Marks the list as loading; the real adapter stays in place.
     */
    public void showShimmerAdapter() {
        shimmerShown = true;
    }

    public void hideShimmerAdapter() {
        shimmerShown = false;
    }
}
