/*
 * Shows a timeout popup that cannot be dismissed once timeoutMillis has passed since the observed
 * lifecycle's onCreate, unless the activity is already finishing. onCreate posts the runnable on a
 * main-looper handler, and onDestroy removes it and detaches the observer, so the popup cannot
 * fire after destruction. Confirming the popup runs timeOut, then finishes the activity with
 * RESULT_CANCELED and a "reason" extra of "timeout".
 */
package com.briretia.payment.v1

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.briretia.core.utils.ViewUtils
import com.briretia.core.view.CommonPopup

class SavingCustomerTimeoutObserver(
    private val activity: Activity,
    private val timeoutMillis: Long,
    private val timeOut: () -> Unit
) : DefaultLifecycleObserver {

    private val handler = Handler(Looper.getMainLooper())
    private val timeoutRunnable = Runnable { handleTimeout() }

    private fun handleTimeout() {
        // A finishing activity gets no popup, and nothing reposts the runnable, so the timeout is
        // spent.
        if (activity.isFinishing) return

        showTimeoutPopup()
    }

    private fun showTimeoutPopup() {
        CommonPopup.Builder(activity)
            .setTitle(ViewUtils.getString(R.string.cash_sorry_for_wait))
            .setContent(ViewUtils.getString(R.string.savings_mfa_timeout_title))
            .setConfirmText(ViewUtils.getString(R.string.got_it))
            .setOnConfirm {
                // The caller's callback runs before the result is set and the activity finishes.
                timeOut()
                val resultIntent = Intent().apply {
                    putExtra("reason", "timeout")
                }
                activity.setResult(Activity.RESULT_CANCELED, resultIntent)
                activity.finish()
            }
            .setCancelableOnTouchOutside(false)
            .setDismissible(false)
            .show(activity)
    }

    override fun onCreate(owner: LifecycleOwner) {
        handler.postDelayed(timeoutRunnable, timeoutMillis)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        handler.removeCallbacks(timeoutRunnable)
        owner.lifecycle.removeObserver(this)
    }
}
