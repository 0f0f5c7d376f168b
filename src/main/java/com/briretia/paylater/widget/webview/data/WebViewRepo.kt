/*
 * Backs a web view bridge with network calls. Most methods return a cold flow that gets ApiService
 * from apiFactory and emits one response only when collected. proxyRequest turns a loosely typed
 * map from the JavaScript side into a GET, POST or DELETE against the current base URL, running on
 * the IO dispatcher. It always replies through the CompletionHandler with a JSON object of data,
 * status, headers and config. After replying, it reports the business error code and checks for
 * rate limiting.
 */
package com.briretia.paylater.widget.webview.data

import app.network2.ApiFactory
import com.briretia.commonbiz.network.AfMerchantLoadChainReq
import com.briretia.commonbiz.network.ApiService
import com.briretia.commonbiz.network.ClaimVoucherReq
import com.briretia.commonbiz.network.FavoriteMerchantUrlReq
import com.briretia.core.analytics.EventTracker
import com.briretia.core.network.vo.postRateLimitEvent
import com.briretia.core.network.vo.postUserExceptionStatus
import com.briretia.core.network.vo.throwIfRateLimited
import com.blankj.utilcode.util.JsonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.flow
import org.json.JSONObject
import retrofit2.Response
import timber.log.Timber
import wendu.dsbridge.CompletionHandler

class WebViewRepo(private val apiFactory: ApiFactory) {

    /**
     * Nothing runs until collection, and each new collector repeats the request.
     */
    fun fetchPayment(token: String) = flow {
        val service = apiFactory.getService(ApiService::class.java)
        emit(service.getPayment(token))
    }

    fun favoriteMerchantUrl(req: FavoriteMerchantUrlReq) = flow {
        val service = apiFactory.getService(ApiService::class.java)
        emit(service.getFavoritePage(req))
    }

    fun claimVoucher(campaignId: String) = flow {
        val service = apiFactory.getService(ApiService::class.java)
        emit(service.claimCampaignReward(campaignId, ClaimVoucherReq("MERCHANT_HOMEPAGE")))
    }

    fun observeEvents(data: HashMap<String, Any?>?, handler: CompletionHandler<Any?>) {
        //这里只用于外部参数到tracker的转接
        EventTracker.instance.trackingEventPoxyRequest(data) { result ->
            handler.complete(result)
        }
    }

    fun afMerchantUrlLoadChain(chainReq: AfMerchantLoadChainReq) = flow {
        val service = apiFactory.getService(ApiService::class.java)
        emit(service.postAfUserClick(chainReq))
    }

    fun fetchOnlineMerchantInfo(merchantBrandId: String) = flow {
        val service = apiFactory.getService(ApiService::class.java)
        emit(service.getOnlineMerchant(merchantBrandId))
    }

    /**
     * The function is marked suspend, so callers need a coroutine even to get the flow, but the
     * request still runs only when the flow is collected.
     */
    suspend fun getCardInfo(cardId: String, productLine: String) = flow {
        val service = apiFactory.getService(ApiService::class.java)
        emit(service.getCardDetail(cardId, productLine))
    }

    suspend fun proxyRequest(map: HashMap<String, Any?>?, handler: CompletionHandler<Any?>) {
        try {
            // The safe casts turn a missing or wrongly typed method or url into null, and missing
            // headers or ignoredErrorCodes into empty collections.
            val method = map?.get("method") as? String
            val path = map?.get("url") as? String
            val headers = map?.get("headers") as? Map<String, String> ?: emptyMap()
            val ignoredErrorCodes = map?.get("ignoredErrorCodes") as? List<String> ?: emptyList()

            // A blank method or url gets an immediate status 400 reply, with the original map
            // echoed as config and no network call made.
            if (method.isNullOrBlank() || path.isNullOrBlank()) {
                val resultMap = mapOf(
                    "data" to null,
                    "status" to 400,
                    "headers" to null,
                    "config" to map,
                    "appErrorMessage" to "url path or method cant be empty!!!"
                )
                handler.complete(JSONObject(resultMap))
                return
            }

            // Call IO thread
            withContext(Dispatchers.IO) {
                // Joins the base URL and the path after dropping one leading slash, so "/v1/x" and
                // "v1/x" resolve to the same address.
                val url = "${apiFactory.currentBaseUrl}${path.removePrefix("/")}"
                // The method match is case-sensitive, so "get" falls into the else branch and its
                // exception becomes a 400 reply in the catch block.
                val response: Response<*>? = when (method) {
                    "GET" -> apiFactory.getService(ApiService::class.java).fetchDynamicUrl(url, headers)
                    "POST" -> {
                        val body = map?.get("data")
                        // A POST without a "data" entry uses the bodyless call instead.
                        if (body != null) {
                            apiFactory.getService(ApiService::class.java).postWithBody(url, body, headers)
                        } else {
                            apiFactory.getService(ApiService::class.java).postDynamicUrl(url, headers)
                        }
                    }
                    "DELETE" -> {
                        val body = map?.get("data")
                        apiFactory.getService(ApiService::class.java).sendDynamicRequest(url, body, headers)
                    }
                    else -> throw IllegalArgumentException("unsupported method $method")
                }

                if (response != null) {
                    val result = JSONObject(mapOf(
                        "data" to response.body(),
                        "status" to response.code(),
                        "headers" to response.headers().toMultimap(),
                        "config" to map,
                    ))
                    // The reply goes out first. handleResponse and the rate-limit check both
                    // contain their own failures, so neither can reach the catch block and
                    // complete the handler a second time.
                    handler.complete(result)
                    handleResponse(url, result, ignoredErrorCodes)
                    runCatching { throwIfRateLimited(response) }.onFailure { postRateLimitEvent(it) }
                }
            }
        } catch (e: Throwable) { //拦截内部错误
            // Every caught throwable is passed here, including network errors and unsupported
            // methods, before the caller gets a status 400 reply carrying the exception message.
            postRateLimitEvent(e)
            val resultMap = mapOf(
                "data" to null,
                "status" to 400,
                "headers" to null,
                "config" to map,
                "appErrorMessage" to e.message
            )
            val resp = JSONObject(resultMap)
            handler.complete(resp)
            Timber.e("proxyRequest $e resp $resp")
        }

    }

    /**
     * Reads code, message and extra from the body's "data" object, using an empty object when it
     * is absent. Status is posted unless the code is listed in ignoredErrorCodes, and any parsing
     * failure is kept inside the returned Result.
     */
    private fun handleResponse(url: String, result: JSONObject, ignoredErrorCodes: List<String>): Result<Unit> {
        return kotlin.runCatching {
            val data = JsonUtils.getJSONObject(result, "data", JSONObject())
            val responseCode = JsonUtils.getString(data, "code")
            val responseMsg = JsonUtils.getString(data, "message")
            val extra = JsonUtils.getString(data, "extra")

            Timber.d(" responseCode $responseCode responseMsg $responseMsg")
            if (!ignoredErrorCodes.contains(responseCode)) {
                postUserExceptionStatus(url, responseCode, responseMsg, extra)
            }
        }
    }
}
