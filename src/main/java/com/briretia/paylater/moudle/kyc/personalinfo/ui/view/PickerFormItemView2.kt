/*
 * Turns a read-only form row into a tap-to-pick field. A click clears focus and opens a picker
 * dialog filled from getList() with the current text and title. When the soft keyboard is showing,
 * it is hidden first and the picker opens 100 ms later. A chosen entry is written to the edit text
 * and to the module field's checkRule, feedbackText and uploadValue, then reported through
 * onPickerValueChanged and finally onPicked. Feedback updates on a field that has related fields
 * send a DYNAMIC_CREATE callback carrying the new parent value.
 */
package com.briretia.paylater.moudle.kyc.personalinfo.ui.view

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.picker.PickerDialogFragment
import com.briretia.paylater.deeplink.toArrayList
import com.blankj.utilcode.util.KeyboardUtils

abstract class PickerFormItemView2 constructor(context: Context) :
    ReadOnlyFormItemView(context) {

    abstract fun getList(): List<String>

    open fun onPickerValueChanged(index: Int, pickerData: String) = Unit

    open fun onPicked() = Unit

    override fun applyFieldType() {
        super.applyFieldType()
        data?.moduleField?.fieldType = "PICKER"
        inputField.setDropDownArrowVisible(true)
    }

    override fun dispatchClick() {
        showPicker()
        trackSelectorClick()
    }

    private fun applyPickedValue(i: Int, s: String) {
        inputField.getEditTextView().setText(s)
        data?.moduleField?.checkRule?.text = s
        data?.moduleField?.feedbackText = s
        // uploadValue is derived from checkRule after its text is set, so this line must follow
        // the checkRule assignment above.
        data?.moduleField?.uploadValue = data?.moduleField?.checkRule?.valueForUploading()
        trackSelectorChange(data?.moduleField?.checkRule?.valueForUploading() ?: "")

        // The subclass hook runs only after the field data and tracking are updated, so overrides
        // see the new values.
        onPickerValueChanged(i, s)
    }

    private fun showPicker() {
        formItemCallback(FormCallbackData(
            shouldClearFocus = true
        ))
        var picker =
            PickerDialogFragment.newInstance(
                getList().toArrayList(),
                inputField.getText(),
                inputField.getTitle()
            )

        (context as? FragmentActivity)?.let {

            val supportFragmentManager = it.supportFragmentManager

            PickerDialogFragment.setResultListener(supportFragmentManager, it,
                object : PickerDialogFragment.SelectionCallback {

                    override fun onSelected(i: Int, it: String) {
                        applyPickedValue(i, it)

                        onPicked()
                    }
                })

            val showAction = Runnable {
                showPickerSheet(picker, supportFragmentManager)
            }
            // A context that is not an Activity counts as no keyboard showing, so the picker opens
            // with no delay.
            val isDisplay = (context as? Activity)?.let {
                KeyboardUtils.isSoftInputVisible(it)
            } ?: false
            /**
             * 当软键盘显示时，先隐藏软键盘，然后延迟弹出PickerDialog。
             */
            postDelayed(showAction, if (isDisplay) {
                KeyboardUtils.hideSoftInput(this)
                100L
            } else 0L)
        }
    }

    /**
     * PickerDialog弹出
     */
    private fun showPickerSheet(picker: PickerDialogFragment, toFragmentManager: FragmentManager) {
        picker.show(toFragmentManager, "PickerBottomSheet")
    }

    override fun updateFeedbackText(feedback: CharSequence?) {
        super.updateFeedbackText(feedback)
        data?.moduleField?.relatedFieldsFields?.let {
            if (it.isNotEmpty()) {
                // feedback is converted with toString() even when null, in which case parentValue
                // becomes the text "null".
                data?.moduleField?.parentValue = feedback.toString()
                formItemCallback(
                    FormCallbackData(
                        formItemView = this,
                        field = data?.moduleField,
                        isClickCallback = true,
                        clickCallbackType = "DYNAMIC_CREATE"
                    )
                )
            }
        }
    }
}
