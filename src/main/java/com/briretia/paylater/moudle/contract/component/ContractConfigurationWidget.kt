/*
 * Renders a vertical list of contract consent rows and reports whether the required ones are
 * ticked. Each row is a description text with tappable link and preview spans, plus an optional
 * checkbox. Data comes either through bind, which asks the module to fetch contracts, or directly
 * through setContractData, and both paths end in scheduleRender. The map checkedStatus holds the
 * shared state: shouldBeChecked seeds it for each row, checkbox changes and mergeCheckedStatus
 * update it, and areRequiredChecked and areCheckboxesChecked read it. Calling enableConsent
 * switches to interactive mode, where forced rows are locked as checked, and renders the rows
 * again.
 */
package com.briretia.paylater.moudle.contract.component

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.FragmentActivity
import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.ContractDescription
import com.briretia.commonbiz.network.ContractDescriptionDesc
import com.briretia.commonbiz.network.ContractDisplay
import com.briretia.commonbiz.network.ContractDisplayData
import com.briretia.core.analytics.EventHelper
import com.briretia.core.utils.ViewUtils
import com.briretia.core.utils.setVisible
import com.briretia.paylater.moudle.contract.ContractHandler
import com.briretia.paylater.moudle.contract.display.ContractLookUpPreview
import com.briretia.paylater.moudle.contract.module.ContractModule
import com.blankj.utilcode.util.ActivityUtils
import app.contract.ConsentCallback
import extensions.check
import proto.ActionOuterClass
import java.util.LinkedList
import java.util.Queue

/**
 * This component is used to handle the display and selection of agreements.
 * It takes a ContractModule as input. Based on the forceCheckType related logic in the contract,
 * different actions are taken when the checkbox is checked or unchecked.
 */
