/*
 * Exposes the views of a layout with four icons in a ConstraintLayout plus a title and a label
 * text, each assigned once from the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class IconGridBinding extends ViewDataBinding {
  @NonNull public final ImageView icon1;

  @NonNull public final ImageView icon2;

  @NonNull public final ImageView icon3;

  @NonNull public final ImageView icon4;

  @NonNull public final ConstraintLayout iconsLayout;

  @NonNull public final TextView label;

  @NonNull public final TextView title;

  /**
   * The four ImageViews share a type, and so do the two TextViews, so callers must keep the order
   * icon1 to icon4, then subtitles, then title. label is filled from the subtitles argument.
   */
  protected IconGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon1, ImageView icon2, ImageView icon3, ImageView icon4,
      ConstraintLayout iconsLayout, TextView subtitles, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.iconsLayout = iconsLayout;
    this.label = subtitles;
    this.title = title;
  }
}
