/*
 * Declares the views of a cashback detail bottom sheet as thirteen public final fields and
 * provides static inflate methods for its layout. A subclass supplies the views through the
 * protected constructor. Callers get an instance from inflate, which hands inflation of
 * R.layout.layout_cashback_detail_bottom_sheet to ViewDataBinding.inflateInternal and casts the
 * result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.briretia.commonbiz.R;

public abstract class CashbackDetailSheetBinding extends androidx.databinding.ViewDataBinding {

    // view holders
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final LinearLayout summaryLayout;
    @NonNull
    public final FrameLayout footerLayout;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView grossAmountText;
    @NonNull
    public final TextView roadTaxText;
    @NonNull
    public final TextView totalAmountText;
    @NonNull
    public final TextView remarkerText;
    @NonNull
    public final TextView roadTaxTitle;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final View dividerView;

    protected CashbackDetailSheetBinding(Object bindingComponent, View root, int localFieldCount
        , TextView titleText
        , ConstraintLayout headerLayout
        , LinearLayout summaryLayout
        , FrameLayout footerLayout
        , RecyclerView itemList
        , NestedScrollView scrollView
        , TextView grossAmountText
        , TextView roadTaxText
        , TextView totalAmountText
        , TextView remarkerText
        , TextView roadTaxTitle
        , TextView footerText
        , View dividerView
    ) {
        // Fields are assigned exactly as passed; the @NonNull annotations leave it to the subclass
        // to supply every view.
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.headerLayout = headerLayout;
        this.summaryLayout = summaryLayout;
        this.footerLayout = footerLayout;
        this.itemList = itemList;
        this.scrollView = scrollView;
        this.grossAmountText = grossAmountText;
        this.roadTaxText = roadTaxText;
        this.totalAmountText = totalAmountText;
        this.remarkerText = remarkerText;
        this.roadTaxTitle = roadTaxTitle;
        this.footerText = footerText;
        this.dividerView = dividerView;
    }

    /**
     * For callers without a binding component; it delegates with a null component.
     */
    @Nullable
    public static CashbackDetailSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    /**
     * attachToRoot follows the LayoutInflater rule: when it is true, the inflated view is added to
     * root. root may be null, and then there is no parent to take layout params from.
     */
    @Nullable
    public static CashbackDetailSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The layout id is the only link to the XML; pointing it at a layout bound to another
        // class would fail at this cast.
        return (CashbackDetailSheetBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.layout_cashback_detail_bottom_sheet, root, attachToRoot, bindingComponent);
    }
}
