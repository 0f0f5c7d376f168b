/*
 * Registers two providers in group service: the JSON service under /service/json and RouterCompat
 * under /service/router-compat. Each key equals its stored path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.briretia.commonbiz.router.JsonServiceImpl;
import com.briretia.commonbiz.router.RouterCompat;

import java.util.Map;

public class ARouter$$Group$$service implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/service/json", RouteMeta.build(RouteType.PROVIDER, JsonServiceImpl.class, "/service/json", "service", null, -1, -2147483648));
    atlas.put("/service/router-compat", RouteMeta.build(RouteType.PROVIDER, RouterCompat.class, "/service/router-compat", "service", null, -1, -2147483648));
  }
}
