/*
 * Gives typed access to the guide's start-verify text under a LinearLayout root. With one child to
 * find, bind checks it directly instead of using a labeled block.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briretia.biometrics.R;

/**
 * Binding for the liveness guide (layout_liveness_guide): the start-verify button.
 */
public final class LivenessGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvStartVerify;

  private LivenessGuideBinding(@NonNull LinearLayout rootView, @NonNull TextView tvStartVerify) {
    this.rootView = rootView;
    this.tvStartVerify = tvStartVerify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivenessGuideBinding bind(@NonNull View rootView) {
    int id = R.id.tv_start_verify;
    // Looks among rootView's children for tv_start_verify.
    TextView tvStartVerify = ViewBindings.findChildViewById(rootView, id);
    if (tvStartVerify == null) {
      // Names the missing view by its resource name in the exception.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root cast throws ClassCastException if the view is not a LinearLayout.
    return new LivenessGuideBinding((LinearLayout) rootView, tvStartVerify);
  }
}
