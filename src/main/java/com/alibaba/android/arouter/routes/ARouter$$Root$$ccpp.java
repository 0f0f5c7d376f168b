/*
 * Maps the group name path_payment_ccpp to its group class; it stores the class rather than an
 * instance.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$ccpp implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("path_payment_ccpp", ARouter$$Group$$path_payment_ccpp.class);
  }
}
