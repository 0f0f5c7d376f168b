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

/**
 * Dialog binding with five text views named by position and a divider.
 */
public abstract class LinkAtomeCardDialogBinding extends ViewDataBinding {
  @NonNull public final TextView first;

  @NonNull public final TextView second;

  @NonNull public final TextView third;

  @NonNull public final TextView fourth;

  @NonNull public final TextView fifth;

  @NonNull public final View dividerView;

  /**
   * The five TextViews share a type, so their order here is the only thing tying each field to its
   * view.
   */
  protected LinkAtomeCardDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView first, TextView second, TextView third, TextView fourth, TextView fifth,
      View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
    this.fifth = fifth;
    this.dividerView = dividerView;
  }

  /**
   * Inflates dialog_link_atome_card. The cast throws ClassCastException if that layout maps to
   * another binding type.
   */
  @NonNull
  @Deprecated
  public static LinkAtomeCardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LinkAtomeCardDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_link_atome_card, root, attachToRoot, component);
  }

  /**
   * Delegates to the deprecated overload with a null component.
   */
  @NonNull
  public static LinkAtomeCardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }
}
