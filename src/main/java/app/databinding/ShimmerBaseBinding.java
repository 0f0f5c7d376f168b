package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * A shimmer placeholder with three plain views (v_1 to v_3) under a ShimmerFrameLayout root; no variables.
 */
public abstract class ShimmerBaseBinding extends ViewDataBinding {
  public final ShimmerFrameLayout shimmerLayout;

  public final View v1;

  public final View v2;

  public final View v3;

  protected ShimmerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShimmerFrameLayout shimmerLayout, View v1, View v2, View v3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shimmerLayout = shimmerLayout;
    this.v1 = v1;
    this.v2 = v2;
    this.v3 = v3;
  }
}
