/*
 * Keeps final references to a voucher layout's shop-online button, icon and centred-drawable text
 * view. VoucherBinding finds these views and passes them to the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.briretia.paylater.widget.LeftDrawableCenterTextView;

public abstract class AbstractVoucherBinding extends ViewDataBinding {

  @NonNull
  public final Button btnShopOnline;

  @NonNull
  public final ImageView voucherIcon;

  @NonNull
  public final LeftDrawableCenterTextView voucherText;

  /**
   * The order is button, icon, text; VoucherBinding reads them from slots 1, 3 and 2 to match.
   */
  protected AbstractVoucherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnShopOnline, ImageView voucherIcon, LeftDrawableCenterTextView voucherText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnShopOnline = btnShopOnline;
    this.voucherIcon = voucherIcon;
    this.voucherText = voucherText;
  }
}
