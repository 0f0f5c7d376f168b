/*
 * Holds typed references to a notice view's button, icon, title and prompt text, which a subclass
 * sets once through the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class NoticeBaseBinding extends ViewDataBinding {
    /**
     * The fields are public and final, so callers can read the views but cannot replace them after
     * construction.
     */
    @NonNull
    public final AppCompatButton button;
    @NonNull
    public final AppCompatImageView imageIcon;
    @NonNull
    public final AppCompatTextView promptView;
    @NonNull
    public final AppCompatTextView titleView;

    /**
     * Parameter order is button, icon, title, prompt. Subclasses pass views in parameter order.
     */
    protected NoticeBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                AppCompatButton button, AppCompatImageView imageIcon, AppCompatTextView titleView,
                                AppCompatTextView promptView) {
        super(_bindingComponent, _root, _localFieldCount);
        // Each view is stored exactly as given; no null check is made here, and the @NonNull marks
        // only document the expectation.
        this.button = button;
        this.imageIcon = imageIcon;
        this.titleView = titleView;
        this.promptView = promptView;
    }

}
