/*
 * Adds the one "path_payment_ccpp" group route to the caller's map, registering CCPPImpl as a
 * provider rather than an activity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.briretia.sdk.ccpp.CCPPImpl;

import java.util.Map;

public class ARouter$$Group$$path_payment_ccpp implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Its group argument equals the key's first segment, path_payment_ccpp, which keeps it apart
    // from the "path" group's entries.
    atlas.put("/path_payment_ccpp/sdk/ccpp", RouteMeta.build(RouteType.PROVIDER, CCPPImpl.class, "/path_payment_ccpp/sdk/ccpp", "path_payment_ccpp", null, -1, Integer.MIN_VALUE));
  }
}
