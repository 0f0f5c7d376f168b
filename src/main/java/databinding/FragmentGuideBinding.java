/*
 * Keeps a final reference to the next button, the only view of this page exposed to code. A
 * subclass supplies it after mapping the inflated layout.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Views of the liveness guide page.
 */
public abstract class FragmentGuideBinding extends ViewDataBinding {
  public final TextView nextButton;

  protected FragmentGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nextButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nextButton = nextButton;
  }
}
