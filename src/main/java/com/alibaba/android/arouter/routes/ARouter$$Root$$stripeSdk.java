/*
 * Maps the group name path_payment_stripe to the group class holding the StripeImpl route, whose
 * group field carries the same name.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$stripeSdk implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("path_payment_stripe", ARouter$$Group$$path_payment_stripe.class);
  }
}
