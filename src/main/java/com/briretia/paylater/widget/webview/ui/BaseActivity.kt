package com.briretia.paylater.widget.webview.ui

import android.os.Bundle
import android.widget.FrameLayout
import com.briretia.commonbiz.R
import com.briretia.commonbiz.mvvm.base.FlowEngine
import com.briretia.commonbiz.mvvm.base.FlowEngineEntryPoint
import com.briretia.commonbiz.user.OCREntity
import com.briretia.core.utils.DimenUtils
import com.briretia.core.utils.ViewUtils
import com.briretia.core.utils.showView
import com.briretia.paylater.moudle.kyc.KycViewModel
import com.briretia.commonbiz.mvvm.base.KycProcessType
import com.teldezo.step_bar_library.CustomProgressBar
import dagger.hilt.EntryPoints
import databinding.ActivityWebviewBinding
import wendu.dsbridge.CompletionHandler

/**
 * Base of the offline KYC landing pages: an H5 page shown as one step of the KYC flow. It joins
 * the flow this screen was opened in, shows the flow's step bar above the page, and hands the
 * page's gotoKYCPage bridge calls to [openKycPage].
 */
abstract class BaseActivity : WebViewActivity() {

    val flowEngine: FlowEngine by lazy {
        EntryPoints.get(this, FlowEngineEntryPoint::class.java).flowEngine
    }

    lateinit var progressBar: CustomProgressBar

    /** Answers the page's request to open the KYC page [pageName]; like the bridge's default, a screen that opens no KYC page leaves it unanswered. */
    open fun openKycPage(pageName: String?, handler: CompletionHandler<Any>) {}

    /** The screen's own KYC view model, for screens that keep one. */
    open fun getViewModel(): KycViewModel? = null

    /** Shows the flow's progress on [progressBar]. */
    open fun updateProgressBar() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        // The engine is set up from the intent before the page can call into it.
        flowEngine.initialize(
            intent = intent,
            processType = KycProcessType(),
            onCancel = { finish() },
            onFinish = { finish() },
            onFinishBefore = { false },
            onResult = null
        )
        super.onCreate(savedInstanceState)
    }

    override fun initView(binding: ActivityWebviewBinding) {
        super.initView(binding)
        progressBar = CustomProgressBar(this, null)
        progressBar.cornerRadius = DimenUtils.dpToPx(5).toFloat()
        progressBar.itemGap = DimenUtils.dp(8f).toFloat()
        progressBar.itemHeight = DimenUtils.dp(4f).toFloat()
        progressBar.progressColor = ViewUtils.getColor(R.color.dark_black)
        progressBar.secondaryProgressColor = ViewUtils.getColor(R.color.color_cfd2e3)
        progressBar.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            leftMargin = DimenUtils.dpToPx(48)
            rightMargin = DimenUtils.dpToPx(48)
        }
        progressBar.setPadding(0, DimenUtils.dpToPx(8), 0, DimenUtils.dpToPx(8))
        binding.topContainer.showView()
        binding.topContainer.removeAllViews()
        binding.topContainer.addView(progressBar)
        updateProgressBar()
    }

    /** The page's gotoKYCPage bridge call. */
    @Suppress("UNCHECKED_CAST")
    override fun uploadOcr(target: String?, entity: OCREntity?, handler: CompletionHandler<Any?>) {
        openKycPage(target, handler as CompletionHandler<Any>)
    }
}
