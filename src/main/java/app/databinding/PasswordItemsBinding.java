/*
 * Holds typed references to three ItemPassword views and a CustomizedToolbar. A subclass finds
 * them and passes them to the protected constructor, which stores each in a public final field
 * after initialising the base binding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.briretia.core.view.CustomizedToolbar;
import com.briretia.paylater.widget.ItemPassword;

public abstract class PasswordItemsBinding extends ViewDataBinding {
    public final ItemPassword passwordItem1;
    public final ItemPassword passwordItem2;
    public final ItemPassword passwordItem3;
    public final CustomizedToolbar toolbar;

    protected PasswordItemsBinding(Object bindingComponent, View root, int localFieldCount, ItemPassword passwordItem1, ItemPassword passwordItem2, ItemPassword passwordItem3, CustomizedToolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.passwordItem1 = passwordItem1;
        this.passwordItem2 = passwordItem2;
        this.passwordItem3 = passwordItem3;
        this.toolbar = toolbar;
    }
}
