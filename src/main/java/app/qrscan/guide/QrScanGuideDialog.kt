/*
 * Shows a bottom sheet that guides the user after a QR scan, built from the guide data, a list of
 * business lines, a card flag and a source tag passed as arguments. The companion's create packs
 * the arguments, onCreate reads them back into fields, and onViewCreated binds the title,
 * description, up to two cards and up to two buttons. Cards come from the country's card config,
 * filtered by the business lines and sorted by source, with their body lines replaced by message
 * or default bodies. A button or tappable body line calls finishWithResult, which sets resultSent
 * so that onDismiss does not send a second, empty "QrScanGuideResult".
 */
package app.qrscan.guide

import android.content.Context
import android.content.DialogInterface
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ReplacementSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import com.briretia.commonbiz.R
import com.briretia.commonbiz.mvvm.base.BaseBottomSheetDialog
import com.briretia.core.analytics.EventHelper
import com.briretia.core.bridge.BridgeConfig
import com.briretia.core.bridge.bean.QrScanBiz
import com.briretia.core.bridge.bean.QrScanCardConfigItem
import com.briretia.core.bridge.bean.QrScanGuideBody
import com.briretia.core.bridge.bean.QrScanGuideData
import com.briretia.core.utils.clickWithDebounce
import com.briretia.core.utils.dpToPx
import com.briretia.paylater.moudle.scan.newScan.error.getBnplGuideBodies
import com.briretia.paylater.moudle.scan.newScan.error.getCardGuideBodies
import com.briretia.paylater.utils.ColorParser
import proto.ActionOuterClass

class QrScanGuideDialog : BaseBottomSheetDialog() {

    private var guideData: QrScanGuideData? = null
    private var showBiz: List<QrScanBiz>? = null
    private var useCard: Boolean = false
    /**
     * Set only by finishWithResult; onDismiss checks it to decide whether to post the empty
     * result.
     */
    private var resultSent = false
    /**
     * Read in bindViews' sort: "OTHER" and "CARD_HOME" change which card comes first.
     */
    private var source = "OTHER"

    companion object {
        /**
         * Business lines are stored as name strings and turned back into QrScanBiz by fromName in
         * onCreate; data is read back with getSerializable, so it must be Serializable.
         */
        fun create(data: QrScanGuideData, showBiz: Array<QrScanBiz>, useCard: Boolean, source: String): QrScanGuideDialog {
            return QrScanGuideDialog().apply {
                arguments = bundleOf(
                    "data" to data,
                    "showBiz" to showBiz.map { it.name }
                        .toTypedArray(),
                    "useCard" to useCard,
                    "source" to source,
                )
            }
        }
    }

    /**
     * Draws one placeholder character as the drawable and reserves gap plus the drawable's width
     * for it; the drawable's bounds must already be set, as appendArrow does.
     */
    private class IconSpan(private val icon: Drawable, private val gap: Int) : ReplacementSpan() {
        override fun draw(
            canvas: Canvas,
            text: CharSequence,
            start: Int,
            end: Int,
            x: Float,
            top: Int,
            y: Int,
            bottom: Int,
            paint: Paint,
        ) {
            val save = canvas.save()
            try {
                val fmi = paint.fontMetricsInt
                // Centres the icon on the midpoint of ascent and descent, e.g. y=100, ascent=-30,
                // descent=8 and height 10 give (8-30-10)/2=-16, so the icon spans 84..94 around
                // the midpoint 89.
                val transY = y + (fmi.descent + fmi.ascent - icon.bounds.height()) / 2
                canvas.translate(x + gap, transY.toFloat())
                icon.draw(canvas)
            } finally {
                // Undoes the translate even if drawing throws, so later spans draw at the right
                // place.
                canvas.restoreToCount(save)
            }
        }

        /**
         * fm is left untouched, so the line height comes from the text alone.
         */
        override fun getSize(
            paint: Paint,
            text: CharSequence,
            start: Int,
            end: Int,
            fm: Paint.FontMetricsInt?,
        ): Int = gap + icon.bounds.width()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // On recreation the dialog closes at once and skips reading arguments, so the fields keep
        // their defaults.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
            return
        }

