/*
 * Hosts a payment screen chosen by the payment method string in the intent's EXTRA_BUNDLE. The
 * registry lookup yields an ITask, which is installed as the activity's single tagged fragment. If
 * nothing matches, the activity finishes with RESULT_CANCELED instead. The retry button in
 * showErrorView reloads the held ITask reference, so after recreation that reference is rebound to
 * the fragment the manager restored.
 */
package com.briretia.base

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.briretia.thirdparty.PaymentSdkRegistry
import com.briretia.thirdparty.R
import paymentbase.ITask
import paymentbase.StatusBarUtils

class ThirdWebViewActivity : FragmentActivity() {
    companion object

    private var paymentFragment: ITask? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_webview_activity)
        StatusBarUtils.setup(this, false, color = 0)

        val bundle = intent.getBundleExtra("EXTRA_BUNDLE")
        val paymentMethod = bundle?.getString("EXTRA_PAYMENT_METHOD") ?: ""
        val paymentWrapper = PaymentSdkRegistry.find(paymentMethod)
        paymentFragment = paymentWrapper?.getPaymentConfig()
        // finish() does not end onCreate, so the null reference is what makes the block below
        // skip.
        if (paymentFragment == null) {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
        paymentFragment?.let {
            val existing = supportFragmentManager.findFragmentByTag("ThirdWebViewActivity.Fragment")
            if (existing == null) {
                it.arguments = intent.extras

                val transaction = supportFragmentManager.beginTransaction()
                transaction.replace(R.id.container, it, "ThirdWebViewActivity.Fragment")
                transaction.commit()
            } else {
                // On recreation the restored fragment is kept and the freshly built one is
                // discarded, so reload reaches the visible instance.
                paymentFragment = existing as? ITask ?: it
            }
        }
    }

    fun showErrorView() {
        val errLayout = findViewById<View>(R.id.fm_error)

        val btRefresh = errLayout.findViewById<View>(R.id.bt_retry)
        btRefresh.setOnClickListener {
            errLayout.visibility = View.GONE
            paymentFragment?.reload()
        }
        errLayout.visibility = View.VISIBLE
    }
}
