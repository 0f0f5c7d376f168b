package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.briretia.core.view.KYCToolBar;

/**
 * A KYC step page: the KYC toolbar, a container for the step's form, the bottom tip and the next button; no
 * variables.
 */
public abstract class KycToolbarBinding2 extends ViewDataBinding {
  public final LinearLayout container;

  public final LinearLayout llBottomTip;

  public final AppCompatTextView next;

  public final KYCToolBar toolBar;

  protected KycToolbarBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, LinearLayout llBottomTip, AppCompatTextView next, KYCToolBar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.llBottomTip = llBottomTip;
    this.next = next;
    this.toolBar = toolBar;
  }
}
