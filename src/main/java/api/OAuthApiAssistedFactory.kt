package api

import app.network2.CookieApiFactory
import com.franmontiel.persistentcookiejar.PersistentCookieJar

/**
 * Builds a [CookieApiFactory] on a given cookie jar (the JoliBox sign-in shares the app client's
 * cookies); the app component supplies the factory's other parts.
 */
interface OAuthApiAssistedFactory {
    fun create(cookieJar: PersistentCookieJar): CookieApiFactory
}
