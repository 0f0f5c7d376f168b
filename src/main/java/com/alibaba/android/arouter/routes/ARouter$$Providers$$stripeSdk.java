/*
 * Registers StripeImpl as the provider for the PaymentChannelDelegate type name, with the same
 * path and group as the path_payment_stripe group entry, so a lookup by type or by path reaches
 * one class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.briretia.sdk.stripe.StripeImpl;

import java.util.Map;

public class ARouter$$Providers$$stripeSdk implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.briretia.payment.channel.module.PaymentChannelDelegate", RouteMeta.build(RouteType.PROVIDER, StripeImpl.class, "/path_payment_stripe/sdk/stripe", "path_payment_stripe", null, -1, -2147483648));
  }
}
