/*
 * Abstract binding for the bank selector dialog fragment layout. It holds an included empty-state
 * binding, an included progress binding, a RecyclerView and an empty view, and offers static
 * inflate() methods. Both inflate() forms end in ViewDataBinding.inflateInternal() with
 * fragment_bank_selector_dialog, which builds the concrete binding for that layout, and the result
 * is cast to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.briretia.commonbiz.R;

import app.ui.binding.ProgressBinding;

public abstract class BankSelectorDialogBinding extends ViewDataBinding {

  /**
   * The included layouts are held as their own bindings, so their views are reached through these
   * fields and not looked up here.
   */
  @NonNull
  public final ScrollableButtonBinding emptyState;

  @NonNull
  public final ProgressBinding listState;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View emptyView;

  protected BankSelectorDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollableButtonBinding emptyState, ProgressBinding listState, RecyclerView recyclerView,
      View emptyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyState = emptyState;
    this.listState = listState;
    this.recyclerView = recyclerView;
    this.emptyView = emptyView;
  }

  /**
   * The three-argument form calls DataBindingUtil.getDefaultComponent() and then delegates with a null component.
   */
  @NonNull
  public static BankSelectorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static BankSelectorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal() returns a plain ViewDataBinding, so the cast depends on this layout being
    // bound by a subclass of this type. The component argument may be null.
    return (BankSelectorDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bank_selector_dialog, root, attachToRoot, component);
  }
}
