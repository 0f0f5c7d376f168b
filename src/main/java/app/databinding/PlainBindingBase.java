/*
 * Adds no views or fields; it only passes the binding component, root and local field count to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

public abstract class PlainBindingBase extends androidx.databinding.ViewDataBinding {

    protected PlainBindingBase(Object bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }
}
