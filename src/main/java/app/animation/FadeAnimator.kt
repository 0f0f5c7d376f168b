/*
 * Creates one 300 ms linear alpha animation for the view, going from startAlpha (fully transparent
 * by default) to fully opaque.
 */
package app.animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator

class FadeAnimator(private val startAlpha: Float = 0.0f) : ITask {
    override fun createAnimators(view: View): Array<Animator> {
        return arrayOf(ObjectAnimator.ofFloat(view, "alpha", startAlpha, 1f).apply{
            duration = 300L
            interpolator = LinearInterpolator()
        })
    }

    companion object
}
