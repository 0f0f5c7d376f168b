/*
 * Abstract binding that exposes one ConstraintLayout, which a subclass constructor sets once along
 * with the usual component, root and observable field count.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ConstraintRootBinding extends androidx.databinding.ViewDataBinding {
  @SuppressWarnings("unused")

  public final ConstraintLayout rootLayout;
  protected ConstraintRootBinding(Object bindingComponent, View root, int localFieldCount,
      ConstraintLayout rootLayout) {
    super(bindingComponent, root, localFieldCount);
    this.rootLayout = rootLayout;
  }

  
}
