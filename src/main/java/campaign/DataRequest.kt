/*
 * Extends a base request with payload, query parameter and meta maps, plus a request id.
 */
package campaign

import request.BaseRequest

import attributes.AttributeMap

internal class DataRequest(baseRequest: BaseRequest, val payload: AttributeMap, val queryParams: AttributeMap, val meta: AttributeMap, val requestId: String): BaseRequest(baseRequest)
