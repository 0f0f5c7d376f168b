package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views of the dialog shown while the app redirects to the selected shopping-pass merchant; the dialog reads only
 * its root.
 */
public abstract class DialogRedirectingToSelectionBinding extends ViewDataBinding {
  protected DialogRedirectingToSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
