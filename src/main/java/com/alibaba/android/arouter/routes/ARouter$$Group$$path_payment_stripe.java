/*
 * Registers one provider route that maps /path_payment_stripe/sdk/stripe to StripeImpl in group
 * path_payment_stripe, which the stripeSdk root points at this class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.briretia.sdk.stripe.StripeImpl;

import java.util.Map;

public class ARouter$$Group$$path_payment_stripe implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Unlike the paymentV1 entries, the key and the stored path here are the same string.
    atlas.put("/path_payment_stripe/sdk/stripe", RouteMeta.build(RouteType.PROVIDER, StripeImpl.class, "/path_payment_stripe/sdk/stripe", "path_payment_stripe", null, -1, -2147483648));
  }
}
