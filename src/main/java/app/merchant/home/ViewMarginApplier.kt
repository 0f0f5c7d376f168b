/*
 * Runnable that sets the given margin layout params on any View when run.
 */
package app.merchant.home

import android.view.View
import android.view.ViewGroup

internal class ViewMarginApplier(val view: View, val lp: ViewGroup.MarginLayoutParams) : Runnable {
    override fun run() {
        view.layoutParams = lp
    }
}
