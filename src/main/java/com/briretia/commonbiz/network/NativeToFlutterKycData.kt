/*
 * Serializable bundle of a credit application ID, its module, a submit response and a progress-bar
 * total; any field may be null.
 */
package com.briretia.commonbiz.network

import com.briretia.core.network.data.ApiResponse
import java.io.Serializable

data class NativeToFlutterKycData(
    val creditApplicationId: String?,
    val module: CreditApplicationModule?,
    val submitResult: ApiResponse<NDIDCreditApplicationResult>?,
    val appProgressBarTotal: Int?
) : Serializable
