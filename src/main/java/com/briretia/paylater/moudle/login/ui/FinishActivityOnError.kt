/*
 * Private to this file, it finishes the given activity when invoked as a callback.
 */
package com.briretia.paylater.moudle.login.ui

import androidx.fragment.app.FragmentActivity

private class FinishActivityOnError(private val activity: FragmentActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
