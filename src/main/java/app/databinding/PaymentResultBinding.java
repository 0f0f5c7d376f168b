/*
 * Holds the views of a payment result screen: a toolbar, header layout, success icon, payment
 * state and amount texts, merchant logo and name, order id text, an order states container, a
 * button frame and a confirm button. The protected constructor forwards the component, root and
 * observed-field count to ViewDataBinding and stores the eleven views in public final fields.
 * PaymentResultBindingImpl passes them in this parameter order, which differs from the slot order
 * it maps them in.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briretia.core.view.CustomizedToolbar;

public abstract class PaymentResultBinding extends androidx.databinding.ViewDataBinding {
  public final TextView amountText;

  public final FrameLayout buttonLayout;

  public final Button confirmButton;

  public final LinearLayout headerLayout;

  public final ImageView merchantLogo;

  public final TextView merchantName;

  public final TextView orderIdText;

  public final LinearLayout ordersStateContainer;

  public final TextView paymentStateText;

  public final ImageView successfulIcon;

  public final CustomizedToolbar toolbar;

  protected PaymentResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView amountText, FrameLayout buttonLayout, Button confirmButton,
      LinearLayout headerLayout, ImageView merchantLogo, TextView merchantName,
      TextView orderIdText, LinearLayout ordersStateContainer, TextView paymentStateText,
      ImageView successfulIcon, CustomizedToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountText = amountText;
    this.buttonLayout = buttonLayout;
    this.confirmButton = confirmButton;
    this.headerLayout = headerLayout;
    this.merchantLogo = merchantLogo;
    this.merchantName = merchantName;
    this.orderIdText = orderIdText;
    this.ordersStateContainer = ordersStateContainer;
    this.paymentStateText = paymentStateText;
    this.successfulIcon = successfulIcon;
    this.toolbar = toolbar;
  }
}
