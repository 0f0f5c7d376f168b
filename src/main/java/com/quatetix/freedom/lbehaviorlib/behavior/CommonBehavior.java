/*
 * Shows or hides a CoordinatorLayout child as content scrolls vertically, leaving the animation to
 * the VisibilityAnimator that the subclass supplies. The animator is created lazily on the first
 * onStartNestedScroll, which accepts only vertical scrolls. Each pre-scroll reapplies the duration
 * and interpolator, and each scroll accumulates consumed distance, toggling the hidden flag only
 * when the direction calls for a change.
 */
package com.quatetix.freedom.lbehaviorlib.behavior;

import helper.BehaviorHelperProvider;
import helper.VisibilityAnimator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import interpolator.ScrollInterpolator;

public abstract class CommonBehavior extends CoordinatorLayout.Behavior implements BehaviorHelperProvider {
    private VisibilityAnimator visibilityAnimator;
    private boolean enabled = true;
    private boolean needsInit = true;
    /**
     * Sum of consumed vertical scroll since the last decision. It is reset to zero after any event
     * that passes either threshold.
     */
    private int scrolledDistance;
    /**
     * true is hidden, otherwise, show
     */
    private boolean hidden;
    private int duration = 400;
    private Interpolator interpolator = new ScrollInterpolator();
    private int scrollThreshold = 5;
    private int distanceThreshold = 40;

    public CommonBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, int axes, int type) {
        if (needsInit) {
            visibilityAnimator = createAnimator(coordinatorLayout, child);
            needsInit = false;
        }
        return (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dx, int dy, int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, 0);
        visibilityAnimator.setDuration(duration);
        visibilityAnimator.setInterpolator(interpolator);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, View child, View target,
                               int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, 0);

        if (!enabled) return;

        scrolledDistance += dyConsumed;
        // For example, three events of 4 px each sum to 12. Each is below 5 and the sum is below
        // 40, so nothing happens until one event consumes 5 or more, or the sum reaches 40.
        if (Math.abs(dyConsumed) < scrollThreshold && Math.abs(scrolledDistance) < distanceThreshold) {
            return;
        }

        if (dyConsumed < 0) {
            // show view
            if (hidden) {
                visibilityAnimator.show();
                hidden = false;
            }
        } else if (dyConsumed > 0) {
            // hide view
            if (!hidden) {
                visibilityAnimator.hide();
                hidden = true;
            }
        }
        // This reset also happens when no state changed, such as scrolling down while already
        // hidden, so small scrolls must build up again from zero.
        scrolledDistance = 0;
    }
}
