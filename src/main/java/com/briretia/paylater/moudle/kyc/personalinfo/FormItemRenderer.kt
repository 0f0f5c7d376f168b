/*
 * Turns a list of ModuleField entries into form views inside a LinearLayout, and removes them
 * again. Rendering asks the factory for a view for each field, gives the view the current callback
 * and the required flags, adds it to the container and registers its check rule with
 * ValidationManager under the field name. Deleting goes the other way: it clears the field's
 * values, unregisters the validator, removes the view and drops the factory's cached copy. Before
 * that, it removes linked fields whose allowed values do not include the current tab value. The
 * factory's view cache and the validator map, both keyed by field name, are the state shared
 * between these steps.
 */
package com.briretia.paylater.moudle.kyc.personalinfo

import android.widget.LinearLayout
import com.briretia.commonbiz.network.ModuleField
import com.briretia.commonbiz.network.RelatedModuleField
import com.briretia.paylater.moudle.kyc.personalinfo.ui.view.FormCallbackData
import com.briretia.paylater.moudle.kyc.personalinfo.ui.view.FormItemView
import timber.log.Timber
import validation.ValidationManager

class FormItemRenderer(
    private var formFactory: PersonalInfoFieldFactory?,
    private var fields: List<ModuleField>?,
    private val validatorHolder: ValidationManager
) {
    /**
     * The callback is copied into each view when that view is created, so setFormItemCallback must
     * be called before renderItems or createItem; views added earlier keep this no-op.
     */
    private var formItemCallback: ((FormCallbackData) -> Unit) = { noOpCallback(it) } // Default empty listener

    init {
        // Gives the factory the same field list as the renderer before any view is built.
        formFactory?.fieldList = fields
    }

    private fun noOpCallback(it: FormCallbackData){

    }

    fun setFormItemCallback(callback: ((FormCallbackData) -> Unit)) {
        formItemCallback = callback
    }

    fun renderItems(container: LinearLayout) {
        // The container is cleared first, so calling this again rebuilds the form instead of
        // adding duplicates; fields with no view are skipped.
        container.removeAllViews()
        fields?.forEach { createItem(it, formFactory?.createViewForField(it),container= container ) }
    }

    /**
     * A null index appends the view; otherwise the view is inserted at that position.
     */
    fun createItem(moduleField: ModuleField, view: FormItemView?, index: Int? = null,container: LinearLayout ) {
        Timber.d("createItem--addView0, view = $view, isBaseView = ${view != null}")
        if (view != null) {
            Timber.d("createItem--addView1 ")
            view.formItemCallback = formItemCallback // Set callback for FormItemView
            view.tag = moduleField.name
            moduleField.checkRule?.moduleField = moduleField
            // A missing required flag counts as required, while a missing dynamicOption counts as
            // not dynamic.
            moduleField.checkRule?.required = moduleField.required ?: true
            moduleField.checkRule?.dynamicRequired = moduleField.dynamicOption ?: false
            if (index != null) {
                Timber.d("createItem--addView2 ")
                // Add to container at index
                container.addView(view, index)
            } else {
                Timber.d("createItem--addView3 ")
                // Append to container
                container.addView(view)
            }
            view.data?.moduleField?.formVisible = true
            // The validator is registered and applied only when the view's field has both a check
            // rule and a name.
            if (view.data?.moduleField?.checkRule != null && view.data?.moduleField?.name != null) {
                validatorHolder.addValidators(
                    mapOf(view.data!!.moduleField!!.name!! to view.data!!.moduleField!!.checkRule!!
                    ))
                view.applyCheckRule()
            }
        }
    }

    /**
     * Linked fields are removed first, so removal runs down any chain of links. If the factory has
     * no cached view for the key, this field's values and validator are left as they are.
     */
    fun deleteItem(field: ModuleField?, container: LinearLayout, currentTabValue: String?) {
        field?.name?.let { key ->
            Timber.d("deleteItem: $key")
            removeRelatedFields(
                field.relatedFieldsFields,
                container,
                currentTabValue
            )
            val item = formFactory?.getCachedView(key)
            Timber.d("deleteItem: item = ${item}， field = ${field.name}, subFields = ${field.subFields?.size}")
            item?.let {
                field.checkRule?.text = null
                field.uploadValue = null
                field.formVisible = false
                // Clear sub-field values
                field.subFields?.forEach { temp ->
                    temp.checkRule?.text = null
                    temp.uploadValue = null
                    Timber.d("remove name = ${temp.name}")
                }
                validatorHolder.removeValidator(key)
                container.removeView(item)
                formFactory?.removeCachedView(key)
            }
        }
    }

    fun removeRelatedField(
        deleteField: RelatedModuleField,
        container: LinearLayout,
        currentTabValue: String?
    ) {
        val relatedValues = deleteField.relatedValues
        // With relatedValues ["A","B"], a tab value of "C" deletes the linked field and "A" keeps
        // it. Null relatedValues never delete it.
        if (relatedValues != null && !relatedValues.contains(currentTabValue)) {
            deleteItem(deleteField.field, container, currentTabValue)
        }
    }

    fun removeRelatedFields(
        list: List<RelatedModuleField>?,
        container: LinearLayout,
        currentTabValue: String?
    ) {
        // A null or blank tab value skips every linked-field removal.
        if (currentTabValue == null || currentTabValue.isBlank()) {
            return
        }
        list?.forEach { item ->
            removeRelatedField(item, container, currentTabValue)
        }
    }
}
