/*
 * Connects a message list screen to a MessagesViewModel. Its eight LiveData fields, plus an
 * included load-error layout, drive a SmartRefreshLayout, a RecyclerView and a result layout. Each
 * observed source has a local field id from 0 to 7 and its own bit in dirtyFlags; bit 0x100 marks
 * a new view model and 0x200 marks invalidateAll. A change reaches onFieldChange, which routes by
 * field id to an onChange method that ORs in that bit. The next executeBindings reads only the
 * dirty sources, re-registers their observers and pushes the values into the views through
 * BindingAdapters. The included binding shares the lifecycle owner, is invalidated with this one
 * and is executed at the end of every pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.briretia.commonbiz.R;
import com.briretia.core.utils.ViewExKt;
import com.briretia.core.view.CustomizedToolbar;
import com.briretia.paylater.moudle.me.message.MessagesViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import kotlin.jvm.functions.Function0;

import app.databinding.adapters.BindingAdapters;
import app.BR;
import app.ui.binding.ErrorScrollBinding;

public class MessagesBinding2 extends MessagesBinding {
    /**
     * The eight slots hold the root, the included binding, and the views that have ids or binding
     * expressions.
     */
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(8);
    private static final SparseIntArray viewsWithIds;
    private final LinearLayout rootLayout;
    private final FrameLayout loadErrorContainer;
    private long dirtyFlags;

    static {
        // The include inside the view at slot 4 (loadErrorContainer) is inflated from
        // layout_load_error. Its binding is stored in slot 5, which the constructor passes on as
        // an ErrorScrollBinding.
        includes.setIncludes(4, new String[]{"layout_load_error"}, new int[]{5}, new int[]{R.layout.layout_load_error});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar_container, 6);
        viewsWithIds.put(R.id.img, 7);
    }

    public MessagesBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, includes, viewsWithIds));
    }

    private MessagesBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 8 passed here is the number of local field ids, 0 to 7, that onFieldChange
        // dispatches.
        super(bindingComponent, view, 8, (ErrorScrollBinding) bindings[5], (LottieAnimationView) bindings[7], (RelativeLayout) bindings[1], (RecyclerView) bindings[3], (SmartRefreshLayout) bindings[2], (CustomizedToolbar) bindings[6]);
        this.dirtyFlags = -1;
        // Registers the included binding as contained by this one, so its rebind requests go
        // through this binding.
        setContainedBinding(this.includedToolbar);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.rootLayout = linearLayout;
        linearLayout.setTag((Object) null);
        FrameLayout frameLayout = (FrameLayout) bindings[4];
        this.loadErrorContainer = frameLayout;
        frameLayout.setTag((Object) null);
        // These three views are targets of executeBindings; their layout tags were only needed for
        // mapBindings to find them and are cleared here.
        this.resultLayout.setTag((Object) null);
        this.recyclerView.setTag((Object) null);
        this.refreshLayout.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }

    private boolean onChangeLoadErrorLayout(ErrorScrollBinding errorScrollBinding, int fieldId) {
        // LiveData changes arrive with BR._all, and any other property id is ignored. Returning
        // false means no rebind is requested.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeEmptyState(LiveData liveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeLoadingMore(LiveData liveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x10;
        }
        return true;
    }

    private boolean onChangeNoMoreData(LiveData liveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x40;
        }
        return true;
    }

    private boolean onChangeLoadMoreDone(LiveData liveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x80;
        }
        return true;
    }

    /**
     * Bit 0x20 feeds both the messages lookup and bindItems, each guarded by mask 0x320, so a new
     * list triggers only the list update.
     */
    private boolean onChangeMessages(LiveData liveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x20;
        }
        return true;
    }

    private boolean onChangeRefreshing(LiveData liveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeHasData(LiveData liveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The included binding runs under the same lifecycle owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        this.includedToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(MessagesViewModel messagesViewModel) {
        // Only bit 0x100 is set, but every mask in executeBindings except the 0x200 one includes
        // it. A new view model therefore refreshes all bound values and moves every LiveData
        // registration to the new instance.
        this.viewModel = messagesViewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x100;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.viewModel is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((MessagesViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirty;
        // The flags are copied and cleared under the lock, so changes that arrive during this pass
        // set fresh bits for the next one.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MessagesViewModel vm = this.viewModel;
        boolean emptyVisible;
        boolean refreshing;
        Boolean loadingMore;
        List list;
        boolean listVisible;
        boolean loadMoreDone;
        boolean hasData;
        int errorVisibility;
        Function0 loadMoreAction;
        Function0 refreshAction;
        // Each mask combines the view model bit with the dirty bit of one observed field
        if ((0x3fdL & dirty) != 0) {
            if ((dirty & 0x301L) != 0) {
                LiveData emptyStateLiveData = vm != null ? vm.getEmptyState() : null;
                // updateLiveDataRegistration points the observer for field 0 at the current
                // LiveData, or drops it when the view model or its LiveData is null, so an old
                // view model's data stops triggering rebinds.
                updateLiveDataRegistration(0, emptyStateLiveData);
                // safeUnbox turns a null or unset value into false.
                emptyVisible = ViewDataBinding.safeUnbox(emptyStateLiveData != null ? (Boolean) emptyStateLiveData.getValue() : null);
            } else {
                emptyVisible = false;
            }
            // The actions are read only when the view model bit or the invalidateAll bit is set.
            // They are not observed, so replacing them inside the view model has no effect until
            // setViewModel or invalidateAll.
            if ((dirty & 0x300L) != 0 && vm != null) {
                loadMoreAction = vm.getLoadMoreAction();
                refreshAction = vm.getRefreshAction();
            } else {
                loadMoreAction = null;
                refreshAction = null;
            }
            if ((dirty & 0x304L) != 0) {
                LiveData hasDataLiveData = vm != null ? vm.getHasData() : null;
                updateLiveDataRegistration(2, hasDataLiveData);
                hasData = ViewDataBinding.safeUnbox(hasDataLiveData != null ? (Boolean) hasDataLiveData.getValue() : null);
            } else {
                hasData = false;
            }
            if ((dirty & 0x308L) != 0) {
                LiveData refreshingLiveData = vm != null ? vm.getRefreshing() : null;
                updateLiveDataRegistration(3, refreshingLiveData);
                refreshing = ViewDataBinding.safeUnbox(refreshingLiveData != null ? (Boolean) refreshingLiveData.getValue() : null);
            } else {
                refreshing = false;
            }
            if ((dirty & 0x310L) != 0) {
                LiveData loadingMoreLiveData = vm != null ? vm.getLoadingMore() : null;
                updateLiveDataRegistration(4, loadingMoreLiveData);
                // loadingMore stays a boxed Boolean, so a null value reaches bindLoadingMore as
                // null instead of becoming false.
                loadingMore = loadingMoreLiveData != null ? (Boolean) loadingMoreLiveData.getValue() : null;
            } else {
                loadingMore = null;
            }
            if ((dirty & 0x320L) != 0) {
                LiveData messagesLiveData = vm != null ? vm.getMessages() : null;
                updateLiveDataRegistration(5, messagesLiveData);
                list = messagesLiveData != null ? (List) messagesLiveData.getValue() : null;
            } else {
                list = null;
            }
            long noMoreDataDirty = dirty & 0x340L;
            if (noMoreDataDirty != 0) {
                LiveData noMoreDataLiveData = vm != null ? vm.getNoMoreData() : null;
                updateLiveDataRegistration(6, noMoreDataLiveData);
                boolean noMoreData = ViewDataBinding.safeUnbox(noMoreDataLiveData != null ? (Boolean) noMoreDataLiveData.getValue() : null);
                if (noMoreDataDirty != 0) {
                    dirty |= noMoreData ? 2048L : 1024L;
                }
                boolean hasMoreData = !noMoreData;
                // noMoreData true makes the error container VISIBLE and hides the list.
                // False makes it GONE and shows the list.
                if (noMoreData) {
                    errorVisibility = View.VISIBLE;
                } else {
                    errorVisibility = View.GONE;
                }
                // listVisible is always the opposite of noMoreData; safeUnbox here only unboxes
                // the autoboxed hasMoreData.
                listVisible = ViewDataBinding.safeUnbox(hasMoreData);
            } else {
                // These defaults are never applied: the views they feed are updated only when
                // 0x340 is set, and in that case the branch above has computed real values.
                errorVisibility = 0;
                listVisible = false;
            }
            if ((dirty & 0x380L) != 0) {
                LiveData loadMoreDoneLiveData = vm != null ? vm.getLoadMoreDone() : null;
                updateLiveDataRegistration(7, loadMoreDoneLiveData);
                loadMoreDone = ViewDataBinding.safeUnbox(loadMoreDoneLiveData != null ? (Boolean) loadMoreDoneLiveData.getValue() : null);
            } else {
                loadMoreDone = false;
            }
        } else {
            // Reached when no bit in 0x3fd is set, as when only the included layout changed. Every
            // apply step below is then skipped, and only the included binding is executed.
            loadMoreDone = false;
            emptyVisible = false;
            errorVisibility = 0;
            refreshing = false;
            refreshAction = null;
            listVisible = false;
            loadingMore = null;
            list = null;
            loadMoreAction = null;
            hasData = false;
        }
        if ((0x340L & dirty) != 0) {
            this.loadErrorContainer.setVisibility(errorVisibility);
            ViewExKt.setVisible(this.recyclerView, listVisible);
        }
        if ((dirty & 0x301L) != 0) {
            ViewExKt.setVisible(this.resultLayout, emptyVisible);
        }
        if ((0x320L & dirty) != 0) {
            BindingAdapters.bindItems(this.recyclerView, list);
        }
        if ((0x200L & dirty) != 0) {
            // Load-more is enabled with a constant, so this runs only on invalidateAll (bit 0x200)
            // and not on a new view model.
            BindingAdapters.bindEnableLoadMore(this.refreshLayout, true);
        }
        if ((0x310L & dirty) != 0) {
            BindingAdapters.bindLoadingMore(this.refreshLayout, loadingMore);
        }
        if ((0x380L & dirty) != 0) {
            BindingAdapters.bindLoadMoreDone(this.refreshLayout, loadMoreDone);
        }
        if ((0x308L & dirty) != 0) {
            BindingAdapters.bindRefreshing(this.refreshLayout, refreshing);
        }
        if ((dirty & 0x300L) != 0) {
            BindingAdapters.bindLoadMoreAction(this.refreshLayout, loadMoreAction);
            BindingAdapters.bindRefreshAction(this.refreshLayout, refreshAction);
        }
        if ((dirty & 0x304L) != 0) {
            ViewExKt.setVisible(this.refreshLayout, hasData);
        }
        // The included binding's pending work runs after this binding's own, whatever bits were
        // set.
        ViewDataBinding.executeBindingsOn(this.includedToolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work in either this binding or the included one counts as pending.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x200 is set, and it is part of every mask in executeBindings, so every view is
            // rebound and every LiveData is registered again; the included binding is invalidated
            // as well.
            this.dirtyFlags = 512;
        }
        this.includedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field ids match the first argument of each updateLiveDataRegistration call (0 and 2 to
        // 7). Id 1 routes to the included layout and sets dirty bit 0x2.
        switch (localFieldId) {
            case 0:
                return onChangeEmptyState((LiveData) object, fieldId);
            case 1:
                return onChangeLoadErrorLayout((ErrorScrollBinding) object, fieldId);
            case 2:
                return onChangeHasData((LiveData) object, fieldId);
            case 3:
                return onChangeRefreshing((LiveData) object, fieldId);
            case 4:
                return onChangeLoadingMore((LiveData) object, fieldId);
            case 5:
                return onChangeMessages((LiveData) object, fieldId);
            case 6:
                return onChangeNoMoreData((LiveData) object, fieldId);
            case 7:
                return onChangeLoadMoreDone((LiveData) object, fieldId);
            default:
                return false;
        }
    }
}
