/*
 * Exposes a KeyBoardFrameLayout and two text views of a layout to callers. Subclasses pass the
 * views in, and the base ViewDataBinding handles rebinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.briretia.paylater.widget.KeyBoardFrameLayout;

public abstract class KeyboardBinding extends ViewDataBinding {

    public final KeyBoardFrameLayout keyboardLayout;

    public final TextView primaryText;

    public final TextView secondaryText;

    /**
     * The two TextViews share a type, so the argument order must stay primaryText then
     * secondaryText.
     */
    protected KeyboardBinding(
            Object bindingComponent, View root, int localFieldCount, KeyBoardFrameLayout keyboardLayout, TextView primaryText, TextView secondaryText) {
        super(bindingComponent, root, localFieldCount);
        this.keyboardLayout = keyboardLayout;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

}
