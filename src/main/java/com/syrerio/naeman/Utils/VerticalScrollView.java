/*
 * Stops intercepting a touch gesture once its total horizontal movement since ACTION_DOWN exceeds
 * its vertical movement, leaving that gesture to the child views. The distances are absolute sums
 * over every move, so direction changes do not cancel out.
 */
package com.syrerio.naeman.Utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

public class VerticalScrollView extends NestedScrollView {

    private float xDistance,yDistance,lastX,lastY;

    public VerticalScrollView(Context context , AttributeSet att){
        super(context,att);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                xDistance = yDistance = 0f;
                lastX = ev.getX();
                lastY = ev.getY();
                break;

            case MotionEvent.ACTION_MOVE:
                final float curX = ev.getX();
                final float curY = ev.getY();
                xDistance += Math.abs(curX - lastX);
                yDistance += Math.abs(curY - lastY);
                lastX = curX;
                lastY = curY;
                // After moves of 30 px across and 10 px down the result is false and the child
                // keeps the gesture; equal totals fall through to normal interception.
                if(xDistance > yDistance)
                    return false;
        }

        return super.onInterceptTouchEvent(ev);
    }
}
