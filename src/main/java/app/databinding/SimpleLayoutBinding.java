package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract base with a LinearLayout root and a divider view, both fixed at construction.
 */
public abstract class SimpleLayoutBinding extends ViewDataBinding {

    public final LinearLayout rootLayout;
    public final View divider;

    protected SimpleLayoutBinding(Object bindingComponent, View root, int localFieldCount
        ,LinearLayout rootLayout
        ,View divider
        ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.divider = divider;
    }

}
