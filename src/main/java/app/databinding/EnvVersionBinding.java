/*
 * Binds the environment and version screen layout, which has no variables or expressions. The
 * constructor collects sixteen views: the root LinearLayoutCompat at slot 0 and fifteen views
 * found by id at slots 1 to 15. It passes the fifteen to ToolbarLayoutBinding in that superclass's
 * parameter order. The dirty flag only records whether the rebind requested at construction has
 * run, and onFieldChange ignores every event because no fields are observed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briretia.commonbiz.R;
import com.briretia.core.view.CustomizedToolbar;

public class EnvVersionBinding extends ToolbarLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;

    private final LinearLayoutCompat rootLayout;
    private long dirtyFlags = -1L;

    static {
        // Each id maps to a fixed slot of the array from mapBindings, and the constructor reads
        // the same slot numbers, so a slot changed here must be changed there too.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(R.id.off_list, 2);
        viewsWithIds.put(R.id.switch_update, 3);
        viewsWithIds.put(R.id.cl_env, 4);
        viewsWithIds.put(R.id.tv_choose_env, 5);
        viewsWithIds.put(R.id.iv_arrow, 6);
        viewsWithIds.put(R.id.tv_current_env, 7);
        viewsWithIds.put(R.id.cl_comm_version, 8);
        viewsWithIds.put(R.id.iv_comm_arrow2, 9);
        viewsWithIds.put(R.id.tv_comm_specific_version, 10);
        viewsWithIds.put(R.id.cl_version, 11);
        viewsWithIds.put(R.id.iv_arrow2, 12);
        viewsWithIds.put(R.id.tv_specific_version, 13);
        viewsWithIds.put(R.id.tv_download_prompt, 14);
        viewsWithIds.put(R.id.iv_clear, 15);
    }

    public EnvVersionBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 16, includes, viewsWithIds));
    }

    private EnvVersionBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order; for example, the
        // first argument is slot 8 (cl_comm_version) and the toolbar, slot 1, comes tenth.
        super(bindingComponent, view, 0
            , (ConstraintLayout) bindings[8]
            , (ConstraintLayout) bindings[4]
            , (ConstraintLayout) bindings[11]
            , (ImageView) bindings[6]
            , (ImageView) bindings[12]
            , (ImageView) bindings[15]
            , (ImageView) bindings[9]
            , (LinearLayout) bindings[2]
            , (SwitchCompat) bindings[3]
            , (CustomizedToolbar) bindings[1]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[10]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[14]
            , (AppCompatTextView) bindings[13]
            );
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        // Clears the binding tag on the root found at slot 0, then stores this binding on the view
        // and schedules the first pass.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound; clearing the flag makes hasPendingBindings return false.
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag this binding uses.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
