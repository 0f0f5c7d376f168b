/*
 * Exposes a RecyclerView and a top bar view of the voucher detail dialog, and offers static
 * inflate methods for R.layout.fragment_voucher_detail_dialog. The four-argument inflate hands its
 * arguments to ViewDataBinding.inflateInternal and casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.briretia.commonbiz.R;

public abstract class VoucherDetailDialogBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvDetails;

    @NonNull
    public final View vTopBar;

    /**
     * Both fields are final and are set only here, in the order rvDetails, then vTopBar.
     */
    protected VoucherDetailDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvDetails, View vTopBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvDetails = rvDetails;
        this.vTopBar = vTopBar;
    }

    @NonNull
    @Deprecated
    public static VoucherDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Throws ClassCastException if the binding made for that layout is not a
        // VoucherDetailDialogBinding.
        return ((VoucherDetailDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_voucher_detail_dialog, root, attachToRoot, component));
    }

    @NonNull
    public static VoucherDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
}
