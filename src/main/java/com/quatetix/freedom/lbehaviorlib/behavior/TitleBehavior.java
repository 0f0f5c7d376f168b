/*
 * Supplies a TitleAnimator wrapping only the child view. CommonBehavior builds it once on the
 * first vertical nested scroll and calls its show and hide as scrolling passes the thresholds.
 */
package com.quatetix.freedom.lbehaviorlib.behavior;

import helper.BehaviorHelperProvider;
import helper.VisibilityAnimator;

import animator.TitleAnimator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class TitleBehavior extends CommonBehavior implements BehaviorHelperProvider {
    public TitleBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public VisibilityAnimator createAnimator(CoordinatorLayout coordinatorLayout, View child) {
        return new TitleAnimator(child);
    }
}
