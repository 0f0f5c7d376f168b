/*
 * Builds and sends the SDK's POST calls for config, device registration, report batches and log
 * upload, each through the same steps: a base URI from NetworkRequestUtils extended with an
 * endpoint path, a request builder carrying the caller's encryption key and the shared interceptor
 * map, a kotlinx JSON body, and execution by ResponseParser. Each method catches any Throwable,
 * logs it and returns a NetworkFailure with code -100 and an empty message. Callers therefore
 * never see an exception and cannot tell failure causes apart from the result.
 */
package api2

import batch.JsonSupport
import com.moengage.core.internal.rest.RequestType
import config2.ConfigPayload
import config2.ConfigRequest
import kotlinx.serialization.json.JsonObject
import network.logrequest.LogRequestPayload
import network.logrequest.PayloadRequest
import app.network.NetworkFailure
import app.network.NetworkResponse
import app.network.ResponseParser
import app.device.model.BatchMeta
import app.device.model.DeviceDataPayload
import app.device.model.DeviceDataRequest
import app.device.model.ReportAddRequest
import state.SdkInstance
import app.core.util.JsonConverter
import app.core.util.NetworkRequestUtils

/**
 * interceptorRequestHandlers is passed unchanged into every request built here, and the manager
 * keeps no per-call state, so one instance can serve all four endpoints.
 */
class ApiManager(
    private val sdkInstance: SdkInstance,
    private val interceptorRequestHandlers: Map<String, RequestInterceptor?>
) {

    private val tag = "Core_ApiManager"

    fun configApi2(request: ConfigRequest): NetworkResponse {
        try {
            val uri = NetworkRequestUtils.getBaseUriBuilder(sdkInstance)
                .appendEncodedPath("v3/sdkconfig/android/")
                .appendEncodedPath(request.appId)
                .build()

            val requestBuilder = NetworkRequestUtils.buildNetworkRequest(
                uri,
                RequestType.POST,
                sdkInstance,
                request.encryptionKey,
                interceptorRequestHandlers,
            )
            val payloadJson =
                JsonConverter.jsonFormat.encodeToJsonElement(ConfigPayload.serializer(), request.payload)
            // The cast assumes the payload serializes to a JSON object; if it does not, the
            // ClassCastException is caught below and the call ends as the -100 failure.
            val bodyBuilder = requestBuilder.setBody(payloadJson as JsonObject)
            return ResponseParser(bodyBuilder.build(), sdkInstance).execute()
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t) { "$tag configApi() : " }
        }
        return NetworkFailure(-100, "")
    }

    fun deviceAdd2(request: DeviceDataRequest): NetworkResponse {
        try {
            // appendPath percent-encodes the app id as a single segment, unlike the other
            // endpoints here, which append it with appendEncodedPath as already-encoded text.
            val uri = NetworkRequestUtils.getBaseUriBuilder(sdkInstance)
                .appendEncodedPath("v2/sdk/device")
                .appendPath(request.appId)
                .build()

            val requestBuilder = NetworkRequestUtils.buildNetworkRequest(
                uri,
                RequestType.POST,
                sdkInstance,
                request.encryptionKey,
                interceptorRequestHandlers
            )
            val payloadJson = JsonConverter.jsonFormat
                .encodeToJsonElement(DeviceDataPayload.serializer(), request.payload)
            val bodyBuilder = requestBuilder.setBody(payloadJson as JsonObject)
                .addHeader("MOE-REQUEST-ID", request.requestId)
            return ResponseParser(bodyBuilder.build(), sdkInstance).execute()
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t) { "$tag deviceAdd() : " }
        }
        return NetworkFailure(-100, "")
    }

    fun reportAdd2(reportAddRequest: ReportAddRequest): NetworkResponse {
        try {
            // The builder is mutated in place by whichever branch runs, and the test-server path
            // leaves out the app id segment entirely.
            val baseUri = NetworkRequestUtils.getBaseUriBuilder(sdkInstance)
            if (reportAddRequest.shouldSendRequestToTestServer) {
                baseUri.appendEncodedPath("integration/send_report_add_call")
            } else {
                baseUri.appendEncodedPath("v2/sdk/report")
                    .appendEncodedPath(reportAddRequest.appId)
            }
            val uri = baseUri.build()

            // Unlike the other calls, encryption is chosen per request by
            // reportAddMeta.shouldEncrypt, and the request's own headers are added on top.
            val requestBuilder = NetworkRequestUtils.buildNetworkRequest(
                uri,
                RequestType.POST,
                sdkInstance,
                reportAddRequest.encryptionKey,
                interceptorRequestHandlers,
                reportAddRequest.reportAddMeta.shouldEncrypt
            ).addHeaders(reportAddRequest.headers)

            // Encoded with JsonSupport.json rather than JsonConverter.jsonFormat, so that
            // instance's settings decide how the batch is written.
            val payloadJson = JsonSupport.json
                .encodeToJsonElement(BatchMeta.serializer(), reportAddRequest.reportAddPayload)
            // Whether the connection is closed after this request is taken from the caller's
            // ReportAddRequest.
            val bodyBuilder = requestBuilder.setBody(payloadJson as JsonObject)
                .setShouldCloseConnectionAfterRequest(reportAddRequest.shouldCloseConnection)
            return ResponseParser(bodyBuilder.build(), sdkInstance).execute()
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t) { "$tag reportAdd() : " }
        }
        return NetworkFailure(-100, "")
    }

    fun sendLog2(logRequest: PayloadRequest): NetworkResponse {
        try {
            val uri = NetworkRequestUtils.getBaseUriBuilder(sdkInstance)
                .appendEncodedPath("v1/sdk_logging/android")
                .appendEncodedPath(logRequest.appId)
                .build()

            // This is the only endpoint here whose request builder has logging switched off.
            val requestBuilder = NetworkRequestUtils.buildNetworkRequest(
                uri,
                RequestType.POST,
                sdkInstance,
                logRequest.encryptionKey,
                interceptorRequestHandlers
            ).disableLogging()
            val payloadJson = JsonConverter.jsonFormat
                .encodeToJsonElement(LogRequestPayload.serializer(), logRequest.payload)
            requestBuilder.setBody(payloadJson as JsonObject)
            return ResponseParser(requestBuilder.build(), sdkInstance).execute()
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t) { "$tag sendLog() : " }
        }
        return NetworkFailure(-100, "")
    }
}
