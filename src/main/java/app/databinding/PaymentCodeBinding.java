/*
 * Abstract binding for a payment code screen that holds individual views alongside four nested
 * bindings for sections included in the layout, plus a PaymentCodeViewModel reference. A subclass
 * constructor supplies every view and nested binding once. The subclass also implements
 * setViewModel, while getViewModel reads the protected field the subclass writes.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.briretia.core.view.CustomizedToolbar;
import com.briretia.paylater.moudle.scan.vm.PaymentCodeViewModel;

public abstract class PaymentCodeBinding extends androidx.databinding.ViewDataBinding {
  @SuppressWarnings("unused")

  public final ImageView backImage;

  public final TextView titleText;

  public final TextView descriptionText;

  public final View divider;

  /**
   * Nested binding for an included section, so its own views are reached through this field rather
   * than directly.
   */
  public final ErrorStateBinding2 paymentInfo;

  public final LinearLayout codeContainer;

  public final ConstraintLayout rootLayout;

  public final View qrBg;

  public final ImageView logoImage;

  /**
   * Another included section, reached through its own binding type.
   */
  public final ImageTextBinding footerSection;

  public final ActionButtonBinding actionSection;

  public final ShimmerBaseBinding infoSection;

  public final CustomizedToolbar toolbarContainer;

  /**
   * Written by the subclass's setViewModel; it stays null until that is called.
   */
  protected PaymentCodeViewModel mViewModel;
  protected PaymentCodeBinding(Object bindingComponent, View root, int localFieldCount,
      ImageView backImage, TextView titleText, TextView descriptionText,
      View divider, ErrorStateBinding2 paymentInfo, LinearLayout codeContainer,
      ConstraintLayout rootLayout, View qrBg, ImageView logoImage,
      ImageTextBinding footerSection, ActionButtonBinding actionSection,
      ShimmerBaseBinding infoSection, CustomizedToolbar toolbarContainer) {
    // The nested bindings are stored as given; this constructor does not rebind them.
    super(bindingComponent, root, localFieldCount);
    this.backImage = backImage;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.divider = divider;
    this.paymentInfo = paymentInfo;
    this.codeContainer = codeContainer;
    this.rootLayout = rootLayout;
    this.qrBg = qrBg;
    this.logoImage = logoImage;
    this.footerSection = footerSection;
    this.actionSection = actionSection;
    this.infoSection = infoSection;
    this.toolbarContainer = toolbarContainer;
  }

  /**
   * Abstract, so the concrete subclass decides how storing the model leads to a rebind.
   */
  public abstract void setViewModel(
      PaymentCodeViewModel aPaymentCodeViewModel);

  /**
   * Returns the model last stored, or null if setViewModel has not run.
   */
  public PaymentCodeViewModel getViewModel() {
    return mViewModel;
  }

  
}
