/*
 * Gives typed access to the bottom tip's icon and text under a LinearLayout root. bind looks up
 * each child by id and builds the binding only if both are found. Otherwise it throws, naming the
 * first missing id.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briretia.biometrics.R;

/**
 * Binding for the liveness bottom tip: an icon and a text in a LinearLayout.
 */
public final class LayoutLivenessBottomTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTipIcon;

  @NonNull
  public final TextView tvTip;

  private LayoutLivenessBottomTipBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTipIcon,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivTipIcon = ivTipIcon;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLivenessBottomTipBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id on the view that was not found.
    missingId: {
      id = R.id.iv_tip_icon;
      // Searches only among rootView's children, so rootView is not tested against this id.
      ImageView ivTipIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTipIcon == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the view passed in is not a LinearLayout.
      return new LayoutLivenessBottomTipBinding((LinearLayout) rootView, ivTipIcon, tvTip);
    }
    // Turns the numeric id into its resource name, so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
