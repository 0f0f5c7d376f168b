/*
 * Abstract binding for the OTP verification screen, holding its toolbar, title and hint texts,
 * code input, resend text, channel layout and other-verification views. Two of its fields,
 * dividerWithOr and resendText, are child bindings of included layouts rather than views. A
 * subclass must therefore keep those children in step with itself. The constructor stores each
 * argument in its same-named field.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.briretia.core.view.CustomizedToolbar;
import com.briretia.paylater.widget.OTPChannelLayout;
import com.briretia.paylater.widget.PasswordView;

public abstract class VerifyOtpBaseBinding extends ViewDataBinding {
  public final AppCompatImageView ivIcon;

  /**
   * A child binding typed TitleBinding; VerifyOtpBinding fills it from the included
   * layout_divider_with_or.
   */
  public final TitleBinding dividerWithOr;

  public final LinearLayout layoutOtherVerification;

  /**
   * Child binding of the included layout_resend_text; its views are reached through this object.
   */
  public final LayoutResendTextBinding resendText;

  public final OTPChannelLayout otpChannelLayout;

  public final CustomizedToolbar toolbar;

  public final TextView tvVerificationName;

  public final PasswordView verifyCodeInputLayout;

  public final TextView verifyCodeResend;

  public final TextView verifyTitle;

  public final TextView verityHint;

  public final TextView verityNumber;

  protected VerifyOtpBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivIcon, TitleBinding dividerWithOr, LinearLayout layoutOtherVerification,
      LayoutResendTextBinding resendText, OTPChannelLayout otpChannelLayout,
      CustomizedToolbar toolbar, TextView tvVerificationName, PasswordView verifyCodeInputLayout,
      TextView verifyCodeResend, TextView verifyTitle, TextView verityHint,
      TextView verityNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.dividerWithOr = dividerWithOr;
    this.layoutOtherVerification = layoutOtherVerification;
    this.resendText = resendText;
    this.otpChannelLayout = otpChannelLayout;
    this.toolbar = toolbar;
    this.tvVerificationName = tvVerificationName;
    this.verifyCodeInputLayout = verifyCodeInputLayout;
    this.verifyCodeResend = verifyCodeResend;
    this.verifyTitle = verifyTitle;
    this.verityHint = verityHint;
    this.verityNumber = verityNumber;
  }
}
