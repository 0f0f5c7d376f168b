package util

import android.content.Context
import android.widget.Toast

/** Shows a short message on screen (DebugDynamicActivity's plugin check). */
object MessageUtils {
    fun showMessage(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
