/*
 * Exposes the five views of the biometric prompt as public final fields, set once from the
 * constructor arguments. Callers can reach them directly once the binding is built; the root view
 * is not among them and stays private in BiometricPromptBinding.
 */
package app.databinding;

public abstract class BiometricPromptBindingBase extends androidx.databinding.ViewDataBinding {

  public final androidx.appcompat.widget.AppCompatButton btnConfirm;
  public final androidx.appcompat.widget.AppCompatImageView ivBiometics;
  public final androidx.appcompat.widget.AppCompatImageButton ivClose;
  public final androidx.appcompat.widget.AppCompatTextView tvPrompt;
  public final androidx.appcompat.widget.AppCompatTextView tvTitle;

  protected BiometricPromptBindingBase(Object _bindingComponent, android.view.View _root, int _localFieldCount
    , androidx.appcompat.widget.AppCompatButton btnConfirm, androidx.appcompat.widget.AppCompatImageView ivBiometics, androidx.appcompat.widget.AppCompatImageButton ivClose,
    androidx.appcompat.widget.AppCompatTextView tvPrompt, androidx.appcompat.widget.AppCompatTextView tvTitle) {
    // The subclass passes 0 as _localFieldCount, so ViewDataBinding sets aside no listener slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.ivBiometics = ivBiometics;
    this.ivClose = ivClose;
    this.tvPrompt = tvPrompt;
    this.tvTitle = tvTitle;
  }

}
