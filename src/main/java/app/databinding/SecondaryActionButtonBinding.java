/*
 * Abstract binding that holds a button, an image and a text view. A subclass constructor hands
 * them in once, and they stay fixed in final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class SecondaryActionButtonBinding extends androidx.databinding.ViewDataBinding {
  @SuppressWarnings("unused")

  public final Button submitButton;

  public final ImageView iconView;

  public final TextView messageText;
  /**
   * Forwards the component, root and observable field count to ViewDataBinding before storing the
   * three views.
   */
  protected SecondaryActionButtonBinding(Object bindingComponent, View root, int localFieldCount,
      Button submitButton, ImageView iconView, TextView messageText) {
    super(bindingComponent, root, localFieldCount);
    this.submitButton = submitButton;
    this.iconView = iconView;
    this.messageText = messageText;
  }

  
}
