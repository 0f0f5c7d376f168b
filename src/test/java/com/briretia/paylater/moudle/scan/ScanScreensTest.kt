/*
 * Checks navigation out of the pay code and scan pages, and that the scan card config survives
 * Java serialization. Pages are built with Robolectric from routed Intents. Where a test needs a
 * state the UI would normally reach another way, it sets view visibility or posts a side effect on
 * the page's ViewModel container directly. It then drains the main looper and reads the next
 * Intent Robolectric recorded.
 */
package com.briretia.paylater.moudle.scan

import android.os.Looper
import android.view.View
import app.databinding.PaymentCodeBinding
import com.briretia.AppInfoProvider
import com.briretia.paylater.AppHostRunner
import com.briretia.paylater.RouterHere
import com.briretia.paylater.moudle.scan.newScan.QRCaptureActivity
import com.briretia.paylater.moudle.scan.newScan.QrScanEffect
import com.briretia.paylater.moudle.scan.newScan.QrViewModel
import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

@RunWith(AppHostRunner::class)
class ScanScreensTest {

    @Before
    fun routeHere() = RouterHere.attach()

    /** Pay code: back first closes the tips panel; then, opened after credit approval, it leaves for the scanner. */
    @Test
    fun payCodeBackClosesTipsThenOpensScanner() {
        // The From extra CREDIT_SUCCESS_TO_PAYMENT_CODE selects the entry path on which back
        // leaves for the scanner.
        val intent = RouterHere.open("/path/payment/code") { it.withString("From", "CREDIT_SUCCESS_TO_PAYMENT_CODE") }
        val activity = Robolectric.buildActivity(PaymentCodeActivity::class.java, intent).setup().get()
        val binding = activity.dataBinding as PaymentCodeBinding
        // With the footer panel visible, the first back only closes it, so the page must not be
        // finishing afterwards.
        binding.footerSection.root.visibility = View.VISIBLE
        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.isFinishing)
        // Hiding both footer and qrBg leaves nothing open for back to close, so the second back
        // navigates.
        binding.footerSection.root.visibility = View.GONE
        binding.qrBg.visibility = View.GONE
        activity.onBackPressed()
        assertEquals(QRCaptureActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }

    /** Scan QR to pay: when the scan completes for an active user, the pay code page opens. */
    @Test
    fun completedScanOpensPayCode() {
        val activity = Robolectric.buildActivity(QRCaptureActivity::class.java, RouterHere.open("/path/newScan")).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Posts the side effect the page reacts to after a decode, without any camera input; the
        // following idle lets the page handle it.
        ViewModelProvider(activity)[QrViewModel::class.java].container.postSideEffect(QrScanEffect.ScanCompleted)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(PaymentCodeActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component?.className)
    }

    /** The scan guide's card config, a Serializable, writes out and reads back equal. */
    @Test
    fun scanCardConfigSerializes() {
        val config = AppInfoProvider.getQrScanCardConfig(RuntimeEnvironment.getApplication(), true)
        // Writes the config with Java serialization into memory and reads it back, so the equality
        // check needs the config's equals to compare by value.
        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).writeObject(config) }.toByteArray()
        assertEquals(config, ObjectInputStream(bytes.inputStream()).readObject())
    }
}
