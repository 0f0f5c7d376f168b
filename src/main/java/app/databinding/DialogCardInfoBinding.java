/*
 * Exposes typed, final references to the card information dialog's views: four column views, two
 * constraint sections with their frame layouts, a Lottie loading view, a divider, and text views
 * for card and account details. A subclass locates the views and passes them to the protected
 * constructor, which forwards the component, root and observed-field count to ViewDataBinding
 * before storing each view. The static inflate methods are the entry point. They inflate
 * dialog_webview_card_info through the data binding library and return its binding.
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

import com.airbnb.lottie.LottieAnimationView;
import com.briretia.commonbiz.R;
import com.briretia.paylater.widget.webview.ui.view.CardInfoColumnView;

public abstract class DialogCardInfoBinding extends androidx.databinding.ViewDataBinding {

  @NonNull public final CardInfoColumnView cardInfoColumnOne;

  @NonNull public final CardInfoColumnView cardInfoColumnTwo;

  @NonNull public final CardInfoColumnView cardInfoColumnThree;

  @NonNull public final CardInfoColumnView cardInfoColumnFour;

  @NonNull public final ConstraintLayout layoutFirst;

  @NonNull public final ConstraintLayout layoutSecond;

  @NonNull public final FrameLayout flFirst;

  @NonNull public final FrameLayout flSecond;

  @NonNull public final LottieAnimationView loadingView;

  @NonNull public final LinearLayout llCardInformation;

  @NonNull public final View vDivider;

  @NonNull public final TextView tvCardNumber;

  @NonNull public final TextView tvDesc;

  @NonNull public final TextView tvExpDate;

  @NonNull public final TextView tvExtra;

  @NonNull public final TextView tvFrom;

  @NonNull public final TextView tvIban;

  @NonNull public final TextView tvTitleCard;

  @NonNull public final TextView tvTo;

  @NonNull public final TextView vCardType;

  @NonNull public final TextView vCvv;

  @NonNull public final TextView vIssuedCountry;

  @NonNull public final TextView vTag;

  /**
   * The parameter order differs from the field order. vDivider is the last parameter even though
   * its field sits among the layouts, so a subclass must supply views in this parameter order.
   */
  protected DialogCardInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardInfoColumnView cardInfoColumnOne, CardInfoColumnView cardInfoColumnTwo,
      CardInfoColumnView cardInfoColumnThree, CardInfoColumnView cardInfoColumnFour,
      ConstraintLayout layoutFirst, ConstraintLayout layoutSecond, FrameLayout flFirst,
      FrameLayout flSecond, LottieAnimationView loadingView, LinearLayout llCardInformation,
      TextView tvCardNumber, TextView tvDesc, TextView tvExpDate,
      TextView tvExtra, TextView tvFrom, TextView tvIban, TextView tvTitleCard, TextView tvTo,
      TextView vCardType, TextView vCvv, TextView vIssuedCountry, TextView vTag, View vDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardInfoColumnOne = cardInfoColumnOne;
    this.cardInfoColumnTwo = cardInfoColumnTwo;
    this.cardInfoColumnThree = cardInfoColumnThree;
    this.cardInfoColumnFour = cardInfoColumnFour;
    this.layoutFirst = layoutFirst;
    this.layoutSecond = layoutSecond;
    this.flFirst = flFirst;
    this.flSecond = flSecond;
    this.loadingView = loadingView;
    this.llCardInformation = llCardInformation;
    this.vDivider = vDivider;
    this.tvCardNumber = tvCardNumber;
    this.tvDesc = tvDesc;
    this.tvExpDate = tvExpDate;
    this.tvExtra = tvExtra;
    this.tvFrom = tvFrom;
    this.tvIban = tvIban;
    this.tvTitleCard = tvTitleCard;
    this.tvTo = tvTo;
    this.vCardType = vCardType;
    this.vCvv = vCvv;
    this.vIssuedCountry = vIssuedCountry;
    this.vTag = vTag;
  }

  @NonNull
  public static DialogCardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // the default component is looked up, but no component is passed on
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    // The three-argument form always passes a null component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static DialogCardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot false, the inflated tree is not added to root, and root only supplies
    // layout parameters. The result is cast to this type, so dialog_webview_card_info must map to
    // a binding that extends this class.
    return (DialogCardInfoBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater,
        R.layout.dialog_webview_card_info, root, attachToRoot, bindingComponent);
  }
}
