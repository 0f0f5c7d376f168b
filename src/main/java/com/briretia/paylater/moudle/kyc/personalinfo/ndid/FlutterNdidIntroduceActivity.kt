/*
 * Finishes when the flow closes and moves forward with goBack(false) instead of the default
 * goBack().
 */
package com.briretia.paylater.moudle.kyc.personalinfo.ndid

class FlutterNdidIntroduceActivity : BaseFlutterKycActivity() {
    override fun goToNextStep() {
        flowEngineLite.goBack(false)
    }

    override fun closeFlow() {
        this.finish()
    }
}
