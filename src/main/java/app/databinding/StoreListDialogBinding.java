/*
 * Exposes the views of a store list dialog: a top bar view, a title, a RecyclerView of stores, a
 * divider view and a confirm TextView. It also offers static inflate methods that build the
 * binding from the fragment_convenience_store_list_dialog layout. The four-argument inflate passes
 * its arguments to ViewDataBinding.inflateInternal and casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.briretia.commonbiz.R;

public abstract class StoreListDialogBinding extends ViewDataBinding {
    @NonNull
    public final TextView confirmButton;

    @NonNull
    public final View divider;

    @NonNull
    public final RecyclerView storesRecycler;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View topBar;

    /**
     * divider and topBar are both plain Views, and confirmButton and titleText are both TextViews,
     * so only the argument order tells them apart.
     */
    protected StoreListDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView confirmButton, View divider, RecyclerView storesRecycler, TextView titleText, View topBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.divider = divider;
        this.storesRecycler = storesRecycler;
        this.titleText = titleText;
        this.topBar = topBar;
    }

    @NonNull
    @Deprecated
    public static StoreListDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Throws ClassCastException if the binding made for the layout is not a
        // StoreListDialogBinding.
        return ((StoreListDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_convenience_store_list_dialog, root, attachToRoot, component));
    }

    @NonNull
    public static StoreListDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
}
