/*
 * Copies the "arg_jolibox_type" extra from the launching intent into
 * JoliBoxInitialActivity.joliboxType, keeping the current value when there are no extras or the
 * key is absent.
 */
package com.briretia.paylater.jolibox

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// Injects the route extras into JoliBoxInitialActivity.
class `JoliBoxInitialActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // The cast throws ClassCastException if inject is given any other target type.
    val activity = target as JoliBoxInitialActivity
    val intent = activity.intent
    val bundle = intent.extras
    activity.joliboxType = if (bundle == null) activity.joliboxType else bundle.getString("arg_jolibox_type", activity.joliboxType)
  }
}
