package scan.timer

import android.os.Looper
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.briretia.paylater.AppHostRunner
import com.briretia.paylater.R
import com.briretia.paylater.moudle.scan.newScan.QRCaptureActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

@RunWith(AppHostRunner::class)
class ScanFaqControllerTest {

    /** QR FAQ timer: the scan screen starts the timer on resume; its FAQ hint stays hidden, and shows once 5 s pass without a scan. */
    @Test
    fun faqShowsAfterFiveSecondsWithoutAScan() {
        // The scan line animates for ever: frames wait for the test clock instead of moving it on.
        ShadowChoreographer.setPaused(true)
        val app = RuntimeEnvironment.getApplication()
        ARouter.getInstance().build("/path/newScan").greenChannel().navigation(app)
        val activity = Robolectric.buildActivity(QRCaptureActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val faq = activity.findViewById<View>(R.id.hintText)!!
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900))
        assertEquals(View.GONE, faq.visibility)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals(View.VISIBLE, faq.visibility)
    }
}
