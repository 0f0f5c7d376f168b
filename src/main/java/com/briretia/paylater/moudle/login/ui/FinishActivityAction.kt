/*
 * Wraps an activity as a no-argument callback that finishes it when invoked.
 */
package com.briretia.paylater.moudle.login.ui

import androidx.fragment.app.FragmentActivity

internal class FinishActivityAction(private val activity: FragmentActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
