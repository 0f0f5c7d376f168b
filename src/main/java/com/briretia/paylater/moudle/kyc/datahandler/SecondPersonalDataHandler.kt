/*
 * Joins the non-blank feedback texts of a field's sub-fields, in order, into one string set as the
 * field's check-rule text; INPUT sub-fields also copy their feedback text into their upload value.
 */
package com.briretia.paylater.moudle.kyc.datahandler

import com.briretia.commonbiz.network.ModuleField
import timber.log.Timber
import datahandler.IPersonalDataHandler
import java.io.Serializable

class SecondPersonalDataHandler(private val separator: String = ", "): IPersonalDataHandler, Serializable {
    override fun handleData(field: ModuleField) {

        var secondPersonsStr: String? = null
        val childFields = field.subFields?.mapNotNull {
            Timber.d("handleData:name = ${it.name}, value = ${it.feedbackText}")
            if (!it.feedbackText.isNullOrBlank()) it else null
        }
        childFields?.forEachIndexed { index, moduleField ->
            Timber.d("second_personal_itemUploadValue = ${moduleField.uploadValue}")
            if (moduleField.fieldType == "INPUT") {
                moduleField.uploadValue = moduleField.feedbackText
            }
            // The separator follows every item but the last, so items A and B give "A, B"; the
            // first pass starts from an empty string rather than null.
            secondPersonsStr = "${secondPersonsStr.takeIf { !it.isNullOrBlank() }.orEmpty()}${moduleField.feedbackText}${if (index != childFields.size - 1) separator else ""}"
        }
        Timber.d("second_personal_data_format: $secondPersonsStr")
        // With no sub-fields, or only blank ones, this sets the text to null.
        field.checkRule?.text = secondPersonsStr
    }
}
