/*
 * Abstract binding base that adds no views or variables. It only forwards the binding component,
 * root view and observed-field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ContainerBindingBase extends ViewDataBinding {
    protected ContainerBindingBase(Object _bindingComponent, View _root,
                                   int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
