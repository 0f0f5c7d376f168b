/*
 * Combines a given base request with a request id and device payload.
 */
package app.device.model

import app.network.BaseRequest

class DeviceDataRequest(
    baseRequest: BaseRequest,
    val requestId: String,
    val payload: DeviceDataPayload
) : BaseRequest(baseRequest)
