/*
 * Fills the paymentV1 group's route table. Three entries map paths to provider service classes and
 * eight map paths to activity screens, so a lookup by path yields the class to instantiate or
 * start. Each key keeps the mixed-case path as written, while the path and group stored inside its
 * RouteMeta are lowercase. Each entry is an independent put into the shared map, so a repeated key
 * would replace the earlier entry.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.briretia.payment.v1.PaymentPayService;
import com.briretia.payment.v1.PaymentRouteService;
import com.briretia.payment.v1.PaymentV1LibraryInitService;
import com.briretia.payment.v1.bind.ui.BindBankAccountActivity;
import com.briretia.payment.v1.bind.ui.BindBankCardActivity;
import com.briretia.payment.v1.bind.ui.SelectFpxSchemesActivity;
import com.briretia.payment.v1.ui.MultiPaymentMethodTypeActivity;
import com.briretia.payment.v1.paymentMethod.ui.DeleteQueryActivity;
import com.briretia.payment.paymentMethod.ui.ManageBankAccountActivity;
import com.briretia.payment.paymentMethod.ui.ManageBankCardActivity;

import java.util.Map;

public class ARouter$$Group$$paymentV1 implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key says PaymentBindingService but resolves to PaymentRouteService; only the key string
    // is matched, so a caller must use this path whatever the class is named.
    atlas.put("/paymentV1/PaymentBindingService", RouteMeta.build(RouteType.PROVIDER, PaymentRouteService.class, "/paymentv1/paymentbindingservice", "paymentv1", null, -1, -2147483648));
    atlas.put("/paymentV1/PaymentPayService", RouteMeta.build(RouteType.PROVIDER, PaymentPayService.class, "/paymentv1/paymentpayservice", "paymentv1", null, -1, -2147483648));
    atlas.put("/paymentV1/PaymentV1LibraryInitService", RouteMeta.build(RouteType.PROVIDER, PaymentV1LibraryInitService.class, "/paymentv1/paymentv1libraryinitservice", "paymentv1", null, -1, -2147483648));
    // The key and path say QueryDeleteActivity while the destination is DeleteQueryActivity, so
    // the path string is what navigation must use.
    atlas.put("/paymentV1/QueryDeleteActivity", RouteMeta.build(RouteType.ACTIVITY, DeleteQueryActivity.class, "/paymentv1/querydeleteactivity", "paymentv1", null, -1, -2147483648));
    atlas.put("/paymentV1/bank_account", RouteMeta.build(RouteType.ACTIVITY, BindBankAccountActivity.class, "/paymentv1/bank_account", "paymentv1", null, -1, -2147483648));
    atlas.put("/paymentV1/card", RouteMeta.build(RouteType.ACTIVITY, BindBankCardActivity.class, "/paymentv1/card", "paymentv1", null, -1, -2147483648));
    atlas.put("/paymentV1/multi_payment_method_type", RouteMeta.build(RouteType.ACTIVITY, MultiPaymentMethodTypeActivity.class, "/paymentv1/multi_payment_method_type", "paymentv1", null, -1, -2147483648));
    // The managing screens and the method list stand twice (payment.paymentMethod.ui and an other version under
    // payment.v1.paymentMethod.ui); these entries name the copy the build compiles, as the "payment" group does.
    atlas.put("/paymentV1/operate_bank_account", RouteMeta.build(RouteType.ACTIVITY, ManageBankAccountActivity.class, "/paymentv1/operate_bank_account", "paymentv1", null, -1, -2147483648));
    atlas.put("/paymentV1/operate_card", RouteMeta.build(RouteType.ACTIVITY, ManageBankCardActivity.class, "/paymentv1/operate_card", "paymentv1", null, -1, -2147483648));
    // The fully qualified name is needed because no import covers this class; it fixes the package
    // explicitly.
    atlas.put("/paymentV1/payment_method", RouteMeta.build(RouteType.ACTIVITY, com.briretia.payment.paymentMethod.ui.PaymentMethodListActivity.class, "/paymentv1/payment_method", "paymentv1", null, -1, -2147483648));
    atlas.put("/paymentV1/select_fpx", RouteMeta.build(RouteType.ACTIVITY, SelectFpxSchemesActivity.class, "/paymentv1/select_fpx", "paymentv1", null, -1, -2147483648));
  }
}
