package com.briretia.liveness.ivs

import android.os.Looper
import com.briretia.paylater.AppHostRunner
import com.briretia.paylater.BackendHere
import com.briretia.paylater.moudle.kyc.landingpage.LivenessLandingPageOfflineFragment
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AppHostRunner::class)
class IvsLivenessFromBackendTest {

    /** L1 face check in verification: a login whose challenge the server sets to the face check opens the face page, on its landing (the offline web page that goes on to the licence). */
    @Test
    fun loginFaceChallengeOpensTheFacePage() {
        val seed = BackendHere.seedWithoutLoginChallenge().apply {
            getAsJsonObject("account").getAsJsonObject("challenges").add("LOGIN", JsonParser.parseString("""[{"main": "IVS_FACE_RECOGNITION", "alternatives": ["OTP"]}]"""))
        }
        val backend = BackendHere.start(seed)
        try {
            BackendHere.submitLogin("123456789")
            val page = Robolectric.buildActivity(IvsLivenessActivity::class.java, BackendHere.started(IvsLivenessActivity::class.java)).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(listOf(LivenessLandingPageOfflineFragment::class.java), page.supportFragmentManager.fragments.map { it.javaClass })
        } finally {
            BackendHere.stop(backend)
        }
    }
}
