/*
 * Holds the views of an action row: an included layout kept as its binding, a LinearLayout
 * container, a label, a leading icon and an action text. The protected constructor forwards the
 * component, root and observed-field count to ViewDataBinding and stores the five references in
 * public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

public abstract class RowActionBinding extends androidx.databinding.ViewDataBinding {
  public final AtomePlusBindingBase includedContent;

  public final LinearLayout container;

  public final TextView labelText;

  public final ImageView leadingIcon;

  public final AppCompatTextView actionText;

  protected RowActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AtomePlusBindingBase includedContent, LinearLayout container, TextView labelText,
      ImageView leadingIcon, AppCompatTextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includedContent = includedContent;
    this.container = container;
    this.labelText = labelText;
    this.leadingIcon = leadingIcon;
    this.actionText = actionText;
  }
}
