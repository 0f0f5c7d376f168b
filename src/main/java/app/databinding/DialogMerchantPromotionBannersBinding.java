/*
 * Abstract binding for the merchant promotion banners dialog layout, holding a RecyclerView and a
 * placeholder view. Both static factories end in inflateInternal with the same layout resource.
 * They cast the result to this type, so callers get a concrete subclass without naming it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.briretia.commonbiz.R;

public abstract class DialogMerchantPromotionBannersBinding extends androidx.databinding.ViewDataBinding {
  @SuppressWarnings("unused")

  public final RecyclerView recyclerView;

  public final View placeholderView;
  protected DialogMerchantPromotionBannersBinding(Object bindingComponent, View root, int localFieldCount,
      RecyclerView recyclerView, View placeholderView) {
    super(bindingComponent, root, localFieldCount);
    this.recyclerView = recyclerView;
    this.placeholderView = placeholderView;
  }

  /**
   * Has no component parameter and delegates to inflateWithComponent, so both paths inflate
   * exactly the same resource.
   */
  public static DialogMerchantPromotionBannersBinding inflate(
      LayoutInflater inflater, ViewGroup root,
          boolean attachToRoot) {
    // The default component is looked up but a null component is passed on.
    DataBindingUtil.getDefaultComponent();
    return inflateWithComponent(inflater, root, attachToRoot, null);
  }

  public static DialogMerchantPromotionBannersBinding inflateWithComponent(
      LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // inflateInternal inflates the resource under root, attaching it only when attachToRoot is
    // true, and returns the binding registered for that layout. The cast holds only if that layout
    // maps to this binding type.
    return (DialogMerchantPromotionBannersBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater,
        R.layout.dialog_online_merchant_promotion_banners, root, attachToRoot, component);
  }

  
}
