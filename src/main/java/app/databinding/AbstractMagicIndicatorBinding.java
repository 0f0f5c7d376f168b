/*
 * Keeps final references to a tab indicator, a toolbar, a divider and a ViewPager for a paged
 * layout. A subclass looks these up and sets them once through the protected constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.briretia.core.view.CustomizedToolbar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class AbstractMagicIndicatorBinding extends ViewDataBinding {

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final CustomizedToolbar toolbar;

  @NonNull
  public final View divider;

  @NonNull
  public final ViewPager viewPager;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its table of observed fields
   * from it; a binding with nothing to observe passes 0.
   */
  protected AbstractMagicIndicatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator magicIndicator, CustomizedToolbar toolbar, View divider, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.magicIndicator = magicIndicator;
    this.toolbar = toolbar;
    this.divider = divider;
    this.viewPager = viewPager;
  }
}
