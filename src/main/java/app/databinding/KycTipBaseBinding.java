/*
 * Abstract holder for the KYC tip screen's views: a KYCToolBar, three tip texts, a next text, a
 * bottom tip row and two containers. A subclass finds the views and passes them in, and this class
 * only stores them.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.briretia.core.view.KYCToolBar;

public abstract class KycTipBaseBinding extends ViewDataBinding {
  public final LinearLayout container;

  public final FrameLayout flContainer;

  public final LinearLayout llBottomTip;

  public final AppCompatTextView next;

  public final KYCToolBar toolBar;

  public final TextView tvTip;

  public final TextView tvTip1;

  public final TextView tvTip2;

  /**
   * Each argument goes to the field with the same name; the subclass decides which mapped slot
   * feeds each one.
   */
  protected KycTipBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, FrameLayout flContainer, LinearLayout llBottomTip,
      AppCompatTextView next, KYCToolBar toolBar, TextView tvTip, TextView tvTip1,
      TextView tvTip2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.flContainer = flContainer;
    this.llBottomTip = llBottomTip;
    this.next = next;
    this.toolBar = toolBar;
    this.tvTip = tvTip;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
  }
}
