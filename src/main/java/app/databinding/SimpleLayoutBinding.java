/*
 * Holds a LinearLayout and a divider view in public final fields, and offers a static inflate that
 * builds the binding through the data binding library and casts it to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.briretia.commonbiz.R;

public abstract class SimpleLayoutBinding extends ViewDataBinding {

    public final LinearLayout rootLayout;
    public final View divider;

    protected SimpleLayoutBinding(Object bindingComponent, View root, int localFieldCount
        ,LinearLayout rootLayout
        ,View divider
        ) {
        // The parent sets up localFieldCount observers before the two views are stored.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.divider = divider;
    }

    /**
     * Inflates fragment_payment_method_selector_dialog, the layout bound to this class (ContainerTopBarBinding).
     */
    public static SimpleLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates the layout and returns its binding, and the cast throws
        // ClassCastException if that binding is not a SimpleLayoutBinding. The null last argument
        // supplies no DataBindingComponent.
        return (SimpleLayoutBinding) ViewDataBinding.inflateInternal(
                inflater, R.layout.fragment_payment_method_selector_dialog, root, attachToRoot, null);
    }
}
