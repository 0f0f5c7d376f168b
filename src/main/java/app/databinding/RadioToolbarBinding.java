/*
 * Abstract binding that exposes a toolbar and a radio group with two radio buttons. A subclass
 * constructor sets all four once, after the usual component, root and observable field count.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.briretia.core.view.CustomizedToolbar;

public abstract class RadioToolbarBinding extends androidx.databinding.ViewDataBinding {
  @SuppressWarnings("unused")

  public final RadioButton firstRadio;

  public final RadioButton secondRadio;

  /**
   * The group containing both buttons, exposed separately so callers can read its checked state
   * directly.
   */
  public final RadioGroup radioGroup;

  public final CustomizedToolbar toolbar;
  /**
   * The subclass must pass the buttons in this order; the types give no check against swapping
   * first and second.
   */
  protected RadioToolbarBinding(Object bindingComponent, View root, int localFieldCount,
      RadioButton firstRadio, RadioButton secondRadio, RadioGroup radioGroup,
      CustomizedToolbar toolbar) {
    super(bindingComponent, root, localFieldCount);
    this.firstRadio = firstRadio;
    this.secondRadio = secondRadio;
    this.radioGroup = radioGroup;
    this.toolbar = toolbar;
  }

  
}
