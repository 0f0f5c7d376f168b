/*
 * Shows a card's holder name, expiry, number, CVV and status in a bottom sheet, filled from a map
 * that AtomeCardInfoViewModel publishes through its cardInfo LiveData. The card id and product
 * line come from a serialized AtomeCardInfo in the fragment arguments, which the companion show
 * method sets. onCreate starts a fetch when the id is non-empty, and a tap on vIssuedCountry
 * fetches again while no card is loaded. If a fetch asks for security verification, the returned
 * reference is kept in referenceIds, saved across recreation, and checked on each resume, which
 * refetches after a SUCCESS reply.
 */
package com.briretia.paylater.widget.webview.ui.sheet

import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import app.databinding.DialogCardInfoBinding
import com.briretia.commonbiz.R
import com.briretia.commonbiz.router.MessageRouter
import com.briretia.commonbiz.router.MessageType
import com.briretia.commonbiz.user.AtomeCardInfo
import com.briretia.core.analytics.AnalyticsTracker
import com.briretia.core.utils.getColor
import com.briretia.core.utils.hideView
import com.briretia.core.utils.getTypeface
import com.briretia.core.utils.setThrottledClickListener
import com.briretia.core.utils.setViewVisible
import com.briretia.core.utils.showView
import com.briretia.core.utils.getString2
import com.briretia.paylater.challenge.IVSManager
import com.briretia.paylater.moudle.main.ui.parseJsonToMap
import com.briretia.paylater.widget.CustomTypefaceSpan
import com.briretia.paylater.widget.webview.ui.view.CardInfoColumnView
import com.briretia.paylater.widget.webview.ui.vm.AtomeCardInfoViewModel
import java.io.Serializable
import proto.ActionOuterClass

class AtomeCardInfoBottomSheet : AtomeCardInfoSheetBase() {
    private val viewModel: AtomeCardInfoViewModel by viewModels()
    /**
     * Maps each pending verification reference to its message type; the click handler adds entries
     * and only checkPendingVerifications removes them.
     */
    private var referenceIds: MutableMap<String, MessageType> = mutableMapOf()

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var dataBinding: DialogCardInfoBinding

