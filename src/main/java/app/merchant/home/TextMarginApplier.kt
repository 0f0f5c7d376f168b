/*
 * Runnable that sets the given margin layout params on a TextView when run.
 */
package app.merchant.home

import android.view.ViewGroup
import android.widget.TextView

internal class TextMarginApplier(val view: TextView, val lp: ViewGroup.MarginLayoutParams) : Runnable {
    override fun run() {
        view.layoutParams = lp
    }
}
