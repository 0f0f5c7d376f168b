/*
 * This screen lists the schemes of the ONLINE_BANKING payment method and returns the chosen scheme
 * to its caller.
 */
package com.briretia.payment.v1.bind.ui

import android.app.Activity
import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.briretia.commonbiz.network.PaymentMethodSupportedSchemes
import com.briretia.commonbiz.network.PaymentMethodsResp
import com.briretia.commonbiz.router.finishWithResult

@Route(path = "/paymentV1/select_fpx")
class SelectFpxSchemesActivity : BaseSelectFpxSchemesInjectActivity() {

    override fun findEddaSchemes(resp: PaymentMethodsResp?): List<PaymentMethodSupportedSchemes>? {
        // Uses the first ONLINE_BANKING entry; a null response, a missing link in the chain or no
        // match gives null.
        return resp?.paymentConfig?.paymentMethodInfo?.find {
            it.paymentMethodType == "ONLINE_BANKING"
        }?.supportedSchemes
    }

    override fun proceedWithBank(schemes: PaymentMethodSupportedSchemes) {
        val result = Intent()
        // The whole scheme goes back under PaymentMethodAsset with RESULT_OK.
        result.putExtra("PaymentMethodAsset", schemes)
        finishWithResult(Activity.RESULT_OK, result)
        finish()
    }
}
