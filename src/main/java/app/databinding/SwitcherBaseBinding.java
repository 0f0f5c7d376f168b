/*
 * Abstract holder for a SwitchCompat and the RelativeLayout around it. A subclass finds both
 * views, and the constructor stores them in public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

public abstract class SwitcherBaseBinding extends ViewDataBinding {
  public final RelativeLayout rlSwitcherMask;

  public final SwitchCompat sSetPrimary;

  protected SwitcherBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlSwitcherMask, SwitchCompat sSetPrimary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlSwitcherMask = rlSwitcherMask;
    this.sSetPrimary = sSetPrimary;
  }
}