        // From API 33 the typed getSerializable is used; older releases use the deprecated form
        // with a safe cast, which yields null on a type mismatch.
        guideData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable("data", QrScanGuideData::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getSerializable("data") as? QrScanGuideData
        }
        showBiz = arguments?.getStringArray("showBiz")?.map { QrScanBiz.fromName(it) }?.toList()
        useCard = arguments?.getBoolean("useCard", false) ?: false
        source = arguments?.getString("source") ?: "OTHER"
    }

    override fun onStart() {
        super.onStart()
        EventHelper.trackEvent(
            ActionOuterClass.Action.HalfScreenDialogDisplay,
            params = mapOf(
                "message" to (guideData?.message?.header ?: "")
            )
        )
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        EventHelper.trackEvent(
            ActionOuterClass.Action.HalfScreenDialogCancel,
            params = mapOf(
                "message" to (guideData?.message?.header ?: "")
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.layout_qr_scan_guide, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a context nothing is bound and the inflated layout stays as it is.
        bindViews(context ?: return, view)
    }

    private fun bindViews(context: Context, view: View) {
        val guide = guideData
        val data = guide?.message
        val errorCode = guide?.code
        // A missing guide counts as UnSupported, which selects the default-body branch below.
        val currentBiz = guide?.biz ?: QrScanBiz.UnSupported

        val tvTitle: TextView = view.findViewById(R.id.tv_qr_guide_title)
        var title = data?.header
        val tvDesc: TextView = view.findViewById(R.id.tv_qr_guide_desc)
        val body = data?.body ?: emptyList()
        val cardContainer1: ViewGroup = view.findViewById(R.id.fm_qr_guide_card_1)
        val cardContainer2: ViewGroup = view.findViewById(R.id.fm_qr_guide_card_2)

        // 根据 showBiz 参数过滤卡片配置
        val configList = BridgeConfig.getInstance().country.getQrScanCardConfig(context, useCard)
        // With no showBiz the filter is empty, so no card is shown.
        val bizFilter = showBiz ?: emptyList()
        val items = configList.items.filter { item -> bizFilter.contains(item.biz) }.toMutableList()
        // Boolean compareTo puts false before true, so the item whose priority is false comes
        // first. For "CARD_HOME", Card is false and BNPL is true, so Card leads; for "OTHER", BNPL
        // leads; for any other source both are true and the stable sort keeps config order.
        items.sortWith { o1, o2 ->
            fun priority(source: String, biz: QrScanBiz): Boolean {
                return when (biz) {
                    QrScanBiz.BNPL -> source != "OTHER"
                    QrScanBiz.Card -> source != "CARD_HOME"
                    else -> true
                }
            }
            priority(source, o1.biz).compareTo(priority(source, o2.biz))
        }
        // For a known business line only its own card is edited in place: the message body
        // replaces its body if non-empty, and its header is used only when the message has none.
        if (currentBiz != QrScanBiz.UnSupported) {
            val currentBizItem = items.find { it.biz == currentBiz }
            if (currentBizItem != null) {
                if (body.isNotEmpty()) {
                    currentBizItem.body.clear()
                    currentBizItem.body.addAll(body)
                }
                if (title == null) {
                    title = currentBizItem.header
                }
            }
        } else {
            // For an unsupported scan, Card and BNPL cards get their default guide bodies; other
            // business lines keep their configured bodies.
            items.forEach {
                if (it.biz == QrScanBiz.Card) {
                    it.body.clear()
                    it.body.addAll(getCardGuideBodies(context))
                }
                else if (it.biz == QrScanBiz.BNPL) {
                    it.body.clear()
                    it.body.addAll(getBnplGuideBodies(context))
                }
            }
        }
        // Title falls back from message header to the card header picked above, then to the config
        // header, then to empty.
        tvTitle.text = title ?: configList.header ?: ""
        (tvTitle.parent as View).isVisible = tvTitle.text.isNotEmpty() // title为空时，隐藏title区域
        tvDesc.text = data?.desc ?: configList.desc ?: getString(R.string.scan_multi_guide_popup_desc)
        // At most the first two sorted items are shown; any further items are ignored.
        cardContainer1.isVisible = items.isNotEmpty()
        cardContainer2.isVisible = items.size > 1
        if (items.isNotEmpty()) {
            bindCard(errorCode, items[0], cardContainer1)
        }
        if (items.size > 1) {
            bindCard(errorCode, items[1], cardContainer2)
        }

        val tvPrimary: TextView = view.findViewById(R.id.tv_qr_guide_primary)
        val tvSecond: TextView = view.findViewById(R.id.tv_qr_guide_second)
        // A non-null button list from the message replaces the config buttons even when it is
        // empty, which hides both buttons.
        val buttons = data?.buttons ?: configList.buttons
        tvPrimary.isVisible = buttons.isNotEmpty()
        tvSecond.isVisible = buttons.size > 1
        // The click posts the result and dismisses before the event is tracked.
        buttons.getOrNull(0)?.let { button ->
            tvPrimary.text = button.text
            tvPrimary.clickWithDebounce {
                finishWithResult(button.actionUrl)
                EventHelper.trackEvent(
                    ActionOuterClass.Action.DialogButtonClick,
                    params = mapOf(
                        "businessLine" to currentBiz.bizType,
                        "errorCode" to (errorCode ?: ""),
                        "buttonName" to button.text,
                    )
                )
            }
        }
        buttons.getOrNull(1)?.let { button ->
            val drawable = if (!button.actionUrl.isNullOrEmpty()) {
                ContextCompat.getDrawable(context, R.drawable.ic_arrow_right)
            } else null
            tvSecond.text = button.text
            tvSecond.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
            tvSecond.clickWithDebounce {
                finishWithResult(button.actionUrl)
                EventHelper.trackEvent(
                    ActionOuterClass.Action.DialogButtonClick,
                    params = mapOf(
                        "businessLine" to currentBiz.bizType,
                        "errorCode" to (errorCode ?: ""),
                        "buttonName" to button.text,
                    )
                )
            }
        }
    }

    /**
     * Returns the plain text when the drawable cannot be loaded. mutate keeps the tint from
     * spreading to other users of the same drawable, and the bounds of 7x10 dp are what IconSpan
     * measures and draws.
     */
    private fun appendArrow(context: Context, text: String, @ColorInt color: Int): CharSequence {
        val icon = ContextCompat.getDrawable(context, R.drawable.ic_arrow_right)
            ?.mutate()
            ?.also { drawable ->
                drawable.setTint(color)
                drawable.setBounds(0, 0, dpToPx(7), dpToPx(10))
            }
            ?: return text
        // The object-replacement character is appended and spanned as the last character, so
        // IconSpan draws the arrow 4 dp after the text.
        return SpannableStringBuilder(text)
            .append("\uFFFC")
            .also { it.setSpan(IconSpan(icon, dpToPx(4)), it.length - 1, it.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
    }

    private fun bindBody(view: TextView, body: QrScanGuideBody, defaultColor: Int) {
        // An unparsable or missing colour falls back to defaultColor, and the arrow gets the same
        // tint.
        val color = ColorParser.parseColorOrDefault(body.color, defaultColor)
        val text = body.text ?: ""
        view.text = text
        view.setTextColor(color)
        // Only a non-empty action URL makes the line tappable and adds the arrow; without one the
        // view gets no click listener from here.
        if (body.actionUrl?.isNotEmpty() == true) {
            view.text = appendArrow(view.context, text, color)
            view.clickWithDebounce {
                finishWithResult(body.actionUrl)
            }
        }
        // Compound drawables are cleared because the arrow here comes only from the span.
        view.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
    }

    private fun bindCard(
        errorCode: String?,
        body: QrScanCardConfigItem,
        container: ViewGroup,
    ) {
        // Under maintenance the card is dimmed to 76% opacity with the grey background whatever
        // its body; otherwise it gets the grey background only when some body line has an action
        // URL.
        if ("UNDER_MAINTENANCE".equals(errorCode, ignoreCase = true)) {
            container.alpha = 0.76f
            container.setBackgroundResource(R.drawable.shape_f6f6f6_radius_10dp)
        } else if (!body.body.isNullOrEmpty()) {
            if (body.body.any { it.actionUrl?.isNotEmpty() == true }) {
                container.setBackgroundResource(R.drawable.shape_f6f6f6_radius_10dp)
            }
        }

        container.findViewById<ImageView>(R.id.iv_card_icon).setImageResource(body.icon)
        val tvCardDesc: TextView = container.findViewById(R.id.tv_card_desc)
        val tvCardAction: TextView = container.findViewById(R.id.tv_card_action)
        val defaultColor = ContextCompat.getColor(container.context, R.color.text_dark_black)
        // The first body line fills the description and the second the action text; further lines
        // are not shown.
        tvCardDesc.isVisible = body.body.isNotEmpty()
        tvCardAction.isVisible = body.body.size > 1
        if (body.body.isNotEmpty()) {
            bindBody(tvCardDesc, body.body[0], defaultColor)
        }
        if (body.body.size > 1) {
            bindBody(tvCardAction, body.body[1], defaultColor)
        }
    }

    /**
     * The listener receives a bundle with "actionUrl", empty when the URL is null, which tells a
     * tap apart from a plain dismissal's empty bundle.
     */
    private fun finishWithResult(actionUrl: String?) {
        resultSent = true
        setFragmentResult(
            "QrScanGuideResult",
            bundleOf("actionUrl" to (actionUrl ?: ""))
        )
        dismissAllowingStateLoss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Reached when the dialog closes without a tap, such as by cancel, so the listener still
        // receives a result.
        if (!resultSent) {
            setFragmentResult(
                "QrScanGuideResult",
                bundleOf()
            )
        }
        super.onDismiss(dialog)
    }
}
