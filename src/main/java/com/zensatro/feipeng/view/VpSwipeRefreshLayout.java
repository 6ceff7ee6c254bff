/*
 * Decides for each gesture whether the refresh layout may intercept it. DOWN records the start
 * point and clears the flag. Each MOVE compares the horizontal and vertical distances from that
 * start. Once the horizontal distance wins past the touch slop, the flag is set and the rest of
 * that gesture is never intercepted, so the child keeps the swipe. UP and CANCEL clear the flag.
 * Every other case falls through to SwipeRefreshLayout's own decision.
 */
package com.zensatro.feipeng.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * A SwipeRefreshLayout that leaves horizontal swipes to a ViewPager inside it.
 */
public class VpSwipeRefreshLayout extends SwipeRefreshLayout {
    private final int mTouchSlop;
    private float mStartX;
    private float mStartY;
    // True once the current gesture has been taken as a horizontal drag.
    private boolean mIsVpDragger;

    public VpSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public VpSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mStartX = ev.getX();
                mStartY = ev.getY();
                mIsVpDragger = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mIsVpDragger) {
                    return false;
                }
                float distanceX = Math.abs(ev.getX() - mStartX);
                float distanceY = Math.abs(ev.getY() - mStartY);
                // Distances are measured from DOWN, not from the previous move. For example, with
                // a slop of 16, moving 20 right and 5 down sets the flag, while 20 right and 30
                // down does not, and the pull may still refresh.
                if (distanceX > mTouchSlop && distanceX > distanceY) {
                    mIsVpDragger = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsVpDragger = false;
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