class ContractConfigurationWidget(context: Context, attrs: AttributeSet?) :
    LinearLayoutCompat(context, attrs) {

        /**
         * Lists of accepted string codes. The code compares consentType and forceCheckType against
         * these values.
         */
        companion object {

            private val CONSENT_TYPES = listOf("CHECKBOX", "TEXT")

            /**
             * Any forceCheckType outside this list, null included, is rewritten to YES_CLICKABLE
             * in setContractData.
             */
            private val FORCE_CHECK_TYPES = listOf("NO", "YES_CLICKABLE", "YES_UNCLICKABLE", "NO_DOUBLECHECK")

            /**
             * These are the types that isLocked never locks. In interactive mode every other type
             * is locked.
             */
            private val NON_FORCE_TYPES = listOf("NO", "NO_DOUBLECHECK")
        }

    private var contractModule: ContractModule? = null

    private var consentCallback: ConsentCallback? = null

    /**
     * The consent types of the contracts to display.
     * If empty, the default CONSENT_TYPES are displayed.
     */
    private val consentTypeFilter: MutableList<String> = mutableListOf()

    /**
     * if true, means some contract items will lock the checkbox state.
     */
    private var interactive = false

    private var analyticsEnabled = false

    private val displayContracts: MutableList<ContractDisplay> = mutableListOf()

    val contractData
        get() = ContractDisplayData(displayContracts)

    /**
     * Maps a contract key to its checkbox state. A missing key counts as not checked, because both
     * check methods map absent keys to null and then require true.
     */
    private val checkedStatus = mutableMapOf<String, Boolean>()

    val checkedStatues
        get() = checkedStatus.toMap()

    init {
        orientation = VERTICAL
    }

    /**
     * When no module is set, this still pushes the current consent state to the callback before it
     * returns null.
     */
    private fun getContractModule(): ContractModule? {
        if (contractModule == null) {
            notifyCheckedStatus()
        }
        return contractModule
    }

    private fun notifyCheckedStatus() {
        consentCallback?.onConsentChanged(areRequiredChecked())
    }

    private fun createDisplayView(contractDisplay: ContractDisplay): View? {
        val view = View.inflate(context, R.layout.layout_contract_display, null)

        val checkbox = view.findViewById<CheckBox>(R.id.checkBox)
        val content = view.findViewById<TextView>(R.id.content)

        // Rows with null or blank description text are dropped, so mapNotNull in scheduleRender
        // leaves them out.
        if (contractDisplay.description?.text.isNullOrBlank()) return null

        content.movementMethod = LinkMovementMethod()
        val descriptionText = buildDescriptionText(contractDisplay.key, contractDisplay.description, contractDisplay.downloadSupported)
        content.text = descriptionText

        checkbox.setVisible(contractDisplay.consentMethod.consentType == "CHECKBOX")

        // A key is stored only if it should be checked or already has an entry. A
        // default-unchecked row that was never touched stays absent from the map.
        if (shouldBeChecked(contractDisplay) || checkedStatus.containsKey(contractDisplay.key)) {
            checkedStatus[contractDisplay.key] = shouldBeChecked(contractDisplay)
        }

        checkbox.isChecked = checkedStatus[contractDisplay.key] == true
        if (isLocked(contractDisplay.consentMethod.forceCheckType)) {
            checkbox.isEnabled = false
        }
        // The listener ignores changes on locked rows, so their stored true value cannot be
        // cleared even if a change event arrives.
        checkbox.check { checked ->
            if (isLocked(contractDisplay.consentMethod.forceCheckType)) return@check
            checkedStatus[contractDisplay.key] = checked
            notifyCheckedStatus()
            if (analyticsEnabled) {
                EventHelper.trackEvent(
                    ActionOuterClass.Action.CheckboxClick,
                    params = mapOf(
                        "checkboxId" to contractDisplay.key,
                        "checkboxStatus" to if (checked) "checked" else "unchecked",
                    ),
                )
            }
        }

        return view
    }

    private fun createDescSpan(key: String, desc: ContractDescriptionDesc?, downloadSupported: Boolean): CharSequence {
        val displayName = desc?.displayName ?: ""
        return SpannableString(displayName).apply {

            setSpan(
                ContractDescSpan(desc, key, downloadSupported),
                0,
                length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }
    }

    private fun createUrlSpan(text: String, url: String?, downloadSupported: Boolean): CharSequence {
        // The match still includes its ## markers, so two characters are cut from each end. For
        // example, "##Terms##" becomes "Terms".
        return SpannableString(text.substring(2, text.length - 2)).apply {
            setSpan(
                ContractLinkSpan(url, downloadSupported),
                0,
                length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }
    }

    private fun buildLinkedText(text: String, linkQueue: Queue<String>, downloadSupported: Boolean): CharSequence {
        val builder = SpannableStringBuilder()
        var position = 0
        // The regex matches ##…## with no "##" inside. "Read ##Terms## now" yields "Read ", then
        // "Terms" linked to the next queued URL, then " now". When the queue runs out, poll
        // returns null and the link does nothing when tapped.
        Regex("##([^#]|#(?!#))*##").findAll(text).forEach { item ->
            builder.apply {
                append(text, position, item.range.first)
                val url = linkQueue.poll()
                append(createUrlSpan(item.value, url, downloadSupported))
                position = item.range.last + 1
            }
        }
        if (position < text.length) {
            builder.append(text, position, text.length)
        }
        return builder
    }

    private fun buildDescriptionText(key: String, description: ContractDescription?, downloadSupported: Boolean): CharSequence {
        return runCatching {
            val builder = SpannableStringBuilder()
            // Splits on each "{}" placeholder. In "Agree {} and {}", the parts are "Agree ", " and
            // " and "". The description contract at index i is appended after part i.
            val parts = Regex("\\u007B\\}").split(description?.text ?: "")
            // The links are consumed in order across all parts of the text
            val linkQueue = LinkedList(description?.hrefLinks ?: emptyList())
            parts.forEachIndexed { index, string ->
                builder.append(buildLinkedText(string, linkQueue, downloadSupported))
                description?.descContracts?.getOrNull(index)?.let {
                    builder.append(
                        createDescSpan(key, it, downloadSupported),
                    )
                }
            }
            // If any step throws, runCatching turns the whole description into an empty string.
            builder
        }.getOrElse {
            ""
        }
    }

    private fun showViews(list: List<View>) {
        // All existing rows are replaced. The callback is notified afterwards, so it sees the
        // state that the new rows just seeded.
        removeAllViews()
        list.forEach {
            addView(it)
        }
        notifyCheckedStatus()
    }

    /**
     * if true, means this contract item will lock the checkbox must be checked.
     */
    private fun isLocked(forceCheckType: String?) =
        interactive && !NON_FORCE_TYPES.contains(forceCheckType)

    /**
     * The order of checks decides the result. An explicit true wins, and a locked row is true even
     * if it was stored false. Next comes an explicit false, then tickByDefault. Last, in
     * interactive mode, any type other than NO defaults to true, including unlocked NO_DOUBLECHECK
     * rows.
     */
    private fun shouldBeChecked(contractDisplay: ContractDisplay): Boolean {
        if (checkedStatus[contractDisplay.key] == true) {
            return true
        }
        if (isLocked(contractDisplay.consentMethod.forceCheckType)) {
            return true
        }
        if (checkedStatus[contractDisplay.key] == false) {
            return false
        }
        if (contractDisplay.consentMethod.tickByDefault == true) {
            return true
        }
        if (interactive && contractDisplay.consentMethod.forceCheckType != "NO") {
            return true
        }
        return false
    }

    /**
     * Only CHECKBOX rows with YES_UNCLICKABLE count. With no such row the result is true, because
     * all on an empty list is true.
     */
    private fun areRequiredChecked(): Boolean {
        val checkedStatusMap = checkedStatues
        return displayContracts.toList()
            .filter {
                it.consentMethod.consentType == "CHECKBOX" &&
                    it.consentMethod.forceCheckType == "YES_UNCLICKABLE"
            }
            .map { checkedStatusMap[it.key] }
            .all { it == true }
    }

    private fun scheduleRender(list: List<ContractDisplay>?) {
        // The build is posted to the view's message queue, so it runs later on the UI thread and
        // reads consentTypeFilter and checkedStatus as they are at that moment.
        post {
            // A null list clears every row and reports the state of the current displayContracts.
            if (list == null) {
                removeAllViews()
                notifyCheckedStatus()
                return@post
            }
            // Render only the contracts whose consent type is in the filter
            val types = consentTypeFilter.ifEmpty { CONSENT_TYPES }

            list.filter { contractDisplay -> types.contains(contractDisplay.consentMethod.consentType) }
                .mapNotNull { createDisplayView(it) }
                .also {
                    showViews(it)
                }
        }
    }

    /**
     * Enables locking of forced contract checkboxes and renders the contracts again.
     */
    fun enableConsent() {
        // Interactive mode must be set before the render so that isLocked and shouldBeChecked see
        // it.
        interactive = true
        scheduleRender(displayContracts)
    }

    /**
     * Null input is ignored and nothing is rendered again.
     */
    fun mergeCheckedStatus(map: Map<String, Boolean>?) {
        if (map == null) return
        checkedStatus.putAll(
            map.filter {
                // In interactive mode, a false value is kept only for a displayed contract whose
                // forceCheckType is NO. For example, key A with NO_DOUBLECHECK given false is
                // dropped, and so is any key not on display, because its lookup gives null.
                if (interactive && !it.value) {
                    displayContracts.find { display ->
                        display.key == it.key
                    }?.consentMethod?.forceCheckType == "NO"
                } else {
                    true
                }
            },
        )
        scheduleRender(displayContracts)
    }

    fun setContractData(contractData: ContractDisplayData?) {
        // This local shadows the field, and scheduleRender receives this possibly null list. A
        // null list therefore clears the rows.
        val displayContracts = contractData?.displayContracts

        this@ContractConfigurationWidget.displayContracts.clear()

        if (displayContracts != null) {
            this@ContractConfigurationWidget.displayContracts.addAll(displayContracts)
        }

        // transform forceCheckTyp
        this@ContractConfigurationWidget.displayContracts.filter {
            !FORCE_CHECK_TYPES.contains(it.consentMethod.forceCheckType)
        }.forEach {
            it.consentMethod.forceCheckType = "YES_CLICKABLE"
        }

        // Earlier selections are discarded. New defaults come only from shouldBeChecked during the
        // render.
        checkedStatus.clear()
        scheduleRender(displayContracts)
    }

    fun bind(module: ContractModule, consentCallback: ConsentCallback?) {
        this.contractModule = module
        this.consentCallback = consentCallback
        val currentModule = this.getContractModule() ?: return
        // The callback hands its result to setContractData, which resets checkedStatus and renders
        // again.
        currentModule.fetchContracts {
            setContractData(it)
        }
    }

    /**
     * This takes effect on the next render only. An empty set means both CHECKBOX and TEXT rows
     * are shown.
     */
    fun setConsentTypes(vararg types: String) {
        consentTypeFilter.clear()
        consentTypeFilter.addAll(types)
    }

    /**
     * This is wider than areRequiredChecked. In interactive mode it requires every non-NO and
     * non-NO_DOUBLECHECK checkbox row. Otherwise it requires every checkbox row whose type is not
     * NO, NO_DOUBLECHECK included.
     */
    fun areCheckboxesChecked(): Boolean {
        val checkedStatusMap = checkedStatues
        return displayContracts.toList().filter {
            it.consentMethod.consentType == "CHECKBOX"
        }.filter {
            if (interactive) {
                !NON_FORCE_TYPES.contains(it.consentMethod.forceCheckType)
            } else {
                it.consentMethod.forceCheckType != "NO"
            }
        }
            .map {
                checkedStatusMap[it.key]
            }.all { it == true }
    }

    class ContractLinkSpan(
        private val url: String?,
        private val downloadSupported: Boolean,
    ) : ClickableSpan() {
        override fun onClick(widget: View) {
            val link = url ?: return
            // A null or blank URL, or no top activity, makes the tap do nothing and track no
            // event.
            if (link.isNullOrBlank() || ActivityUtils.getTopActivity() == null) return
            val mActivity = ActivityUtils.getTopActivity()
            ContractHandler.openContractUrl(mActivity, link, downloadSupported)
            EventHelper.trackEvent(
                ActionOuterClass.Action.ContractClick,
                params = mapOf("linkUrl" to url.toString()),
            )
        }

        /**
         * Link text is drawn underlined in the text_dark color instead of the paint's default link
         * styling.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.apply {
                color = ViewUtils.getColor(R.color.text_dark)
                isUnderlineText = true
            }
        }
    }

    class ContractDescSpan(
        private val desc: ContractDescriptionDesc?,
        private val key: String,
        private val downloadSupported: Boolean,
    ) : ClickableSpan() {
        override fun onClick(widget: View) {
            val activity = ActivityUtils.getTopActivity()
            // A preview needs a FragmentActivity and a non-blank code. Without either, the tap
            // does nothing.
            if (activity == null || activity !is FragmentActivity) return
            if (desc?.code.isNullOrBlank()) return
            ContractHandler.showContractPreview(
                activity,
                ContractLookUpPreview(
                    key,
                    desc?.code!!,
                    desc.displayName,
                    "LOGIN",
                    downloadSupported,
                ),
            )
            // The event is tracked only after the preview call returns.
            EventHelper.trackEvent(
                ActionOuterClass.Action.ContractClick,
                params = mapOf(
                    "contractCode" to desc?.code.toString(),
                    "contractDisplayName" to desc?.displayName,
                ),
            )
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.apply {
                color = ViewUtils.getColor(R.color.text_dark)
                isUnderlineText = true
            }
        }
    }

    /**
     * From now on, checkbox changes are tracked. Rows rendered earlier pick this up too, because
     * the listener reads the field when it fires.
     */
    fun enableAnalytics() {
        analyticsEnabled = true
    }
}
