/*
 * Holds four RoundedCornerView references from one layout, each assigned once through the
 * protected constructor after ViewDataBinding is set up with the binding component, root and
 * observable-field count; the class adds no behaviour of its own.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.briretia.core.view.RoundedCornerView;

public abstract class RoundedCornerBinding extends ViewDataBinding {
  @NonNull
  public final RoundedCornerView roundedCornerView;

  @NonNull
  public final RoundedCornerView roundedCornerView2;

  @NonNull
  public final RoundedCornerView roundedCornerView3;

  @NonNull
  public final RoundedCornerView roundedCornerView4;

  protected RoundedCornerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull RoundedCornerView roundedCornerView,
      @NonNull RoundedCornerView roundedCornerView2,
      @NonNull RoundedCornerView roundedCornerView3,
      @NonNull RoundedCornerView roundedCornerView4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.roundedCornerView = roundedCornerView;
    this.roundedCornerView2 = roundedCornerView2;
    this.roundedCornerView3 = roundedCornerView3;
    this.roundedCornerView4 = roundedCornerView4;
  }
}
