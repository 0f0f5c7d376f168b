/*
 * Binds an information zone with two expandable sections, "expand" and "why", each made of an
 * arrow image, a container, a label and a text view. inflate creates the layout and optionally
 * attaches it to a parent. bind then resolves all eight children by id in a fixed order, and the
 * first one missing aborts with its resource name.
 */
package app.threeds.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.stripe.android.stripe3ds2.R;
import com.stripe.android.stripe3ds2.views.ThreeDS2TextView;

public final class InformationZoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView expandArrow;

  /**
   * Each section's container holds its arrow and label; the matching text view is bound separately
   * so it can be shown or hidden.
   */
  @NonNull
  public final LinearLayout expandContainer;

  @NonNull
  public final ThreeDS2TextView expandLabel;

  @NonNull
  public final ThreeDS2TextView expandText;

  @NonNull
  public final AppCompatImageView whyArrow;

  @NonNull
  public final LinearLayout whyContainer;

  @NonNull
  public final ThreeDS2TextView whyLabel;

  @NonNull
  public final ThreeDS2TextView whyText;

  private InformationZoneBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView expandArrow, @NonNull LinearLayout expandContainer,
      @NonNull ThreeDS2TextView expandLabel, @NonNull ThreeDS2TextView expandText,
      @NonNull AppCompatImageView whyArrow, @NonNull LinearLayout whyContainer,
      @NonNull ThreeDS2TextView whyLabel, @NonNull ThreeDS2TextView whyText) {
    this.rootView = rootView;
    this.expandArrow = expandArrow;
    this.expandContainer = expandContainer;
    this.expandLabel = expandLabel;
    this.expandText = expandText;
    this.whyArrow = whyArrow;
    this.whyContainer = whyContainer;
    this.whyLabel = whyLabel;
    this.whyText = whyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InformationZoneBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still uses the parent to build layout params. Attaching
    // is then done by hand only when attachToParent is true, so the returned root may be left
    // unattached.
    View root = inflater.inflate(R.layout.stripe_information_zone_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the inflated root rather than on the parent, unlike the merge-style inflate in
    // the web-view binding.
    return bind(root);
  }

  @NonNull
  public static InformationZoneBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order of the fields: the expand views first, then the why views. If
    // only why_label is missing, the six earlier lookups succeed and the exception names
    // why_label.
    missingId: {
      id = R.id.expand_arrow;
      AppCompatImageView expandArrow = ViewBindings.findChildViewById(rootView, id);
      if (expandArrow == null) {
        break missingId;
      }

      id = R.id.expand_container;
      LinearLayout expandContainer = ViewBindings.findChildViewById(rootView, id);
      if (expandContainer == null) {
        break missingId;
      }

      id = R.id.expand_label;
      ThreeDS2TextView expandLabel = ViewBindings.findChildViewById(rootView, id);
      if (expandLabel == null) {
        break missingId;
      }

      id = R.id.expand_text;
      ThreeDS2TextView expandText = ViewBindings.findChildViewById(rootView, id);
      if (expandText == null) {
        break missingId;
      }

      id = R.id.why_arrow;
      AppCompatImageView whyArrow = ViewBindings.findChildViewById(rootView, id);
      if (whyArrow == null) {
        break missingId;
      }

      id = R.id.why_container;
      LinearLayout whyContainer = ViewBindings.findChildViewById(rootView, id);
      if (whyContainer == null) {
        break missingId;
      }

      id = R.id.why_label;
      ThreeDS2TextView whyLabel = ViewBindings.findChildViewById(rootView, id);
      if (whyLabel == null) {
        break missingId;
      }

      id = R.id.why_text;
      ThreeDS2TextView whyText = ViewBindings.findChildViewById(rootView, id);
      if (whyText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException after all
      // eight children were found.
      return new InformationZoneBinding((LinearLayout) rootView, expandArrow, expandContainer,
          expandLabel, expandText, whyArrow, whyContainer, whyLabel, whyText);
    }
    // Only the first missing id is reported, even if later children are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
