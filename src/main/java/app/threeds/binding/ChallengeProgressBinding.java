/*
 * Holds typed references to a brand logo and a circular progress indicator inside a LinearLayout
 * root. The static bind looks up each required child by id and fails with the missing resource
 * name if either child is absent.
 */
package app.threeds.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.stripe.android.stripe3ds2.R;

public final class ChallengeProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView brandLogo;

  @NonNull
  public final CircularProgressIndicator progressBar;

  private ChallengeProgressBinding(@NonNull LinearLayout rootView, @NonNull ImageView brandLogo,
      @NonNull CircularProgressIndicator progressBar) {
    this.rootView = rootView;
    this.brandLogo = brandLogo;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChallengeProgressBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sets id before each lookup, so breaking out leaves id naming the first
    // view that was not found.
    missingId: {
      id = R.id.brand_logo;
      ImageView brandLogo = ViewBindings.findChildViewById(rootView, id);
      if (brandLogo == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout; any other root type fails this cast with
      // ClassCastException.
      return new ChallengeProgressBinding((LinearLayout) rootView, brandLogo, progressBar);
    }
    // getResourceName turns the failing integer id into its full resource name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
