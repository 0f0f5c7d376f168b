package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * The resend-code row (layout_resend_text): "not received?" tip and the resend link. NotReceivedTipBinding
 * binds it; the OTP screens read it through VerifyOtpBaseBinding.resendText.
 */
public abstract class LayoutResendTextBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final TextView tvNotReceived;

  public final TextView tvResend;

  protected LayoutResendTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView tvNotReceived, TextView tvResend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.tvNotReceived = tvNotReceived;
    this.tvResend = tvResend;
  }
}
