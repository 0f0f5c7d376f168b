/*
 * Stores final references to the views of a list screen: a RecyclerView, two buttons, three card
 * layouts, an icon, frame and linear containers, three text views and three dividers. A subclass
 * maps the inflated layout's views into the protected constructor. After that the fields are
 * read-only for as long as the binding lives.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractRecyclerBinding extends ViewDataBinding {

  @NonNull
  public final View topDivider;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final ConstraintLayout firstCardLayout;

  @NonNull
  public final ConstraintLayout secondCardLayout;

  @NonNull
  public final ConstraintLayout thirdCardLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  /**
   * Fifteen view parameters follow the three base-class arguments. Several share a type: three
   * ConstraintLayouts, three TextViews and three plain Views. A positional mix-up in a subclass is
   * therefore not caught at compile time.
   */
  protected AbstractRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View topDivider, Button primaryButton, Button secondaryButton, ConstraintLayout firstCardLayout,
      ConstraintLayout secondCardLayout, ConstraintLayout thirdCardLayout, ImageView iconImage,
      FrameLayout frameContainer, LinearLayout linearContainer, RecyclerView recyclerView,
      TextView firstText, TextView secondText, TextView thirdText, View firstDivider,
      View secondDivider) {
    // ViewDataBinding sizes its observer table from _localFieldCount; a subclass with no
    // observable variables passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.topDivider = topDivider;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.firstCardLayout = firstCardLayout;
    this.secondCardLayout = secondCardLayout;
    this.thirdCardLayout = thirdCardLayout;
    this.iconImage = iconImage;
    this.frameContainer = frameContainer;
    this.linearContainer = linearContainer;
    this.recyclerView = recyclerView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
  }
}
