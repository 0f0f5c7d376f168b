/*
 * Lets the user pick an address from a selector dialog and spreads the chosen path over a list of
 * form fields. A click opens AddressSelectorDialogFragment and listens for its "address" result.
 * onAddressSelected then clears every field in fieldList, splits the string on "/", and hands the
 * kept segments to those fields in order, while the input shows them joined.
 */
package com.briretia.paylater.moudle.kyc.personalinfo.ui.view

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.ModuleField
import com.briretia.core.utils.ViewUtils
import com.briretia.paylater.moudle.address.ui.AddressSelectorDialogFragment

class AddressFormItemView(context: Context, private val countryId: Int? = null) :
    ReadOnlyFormItemView(context) {

    /**
     * Fields that receive address segments by position; applyFieldType inserts this item's own
     * field at index 0, so it gets the first kept segment.
     */
    var fieldList: MutableList<ModuleField?> = ArrayList()

    override fun applyFieldType() {
        super.applyFieldType()

        fieldList.add(0, data?.moduleField)
    }

    override fun updateFeedbackText(feedback: CharSequence?) {
        super.updateFeedbackText(feedback)
    }

    override fun dispatchClick() {
        showAddressSelector()
    }

    private fun showAddressSelector() {
        prepareForClick()
        val activity = context
        if (activity is AppCompatActivity) {
            formItemCallback.invoke(FormCallbackData(shouldClearFocus = true))
            val title = ViewUtils.getString2(R.string.login_country_name)
            val fragmentManager = activity.supportFragmentManager
            AddressSelectorDialogFragment.show(fragmentManager, title, countryId)
            // The activity is the lifecycle owner of this listener, and a new registration for the
            // same key replaces the earlier one.
            fragmentManager.setFragmentResultListener(
                "address",
                activity
            ) { requestKey: String, bundle: Bundle ->
                onAddressSelected(requestKey, bundle)
            }
        }
    }

    private fun onAddressSelected(requestKey: String?, bundle: Bundle) {
        fieldList.forEach {
            it?.setUploadValue(null)
        }

        val address = bundle.getString("address")
        trackSelectorChange(address ?: "")
        val mutableList = address?.split("/")
        // The last path segment is stored as the parent value before the form is notified with
        // type DYNAMIC_CREATE.
        data?.moduleField?.setParentValue(mutableList?.lastOrNull().toString())
        formItemCallback.invoke(
            FormCallbackData(
                formItemView = this,
                field = this.data?.moduleField,
                clickCallback = true,
                clickCallbackType = "DYNAMIC_CREATE"
            )
        )

        // The first segment and "Lainnya" entries are not uploaded
        val ret = mutableList?.filterIndexed { index, item ->
            if (index == 0) {
                return@filterIndexed false
            }
            if (item == "Lainnya") return@filterIndexed false
            true
        }

        // For "A/B/Lainnya/D", ret is [B, D], so fieldList[0] gets B and fieldList[1] gets D;
        // segments past the end of fieldList are dropped.
        ret?.forEachIndexed { index, item ->
            if (index in 0 until fieldList.size) {
                val field: ModuleField? = fieldList[index]
                field?.setUploadValue(item)
            }
        }
        inputField.setText(ret?.joinToString("/"))
    }
}
