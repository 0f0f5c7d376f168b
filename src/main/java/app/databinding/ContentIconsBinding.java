/*
 * Keeps final references to four icon views and, for each of four positions, a text view and a
 * title text view. A subclass that has already located the views sets them all once through the
 * protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

public abstract class ContentIconsBinding extends androidx.databinding.ViewDataBinding {

  @NonNull public final ImageView firstIcon;

  @NonNull public final ImageView fourthIcon;

  @NonNull public final ImageView secondIcon;

  @NonNull public final ImageView thirdIcon;

  @NonNull public final TextView tv1;

  @NonNull public final TextView tv1Title;

  @NonNull public final TextView tv2;

  @NonNull public final TextView tv2Title;

  @NonNull public final TextView tv3;

  @NonNull public final TextView tv3Title;

  @NonNull public final TextView tv4;

  @NonNull public final TextView tv4Title;

  /**
   * Parameters are positional and follow this list: the four icons first, in first, fourth,
   * second, third order, then each tv and title pair. Callers must match this sequence rather than
   * the numbering in the names.
   */
  protected ContentIconsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView firstIcon, ImageView fourthIcon, ImageView secondIcon, ImageView thirdIcon,
      TextView tv1, TextView tv1Title, TextView tv2, TextView tv2Title, TextView tv3,
      TextView tv3Title, TextView tv4, TextView tv4Title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstIcon = firstIcon;
    this.fourthIcon = fourthIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.tv1 = tv1;
    this.tv1Title = tv1Title;
    this.tv2 = tv2;
    this.tv2Title = tv2Title;
    this.tv3 = tv3;
    this.tv3Title = tv3Title;
    this.tv4 = tv4;
    this.tv4Title = tv4Title;
  }
}
