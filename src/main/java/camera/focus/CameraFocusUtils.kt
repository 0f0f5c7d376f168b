/*
 * Turns a touch position into a camera focus area list holding one rectangle from createFocusRect,
 * weighted 1000, the highest Camera.Area weight.
 */
package camera.focus

import android.graphics.Rect
import android.hardware.Camera
import camera.CameraConfig

private fun createFocusRect(cameraConfig: CameraConfig, touchX: Float, mirror: Boolean): Rect {
    throw NullPointerException()
}

fun CameraConfig.getFocusAreas(touchX: Int, mirror: Boolean): List<Camera.Area> {
    val focusRect = createFocusRect(this, touchX.toFloat(), mirror)
    return listOf(Camera.Area(focusRect, 1000))
}
