package com.briretia.paylater.widget.webview.common

import com.briretia.paylater.moudle.kyc.BnplKycFlowParams
import com.google.gson.reflect.TypeToken

/**
 * Same target type as AuditingKycParamsTypeToken, declared as a separate class.
 */
internal class OpenKycFlowParamsTypeToken : TypeToken<BnplKycFlowParams>()
