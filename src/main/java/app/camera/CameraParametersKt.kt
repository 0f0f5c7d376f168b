/*
 * Returns the comma-split value of the first key that Camera.Parameters holds, or an empty list.
 */
package app.camera

import android.hardware.Camera

fun Camera.Parameters.getFirstListParameter(keys: List<String>): List<String> =
    keys.firstNotNullOfOrNull { splitParameter(it) } ?: emptyList()

private fun Camera.Parameters.splitParameter(key: String): List<String>? =
    get(key)?.split(",".toRegex())
