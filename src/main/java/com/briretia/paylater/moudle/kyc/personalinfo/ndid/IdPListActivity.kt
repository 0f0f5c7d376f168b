/*
 * Uses the default goBack() step and ignores the flow's close callback.
 */
package com.briretia.paylater.moudle.kyc.personalinfo.ndid

class IdPListActivity : BaseFlutterKycActivity() {
    override fun closeFlow() {
        // do nothing
    }
}
