/*
 * Abstract binding for the payment method change dialog, holding its button, logo, three texts and
 * top bar view. It also offers static inflate methods. The three-argument form delegates to the
 * four-argument one with a null component. That form inflates
 * R.layout.dialog_payment_method_change through the data binding library and casts the result to
 * this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briretia.commonbiz.R;

public abstract class PaymentMethodChangeBaseBinding extends ViewDataBinding {
  public final Button btnOk;

  public final ImageView ivPaymentMethodLogo;

  public final AppCompatTextView tvContent1;

  public final AppCompatTextView tvContent2;

  public final AppCompatTextView tvTitle;

  public final View vTopBar;

  protected PaymentMethodChangeBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnOk, ImageView ivPaymentMethodLogo,
      AppCompatTextView tvContent1, AppCompatTextView tvContent2, AppCompatTextView tvTitle,
      View vTopBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.ivPaymentMethodLogo = ivPaymentMethodLogo;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.tvTitle = tvTitle;
    this.vTopBar = vTopBar;
  }

  public static PaymentMethodChangeBaseBinding inflate(
      LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // The default component is looked up but not passed on.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static PaymentMethodChangeBaseBinding inflate(
      LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    // The cast succeeds only if the binding the library creates for this layout is an instance of
    // this class; root and attachToRoot are passed through unchanged.
    return ((PaymentMethodChangeBaseBinding)
        ViewDataBinding.inflateInternal(inflater, R.layout.dialog_payment_method_change, root, attachToRoot, component)
    );
  }
}
