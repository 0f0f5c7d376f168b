package unnamed

import com.briretia.commonbiz.mvvm.base.FlowEngine
import com.briretia.commonbiz.user.InteractiveAlert
import com.briretia.commonbiz.user.IvsInteractiveExtra
import com.briretia.paylater.AppHostRunner
import com.briretia.paylater.deeplink.DeepLinkHandlerHolder
import dagger.hilt.android.EntryPointAccessors
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(AppHostRunner::class)
class FlowExTest {
    /** Challenge alerts: an IVS alert of type DISPLAY_ON_PAGE goes to the page's own message slot, not to a toast or popup. */
    @Test
    fun displayOnPageAlertGoesToThePage() {
        val app = RuntimeEnvironment.getApplication()
        val engine = FlowEngine(EntryPointAccessors.fromApplication(app, DeepLinkHandlerHolder::class.java).getDeepLinkHandler())
        var shown: Pair<String?, String?>? = null
        engine.handleIvsConfigAlert(app, IvsInteractiveExtra(InteractiveAlert(null, "Wrong code, 2 tries left", "DISPLAY_ON_PAGE", null)) as Any) { type, msg -> shown = type to msg }
        assertEquals("DISPLAY_ON_PAGE" to "Wrong code, 2 tries left", shown)
    }

    /** Challenge alerts: an alert of type TOAST, sent as JSON, shows its message as a toast and calls no page slot. */
    @Test
    fun toastAlertShowsAToast() {
        val app = RuntimeEnvironment.getApplication()
        val engine = FlowEngine(EntryPointAccessors.fromApplication(app, DeepLinkHandlerHolder::class.java).getDeepLinkHandler())
        var pageCalled = false
        engine.handleIvsConfigAlert(app, """{"interactiveAlert":{"message":"Too many tries","showType":"TOAST"}}""") { _, _ -> pageCalled = true }
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        val view = org.robolectric.shadows.ShadowToast.getLatestToast().view!!
        assertEquals("Too many tries", view.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
        assertEquals(false, pageCalled)
    }
}
