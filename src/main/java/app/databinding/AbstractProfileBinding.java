/*
 * Holds final references to the views of a profile layout: two ConstraintLayouts, avatar, badge,
 * arrow and icon images, a Space, and title, subtitle and three plain text views. No logic runs
 * here. A subclass finds the views in the inflated layout and passes them, in parameter-list
 * order, to the protected constructor, which only stores them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractProfileBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final AppCompatImageView arrowImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final Space spacer;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  /**
   * Views are matched by position, so two swapped arguments of the same type, such as firstText
   * and secondText, still compile but end up in the wrong fields.
   */
  protected AbstractProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ConstraintLayout contentLayout, ImageView avatarImage,
      ImageView badgeImage, AppCompatImageView arrowImage, ImageView iconImage, Space spacer,
      AppCompatTextView titleText, AppCompatTextView subtitleText, TextView firstText,
      TextView secondText, TextView thirdText) {
    // Java requires the base-class setup to run first; the view fields are assigned afterwards and
    // never change.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.arrowImage = arrowImage;
    this.iconImage = iconImage;
    this.spacer = spacer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }
}
