/*
 * Holds the views of a footer layout: a button, an icon, a title and a subtitle text, two
 * ConstraintLayout containers, and two plain Views (bottomSpace and viewDivider). Subclasses pass
 * the views in once through the constructor, and the final fields keep them.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FooterActionBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final View bottomSpace;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final View viewDivider;

    /**
     * contentLayout and footerLayout share a type, as do titleText and subtitleText, and
     * bottomSpace and viewDivider. The compiler therefore cannot catch those arguments being
     * passed in the wrong order.
     */
    protected FooterActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatButton actionButton, View bottomSpace, ConstraintLayout contentLayout,
            ConstraintLayout footerLayout, AppCompatImageView iconView,
            AppCompatTextView subtitleText, AppCompatTextView titleText, View viewDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.bottomSpace = bottomSpace;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.iconView = iconView;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.viewDivider = viewDivider;
    }
}
