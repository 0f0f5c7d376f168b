/*
 * Gives direct access to the views of a loading-state layout: a progress bar, a state icon and a
 * state text inside a linear root, each assigned once by a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class LoadingStateBaseBinding extends ViewDataBinding {

    public final LinearLayout clLoadingRoot;

    public final AppCompatImageView ivState;

    public final ProgressBar prsb;

    public final AppCompatTextView tvState;

    /**
     * The icon comes before the root in this parameter list, so callers must keep this order.
     */
    protected LoadingStateBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageView ivState, LinearLayout clLoadingRoot, ProgressBar prsb,
        AppCompatTextView tvState) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clLoadingRoot = clLoadingRoot;
        this.ivState = ivState;
        this.prsb = prsb;
        this.tvState = tvState;
    }
}
