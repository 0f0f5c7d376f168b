/*
 * Puts a time limit on an activity. When onCreate is delivered, a runnable is posted on the main
 * looper. If it fires before destroy and the activity is not finishing, a non-cancelable dialog
 * appears. Confirming it runs the timeOut callback and finishes the activity with RESULT_CANCELED
 * and the extra reason "timeout". On destroy, the pending runnable and the observer itself are
 * removed.
 */
package com.briretia.payment.v1

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.briretia.core.utils.ViewUtils
import com.briretia.core.view.ConfirmPopup

class TimeoutLifecycleObserver(
    private val activity: Activity,
    private val timeoutMillis: Long,
    private val timeOut: () -> Unit
) : DefaultLifecycleObserver {

    private val handler = Handler(Looper.getMainLooper())
    private val timeoutRunnable = Runnable { onTimeoutElapsed() }

    override fun onCreate(owner: LifecycleOwner) {
        handler.postDelayed(timeoutRunnable, timeoutMillis)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Without this, the runnable could still fire after destroy and show a dialog for a dead
        // activity.
        handler.removeCallbacks(timeoutRunnable)
        owner.lifecycle.removeObserver(this)
    }

    private fun onTimeoutElapsed() {
        // Showing a dialog on a finishing activity is skipped.
        if (activity.isFinishing) return
        showTimeoutDialog()
    }

    private fun showTimeoutDialog() {
        ConfirmPopup.Builder(activity)
            .setTitle(ViewUtils.getString2(R.string.cash_sorry_for_wait))
            .setContent(ViewUtils.getString2(R.string.savings_mfa_timeout_title))
            .setConfirmText(ViewUtils.getString2(R.string.got_it))
            .setOnConfirm {
                finishWithTimeout()
            }
            .setCancelable(false)
            .setOutsideTouchable(false)
            .show(activity)
    }

    private fun finishWithTimeout() {
        // The callback runs before the result is set and the activity finishes.
        timeOut()

        val intent = Intent().apply {
            putExtra("reason", "timeout")
        }
        activity.setResult(Activity.RESULT_CANCELED, intent)
        activity.finish()
    }
}
