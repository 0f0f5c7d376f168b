/*
 * Holds final references to the scan QR code screen's views: a toolbar, a Lottie animation, title
 * and content texts, a scan button and a return-home text. A subclass passes the located views to
 * the protected constructor, which first forwards the component, root and observed-field count to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.briretia.core.view.CustomizedToolbar;

public abstract class ScanQrCodeBinding extends androidx.databinding.ViewDataBinding {

  @NonNull public final Button btnScanQrCode;

  @NonNull public final LottieAnimationView lottie;

  @NonNull public final CustomizedToolbar toolbarContainer;

  @NonNull public final TextView tvContent;

  @NonNull public final TextView tvReturnHome;

  @NonNull public final TextView tvTitle;

  protected ScanQrCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnScanQrCode, LottieAnimationView lottie, CustomizedToolbar toolbarContainer,
      TextView tvContent, TextView tvReturnHome, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnScanQrCode = btnScanQrCode;
    this.lottie = lottie;
    this.toolbarContainer = toolbarContainer;
    this.tvContent = tvContent;
    this.tvReturnHome = tvReturnHome;
    this.tvTitle = tvTitle;
  }
}
