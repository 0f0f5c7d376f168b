/*
 * Fills the caller's route map with the four activity routes of the "liveness" group, each key
 * leading to a RouteMeta with its target class, lowercase path and group name.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.briretia.biometrics.challenge.ChallengeLivenessActivity;
import com.briretia.biometrics.kyc.KYCLivenessActivity;
import com.briretia.liveness.ivs.IvsLivenessActivity;
import com.briretia.liveness.kyc.KycLivenessActivity;

import java.util.Map;

public class ARouter$$Group$$liveness implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/liveness/ChallengeLivenessActivity", RouteMeta.build(RouteType.ACTIVITY, ChallengeLivenessActivity.class, "/liveness/challengelivenessactivity", "liveness", null, -1, Integer.MIN_VALUE));
    // The key does not match its target: /liveness/FaceRecognitionActivity opens
    // IvsLivenessActivity.
    atlas.put("/liveness/FaceRecognitionActivity", RouteMeta.build(RouteType.ACTIVITY, IvsLivenessActivity.class, "/liveness/facerecognitionactivity", "liveness", null, -1, Integer.MIN_VALUE));
    // This key and the next differ only in case, so the map keeps both and they open classes from
    // different packages, though both RouteMeta objects carry the identical lowercase path.
    atlas.put("/liveness/KYCLivenessActivity", RouteMeta.build(RouteType.ACTIVITY, KYCLivenessActivity.class, "/liveness/kyclivenessactivity", "liveness", null, -1, Integer.MIN_VALUE));
    atlas.put("/liveness/KycLivenessActivity", RouteMeta.build(RouteType.ACTIVITY, KycLivenessActivity.class, "/liveness/kyclivenessactivity", "liveness", null, -1, Integer.MIN_VALUE));
  }
}
