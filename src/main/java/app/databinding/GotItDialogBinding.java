/*
 * Exposes four views of a dialog layout: a container, a close icon, a content text and a got-it
 * text. Each is set once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class GotItDialogBinding extends ViewDataBinding {
    /**
     * Despite the name, this need not be the layout root; GotItDialogBindingImpl fills it with the
     * cl_container view.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView gotItText;

    protected GotItDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, ImageView closeIcon, TextView contentText, TextView gotItText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.closeIcon = closeIcon;
        this.contentText = contentText;
        this.gotItText = gotItText;
    }
}
