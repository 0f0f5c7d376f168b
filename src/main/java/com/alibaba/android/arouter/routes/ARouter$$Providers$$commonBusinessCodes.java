/*
 * Adds three provider entries keyed by a fully qualified type name, so a lookup by type finds the
 * implementing class and its route. The path and service groups used here match the two groups the
 * commonBusinessCodes root registers.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.briretia.commonbiz.router.JsonServiceImpl;
import com.briretia.commonbiz.router.RouterCompat;
import com.briretia.paylater.moudle.paymentMethod.viewModel.PaymentManagementCenter;

import java.util.Map;

public class ARouter$$Providers$$commonBusinessCodes implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.briretia.paylater.moudle.paymentMethod.viewModel.PaymentManagementCenter", RouteMeta.build(RouteType.PROVIDER, PaymentManagementCenter.class, "/path/payment/management", "path", null, -1, -2147483648));
    // Keyed by the library's SerializationService interface name, so a lookup for that service
    // yields JsonServiceImpl at /service/json.
    providers.put("com.alibaba.android.arouter.facade.service.SerializationService", RouteMeta.build(RouteType.PROVIDER, JsonServiceImpl.class, "/service/json", "service", null, -1, -2147483648));
    providers.put("com.briretia.commonbiz.router.RouterCompat", RouteMeta.build(RouteType.PROVIDER, RouterCompat.class, "/service/router-compat", "service", null, -1, -2147483648));
  }
}
