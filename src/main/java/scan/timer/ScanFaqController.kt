/*
 * Couples a QR scanner controller with a five-second main-thread timer that reveals an FAQ view.
 * onResult forwards visibility to the scanner and, when no timer is active, starts one through
 * scheduleFaqHide, which resumes the scanner and replaces any pending post. resetTimeout stops the
 * scanner and clears the timer flag so the next result starts a new countdown. bindFaq must run
 * first, since with no bound view the show and hide steps do nothing.
 */
package scan.timer

import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import com.briretia.core.utils.ViewUtils
import com.briretia.paylater.moudle.scan.ViewfinderViewEx
import com.briretia.paylater.moudle.scan.newScan.QrScannerController
import com.journeyapps.barcodescanner.BarcodeView
import com.journeyapps.barcodescanner.BarcodeCallback
import java.util.concurrent.atomic.AtomicBoolean

class ScanFaqController(
    barCodeView: BarcodeView,
    viewFinderView: ViewfinderViewEx,
    callback: BarcodeCallback,
) {

    private val barcodeHelper = QrScannerController(barCodeView, viewFinderView, callback)
    private val mainHandler = Handler(Looper.getMainLooper())
    private var faqView: View? = null
    private val paused = AtomicBoolean(false)
    private val timerActive = AtomicBoolean(false)

    fun handleKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return barcodeHelper.handleKeyDown(keyCode, event)
    }

    fun resumeScanning() {
        barcodeHelper.pause()

    }

    fun onResult(visible: Boolean) {
        if (paused.get()) return
        barcodeHelper.onVisibilityChanged(visible)
        // 重新计时
        if (!timerActive.get()) {
            scheduleFaqHide()
        }
    }


    fun scheduleFaqHide() {

        barcodeHelper.resume()
        timerActive.set(true)
        // Removing every pending message first leaves at most one delayed show and restarts the
        // countdown on each call.
        mainHandler.removeCallbacksAndMessages(null)
        mainHandler.postDelayed({
            showFaqView()
        }, 5000)
    }

    private fun showFaqView() {
        faqView?.visibility = View.VISIBLE
    }

    /**
     * 重置超时
     */
    fun resetTimeout(hideFaq: Boolean = false) {
        if (hideFaq) {
            mainHandler.removeCallbacksAndMessages(null)
            faqView?.visibility = View.GONE
        }
        barcodeHelper.stop()
        // timerActive is cleared only here, not when the delayed show fires.
        timerActive.set(false)
    }

    /**
     * 绑定 FAQ 视图
     */
    fun bindFaq(faq: View, toFaq: () -> Unit) {
        faqView = faq.apply {
            visibility = View.GONE
            ViewUtils.setThrottledClickListener(this) {
                toFaq()
            }
        }
    }

    /**
     * 取消所有延迟任务
     */
    fun cancelPendingHide() {
        mainHandler.removeCallbacksAndMessages(null)
    }
}
