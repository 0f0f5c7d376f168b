package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * A bare LinearLayout root with no views by id and no variables.
 */
public abstract class AbstractLinearLayoutBinding extends ViewDataBinding {
  protected AbstractLinearLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
