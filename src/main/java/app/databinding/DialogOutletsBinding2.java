/*
 * Binds a layout holding a RecyclerView, a message text view and a bottom spacer view. Its static
 * inflate methods create the binding from the dialog_outlets layout resource. The three-argument
 * form delegates to the four-argument form with a null binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DialogOutletsBinding2 extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final AppCompatTextView message;

  @NonNull
  public final View spaceBottom;

  protected DialogOutletsBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull RecyclerView list, @NonNull AppCompatTextView message, @NonNull View spaceBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.message = message;
    this.spaceBottom = spaceBottom;
  }

  @NonNull
  public static DialogOutletsBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // With a null binding component, inflateInternal works without a custom DataBindingComponent.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static DialogOutletsBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates the layout and returns its binding; the cast fails with
    // ClassCastException if that binding is not this type.
    return (DialogOutletsBinding2)ViewDataBinding.inflateInternal(inflater, com.briretia.commonbiz.R.layout.dialog_outlets, root, attachToRoot, bindingComponent);
  }
}
