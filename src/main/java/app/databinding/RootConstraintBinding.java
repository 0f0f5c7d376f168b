/*
 * Holds a single typed reference, the root ConstraintLayout. The protected constructor stores it
 * after initialising the base binding with the given component, root view and local field count.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class RootConstraintBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;

    protected RootConstraintBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
    }
}
