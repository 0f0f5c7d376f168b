/*
 * Extends BaseRequest, built from an existing request, and adds a log payload.
 */
package network.logrequest

import network.BaseRequest

internal class PayloadRequest(request: BaseRequest,
    val payload: LogRequestPayload
) : BaseRequest(request)
