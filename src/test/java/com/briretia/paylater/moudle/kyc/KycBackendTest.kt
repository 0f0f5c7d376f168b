package com.briretia.paylater.moudle.kyc

import android.Manifest
import android.hardware.Camera
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.briretia.liveness.fragment.GuideFragment
import com.briretia.liveness.kyc.KycLivenessActivity
import com.briretia.paylater.R
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWebView
import android.content.pm.PackageInfo
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.briretia.commonbiz.permission.ui.PermissionDialogFragment
import com.briretia.commonbiz.utils.flows.BackPoint1Activity
import app.storage3.MmkvManager
import backend.Backend
import com.briretia.commonbiz.application.BaseApplication
import com.briretia.commonbiz.network.ApiService
import com.briretia.commonbiz.network.ApplicationInfo
import com.briretia.commonbiz.network.SubmitCreditApplicationModule
import com.briretia.commonbiz.user.IcPhoto
import com.briretia.commonbiz.user.ProcessCreditApplicationRepo
import com.briretia.core.network.vo.Status
import com.briretia.core.network.vo.asFlowResource
import com.briretia.paylater.AppHostRunner
import com.briretia.paylater.BackendHere
import com.briretia.paylater.PaylaterApp
import com.briretia.paylater.RouterHere
import com.briretia.paylater.moudle.auditing.AuditingActivity
import com.briretia.paylater.moudle.kyc.myinfo.EnhancedKycActivity
import com.briretia.paylater.moudle.kyc.newocr.OcrModuleActivity
import com.briretia.paylater.moudle.kyc.newocr.fragment.CameraStyleTwoFragment
import com.briretia.paylater.moudle.kyc.myinfo.PersonalInfoEntryActivity
import com.briretia.paylater.moudle.kyc.personalinfo.ui.PersonalInfoActivity
import com.briretia.paylater.moudle.kyc.task.FlowData
import com.briretia.paylater.moudle.main.ui.MainActivity
import com.briretia.paylater.widget.webview.ui.KYCOfflineWebViewActivity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.Cookie
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import wendu.dsbridge.DWebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.briretia.commonbiz.network.FlowParams
import com.briretia.commonbiz.network.OfflineKycSubmitResult
import com.briretia.commonbiz.network.OfflineKycObject
import com.briretia.paylater.moudle.kyc.ocr.fragment.OcrReviewOfflineFragment
import kotlin.concurrent.thread
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket

/** The KYC and credit flows against the backend stand-in, logged in as its default user (u1). */
@RunWith(AppHostRunner::class)
class KycBackendTest {
    private val app get() = RuntimeEnvironment.getApplication() as BaseApplication
    private var backend: Backend? = null

    /** Starts the backend with the seed (changed by [change]) and gives the app a session of u1 in its cookie jar. */
    private fun logIn(change: (JsonObject) -> Unit = {}): Backend {
        val started = BackendHere.start(Backend.loadSeed(null).also { change(it.getAsJsonObject("kyc")) })
        backend = started
        val url = "http://localhost:${started.port()}/".toHttpUrl()
        MmkvManager.getInstance().openMmkv("global_config").encode("HOST_NAME", url.toString())
        app.apiFactory.cookieJar.saveFromResponse(url, listOf(Cookie.parse(url, "SESSION=${started.openSession("u1")}; Path=/")!!))
        return started
    }

    @After
    fun stop() {
        backend?.let { BackendHere.stop(it) }
    }

    private fun <T> call(block: suspend () -> T): T {
        var answer: Result<T>? = null
        val worker = thread { answer = runCatching { runBlocking { block() } } }
        repeat(200) { if (worker.isAlive) { shadowOf(Looper.getMainLooper()).idle(); worker.join(50) } }
        return answer!!.getOrThrow()
    }

    private fun api() = app.apiFactory.getService(ApiService::class.java)

