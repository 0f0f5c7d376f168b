/*
 * Runnable that reassigns the given margin layout params to a TextView when run.
 */
package app.merchant.home

import android.view.ViewGroup
import android.widget.TextView

internal class TextLayoutApplier(val view: TextView, val lp: ViewGroup.MarginLayoutParams) : Runnable {
    override fun run() {
        view.layoutParams = lp
    }
}
