/*
 * Binds one deals tab. The grid takes its items from the LiveData that the view model exposes, and
 * the skeleton, error and empty includes are contained bindings driven from here. A setViewModel
 * call or a LiveData change sets a dirty bit and leads to a rebind. executeBindings then reads the
 * list once and pushes it to the grid through BindingAdapters.setItems. The LiveData is observed
 * as local field 0 and needs a lifecycle owner, which setLifecycleOwner also passes on to the
 * includes.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.briretia.commonbiz.R;
import com.briretia.commonbiz.network.Deals;
import com.briretia.paylater.moudle.deals.ui.viewModel.DealsViewModel;

import java.util.List;

import app.BR;
import app.databinding.adapters.BindingAdapters;
import app.databinding.ScrollContentBinding;
import app.databinding.ShimmerPlaceholderBaseBinding;
import app.ui.binding.ErrorScrollBinding;

/**
 * Binds fragment_deals_list: the view model's deals go to the grid's adapter; the three includes are bound as their
 * own layouts.
 */
public class FragmentDealsListBindingImpl extends FragmentDealsListBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    // The three includes sit inside the root at slot 0 and get slots 1 to 3. With the grid at slot
    // 4, the array has 5 slots.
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
    // One local field: the deals LiveData registered in executeBindings.
    super(bindingComponent, root, 1,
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
      // 0x1 passes the 0x7 test in executeBindings, so a full rebind re-reads the view model even
      // though any earlier 0x2 or 0x4 bit is overwritten.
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
    // Any other variable id returns false and is ignored. A value that is not a DealsViewModel
    // throws ClassCastException here.
    if (BR.viewModel == variableId) {
      setViewModel((DealsViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(DealsViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      // Marks the view model bit, then notifies property listeners and schedules the rebind.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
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
    // Only a whole-value change of local field 0, the deals LiveData, counts. It sets 0x4 so the
    // next executeBindings re-reads the list.
    if (localFieldId == 0 && fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // The flags are copied and cleared under the lock, so a change that arrives while binding
      // runs sets fresh bits for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // 0x1 all, 0x2 the view model, 0x4 its deals
    if ((dirtyFlags & 0x7L) != 0) {
      // Example: a null view model gives null deals. Registration 0 is then dropped and setItems
      // receives null.
      LiveData<List<Deals>> deals = mViewModel == null ? null : mViewModel.getDealsLiveData();
      updateLiveDataRegistration(0, deals);
      BindingAdapters.setItems(rvDeals, deals == null ? null : deals.getValue());
    }
    executeBindingsOn(skeletonView);
    executeBindingsOn(errorView);
    executeBindingsOn(emptyView);
  }
}
