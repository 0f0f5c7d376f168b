/*
 * Declares the public views of a toolbar layout, including a CustomizedToolbar kept under its own
 * type, and stores them from its protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.briretia.core.view.CustomizedToolbar;

public abstract class ToolbarBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final ImageView logoView;
    @NonNull
    public final CustomizedToolbar toolbar;
    @NonNull
    public final AppCompatTextView subtitleView;
    @NonNull
    public final AppCompatTextView titleView;

    protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull AppCompatTextView titleView, ImageButton backButton, @NonNull AppCompatTextView subtitleView, @NonNull CustomizedToolbar toolbar, @NonNull ImageView logoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.backButton = backButton;
        this.subtitleView = subtitleView;
        this.toolbar = toolbar;
        this.logoView = logoView;
    }
}
