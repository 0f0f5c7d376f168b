/*
 * Binds the QR header layout. Its linear-layout root and three id-bearing views are mapped into
 * four slots, and slots 3, 2 and 1 go to QrHeaderBinding as the icon, subtitle and title. The root
 * is kept as mRootLayout, its tag is cleared and the binding is recorded on it. invalidateAll then
 * schedules a first rebind that only clears the dirty flag, as the layout binds no variables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briretia.commonbiz.R;

public class QrHeaderBindingImpl
extends QrHeaderBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    private final LinearLayout mRootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        // Title, subtitle and icon take slots 1, 2 and 3, while the superclass parameters run
        // icon, subtitle, title, hence the reversed indices in the constructor.
        sViewsWithIds.put(R.id.qr_header_title, 1);
        sViewsWithIds.put(R.id.qr_header_subtitle, 2);
        sViewsWithIds.put(R.id.qr_header_icon, 3);
    }

    public QrHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, QrHeaderBindingImpl.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private QrHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView)bindings[3], (TextView)bindings[2], (TextView)bindings[1]);
        this.mRootLayout = (LinearLayout)bindings[0];
        this.mRootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
