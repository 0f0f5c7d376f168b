/*
 * Keeps final references to the OTP verify page's views and the nullable VerifyViewModel variable,
 * so page code reaches them without view lookups. A subclass passes all nine views to the
 * constructor after mapping the layout. It also implements setVerifyViewModel, which stores the
 * model that getVerifyViewModel returns.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briretia.core.view.CustomizedToolbar;
import com.briretia.paylater.moudle.login.ui.viewmodel.VerifyViewModel;
import com.briretia.paylater.widget.OTPChannelLayout;
import com.briretia.paylater.widget.PasswordView;

public abstract class FragmentVerifyBinding extends ViewDataBinding {
  public final ImageView btnClose;

  public final OTPChannelLayout otpChannelLayout;

  public final CustomizedToolbar titleBar;

  public final TextView tvNotReceived;

  public final TextView tvPhoneNumber;

  public final TextView tvSubtitle;

  public final TextView tvTitle;

  public final PasswordView verifyCodeInputLayout;

  public final TextView verifyCodeResend;

  /**
   * Null until setVerifyViewModel runs, and it may be set back to null.
   */
  @Nullable
  protected VerifyViewModel mVerifyViewModel;

  protected FragmentVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClose, OTPChannelLayout otpChannelLayout, CustomizedToolbar titleBar,
      TextView tvNotReceived, TextView tvPhoneNumber, TextView tvSubtitle, TextView tvTitle,
      PasswordView verifyCodeInputLayout, TextView verifyCodeResend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.otpChannelLayout = otpChannelLayout;
    this.titleBar = titleBar;
    this.tvNotReceived = tvNotReceived;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.verifyCodeInputLayout = verifyCodeInputLayout;
    this.verifyCodeResend = verifyCodeResend;
  }

  /**
   * Implementations store the value in mVerifyViewModel. setVariable routes the verifyViewModel
   * variable id here.
   */
  public abstract void setVerifyViewModel(@Nullable VerifyViewModel verifyViewModel);

  @Nullable
  public VerifyViewModel getVerifyViewModel() {
    return mVerifyViewModel;
  }
}
