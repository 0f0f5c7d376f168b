/*
 * Opens OfflineDebugActivity after a streak of taps, each within 500 ms of the previous one.
 */
package com.briretia.paylater.moudle.debug.offline

import android.content.Context
import android.content.Intent
import android.view.View

class DebugEntryClickListener(private val context: Context) : View.OnClickListener {
    private var clickCount = 0
    private var lastClickTime = 0L

    override fun onClick(view: View?) {
        val currentTimeMills = System.currentTimeMillis()
        val diff = currentTimeMills - lastClickTime
        lastClickTime = currentTimeMills
        // The streak's first tap only sets the count to 0, so it takes 21 quick taps in a row to
        // launch the screen.
        if (diff < 500) {
            clickCount++
            if (clickCount >= 20) {
                // Reset so the next launch needs a fresh streak.
                clickCount = 0
                context.startActivity(Intent(context, OfflineDebugActivity::class.java))
            }
        } else {
            clickCount = 0
        }
    }
}
