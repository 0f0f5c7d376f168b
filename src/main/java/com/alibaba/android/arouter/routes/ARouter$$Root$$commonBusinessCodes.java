/*
 * Maps the group names path and service to their group classes; these names match the group fields
 * of the commonBusinessCodes provider entries.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$commonBusinessCodes implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("path", ARouter$$Group$$path.class);
    routes.put("service", ARouter$$Group$$service.class);
  }
}
