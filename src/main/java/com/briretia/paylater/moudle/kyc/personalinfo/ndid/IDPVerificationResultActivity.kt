/*
 * Moves forward with the default goBack() step and then shows a success toast built from the
 * IDP-verification string; when the flow closes, the activity finishes.
 */
package com.briretia.paylater.moudle.kyc.personalinfo.ndid

import com.briretia.commonbiz.R
import com.briretia.core.utils.ToastType
import com.briretia.core.utils.ToastUtils
import com.briretia.core.utils.ViewUtils

class IDPVerificationResultActivity : BaseFlutterKycActivity() {
    override fun goToNextStep() {
        super.goToNextStep()
        ToastUtils.showToast(ViewUtils.getString(R.string.kyc_idp_veirfication_successfully), ToastType.SUC)
    }

    override fun closeFlow() {
        this.finish()
    }
}
