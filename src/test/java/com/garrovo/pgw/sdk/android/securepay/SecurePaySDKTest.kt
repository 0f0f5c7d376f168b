/*
 * Checks the shape of the card token from SecurePaySDK in the sandbox environment. The token is a
 * Base64 JSON header and a Base64 body, joined by a dot.
 */
package com.garrovo.pgw.sdk.android.securepay

import java.util.Base64
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SecurePaySDKTest {
    @Test
    fun tokenIsHeaderThenEphemeralPointAndCiphertext() {
        val payload = Payload().apply { cardNo = "4111111111111111"; expiryMonth = 12; expiryYear = 2030 }
        val sdk = SecurePaySDK(APIEnvironment.Sandbox)
        // Destructuring takes the first two dot-separated parts.
        val (header, body) = sdk.token(payload).split(".")
        val headerJson = JSONObject(String(Base64.getDecoder().decode(header)))
        assertEquals("2.1.0", headerJson.getString("version"))
        assertEquals("sandbox_04a5cb3db06506567c515ffb2e6a5ea0", headerJson.getString("kid"))
        val bytes = Base64.getDecoder().decode(body)
        // P-256 point (65 bytes, 0x04 first), then the AES-GCM ciphertext with its 16-byte tag
        assertEquals(4, bytes[0].toInt())
        // With a 100-byte payload, for example, the body must be 65 + 100 + 16 = 181 bytes, so
        // build() must give the exact plaintext that is encrypted.
        assertEquals(65 + payload.build().toByteArray().size + 16, bytes.size)
        // A second token for the same payload must have a different body, so each call draws fresh
        // randomness.
        assertNotEquals(body, sdk.token(payload).split(".")[1])
    }
}
