/*
 * Concrete binding for an OTP channel item: a LinearLayout root holding an icon and a text label,
 * exposed through OtpChannelItemBinding. mapBindings fills three slots, and all three go to the
 * parent, including slot 0, the root. So, unlike most sibling bindings, it keeps no separate root
 * field. A single dirty flag tracks whether a rebind is pending; the rebind itself only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.briretia.commonbiz.R;

public class OtpChannelBindingImpl extends OtpChannelItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The icon and label take slots 1 and 2; the root takes slot 0 without an id entry.
        sViewsWithIds.put(R.id.iv_otp_channel, 1);
        sViewsWithIds.put(R.id.otp_channel, 2);
    }
    private long mDirtyFlags = -1L;

    public OtpChannelBindingImpl(androidx.databinding.DataBindingComponent androidxDatabindingComponent, View root) {
        // The 3 is the root plus the two id entries.
        this(androidxDatabindingComponent, root, mapBindings(androidxDatabindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private OtpChannelBindingImpl(androidx.databinding.DataBindingComponent androidxDatabindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is passed as the LinearLayout argument rather than stored locally.
        super(androidxDatabindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (LinearLayout) bindings[0]
            , (AppCompatTextView) bindings[2]
            );
        // Clears the tag through the parent's layoutChannel field, since no root field exists
        // here.
        this.layoutChannel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit marks the pending state; there are no variables to track separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the lock that guards writes to the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all executeBindings does.
            mDirtyFlags = 0;
        }
    }
}
