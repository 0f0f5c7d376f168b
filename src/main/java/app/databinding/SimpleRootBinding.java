/*
 * Base for a layout bound only through its root view. It declares no view fields and forwards its
 * arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

public abstract class SimpleRootBinding extends androidx.databinding.ViewDataBinding {

    protected SimpleRootBinding(Object bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }
}
