/*
 * Binds the search screen: it maps twenty-two view slots, including an included skeleton binding.
 * It keeps the result, history and hot lists and the search icon's visibility in sync with four
 * LiveData fields of a SearchModel. Observers report changes through onFieldChange, which sets
 * bits in dirtyFlags, while setViewModel and invalidateAll set broader bits. executeBindings then
 * snapshots and clears the bits, re-registers and reads only the LiveData whose bits are set,
 * pushes the lists through BindingAdapters.setItems, and finally runs the skeleton's own pending
 * bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.briretia.commonbiz.R;
import com.briretia.core.utils.ViewExKt;
import com.briretia.paylater.moudle.payment.widget.FlexboxLayout;
import com.briretia.paylater.moudle.search.SearchModel;

import java.util.List;

import app.databinding.adapters.BindingAdapters;
import app.BR;

public class SearchBinding3 extends SearchBinding2 {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    private static final SparseIntArray VIEWS_BY_ID;

    /**
     * The RelativeLayout at slot 0, the root of the layout.
     */
    private final RelativeLayout rootLayout;

    static {
        // Sized to the 22 binding slots. The single include sits inside the view at slot 2 (the
        // FrameLayout), and its binding is stored in slot 6.
        INCLUDES = new ViewDataBinding.IncludedLayouts(22);
        INCLUDES.setIncludes(
                2,
                new String[]{"layout_skeleton_loading_search_result"},
                new int[]{6},
                new int[]{R.layout.layout_skeleton_loading_search_result});
        // Views found by id take slots 7 to 21. Slots 0 to 5 are filled without this table, and
        // slot 6 is the include.
        VIEWS_BY_ID = new SparseIntArray();
        VIEWS_BY_ID.put(R.id.search_container, 7);
        VIEWS_BY_ID.put(R.id.search, 8);
        VIEWS_BY_ID.put(R.id.search_icon, 9);
        VIEWS_BY_ID.put(R.id.cancel, 10);
        VIEWS_BY_ID.put(R.id.rvEmpty, 11);
        VIEWS_BY_ID.put(R.id.img, 12);
        VIEWS_BY_ID.put(R.id.appCompatTextView2, 13);
        VIEWS_BY_ID.put(R.id.nsvHistoryHot, 14);
        VIEWS_BY_ID.put(R.id.clHistory, 15);
        VIEWS_BY_ID.put(R.id.tvTitleHistory, 16);
        VIEWS_BY_ID.put(R.id.ivDelHistory, 17);
        VIEWS_BY_ID.put(R.id.flSearchHistory, 18);
        VIEWS_BY_ID.put(R.id.llHot, 19);
        VIEWS_BY_ID.put(R.id.rlResult, 20);
        VIEWS_BY_ID.put(R.id.title, 21);
    }

    public SearchBinding3(DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, INCLUDES, VIEWS_BY_ID));
    }

    private SearchBinding3(
            DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots, 0 to 4, shared by updateLiveDataRegistration and
        // onFieldChange. The arguments follow the parent's parameter order, so slot indices are
        // not ascending, and any swap among the same-typed views compiles.
        super(bindingComponent, root, 5,
                (AppCompatTextView) bindings[13],
                (AppCompatTextView) bindings[10],
                (ConstraintLayout) bindings[15],
                (FlexboxLayout) bindings[18],
                (LottieAnimationView) bindings[12],
                (ImageView) bindings[17],
                (ShimmerCardBinding) bindings[6],
                (LinearLayout) bindings[19],
                (NestedScrollView) bindings[14],
                (FrameLayout) bindings[2],
                (RelativeLayout) bindings[20],
                (ConstraintLayout) bindings[11],
                (RecyclerView) bindings[3],
                (RecyclerView) bindings[4],
                (RecyclerView) bindings[5],
                (EditText) bindings[8],
                (ImageView) bindings[1],
                (RelativeLayout) bindings[7],
                (ImageView) bindings[9],
                (TextView) bindings[21],
                (AppCompatTextView) bindings[16]);
        // Registers the skeleton include as a child binding, so a rebind it requests is routed
        // through this binding.
        this.setContainedBinding(this.skeletonLayout);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the binding tags on the views that were found by tag rather than by id.
        // setRootTag then stores this binding on the root.
        this.rootLayout.setTag(null);
        this.emptyLayout.setTag(null);
        this.brandList.setTag(null);
        this.resultList.setTag(null);
        this.historyList.setTag(null);
        this.searchIcon.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts too, since executeBindings runs it at the end.
        if (this.skeletonLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is tested by all four refresh blocks in executeBindings, so a full invalidation
            // re-reads every LiveData. The include is invalidated separately because it keeps its
            // own flags.
            this.dirtyFlags = 64;
        }
        this.skeletonLayout.invalidateAll();
        this.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration, and slot 2 is the skeleton
     * include. Only a BR._all change sets a bit; any other field id returns false, so no rebind is
     * scheduled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeResultState((androidx.lifecycle.LiveData) object, fieldId);
            case 1:
                return onChangeEmptyState((androidx.lifecycle.LiveData) object, fieldId);
            case 2:
                return onChangeSkeletonState((ShimmerCardBinding) object, fieldId);
            case 3:
                return onChangeHistoryState((androidx.lifecycle.LiveData) object, fieldId);
            case 4:
                return onChangeHotState((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }

    /**
     * Sets 0x4, a bit that no mask in executeBindings tests. It only makes hasPendingBindings true
     * until the next pass clears it.
     */
    private boolean onChangeSkeletonState(ShimmerCardBinding SkeletonState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 falls in mask 0x68, so this refreshes searchIcon's visibility from getLoadingState,
     * the LiveData registered in slot 3.
     */
    private boolean onChangeHistoryState(androidx.lifecycle.LiveData HistoryState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x8;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 selects mask 0x70, the hot search list from getHotSearchList registered in slot 4.
     */
    private boolean onChangeHotState(androidx.lifecycle.LiveData HotState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x10;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x1 selects mask 0x61, the result list read from getSearchResults registered in slot 0.
     */
    private boolean onChangeResultState(androidx.lifecycle.LiveData ResultState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 selects mask 0x62, which reads getHistory, the LiveData registered in slot 1, into
     * historyList.
     */
    private boolean onChangeEmptyState(androidx.lifecycle.LiveData EmptyState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwards the owner to the include so its LiveData observers follow the same lifecycle as
        // this binding's.
        super.setLifecycleOwner(lifecycleOwner);
        this.skeletonLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(SearchModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x20 appears in all four refresh masks, so a new model re-reads every LiveData it
            // exposes.
            this.dirtyFlags |= 0x20;
        }
        // Notifies listeners of the viewModel property, then schedules a binding pass through the
        // base ViewDataBinding.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step. A change that arrives while the views
        // update then sets new bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveData viewModelResultState = null;
        LiveData viewModelLoadingState = null;
        Boolean viewModelLoadingStateGetValue = null;
        SearchModel ViewModel = this.viewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelResultStateGetValue = false;
        List viewModelSearchHotLaunch = null;
        List viewModelSearchHistoryLaunch = null;
        LiveData viewModelSearchHistoryState = null;
        List viewModelSearchResult = null;
        LiveData viewModelSearchHotState = null;

        // 0x7b is the union of the four masks below, so bit 0x4 alone skips straight to the
        // skeleton.
        if ((dirtyFlags & 0x7bL) != 0) {

            // For example, after setViewModel dirtyFlags holds 0x20, and 0x20 & 0x61 = 0x20, so
            // the results are read. After a lone result change it holds 0x1, and only this block
            // and its setItems call run.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (ViewModel != null) {
                        viewModelResultState = ViewModel.getSearchResults();
                    }
                    // Called even when the model is null, because passing null drops the observer
                    // on the previously registered LiveData in slot 0.
                    this.updateLiveDataRegistration(0, viewModelResultState);


                if (viewModelResultState != null) {
                    // getValue may be null before any value is set, and a null list is passed on
                    // to setItems as is.
                    viewModelSearchResult = (List) viewModelResultState.getValue();
                }

            }
            if ((dirtyFlags & 0x62L) != 0) {


                    if (ViewModel != null) {
                        viewModelSearchHistoryState = ViewModel.getHistory();
                    }
                    this.updateLiveDataRegistration(1, viewModelSearchHistoryState);


                if (viewModelSearchHistoryState != null) {
                    viewModelSearchHistoryLaunch = (List) viewModelSearchHistoryState.getValue();
                }

            }
            if ((dirtyFlags & 0x68L) != 0) {


                    if (ViewModel != null) {
                        viewModelLoadingState = ViewModel.getLoadingState();
                    }
                    this.updateLiveDataRegistration(3, viewModelLoadingState);


                if (viewModelLoadingState != null) {
                    viewModelLoadingStateGetValue = (Boolean) viewModelLoadingState.getValue();
                }

                // safeUnbox turns a null Boolean into false, so an unset loading state gives
                // setVisible false.
                androidxDatabindingViewDataBindingSafeUnboxViewModelResultStateGetValue = ViewDataBinding.safeUnbox(viewModelLoadingStateGetValue);
            }
            if ((dirtyFlags & 0x70L) != 0) {


                    if (ViewModel != null) {
                        viewModelSearchHotState = ViewModel.getHotSearchList();
                    }
                    // This is the slot 4 registration. Both the read here and the setItems call
                    // below key off mask 0x70.
                    this.updateLiveDataRegistration(4, viewModelSearchHotState);


                if (viewModelSearchHotState != null) {
                    viewModelSearchHotLaunch = (List) viewModelSearchHotState.getValue();
                }

            }
        }

        if ((dirtyFlags & 0x70L) != 0) {
            // the hot words go to their own list in llHot (brandList holds the typed text's suggestions)
            BindingAdapters.setItems((RecyclerView) this.getRoot().findViewById(R.id.rvHotSearchList), viewModelSearchHotLaunch);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // Runs only when result bits are set, so changes in the other LiveData fields leave
            // the result list untouched.
            BindingAdapters.setItems(this.resultList, viewModelSearchResult);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            BindingAdapters.setItems(this.historyList, viewModelSearchHistoryLaunch);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            ViewExKt.setVisible(this.searchIcon, androidxDatabindingViewDataBindingSafeUnboxViewModelResultStateGetValue);
        }
        // Runs the include's pending bindings on every pass, whichever bits were set here.
        ViewDataBinding.executeBindingsOn(this.skeletonLayout);
    }
    // dirty flag
    private long dirtyFlags = -1L;
}
