// A small stand-in for the ShimmerRecyclerView library (not served here): a RecyclerView dimmed while it loads.
package com.cooltechworks.views.shimmer;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class ShimmerRecyclerView extends RecyclerView {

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
     * Dims the list while it loads; the real adapter stays in place.
     */
    public void showShimmerAdapter() {
        setAlpha(0.4f);
    }

    public void hideShimmerAdapter() {
        setAlpha(1f);
    }
}
