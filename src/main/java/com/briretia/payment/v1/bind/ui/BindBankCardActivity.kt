/*
 * Shows a bank-card entry form inside the base activity's content container and drives it with the
 * BindCardViewModel returned from createViewModel. setupBinding inflates the form into llContent,
 * wires the set-as-primary switch and the throttled save button, then sets up the fields and
 * starts the announcement query. Entered values live in the view model's bindCardData, which is
 * saved to the state bundle under "cardData" and written back into the fields on restore. The
 * "PageStatus" extra swaps the title and card-number texts for credit cards, and the announcement
 * location is cleared when the activity is destroyed.
 */
package com.briretia.payment.v1.bind.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.briretia.commonbiz.cache.BroadCastUtil
import com.briretia.core.analytics.ETLocation
import com.briretia.core.analytics.EventHelper
import com.briretia.core.bridge.BridgeConfig
import com.briretia.core.bridge.FormatBridge
import com.briretia.core.utils.KeyboardUtils2
import com.briretia.core.utils.ViewUtils
import com.briretia.core.utils.dp
import com.briretia.core.utils.show
import com.briretia.paylater.deeplink.DeepLinkHandler
import com.briretia.paylater.moudle.payment.widget.AnnouncementView
import com.briretia.paylater.utils.CommonUiUtils
import com.briretia.payment.v1.R
import com.briretia.payment.v1.bind.ui.viewModel.BindCardViewModel
import com.briretia.payment.v1.link.form.CardData
import com.blankj.utilcode.util.KeyboardUtils
import databinding.ActivityBinding
import databinding.LayoutBindCardBinding
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import proto.ActionOuterClass.Action
import proto.Page
import kotlin.collections.mapOf

/**
 * Registered under this ARouter path, so callers can open it by path rather than by class.
 */
@Route(path = "/paymentV1/card")
class BindBankCardActivity : BaseBindBankCardInjectActivity() {

    @Inject
    lateinit var broadcastUtil: BroadCastUtil

    @Inject
    lateinit var deepLinkHandler: DeepLinkHandler

    /**
     * Assigned only in setupBinding, so anything that reads it or bindCardForm before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: LayoutBindCardBinding
    private val bridge: FormatBridge = BridgeConfig.instance.bankCardRules
    private val cardViewModel by viewModels<BindCardViewModel>()

    /**
     * Lazy, so the first read must come after setupBinding has assigned viewBinding.
     */
    private val bindCardForm by lazy { viewBinding.bindCardForm }

    /**
     * Only "ADD_CREDIT_CARD" gets the credit-card title; any other value, or no extra at all, uses
     * the base title.
     */
    override fun getAddCardTitle(): String {
        return when (intent.getStringExtra("PageStatus")) {
            "ADD_CREDIT_CARD" -> ViewUtils.getString2(R.string.add_credit_card_button)
            else -> super.getAddCardTitle()
        }
    }

    override fun eventPage(): ETLocation? {
        return ETLocation(Page.PageName.AddCardDetail, null)
    }

