/*
 * Adds the single "app" group route to the caller's map, so the key
 * /app/personalInformationEditActivity resolves to PersonalInfoActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.briretia.paylater.moudle.kyc.personalinfo.ui.PersonalInfoActivity;

import java.util.Map;

public class ARouter$$Group$$app implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The same activity is also reachable under /path/PersonalInfoActivity in the "path" group.
    atlas.put("/app/personalInformationEditActivity", RouteMeta.build(RouteType.ACTIVITY, PersonalInfoActivity.class, "/app/personalinformationeditactivity", "app", null, -1, Integer.MIN_VALUE));
  }
}
