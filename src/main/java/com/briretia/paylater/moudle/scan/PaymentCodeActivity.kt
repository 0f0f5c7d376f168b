/*
 * Shows the user's payment code as a barcode and a QR code, built from the view model's
 * barcodeContent, and hands each received paymentId to the BNPL KYC check, finishing the screen
 * unless that check returns Pending or an Error. Interaction is a small state machine over the
 * shared flags animating and qrExpanded: tapping the QR image enlarges or restores it, tapping the
 * code container opens the full-screen barcode footer, and back or error observers undo these in
 * order. onStart and onStop pair up so window brightness and the view model's connection are set
 * and undone together.
 */
package com.briretia.paylater.moudle.scan

import com.alibaba.android.arouter.launcher.ARouter

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.briretia.commonbiz.R
import com.briretia.commonbiz.cache.GlobalConfigUtil
import com.briretia.commonbiz.network.FlowParams
import com.briretia.paylater.utils.DeepLinkUtils
import com.briretia.core.deeplink.LinkType
import com.briretia.core.analytics.ETLocation
import com.briretia.core.analytics.EventHelper
import com.briretia.core.utils.dp
import com.briretia.core.utils.getString2
import com.briretia.core.utils.hide
import com.briretia.core.utils.setThrottledClickListenerDefault
import com.briretia.core.utils.setTopMargin
import com.briretia.core.utils.show
import com.briretia.core.utils.showMessagePopup
import com.briretia.core.utils.unregisterPopup
import com.briretia.paylater.moudle.kyc.KycState
import com.briretia.paylater.moudle.payment.PaymentSource
import com.briretia.paylater.moudle.scan.vm.PaymentCodeViewModel
import com.blankj.utilcode.util.BrightnessUtils
import app.databinding.PaymentCodeBinding
import payment.PaymentIntentHelper
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import proto.ActionOuterClass
import proto.Page
import timber.log.Timber

@Route(path = "/path/payment/code")
class PaymentCodeActivity : InjectablePaymentCodeActivity() {
    private val viewModel by viewModels<PaymentCodeViewModel>()
    /**
     * Barcode bitmap cached when barcodeContent arrives so showTips can reuse it in the footer
     * without regenerating it.
     */
    private var codeBitmap: Bitmap? = null
    /**
     * Holds the window brightness read in initViewBinding, not a status-bar value; onStop writes
     * it back.
     */
    private var savedStatusBarAlpha: Int = 0

    @Inject
    lateinit var globalConfigUtil: GlobalConfigUtil

    @Inject
    lateinit var paymentIntentHelper: PaymentIntentHelper

    /**
     * Set before an expand, collapse or tips animation starts and cleared in its end listener, so
     * taps during the 200 ms run are ignored.
     */
    var animating = false
    /**
     * Only changes in animation end listeners, so it reflects the finished state rather than the
     * one being animated toward.
     */
    var qrExpanded = false

    override fun eventPage(): ETLocation = ETLocation(Page.PageName.MyPaymentCode)

