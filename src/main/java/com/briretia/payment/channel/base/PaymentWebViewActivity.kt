/*
 * Hosts a payment fragment chosen by the channel read from the intent extras. On first creation it
 * asks that channel's delegate for a fragment, hands it the same extras as arguments and places it
 * in the container. On recreation it keeps the fragment already in the container instead. If no
 * delegate is found, it finishes with RESULT_CANCELED. showErrorView reveals an error panel whose
 * retry button hides the panel and asks the held fragment to reload.
 */
package com.briretia.payment.channel.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.briretia.payment.channel.R
import paymentbase.ITask
import paymentbase.StatusBarUtils
import paymentbase.WebViewArgs
import payment.config.PaymentChannels

internal class PaymentWebViewActivity : FragmentActivity() {

    private var paymentFragment: ITask? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_webview_activity)
        StatusBarUtils.setup(this, false, color = 0)

        val channel = WebViewArgs.argsOf(intent.extras)
        paymentFragment = PaymentChannels.getDelegate(channel)?.createFragment()

        if (paymentFragment == null) {
            setResult(RESULT_CANCELED)
            finish()
            return
        }

        // Only the first creation adds the fragment. After recreation the fragment manager has
        // already restored one into the container, and adding it again would stack a duplicate.
        if (supportFragmentManager.findFragmentById(R.id.container) == null) {
            paymentFragment!!.arguments = intent.extras
            supportFragmentManager.beginTransaction().replace(R.id.container, paymentFragment!!).commit()
        } else {
            // The freshly created fragment is dropped so that reload reaches the restored fragment
            // that is actually on screen. It is kept only when the restored one is not an ITask.
            paymentFragment = supportFragmentManager.findFragmentById(R.id.container) as? ITask ?: paymentFragment
        }
    }

    // Hides the error view and asks the page to load again.
    private fun View.onRetryClicked(view: View) {
        this.visibility = View.GONE
        paymentFragment?.reload()
    }

    /**
     * Rewires the retry listener each time it is called, which replaces any earlier listener on
     * the button.
     */
    fun showErrorView() {
        val errorView = findViewById<View>(R.id.fm_error)
        errorView.findViewById<View>(R.id.bt_retry).setOnClickListener {
            errorView.onRetryClicked(it)
        }
        errorView.visibility = View.VISIBLE
    }
}
