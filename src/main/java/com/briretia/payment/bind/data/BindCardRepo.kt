/*
 * Wraps card-binding network calls on the ApiService that ApiFactory supplies. Most methods return
 * cold flows that emit one response when collected. fetchBGPayToken instead suspends: it posts to
 * the country's token endpoint with a Basic auth header and maps the raw map body to
 * GBPayTokenResponse, returning null on failure. fetchDefaultBankCard hands back a bound function
 * reference rather than calling the service itself.
 */
package com.briretia.payment.bind.data

import android.util.Base64
import app.network2.ApiFactory
import com.briretia.commonbiz.network.AddBankCardReq
import com.briretia.commonbiz.network.ApiService
import com.briretia.commonbiz.network.BankCardResp
import com.briretia.commonbiz.network.CardNoReq
import com.briretia.commonbiz.network.GBPayRequestData
import com.briretia.commonbiz.network.GBPayTokenResponse
import com.briretia.commonbiz.network.TDSQueryRequest
import com.briretia.core.bridge.BridgeConfig
import com.briretia.core.network.data.ApiResponse
import com.briretia.core.utils.GsonUtils
import com.briretia.core.utils.toJson3
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.flow

class BindCardRepo(private val apiFactory: ApiFactory) {

    /**
     * Nothing runs until the flow is collected; each collector does its own service lookup and
     * request, and any exception reaches the collector.
     */
    fun addBankCard(addBankCardReq: AddBankCardReq) = flow {
        apiFactory.getService(ApiService::class.java).run {
            emit(addBankCard(addBankCardReq))
        }
    }

    fun fetchCardBin(cardNo: String) = flow {
        apiFactory.getService(ApiService::class.java).run {
            emit(queryCardBin(CardNoReq(cardNo)))
        }
    }

    suspend fun fetchBGPayToken(body: GBPayRequestData): GBPayTokenResponse? {
        return try {
            // Basic auth: the key is the user name, the password stays empty
            val keyBytes = (BridgeConfig.getInstance().country.gbPayApiKey() + ":").toByteArray(Charsets.UTF_8)
            // NO_WRAP keeps the encoded key on a single line, since a line break would corrupt the
            // header value.
            val apiKey = Base64.encodeToString(keyBytes, Base64.NO_WRAP)
            val service = apiFactory.getService(ApiService::class.java)
            val callResponse = service.postWithBody(
                BridgeConfig.getInstance().country.gbPayBaseUrl() + "v1/tokens",
                body,
                mapOf("Authorization" to "Basic $apiKey")
            )
            // A null body gives a null result, and a body that is not a map throws here and ends
            // in the catch below, also giving null.
            val preResponse = callResponse.body() as HashMap<*, *>?
            preResponse?.let {
                // The map is turned back into JSON so Gson can build the typed response.
                GsonUtils.fromJson(toJson3(it), GBPayTokenResponse::class.java)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun fetchStripeClientSecret(paymentMethodId: String?, binQueryCardNo: String?) = flow {
        apiFactory.getService(ApiService::class.java).run {
            emit(getStripeClientSecret(paymentMethodId, binQueryCardNo))
        }
    }

    fun queryThreeDSResult(encryptedCardToken: TDSQueryRequest) = flow {
        apiFactory.getService(ApiService::class.java).run {
            emit(getThreeDsResult(encryptedCardToken))
        }
    }

    fun threeDSecureResultReason(setupIntentId: String) = flow {
        apiFactory.getService(ApiService::class.java).run {
            emit(getLatestSetupAttempt(setupIntentId))
        }
    }

    /**
     * The service is fetched when this method runs; the returned reference is bound to that
     * instance and sends the request only when invoked.
     */
    fun fetchDefaultBankCard(): suspend () -> ApiResponse<BankCardResp?> =
        apiFactory.getService(ApiService::class.java)::getDefaultBankCard
}
