/*
 * Copies three extras from the launching intent into OTPVerifyActivity's fields, using the key
 * names from their @Autowired annotations. A field keeps its current value when its key is
 * missing. The SerializationService is looked up from ARouter on every inject.
 */
package com.briretia.paylater.moudle.login.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// The class name is looked up by ARouter at runtime.
class `OTPVerifyActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService:SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as OTPVerifyActivity
        // A null extras bundle leaves phoneNumber as it is. A missing key returns the current
        // value as the default.
        substitute.phoneNumber = if (substitute.intent.extras == null) substitute.phoneNumber else substitute.intent.extras!!.getString("phone_number", substitute.phoneNumber)
        substitute.marketingConsentData = substitute.intent.getBooleanExtra("marketing_consent_data", substitute.marketingConsentData)
        substitute.userPaymentPasscode = substitute.intent.getBooleanExtra("user_payment_passcode", substitute.userPaymentPasscode)
    }
}
