package app.storage3

import app.network2.CookiePersistor
import com.briretia.paylater.AppHostRunner
import com.briretia.paylater.helper.popup.MmkvCampaignDisplayRecorder
import okhttp3.Cookie
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppHostRunner::class)
class MmkvManagerTest {
    /** Storage: the HTTP cookie jar keeps a cookie in the "cookie_cached" store and reads it back; removal drops it. */
    @Test
    fun cookieJarKeepsCookiesInItsStore() {
        val cookie = Cookie.Builder().name("sid").value("abc").domain("h5.example").path("/").secure().build()
        CookiePersistor().saveAll(listOf(cookie))
        assertTrue(MmkvManager.getInstance().openMmkv("cookie_cached").allKeys()!!.contains("https://h5.example/|sid"))
        assertEquals("abc", CookiePersistor().loadAll().single { it.name == "sid" }.value)
        CookiePersistor().removeAll(listOf(cookie))
        assertTrue(CookiePersistor().loadAll().none { it.name == "sid" })
    }

    /** Storage: campaign display counts live in one store per user, so another user starts at 0. */
    @Test
    fun storesAreKeptApartByName() {
        MmkvCampaignDisplayRecorder("mmkv-test-u1").setDisplayCount("A1", 2)
        assertEquals(2L, MmkvCampaignDisplayRecorder("mmkv-test-u1").getDisplayCount("A1"))
        assertEquals(0L, MmkvCampaignDisplayRecorder("mmkv-test-u2").getDisplayCount("A1"))
    }
}
