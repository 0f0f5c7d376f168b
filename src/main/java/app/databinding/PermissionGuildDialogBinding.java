/*
 * Holds the views of a permission guide dialog and inflates its layout,
 * R.layout.dialog_request_perm_guild. The protected constructor forwards the component, root and
 * observed-field count to ViewDataBinding and stores ten views in public final fields. The static
 * inflate methods go through ViewDataBinding.inflateInternal, which inflates the layout and
 * returns its binding cast to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briretia.commonbiz.R;

public abstract class PermissionGuildDialogBinding extends androidx.databinding.ViewDataBinding {
  public final FrameLayout fmBgIcon;

  public final FrameLayout fmBgIconFromRes;

  public final LinearLayout fmDesc;

  public final ImageView ivBgIcon;

  public final ImageView ivBgIconFromByte;

  public final ImageView ivIcon;

  public final TextView tvAllow;

  public final TextView tvCancel;

  public final TextView tvTitle;

  public final View viewTopBar;

  protected PermissionGuildDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fmBgIcon, FrameLayout fmBgIconFromRes, LinearLayout fmDesc, ImageView ivBgIcon,
      ImageView ivBgIconFromByte, ImageView ivIcon, TextView tvAllow, TextView tvCancel,
      TextView tvTitle, View viewTopBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fmBgIcon = fmBgIcon;
    this.fmBgIconFromRes = fmBgIconFromRes;
    this.fmDesc = fmDesc;
    this.ivBgIcon = ivBgIcon;
    this.ivBgIconFromByte = ivBgIconFromByte;
    this.ivIcon = ivIcon;
    this.tvAllow = tvAllow;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
    this.viewTopBar = viewTopBar;
  }

  /**
   * Delegates to the four-argument overload with a null component. root and attachToRoot mean what
   * they do for LayoutInflater, so with attachToRoot false the root only supplies layout
   * parameters.
   */
  public static PermissionGuildDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static PermissionGuildDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (PermissionGuildDialogBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.dialog_request_perm_guild, root, attachToRoot, component);
  }
}
