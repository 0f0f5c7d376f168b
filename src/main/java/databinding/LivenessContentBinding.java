/*
 * Gives typed access to the liveness content views under a ConstraintLayout root. bind looks up
 * seven children in a fixed order and stops at the first one it cannot find, reporting that id in
 * a NullPointerException. When all seven are found, it casts the root and passes the views to the
 * private constructor, which only stores them. Every field is final and non-null once bind
 * returns.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briretia.biometrics.R;
import com.briretia.liveness.LivenessMaskView;

/**
 * Binding for the liveness content (layout_liveness_content): the camera container, the status
 * ring, the success and best images, and the texts.
 */
public final class LivenessContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flLivenessContainer;

  /**
   * A LivenessMaskView, a project view type, bound by id status_view.
   */
  @NonNull
  public final LivenessMaskView statusView;

  @NonNull
  public final ImageView ivBestImage;

  @NonNull
  public final ImageView ivSuccess;

  @NonNull
  public final TextView tvDetectMsg;

  @NonNull
  public final TextView tvBottomTip;

  @NonNull
  public final TextView tvTryAgain;

  private LivenessContentBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flLivenessContainer,
      @NonNull LivenessMaskView statusView, @NonNull ImageView ivBestImage, @NonNull ImageView ivSuccess,
      @NonNull TextView tvDetectMsg, @NonNull TextView tvBottomTip, @NonNull TextView tvTryAgain) {
    this.rootView = rootView;
    this.flLivenessContainer = flLivenessContainer;
    this.statusView = statusView;
    this.ivBestImage = ivBestImage;
    this.ivSuccess = ivSuccess;
    this.tvDetectMsg = tvDetectMsg;
    this.tvBottomTip = tvBottomTip;
    this.tvTryAgain = tvTryAgain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivenessContentBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break carries the missing id out of the
    // block.
    missingId: {
      id = R.id.fl_liveness_container;
      // Searches rootView's children only, not rootView itself.
      FrameLayout flLivenessContainer = ViewBindings.findChildViewById(rootView, id);
      if (flLivenessContainer == null) {
        break missingId;
      }
      id = R.id.status_view;
      LivenessMaskView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }
      id = R.id.iv_best_image;
      ImageView ivBestImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBestImage == null) {
        break missingId;
      }
      id = R.id.iv_success;
      ImageView ivSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccess == null) {
        break missingId;
      }
      id = R.id.tv_detect_msg;
      TextView tvDetectMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvDetectMsg == null) {
        break missingId;
      }
      id = R.id.tv_bottom_tip;
      TextView tvBottomTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTip == null) {
        break missingId;
      }
      id = R.id.tv_try_again;
      TextView tvTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvTryAgain == null) {
        break missingId;
      }
      // Fails with ClassCastException if the view passed in is not a ConstraintLayout.
      return new LivenessContentBinding((ConstraintLayout) rootView, flLivenessContainer, statusView, ivBestImage,
          ivSuccess, tvDetectMsg, tvBottomTip, tvTryAgain);
    }
    // Only the first missing id is reported; later ones are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the resource name found for that id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
