/*
 * Keeps the single root FrameLayout as a public final field, assigned once after ViewDataBinding
 * is set up.
 */
package app.databinding;

public abstract class FrameBindingBase extends androidx.databinding.ViewDataBinding {

  public final android.widget.FrameLayout frameLayout;

  protected FrameBindingBase(Object _bindingComponent, android.view.View _root, int _localFieldCount
    , android.widget.FrameLayout frameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
  }

}
