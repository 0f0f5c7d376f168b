/*
 * Holds the root LinearLayout and the two text views as public final fields. The constructor sets
 * them once, after ViewDataBinding has been initialised.
 */
package app.databinding;

public abstract class NumberInfoBindingBase extends androidx.databinding.ViewDataBinding {

  public final android.widget.LinearLayout rootLayout;
  public final android.widget.TextView tvNumber;
  public final android.widget.TextView tvOtherInfo;

  protected NumberInfoBindingBase(Object _bindingComponent, android.view.View _root, int _localFieldCount
    , android.widget.LinearLayout rootLayout, android.widget.TextView tvNumber,
    android.widget.TextView tvOtherInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.tvNumber = tvNumber;
    this.tvOtherInfo = tvOtherInfo;
  }

}
