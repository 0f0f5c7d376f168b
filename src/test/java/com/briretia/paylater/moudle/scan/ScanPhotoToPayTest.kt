/*
 * Covers picking a photo instead of scanning live on the QR capture page, end to end against the
 * logged-in backend, and separately the photo preview dialog. The end-to-end test builds a real QR
 * image with ZXing and writes it to a temp PNG. It returns that file's Uri as the picker's result,
 * confirms the photo in the preview, and expects the payment amount screen for the merchant the
 * server maps the code to. The second test hosts the preview in a bare FragmentActivity and
 * listens for the fragment result it sends when dismissed with back.
 */
package com.briretia.paylater.moudle.scan

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.briretia.commonbiz.application.BaseApplication
import com.briretia.paylater.AppHostRunner
import com.briretia.paylater.BackendHere
import com.briretia.paylater.LoggedInBackend
import com.briretia.paylater.RouterHere
import com.briretia.paylater.moudle.payment.create.CreatePaymentActivity
import com.briretia.paylater.moudle.payment.onWorker
import com.briretia.paylater.moudle.scan.newScan.QRCaptureActivity
import com.briretia.paylater.moudle.scan.newScan.tools.photo.PhotoPreviewFragment
import com.briretia.paylater.waitUntil
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppHostRunner::class)
class ScanPhotoToPayTest {

    @get:Rule
    val server = LoggedInBackend()

    /** A PNG of a QR code holding [text], as a phone's photo of a merchant's QR. */
    private fun qrPicture(text: String): File {
        // Encodes the text into a 240 by 240 bit matrix, where matrix[x, y] is true for a dark
        // module.
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240)
        val image = BufferedImage(matrix.width, matrix.height, BufferedImage.TYPE_INT_RGB)
        // Each true module becomes a black pixel and each false one a white pixel, giving a plain
        // two-tone image.
        for (y in 0 until matrix.height) for (x in 0 until matrix.width) image.setRGB(x, y, if (matrix[x, y]) 0x000000 else 0xFFFFFF)
        // deleteOnExit removes the temp file when the test JVM ends, so the file stays readable
        // while the page decodes it.
        return File.createTempFile("qr-code", ".png").apply { deleteOnExit(); ImageIO.write(image, "png", this) }
    }

    /** Scan to pay from a photo: Select from photos opens the picker; the picked photo of Kopi Corner's QR, confirmed in
     *  the preview, is decoded, the server answers its entry link, and the amount screen opens for that merchant. */
    @Test
    fun pickedMerchantQrOpensItsAmountScreen() {
        val app = RuntimeEnvironment.getApplication() as BaseApplication
        // Waits, through onWorker, for the latest global config before the scan page is built.
        onWorker { app.globalConfigUtil.awaitLatestConfig() }
        val scan = Robolectric.buildActivity(QRCaptureActivity::class.java, RouterHere.open("/path/newScan")).setup().get()
        // Three layouts may carry the select-photo action; their ids are looked up by name so the
        // test can click whichever one is shown.
        val photo = listOf("ll_select_photo_only", "fl_select_photo_and_inactive_code_photo", "fl_select_photo_and_active_code_photo")
            .map { scan.findViewById<View>(scan.resources.getIdentifier(it, "id", scan.packageName)) }
        // isShown needs the view and all its ancestors visible, so this waits until the page has
        // settled on one layout.
        waitUntil { photo.any { it.isShown } }
        // first throws if no candidate is shown, but the wait above has already ensured one is.
        photo.first { it.isShown }.performClick()
        val picker = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.action)
        // receiveResult delivers RESULT_OK and the photo's Uri to the page as the picker's answer
        // to the recorded Intent.
        shadowOf(scan).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(qrPicture("https://qr.example/qr/QR-KOPI-001"))))
        shadowOf(Looper.getMainLooper()).idle()
        val preview = scan.supportFragmentManager.findFragmentByTag("PhotoPreviewFragment") as DialogFragment
        // subtitleText in the preview dialog is the control the test clicks to confirm the photo.
        preview.dialog!!.findViewById<View>(scan.resources.getIdentifier("subtitleText", "id", scan.packageName)).performClick()
        // What BackendHere.started gives back carries the extras of the started amount screen, and
        // merchantId must be the merchant the server answered for the encoded code.
        val amountScreen = BackendHere.started(CreatePaymentActivity::class.java)
        assertEquals("m1", amountScreen.getStringExtra("merchantId"))
    }

    /** Back on the photo preview answers its caller with no photo, so the scan page goes on scanning. */
    @Test
    fun backOnPhotoPreviewAnswersWithNoPhoto() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var answer: Bundle? = null
        // The listener is registered before the dialog is shown so the result sent on back is not
        // missed; the host is its lifecycle owner.
        host.supportFragmentManager.setFragmentResultListener("ocr_fragment_request_gallery", host) { _, result -> answer = result }
        PhotoPreviewFragment.newInstance(null).show(host.supportFragmentManager, "PhotoPreviewFragment")
        shadowOf(Looper.getMainLooper()).idle()
        (host.supportFragmentManager.findFragmentByTag("PhotoPreviewFragment") as DialogFragment).dialog!!.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        // The no-photo answer is an empty Bundle, not a missing one; if no result arrives,
        // answer?.isEmpty is null and the check fails.
        assertEquals(true, answer?.isEmpty)
    }
}
