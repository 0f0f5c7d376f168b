package com.briretia.paylater.moudle.main.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import app.storage3.MmkvManager
import com.briretia.commonbiz.flutter.FlutterPageFragment
import com.briretia.core.bridge.BridgeConfig
import com.briretia.paylater.AppHostRunner
import com.briretia.paylater.moudle.search.SearchActivity
import com.briretia.paylater.moudle.search.SearchArgs
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The main shell builds its tabs from the server's global config, which the app keeps in its config cache. */
@RunWith(AppHostRunner::class)
class MainActivityTest {

    /** The config cache outlives the test's process (as a device's storage does): empty it for the tests after this one. */
    @After
    fun clearConfigCache() = MmkvManager.getInstance().openMmkv("global_config").clearAll()

    /** Main tab shell: opened with a "tab" extra (as links and notices open it), it shows that tab; here the Flutter "me" tab. */
    @Test
    fun tabExtraSelectsTab() {
        assertEquals(FlutterMeFragment::class.java, shownTab("""["HOME","BILLS","ME"]""", "me"))
    }

    /** Home without credit: with merchants off and no A/B branch, the home tab is the no-merchant home. */
    @Test
    fun homeWithoutMerchants() {
        assertEquals(NoMerchantHomeFragment::class.java, shownTab("""["HOME","BILLS","ME"]""", null))
    }

    /** Flutter home: the country's "Branch A" A/B result makes the home tab the Flutter home page. */
    @Test
    fun abBranchHomeIsFlutter() {
        val country = BridgeConfig.getInstance().country.getCountryName()
        assertEquals(FlutterHomePageFragment::class.java, shownTab("""["HOME","BILLS","ME"]""", null, ""","abTest":{"$country":"Branch A"}"""))
    }

    /** Native home feed: with merchants shown, the home tab is the native home feed (AppBridgeConfig's home fragment). */
    @Test
    fun homeWithMerchantsIsNativeFeed() {
        assertEquals(NewHomeFragment::class.java, shownTab("""["HOME","BILLS","ME"]""", null, ""","showMerchants":true"""))
    }

    /** Shop tab: a SHOP tab opens the shop Flutter page. */
    @Test
    fun shopTabIsFlutterPage() {
        assertEquals(FlutterPageFragment::class.java, shownTab("""["HOME","SHOP","ME"]""", "shop"))
    }

    /** Flutter asks for the native search: the shell opens the search page with the scene and its options, and hands the brand it returns back to Flutter. */
    @Test
    fun nativeSearchAnswersFlutter() {
        shownTab("""["HOME","BILLS","ME"]""", null)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var answer: Any? = null
        main.onMethodCall(MethodCall("callNativeSearchService", mapOf("scenes" to 2, "data" to """{"searchResultAction":"backPage"}""")), object : MethodChannel.Result {
            override fun success(result: Any?) { answer = result }
            override fun error(code: String, message: String?, details: Any?) {}
            override fun notImplemented() {}
        })
        val search = shadowOf(main).nextStartedActivityForResult
        val args = search.intent.getSerializableExtra("search_args") as SearchArgs
        assertEquals(listOf(SearchActivity::class.java.name, 2, 2, "backPage"),
            listOf(search.intent.component!!.className, search.intent.getIntExtra("search_source", 0), args.source, args.searchResultAction))
        shadowOf(main).receiveResult(search.intent, Activity.RESULT_OK, Intent().putExtra("resultMap", hashMapOf("brandId" to "b7")))
        assertEquals(mapOf("brandId" to "b7"), answer)
    }

    /** The search page closed without a pick still answers Flutter, with nothing. */
    @Test
    fun closedSearchAnswersFlutter() {
        shownTab("""["HOME","BILLS","ME"]""", null)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var answered = false
        main.onMethodCall(MethodCall("callNativeSearchService", mapOf("scenes" to 2)), object : MethodChannel.Result {
            override fun success(result: Any?) { answered = result == null }
            override fun error(code: String, message: String?, details: Any?) {}
            override fun notImplemented() {}
        })
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        assertEquals(true, answered)
    }

    private fun shownTab(tabs: String, tab: String?, extra: String = ""): Class<*> {
        val types = Regex("\"(\\w+)\"").findAll(tabs).joinToString(",") { """{"type":"${it.groupValues[1]}"}""" }
        MmkvManager.getInstance().openMmkv("global_config").encode("GLOBAL_CONFIG",
            """{"showMerchants":false,"displayConfig":{"bottomBarConfig":{"tabs":[$types]}}$extra}""")
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("tab", tab)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return main.supportFragmentManager.fragments.single { it.isAdded && !it.isHidden }.javaClass
    }
}
