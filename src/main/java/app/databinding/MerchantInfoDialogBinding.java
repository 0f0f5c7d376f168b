/*
 * Holds typed references to a merchant info dialog layout and inflates that layout. The protected
 * constructor stores an icon, three linear layouts, title, subtitle, amount and label texts, and a
 * divider. The three-argument inflate forwards to the four-argument inflate, which inflates
 * dialog_merchant_info through ViewDataBinding.inflateInternal and casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briretia.commonbiz.R;

public abstract class MerchantInfoDialogBinding extends ViewDataBinding {
    public final ImageView ivIcon;
    public final LinearLayout layoutFirst;
    public final LinearLayout layoutSecond;
    public final LinearLayout layoutThird;
    public final TextView tvTitle;
    public final AppCompatTextView tvSubtitle;
    public final TextView tvAmount;
    public final TextView tvLabel;
    public final View divider;

    protected MerchantInfoDialogBinding(Object bindingComponent, View root, int localFieldCount, ImageView ivIcon, LinearLayout layoutFirst, LinearLayout layoutSecond, LinearLayout layoutThird, TextView tvTitle, AppCompatTextView tvSubtitle, TextView tvAmount, TextView tvLabel, View divider) {
        super(bindingComponent, root, localFieldCount);
        this.ivIcon = ivIcon;
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.layoutThird = layoutThird;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvAmount = tvAmount;
        this.tvLabel = tvLabel;
        this.divider = divider;
    }

    public static MerchantInfoDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // Gets the default component and passes it on as the binding component.
        Object defaultComponent = DataBindingUtil.getDefaultComponent();
        return MerchantInfoDialogBinding.inflate(layoutInflater, parent, attachToParent, defaultComponent);
    }

    /**
     * The cast succeeds only if the layout is bound to a subclass of this type. attachToParent
     * follows LayoutInflater behaviour, so with true the inflated view is added to parent.
     */
    public static MerchantInfoDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return (MerchantInfoDialogBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_merchant_info, parent, attachToParent, bindingComponent);
    }
}
