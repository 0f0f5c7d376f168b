/*
 * Extends a base request with everything needed to fetch one campaign by its id.
 */
package campaign

import com.moengage.core.internal.model.DeviceType
import com.moengage.inapp.internal.model.enums.InAppType

import model.CampaignMeta

import request.BaseRequest

import attributes.AttributeMap

import trigger.TriggerInfo

/**
 * Only campaignId, deviceType and userIdentifiers must be passed; the other fields default to
 * null, and inAppType is private to the class.
 */
internal class CampaignFetchRequest(baseRequest: BaseRequest, val campaignId: String, val contextId: String? = null, val targetTags: Set<String>? = null, val payload: CampaignMeta? = null, val triggerInfo: TriggerInfo? = null, val deviceType: DeviceType, private val inAppType: InAppType? = null, val userIdentifiers: AttributeMap): BaseRequest(baseRequest)
