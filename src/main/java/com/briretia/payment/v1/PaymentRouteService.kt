package com.briretia.payment.v1

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import app.paymentdialog.PaymentMethodDialogBuilder
import app.paymentdialog.PaymentMethodDialogFragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.briretia.commonbiz.router.navigateWithResult
import com.briretia.paylater.moudle.paymentService.IPaymentRouteService
import com.briretia.paylater.widget.webview.ui.WebViewActivity

/**
 * The payment-method entry the app reaches at "/paymentV1/PaymentBindingService" (the route table
 * names this class for that path): it opens the add-method pages, the payment web pages and the
 * payment-method dialog.
 */
@Route(path = "/paymentV1/PaymentBindingService")
class PaymentRouteService : IPaymentRouteService {

    override fun init(context: Context?) {
    }

    /**
     * [scenario] is the method type to add: a card or a bank account opens its add page, anything
     * else (or none) the page that lets the user choose the type. The payment interceptor may send
     * either on to the page the payment config asks for. [onResult] gets what the page hands back.
     */
    override fun addPaymentMethods(
        context: Context?,
        scenario: String?,
        extras: Bundle?,
        requestCode: Int,
        onResult: ((Intent?) -> Unit)?,
        navigationCallback: NavigationCallback?,
    ) {
        val path = when (scenario) {
            "USER_CARD" -> "/payment/card"
            "EDDA" -> "/payment/bank_account"
            else -> "/paymentV1/multi_payment_method_type"
        }
        val postcard = ARouter.getInstance().build(path).with(extras ?: Bundle())
        val activity = context as? Activity ?: ActivityUtils.getTopActivity()
        if (activity == null) {
            postcard.navigation(context, navigationCallback)
            return
        }
        postcard.navigateWithResult(activity, requestCode, onResult, navigationCallback)
    }

    /**
     * Opens [urlString] in the app's web page under [toolbarTitle]; when the page closes, a result
     * it hands back counts as success, none as a close.
     */
    override fun openPaymentWebPage(
        context: Context,
        urlString: String,
        toolbarTitle: String,
        source: String,
        onClose: () -> Unit,
        onSuccess: () -> Unit,
    ) {
        val activity = context as? Activity ?: ActivityUtils.getTopActivity() ?: return
        WebViewActivity.buildPostcard("/path/webview", WebViewActivity.Navigator.Arguments(urlString, toolbarTitle))
            .withString("source", source)
            .navigateWithResult(activity, WEB_PAGE_REQUEST_CODE, { data ->
                if (data != null) onSuccess() else onClose()
            }, null)
    }

    override fun GotoPyamentMethodDialog(
        supportFragmentManager: FragmentManager,
        builder: PaymentMethodDialogBuilder,
        isFullScreen: Boolean,
        isOutSideTouchable: Boolean,
        listener: PaymentMethodDialogFragment.Listener?,
    ) {
        PaymentMethodDialogFragment.newInstance(builder, isFullScreen, isOutSideTouchable, listener)
            .show(supportFragmentManager, PaymentMethodDialogFragment::class.java.name)
    }

    companion object {
        private const val WEB_PAGE_REQUEST_CODE = 112
    }
}
