/*
 * Exposes five text views and a divider view of a dialog layout, and offers static inflate methods
 * that build the binding from that layout. The three-argument inflate fetches DataBindingUtil's
 * default component and passes it on. The four-argument inflate inflates the layout through
 * ViewDataBinding.inflateInternal and casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briretia.commonbiz.R;

public abstract class LinkAtomeCardDialogBinding extends ViewDataBinding {
  @NonNull public final TextView firstText;

  @NonNull public final TextView secondText;

  @NonNull public final TextView thirdText;

  @NonNull public final TextView fourthText;

  @NonNull public final TextView fifthText;

  @NonNull public final View dividerView;

  /**
   * Arguments first to fifth fill firstText to fifthText in order; all are TextViews, so a wrong
   * order still compiles.
   */
  protected LinkAtomeCardDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView first, TextView second, TextView third, TextView fourth, TextView fifth,
      View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = first;
    this.secondText = second;
    this.thirdText = third;
    this.fourthText = fourth;
    this.fifthText = fifth;
    this.dividerView = dividerView;
  }

  /**
   * component may be null and is handed to inflateInternal unchanged.
   */
  @NonNull
  @Deprecated
  public static LinkAtomeCardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast throws ClassCastException if the binding made for this layout is not of this type.
    return (LinkAtomeCardDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_link_atome_card, root, attachToRoot, component);
  }

  /**
   * Delegates to the deprecated overload with the default binding component.
   */
  @NonNull
  public static LinkAtomeCardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    Object component = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, component);
  }
}
