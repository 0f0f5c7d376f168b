/*
 * Gives typed access to a grid of text: a top divider, three icons, a LinearLayout container and
 * eleven TextViews named first to eleventh. The fields are final and are filled once by the
 * protected constructor from views a subclass has found in the inflated layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractTextGridBinding extends ViewDataBinding {

  @NonNull
  public final View topDivider;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final ImageView thirdIcon;

  /**
   * The icons and texts are held in their own fields, so callers reach each cell directly instead
   * of walking this container's children.
   */
  @NonNull
  public final LinearLayout gridLayout;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final TextView sixthText;

  @NonNull
  public final TextView seventhText;

  @NonNull
  public final TextView eighthText;

  @NonNull
  public final TextView ninthText;

  @NonNull
  public final TextView tenthText;

  @NonNull
  public final TextView eleventhText;

  /**
   * The eleven TextView parameters have the same type and are positional. The nth text argument is
   * stored in the nth text field, so a subclass must pass the cells in that order.
   */
  protected AbstractTextGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View topDivider, ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon,
      LinearLayout gridLayout, TextView firstText, TextView secondText, TextView thirdText,
      TextView fourthText, TextView fifthText, TextView sixthText, TextView seventhText,
      TextView eighthText, TextView ninthText, TextView tenthText, TextView eleventhText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topDivider = topDivider;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.gridLayout = gridLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.seventhText = seventhText;
    this.eighthText = eighthText;
    this.ninthText = ninthText;
    this.tenthText = tenthText;
    this.eleventhText = eleventhText;
  }
}
