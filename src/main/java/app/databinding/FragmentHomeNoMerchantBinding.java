/*
 * Holds the views of the no-merchant home screen and the vm variable for its fragment. The public
 * constructor has mapBindings walk the inflated tree and fill a 16-slot array, using the
 * id-to-slot table built in the static block. The private constructor casts each slot into a
 * field, tags the root and marks everything dirty. The dirty flag is the only shared state:
 * invalidateAll sets it and asks for a rebind, executeBindings clears it, and hasPendingBindings
 * reports whether it is set. No expression is evaluated on a rebind, so setting vm changes no
 * view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.briretia.commonbiz.R;
import com.briretia.paylater.moudle.main.ui.viewModel.NoMerchantHomeViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for fragment_home_no_merchant (NoMerchantHomeFragment): the logo, the header with its refresh
 * image, the scan card (its entry row, image, text, action button and tip), the expired-session banner,
 * the campaign button and one variable, vm.
 */
public class FragmentHomeNoMerchantBinding extends ViewDataBinding {

    /**
     * Null tells mapBindings there are no included layouts to bind separately.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, so the ids take 1
     * to 15, and the array size 16 passed in the constructor must stay one above the highest slot.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.refresh_layout, 1);
        sViewsWithIds.put(R.id.ivLogo, 2);
        sViewsWithIds.put(R.id.include_header, 3);
        sViewsWithIds.put(R.id.image_one, 4);
        sViewsWithIds.put(R.id.layout_banner, 5);
        sViewsWithIds.put(R.id.layout_content, 6);
        sViewsWithIds.put(R.id.scan_container, 7);
        sViewsWithIds.put(R.id.layout_linear, 8);
        sViewsWithIds.put(R.id.image_thirteen, 9);
        sViewsWithIds.put(R.id.text_eighteen, 10);
        sViewsWithIds.put(R.id.tvUnableScanTip, 11);
        sViewsWithIds.put(R.id.button_action, 12);
        sViewsWithIds.put(R.id.layout_relative, 13);
        sViewsWithIds.put(R.id.ivCampaignButton, 14);
        sViewsWithIds.put(R.id.lavCampaignButton, 15);
    }

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final LinearLayout includeHeader;

    @NonNull
    public final ImageView imageOne;

    /**
     * Nullable, unlike most fields: if the inflated tree has no view with this id, the slot stays
     * null and the cast passes it through, so callers must check.
     */
    @Nullable
    public final LinearLayout layoutBanner;

    @Nullable
    public final LinearLayout layoutContent;

    @NonNull
    public final FrameLayout scanContainer;

    @NonNull
    public final LinearLayout layoutLinear;

    @NonNull
    public final ImageView imageThirteen;

    @NonNull
    public final TextView textEighteen;

    @NonNull
    public final TextView tvUnableScanTip;

    @NonNull
    public final Button buttonAction;

    @NonNull
    public final RelativeLayout layoutRelative;

    @NonNull
    public final ImageView ivCampaignButton;

    @NonNull
    public final LottieAnimationView lavCampaignButton;

    /**
     * Stays null until setVm is called.
     */
    protected NoMerchantHomeViewModel mVm;

    /**
     * Starts with all bits set, but the constructor's invalidateAll then narrows it to 1, the one
     * bit this binding uses; any nonzero value means a rebind is pending.
     */
    private long mDirtyFlags = -1L;

    public FragmentHomeNoMerchantBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Each id in sViewsWithIds is looked up under root and its view placed in the matching
        // slot, with the root itself in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private FragmentHomeNoMerchantBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable is watched, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0);
        this.refreshLayout = (SmartRefreshLayout) bindings[1];
        this.ivLogo = (ImageView) bindings[2];
        this.includeHeader = (LinearLayout) bindings[3];
        this.imageOne = (ImageView) bindings[4];
        this.layoutBanner = (LinearLayout) bindings[5];
        this.layoutContent = (LinearLayout) bindings[6];
        this.scanContainer = (FrameLayout) bindings[7];
        this.layoutLinear = (LinearLayout) bindings[8];
        this.imageThirteen = (ImageView) bindings[9];
        this.textEighteen = (TextView) bindings[10];
        this.tvUnableScanTip = (TextView) bindings[11];
        this.buttonAction = (Button) bindings[12];
        this.layoutRelative = (RelativeLayout) bindings[13];
        this.ivCampaignButton = (ImageView) bindings[14];
        this.lavCampaignButton = (LottieAnimationView) bindings[15];
        ((View) bindings[0]).setTag(null);
        // With the root's own tag cleared on the line above, this stores the binding on the root
        // so a later lookup from the view finds it.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    public void setVm(@Nullable NoMerchantHomeViewModel vm) {
        // Only stores the model: no dirty bit is set, no rebind is requested, and executeBindings
        // reads nothing from it.
        this.mVm = vm;
    }

    @Nullable
    public NoMerchantHomeViewModel getVm() {
        return mVm;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The variableId is not checked, so any NoMerchantHomeViewModel is taken as vm and true
        // reports it accepted; anything else, null included, returns false.
        if (variable instanceof NoMerchantHomeViewModel) {
            setVm((NoMerchantHomeViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the one dirty bit; requestRebind then schedules executeBindings, which
                // clears it again.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, since the local field count is 0, so a change is never
        // reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to the views; clearing the flag is the whole rebind, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
