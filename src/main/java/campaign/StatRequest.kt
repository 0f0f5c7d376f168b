/*
 * Extends a base request with one stat and a fixed version string.
 */
package campaign

import model.Stat

import request.BaseRequest

internal class StatRequest(request: BaseRequest, val stat: Stat): BaseRequest(request) {
    val sdkVersion: String = "9.5.0"
}
