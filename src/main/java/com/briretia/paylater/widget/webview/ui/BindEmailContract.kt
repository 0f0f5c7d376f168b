/*
 * Opens TrackOrderActivity in view state 2 and turns the outcome into a single "status" entry that
 * is true only for RESULT_OK.
 */
package com.briretia.paylater.widget.webview.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.briretia.paylater.moudle.order.ui.TrackOrderActivity

class BindEmailContract : ActivityResultContract<String, Map<String, Boolean>>() {

    override fun parseResult(resultCode: Int, intent: Intent?): Map<String, Boolean> {
        val success = resultCode == Activity.RESULT_OK
        return mapOf("status" to success)
    }

    /**
     * The input string is not placed in the intent; only the fixed view-state extra is passed.
     */
    override fun createIntent(context: Context, input: String): Intent {
        val intent = Intent(context, TrackOrderActivity::class.java)
        intent.putExtra("specific_view_state", 2)
        return intent
    }
}
