/*
 * Abstract holder for a password entry panel: a PasswordView, an AACKeyboardView, two labels, two
 * action texts, two dividers and two ConstraintLayouts. It only stores what a subclass passes in.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.briretia.core.view.keyboard.AACKeyboardView;
import com.briretia.paylater.widget.PasswordView;

public abstract class PasswordKeyboardBaseBinding extends ViewDataBinding {
  public final View dividerBottom;

  public final View dividerView;

  public final ConstraintLayout container;

  public final AACKeyboardView keyboardView;

  public final PasswordView passwordView;

  public final AppCompatTextView tvAction1;

  public final AppCompatTextView tvAction2;

  public final TextView tvLabel1;

  public final TextView tvLabel2;

  public final ConstraintLayout rootLayout;

  /**
   * The first ConstraintLayout parameter, named container, is stored as rootLayout, and the
   * second, container1, as the container field. The other parameters arrive in a different order
   * from the fields, but each one goes to its same-named field.
   */
  protected PasswordKeyboardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, ConstraintLayout container1, AACKeyboardView keyboardView,
      PasswordView passwordView, TextView tvLabel1, TextView tvLabel2, View dividerView,
      AppCompatTextView tvAction1, AppCompatTextView tvAction2, View dividerBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = container;
    this.dividerBottom = dividerBottom;
    this.dividerView = dividerView;
    this.container = container1;
    this.keyboardView = keyboardView;
    this.passwordView = passwordView;
    this.tvAction1 = tvAction1;
    this.tvAction2 = tvAction2;
    this.tvLabel1 = tvLabel1;
    this.tvLabel2 = tvLabel2;
  }
}
