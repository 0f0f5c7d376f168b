/*
 * Robolectric tests for the settings page, which is opened by ARouter path with a SETTING_PAGE_ID
 * extra that selects which set of rows it shows. Each test navigates, builds
 * CommonSettingsActivity from the started intent and finds rows by their SettingOptionsType in the
 * CommonSettingsAdapter's data. Tests that need a server start a local backend and log in first.
 * They stop the backend in a finally block, so a failed assertion does not leave it running.
 */
package com.briretia.paylater.moudle.main.ui.settings

import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.briretia.core.data.SettingOption
import com.briretia.core.data.SettingOptionsType
import com.briretia.paylater.AppHostRunner
import com.briretia.paylater.moudle.language.ui.CheckLocaleActivity
import app.databinding.BaseToolbarRecyclerBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.briretia.paylater.RouterHere.nextStarted
import com.briretia.paylater.BackendHere
import com.briretia.paylater.RouterHere
import com.briretia.paylater.logInTo
import com.briretia.paylater.waitUntil
import com.briretia.paylater.moudle.payment.onWorker
import com.briretia.commonbiz.application.BaseApplication
import com.briretia.paylater.moudle.guide.NewHomeGuideActivity
import android.view.View
import java.net.URL

@RunWith(AppHostRunner::class)
class CommonSettingsActivityTest {

    /** Settings: opened as the Flutter "/app/settings" route opens it, the page lists its rows and the language row opens the language page. */
    @Test
    fun settingsPageListsRowsAndOpensLanguage() {
        val app = RuntimeEnvironment.getApplication()
        // greenChannel skips ARouter's interceptors, so the navigation does not depend on them.
        ARouter.getInstance().build("/path/common_settings_activity").withString("SETTING_PAGE_ID", "SETTINGS").greenChannel().navigation()
        val activity = Robolectric.buildActivity(CommonSettingsActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // Draining the main looper lets the page's posted work fill the adapter before its rows
        // are read.
        shadowOf(Looper.getMainLooper()).idle()
        val list: RecyclerView = (activity.dataBinding as BaseToolbarRecyclerBinding).recyclerView
        val rows = (0 until list.adapter!!.itemCount).map { (list.adapter as CommonSettingsAdapter).data[it] }
        // If there is no language row this is -1, and the view-holder lookup below then returns
        // null and the !! throws.
        val language = rows.indexOfFirst { it is SettingOption && it.type == SettingOptionsType.LANGUAGE_SETTINGS }
        assertTrue(rows.any { it is SettingOption && it.type == SettingOptionsType.LOGOUT })
        // The RecyclerView creates view holders only after a measure and layout pass. The
        // 1000x4000 layout gives holders only to rows that fit within that height.
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        list.findViewHolderForAdapterPosition(language)!!.itemView.performClick()
        assertEquals(CheckLocaleActivity::class.java.name, nextStarted().component!!.className)
    }

    /** Account and security: for a user with a passcode (u1), whose reminders offer it, the page lists Secure passcode. */
    @Test
    fun accountSecurityListsSecurePasscode() {
        val backend = BackendHere.start()
        try {
            logInTo(backend)
            RouterHere.attach()
            // The user record is fetched through onWorker before the page is built, so rows that
            // depend on the user can appear.
            onWorker { (RuntimeEnvironment.getApplication() as BaseApplication).userRepo.fetchUserSync() }
            ARouter.getInstance().build("/path/common_settings_activity").withString("SETTING_PAGE_ID", "ACCOUNT_AND_SECURITY").greenChannel().navigation()
            val activity = Robolectric.buildActivity(CommonSettingsActivity::class.java, nextStarted()).setup().get()
            val list: RecyclerView = (activity.dataBinding as BaseToolbarRecyclerBinding).recyclerView
            // The rows depend on server data, so the test polls until the passcode row appears
            // instead of checking once.
            waitUntil { (list.adapter as CommonSettingsAdapter).data.any { it is SettingOption && it.type == SettingOptionsType.SECURE_PASSCODE } }
        } finally {
            BackendHere.stop(backend)
        }
    }

    /** Logout: confirming the logout row ends the session at the server (its cookie is refused after) and takes the app back to the logged-out guide. */
    @Test
    fun logoutEndsServerSession() {
        val backend = BackendHere.start()
        try {
            // logInTo returns the session value, which is reused below to test that session
            // directly.
            val session = logInTo(backend)
            RouterHere.attach()
            ARouter.getInstance().build("/path/common_settings_activity").withString("SETTING_PAGE_ID", "SETTINGS").greenChannel().navigation()
            val activity = Robolectric.buildActivity(CommonSettingsActivity::class.java, nextStarted()).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            val list: RecyclerView = (activity.dataBinding as BaseToolbarRecyclerBinding).recyclerView
            val logout = (list.adapter as CommonSettingsAdapter).data.indexOfFirst { it is SettingOption && it.type == SettingOptionsType.LOGOUT }
            list.measure(0, 0); list.layout(0, 0, 1000, 4000)
            list.findViewHolderForAdapterPosition(logout)!!.itemView.performClick()
            // The confirmation button is looked up by its id name "delete" in the app's package,
            // searched from the activity's decor view.
            activity.window.decorView.findViewById<View>(activity.resources.getIdentifier("delete", "id", activity.packageName))!!.performClick()
            // The logout flow has to reach the guide page before the server is asked about the old
            // session.
            BackendHere.started(NewHomeGuideActivity::class.java)
            // A raw HTTP request with the old cookie checks the session at the server itself,
            // without going through the app's client.
            val answer = URL("http://localhost:${backend.port()}/api/user/info").openConnection()
                .apply { setRequestProperty("Cookie", "SESSION=$session") }.getInputStream().reader().readText()
            // The response body is passed as the assertion message, so a failure shows what the
            // server returned.
            assertTrue(answer, answer.contains("\"code\":\"UNAUTHORIZED\""))
        } finally {
            BackendHere.stop(backend)
        }
    }
}
