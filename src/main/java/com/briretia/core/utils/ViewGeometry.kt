package com.briretia.core.utils

import android.content.res.Resources
import android.graphics.Rect
import android.graphics.RectF
import android.view.TouchDelegate
import android.view.View
import androidx.core.view.doOnLayout
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/** Density-independent pixels to pixels on this device's display, unrounded. */
fun Number.toPx(): Float = toFloat() * Resources.getSystem().displayMetrics.density

/** The view's bounds on the screen. */
fun View.getRect(): Rect {
    val location = IntArray(2)
    getLocationOnScreen(location)
    return Rect(location[0], location[1], location[0] + width, location[1] + height)
}

/** A rect of the given size (pixels) centred on the view's bounds on the screen. */
fun View.getRectF(width: Float, height: Float): RectF {
    val rect = getRect()
    return RectF(
        rect.exactCenterX() - width / 2, rect.exactCenterY() - height / 2,
        rect.exactCenterX() + width / 2, rect.exactCenterY() + height / 2
    )
}

/** Suspends until the view has been laid out (at once if it already is). */
suspend fun View.awaitLayout() = suspendCancellableCoroutine { cont ->
    doOnLayout { if (cont.isActive) cont.resume(Unit) }
}

/** Widens the view's touch area by [size] pixels on every side, through its parent's TouchDelegate. */
fun View.expandTouchArea(size: Int) {
    val parentView = parent as? View ?: return
    parentView.post {
        val rect = Rect()
        getHitRect(rect)
        rect.inset(-size, -size)
        parentView.touchDelegate = TouchDelegate(rect, this)
    }
}

/** Gives the view a height of [heightDp] dp (a list row's fixed height), keeping its width. */
fun View.resize(heightDp: Int) {
    val params = layoutParams ?: return
    params.height = heightDp.dp
    layoutParams = params
}
