/*
 * Maps fragment_verify into ten slots, the root at 0 and the nine views below by id, and passes
 * the views to FragmentVerifyBinding. Two dirty bits exist: 0x1 for a new verify view model and
 * 0x2 for invalidateAll. executeBindings has no expressions to run and just clears both.
 * hasPendingBindings is therefore true after either change until the next executeBindings.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briretia.commonbiz.R;
import com.briretia.core.view.CustomizedToolbar;
import com.briretia.paylater.moudle.login.ui.viewmodel.VerifyViewModel;
import com.briretia.paylater.widget.OTPChannelLayout;
import com.briretia.paylater.widget.PasswordView;

import app.BR;

/**
 * Binds fragment_verify: the verifyViewModel variable (no expressions read it) and the views the
 * OTP verify fragment reads.
 */
public class FragmentVerifyBindingImpl extends FragmentVerifyBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_bar, 1);
    sViewsWithIds.put(R.id.btn_close, 2);
    sViewsWithIds.put(R.id.tv_title, 3);
    sViewsWithIds.put(R.id.tv_subtitle, 4);
    sViewsWithIds.put(R.id.tv_phone_number, 5);
    sViewsWithIds.put(R.id.verify_code_input_layout, 6);
    sViewsWithIds.put(R.id.verify_code_resend, 7);
    sViewsWithIds.put(R.id.tv_not_received, 8);
    sViewsWithIds.put(R.id.otpChannelLayout, 9);
  }

  private long mDirtyFlags = -1L;

  public FragmentVerifyBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private FragmentVerifyBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The root at slot 0 is not kept as a field. Only its tag is cleared once the views are handed
    // over.
    super(bindingComponent, root, 0, (ImageView) bindings[2], (OTPChannelLayout) bindings[9],
        (CustomizedToolbar) bindings[1], (TextView) bindings[8], (TextView) bindings[5],
        (TextView) bindings[4], (TextView) bindings[3], (PasswordView) bindings[6],
        (TextView) bindings[7]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigned, so any 0x1 bit set earlier is dropped. Nothing reads the bits apart from the
      // nonzero check.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for any other id. A value that is not a VerifyViewModel throws
    // ClassCastException.
    if (BR.verifyViewModel == variableId) {
      setVerifyViewModel((VerifyViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setVerifyViewModel(@Nullable VerifyViewModel verifyViewModel) {
    this.mVerifyViewModel = verifyViewModel;
    synchronized (this) {
      // Only marks 0x1. Unlike invalidateAll, it schedules no rebind, so the flag stays set until
      // some other rebind runs executeBindings.
      mDirtyFlags |= 0x1L;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
