/*
 * Wraps an activity as a no-argument callback that finishes it.
 */
package com.briretia.paylater.moudle.login.ui

import androidx.fragment.app.FragmentActivity

private class BiometricFinishAction(
	private val activity: FragmentActivity,
) : () -> Unit {
	override fun invoke() {
		activity.finish()
	}
}