    /**
     * Read once, on first access. API 33 and later use the typed getSerializable overload, older
     * versions cast the untyped result, so a missing key or a wrong type gives null.
     */
    private val cardInfo: AtomeCardInfo? by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable(KEY_ATOME_CARD_INFO, AtomeCardInfo::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getSerializable(KEY_ATOME_CARD_INFO) as? AtomeCardInfo
        }
    }

    private val autoFillCardId get() = cardInfo?.autoFillCardId
    private val productLine get() = cardInfo?.productLine
    /**
     * Also true when the product line is null, so a card without one is handled as standard.
     */
    private val isStandardCard get() = productLine != PRODUCT_LINE_BMI

    /**
     * Lazy, so the renderer is chosen once: "BMI_CARD" gives BmiCardColumnRenderer, and any other
     * value, null included, gives StandardCardColumnRenderer.
     */
    private val columnRenderer: CardColumnRenderer by lazy {
        CardColumnRenderer.create(productLine)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        // The fetch starts before the view exists; the cardInfo observer registered in
        // onViewCreated receives the result when it is published.
        fetchCardData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        dataBinding = DialogCardInfoBinding.inflate(inflater, container, false)
        return dataBinding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so a verification reply that arrived while the sheet was not
        // resumed is picked up once it is visible again.
        checkPendingVerifications()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Keeps pending references across recreation, so a verification started before it can
        // still be matched in onResume.
        outState.putSerializable("referenceIds", referenceIds as Serializable)
        super.onSaveInstanceState(outState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // This runs before onResume, so checkPendingVerifications sees the restored map; a missing
        // or mistyped value falls back to an empty map.
        referenceIds = savedInstanceState?.getSerializable("referenceIds") as? MutableMap<String, MessageType> ?: mutableMapOf()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Each line bolds the first occurrence of its emphasis string inside its full text.
        dataBinding.tvExtra.text = highlightText(getString2(R.string.web_link_atome_card_text1), getString2(R.string.web_link_atome_card_emphasize1))
        dataBinding.tvFrom.text = highlightText(getString2(R.string.web_link_atome_card_text2), getString2(R.string.web_link_atome_card_emphasize2))
        dataBinding.tvIban.text = highlightText(getString2(R.string.web_link_atome_card_text3), getString2(R.string.web_link_atome_card_emphasize3))

        // Acts as a close button once card data is loaded. Otherwise it logs the click and
        // requests the data.
        dataBinding.vIssuedCountry.setThrottledClickListener {
            if (viewModel.cardInfo.value != null) {
                dismissAllowingStateLoss()
            } else {
                AnalyticsTracker.trackEvent(ActionOuterClass.Action.CheckMyCardClick, urgent = true)
                // When the server requires verification, the reference from IVSManager is recorded
                // as an IVS entry, which checkPendingVerifications resolves on a later resume.
                viewModel.fetchCardInfo(
                    cardId = autoFillCardId.orEmpty(),
                    productLine = productLine.orEmpty(),
                    onNeedSecurityVerification = { detail ->
                        val ref = IVSManager.triggerFromObject(detail)
                        referenceIds[ref] = MessageType.MESSAGE_TYPE_IVS
                    },
                )
            }
        }

        // A null map resets the sheet to its masked state: placeholder columns, hidden expiry and
        // detail rows, the check-my-card label and flFirst shown. renderCard shows the detail rows
        // and hides flFirst again.
        viewModel.cardInfo.observe(this) { info ->
            if (info != null) {
                renderCard(info)
            } else {
                dataBinding.cardInfoColumnThree.setPlaceholder()
                dataBinding.cardInfoColumnTwo.setPlaceholder()
                dataBinding.cardInfoColumnOne.setPlaceholder()
                dataBinding.cardInfoColumnFour.setPlaceholder("**** **** **** ****")

                dataBinding.tvExpDate.hideView()
                dataBinding.llCardInformation.hideView()
                dataBinding.vIssuedCountry.text = getString2(R.string.check_my_card)
                dataBinding.flFirst.showView()
            }
        }

        // A null value leaves flSecond unchanged; true or false sets its visibility.
        viewModel.verificationRequired.observe(this) { isRequired ->
            isRequired?.let {
                dataBinding.flSecond.setViewVisible(it)
            }
        }
    }

    /**
     * Missing or non-string entries fall back to empty strings. The exception is cvv, which stays
     * null so the renderers can tell an absent CVV from an empty one.
     */
    private fun renderCard(map: Map<String, Any?>) {
        val name = map["nameOnCard"] as? String ?: ""
        val number = map["cardNumber"] as? String ?: ""
        val expiry = map["expiryDate"] as? String ?: ""
        val cvv = map["cardCvv"] as? String
        val status = map["cardStatus"] as? String ?: ""
        // Only the exact string "PHYSICAL" counts as physical, so a missing cardType is treated as
        // virtual.
        val isPhysical = (map["cardType"] as? String ?: "") == "PHYSICAL"

        // BMI cards never show tvExpDate here.
        if (isStandardCard) {
            dataBinding.tvExpDate.showView()
            dataBinding.tvExpDate.text =
                if (isPhysical) {
                    getString2(R.string.atome_card_physical_card)
                } else {
                    getString2(R.string.atome_card_virtual_card)
                }
        }

        dataBinding.cardInfoColumnThree.bindValue(name, canCopy = true, eventName = SECURE_KEY_HOLDER_NAME)
        dataBinding.cardInfoColumnTwo.bindValue(expiry, canCopy = true, eventName = SECURE_KEY_CARD_EXPIRY)
        // Groups the digits in fours, e.g. "4111111111111111" becomes "4111 1111 1111 1111"; a
        // 15-digit number ends with a group of three.
        dataBinding.cardInfoColumnFour.bindValue(number.chunked(4).joinToString(" "), canCopy = true, eventName = SECURE_KEY_CARD_NUMBER)

        dataBinding.llCardInformation.showView()

        // tvCardNumber holds the status badge, not the card number.
        dataBinding.tvCardNumber.text = statusLabel(status)
        val (bgRes, colorRes) = statusStyle(status)
        dataBinding.tvCardNumber.setTextColor(getColor(colorRes))
        dataBinding.tvCardNumber.setBackgroundResource(bgRes)

        columnRenderer.render(
            columnView = dataBinding.cardInfoColumnOne,
            cvv = cvv,
            isPhysical = isPhysical,
            status = status,
        )

        dataBinding.flFirst.hideView()
    }

    /**
     * Strategy for rendering the CVV column item depending on the card
     * product line (standard vs BMI) and its type (virtual vs physical).
     */
    interface CardColumnRenderer {
        /**
         * Binds the CVV column from a raw cvv that may be null, together with the card's physical
         * flag and status.
         */
        fun render(
            columnView: CardInfoColumnView,
            cvv: String?,
            isPhysical: Boolean,
            status: String?,
        )

        companion object {
            fun create(productLine: String?): CardColumnRenderer =
                when (productLine) {
                    PRODUCT_LINE_BMI -> BmiCardColumnRenderer()
                    else -> StandardCardColumnRenderer()
                }
        }
    }

    /**
     * Ignores type and status. A null cvv shows "***", any other value is shown as is, and copying
     * is enabled only for a non-empty value, so "" is shown but cannot be copied.
     */
    class BmiCardColumnRenderer : CardColumnRenderer {
        override fun render(
            columnView: CardInfoColumnView,
            cvv: String?,
            isPhysical: Boolean,
            status: String?,
        ) {
            columnView.bindValue(
                value = cvv ?: "***",
                canCopy = cvv.isNullOrEmpty().not(),
                eventName = SECURE_KEY_CARD_CVV,
            )
            columnView.setValueTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
            columnView.setTypeface("bold")
        }
    }

    class StandardCardColumnRenderer : CardColumnRenderer {
        override fun render(
            columnView: CardInfoColumnView,
            cvv: String?,
            isPhysical: Boolean,
            status: String?,
        ) {
            // The order of cases matters: a physical card shows the back-of-card hint even when it
            // is ACTIVE with a CVV. An ACTIVE virtual card with cvv "123" shows 123, and a
            // SUSPENDED virtual card shows "***".
            val value =
                when {
                    isPhysical -> getString2(R.string.string_back_physical_card)
                    status == "ACTIVE" && cvv != null -> cvv
                    else -> "***"
                }
            // Copying needs a virtual, ACTIVE card with a non-empty CVV, so an empty cvv on an
            // active virtual card is shown but cannot be copied.
            columnView.bindValue(
                value = value,
                canCopy = !isPhysical && status == "ACTIVE" && cvv.isNullOrEmpty().not(),
                eventName = SECURE_KEY_CARD_CVV,
            )
            // The physical-card hint uses smaller regular text; CVV digits and the mask use larger
            // bold text.
            if (isPhysical) {
                columnView.setValueTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                columnView.setTypeface("regular")
            } else {
                columnView.setValueTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
                columnView.setTypeface("bold")
            }
        }
    }

    /**
     * APPROVED is labelled as inactivated and SUSPENDED as locked; any other status gives an empty
     * label.
     */
    private fun statusLabel(status: String): String =
        when (status) {
            "ACTIVE" -> getString2(R.string.string_actived)
            "EXPIRED" -> getString2(R.string.string_expired)
            "BLOCKED" -> getString2(R.string.string_blocked)
            "SUSPENDED" -> getString2(R.string.card_locked)
            "APPROVED" -> getString2(R.string.string_inactivated)
            else -> ""
        }

    /**
     * Returns the badge drawable paired with the text color: EXPIRED and BLOCKED share a solid red
     * shape with white text, and SUSPENDED and APPROVED share a grey border. Any other status
     * gives 0 for both.
     */
    private fun statusStyle(status: String): Pair<Int, Int> =
        when (status) {
            "ACTIVE" -> R.drawable.shape_corner_2_green_border to R.color.green
            "EXPIRED", "BLOCKED" -> R.drawable.shape_corner_2_solide_red to R.color.white
            "SUSPENDED", "APPROVED" -> R.drawable.shape_corner_2_grey_border to R.color.cloudy_blue
            else -> 0 to 0
        }

    /**
     * Skipped when the id is null or empty, so that sheet keeps its placeholder state until the
     * user taps to fetch.
     */
    private fun fetchCardData() {
        if (!autoFillCardId.isNullOrEmpty()) {
            viewModel.fetchCardInfo(cardId = autoFillCardId.orEmpty(), productLine = productLine.orEmpty())
        }
    }

    /**
     * Only the first match is bolded, and text without a match comes back unstyled. For example,
     * full "Pay from IBAN" with highlight "IBAN" is spanned from 9 to 13. INCLUSIVE_EXCLUSIVE
     * applies the style to text inserted at the span's start.
     */
    private fun highlightText(
        full: String,
        highlight: String,
    ): CharSequence =
        SpannableStringBuilder(full).apply {
            val typeface = getTypeface(requireContext(), "bold")
            val start = full.indexOf(highlight)
            if (start > -1) {
                setSpan(
                    CustomTypefaceSpan(typeface),
                    start,
                    start + highlight.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
                )
            }
        }

    /**
     * The explicit iterator allows entries to be removed inside the loop. An entry is removed only
     * for an IVS reply whose parsed code is "SUCCESS"; a missing or failed reply leaves it for the
     * next resume, and each success triggers its own fetchCardData.
     */
    private fun checkPendingVerifications() {
        val iterator = referenceIds.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            val messageJson = MessageRouter.getInstance().removeMessage(entry.key)
            val result = parseJsonToMap(messageJson)
            val isSuccess = result?.get("code") == "SUCCESS"

            if (entry.value == MessageType.MESSAGE_TYPE_IVS && isSuccess) {
                fetchCardData()
                iterator.remove()
            }
        }
    }

    companion object {
        /**
         * Returns early when a fragment with this tag is already in the manager, so repeated calls
         * do not stack sheets.
         */
        fun show(
            fragmentManager: FragmentManager,
            cardInfo: AtomeCardInfo,
        ) {
            if (fragmentManager.findFragmentByTag(TAG) != null) return
            val bottomSheet = AtomeCardInfoBottomSheet()
            val bundle = Bundle()
            bundle.putSerializable(KEY_ATOME_CARD_INFO, cardInfo)
            bottomSheet.arguments = bundle
            bottomSheet.show(fragmentManager, TAG)
        }

        private const val TAG = "CardInfoBottomSheet"
        private const val KEY_ATOME_CARD_INFO = "KEY_ATOME_CARD_INFO"
        private const val PRODUCT_LINE_BMI = "BMI_CARD"
        /**
         * These event names match the map keys that renderCard reads.
         */
        private const val SECURE_KEY_HOLDER_NAME = "nameOnCard"
        private const val SECURE_KEY_CARD_EXPIRY = "expiryDate"
        private const val SECURE_KEY_CARD_NUMBER = "cardNumber"
        private const val SECURE_KEY_CARD_CVV = "cardCvv"
    }
}
