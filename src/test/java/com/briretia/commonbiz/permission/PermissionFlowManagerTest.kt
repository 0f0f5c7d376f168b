/*
 * Drives the permission layer under Robolectric: each test builds a bare FragmentActivity, starts
 * an ask, idles the main looper, and answers the system dialog by passing the request code and
 * permissions that the activity's shadow recorded to onRequestPermissionsResult. The tests then
 * check what each answer leads to: the settings fragment after a permanent camera denial, the
 * "authorized" status after a location grant, the first caller's callback when two asks overlap,
 * and the callback after a denial. The main looper is idled after every step so that work posted
 * to the main thread has run before the next fragment lookup or shadow read.
 */
package com.briretia.commonbiz.permission

import android.Manifest
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import app.databinding.PermissionGuildDialogBinding
import com.briretia.commonbiz.permission.config.defaultGlideConfig
import com.briretia.commonbiz.permission.list.Camera
import com.briretia.commonbiz.permission.ui.PermissionDialogFragment
import com.briretia.commonbiz.R
import com.briretia.commonbiz.widget.PermissionDisclosureDialog
import com.briretia.commonbiz.widget.RequestLocationPermissionFragment
import com.briretia.commonbiz.widget.UIConfig
import com.briretia.paylater.AppHostRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AppHostRunner::class)
class PermissionFlowManagerTest {

    /** Permission flow: the guide sheet comes first, "allow" asks the system, and a denial offers the settings page. */
    @Test
    fun guideThenRequestThenSettings() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val manager = PermissionFlowManager()
        // The manager is bound to the activity before startRequest, and the lambda ignores the
        // result because this test reads the outcome from the fragments that appear.
        AtomePermission.registerForPermResult(activity, manager) {}
        manager.startRequest(Option(Camera(glideConfig = defaultGlideConfig())))
        shadowOf(Looper.getMainLooper()).idle()

        // The guide sheet is found under its class name used as the tag, and the non-null
        // assertion fails the test if no guide was shown.
        val guide = activity.supportFragmentManager.findFragmentByTag(PermissionDialogFragment::class.java.name)!!
        // The allow button is reached through the data binding on the guide's view, and clicking
        // it is what issues the system request read below.
        DataBindingUtil.getBinding<PermissionGuildDialogBinding>(guide.requireView())!!.tvAllow.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // lastRequestedPermission is the newest request the shadow recorded, and its requestCode
        // has to be passed back so the answer reaches the flow that is waiting for it.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())

        // Refused once (the system then shows a rationale), and later for good (no rationale any more).
        shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true)
        // At this denial the rationale flag is still true, which is the state the flow reads for a
        // first refusal.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, false)

        // The user asks again later: a flow's key holds the time in ms, and an ask in the same ms is the same flow.
        Thread.sleep(2)
        // With needGuild = false the guide sheet is skipped, so the system request is made
        // straight away and can be answered at once.
        manager.startRequest(Option(Camera(glideConfig = defaultGlideConfig()), needGuild = false))
        shadowOf(Looper.getMainLooper()).idle()
        val again = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(again.requestCode, again.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        shadowOf(Looper.getMainLooper()).idle()
        // The settings fragment is looked up under its fully qualified class name as the tag, and
        // it is present only after the second denial.
        assertTrue(activity.supportFragmentManager.findFragmentByTag("com.briretia.commonbiz.permission.ui.GotoSettingsFragment") != null)
    }

    /** Location permission: a first ask in the ID style shows the disclosure with its privacy link; "allow" asks the system, and a grant answers authorized. */
    @Test
    fun locationAskShowsDisclosureThenRequests() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Location services are reported as enabled, so the test runs with the services switched
        // on.
        shadowOf(activity.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        val fragment = RequestLocationPermissionFragment()
        // commitNow attaches the fragment synchronously, so it is added to the activity before
        // requestLocationPermission is called on it.
        activity.supportFragmentManager.beginTransaction().add(fragment, "location").commitNow()
        var status: String? = null
        // status stays null until the fragment reports a result, so the final check also shows
        // that an answer arrived.
        fragment.setPermissionStatusAction { status = it }
        fragment.requestLocationPermission(UIConfig.kycAllowRequestConfigForID(), UIConfig.kycGoSettingConfigForID())
        shadowOf(Looper.getMainLooper()).idle()

        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        // The disclosure is a view added to the content frame, not a fragment, so it is found
        // among the direct children of content, and single() fails on zero or several.
        val disclosure = (0 until content.childCount).map(content::getChildAt).filterIsInstance<PermissionDisclosureDialog>().single()
        assertEquals("click here Privacy Policy", disclosure.findViewById<TextView>(R.id.tv_policy).text.toString())
        disclosure.findViewById<TextView>(R.id.tv_allow).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.ACCESS_COARSE_LOCATION), request.requestedPermissions.toList())
        // Granting the coarse-location request that was just recorded is what turns status into
        // "authorized".
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("authorized", status)
    }

    /** A second ask while the first is still open: the first ask is answered with its own result. */
    @Test
    fun firstAskKeepsItsAnswer() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var firstGranted = false
        // The first ask's callback only sets the flag, so the later assertion shows that this
        // callback in particular ran.
        AtomePermission.requestWithActivity(activity, listOf(Manifest.permission.CAMERA)) { firstGranted = true }
        shadowOf(Looper.getMainLooper()).idle()
        // This second ask for the same permission is made while the first one is still unanswered.
        AtomePermission.requestWithActivity(activity, listOf(Manifest.permission.CAMERA)) {}
        shadowOf(Looper.getMainLooper()).idle()
        // Only the latest recorded request is answered, and the test expects this single grant to
        // reach the first caller.
        val request = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(firstGranted)
    }

    /** Asked with a callback, a permission answers it once the user has answered the system dialog. */
    @Test
    fun callbackRequestIsAnsweredAfterTheSystemDialog() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val camera = Camera()
        var answered: BasePermission? = null
        // The callback stores what it is given, and the answer below is a denial, so this shows
        // that the callback runs on refusal as well.
        camera.requestPermission(activity) { answered = it }
        shadowOf(Looper.getMainLooper()).idle()
        val request = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        shadowOf(Looper.getMainLooper()).idle()
        // assertSame requires the very Camera instance that made the request, not an equal copy.
        assertSame(camera, answered)
    }
}
