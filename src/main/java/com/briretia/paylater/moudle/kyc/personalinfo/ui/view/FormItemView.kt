/*
 * Base form row that inflates one AACField input and binds it to a FormItemData. Setting data runs
 * applyFieldType and then bindModuleField, so subclasses adjust the field type before the title,
 * hint, editability and title-right link are applied and onBound is called. Focus and text changes
 * are logged as analytics events, and typing copies the text into the module field's feedbackText.
 * Outward events such as title-right clicks go through the formItemCallback lambda, which the
 * owner sets.
 */
package com.briretia.paylater.moudle.kyc.personalinfo.ui.view

import android.content.Context
import android.graphics.Paint
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.FormItemData
import com.briretia.core.analytics.EventHelper
import com.briretia.core.utils.dp
import com.briretia.core.utils.getColor
import com.briretia.core.utils.setThrottledClickListener
import com.briretia.moudle.credit.ui.AACField
import com.briretia.moudle.credit.ui.bindValidator
import proto.ActionOuterClass

abstract class FormItemView(context: Context) : FrameLayout(context) {

    val inputField: AACField

    /**
     * Each assignment reapplies the field type and then rebinds the view; with null,
     * bindModuleField does nothing.
     */
    open var data: FormItemData? = null
        set(value) {
            field = value
            applyFieldType()
            bindModuleField()
        }

    val text: String get() = inputField.getText()

    init {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.input_form_item, this, true)
        inputField = view.findViewById(R.id.inputField)

        inputField.apply {
            onFocusChanged = { hasFocus ->
                trackFocusEvent(hasFocus)
            }
            // Each change passes the text to updateFeedbackText, which subclasses may override,
            // and logs only its length, never the content.
            onTextChanged = { cs, _, _, _ ->
                updateFeedbackText(cs)
                trackInputChange(cs?.length ?: 0)
            }
        }
    }

    private fun trackFocusEvent(hasFocus: Boolean) {
        // Focus events are sent even without bound data, using an empty field name, unlike the
        // change events, which return early.
        val field = data?.moduleField?.name ?: ""
        val action = if (hasFocus) ActionOuterClass.Action.InputFocus else ActionOuterClass.Action.InputBlur
        EventHelper.trackEvent(action, params = mapOf("field" to field))
    }

    private fun trackInputChange(length: Int) {
        val field = data?.moduleField?.name ?: return
        val action = ActionOuterClass.Action.InputChange
        EventHelper.trackEvent(action, params = mapOf("field" to field, "length" to length.toString()))
    }

    private fun bindTitleRightClick() {
        inputField.getTitleRightTv().apply {
            // Adds the underline flag to the paint's existing flags.
            paint.flags = paint.flags or Paint.UNDERLINE_TEXT_FLAG
            setThrottledClickListener {
                onTitleRightClicked(it as TextView)
            }
        }
    }

    /**
     * Sends the field, its targetFields and the subclass's click type, with shouldClearFocus false
     * so focus stays where it is.
     */
    private fun onTitleRightClicked(view: TextView) {
        val field = data?.moduleField
        val targetFields = data?.moduleField?.targetFields
        formItemCallback(
            FormCallbackData(
                formItemView = this@FormItemView,
                field = field,
                targetFields = targetFields,
                shouldClearFocus = false,
                isClickCallback = true,
                clickCallbackType = getClickCallbackType()
            )
        )
    }

    /**
     * Binds the checkRule's validator, sets the input type when one is given and adds each input
     * filter; it does nothing without a checkRule, and bindModuleField does not call it.
     */
    fun applyCheckRule() {
        data?.moduleField?.checkRule?.let { checkRule ->
            inputField.bindValidator(checkRule)
            checkRule.inputType?.let {
                inputField.setInputType(it.toInt())
            }

            checkRule.inputFilters.forEach {
                inputField.addInputFilter(it)
            }
        }
    }

    open fun onBound() {
    }

    open fun updateFeedbackText(feedback: CharSequence?) {
        data?.moduleField?.feedbackText = feedback?.toString()
    }

    open fun getClickCallbackType(): String? = null

    /**
     * One listener for all outward events of this row; it starts as a no-op, so events are dropped
     * until the owner assigns one.
     */
    var formItemCallback: (FormCallbackData) -> Unit = {}

    /**
     * Runs before bindModuleField on every data assignment; subclasses call super first, then add
     * their own setup.
     */
    open fun applyFieldType() {
        data?.moduleField?.fieldType = "INPUT"
    }

    open fun reset() {
    }

    fun trackSelectorChange(value: String?) {
        val field = data?.moduleField?.name ?: return
        val action = ActionOuterClass.Action.SelectorChange
        EventHelper.trackEvent(action, params = mapOf("field" to field, "value" to value))
    }

    fun trackSelectorClick() {
        val field = data?.moduleField?.name ?: return
        val action = ActionOuterClass.Action.SelectorClick
        EventHelper.trackEvent(action, params = mapOf("field" to field))
    }

    /**
     * A null editable counts as editable, and only an explicit false greys the text; onBound runs
     * last, so it sees a fully bound view.
     */
    fun bindModuleField() {
        data?.moduleField?.apply {
            inputField.setTitle(title)
            inputField.setHint(placeHolder)
            inputField.setTip(fieldTips)
            inputField.setTitleRight(titleRight)
            // Shrink the right title text between 10dp and 12dp so it fits
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                inputField.getTitleRightTv(),
                10.dp,
                12.dp,
                1,
                TypedValue.COMPLEX_UNIT_PX
            )

            inputField.setEditable(editable ?: true)
            inputField.getEditTextView().isClickable = editable ?: true
            if (editable == false)
                inputField.setEditTextColor(
                    getColor(R.color.text_bright_light_gray))
            bindTitleRightClick()
            onBound()
        }
    }
}
