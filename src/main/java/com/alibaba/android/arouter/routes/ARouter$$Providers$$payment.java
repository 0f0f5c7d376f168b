/*
 * Lists the payment library's init provider under its fully qualified class name, so ARouter can
 * find it by type; its path is the key used in ARouter$$Group$$payment.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.briretia.payment.PaymentLibraryInitService;

import java.util.Map;

public class ARouter$$Providers$$payment implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.briretia.payment.PaymentLibraryInitService", RouteMeta.build(RouteType.PROVIDER, PaymentLibraryInitService.class, "/payment/PaymentLibraryInitService", "payment", null, -1, -2147483648));
  }
}
