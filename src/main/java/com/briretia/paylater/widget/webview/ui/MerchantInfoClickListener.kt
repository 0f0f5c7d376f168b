/*
 * Routes the three merchant-sheet actions to the activity: opening saved pages, showing the outlet
 * list sheet and autofilling the merchant address.
 */
package com.briretia.paylater.widget.webview.ui

import android.view.View
import com.briretia.commonbiz.network.OnlineMerchantInfo
import com.briretia.paylater.widget.webview.ui.sheet.MerchantInfoBottomSheet
import com.briretia.paylater.widget.webview.ui.sheet.MerchantOutletsBottomSheet

/**
 * Click listener forwarding the merchant info sheet's actions to [WebViewActivity].
 */
class MerchantInfoClickListener(
    private val activity: WebViewActivity,
    private val info: OnlineMerchantInfo,
) : MerchantInfoBottomSheet.Listener {
    override fun onSavedPagesClick(v: View) = WebViewActivity.openSavedPages(activity)

    override fun onOutletsClick(v: View) {
        // A null outlet list is shown as an empty sheet instead of failing.
        MerchantOutletsBottomSheet.show(activity.supportFragmentManager, info.offlineMerchants.orEmpty())
    }

    /**
     * isByUser is always true here because this path only runs from a tap on the sheet.
     */
    override fun onAutofillClick(v: View) = WebViewActivity.autofillAddress(activity, info.address, isByUser = true)
}
