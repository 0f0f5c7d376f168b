/*
 * Supplies a BottomVisibilityAnimator wrapping only the child view. CommonBehavior creates it on
 * the first nested scroll start, then calls its show and hide as scrolling crosses the thresholds.
 */
package com.quatetix.freedom.lbehaviorlib.behavior;

import helper.BehaviorHelperProvider;
import helper.VisibilityAnimator;

import animator.BottomVisibilityAnimator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class BottomBehavior extends CommonBehavior implements BehaviorHelperProvider {
    public BottomBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public VisibilityAnimator createAnimator(CoordinatorLayout coordinatorLayout, View child) {
        return new BottomVisibilityAnimator(child);
    }
}
