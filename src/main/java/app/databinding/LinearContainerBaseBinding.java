package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

/**
 * A top bar (vTopBar) over a container of menu views (menusContainer); no variables.
 */
public abstract class LinearContainerBaseBinding extends ViewDataBinding {
  public final LinearLayout menusContainer;

  public final View vTopBar;

  protected LinearContainerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout menusContainer, View vTopBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menusContainer = menusContainer;
    this.vTopBar = vTopBar;
  }
}
