/*
 * Puts the payment module's eight routes into ARouter's table for group payment, which
 * ARouter$$Root$$payment maps to this class. One is a provider that sets up the payment library;
 * the seven others are activities for binding and managing bank accounts, cards and payment
 * methods. Each entry's key is the path that callers navigate to.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.briretia.payment.PaymentLibraryInitService;
import com.briretia.payment.bind.ui.BindBankAccountActivity;
import com.briretia.payment.bind.ui.BindBankCardActivity;
import com.briretia.payment.bind.ui.BindDebitCardActivity;
import com.briretia.payment.bind.ui.CongratulationsActivity;
import com.briretia.payment.paymentMethod.ui.ManageBankAccountActivity;
import com.briretia.payment.paymentMethod.ui.ManageBankCardActivity;
import com.briretia.payment.paymentMethod.ui.PaymentMethodListActivity;

import java.util.Map;

public class ARouter$$Group$$payment implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // This provider is also listed by ARouter$$Providers$$payment under its class name, so it can
    // be found either by this path or by its type.
    atlas.put("/payment/PaymentLibraryInitService", RouteMeta.build(RouteType.PROVIDER, PaymentLibraryInitService.class, "/payment/paymentlibraryinitservice", "payment", null, -1, -2147483648));
    // The activity paths are already lowercase, so each key equals its stored path; only the
    // provider's key above differs in case from its stored path.
    atlas.put("/payment/bank_account", RouteMeta.build(RouteType.ACTIVITY, BindBankAccountActivity.class, "/payment/bank_account", "payment", null, -1, -2147483648));
    atlas.put("/payment/card", RouteMeta.build(RouteType.ACTIVITY, BindBankCardActivity.class, "/payment/card", "payment", null, -1, -2147483648));
    atlas.put("/payment/congratulations", RouteMeta.build(RouteType.ACTIVITY, CongratulationsActivity.class, "/payment/congratulations", "payment", null, -1, -2147483648));
    atlas.put("/payment/debit_card", RouteMeta.build(RouteType.ACTIVITY, BindDebitCardActivity.class, "/payment/debit_card", "payment", null, -1, -2147483648));
    atlas.put("/payment/operate_bank_account", RouteMeta.build(RouteType.ACTIVITY, ManageBankAccountActivity.class, "/payment/operate_bank_account", "payment", null, -1, -2147483648));
    atlas.put("/payment/operate_card", RouteMeta.build(RouteType.ACTIVITY, ManageBankCardActivity.class, "/payment/operate_card", "payment", null, -1, -2147483648));
    atlas.put("/payment/payment_method", RouteMeta.build(RouteType.ACTIVITY, PaymentMethodListActivity.class, "/payment/payment_method", "payment", null, -1, -2147483648));
  }
}