    private fun fetchBroadcasting() {
        lifecycleScope.launch {
            // A null broadcast adds nothing, so the announcement area keeps whatever it already
            // holds.
            broadcastUtil.queryBroadcast(BroadCastUtil.addCardPage) { sourceBroadcast ->
                sourceBroadcast?.let { broadcast ->
                    val inflate =
                        View.inflate(this@BindBankCardActivity, R.layout.item_announcement, null) as AnnouncementView
                    inflate.bindBroadcast(broadcast)
                    inflate.onButtonClickListener = {
                        broadcastUtil.handleButtonClick(
                            BroadCastUtil.addCardPage,
                            it
                        ) { action, url ->

                            if (action == "DISMISS") {
                                // The removal is posted to the UI thread because changes to the
                                // view hierarchy must happen there.
                                runOnUiThread {
                                    (inflate.parent as ViewGroup).removeView(inflate)
                                }
                            } else if (action == "URL") {
                                // Opening the link is launched on Main and tied to this activity's
                                // lifecycle.
                                lifecycleScope.launch(Dispatchers.Main) {
                                    deepLinkHandler.handleUrl(url)
                                }
                            }
                        }
                    }
                    val layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                        setMargins(16.dp, 16.dp, 16.dp, 0)
                    }
                    // Inserting at index 0 puts the newest announcement above any views already in
                    // llAnnouncement.
                    viewBinding.llAnnouncement.addView(inflate, 0, layoutParams)
                }
            }
        }
    }

    private fun setupForm() {
        val cardTip = BridgeConfig.instance.country.cardNumberTip()
        bindCardForm.etCardNumber.apply {
            setTip(cardTip)
            // The tip is re-applied only when the field gains focus, the stored card number is
            // null or blank, and the country tip is not blank.
            customizedOnFocusChanged = { hasFocus ->
                if (hasFocus && cardViewModel.bindCardData.cardNumber.isNullOrBlank() && cardTip.isNotBlank()
                ) {
                    setTip(cardTip)
                }
            }
            // Passing null asks for the format used before any card brand is known.
            setFormat(bridge.getFormat(null))
            // Checks the number as it changes, with brand detection; the next line checks it again
            // when focus changes.
            setValidRule(cardViewModel.onCardNumberWithBrandChanged)
            setValidRuleOnFocusChanged(cardViewModel.onCardNumberChanged)
            getEditTextView().apply {
                // The 100 ms delay lets the field lay out before it takes focus and the keyboard
                // opens.
                this.postDelayed({
                    requestFocus()
                    KeyboardUtils2.showKeyboard(this@BindBankCardActivity, this)
                }, 100)
            }
        }

        bindCardForm.etValidDate.apply {
            this.setFormat(bridge.expiryFormat)
            this.setHint(bridge.expiryHint)
        }

        showTips(ViewUtils.getString2(R.string.an_authorization_charge_one_dollar))

        // Only "ADD_CREDIT_CARD" changes these texts; other statuses keep the layout's defaults.
        when (intent.getStringExtra("PageStatus")) {
            "ADD_CREDIT_CARD" -> {
                bindCardForm.etCardNumber.setTitle(ViewUtils.getString2(R.string.add_credit_card_number_title))
                bindCardForm.etCardNumber.setHint(ViewUtils.getString2(R.string.add_credit_card_number_hint))
            }

        }

        // Each field reports analytics under its own key.
        CommonUiUtils.bindFieldAnalytics(bindCardForm.etCardNumber, "cardNumber")
        CommonUiUtils.bindFieldAnalytics(bindCardForm.etName, "cardName")
        CommonUiUtils.bindFieldAnalytics(bindCardForm.etValidDate, "cardExpiry")
        CommonUiUtils.bindFieldAnalytics(bindCardForm.etCvv, "cardCvc")
    }

    private fun showTips(text: String) {
        viewBinding.bindCardTips.show()
        viewBinding.bindCardTips.text = text
    }

    /**
     * 保存卡片信息
     */
    private fun saveCard() {
        // urgent = true sends the click event at once, before the form is submitted.
        EventHelper.trackEvent(
            action = Action.SaveClick,
            params = mapOf("brand" to cardViewModel.cardBrandName),
            urgent = true
        )
        // The form is submitted only after the click event has been tracked.
        submitActionForm()
    }

    override fun initData() {
        super.initData()
        // The payment entity is requested after the base class has set up its data.
        cardViewModel.getPaymentEntity()
        EventHelper.trackEvent(
            action = Action.ATOME_APP_DEBUG,
            params = mapOf("action" to "BindCardCreated")
        )
    }

    override fun createViewModel(): BindCardViewModel {
        return cardViewModel
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the announcement state kept for this page's location.
        broadcastUtil.clearLocation(BroadCastUtil.addCardPage)
        EventHelper.trackEvent(
            action = Action.ATOME_APP_DEBUG,
            params = mapOf("action" to "BindCardDestroyed")
        )
    }

    override fun initViewBinding(dataBinding: ViewDataBinding) {
        setupBinding(dataBinding as ActivityBinding)
    }

    override fun getPaymentMethodType2(): String {
        return "USER_CARD"
    }

    /**
     * super runs first so dataBinding is ready. The form is inflated without attaching, then added
     * at index 0 so it sits above the other children of llContent.
     */
    override fun setupBinding(binding: ActivityBinding) {
        super.setupBinding(binding)
        viewBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.layout_bind_card,
            (dataBinding as ActivityBinding).llContent,
            false
        )
        viewBinding.setViewModel(cardViewModel)
        viewBinding.setLifecycleOwner(this)
        (dataBinding as ActivityBinding).llContent.addView(viewBinding.root, 0)
        viewBinding.layoutSetPrimary.apply {
            // Both extras default to true, so with no extras the switch row is shown, turned off
            // for input, and given the locked drawables.
            val setAsDefaultValue = intent.getBooleanExtra("isSetAsDefault", true)
            val showSetPrimary = intent.getBooleanExtra("SHOW_SET_PRIMARY", true)
            root.isVisible = showSetPrimary
            with(sSetPrimary) {
                isEnabled = !setAsDefaultValue
                if (setAsDefaultValue) {
                    // 如果是已经设置卡片主要方法 ，则switch按钮不可点击
                    setTrackDrawable(ViewUtils.getDrawable(R.drawable.shape_switcher_set_primary_track_on_unable))
                    setThumbDrawable(ViewUtils.getDrawable(R.drawable.shape_switcher_set_primary_thumb_on_unable))
                }
            }
            // isVerifying starts as the row's visibility and then follows each switch change.
            baseViewModel.isVerifying = showSetPrimary
            sSetPrimary.setOnCheckedChangeListener { _, isChecked ->
                KeyboardUtils.hideSoftInput(this@BindBankCardActivity)
                baseViewModel.isVerifying = isChecked
                EventHelper.trackEvent(
                    action = Action.SetAsPrimaryClick,
                    params = mapOf("switch" to if (isChecked) "on" else "off")
                )
            }
        }
        viewBinding.btnSave.apply {
            text = ViewUtils.getString2(R.string.payment_method_save_continue)
            // Throttled so repeated taps do not log or submit the card more than once in quick
            // succession.
            ViewUtils.setThrottledClickListener(this) {
                appsFlyer.logEvent(
                    this@BindBankCardActivity,
                    "AddCard_Submit"
                )
                saveCard()
            }
        }
        setupForm()
        fetchBroadcasting()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        cardViewModel.bindCardData.restoreCache(savedInstanceState.getSerializable("cardData") as CardData)
        bindCardForm.etCardNumber.setText(cardViewModel.bindCardData.cardNumber)
        bindCardForm.etCvv.setText(cardViewModel.bindCardData.cardCvv)
        bindCardForm.etName.setText(cardViewModel.bindCardData.nameOnCard)
        // Rebuilds the expiry text, e.g. month "03" and year "27" give "03/27"; a null part
        // becomes empty, so both null gives "/".
        bindCardForm.etValidDate.setText("${cardViewModel.bindCardData.cardExpMonth.orEmpty()}/${cardViewModel.bindCardData.cardExpYear.orEmpty()}")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Written before super so the card data goes into the same bundle that the framework
        // saves.
        outState.putSerializable("cardData", cardViewModel.bindCardData)
        super.onSaveInstanceState(outState)
    }

    /**
     * Always true for this screen.
     */
    override fun shouldCancelPayment(): Boolean {
        return true
    }

    override fun finish() {
        KeyboardUtils.hideSoftInput(this) // 主动调用隐藏键盘
        super.finish()
    }
}
