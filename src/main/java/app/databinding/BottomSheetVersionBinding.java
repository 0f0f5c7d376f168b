/*
 * Exposes the three views of the bottom_sheet_version layout as public fields and offers static
 * inflate helpers that build the binding through the data binding runtime.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.briretia.commonbiz.R;

public abstract class BottomSheetVersionBinding extends ViewDataBinding {
    @NonNull
    public final View dividerView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleView;

    /**
     * Stores the views passed by a subclass; the superclass takes the component and root, and the
     * local field count sizes its table of observed fields.
     */
    protected BottomSheetVersionBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, TextView titleView, View dividerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.dividerView = dividerView;
    }

    @NonNull
    public static BottomSheetVersionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // the default component is looked up but not passed on
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Delegates with a null component, so the four-argument overload does all the work.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static BottomSheetVersionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The runtime picks the concrete class for this layout; the cast throws ClassCastException
        // if that class does not extend this type.
        return (BottomSheetVersionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_version, root, attachToRoot, component);
    }
}
