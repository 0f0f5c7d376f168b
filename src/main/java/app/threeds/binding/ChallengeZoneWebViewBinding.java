/*
 * Binds the web view of a challenge zone layout. The static inflate adds the layout directly into
 * a parent, and the static bind finds the ThreeDS2WebView by id and fails with the resource name
 * if it is absent.
 */
package app.threeds.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.stripe.android.stripe3ds2.R;
import com.stripe.android.stripe3ds2.views.ThreeDS2WebView;

public final class ChallengeZoneWebViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ThreeDS2WebView webView;

  private ChallengeZoneWebViewBinding(@NonNull View rootView, @NonNull ThreeDS2WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChallengeZoneWebViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.web_view;
      ThreeDS2WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is kept as a plain View, so any container type is accepted here.
      return new ChallengeZoneWebViewBinding(rootView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ChallengeZoneWebViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent is rejected before inflating, with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a parent attaches the layout's views to that parent, so the parent itself
    // becomes the root that bind searches and returns.
    inflater.inflate(R.layout.stripe_challenge_zone_web_view, parent);
    return ChallengeZoneWebViewBinding.bind(parent);
  }
}
