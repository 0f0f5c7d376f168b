/*
 * Exposes the single linear container of a layout as a final field, set once by a subclass through
 * the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class SingleLayoutBaseBinding extends ViewDataBinding {

    public final LinearLayout singleContainer;

    protected SingleLayoutBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout singleContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.singleContainer = singleContainer;
    }
}
