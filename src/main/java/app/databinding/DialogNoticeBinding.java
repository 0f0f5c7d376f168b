/*
 * Declares the views a notice dialog's binding exposes: an action button, a close button, an icon
 * and two text views. Subclasses fill each field once through the constructor from the views they
 * map, and the fields are final, so they keep pointing at the same views for the binding's life.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class DialogNoticeBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final AppCompatImageButton closeButton;

    @NonNull
    public final AppCompatImageView noticeIcon;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView promptText;

    /**
     * _localFieldCount goes straight to ViewDataBinding; DialogNoticeBindingImpl passes 0.
     */
    protected DialogNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton actionButton, AppCompatImageButton closeButton, AppCompatImageView noticeIcon, AppCompatTextView titleText, AppCompatTextView promptText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.closeButton = closeButton;
        this.noticeIcon = noticeIcon;
        this.titleText = titleText;
        this.promptText = promptText;
    }
}
