/*
 * Replaces an encrypted response body with its plaintext before passing it on. It takes the
 * previous response from the exchange and pulls the body or error text. If that text is a JSON
 * object with a "data" string, it decrypts it with AES-256-GCM and the request's Base64 key and
 * rebuilds the response. Anything not in that form passes through unchanged.
 */
package rest.interceptor

import android.util.Base64
import app.network.NetworkExchange
import app.network.NetworkFailure
import app.network.ResponseWrapper
import app.network.SuccessResponse
import app.security.AesCipher
import com.moengage.core.internal.exception.CryptographyFailedException
import com.moengage.core.internal.exception.SecurityModuleMissingException
import com.moengage.core.internal.model.cryptography.CryptographyAlgorithm
import org.json.JSONException
import org.json.JSONObject

internal class DecryptionInterceptor : Interceptor {
    private val logTag = "Core_RestClient_DecryptionInterceptor"

    /**
     * The key is Base64-decoded before use; a bad key or payload makes AesCipher throw, and
     * intercept maps that to an error code.
     */
    private fun decrypt(dataKey: String, encryptedPayload: String): String {
        val algorithm = CryptographyAlgorithm.AES_256_GCM
        return AesCipher.decrypt(algorithm, Base64.decode(dataKey, Base64.DEFAULT), encryptedPayload)
    }

    override fun intercept(chain: Chain): ResponseWrapper {
        try {
            chain.logDebug(logTag, "intercept(): Will try to decrypt request ")
            // Failure code -99 stops the chain without calling proceed, because there is nothing
            // to decrypt.
            val previousResponse = chain.request.response
                ?: return ResponseWrapper(
                    NetworkFailure(
                        -99,
                        "Response Can't be null for Decryption Interceptor",
                    ),
                )
            chain.logDebug(
                logTag,
                "intercept(): Response fetched from previous interceptor ",
            )

            val networkRequest = chain.request.request
            // Success bodies and failure messages are both decrypted, since a server error can
            // also be encrypted.
            val responseData = when (previousResponse) {
                is SuccessResponse -> previousResponse.body
                is NetworkFailure -> previousResponse.errorMessage
            }

            // An empty or blank body, or the literal text "null" in any case, is passed on as is.
            if (responseData.isBlank() || responseData.equals("null", true)) {
                chain.logDebug(
                    logTag,
                    "intercept(): Decrypting not required for this Response",
                )
                return chain.proceed(NetworkExchange(networkRequest, previousResponse))
            }

            // A body that is not a JSON object is assumed to be plaintext and passed on unchanged.
            val responseJson = try {
                JSONObject(responseData)
            } catch (jsonException: JSONException) {
                return chain.proceed(NetworkExchange(networkRequest, previousResponse))
            }

            // Check if response json has "data".
            val encryptedPayload = responseJson.optString("data", null)
                ?: return chain.proceed(NetworkExchange(networkRequest, previousResponse))

            // The "data" value, when present, is decrypted; a response with no "data" key was
            // already passed on unchanged.
            val decryptedResponse = decrypt(
                dataKey = networkRequest.networkDataEncryptionKey.keyValue,
                encryptedPayload = encryptedPayload,
            )
            chain.logDebug(logTag, "decrypted response body : $decryptedResponse")
            // The rebuilt response keeps the success or failure kind and the error code, with the
            // decrypted text as its body or message.
            val response = when (previousResponse) {
                is SuccessResponse -> SuccessResponse(
                    body = decryptedResponse,
                )

                is NetworkFailure -> NetworkFailure(
                    errorCode = previousResponse.errorCode,
                    errorMessage = decryptedResponse,
                )
            }
            return chain.proceed(NetworkExchange(networkRequest, response))
        } catch (throwable: Throwable) {
            chain.logError(logTag, "intercept(): ", throwable)
            // Error mapping: missing security module gives -2, failed cryptography gives -1, and
            // any other error gives the chain's failure response (-100).
            return when (throwable) {
                is SecurityModuleMissingException -> ResponseWrapper(
                    NetworkFailure(
                        -2,
                        "Encryption failed!",
                    ),
                )

                is CryptographyFailedException -> ResponseWrapper(
                    NetworkFailure(
                        -1,
                        "Encryption failed!",
                    ),
                )

                else -> chain.failureResponse()
            }
        }
    }
}
