/*
 * Fills NewPaymentSuccessActivity's order and orderExtra from its launching intent when the
 * activity asks ARouter to inject itself. order is cast directly from a Serializable extra, and
 * orderExtra is parsed from a JSON string through a SerializationService fetched on each call.
 */
package com.briretia.paylater.moudle.payment.result

import com.alibaba.android.arouter.launcher.ARouter

import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.briretia.commonbiz.network.Order
import com.briretia.commonbiz.network.OrderExtra
import io.sentry.android.core.SentryLogcatAdapter

class `NewPaymentSuccessActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
    
  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as NewPaymentSuccessActivity
    // An absent extra gives null, and an extra of another type makes the cast throw.
    substitute.order = substitute.intent.getSerializableExtra("order") as Order?
    val service = serializationService
    // With no service, orderExtra keeps its previous value and an error line is logged through
    // Sentry's logcat adapter.
    if (service != null) {
      substitute.orderExtra = service.parseObject(substitute.intent.getStringExtra("order_extra"), object : TypeWrapper<OrderExtra?>() {}.getType())
    } else {
      SentryLogcatAdapter.e("ARouter::", "You want automatic inject the field 'orderExtra' in class 'NewPaymentSuccessActivity' , then you should implement 'SerializationService' to support object auto inject!")
    }
  }
}
