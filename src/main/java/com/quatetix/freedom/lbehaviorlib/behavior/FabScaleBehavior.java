/*
 * Supplies a FabScaleAnimator wrapping only the child view. CommonBehavior creates it once on the
 * first nested scroll, then calls it to show or hide the child.
 */
package com.quatetix.freedom.lbehaviorlib.behavior;

import helper.BehaviorHelperProvider;
import helper.VisibilityAnimator;

import animator.FabScaleAnimator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class FabScaleBehavior extends CommonBehavior implements BehaviorHelperProvider {
    public FabScaleBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public VisibilityAnimator createAnimator(CoordinatorLayout coordinatorLayout, View child) {
        return new FabScaleAnimator(child);
    }
}
