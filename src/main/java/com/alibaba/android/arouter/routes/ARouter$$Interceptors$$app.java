/*
 * Registers PaymentInterceptor as the one route interceptor here, under key 1; another class put
 * under the same key would replace it.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;
import com.briretia.paylater.moudle.paymentService.PaymentInterceptor;

import java.util.Map;

public class ARouter$$Interceptors$$app implements IInterceptorGroup {
  @Override
  public void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptors) {
    interceptors.put(1, PaymentInterceptor.class);
  }
}
