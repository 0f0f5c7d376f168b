/*
 * Binds the merchant web view layout, whose only expression sets the title text from the web view
 * model's title LiveData. The constructor maps fifteen slots, including two included layouts, and
 * registers both included bindings as children. Setters and change callbacks set bits in
 * mDirtyFlags under a lock. executeBindings takes a snapshot of those bits, rereads and
 * re-observes the title only when the invalidate-all, model or title bits are set, and then runs
 * the included bindings. A lifecycle owner must be set for the title LiveData to be observed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.briretia.commonbiz.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.BR;
import app.ui.binding.ErrorScrollBinding;

public class WebMerchantBindingImpl extends databinding.ActivityWebviewBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    static {
        // Slot 0 is the root, which holds the keyboard frame include stored in slot 4. Slot 2 is
        // the web content container, which holds the load error include stored in slot 3. Slot 1
        // is the title text, which is not in the id map. Slots 5 to 14 come from the ids below.
        includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        includes.setIncludes(0, new String[] {"layout_keyboard_frame"}, new int[] {4}, new int[] {R.layout.layout_keyboard_frame});
        includes.setIncludes(2, new String[] {"layout_load_error"}, new int[] {3}, new int[] {com.briretia.core.R.layout.layout_load_error});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.top_logo, 5);
        viewIds.put(R.id.toolbar, 6);
        viewIds.put(R.id.close_button, 7);
        viewIds.put(R.id.topDivider, 8);
        viewIds.put(R.id.topContainer, 9);
        viewIds.put(R.id.webView, 10);
        viewIds.put(R.id.merchantLoadingView, 11);
        viewIds.put(R.id.flLoading, 12);
        viewIds.put(R.id.progress_bar, 13);
        viewIds.put(R.id.layoutBottomBar, 14);
    }

    public WebMerchantBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includes, viewIds));
    }
    private WebMerchantBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 counts the observed local fields: the keyboard include as id 0, the load error
        // include as id 1 and the title LiveData as id 2, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (ErrorScrollBinding) bindings[3]
            , (android.widget.FrameLayout) bindings[12]
            , (com.briretia.paylater.widget.webview.ui.view.WebViewBottomLayout) bindings[14]
            , (KeyboardBinding) bindings[4]
            , (com.briretia.commonbiz.widget.PartnerLoadingView) bindings[11]
            , (android.widget.ProgressBar) bindings[13]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (android.widget.FrameLayout) bindings[9]
            , (android.view.View) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (com.briretia.paylater.widget.webview.ui.view.ObservableWebView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            );
        // Lookup tags are cleared only on the three views that carry them: the root, the title and
        // the content container.
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setContainedBinding(this.loadErrorBinding);
        setContainedBinding(this.keyboardBinding);
        this.webContentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        loadErrorBinding.invalidateAll();
        keyboardBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loadErrorBinding.hasPendingBindings()) {
            return true;
        }
        if (keyboardBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setWebViewModel(com.briretia.paylater.widget.webview.ui.vm.WebViewModel WebViewModel) {
        this.mWebViewModel = WebViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Flag 0x10 plus the rebind request makes the next pass reread the title from the new
        // model.
        notifyPropertyChanged(BR.webViewModel);
        super.requestRebind();
    }
    @Override
    public void setMerchantViewModel(com.briretia.paylater.widget.webview.ui.vm.WebMerchantViewModel MerchantViewModel) {
        // Only stores the reference: no flag is set and no rebind is requested, and
        // executeBindings reads nothing from it.
        this.mMerchantViewModel = MerchantViewModel;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is needed for LiveData observation, so it is also pushed to both included
        // bindings.
        super.setLifecycleOwner(lifecycleOwner);
        loadErrorBinding.setLifecycleOwner(lifecycleOwner);
        keyboardBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeKeyboardFrameBinding((KeyboardBinding) object, fieldId);
            case 1 :
                return onChangeLoadErrorBinding((ErrorScrollBinding) object, fieldId);
            case 2 :
                return onChangeModelLiveData((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeKeyboardFrameBinding(KeyboardBinding KeyboardBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadErrorBinding(ErrorScrollBinding LoadErrorBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Runs when the observed title LiveData emits; flag 0x4 is inside the 0x34 mask, so the next
     * pass copies the new value into the title.
     */
    private boolean onChangeModelLiveData(androidx.lifecycle.LiveData ModelLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change that lands during this pass sets
            // fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelLiveDataAndroidxLifecycleLiveDataGetValue = null;
        com.briretia.paylater.widget.webview.ui.vm.WebViewModel webViewModel = mWebViewModel;
        androidx.lifecycle.LiveData modelLiveData = null;

        // 0x34 combines invalidate-all (0x20), model replaced (0x10) and title changed (0x4).
        // After setWebViewModel the flags are 0x10, and 0x10 & 0x34 is nonzero, so the title is
        // reread. After a keyboard-only change the flags are 0x1, the result is 0, and the title
        // stays as it was.
        if ((dirtyFlags & 0x34L) != 0) {



                if (webViewModel != null) {
                    // read webViewModel.getTitle()
                    modelLiveData = webViewModel.getTitle();
                }
                // Moves observation to the current title LiveData under local id 2, replacing any
                // earlier one; a null model passes null, which leaves nothing observed.
                updateLiveDataRegistration(2, modelLiveData);


                if (modelLiveData != null) {
                    // read the current title
                    modelLiveDataAndroidxLifecycleLiveDataGetValue = (java.lang.String) modelLiveData.getValue();
                }
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // A null model, LiveData or value passes null here, which empties the title text.
            TextViewBindingAdapter.setText(this.titleText, modelLiveDataAndroidxLifecycleLiveDataGetValue);
        }
        // run pending bindings of the included layouts
        androidx.databinding.ViewDataBinding.executeBindingsOn(loadErrorBinding);
        androidx.databinding.ViewDataBinding.executeBindingsOn(keyboardBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): keyboardBinding
        flag 1 (0x2L): loadErrorBinding
        flag 2 (0x4L): webViewModel.getTitle()
        flag 4 (0x10L): webViewModel
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
