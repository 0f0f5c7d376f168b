/*
 * Suspends the caller by delegating to awaitAnimationEnd on the given Lottie drawable.
 */
package com.briretia.paylater.moudle.main.ui

import com.airbnb.lottie.LottieDrawable
import com.briretia.paylater.utils.awaitAnimationEnd

internal suspend fun awaitQrAnimation(drawable: LottieDrawable) {
    drawable.awaitAnimationEnd()
}
