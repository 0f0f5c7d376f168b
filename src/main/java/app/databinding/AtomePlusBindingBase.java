/*
 * Holds the three views of the points layout as public final fields. The subclass constructor
 * fills them once from the mapBindings array and passes the local field count up to
 * ViewDataBinding.
 */
package app.databinding;

public abstract class AtomePlusBindingBase extends androidx.databinding.ViewDataBinding {

  public final android.widget.ImageView ivAtomePlus;
  public final android.widget.TextView tvReceivedPoints;
  public final android.widget.LinearLayout rootLayout;

  protected AtomePlusBindingBase(Object _bindingComponent, android.view.View _root, int _localFieldCount
    , android.widget.ImageView ivAtomePlus, android.widget.TextView tvReceivedPoints,
    android.widget.LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAtomePlus = ivAtomePlus;
    this.tvReceivedPoints = tvReceivedPoints;
    this.rootLayout = rootLayout;
  }

}
