/*
 * Base view for one input row of a form. It inflates input_form_item, wires the contained AACField
 * to analytics and feedback, and fills the field from FormItemData. Assigning data runs
 * applyDefaultFieldType and then bindModuleField, which copies title, hint, tips and editability
 * into the field and attaches the title-right click that reports a FormItemEvent through
 * formItemCallback. Each text change is stored as the model's feedbackText and its length is
 * logged. applyCheckRules is separate, so validation, input type and filters apply only when a
 * caller invokes it after data is set.
 */
package com.briretia.paylater.moudle.kyc.personalinfo.ui.view

import android.content.Context
import android.graphics.Paint
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.widget.TextViewCompat
import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.FormItemData
import com.briretia.core.analytics.AnalyticsTracker
import com.briretia.core.utils.dp
import com.briretia.core.utils.getColor
import com.briretia.core.utils.setThrottledClickListener
import com.briretia.moudle.credit.ui.AACField
import com.briretia.moudle.credit.ui.bindValidator
import proto.ActionOuterClass.Action

abstract class BaseFormItemView(context: Context) : FrameLayout(context) {

    val inputField: AACField

    init {
        val rootView = LayoutInflater.from(context).inflate(R.layout.input_form_item, this, true)
        inputField = rootView.findViewById(R.id.inputField)

        // Focus events are tracked even when data is null; the field name is then an empty string.
        inputField.setOnFocusChanged { hasFocus ->
            trackFocusChange(hasFocus)
        }

        // Each text change is first written into the model's feedbackText, then only its length is
        // logged. A null text counts as length 0.
        inputField.setOnTextChanged { s, _, _, _ ->
            setFeedbackFromText(s)
            trackInputChange(s?.length ?: 0)
        }
    }

    private fun trackFocusChange(hasFocus: Boolean) {
        val field = data?.moduleField?.name ?: ""
        val label = data?.moduleField?.name
        val action = if (hasFocus) Action.InputFocus else Action.InputBlur
        AnalyticsTracker.track(
            action = action,
            eventParams = mapOf("field" to field)
        )
    }

    private fun trackInputChange(length: Int) {
        // Unlike focus tracking, input changes are not logged when there is no field name.
        val field = data?.moduleField?.name ?: return
        AnalyticsTracker.track(
            action = Action.InputChange,
            eventParams = mapOf("field" to field, "length" to length.toString())
        )
    }

    /**
     * Receives the FormItemEvent raised by the title-right link. The default does nothing, so a
     * tap is lost until a caller assigns it.
     */
    var formItemCallback: (FormItemEvent) -> Unit = {}

    private fun setupTitleRightClick() {
        inputField.titleRightTv.apply {
            // 添加下划线
            paint.flags = paint.flags or Paint.UNDERLINE_TEXT_FLAG
            // The event carries this view, the module field, its targetFields and getExtraText(),
            // with isExtraAction set to true.
            setThrottledClickListener {
                formItemCallback(
                    FormItemEvent(
                        this@BaseFormItemView,
                        data?.moduleField,
                        data?.moduleField?.targetFields,
                        isExtraAction = true,
                        extra = getExtraText(),
                    )
                )
            }
        }
    }

    open fun getExtraText(): String? = null

    /**
     * Setting data overwrites fieldType and rebinds the view right away. Assigning null leaves the
     * previous UI contents in place, because both steps act only on a non-null moduleField.
     */
    open var data: FormItemData? = null
        set(value) {
            field = value
            applyDefaultFieldType()
            bindModuleField()
        }

    /**
     * 子类可以重写此方法
     */
    open fun onDataPrepared() {}

    /**
     * Writes "INPUT" into the shared model object before bindModuleField runs. It is open, so a
     * subclass can set a different type.
     */
    open fun applyDefaultFieldType() {
        data?.moduleField?.fieldType = "INPUT"
    }

    fun getText(): String {
        return inputField.text
    }

    open fun setFeedbackFromText(text: CharSequence?) {
        data?.moduleField?.feedbackText = text?.toString()
    }

    open fun onFormItemBound() {
        // 默认空实现
    }

    /**
     * Nothing happens without a moduleField and a checkRule. The rule's inputType is parsed with
     * toInt(), so a non-numeric value throws NumberFormatException.
     */
    fun applyCheckRules() {
        data?.moduleField?.run {
            checkRule?.let { rule ->
                //validation
                inputField.bindValidator(rule)
                //inputType
                rule.inputType?.let { inputField.inputType = it.toInt() }
                //inputFilters
                rule.inputFilters.forEach {
                    inputField.addInputFilter(it)
                }
            }
        }
    }

    fun trackSelectorClick() {
        val name = data?.moduleField?.name ?: return
        AnalyticsTracker.track(
            action = Action.SelectorClick,
            eventParams = mapOf("field" to name)
        )
    }

    fun trackSelectorChange(value: String?) {
        val name = data?.moduleField?.name ?: return
        AnalyticsTracker.track(
            action = Action.SelectorChange,
            eventParams = mapOf("field" to name, "value" to value)
        )
    }

    fun bindModuleField() {
        data?.moduleField?.let {
            inputField.title = it.title
            inputField.hint = it.placeHolder
            inputField.tip = it.fieldTips
            inputField.titleRight = it.titleRight
            // Sizes are read as pixels because of COMPLEX_UNIT_PX, so 10.dp and 12.dp must yield
            // pixel values. The title-right text shrinks between them in steps of 1.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                inputField.titleRightTv,
                10.dp,
                12.dp,
                1,
                TypedValue.COMPLEX_UNIT_PX
            )
            // A null editable counts as true. Only an explicit false switches to the light gray
            // text colour.
            inputField.editable = it.editable ?: true
            inputField.editTextView.isClickable = it.editable ?: true
            if (it.editable == false) {
                inputField.setEditTextColor(getColor(R.color.text_bright_light_gray))
            }
            // The title-right click setup and the onFormItemBound hook run on every bind, after
            // the field contents are set.
            setupTitleRightClick()
            onFormItemBound()
        }
    }
}
