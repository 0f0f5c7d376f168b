/*
 * Supplies a FabVerticalAnimator for CommonBehavior's scroll-driven show and hide. Unlike the
 * other behaviors here, it passes the CoordinatorLayout along with the child, so the animator also
 * receives the parent layout.
 */
package com.quatetix.freedom.lbehaviorlib.behavior;

import helper.BehaviorHelperProvider;
import helper.VisibilityAnimator;

import animator.FabVerticalAnimator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class FabVerticalBehavior extends CommonBehavior implements BehaviorHelperProvider {
    public FabVerticalBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public VisibilityAnimator createAnimator(CoordinatorLayout coordinatorLayout, View child) {
        return new FabVerticalAnimator(coordinatorLayout, child);
    }
}
