package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Holds a LinearLayout and one plain View. Both are set once and never reassigned.
 */
public abstract class LinearContainerBinding extends ViewDataBinding {
    public final LinearLayout linearLayout;
    public final View view;

    protected LinearContainerBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout linearLayout, View view) {
        super(bindingComponent, root, localFieldCount);
        this.linearLayout = linearLayout;
        this.view = view;
    }
}
