package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.briretia.core.view.KYCToolBar;

/**
 * Views of the older liveness page (activity_liveness_new1): the toolbar, the guide and the
 * liveness content, the KYC tip with its dash line, the cover over the camera and the container a
 * landing page goes in.
 */
public abstract class KycLivenessBinding extends ViewDataBinding {
  public final View coverLayout;

  public final View dashLine;

  public final FrameLayout fragmentContainer;

  public final LivenessContentBinding includeLivenessContent;

  public final LivenessGuideBinding includeLivenessGuide;

  public final LayoutLivenessBottomTipBinding layoutKycTip;

  public final KYCToolBar toolBar;

  public final ImageView topLogo;

  protected KycLivenessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View coverLayout, View dashLine, FrameLayout fragmentContainer,
      LivenessContentBinding includeLivenessContent, LivenessGuideBinding includeLivenessGuide,
      LayoutLivenessBottomTipBinding layoutKycTip, KYCToolBar toolBar, ImageView topLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverLayout = coverLayout;
    this.dashLine = dashLine;
    this.fragmentContainer = fragmentContainer;
    this.includeLivenessContent = includeLivenessContent;
    this.includeLivenessGuide = includeLivenessGuide;
    this.layoutKycTip = layoutKycTip;
    this.toolBar = toolBar;
    this.topLogo = topLogo;
  }
}
