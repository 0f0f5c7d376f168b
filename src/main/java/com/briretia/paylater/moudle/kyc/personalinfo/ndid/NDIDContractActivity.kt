/*
 * Uses the default goBack() step and finishes itself when the flow closes.
 */
package com.briretia.paylater.moudle.kyc.personalinfo.ndid

class NDIDContractActivity : BaseFlutterKycActivity() {

    override fun closeFlow() {
        finish()
    }
}
