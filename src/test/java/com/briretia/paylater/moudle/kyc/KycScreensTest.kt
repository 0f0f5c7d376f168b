package com.briretia.paylater.moudle.kyc

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.briretia.paylater.AppHostRunner
import com.briretia.paylater.R
import androidx.lifecycle.ViewModelProvider
import com.briretia.commonbiz.network.CreditApplicationModule
import com.briretia.commonbiz.network.ModuleField
import com.briretia.paylater.moudle.kyc.ocr.iqa.OcrCameraWithIqaFragment
import com.briretia.core.utils.GsonUtils
import com.briretia.paylater.moudle.kyc.personalinfo.ui.PersonalInfoActivity
import com.briretia.paylater.moudle.kyc.personalinfo.ui.SecondPersonalInfoActivity
import androidx.fragment.app.FragmentActivity
import com.briretia.core.network.data.ResponseMeta
import com.briretia.core.network.exception.AtomeHttpException
import com.lxj.xpopup.core.BasePopupView
import com.briretia.paylater.moudle.contract.display.ContractLookUpResult
import com.briretia.paylater.moudle.main.ui.MainActivity
import com.briretia.paylater.widget.webview.ui.WebViewActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import paylater.kyc.CreditApplicationViewModel

@RunWith(AppHostRunner::class)
class KycScreensTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /** Opens a screen as ARouter does for the path (the caller's way) and idles the main looper. */
    private fun open(path: String, url: String? = null): Activity {
        (url?.let { WebViewActivity.buildPostcard(path, WebViewActivity.Navigator.Arguments(it, "")) } ?: ARouter.getInstance().build(path))
            .greenChannel().navigation(app)
        val intent = shadowOf(app).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun shown(v: View, text: String): TextView? = when {
        v is TextView && v.isShown && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { shown(v.getChildAt(it), text) }
        else -> null
    }

    /** Personal-info form: without a module of its own the form is titled by the user type's default title. */
    @Test
    fun personalInfoFormShowsItsTitle() {
        assertNotNull(shown(open("/path/PersonalInfoActivity").window.decorView, "Personal information"))
    }

    /** Personal-info form: Next submits the page's module; the unreachable backend ends the loading popup, so the form can be used again. */
    @Test
    fun personalInfoSubmitFailureEndsLoading() {
        val activity = open("/path/PersonalInfoActivity") as PersonalInfoActivity
        ViewModelProvider(activity)[CreditApplicationViewModel::class.java].apply {
            modules = listOf(GsonUtils.fromJson("""{"module":"PERSONAL","moduleId":"1","fields":[]}""", CreditApplicationModule::class.java))
            stepIds = arrayListOf(1, 1)
        }
        activity.ensureCreditApplicationModule()
        var shown = false
        activity.findViewById<ViewGroup>(android.R.id.content).setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View?, child: View?) { shown = shown || child is BasePopupView }
            override fun onChildViewRemoved(parent: View?, child: View?) {}
        })
        activity.findViewById<View>(R.id.next)!!.performClick()
        repeat(100) { if (!shown || hasPopup(activity.window.decorView)) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) } }
        assertTrue(shown)
        assertFalse(hasPopup(activity.window.decorView))
    }

    /** NDID result: the service-unavailable result's close icon opens the home shell once and closes the result page. */
    @Test
    fun ndidResultCloseGoesHomeOnce() {
        val activity = open("/path/NDIDResultActivity")
        activity.findViewById<View>(R.id.ivClose)!!.performClick()
        repeat(40) { if (shadowOf(app).peekNextStartedActivity() == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) } }
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
        assertTrue(activity.isFinishing)
        repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }
        assertNull(shadowOf(app).peekNextStartedActivity())
    }

    /** NDID result: the service-unavailable result's button takes the user back to the home shell. */
    @Test
    fun ndidResultGoesBackHome() {
        val activity = open("/path/NDIDResultActivity")
        activity.findViewById<View>(R.id.btn)!!.performClick()
        // Cancelling the countdown navigates from its completion, on the main dispatcher.
        repeat(40) { if (shadowOf(app).peekNextStartedActivity() == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) } }
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }

    /** National-ID data entry: the entry page offers to fill the form in manually. */
    @Test
    fun personalInfoEntryOffersManualFill() {
        assertNotNull(shown(open("/path/personal").window.decorView, "Fill in manually"))
    }

    /** ID capture: the OCR screen opens on the ID type and, with no camera permission yet, asks the system for the camera. */
    @Test
    fun ocrAsksForTheCamera() {
        val activity = open("/path/OcrModuleActivity")
        assertNotNull(shown(activity.window.decorView, "Verify your identity"))
        assertEquals(listOf(Manifest.permission.CAMERA), shadowOf(activity).lastRequestedPermission?.requestedPermissions?.toList())
    }

    /** IQA capture: the submission's ID-image error shows the re-upload popup, whose button clears the taken front for a new capture. */
    @Test
    fun iqaUploadAgainClearsThePhotos() {
        val activity = open("/path/OcrWithIqaActivity") as FragmentActivity
        val camera = activity.supportFragmentManager.fragments.filterIsInstance<OcrCameraWithIqaFragment>().single()
        camera.ocrModuleViewModel.frontPath = "front.jpg"
        camera.onSubmitError(AtomeHttpException(ResponseMeta("OCR_SCAN_FAILED", "Unreadable ID", null)), "Unreadable ID")
        shadowOf(Looper.getMainLooper()).idle()
        shown(activity.window.decorView, activity.getString(R.string.ocr_popup_confirm_upload_again))!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, camera.ocrModuleViewModel.frontPath)
    }

    /** KYC landing: a non-OCR module gets the fill-in label; with no flow left the button ends the landing page. */
    @Test
    fun kycLandingFillsInformation() {
        val activity = open("/path/KycLandingPageActivity")
        shown(activity.window.decorView, "Fill in information")!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    /** Edit address: the address form shows its country field with the country's name. */
    @Test
    fun editAddressShowsCountry() {
        val activity = open("/path/me/edit_address")
        assertNotNull(shown(activity.window.decorView, "Malaysia"))
    }

    /** Contract web page: the page's JS result ends it with RESULT_OK and the parsed contract result. */
    @Test
    fun contractPageHandsBackTheJsResult() {
        val activity = open("/path/contract_webview", "https://example.com/contract") as WebViewActivity
        activity.sendEvent(JSONObject(mapOf("type" to "AGREE", "code" to "C1", "message" to "ok")), null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("C1", (shadowOf(activity).resultIntent.getSerializableExtra("call_back_contract") as ContractLookUpResult).code)
    }

    /** Second personal-info page: it shows the field's title, and Next hands the edited sub-fields back (result 9001). */
    @Test
    fun secondPageHandsBackItsFields() {
        ARouter.getInstance().build("/path/SecondPersonalInfoActivity").withString("title", "Address details")
            .withSerializable("FIELDS", arrayListOf<ModuleField>()).greenChannel().navigation(app)
        val activity = Robolectric.buildActivity(SecondPersonalInfoActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        assertNotNull(shown(activity.window.decorView, "Address details"))
        activity.findViewById<View>(R.id.next)!!.performClick()
        assertEquals(9001, shadowOf(activity).resultCode)
        assertNotNull(shadowOf(activity).resultIntent.getBundleExtra("bundle")!!.getSerializable("SECOND_PERSONAL_RESULT_DATA"))
    }

    /** NDID personal info: back asks whether to leave the identity check; Leave closes the page. */
    @Test
    fun ndidPersonalInfoAsksBeforeLeaving() {
        val activity = open("/path/NDIDPersonalInfoActivity")
        // The toolbar's back (navigation) button.
        val toolbar = activity.findViewById<View>(R.id.toolBar)!!
        fun nav(v: View): View? = if (v is androidx.appcompat.widget.Toolbar) (0 until v.childCount).map { v.getChildAt(it) }.firstOrNull { it is android.widget.ImageButton }
            else if (v is ViewGroup) (0 until v.childCount).firstNotNullOfOrNull { nav(v.getChildAt(it)) } else null
        nav(toolbar)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        shown(activity.window.decorView, "Leave")!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    /** NDID DOPA personal info: Next submits the DOPA check; the unreachable backend ends in the cannot-process popup. */
    @Test
    fun dopaSubmitFailureShowsPopup() {
        val activity = open("/path/NDIDDOPAPersonalInfoActivity")
        activity.findViewById<View>(R.id.next)!!.performClick()
        val text = activity.getString(R.string.cannot_process_request)
        repeat(100) { if (shown(activity.window.decorView, text) == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) } }
        assertNotNull(shown(activity.window.decorView, text))
    }

    /** Enhanced KYC: the Singpass button shows the Singpass popup. */
    @Test
    fun enhancedKycShowsSingpassPopup() {
        val activity = open("/path/enhancedkyc")
        activity.findViewById<View>(R.id.fill_in_container)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(hasPopup(activity.window.decorView))
    }

    private fun hasPopup(view: View): Boolean =
        view is BasePopupView || view is ViewGroup && (0 until view.childCount).any { hasPopup(view.getChildAt(it)) }
}
