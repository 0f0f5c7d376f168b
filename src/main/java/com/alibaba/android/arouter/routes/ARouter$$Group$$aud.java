/*
 * Adds one activity route, AuditingActivity under /aud/AuditingActivity, to group aud, which
 * ARouter$$Root$$app maps to this class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.briretia.paylater.moudle.auditing.AuditingActivity;

import java.util.Map;

public class ARouter$$Group$$aud implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/aud/AuditingActivity", RouteMeta.build(RouteType.ACTIVITY, AuditingActivity.class, "/aud/auditingactivity", "aud", null, -1, -2147483648));
  }
}
