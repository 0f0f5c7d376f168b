/*
 * Holds the data tied to one flow page: a module plus optional page extras, Serializable so
 * instances can go through Java serialization.
 */
package com.briretia.paylater.moudle.kyc.task

import com.briretia.commonbiz.network.CreditApplicationModule
import com.briretia.paylater.moudle.kyc.task.transfer.PersonalInfoPageData
import java.io.Serializable

data class FlowPageData(
    val module: CreditApplicationModule?,
    val personalInfoPageData: PersonalInfoPageData? = null,
    val webOfflinePageExtra: WebOfflinePageExtra? = null,
    val shouldRetainUser: Boolean? = false,
) : Serializable
