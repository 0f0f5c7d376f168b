package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.ErrorScrollBinding;

/**
 * Loading page binding with progress, logo, text, an included error state and a toolbar. The
 * toolbar here is the appcompat Toolbar, not CustomizedToolbar.
 */
public abstract class LoadingPageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView logoIcon;

    @NonNull
    public final TextView loadingText;

    /**
     * This is the binding of an included layout, not a view; reach its views through it.
     */
    @NonNull
    public final ErrorScrollBinding includedState;

    @NonNull
    public final ProgressBar loadingProgress;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ConstraintLayout containerLayout;

    /**
     * contentLayout and containerLayout are both ConstraintLayouts, and closeIcon and logoIcon are
     * both ImageViews. Swapped arguments compile silently.
     */
    protected LoadingPageBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView closeIcon, ConstraintLayout contentLayout, ImageView logoIcon, TextView loadingText, ErrorScrollBinding includedState, ProgressBar loadingProgress, Toolbar toolbar, ConstraintLayout containerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeIcon = closeIcon;
        this.contentLayout = contentLayout;
        this.logoIcon = logoIcon;
        this.loadingText = loadingText;
        this.includedState = includedState;
        this.loadingProgress = loadingProgress;
        this.toolbar = toolbar;
        this.containerLayout = containerLayout;
    }
}
