/*
 * Base binding for a status screen: a toolbar in its frame, a close icon, a status image with
 * notice and content text, an action text, and a progress bar with a processing label. The
 * constructor stores each view a subclass passes in as a public final field. No variables are
 * declared.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Placeholder;
import androidx.databinding.ViewDataBinding;

import com.briretia.core.view.CustomizedToolbar;

public abstract class StatusPageBinding extends ViewDataBinding {
    public final FrameLayout frameToolbar;
    public final ImageView ivClose;
    public final ImageView ivStatus;
    /**
     * A ConstraintLayout Placeholder, which displays another view of the same layout in its place
     * when given that view's id.
     */
    public final Placeholder placeholder;
    public final ProgressBar processBar;
    public final CustomizedToolbar toolbar;
    public final TextView tvAction;
    public final TextView tvNotice;
    /**
     * Typed as AppCompatTextView rather than TextView, so the view in the layout must be one for
     * the subclass cast to succeed.
     */
    public final AppCompatTextView tvProcessing;
    public final TextView tvStatusContent;

    protected StatusPageBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout frameToolbar,
            ImageView ivClose, ImageView ivStatus, Placeholder placeholder, ProgressBar processBar,
            CustomizedToolbar toolbar, TextView tvAction, TextView tvNotice, AppCompatTextView tvProcessing,
            TextView tvStatusContent) {
        super(bindingComponent, root, localFieldCount);
        this.frameToolbar = frameToolbar;
        this.ivClose = ivClose;
        this.ivStatus = ivStatus;
        this.placeholder = placeholder;
        this.processBar = processBar;
        this.toolbar = toolbar;
        this.tvAction = tvAction;
        this.tvNotice = tvNotice;
        this.tvProcessing = tvProcessing;
        this.tvStatusContent = tvStatusContent;
    }
}
