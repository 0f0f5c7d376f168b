/*
 * Holds final references to a close button, a NestedScrollView and a text view. The protected
 * constructor sets them once, after forwarding the component, root and observed-field count to
 * ViewDataBinding, and a subclass supplies the views in parameter order.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

public abstract class ScrollableButtonBinding extends androidx.databinding.ViewDataBinding {

  @NonNull public final Button btHeaderClose;

  @NonNull public final NestedScrollView svHeaderSingle;

  @NonNull public final TextView tvHeaderSingle;

  protected ScrollableButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btHeaderClose, NestedScrollView svHeaderSingle, TextView tvHeaderSingle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btHeaderClose = btHeaderClose;
    this.svHeaderSingle = svHeaderSingle;
    this.tvHeaderSingle = tvHeaderSingle;
  }
}
