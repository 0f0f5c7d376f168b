/*
 * Abstract holder for a title TextView and a LinearLayout content container, both assigned once by
 * the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleContentBinding extends ViewDataBinding {
  public final LinearLayout contentLayout;

  public final TextView titleText;

  /**
   * Parameters come title first, then layout, the reverse of the field order.
   */
  protected TitleContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, LinearLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.contentLayout = contentLayout;
  }
}
