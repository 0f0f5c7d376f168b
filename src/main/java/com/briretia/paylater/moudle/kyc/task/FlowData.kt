/*
 * Serializable state of a KYC flow, built by ComposeFlowDataTask. flowReferenceId is a var and
 * pageSharedData is a mutable, insertion-ordered map, so holders can change them after
 * construction. Serializing the object succeeds only if every contained value is itself
 * serializable.
 */
package com.briretia.paylater.moudle.kyc.task

import com.briretia.commonbiz.network.CreditApplicationFlow
import com.briretia.commonbiz.network.CreditApplicationFlowExtra
import com.briretia.commonbiz.user.PersonalInfo
import java.io.Serializable
import java.util.LinkedList

data class FlowData(
    val destination: String?,
    val paymentId: String?,
    val referenceId: String?,
    val businessLine: String?,
    val webResultCallback: String?,
    var flowReferenceId: String? = null,
    val pageToModuleMap: Map<String, FlowPageData>,
    val backPointPathStack: LinkedList<String?>? = null,
    val userInfo: PersonalInfo?,
    val creditApplicationFlow: CreditApplicationFlow?,
    val extra: CreditApplicationFlowExtra?,
    val originalExtra: Any?,
    val pageSharedData: MutableMap<String, Any?> = LinkedHashMap(),
    val redirectUrl: String?
) : Serializable
