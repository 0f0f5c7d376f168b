/*
 * Exposes the views of a loading page layout: a toolbar, a progress bar, a logo, a close icon, a
 * message text and two ConstraintLayout containers. It also holds an error section as the included
 * layout's own ErrorScrollBinding rather than as a view. All fields are final and set once in the
 * constructor.
 */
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

public abstract class LoadingPageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final TextView messageText;

    /**
     * This is a nested binding, so the error section's views are reached through this object's own
     * fields, not directly from this class.
     */
    @NonNull
    public final ErrorScrollBinding errorLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ConstraintLayout webContainer;

    /**
     * contentLayout and webContainer are both ConstraintLayouts, and closeIcon and logoImage are
     * both ImageViews. Swapped arguments compile silently.
     */
    protected LoadingPageBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView closeIcon, ConstraintLayout contentLayout, ImageView logoImage, TextView messageText, ErrorScrollBinding errorLayout, ProgressBar progressBar, Toolbar toolbar, ConstraintLayout webContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeIcon = closeIcon;
        this.contentLayout = contentLayout;
        this.logoImage = logoImage;
        this.messageText = messageText;
        this.errorLayout = errorLayout;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.webContainer = webContainer;
    }
}
