package com.briretia.paylater.moudle.paymentService

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import app.paymentdialog.PaymentMethodDialogBuilder
import app.paymentdialog.PaymentMethodDialogFragment
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.briretia.commonbiz.network.PaymentMethodsResp
import com.briretia.core.network.data.ApiResponse
import com.briretia.core.view.ConfirmPopup
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

interface IPaymentRouteService : PaymentService {
    /**
     * extras has no default, so callers must always pass it, even null, while relying on the other
     * defaults.
     */
    fun addPaymentMethods(
        context: Context? = null,
        scenario: String? = null,
        extras: Bundle?,
        requestCode: Int = -1,
        onResult: ((Intent?) -> Unit)? = null,
        navigationCallback: NavigationCallback? = null,
    )

    fun openPaymentWebPage(
        context: Context,
        urlString: String,
        toolbarTitle: String,
        source: String,
        onClose: () -> Unit,
        onSuccess: () -> Unit,
    )

    /**
     * A confirm popup for an action on a saved method. Its two buttons read leftButtonText (the
     * cancel-style button) and rightButtonText (the confirm button); as the managing pages pass
     * them (keep, delete; delete, close the page), leftAction is the action the confirm button runs
     * and rightAction the one the other button runs.
     */
    fun showConfirmPopup(
        activity: Activity,
        dialogTitle: String,
        leftButtonText: String,
        rightButtonText: String,
        leftAction: () -> Unit,
        rightAction: () -> Unit,
    ) {
        ConfirmPopup.Builder(activity)
            .setTitle(dialogTitle)
            .setCancelText(leftButtonText)
            .setConfirmText(rightButtonText)
            .setOnConfirm(leftAction)
            .setOnCancel(rightAction)
            .show(activity)
    }

    fun GotoPyamentMethodDialog(
        supportFragmentManager: FragmentManager,
        builder: PaymentMethodDialogBuilder,
        isFullScreen: Boolean = false,
        isOutSideTouchable: Boolean = true,
        listener: PaymentMethodDialogFragment.Listener? = null,
    )

    /**
     * The default passes source "BNPL" and false for the last argument; only scenario comes from
     * the caller.
     */
    fun getPaymentMethodList(scenario: String): Flow<ApiResponse<PaymentMethodsResp>> =
        flow {
            emit(ApiResponse.createSuccess(data = PaymentServiceRouter.getPaymentManagementCenter().getCachedPaymentMethodInfo("BNPL", scenario, false)))
        }

}
