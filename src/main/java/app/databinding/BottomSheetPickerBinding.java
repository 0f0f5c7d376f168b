/*
 * Holds the three views of the bottom sheet picker layout as public final fields and offers
 * inflate helpers that create the concrete binding for that layout.
 */
package app.databinding;

import android.view.View;

import com.briretia.commonbiz.R;

public abstract class BottomSheetPickerBinding extends androidx.databinding.ViewDataBinding {

    protected BottomSheetPickerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView titleText
        , android.view.View view2
        ) {
        super(_bindingComponent, _root, _localFieldCount
            );
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.view2 = view2;
    }

    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.TextView titleText;
    public final android.view.View view2;

    /**
     * Delegates with a null component, so the returned binding is built without a custom binding
     * component.
     */
    public static BottomSheetPickerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // the default component is looked up, but inflation gets no component
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static BottomSheetPickerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates bottom_sheet_picker into root, attaching it only when
        // attachToRoot is true, and returns the binding registered for that layout cast to this
        // type.
        return (BottomSheetPickerBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_picker, root, attachToRoot, component);
    }
}
