/*
 * Holds references to the views of an info card: a ConstraintLayout root, three ImageViews and
 * five TextViews. The protected constructor passes the binding component, root and observed-field
 * count to ViewDataBinding and stores each view in a public final field. A subclass supplies the
 * views it found in the inflated layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class InfoCardBinding extends androidx.databinding.ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final ImageView primaryIcon;

  public final ImageView secondaryIcon;

  public final ImageView closeIcon;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView detailText;

  public final TextView amountText;

  public final TextView statusText;

  protected InfoCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView primaryIcon, ImageView secondaryIcon,
      ImageView closeIcon, TextView titleText, TextView subtitleText, TextView detailText,
      TextView amountText, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.primaryIcon = primaryIcon;
    this.secondaryIcon = secondaryIcon;
    this.closeIcon = closeIcon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.amountText = amountText;
    this.statusText = statusText;
  }
}
