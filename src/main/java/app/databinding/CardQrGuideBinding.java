/*
 * Holds typed, final references to the views of the QR card guide popup: the guide rows one to
 * three (each with an icon, a backing view and a text), plus title, tips, guide text, a group and
 * two root containers. A subclass locates the views and passes them to the protected constructor,
 * which hands the component, root and observed-field count to ViewDataBinding before storing each
 * one. The two static bind methods attach a binding to a view that is already inflated rather than
 * inflating a new one.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.briretia.commonbiz.R;

public abstract class CardQrGuideBinding extends androidx.databinding.ViewDataBinding {

  @NonNull public final Group group;

  @NonNull public final ImageView guideItemIconOne;

  @NonNull public final ImageView guideItemIconThree;

  @NonNull public final ImageView guideItemIconTwo;

  @NonNull public final ConstraintLayout rootLayout;

  @NonNull public final TextView tvGuideOne;

  @NonNull public final TextView tvGuideTextSeven;

  @NonNull public final TextView tvGuideThree;

  @NonNull public final TextView tvGuideTwo;

  @NonNull public final TextView tvGuideTwoDetail;

  @NonNull public final TextView tvQrCardGuide;

  @NonNull public final TextView tvQrCardTips;

  @NonNull public final TextView tvQrCardTitle;

  @NonNull public final View viewGuideIconOne;

  @NonNull public final View viewGuideIconThree;

  @NonNull public final View viewGuideIconTwo;

  @NonNull public final ConstraintLayout vRootLayout;

  /**
   * Views arrive by position, so the parameter list and the subclass's argument list must stay in
   * the same order or views land in the wrong fields. _localFieldCount is the number of observable
   * fields the subclass tracks.
   */
  protected CardQrGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group group, ImageView guideItemIconOne, ImageView guideItemIconThree,
      ImageView guideItemIconTwo, ConstraintLayout rootLayout, TextView tvGuideOne,
      TextView tvGuideTextSeven, TextView tvGuideThree, TextView tvGuideTwo,
      TextView tvGuideTwoDetail, TextView tvQrCardGuide, TextView tvQrCardTips,
      TextView tvQrCardTitle, View viewGuideIconOne, View viewGuideIconThree,
      View viewGuideIconTwo, ConstraintLayout vRootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.group = group;
    this.guideItemIconOne = guideItemIconOne;
    this.guideItemIconThree = guideItemIconThree;
    this.guideItemIconTwo = guideItemIconTwo;
    this.rootLayout = rootLayout;
    this.tvGuideOne = tvGuideOne;
    this.tvGuideTextSeven = tvGuideTextSeven;
    this.tvGuideThree = tvGuideThree;
    this.tvGuideTwo = tvGuideTwo;
    this.tvGuideTwoDetail = tvGuideTwoDetail;
    this.tvQrCardGuide = tvQrCardGuide;
    this.tvQrCardTips = tvQrCardTips;
    this.tvQrCardTitle = tvQrCardTitle;
    this.viewGuideIconOne = viewGuideIconOne;
    this.viewGuideIconThree = viewGuideIconThree;
    this.viewGuideIconTwo = viewGuideIconTwo;
    this.vRootLayout = vRootLayout;
  }

  @NonNull
  public static CardQrGuideBinding bind(@NonNull View view) {
    // the default component is looked up, but no component is passed on
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @NonNull
  public static CardQrGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the data binding library with the popup_card_qr_guide layout id and casts the
    // result to this type. The view passed in must therefore be the root of a layout whose binding
    // extends this class.
    return (CardQrGuideBinding) androidx.databinding.ViewDataBinding.bind(component, view, R.layout.popup_card_qr_guide);
  }
}
