/*
 * Registers the Stripe payment SDK's provider in group Sdk_Stripe, which ARouter$$Root$$stript
 * maps to this class; lookups use the key /Sdk_Stripe/payment-sdk/stript.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.briretia.sdk.stript.StriptImpl;

import java.util.Map;

public class ARouter$$Group$$Sdk_Stripe implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/Sdk_Stripe/payment-sdk/stript", RouteMeta.build(RouteType.PROVIDER, StriptImpl.class, "/sdk_stripe/payment-sdk/stript", "sdk_stripe", null, -1, -2147483648));
  }
}
