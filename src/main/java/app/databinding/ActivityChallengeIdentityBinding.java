/*
 * Holds the views of the identity challenge screen, found once when the layout is inflated: the id
 * map gives each view a slot in the array that mapBindings fills, and the private constructor
 * copies the slots into the public fields. No variable or observable field is bound, so a rebind
 * only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.briretia.commonbiz.R;

/**
 * Binds activity_challenge_identity.
 */
public class ActivityChallengeIdentityBinding extends androidx.databinding.ViewDataBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id maps to its slot; slot 0 is the root, found by its layout tag rather than by id,
        // so the slots run 1 to 5 and mapBindings is asked for 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.identityNumber, 2);
        sViewsWithIds.put(R.id.identityDob, 3);
        sViewsWithIds.put(R.id.tvSwitch, 4);
        sViewsWithIds.put(R.id.btnVerify, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.briretia.core.view.CustomizedToolbar toolbar;
    @NonNull
    public final com.briretia.moudle.credit.ui.AACField identityNumber;
    @NonNull
    public final com.briretia.moudle.credit.ui.AACField identityDob;
    @NonNull
    public final android.widget.TextView tvSwitch;
    @NonNull
    public final android.widget.Button btnVerify;

    public ActivityChallengeIdentityBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 is the highest slot plus one; a view mapped at slot 6 would need 7 here, or
        // its index falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityChallengeIdentityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.toolbar = (com.briretia.core.view.CustomizedToolbar) bindings[1];
        this.identityNumber = (com.briretia.moudle.credit.ui.AACField) bindings[2];
        this.identityDob = (com.briretia.moudle.credit.ui.AACField) bindings[3];
        this.tvSwitch = (android.widget.TextView) bindings[4];
        // Each cast expects the layout's view type at that id; a different type throws
        // ClassCastException while inflating.
        this.btnVerify = (android.widget.Button) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag removes the layout tag mapBindings used to find it, and
        // setRootTag then ties the root view to this binding so it can be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            // Setting the flag to 1 marks the one pending rebind; requestRebind asks the library
            // to run executeBindings later, which sets it back to 0.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
