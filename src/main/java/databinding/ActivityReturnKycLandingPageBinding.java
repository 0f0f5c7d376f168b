/*
 * Declares the two views the return-KYC landing screen reads, the next button and the title bar,
 * for a subclass to pass in from its mapped views.
 */
package databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.briretia.core.view.CustomizedToolbar;

public abstract class ActivityReturnKycLandingPageBinding extends ViewDataBinding {
  public final Button btnNext;

  public final CustomizedToolbar titleBar;

  protected ActivityReturnKycLandingPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnNext, CustomizedToolbar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.titleBar = titleBar;
  }
}
