/*
 * Holds the views of one form layout: two ValidatedInputView inputs, a CustomizedToolbar, four
 * text views and a ListItemBinding for a nested part. All are stored once by the protected
 * constructor after ViewDataBinding is set up.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.briretia.core.view.CustomizedToolbar;
import com.briretia.paylater.widget.ValidatedInputView;

public abstract class ValidatedFormBinding extends ViewDataBinding {
  @NonNull
  public final ValidatedInputView inputGroup;

  @NonNull
  public final ValidatedInputView inputGroup2;

  /**
   * Typed as ListItemBinding rather than a View, so the views of that part are reached through
   * this object.
   */
  @NonNull
  public final ListItemBinding itemGroup;

  @NonNull
  public final CustomizedToolbar toolbarContainer;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtSubTitle;

  @NonNull
  public final TextView txtForget;

  @NonNull
  public final TextView txtHint;

  protected ValidatedFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                @NonNull ValidatedInputView inputGroup, @NonNull ValidatedInputView inputGroup2,
                                @NonNull ListItemBinding itemGroup, @NonNull CustomizedToolbar toolbarContainer,
                                @NonNull TextView txtTitle, @NonNull TextView txtSubTitle, @NonNull TextView txtForget,
                                @NonNull TextView txtHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputGroup = inputGroup;
    this.inputGroup2 = inputGroup2;
    this.itemGroup = itemGroup;
    this.toolbarContainer = toolbarContainer;
    this.txtTitle = txtTitle;
    this.txtSubTitle = txtSubTitle;
    this.txtForget = txtForget;
    this.txtHint = txtHint;
  }
}
