/*
 * Holds direct references to the five views of one layout: a text button, an image button, two
 * image views and a title text view, so callers reach them without looking views up by id.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonBarBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageView iconLeft;

  @NonNull
  public final ImageView iconRight;

  @NonNull
  public final TextView titleTextView;

  protected ButtonBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull Button actionButton, @NonNull ImageButton closeButton, @NonNull ImageView iconLeft,
      @NonNull ImageView iconRight, @NonNull TextView titleTextView) {
    // The superclass is set up first; _localFieldCount sets how many observable fields it keeps
    // listener slots for, before each view reference is stored unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.closeButton = closeButton;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.titleTextView = titleTextView;
  }
}
