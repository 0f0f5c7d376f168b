/*
 * A full-height bottom-sheet dialog shows a short tip and then sends the user to a bank
 * authorization link. The companion show() puts the link and an external-browser flag into the
 * arguments. onStart reads them back, waits, dismisses the dialog and opens the link either
 * through an ACTION_VIEW intent or through the in-app web view route. It shares the
 * activity-scoped BindBankAccountViewModel with its host and sets isNeedFetchResult only on the
 * external-browser path. Display and dismissal are each logged as analytics events.
 */
package com.briretia.payment.bind.ui

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.Postcard
import com.briretia.core.analytics.AnalyticsTracker
import com.briretia.core.utils.ToastType
import com.briretia.core.utils.ToastUtils
import com.briretia.paylater.widget.webview.ui.WebViewActivity
import com.briretia.payment.R
import com.briretia.payment.bind.ui.viewModel.BindBankAccountViewModel
import com.blankj.utilcode.util.ScreenUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.databinding.BankAccountTransferPageBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import proto.ActionOuterClass
import com.alibaba.android.arouter.launcher.ARouter
import timber.log.Timber

class BindBankAccountTransferPage : HiltBindBankAccountTransferPage() {
    private val viewModel: BindBankAccountViewModel by activityViewModels()
    private lateinit var binding: BankAccountTransferPageBinding

    /**
     * Giving both the sheet container and the peek height the full screen height makes the sheet
     * open fully expanded instead of stopping at a partial peek.
     */
    override fun onBottomSheetLayoutReady(bottomSheet: FrameLayout) {
        super.onBottomSheetLayoutReady(bottomSheet)
        val height = ScreenUtils.getScreenHeight()
        bottomSheet.layoutParams.height = height
        BottomSheetBehavior.from(bottomSheet).peekHeight = height
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        setFullHeight(true)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BankAccountTransferPageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let {
            val decorView: View? = it.window.decorView
            // This assignment replaces all earlier system UI flags with only the light-status-bar
            // flag, so the status bar shows dark icons on the white color set below.
            decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            it.window.statusBarColor = ContextCompat.getColor(it, R.color.white)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // onDismiss also runs when the coroutine in onStart closes the dialog itself, so the
        // cancel event is logged for the automatic close as well as for a user close.
        AnalyticsTracker.trackEvent(ActionOuterClass.Action.NavigationTipsDialogCancel)
    }

    override fun onStart() {
        super.onStart()
        AnalyticsTracker.trackEvent(ActionOuterClass.Action.NavigationTipsDialogDisplay)
        val authUrl = arguments?.getString("bank_auth_web_link") ?: ""
        // Close the tip after a short delay, then open the bank authorization link
        lifecycleScope.launch(Dispatchers.Main) {
            delay(3000)
            // Allowing state loss lets the dismiss go through even if the host's state has already
            // been saved by the time the delay ends.
            dismissAllowingStateLoss()
            // Any failure while opening the link, such as no installed app able to handle the
            // ACTION_VIEW intent, shows the download-browser toast and is logged.
            try {
                if (arguments?.getBoolean("need_external_browser") == true) {
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(authUrl)
                    )
                    requireActivity().startActivity(intent)
                    // This flag goes on the activity-scoped view model, so the host screen can
                    // tell that authorization continued outside the app.
                    viewModel.isNeedFetchResult = true
                } else {
                    Timber.d("navigator /path/webview")
                    val postcard: Postcard = ARouter.getInstance().build("/path/webview")
                    // Navigating with request code 100 starts the web view for a result, and that
                    // result is delivered to the hosting activity.
                    postcard.withObject("arguments", WebViewActivity.Navigator.Arguments(authUrl))
                        .navigation(activity, 100)
                }
            } catch (t: Throwable) {
                ToastUtils.showToastRes(com.briretia.payment.R.string.tip_download_browser, ToastType.FAIL)
                Timber.e(t)
            }
        }
    }

    companion object {
        fun show(fragmentManager: FragmentManager, bankAuthLink: String, needExternalBrowser: Boolean) {
            try {
                val dialog = BindBankAccountTransferPage()
                dialog.arguments = Bundle().apply {
                    putString("bank_auth_web_link", bankAuthLink)
                    putBoolean("need_external_browser", needExternalBrowser)
                }
                // Showing a dialog after the state is saved would throw, so in that case the
                // dialog is skipped and nothing is shown.
                if (!fragmentManager.isStateSaved()) {
                    dialog.show(fragmentManager, "BindBankAccountTransferPage")
                }
            } catch (t: Exception) {
                Timber.e(t)
            }
        }
    }
}