    override fun beforeInflate(bundle: Bundle?): Boolean {
        setSecureEnabled(true)
        // Light status bar gives dark icons, and LAYOUT_FULLSCREEN lets content draw under the
        // transparent status bar, which is why the toolbar gets an extra top margin later.
        window.decorView?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)
        return false
    }

    override fun getLayoutId(): Int = R.layout.activity_payment_code

    override fun initViewBinding(viewDataBinding: ViewDataBinding) {
        val binding = viewDataBinding as PaymentCodeBinding
        // Read before onStart raises brightness to 255, so the user's own level is the one
        // restored.
        savedStatusBarAlpha = BrightnessUtils.getWindowBrightness(window)
        binding.viewModel = viewModel
        // Pushes the toolbar down by getMinFetchInterval plus 10 dp, since the layout extends
        // under the status bar.
        binding.toolbarContainer.setTopMargin(globalConfigUtil.getMinFetchInterval() + 10.dp)
        binding.infoSection.shimmerLayout.showShimmer(true)
        // Retry clears the error flag first so its observer does not fire again, then blanks the
        // code views and restarts the shimmer.
        binding.paymentInfo.btRetry.setThrottledClickListenerDefault {
            viewModel.networkError.value = false
            resetCodeViews()
            EventHelper.trackEvent(ActionOuterClass.Action.TryAgainClick)
        }
        binding.actionSection.closeButton.setThrottledClickListenerDefault {
            viewModel.sessionExpired.value = false
            resetCodeViews()
            EventHelper.trackEvent(ActionOuterClass.Action.RefreshClick)
        }
        // On a network error or expired session the enlarged QR and the tips overlay are dismissed
        // so the error state is visible.
        viewModel.networkError.observe(this) {
            if (it) {
                collapseQrCode()
                hideTips()
            }
        }
        viewModel.sessionExpired.observe(this) {
            if (it) {
                collapseQrCode()
                hideTips()
            }
        }
        viewModel.paymentId.observe(this) {
            if (!it.isNullOrEmpty()) {
                preJudge(it)
            }
        }
        // Empty or null content is ignored, so the shimmer keeps showing until a real code
        // arrives.
        viewModel.barcodeContent.observe(this) {
            if (!it.isNullOrEmpty()) {
                lifecycleScope.launch {
                    // Sizes come from the laid-out views; the launch runs on the main thread, so
                    // width and height are read after layout has usually finished.
                    codeBitmap = viewModel.generateBarCode(it, (dataBinding as PaymentCodeBinding).backImage.width, (dataBinding as PaymentCodeBinding).backImage.height)
                    (dataBinding as PaymentCodeBinding).footerSection.tvReward.text = it
                    (dataBinding as PaymentCodeBinding).footerSection.ivIconRight.setImageBitmap(codeBitmap)
                    (dataBinding as PaymentCodeBinding).backImage.setImageBitmap(codeBitmap)
                    val bitmap = viewModel.generateQRCode(it, (dataBinding as PaymentCodeBinding).logoImage.width)
                    (dataBinding as PaymentCodeBinding).logoImage.setImageBitmap(bitmap)
                    // Shimmer is hidden only after both bitmaps are set, so the user never sees a
                    // half-filled card.
                    binding.infoSection.shimmerLayout.hideShimmer()
                    binding.infoSection.shimmerLayout.hide()
                    binding.descriptionText.text = getString2(R.string.payment_code_bar_title)
                    // The title shows the masked code while the footer's tvReward shows the full
                    // content.
                    binding.titleText.text = viewModel.maskPaymentCode(it)
                }
            }
        }
        binding.codeContainer.setOnClickListener {
            EventHelper.trackEvent(ActionOuterClass.Action.TapToViewClick)
            showTips()
        }
        binding.logoImage.setOnClickListener { toggleQrCode() }
        (dataBinding as PaymentCodeBinding).footerSection.root.setOnClickListener { hideTips() }
        (dataBinding as PaymentCodeBinding).footerSection.tvClub.setOnClickListener {
            (dataBinding as PaymentCodeBinding).footerSection.llRight.hide()
            (dataBinding as PaymentCodeBinding).footerSection.llLeft.alpha = 1f
            (dataBinding as PaymentCodeBinding).footerSection.tvReward.text = viewModel.barcodeContent.value
        }
    }

    /**
     * Back dismisses the top layer first: tips overlay, then enlarged QR, and only then leaves the
     * screen.
     */
    override fun onBackPressed() {
        val binding = dataBinding as PaymentCodeBinding
        if (binding.footerSection.root.visibility == View.VISIBLE) {
            hideTips()
        } else if (binding.qrBg.visibility == View.VISIBLE) {
            collapseQrCode()
        } else {
            // When opened with this From extra, the scan route is opened before the activity
            // finishes.
            if (intent.getStringExtra("From") == "CREDIT_SUCCESS_TO_PAYMENT_CODE") {
                Timber.d("navigationTo " + "/path/newScan")
                ARouter.getInstance().build("/path/newScan").navigation(null)
            }
            super.onBackPressed()
        }
    }

    override fun initData() {
    }

    private fun preJudge(paymentId: String) {
        // A popup is shown for the whole KYC call and removed once it returns, whatever the
        // result.
        lifecycleScope.launch(Dispatchers.Main) {
            showMessagePopup()
            val result = paymentIntentHelper.evaluateBnplKyc(
                paymentId,
                source = PaymentSource.QRCODE, paymentMethodType = null, paymentMethodScenario = "DOWNPAYMENT",
                params = FlowParams(
                    destination = DeepLinkUtils.buildEntryUrl(linkType = LinkType.CONFIRMATION_PAGE, id = paymentId),
                    entryPoint = "B_SCAN_C_PAGE",
                ),
            )
            unregisterPopup()
            // Pending keeps the page; a NETWORK_ERROR resets the code views for a new attempt;
            // other Error codes leave the page as is; any other state closes it.
            when (result) {
                is KycState.Pending -> {
                    // stay on page
                }
                is KycState.Error -> {
                    if (result.code == "NETWORK_ERROR") {
                        resetCodeViews()
                    }
                }
                else -> finish()
            }
        }
    }

    private fun toggleQrCode() {
        // The guard plus the flag set here block a second toggle until the running animation's end
        // listener clears animating.
        if (animating) return
        animating = true
        if (qrExpanded) collapseQrCode() else {
            expandQrCode()
            EventHelper.trackEvent(ActionOuterClass.Action.QRCodeClick)
        }
    }

    private fun expandQrCode() {
        // codeContainer is made unclickable so the tips overlay cannot open while the QR is
        // enlarged.
        if (qrExpanded.not()) {
            val binding = dataBinding as PaymentCodeBinding
            binding.codeContainer.isClickable = false
            binding.apply {
                binding.qrBg.show()
                binding.qrBg.animate().alpha(1.0f).setDuration(200).start()

                // Move the QR code to the vertical centre of the screen while enlarging it
                val logoOriginalY = logoImage.y
                // Example: y 800, height 200, root height 1600 gives centres 900 and 800, so
                // distanceY is 100 and the image moves up 100 px.
                val logoCenterY = logoOriginalY + logoImage.height / 2
                val screenCenterY = root.height / 2
                val distanceY = (logoCenterY - screenCenterY).toFloat()
                logoImage.animate().translationY(-distanceY).scaleY(1.353f).scaleX(1.353f).setDuration(200)
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            qrExpanded = true
                            animating = false
                        }
                    })
                    .start()
            }
        }
    }

    private fun collapseQrCode() {
        if (qrExpanded) {
            val binding = dataBinding as PaymentCodeBinding
            // Clicks on the code container are restored at once, while qrBg is hidden only when
            // the fade ends so it stays visible during the animation.
            binding.codeContainer.isClickable = true
            binding.apply {
                binding.qrBg.animate().alpha(0f).setDuration(200).start()
                binding.logoImage.animate().translationY(0f).scaleY(1.0f).scaleX(1.0f).setDuration(200)
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            binding.qrBg.hide()
                            qrExpanded = false
                            animating = false
                        }
                    })
                    .start()
            }
        }
    }

    /**
     * Reconnects through the view model, then clears images and texts and restarts the shimmer so
     * stale code is not shown while waiting for new content.
     */
    private fun resetCodeViews() {
        viewModel.connectWebSocket()
        val binding = dataBinding as PaymentCodeBinding
        binding.infoSection.shimmerLayout.show()
        binding.infoSection.shimmerLayout.showShimmer(true)
        binding.backImage.setImageBitmap(null)
        binding.logoImage.setImageBitmap(null)
        binding.descriptionText.text = ""
        binding.titleText.text = ""
    }

    private fun showTips() {
        if (animating) return
        animating = true
        val binding = dataBinding as PaymentCodeBinding
        // The container turns 90 degrees alongside the footer's rotation and is put back to 0 in
        // the end listener.
        binding.codeContainer.animate().rotation(90f).setDuration(200).start()
        binding.footerSection.llRight.show()
        binding.footerSection.tvReward.text = viewModel.barcodeContent.value
        binding.footerSection.ivIconRight.setImageBitmap(codeBitmap)
        binding.footerSection.llLeft.apply {
            // The left panel gets the root's height as width and its width as height, sized to lie
            // sideways across the screen.
            alpha = 0.025f
            layoutParams.apply {
                width = binding.root.height
                height = binding.root.width
            }
            requestLayout()
        }

        binding.footerSection.llRight.apply {
            layoutParams.apply {
                width = binding.root.width
                height = binding.root.width
            }
            requestLayout()
        }

        // Start rotated by -90 degrees and scaled to fit, then animate into place
        binding.footerSection.root.apply {
            show()
            // Scaling by width over height, e.g. 1080/2160 = 0.5, with a -90 degree start makes
            // the footer begin as a rotated, shrunken copy that grows to full size.
            scaleX = binding.root.width.toFloat() / binding.root.height
            scaleY = binding.root.width.toFloat() / binding.root.height
            rotation = -90f
            animate().scaleX(1f).scaleY(1f).rotation(0f).setDuration(200)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        binding.codeContainer.rotation = 0f
                        animating = false
                    }
                })
                .start()
        }
    }

    /**
     * Hides at once without animation and leaves the animating flag unchanged.
     */
    private fun hideTips() {
        (dataBinding as PaymentCodeBinding).footerSection.root.hide()
    }

    override fun onStart() {
        super.onStart()
        // Full brightness while the code is shown; restored in onStop
        BrightnessUtils.setWindowBrightness(window, 255)
        viewModel.connectWebSocket()
    }

    override fun onStop() {
        super.onStop()
        // Restores the brightness captured in initViewBinding, so a brightness change made while
        // the screen was open is overwritten.
        BrightnessUtils.setWindowBrightness(window, savedStatusBarAlpha)
        viewModel.disconnect()
    }
}
