/*
 * Abstract view binding that holds three views, a button, an image and a text, which a subclass
 * constructor hands in after the layout's views have been located.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ActionButtonBinding extends androidx.databinding.ViewDataBinding {
  @SuppressWarnings("unused")

  public final Button closeButton;

  public final ImageView iconImage;

  public final TextView labelText;
  /**
   * Passes the component, root and observable field count up to ViewDataBinding, then stores the
   * views in final fields, so they cannot be swapped after construction.
   */
  protected ActionButtonBinding(Object bindingComponent, View root, int localFieldCount, Button closeButton,
      ImageView iconImage, TextView labelText) {
    super(bindingComponent, root, localFieldCount);
    this.closeButton = closeButton;
    this.iconImage = iconImage;
    this.labelText = labelText;
  }

  
}
