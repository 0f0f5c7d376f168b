/*
 * Extends a base request with the device type, an enabled flag, optional session data and two
 * attribute maps.
 */
package campaign

import com.moengage.core.internal.model.DeviceType

import request.BaseRequest

import session.SessionData

import attributes.AttributeMap

internal class SessionUpdateRequest(baseRequest: BaseRequest, val deviceType: DeviceType, val enabled: Boolean, val sessionInfo: SessionData?, val inSessionAttributes: AttributeMap, val currentUserIdentifiers: AttributeMap): BaseRequest(baseRequest) {
    /**
     * Fixed in the class, so every instance has the same value whatever base request it copies.
     */
    val sdkVersion: String = "9.5.0"
}
