/*
 * Holds typed references to an icon image view and a text view. A subclass finds them and passes
 * them to the protected constructor, which stores them after initialising the base binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding2 extends ViewDataBinding {
    public final ImageView ivIcon;
    public final TextView tvText;

    protected IconTextBinding2(Object bindingComponent, View root, int localFieldCount, ImageView ivIcon, TextView tvText) {
        super(bindingComponent, root, localFieldCount);
        this.ivIcon = ivIcon;
        this.tvText = tvText;
    }
}
