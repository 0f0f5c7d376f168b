/*
 * Captures the BnplKycFlowParams type for Gson so parsing keeps its full type.
 */
package com.briretia.paylater.widget.webview.common

import com.briretia.paylater.moudle.kyc.BnplKycFlowParams
import com.google.gson.reflect.TypeToken

internal class AuditingKycParamsTypeToken : TypeToken<BnplKycFlowParams>()
