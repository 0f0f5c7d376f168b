/*
 * Sends click-tracking payloads to the campaign backend and never throws to the caller. trackClick
 * builds a POST request to v1/sdk/track/click, encodes the payload as the JSON body, adds the
 * request's headers and returns the parsed response. Any Throwable along this path is logged and
 * turned into NetworkFailure(-100, "").
 */
package campaigns.api

import com.moengage.core.internal.rest.RequestType
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.encodeToJsonElement
import app.network.NetworkFailure
import app.network.NetworkResponse
import app.network.ResponseParser
import state.SdkInstance
import app.brilebex.BrileBexRequest
import util.buildNetworkRequest
import util.getBaseUriBuilder
import util.jsonFormat

class CampaignApiManager(
    private val sdkInstance: SdkInstance,
    private val interceptorRequestHandlers: Map<String, Any>
) {

    private val tag = "CAMPAIGNS_CORE_1.3.0_ApiManager"

    fun trackClick(request: BrileBexRequest): NetworkResponse = try {
        sdkInstance.logger.log { "$tag syncBrileBexClicks(): " }
        val baseUri = getBaseUriBuilder(sdkInstance)
            .appendEncodedPath("v1/sdk/track/click")
            .build()
        buildNetworkRequest(baseUri, RequestType.POST, sdkInstance, request.responseParser, interceptorRequestHandlers, false)
            .setBody(jsonFormat.encodeToJsonElement(request.payload) as JsonObject)
            .addHeaders(request.headers)
            .build()
            .let { networkRequest ->
                ResponseParser(
                    networkRequest,
                    sdkInstance
                ).parse()
            }
    } catch (t: Throwable) {
        sdkInstance.logger.log(1, t) { "$tag syncBrileBexClicks(): " }
        NetworkFailure(-100, "")
    }
}
