/*
 * Runs the mini-game authorization against a local backend built from the test seed. Before the
 * server starts, seeded user u1 gets grants for both client ids, so the server treats the game as
 * already allowed. After the router is attached and the login is done, the JoliBox initial screen
 * supplies the OAuth API factory. The API is built with the app's cookie jar, so the request
 * carries the login session. The backend is stopped in finally even when an assertion fails.
 */
package com.briretia.paylater.jolibox

import backend.Backend
import com.briretia.commonbiz.application.BaseApplication
import com.briretia.paylater.AppHostRunner
import com.briretia.paylater.BackendHere
import com.briretia.paylater.RouterHere
import com.briretia.paylater.logInTo
import com.briretia.paylater.moudle.payment.onWorker
import com.google.gson.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(AppHostRunner::class)
class JoliBoxAgainstBackendTest {

    /** Mini-game: for a user who has allowed the game before, its login asks the server to authorize and gets an
     *  authorization code at the app's callback. */
    @Test
    fun allowedGameGetsAuthorizationCode() {
        val seed = Backend.loadSeed(null)
        val grants = seed.getAsJsonObject("payments").getAsJsonObject("users").getAsJsonObject("u1").getAsJsonArray("oauthGrants")
        // Both the debug and release client ids are added, so the grant matches whichever one this
        // build sends.
        listOf("YOUR_DEBUG_CLIENT_ID", "YOUR_RELEASE_CLIENT_ID").forEach { grants.add(JsonPrimitive(it)) }
        val backend = BackendHere.start(seed)
        try {
            RouterHere.attach()
            logInTo(backend)
            val screen = RouterHere.launch<JoliBoxInitialActivity>("/path/jolibox_initial_page")
            val cookieApi = screen.oAuthApiAssistedFactory.create((RuntimeEnvironment.getApplication() as BaseApplication).apiFactory.cookieJar)
            // onWorker keeps the blocking network call off the main thread. challenge-1 and S256
            // are passed through as the challenge and its method.
            val result = onWorker { JoliBoxAuthImpl(cookieApi).requestAuthCallback("challenge-1", "S256") }
            assertEquals("SUCCESS", result.code)
            assertTrue(result.authCode!!.startsWith("code"))
        } finally {
            BackendHere.stop(backend)
        }
    }
}
