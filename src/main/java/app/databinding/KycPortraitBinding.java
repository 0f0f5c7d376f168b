/*
 * Holds final references to the views of a KYC portrait screen: a toolbar, a portrait image, three
 * title and value text pairs (number, dob, gender), prompt and container layouts, a bottom line
 * and a next text button. The protected constructor stores the views a subclass passes in, after
 * forwarding the component, root and observed-field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.briretia.core.view.KYCToolBar;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class KycPortraitBinding extends androidx.databinding.ViewDataBinding {

  @NonNull public final LinearLayout container;

  @NonNull public final AppCompatTextView next;

  @NonNull public final ShapeableImageView ivPortrait;

  @NonNull public final LinearLayout llPrompt;

  @NonNull public final KYCToolBar toolBar;

  @NonNull public final TextView tvDob;

  @NonNull public final TextView tvDobTitle;

  @NonNull public final TextView tvGender;

  @NonNull public final TextView tvGenderTitle;

  @NonNull public final TextView tvNumber;

  @NonNull public final TextView tvNumberTitle;

  @NonNull public final View vBottomLine;

  /**
   * Parameters are positional and ordered differently from the fields: ivPortrait and llPrompt
   * come before next. KycPortraitBindingImpl must pass views in exactly this order.
   */
  protected KycPortraitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, ShapeableImageView ivPortrait, LinearLayout llPrompt,
      AppCompatTextView next, KYCToolBar toolBar, TextView tvDob, TextView tvDobTitle,
      TextView tvGender, TextView tvGenderTitle, TextView tvNumber, TextView tvNumberTitle,
      View vBottomLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivPortrait = ivPortrait;
    this.llPrompt = llPrompt;
    this.next = next;
    this.toolBar = toolBar;
    this.tvDob = tvDob;
    this.tvDobTitle = tvDobTitle;
    this.tvGender = tvGender;
    this.tvGenderTitle = tvGenderTitle;
    this.tvNumber = tvNumber;
    this.tvNumberTitle = tvNumberTitle;
    this.vBottomLine = vBottomLine;
  }
}
