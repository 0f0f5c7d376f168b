/*
 * Holds the login screen's views for LoginNewActivity, found when activity_login is inflated.
 * mapBindings fills a 16-slot array in which slot 0 is the ConstraintLayout root and slots 1 to 15
 * follow the id map, and the private constructor copies each slot into its final field once, so
 * the fields are fixed for the binding's life. With no variables or observable fields, rebinding
 * only resets the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.briretia.commonbiz.R;
import com.briretia.paylater.moudle.contract.component.ContractConfigurationWidget;
import com.briretia.paylater.widget.AnimatedHintEditText;
import com.briretia.paylater.widget.AnimatedHintEditTextLayout;

/**
 * Binding for activity_login (LoginNewActivity): the container below the status bar, the scrolling
 * form (header with subtitle, phone input with its clear icon and error hint, directorate details,
 * contract checkboxes, confirm button, change-number text) and the loading overlay. No variables.
 */
public class ActivityLoginBinding extends ViewDataBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The numbers are slot indexes in the array mapBindings returns, not view ids; they must
        // stay distinct and below the count passed to mapBindings, here 16.
        sViewsWithIds.put(R.id.frame_container, 1);
        sViewsWithIds.put(R.id.scroll_view, 2);
        sViewsWithIds.put(R.id.icon_first, 3);
        sViewsWithIds.put(R.id.group_header, 4);
        sViewsWithIds.put(R.id.subtitle_view, 5);
        sViewsWithIds.put(R.id.detail_view, 6);
        sViewsWithIds.put(R.id.animated_input_layout, 7);
        sViewsWithIds.put(R.id.input_phone_number, 8);
        sViewsWithIds.put(R.id.iv_clear, 9);
        sViewsWithIds.put(R.id.tv_error_hint, 10);
        sViewsWithIds.put(R.id.directorate_details, 11);
        sViewsWithIds.put(R.id.configuration_widget, 12);
        sViewsWithIds.put(R.id.confirm_button, 13);
        sViewsWithIds.put(R.id.text_group, 14);
        // login_loading takes the last slot, 15, which is why the count is 16; a view added after
        // it needs slot 16 and a count of 17.
        sViewsWithIds.put(R.id.login_loading, 15);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final ImageView iconFirst;

    @NonNull
    public final LinearLayout groupHeader;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView detailView;

    @NonNull
    public final AnimatedHintEditTextLayout animatedInputLayout;

    @NonNull
    public final AnimatedHintEditText inputPhoneNumber;

    @NonNull
    public final ImageView ivClear;

    @NonNull
    public final TextView tvErrorHint;

    @NonNull
    public final TextView directorateDetails;

    @NonNull
    public final ContractConfigurationWidget configurationWidget;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final TextView textGroup;

    @NonNull
    public final FrameLayout loginLoading;

    /**
     * Starts with every bit set, so a binding is pending from the moment the object exists;
     * invalidateAll in the constructor narrows it to the single bit 1.
     */
    private long mDirtyFlags = -1L;

    public ActivityLoginBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ActivityLoginBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast expects the view type the layout declares at that id; a mismatch throws
        // ClassCastException during inflation, so layout and field types have to change together.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.frameContainer = (FrameLayout) bindings[1];
        this.scrollView = (NestedScrollView) bindings[2];
        this.iconFirst = (ImageView) bindings[3];
        this.groupHeader = (LinearLayout) bindings[4];
        this.subtitleView = (TextView) bindings[5];
        this.detailView = (TextView) bindings[6];
        this.animatedInputLayout = (AnimatedHintEditTextLayout) bindings[7];
        this.inputPhoneNumber = (AnimatedHintEditText) bindings[8];
        this.ivClear = (ImageView) bindings[9];
        this.tvErrorHint = (TextView) bindings[10];
        this.directorateDetails = (TextView) bindings[11];
        this.configurationWidget = (ContractConfigurationWidget) bindings[12];
        this.confirmButton = (Button) bindings[13];
        this.textGroup = (TextView) bindings[14];
        this.loginLoading = (FrameLayout) bindings[15];
        // Clearing the root's tag drops the layout tag used to find it, then setRootTag ties the
        // root view to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag: with no expressions in the layout there is nothing to write to
            // the views, and hasPendingBindings then returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
