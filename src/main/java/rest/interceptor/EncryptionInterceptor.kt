/*
 * Encrypts the request body before it is sent. The JSON body is encrypted with AES-256-GCM using
 * the request's Base64 data key and replaced by an object {"data": <ciphertext>}. Two headers name
 * the payload algorithm and key version so the server can decrypt it. The new request goes on
 * through the chain; this only affects what is sent if it runs before the interceptor that calls
 * the server.
 */
package rest.interceptor

import android.util.Base64
import app.json.AttributeMap
import app.json.JsonBodyBuilder
import app.json.addString
import app.network.NetworkExchange
import app.network.NetworkFailure
import app.network.NetworkRequestBuilder
import app.network.ResponseWrapper
import app.security.AesCipher
import com.moengage.core.internal.exception.CryptographyFailedException
import com.moengage.core.internal.exception.SecurityModuleMissingException
import com.moengage.core.internal.model.cryptography.CryptographyAlgorithm

internal class EncryptionInterceptor : Interceptor {
    private val logTag = "Core_RestClient_EncryptionInterceptor"

    /**
     * The body's string form is encrypted, so the server decrypts the same JSON text the request
     * carried.
     */
    private fun encrypt(dataKey: String, input: AttributeMap): String {
        val algorithm = CryptographyAlgorithm.AES_256_GCM
        val keyValue = Base64.decode(dataKey, Base64.DEFAULT)
        return AesCipher.encrypt(algorithm, keyValue, input.toString())
    }

    override fun intercept(chain: Chain): ResponseWrapper {
        try {
            chain.logDebug(logTag, "intercept(): Will try to encrypt request ")
            val networkRequest = chain.request
            chain.logDebug(logTag, "intercept() : Request Body: ${networkRequest.request.requestBody}")
            val encryptionKey = chain.request.request.networkDataEncryptionKey

            val requestBuilder = NetworkRequestBuilder(networkRequest.request)
            // With no body nothing is encrypted, but the headers below are still added.
            networkRequest.request.requestBody?.let {
                val payload = JsonBodyBuilder().apply {
                    addString("data", encrypt(encryptionKey.keyValue, it))
                }.build()
                requestBuilder.setBody(payload)
            }

            // The key version header tells the server which key was used; the "V2" value names the
            // payload algorithm.
            requestBuilder
                .addHeader("MOE-PAYLOAD-ENC-ALGO", "V2")
                .addHeader("MOE-PAYLOAD-ENC-KEY-VERSION", encryptionKey.keyVersion)

            // The new exchange carries only the rebuilt request, with no response attached.
            return chain.proceed(
                NetworkExchange(requestBuilder.build()),
            )
        } catch (throwable: Throwable) {
            chain.logError(logTag, "intercept(): ", throwable)
            // Same error mapping as decryption: -2 for a missing security module, -1 for failed
            // cryptography, the chain's -100 failure otherwise.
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
