/*
 * Abstract binding that exposes a single FrameLayout container, which a subclass constructor
 * assigns once with the usual component, root and field count.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

public abstract class FrameRootBinding extends androidx.databinding.ViewDataBinding {
  @SuppressWarnings("unused")

  public final FrameLayout frameContainer;
  protected FrameRootBinding(Object bindingComponent, View root, int localFieldCount,
      FrameLayout frameContainer) {
    super(bindingComponent, root, localFieldCount);
    this.frameContainer = frameContainer;
  }

  
}
