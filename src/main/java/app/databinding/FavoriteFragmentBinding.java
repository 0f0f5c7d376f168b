/*
 * Maps the inflated favorites layout, including two nested included layouts, onto inherited
 * fields, and pushes the view model's data into the refresh layout and the list. Setting the view
 * model or invalidating sets bits in mDirtyFlags and requests a rebind. executeBindings then
 * snapshots and clears those flags, reads only the LiveData whose bits are set, and applies the
 * values through BindingAdapters. LiveData and nested-binding changes arrive through
 * onFieldChange, which sets the matching bit so the next pass reads that value again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.briretia.commonbiz.R;
import com.briretia.core.view.CustomizedToolbar;
import com.briretia.paylater.moudle.favorites.FavoriteViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import kotlin.jvm.functions.Function0;

import app.databinding.adapters.BindingAdapters;
import app.BR;
import app.ui.binding.ErrorScrollBinding;

public class FavoriteFragmentBinding extends FavoriteBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Seven slots in total: the view in slot 2 includes two layouts whose bindings go to slots 4
    // and 5, and only the toolbar is found by id.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(2, new String[] {"layout_favorite_empty", "layout_load_error"}, new int[] {4, 5},
        new int[] {R.layout.layout_favorite_empty, com.briretia.core.R.layout.layout_load_error});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 6);
  }

  /**
   * Bits: 0x1 load-error layout, 0x2 favorites LiveData, 0x4 points layout, 0x8 refreshing
   * LiveData, 0x10 view model, 0x20 full invalidation.
   */
  private long mDirtyFlags = -1L;

  private final ConstraintLayout rootLayout;

  private final FrameLayout contentFrame;

  public FavoriteFragmentBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private FavoriteFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 4 is the number of observed local fields, matching ids 0 to 3, which onFieldChange
    // handles and updateLiveDataRegistration uses.
    super(bindingComponent, root, 4
        , (SmartRefreshLayout) bindings[1]
        , (LoadingStateBinding2) bindings[4]
        , (ErrorScrollBinding) bindings[5]
        , (RecyclerView) bindings[3]
        , (CustomizedToolbar) bindings[6]
        );
    // Slots 1, 2 and 3 have no entry in sViewsWithIds, so mapBindings found them by tag; each tag
    // is cleared once the view is held.
    this.refreshLayout.setTag(null);
    setContainedBinding(this.pointsLayout);
    setContainedBinding(this.loadingLayout);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.contentFrame = (FrameLayout) bindings[2];
    this.contentFrame.setTag(null);
    this.recyclerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock, so flags set while this pass runs are kept for the next
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean androidxDatabindingViewDataBindingSafeUnboxIsLoadingGetValue = false;
    FavoriteViewModel favoriteViewModel = mFavoriteViewModel;
    LiveData favoritesLiveData = null;
    LiveData isLoading = null;
    List favoritesLiveDataValue = null;
    Function0 favoriteViewModelRetryAction = null;
    Boolean isLoadingValue = null;

    // 0x3a is 0x20, 0x10, 0x8 and 0x2. Example: only refreshing changed (0x8), so this block runs
    // but skips the retry and list reads, and only the refreshing value is read.
    if ((dirtyFlags & 0x3aL) != 0) {
      // The retry action is read only on full invalidation or a new view model, and its adapter
      // call below is gated by the same mask.
      if ((dirtyFlags & 0x30L) != 0 && favoriteViewModel != null) {
        // read favoriteViewModel.retryAction
        favoriteViewModelRetryAction = favoriteViewModel.getRetryAction();
      }
      if ((dirtyFlags & 0x32L) != 0) {
        if (favoriteViewModel != null) {
          // read favoriteViewModel.favoriteList
          favoritesLiveData = favoriteViewModel.getFavoriteList();
        }
        // Called even with null, so a null view model drops the earlier LiveData observation.
        updateLiveDataRegistration(1, favoritesLiveData);

        if (favoritesLiveData != null) {
          // read favoriteViewModel.favoriteList.getValue()
          favoritesLiveDataValue = (List) favoritesLiveData.getValue();
        }
      }
      if ((dirtyFlags & 0x38L) != 0) {
        if (favoriteViewModel != null) {
          // read favoriteViewModel.refreshing
          isLoading = favoriteViewModel.getRefreshing();
        }
        updateLiveDataRegistration(3, isLoading);

        if (isLoading != null) {
          // read favoriteViewModel.refreshing.getValue()
          isLoadingValue = (Boolean) isLoading.getValue();
        }

        androidxDatabindingViewDataBindingSafeUnboxIsLoadingGetValue = ViewDataBinding.safeUnbox(isLoadingValue);
      }
    }
    if ((dirtyFlags & 0x20L) != 0) {
      // Refresh is enabled only on a full invalidation, not on each data change.
      BindingAdapters.setEnableRefresh(this.refreshLayout, true);
    }
    if ((dirtyFlags & 0x38L) != 0) {
      BindingAdapters.setRefreshing(this.refreshLayout, androidxDatabindingViewDataBindingSafeUnboxIsLoadingGetValue);
    }
    if ((dirtyFlags & 0x30L) != 0) {
      BindingAdapters.setOnRefreshAction(this.refreshLayout, favoriteViewModelRetryAction);
    }
    if ((dirtyFlags & 0x32L) != 0) {
      BindingAdapters.setItems(this.recyclerView, favoritesLiveDataValue);
    }
    ViewDataBinding.executeBindingsOn(pointsLayout);
    ViewDataBinding.executeBindingsOn(loadingLayout);
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (pointsLayout.hasPendingBindings()) {
      return true;
    }
    if (loadingLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigned rather than ORed: 0x20 alone selects every update branch in executeBindings,
        // since each mask includes it.
        mDirtyFlags = 0x20L;
    }
    pointsLayout.invalidateAll();
    loadingLayout.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Ids 0 and 2 are the nested bindings, and 1 and 3 are the LiveData registered in
    // executeBindings; any other id returns false and marks nothing.
    switch (localFieldId) {
      case 0 :
        return onChangeLayoutLoadError(((ErrorScrollBinding) object), fieldId);
      case 1 :
        return onChangeFavoritesLiveData(((androidx.lifecycle.LiveData) object), fieldId);
      case 2 :
        return onChangePointsLayout(((LoadingStateBinding2) object), fieldId);
      case 3 :
        return onChangeIsLoading(((androidx.lifecycle.LiveData) object), fieldId);
    }
    return false;
  }
  private boolean onChangePointsLayout(LoadingStateBinding2 ViewBinding, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLayoutLoadError(ErrorScrollBinding ViewBinding, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeFavoritesLiveData(androidx.lifecycle.LiveData FavoritesLiveData, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeIsLoading(androidx.lifecycle.LiveData IsLoading, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.pointsLayout.setLifecycleOwner(lifecycleOwner);
    this.loadingLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Only the favoriteViewModel variable is recognised; any other id leaves state unchanged and
    // returns false.
    boolean variableSet = true;
    if (BR.favoriteViewModel == variableId) {
      setViewModel((FavoriteViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(FavoriteViewModel ViewModel) {
    this.mFavoriteViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    // Notifies observers and schedules a rebind, in which the 0x10 bit makes the new model's
    // LiveData be read.
    notifyPropertyChanged(BR.favoriteViewModel);
    super.requestRebind();
  }
}
