/*
 * Adds the FPX payment SDK's provider to ARouter's route table in group Sdk_Fpx, which
 * ARouter$$Root$$fpx maps to this class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.briretia.sdk.fpx.FpxImpl;

import java.util.Map;

public class ARouter$$Group$$Sdk_Fpx implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/Sdk_Fpx/payment-sdk/fpx", RouteMeta.build(RouteType.PROVIDER, FpxImpl.class, "/sdk_fpx/payment-sdk/fpx", "sdk_fpx", null, -1, -2147483648));
  }
}
