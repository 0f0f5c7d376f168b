/*
 * An ARouter-routed activity that hands its base class a CardKycViewModel, created lazily by
 * viewModels and scoped to this activity.
 */
package com.briretia.paylater.widget.webview.ui

import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.briretia.paylater.moudle.kyc.personalinfo.card.CardKycViewModel

@Route(path = "/path/card_landing_page_kyc")
class CardKYCLandingPageOfflineActivity : BaseActivity() {

    private val cardKycViewModel by viewModels<CardKycViewModel>()

    override fun getViewModel() = this.cardKycViewModel
}
