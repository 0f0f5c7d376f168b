/*
 * Drives showGuidePopup with guide data for one error code and checks what the popup passes to its
 * callback. After the main looper is idled, the popup is found under the tag QrScanGuideTag.
 * Clicking the button yields that button's link, and closing without a button yields null. link
 * starts as "none", so a callback that never ran can be told apart from one that passed null.
 */
package app.qrscan.guide

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.briretia.commonbiz.R
import com.briretia.core.bridge.bean.QrScanBiz
import com.briretia.core.bridge.bean.QrScanGuideButton
import com.briretia.core.bridge.bean.QrScanGuideData
import com.briretia.core.bridge.bean.QrScanGuideMessage
import com.briretia.paylater.AppHostRunner
import com.briretia.paylater.moudle.scan.newScan.tools.showGuidePopup
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import com.briretia.paylater.materialHost

@RunWith(AppHostRunner::class)
class QrScanGuideDialogTest {
    /** QR scan guide: an error code's guide shows its header, and its button hands the action link to the scanner. */
    @Test
    fun buttonHandsItsLinkBack() {
        val activity = materialHost()
        // One button; its two arguments are the label and the link it should hand back.
        val data = QrScanGuideData("UNSUPPORTED_QR", QrScanBiz.BNPL,
            QrScanGuideMessage(header = "This QR is not supported", buttons = listOf(QrScanGuideButton("See where to pay", "sampleapp://stores"))))
        var link: String? = "none"
        // The trailing lambda records the link. The array lists the biz types passed along with
        // the guide data.
        activity.showGuidePopup(false, false, data, arrayOf(QrScanBiz.BNPL, QrScanBiz.Card), "OTHER") { link = it }
        shadowOf(Looper.getMainLooper()).idle()
        val view = activity.supportFragmentManager.findFragmentByTag("QrScanGuideTag")!!.requireView()
        assertEquals("This QR is not supported", view.findViewById<TextView>(R.id.tv_qr_guide_title)!!.text.toString())
        // The primary view stands for the guide's first button.
        view.findViewById<View>(R.id.tv_qr_guide_primary)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("sampleapp://stores", link)
    }

    /** QR scan guide: closing the guide without a button hands the scanner no link. */
    @Test
    fun closingWithoutChoiceHandsNoLink() {
        val activity = materialHost()
        // Header only, no buttons.
        val data = QrScanGuideData("UNSUPPORTED_QR", QrScanBiz.BNPL, QrScanGuideMessage(header = "Not supported"))
        var link: String? = "none"
        activity.showGuidePopup(false, false, data, arrayOf(QrScanBiz.BNPL), "OTHER") { link = it }
        shadowOf(Looper.getMainLooper()).idle()
        (activity.supportFragmentManager.findFragmentByTag("QrScanGuideTag") as QrScanGuideDialog).dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        // null, not "none": the callback did run on dismissal and passed no link.
        assertEquals(null, link)
    }
}
