/*
 * Holds the confirm dialog's button, cancel text and title as public final fields. The constructor
 * sets them once, after ViewDataBinding is initialised with the given component, root and local
 * field count.
 */
package app.databinding;

public abstract class ConfirmDialogBindingBase extends androidx.databinding.ViewDataBinding {

  public final android.widget.Button btnConfirm;
  public final android.widget.TextView tvCancel;
  public final android.widget.TextView tvTitle;

  protected ConfirmDialogBindingBase(Object _bindingComponent, android.view.View _root, int _localFieldCount
    , android.widget.Button btnConfirm, android.widget.TextView tvCancel, android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
  }

}
