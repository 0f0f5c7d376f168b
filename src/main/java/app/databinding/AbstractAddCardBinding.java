/*
 * Declares the add-card layout's views as final fields on a data binding base: two buttons, a
 * toolbar, an image and two text views. AddCardBinding finds the views in the inflated layout and
 * passes them once to the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.briretia.core.view.CustomizedToolbar;

public abstract class AbstractAddCardBinding extends ViewDataBinding {

  @NonNull
  public final Button btnAddCard;

  @NonNull
  public final Button btnHaveNotCard;

  @NonNull
  public final CustomizedToolbar toolbar;

  @NonNull
  public final ImageView pictureImage;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView hintText;

  /**
   * Takes views the subclass has already found and only stores them; nothing here inflates or
   * null-checks, so each view must arrive in its own parameter position.
   */
  protected AbstractAddCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAddCard, Button btnHaveNotCard, CustomizedToolbar toolbar, ImageView pictureImage,
      TextView contentText, TextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddCard = btnAddCard;
    this.btnHaveNotCard = btnHaveNotCard;
    this.toolbar = toolbar;
    this.pictureImage = pictureImage;
    this.contentText = contentText;
    this.hintText = hintText;
  }
}