    private fun personalInfo(applicationId: String, email: String) = ApplicationInfo(
        creditApplicationId = applicationId,
        modules = listOf(SubmitCreditApplicationModule("PERSONAL_INFO", "bnpl-personal-info", 1)),
        fullName = "Tan Mei Ling", email = email, dateOfBirth = "12/04/1990",
    )

    /** The scan page's credit check (evaluateBnplKyc), as the main screen's scan tab starts it; the flow first asks for the app-list permission with the app's guide sheet, which the user allows. The first page the flow starts. */
    private fun startCreditCheck(): Intent {
        RouterHere.attach()
        val scan = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        GlobalScope.launch(Dispatchers.Main, CoroutineStart.UNDISPATCHED) {
            (app as PaylaterApp).paymentIntentHelper.evaluateBnplKyc("", null, null, "DOWNPAYMENT", FlowParams(destination = "", entryPoint = "B_SCAN_C_PAGE"))
        }
        var guide: DialogFragment? = null
        repeat(400) { if (guide?.dialog == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25); guide = scan.supportFragmentManager.findFragmentByTag(PermissionDialogFragment::class.java.name) as DialogFragment? } }
        guide!!.dialog!!.findViewById<View>(R.id.tvAllow).performClick()
        return RouterHere.nextStarted()
    }

    /** KYC flow: the scan page's credit check (evaluateBnplKyc) gets KYC_ENTRANCE with the flow; the chain opens its first page, the personal-info module. */
    @Test
    fun creditCheckStartsTheKycFlow() {
        val backend = logIn()
        val page = startCreditCheck()
        assertEquals(KYCOfflineWebViewActivity::class.java.name, page.component?.className)
        val screen = Robolectric.buildActivity(KYCOfflineWebViewActivity::class.java, page).setup().get()
        val flow = screen.getViewModel().data as FlowData
        assertEquals("PERSONAL_INFO", flow.pageToModuleMap[page.getStringExtra("flow_engine_page_id")]?.module?.module)
        assertEquals(backend.section("kyc").getAsJsonObject("applications").getAsJsonObject("u1").getAsJsonObject("BNPL")["creditApplicationId"].asString,
            flow.creditApplicationFlow?.creditApplicationId)
    }

    /** Personal-info page: the offline web page's bridge calls, as its script makes them, read the page's module, submit the typed values and move the flow on to the ID page; an empty required field is refused, and the app shows the server's message. */
    @Test
    fun personalInfoPageSubmitsThroughItsBridge() {
        logIn()
        ShadowWebView.setCurrentWebViewPackage(PackageInfo().apply { applicationInfo = android.content.pm.ApplicationInfo().apply { enabled = true } })
        val screen = Robolectric.buildActivity(KYCOfflineWebViewActivity::class.java, startCreditCheck()).setup().get()
        val web = shadowOf(screen.findViewById<DWebView>(R.id.webView))
        val bridge = web.getJavascriptInterface("nativeBridge")
        val entry = bridge.javaClass.getMethod("call", String::class.java, String::class.java).apply { isAccessible = true }
        // the page's call; what the app hands back reaches the page's callback function, whose arguments are returned
        fun page(method: String, data: Any?): JSONObject? {
            val callback = "cb${System.nanoTime()}"
            entry.invoke(bridge, method, JSONObject().put("data", data).put("callback", callback).toString())
            repeat(200) { if (web.lastEvaluatedJavascript?.contains(callback) != true) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) } }
            return web.lastEvaluatedJavascript?.takeIf { it.contains(callback) }?.let { JSONArray(it.substringAfter("f.apply(null,").substringBeforeLast(");})()")).optJSONObject(0) }
        }
        val session = page("deviceInfo", null)!!.getJSONObject("pageSessionId")
        val module = session.getJSONObject("module")
        assertEquals("fullName,email,dateOfBirth,referralCode", (0 until module.getJSONArray("fields").length()).joinToString(",") { module.getJSONArray("fields").getJSONObject(it).getString("name") })
        fun submit(email: String) = page("proxyRequest", JSONObject().put("method", "POST").put("url", "api/kyc/submit").put("data", JSONObject()
            .put("creditApplicationId", session.getJSONObject("extraInfo").getString("creditApplicationId"))
            .put("modules", JSONArray().put(JSONObject().put("module", "PERSONAL_INFO").put("moduleId", module.getString("moduleId")).put("version", module.getInt("version"))))
            .put("fullName", "Tan Mei Ling").put("email", email).put("dateOfBirth", "12/04/1990")))!!.getJSONObject("data")

        page("submitKYCModuleError", submit(""))
        assertEquals("Email is required", ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message)!!.text.toString())
        page("submitKYCModuleSuccess", JSONObject().put("submitResult", submit("mei@example.sg").getJSONObject("data")))
        assertEquals(OcrModuleActivity::class.java.name, RouterHere.nextStarted().component?.className)
    }

    /** From the no-credit home: with merchants off, the home tab's start button takes a user whose credit is unapplied to the personal-info form. */
    @Test
    fun noCreditHomeOpensPersonalInfo() {
        val account = logIn().section("account")
        account.getAsJsonObject("globalConfig").addProperty("showMerchants", false)
        account.getAsJsonArray("users").map { it.asJsonObject }.single { it["id"].asString == "u1" }.getAsJsonObject("credit").addProperty("status", "UN_APPLIED")
        call { app.userRepo.fetchUserSync(); app.globalConfigUtil.awaitLatestConfig() }
        RouterHere.attach()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        main.findViewById<View>(R.id.button_action)!!.performClick()
        assertEquals(PersonalInfoActivity::class.java.name, RouterHere.nextStarted().component?.className)
    }

    /** National-ID data: with a MyInfo row beside the steps the flow opens the entry page; Singpass, then Confirm, opens the backend's authorization page; back on the page, the data read succeeds and the MyInfo confirm page opens. */
    @Test
    fun entryPageFetchesMyInfo() {
        val backend = logIn { kyc ->
            kyc.getAsJsonObject("products").getAsJsonObject("BNPL").add("alternatives",
                JsonParser.parseString("""[[{"module": "MY_INFO", "moduleId": "bnpl-myinfo", "version": 1, "fields": []}]]"""))
        }
        // the entry page, which holds the flow's two ways, is opened from a back point of the flow
        val backPoint = Robolectric.buildActivity(BackPoint1Activity::class.java, startCreditCheck()).setup()
        val page = RouterHere.nextStarted()
        assertEquals(PersonalInfoEntryActivity::class.java.name, page.component?.className)
        val entry = Robolectric.buildActivity(PersonalInfoEntryActivity::class.java, page).setup()
        entry.get().findViewById<View>(R.id.fill_in_container)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        entry.get().window.decorView.findViewById<View>(R.id.btnConfirm)!!.performClick()
        val state = RouterHere.nextStarted().data!!.getQueryParameter("state")
        assertEquals(backend.section("kyc").getAsJsonObject("myinfo").getAsJsonObject("states").keySet().single(), state)
        entry.pause().resume()
        val confirm = RouterHere.nextStarted()
        assertEquals(KYCOfflineWebViewActivity::class.java.name, confirm.component?.className)
        val flow = Robolectric.buildActivity(KYCOfflineWebViewActivity::class.java, confirm).setup().get().getViewModel().data as FlowData
        assertEquals("MY_INFO", flow.pageToModuleMap[confirm.getStringExtra("flow_engine_page_id")]?.module?.module)
        // the flow's back point closes, and gives its place back for later flows
        backPoint.get().finish()
        backPoint.destroy()
    }

    /** ID document capture: once the personal info is in, the credit check opens the flow's ID page, which asks for the camera; the user's Allow starts it (each of the page's permission requests does) and the page shows its camera step, for the country's ID type with both sides, and nothing is read before a picture is taken. */
    @Test
    fun idPageFollowsPersonalInfo() {
        logIn()
        val id = call { api().getCreditApplicationFlowV2("", "HOME", null, null) }.data!!.creditApplicationId!!
        call { ProcessCreditApplicationRepo(app.apiFactory).bnplSubmit(personalInfo(id, "mei@example.sg")).first() }
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
        val page = Robolectric.buildActivity(OcrModuleActivity::class.java, startCreditCheck()).setup().get()
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)) }
        val asked = shadowOf(page).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), asked.requestedPermissions.toList())
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        page.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(1))
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)) }
        assertEquals(listOf(CameraStyleTwoFragment::class.java), page.supportFragmentManager.fragments.map { it.javaClass })
        assertEquals(null, ShadowToast.getLatestToast())
        assertEquals("National ID", page.window.decorView.findViewById<TextView>(R.id.tv_id_type).text.toString())
        assertTrue(page.window.decorView.findViewById<View>(R.id.fl_back).isShown && page.window.decorView.findViewById<View>(R.id.ib_camera_take).isShown)
        assertFalse(page.window.decorView.findViewById<View>(R.id.btn_confirm).isShown)
    }

    /** ID capture: with the phone's back camera, the shutter takes the ID's front and then its back, each uploaded to the server; Confirm has the server read them, and the review page gets the seed's reading with both photos. */
    @Test
    fun idPhotosAreUploadedAndRead() {
        val backend = logIn()
        val id = call { api().getCreditApplicationFlowV2("", "HOME", null, null) }.data!!.creditApplicationId!!
        call { ProcessCreditApplicationRepo(app.apiFactory).bnplSubmit(personalInfo(id, "mei@example.sg")).first() }
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
        val page = Robolectric.buildActivity(OcrModuleActivity::class.java, startCreditCheck()).setup().get()
        fun idle(until: () -> Boolean) = repeat(100) { if (!until()) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); Thread.sleep(50) } }
        idle { shadowOf(page).lastRequestedPermission != null }
        val asked = shadowOf(page).lastRequestedPermission
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        page.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(1))
        val images = backend.section("kyc").getAsJsonObject("images")
        val shutter = page.window.decorView.findViewById<View>(R.id.ib_camera_take)
        // the front must show a face, and a plain picture has none: the app takes it on the third try
        for (side in 1..2) repeat(3) {
            if (images.size() < side) {
                val toasts = ShadowToast.shownToastCount()
                Thread.sleep(600)
                shutter.performClick()
                idle { images.size() == side || ShadowToast.shownToastCount() > toasts }
            }
        }
        assertEquals(2, images.size())
        idle { page.window.decorView.findViewById<View>(R.id.btn_confirm).isShown }
        page.window.decorView.findViewById<View>(R.id.btn_confirm).performClick()
        idle { page.supportFragmentManager.fragments.any { it is OcrReviewOfflineFragment } }
        val review = page.supportFragmentManager.fragments.filterIsInstance<OcrReviewOfflineFragment>().single().getSessionData() as OfflineKycObject
        assertEquals("S8012345D", review.extraInfo!!.ocrAnalysis!!["icNumber"])
        assertEquals(images.keySet(), review.extraInfo!!.ocrData!!.values.map { (it as IcPhoto).path }.toSet())
    }

    /** ID capture: when the front's upload fails, the card goes back to its placeholder and the picture it showed while uploading is left whole (not recycled under it). */
    @Test
    fun failedFrontUploadLeavesTheShownPictureWhole() {
        val backend = logIn()
        val id = call { api().getCreditApplicationFlowV2("", "HOME", null, null) }.data!!.creditApplicationId!!
        call { ProcessCreditApplicationRepo(app.apiFactory).bnplSubmit(personalInfo(id, "mei@example.sg")).first() }
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
        val page = Robolectric.buildActivity(OcrModuleActivity::class.java, startCreditCheck()).setup().get()
        fun idle(until: () -> Boolean) = repeat(100) { if (!until()) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); Thread.sleep(50) } }
        idle { shadowOf(page).lastRequestedPermission != null }
        val asked = shadowOf(page).lastRequestedPermission
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        page.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(1))
        val camera = page.supportFragmentManager.fragments.filterIsInstance<CameraStyleTwoFragment>().single()
        val front = { camera.viewModel.currentState.idCardFrontState }
        // the server goes quiet: the upload waits on its connection until the test drops it, and then fails
        val port = backend.port()
        backend.stop()
        val quiet = ServerSocket().apply { reuseAddress = true; bind(InetSocketAddress(InetAddress.getLoopbackAddress(), port)) }
        // the front must show a face, and a plain picture has none: the app takes it on the third check
        repeat(6) {
            if (!front().showProgressBar) {
                val toasts = ShadowToast.shownToastCount()
                Thread.sleep(600)
                page.window.decorView.findViewById<View>(R.id.ib_camera_take).performClick()
                idle { front().showProgressBar || ShadowToast.shownToastCount() > toasts }
            }
        }
        val shown = front().bitmap!!
        quiet.close()
        idle { front().bitmap == null }
        assertEquals(null, front().bitmap)
        assertFalse(shown.isRecycled)
    }

    /** A checked submission moves the flow on (the next read starts at the ID module); one with an empty required field is refused with the server's message, which the app shows for PARAMETER_ERROR. */
    @Test
    fun submissionMovesTheFlowOn() {
        logIn()
        val repo = ProcessCreditApplicationRepo(app.apiFactory)
        val flow = call { api().getCreditApplicationFlowV2("", "HOME", null, null) }.data!!
        assertEquals("PERSONAL_INFO", flow.modules!![0][0]["module"])

        val refused = call { repo.bnplSubmit(personalInfo(flow.creditApplicationId!!, "")).asFlowResource().toList().last() }
        assertEquals(Status.FAILED to "Email is required", refused.status to refused.message)

        call { repo.bnplSubmit(personalInfo(flow.creditApplicationId!!, "mei@example.sg")).first() }
        val next = call { api().getCreditApplicationFlowV2("", "HOME", null, null) }.data!!
        assertEquals(listOf("OCR", "LIVENESS_CHECKING"), next.modules!![0].map { it["module"] })
        assertEquals("mei@example.sg", next.userInfo!!["email"])
    }

    /** Review wait: the last step's submission, answered with a manual check, opens the review page, which polls the status; once the seed's manual review ends (approved) the page closes for the flow's destination. */
    @Test
    fun reviewWaitMovesOnWhenApproved() {
        logIn { kyc ->
            kyc.getAsJsonObject("review").addProperty("manualReviewReads", 1)
            kyc.getAsJsonObject("products").getAsJsonObject("BNPL").getAsJsonArray("modules").apply { remove(2); remove(1) }
        }
        val screen = Robolectric.buildActivity(KYCOfflineWebViewActivity::class.java, startCreditCheck()).setup().get()
        val id = (screen.getViewModel().data as FlowData).creditApplicationFlow!!.creditApplicationId!!
        val manual = personalInfo(id, "mei@example.sg").copy(dateOfBirth = java.time.LocalDate.now().minusYears(19).toString())
        screen.onKycSubmitSuccess(OfflineKycSubmitResult(call { ProcessCreditApplicationRepo(app.apiFactory).bnplSubmit(manual).first() }.data, null, null))
        val review = RouterHere.nextStarted()
        assertEquals("MANUAL_CHECKING" to true, review.getStringExtra("KYC_ABNORMAL_STATUS") to screen.isFinishing)
        val page = Robolectric.buildActivity(AuditingActivity::class.java, review).setup().get()
        repeat(60) { if (!page.isFinishing) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(250)); Thread.sleep(250) } }
        assertTrue(page.isFinishing)
        assertEquals("APPROVED", call { api().checkCreditApplication(id, null) }.data!!.creditOrderStatus)
    }

    /** Flow's end: a last submission decided at once (approved) ends at the redirect link that the product's flow gives, the main screen's home tab. */
    @Test
    fun decidedSubmissionEndsAtTheFlowRedirect() {
        logIn { kyc -> kyc.getAsJsonObject("products").getAsJsonObject("BNPL").getAsJsonArray("modules").apply { remove(2); remove(1) } }
        // the user and the global config, as the login stores them: the app opens links for a logged-in user only
        call { app.userRepo.fetchUserSync(); app.globalConfigUtil.awaitLatestConfig() }
        val screen = Robolectric.buildActivity(KYCOfflineWebViewActivity::class.java, startCreditCheck()).setup().get()
        val id = (screen.getViewModel().data as FlowData).creditApplicationFlow!!.creditApplicationId!!
        screen.onKycSubmitSuccess(OfflineKycSubmitResult(call { ProcessCreditApplicationRepo(app.apiFactory).bnplSubmit(personalInfo(id, "mei@example.sg")).first() }.data, null, null))
        val main = RouterHere.nextStarted()
        assertEquals(MainActivity::class.java.name to "home", main.component?.className to main.getStringExtra("tab"))
    }

    /** The review rule: the age the submitted birth date gives decides (under 18 rejected, 18-20 manual check, else approved). */
    @Test
    fun reviewFollowsTheBirthDate() {
        logIn { kyc -> kyc.getAsJsonObject("products").getAsJsonObject("BNPL").getAsJsonArray("modules").apply { remove(2); remove(1) } }
        val repo = ProcessCreditApplicationRepo(app.apiFactory)
        val id = call { api().getCreditApplicationFlowV2("", "HOME", null, null) }.data!!.creditApplicationId!!
        val young = personalInfo(id, "mei@example.sg").copy(dateOfBirth = java.time.LocalDate.now().minusYears(16).toString())
        assertEquals("REJECTED", call { repo.bnplSubmit(young).first() }.data?.creditOrderStatus)
        assertEquals("REJECTED", call { api().checkCreditApplication(id, null) }.data!!.creditOrderStatus)
    }

    /** Face check in KYC: Confirm fetches the backend's licence, which reaches the SDK's own licence check and is refused; the page says so and stays on its guide. */
    @Test
    fun faceCheckLicenceIsRefused() {
        val backend = logIn()
        listOf(Camera.CameraInfo.CAMERA_FACING_BACK, Camera.CameraInfo.CAMERA_FACING_FRONT).forEachIndexed { id, facing ->
            ShadowCamera.addCameraInfo(id, Camera.CameraInfo().apply { this.facing = facing })
        }
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        ARouter.getInstance().build("/liveness/KycLivenessActivity").greenChannel().navigation(app)
        val page = Robolectric.buildActivity(KycLivenessActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        page.findViewById<View>(R.id.nextButton)!!.performClick()
        repeat(100) { if (ShadowToast.shownToastCount() == 0) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) } }
        assertEquals(app.getString(R.string.string_liveness_verifying_failed), ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertEquals(1, backend.section("kyc").getAsJsonObject("licenceTokens").size())
        assertEquals(listOf(GuideFragment::class.java), page.supportFragmentManager.fragments.map { it.javaClass })
    }

    /** Enhanced KYC: Singpass, then Confirm in its popup, asks the backend to authorize MyInfo and opens the authorization page it gives. */
    @Test
    fun singpassOpensTheAuthorizationPage() {
        val backend = logIn()
        ARouter.getInstance().build("/path/enhancedkyc").greenChannel().navigation(app)
        val page = Robolectric.buildActivity(EnhancedKycActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        page.findViewById<View>(R.id.fill_in_container)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        page.window.decorView.findViewById<View>(R.id.btnConfirm)!!.performClick()
        val browser = RouterHere.nextStarted()
        assertEquals(Intent.ACTION_VIEW, browser.action)
        val state = backend.section("kyc").getAsJsonObject("myinfo").getAsJsonObject("states").keySet().single()
        assertEquals("http://localhost:${backend.port()}/myinfo/authorize", browser.data.toString().substringBefore("?"))
        assertEquals(state, browser.data!!.getQueryParameter("state"))
    }
}
