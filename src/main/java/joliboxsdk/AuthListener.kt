package joliboxsdk

import com.briretia.paylater.jolibox.bean.JoliBoxLoginResult

/**
 * Asked by the JoliBox SDK for an authorization code (PKCE challenge and its method); every
 * outcome comes back as a result, never thrown.
 */
interface AuthListener {
    suspend fun requestAuthCallback(codeChallenge: String, codeChallengeMethod: String): JoliBoxLoginResult
}
