/*
 * Holds final references to the views of a barcode scanning screen: the BarcodeView camera
 * preview, a viewfinder overlay, a Lottie loading animation, a toolbar, a still image, two
 * ConstraintLayouts and four text views. A subclass that has looked the views up passes them to
 * the protected constructor, which stores each one once.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.briretia.core.view.CustomizedToolbar;
import com.briretia.paylater.moudle.scan.ViewfinderViewEx;
import com.journeyapps.barcodescanner.BarcodeView;

public abstract class AbstractScanBinding extends ViewDataBinding {

  @NonNull
  public final BarcodeView barcodeView;

  @NonNull
  public final ConstraintLayout scanLayout;

  @NonNull
  public final ImageView pictureView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final CustomizedToolbar toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final ViewfinderViewEx viewfinderView;

  /**
   * Eleven views are taken by position. titleText, hintText, descriptionText and actionText all
   * share the TextView type, so the caller's order decides which text view lands in which field.
   */
  protected AbstractScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BarcodeView barcodeView, ConstraintLayout scanLayout, ImageView pictureView,
      ConstraintLayout bottomLayout, LottieAnimationView loadingAnimation, CustomizedToolbar toolbar,
      TextView titleText, TextView hintText, TextView descriptionText, TextView actionText,
      ViewfinderViewEx viewfinderView) {
    // The base class must be set up before any field assignment; the stored references are final
    // and cannot be swapped later.
    super(_bindingComponent, _root, _localFieldCount);
    this.barcodeView = barcodeView;
    this.scanLayout = scanLayout;
    this.pictureView = pictureView;
    this.bottomLayout = bottomLayout;
    this.loadingAnimation = loadingAnimation;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.hintText = hintText;
    this.descriptionText = descriptionText;
    this.actionText = actionText;
    this.viewfinderView = viewfinderView;
  }
}
