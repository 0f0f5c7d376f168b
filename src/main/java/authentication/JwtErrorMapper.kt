/*
 * Turns server error responses into JWT authentication requests by mapping the error code string
 * to a JwtError and copying the identifier, message and type, together with the account meta.
 */
package authentication

import authinfo.AuthenticationInfo.JwtAuthenticationInfo
import authinfo.JwtAuthenticationRequest
import com.moengage.core.model.authentication.AuthenticationType
import com.moengage.core.model.authentication.JwtError
import errors.ErrorResponse
import state.SdkInstance
import app.core.util.AppUtils

object JwtErrorMapper {

    @JvmStatic
    fun toJwtAuthenticationRequest(
        error: ErrorResponse,
        sdkInstance: SdkInstance,
    ): JwtAuthenticationRequest {
        return JwtAuthenticationRequest(
            accountMeta = AppUtils.getAccountMeta(sdkInstance),
            type = AuthenticationType.JWT,
            info = JwtAuthenticationInfo(
                errorCode = mapJwtError(error.code),

                identifier = error.identifier,
                errorMessage = error.message,
                errorType = error.type
            )
        )
    }

    @JvmStatic
    fun parseErrorCode(error: String): Int? {
        return try {
            // substringAfter returns the whole string when "E_" is missing, so "E_4031" gives 4031
            // and "1001" gives 1001; non-numeric text throws and becomes null.
            error.substringAfter("E_").toInt()
        } catch (t: Throwable) {
            null
        }
    }

    @JvmStatic
    fun mapJwtError(
        error: String
    ): JwtError {
        // Matching is exact on the whole string: only "1001" and "1002" are accepted without the
        // E_ prefix, and anything else, including other casing or extra spaces, maps to UNKNOWN.
        return when (error) {
            "E_4001" -> JwtError.HEADER_TYPE_INCOMPATIBLE
            "E_4002" -> JwtError.PAYLOAD_CONTENT_MISSING
            "E_4010" -> JwtError.TIME_CONSTRAINT_FAILURE
            "E_4030" -> JwtError.INVALID_SIGNATURE
            "1001",
            "1002" -> JwtError.TOKEN_NOT_AVAILABLE

            "E_4031" -> JwtError.IDENTIFIER_MISMATCH
            "E_4000" -> JwtError.DECRYPTION_FAILED
            else -> JwtError.UNKNOWN
        }
    }
}
