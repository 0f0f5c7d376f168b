/*
 * Abstract holder for a single top bar view, which the constructor stores in a public final field
 * for subclasses to supply.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TopBarBaseBinding extends ViewDataBinding {
  public final View viewTopBar;

  protected TopBarBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View viewTopBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewTopBar = viewTopBar;
  }
}
