/*
 * mapBindings collects the card layout's root and six views with ids into a seven-slot array, and
 * the private constructor passes them to WebViewCardBinding by index. There are no variables or
 * observed fields, so each rebind only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briretia.commonbiz.R;
import com.briretia.paylater.moudle.stylewebview.StyleWebView;

public class WebViewCardBindingImpl extends WebViewCardBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // view ids mapped to their index in the bindings array
  static {
    sViewsWithIds.put(R.id.caction, 1);
    // The view with id atome fills slot 2 and becomes the atomeText field.
    sViewsWithIds.put(R.id.atome, 2);
    sViewsWithIds.put(R.id.tag, 3);
    sViewsWithIds.put(R.id.title, 4);
    sViewsWithIds.put(R.id.web_view, 5);
    sViewsWithIds.put(R.id.btn_used, 6);
  }

  private long mDirtyFlags = -1L;

  private final LinearLayout rootLayout;

  public WebViewCardBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private WebViewCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed in the base constructor's parameter order, not slot order: 2, 6, 1, 3, 4,
    // 5.
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (TextView) bindings[6]
        , (ImageView) bindings[1]
        , (AppCompatImageView) bindings[3]
        , (TextView) bindings[4]
        , (StyleWebView) bindings[5]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // The root has no id entry, so mapBindings found it by tag, and that tag is cleared here.
    this.rootLayout.setTag(null);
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
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // This class never registers a field for observation, so no change can call for a rebind.
    return false;
  }
}
