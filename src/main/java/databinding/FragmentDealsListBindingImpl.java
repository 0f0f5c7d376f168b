package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.briretia.commonbiz.R;
import com.briretia.paylater.moudle.deals.ui.viewModel.DealsViewModel;

import app.BR;
import app.databinding.ScrollContentBinding;
import app.databinding.ShimmerPlaceholderBaseBinding;
import app.ui.binding.ErrorScrollBinding;

/**
 * Binds fragment_deals_list. Nothing is bound by expression: the view model is only held for the
 * tab; the three includes are bound as their own layouts.
 */
public class FragmentDealsListBindingImpl extends FragmentDealsListBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0,
        new String[] {"layout_deals_skeleton", "layout_load_error", "layout_deals_empty"},
        new int[] {1, 2, 3},
        new int[] {R.layout.layout_deals_skeleton, com.briretia.core.R.layout.layout_load_error, R.layout.layout_deals_empty});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rv_deals, 4);
  }

  private long mDirtyFlags = -1L;

  public FragmentDealsListBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentDealsListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (ScrollContentBinding) bindings[3],
        (ErrorScrollBinding) bindings[2],
        (FrameLayout) bindings[0],
        (RecyclerView) bindings[4],
        (ShimmerPlaceholderBaseBinding) bindings[1]);
    this.layoutRoot.setTag(null);
    setContainedBinding(this.skeletonView);
    setContainedBinding(this.errorView);
    setContainedBinding(this.emptyView);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    skeletonView.invalidateAll();
    errorView.invalidateAll();
    emptyView.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return skeletonView.hasPendingBindings() || errorView.hasPendingBindings()
        || emptyView.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (BR.viewModel == variableId) {
      setViewModel((DealsViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(DealsViewModel viewModel) {
    this.mViewModel = viewModel;
  }

  @Override
  public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    skeletonView.setLifecycleOwner(lifecycleOwner);
    errorView.setLifecycleOwner(lifecycleOwner);
    emptyView.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(skeletonView);
    executeBindingsOn(errorView);
    executeBindingsOn(emptyView);
  }
}
