package com.briretia.paylater.moudle.debug

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import app.databinding.AppBarBindingBase
import app.databinding.LottieLoadBaseBinding
import app.databinding.ScanBinding
import app.storage3.MmkvManager
import com.airbnb.lottie.LottieDrawable
import com.alibaba.android.arouter.launcher.ARouter
import com.briretia.commonbiz.R
import com.briretia.paylater.AppHostRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.briretia.paylater.RouterHere.nextStarted
import com.briretia.paylater.texts

@RunWith(AppHostRunner::class)
class DebugScreensTest {

    /** The debug store outlives the test's process (as a device's storage does): empty it for the tests after this one. */
    @After
    fun clearDebugStore() = MmkvManager.getInstance().openMmkv("_debug_info").clearAll()

    /** Developer menu: its "Debug QR scan" button opens the debug QR scanner. */
    @Test
    fun menuOpensQrScanner() {
        ARouter.getInstance().build("/path/develop").greenChannel().navigation()
        val menu = Robolectric.buildActivity(DebugActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
        val container = (menu.dataBinding as AppBarBindingBase).contentLayout.itemContainer
        (0 until container.childCount).map { container.getChildAt(it) as Button }.first { it.text == "Debug QR scan" }.performClick()
        assertEquals(DebugQRScanActivity::class.java.name, nextStarted().component!!.className)
    }

    /** Debug QR scan: a scanned server address is saved as the offline-package host and port. */
    @Test
    fun scannedAddressSavedAsOfflineHost() {
        val scan = Robolectric.buildActivity(DebugQRScanActivity::class.java).setup().get()
        val binding = scan.dataBinding as ScanBinding
        binding.tvResult.text = "http://192.168.1.5:8080/pkg"
        binding.btnSaveOffline.performClick()
        val kv = MmkvManager.getInstance().openMmkv("_debug_info")
        assertEquals("192.168.1.5" to "8080", kv.getString("offlineHost", "") to kv.getString("offlinePort", ""))
        assertTrue(scan.isFinishing)
    }

    /** Lottie preview: a blank address loads nothing; an address loads the animation to play back and forth. */
    @Test
    fun lottieUrlLoopsAnimation() {
        ARouter.getInstance().build("/path/debug/lottiePreview").greenChannel().navigation()
        val page = Robolectric.buildActivity(LottiePreviewActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
        val binding = page.dataBinding as LottieLoadBaseBinding
        binding.etLottieResUrl.setText(" ")
        binding.btnLoadLottie.performClick()
        assertEquals(LottieDrawable.RESTART, binding.lottieAnimationView.repeatMode)
        binding.etLottieResUrl.setText("https://cdn.example/anim.json")
        binding.btnLoadLottie.performClick()
        assertEquals(LottieDrawable.REVERSE, binding.lottieAnimationView.repeatMode)
    }

    /** Dynamic-resource check: the page shows the app's string resources as the hot-fix resources resolve them. */
    @Test
    fun dynamicPageShowsStringResource() {
        val page = Robolectric.buildActivity(DebugDynamicActivity::class.java).setup().get()
        assertTrue(page.getString(R.string.test_dynamic_string1) in texts(page.window.decorView))
    }

    /** Offline package version: a version saved on the page is kept in the debug store and shown when the page opens again. */
    @Test
    fun offlineVersionSavedAndShown() {
        val page = Robolectric.buildActivity(OfflineWebPackageVersionSettingActivity::class.java).setup().get()
        page.findViewById<EditText>(R.id.tx_offline_web_package_version)!!.setText("2.3.1")
        page.findViewById<Button>(R.id.btn_save_version)!!.performClick()
        val again = Robolectric.buildActivity(OfflineWebPackageVersionSettingActivity::class.java).setup().get()
        assertEquals("2.3.1", again.findViewById<EditText>(R.id.tx_offline_web_package_version)!!.text.toString())
    }
}
