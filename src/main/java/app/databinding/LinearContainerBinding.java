/*
 * Holds a LinearLayout and a plain View from its layout. A static inflate builds the binding for
 * the fragment_product_sort_menus_dialog layout. The constructor only stores the views a subclass
 * passes in.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.briretia.commonbiz.R;

public abstract class LinearContainerBinding extends ViewDataBinding {
    public final LinearLayout linearLayout;
    public final View view;

    protected LinearContainerBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout linearLayout, View view) {
        super(bindingComponent, root, localFieldCount);
        this.linearLayout = linearLayout;
        this.view = view;
    }

    /**
     * Inflates fragment_product_sort_menus_dialog, the layout bound to this class (TopBarMenuBindingImpl).
     */
    public static LinearContainerBinding inflate(
            LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // No binding component is passed. The cast succeeds only if that layout's binding class
        // extends LinearContainerBinding; otherwise it throws ClassCastException.
        return (LinearContainerBinding) ViewDataBinding.inflateInternal(
                inflater, R.layout.fragment_product_sort_menus_dialog, root, attachToRoot, null);
    }
}
