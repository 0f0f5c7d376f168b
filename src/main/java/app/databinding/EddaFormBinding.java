/*
 * Abstract holder for the four views of a form layout: a SwitchCompat, an EditText, a LinearLayout
 * container and a TextView, each assigned once by the constructor and exposed as a public final
 * field for callers to use directly.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

public abstract class EddaFormBinding extends ViewDataBinding {
  public final SwitchCompat eddaSwitch;

  public final EditText etEdda;

  public final LinearLayout itemContainer;

  public final TextView tvDdda;

  protected EddaFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat eddaSwitch, EditText etEdda, LinearLayout itemContainer, TextView tvDdda) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eddaSwitch = eddaSwitch;
    this.etEdda = etEdda;
    this.itemContainer = itemContainer;
    this.tvDdda = tvDdda;
  }
}
