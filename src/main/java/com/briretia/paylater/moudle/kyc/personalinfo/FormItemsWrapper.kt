/*
 * Adds and removes form item views in a LinearLayout for a list of module fields, keeping the
 * host's view registry and the validation holder matched to what is on screen. Construction hands
 * the fields to the host, and rebuildItems clears the container and recreates a view for each
 * field through the host. createItem wires the callback, tag and check rule before adding a view
 * and registering its validator. deleteItem first prunes linked fields whose related values do not
 * match the linkage value, then clears the field and removes its view and validator.
 */
package com.briretia.paylater.moudle.kyc.personalinfo

import android.widget.LinearLayout
import com.briretia.commonbiz.network.ModuleField
import com.briretia.commonbiz.network.RelatedModuleField
import com.briretia.core.validator.ValidationHolder
import com.briretia.paylater.moudle.kyc.personalinfo.ui.view.BaseFormItemView
import com.briretia.paylater.moudle.kyc.personalinfo.ui.view.FormItemEvent
import timber.log.Timber

class FormItemsWrapper(
    private var host: FormItemHost?,
    private var moduleFields: List<ModuleField>?,
    private val validatorHolder: ValidationHolder
) {
    init {
        host?.bindModuleFields(moduleFields)
    }

    /**
     * Assign this before creating items. Each view copies the current lambda when it is created,
     * so a later reassignment does not reach existing views.
     */
    var formItemCallback: ((FormItemEvent) -> Unit) = {}

    fun createItem(
        moduleField: ModuleField,
        view: BaseFormItemView?,
        index: Int? = null,
        container: LinearLayout
    ) {
        Timber.d("createItem--addView0, view = $view, isBaseView = ${view != null}")
        view?.let {
            Timber.d("createItem--addView1 ")
            it.formItemCallback = formItemCallback
            it.tag = moduleField.name
            moduleField.checkRule?.moduleField = moduleField
            // A missing required defaults to true and a missing dynamicOption defaults to false.
            moduleField.checkRule?.required = moduleField.required ?: true
            moduleField.checkRule?.dynamicRequired = moduleField.dynamicOption ?: false
            if (index != null) {
                Timber.d("createItem--addView2 ")
                container.addView(it, index)
            } else {
                Timber.d("createItem--addView3 ")
                container.addView(it)
            }
            // The validator is keyed by the name and rule read back from the view's own data. If
            // either is null, the view is still added but gets no validator.
            it.data?.moduleField?.formVisible = true
            val name = it.data?.moduleField?.name
            val checkRule = it.data?.moduleField?.checkRule

            if (name != null && checkRule != null) {
                validatorHolder.addValidators(mapOf(name to checkRule ))
                it.applyCheckRules()
            }
        }
    }

    fun deleteItem(field: ModuleField?, container: LinearLayout, linkageValue: String?) {
        field ?: return
        val name = field.name ?: return
        Timber.d("deleteItem: $name")

        // Linked fields are pruned before the lookup, so they are removed even when this field has
        // no view; the call recurses through each nested relatedFieldsFields list.
        deleteRelatedFields(field.relatedFieldsFields, container, linkageValue)

        val item = host?.findFormItemView(name)
        Timber.d("deleteItem: item = $item， field = ${field.name}, subFields = ${field.subFields?.size}")
        // Values are cleared only when a view is registered under this name.
        item?.let {
            field.checkRule?.text = null
            field.uploadValue = null
            field.formVisible = false
            field.subFields?.forEach { subField ->
                subField.checkRule?.text = null
                subField.uploadValue = null
                Timber.d("remove name = ${subField.name}")
            }
            validatorHolder.removeValidator(name)
            container.removeView(it)
            host?.removeFormItemView(name)
        }
    }

    fun deleteRelatedItem(
        deleteField: RelatedModuleField,
        container: LinearLayout,
        linkageValue: String?
    ) {
        deleteField.relatedValues?.let {
            // With relatedValues [A, B], a linkage value of C deletes the field and a value of A
            // keeps it. A null relatedValues list never deletes anything.
            if (!it.contains(linkageValue)) {
                deleteItem(deleteField.field, container, linkageValue)
            }
        }
    }

    fun deleteRelatedFields(
        fields: List<RelatedModuleField>?,
        container: LinearLayout,
        linkageValue: String?
    ) {
        // A null or blank linkage value deletes nothing.
        if (linkageValue.isNullOrBlank()) return
        fields?.forEach {
            deleteRelatedItem(it, container, linkageValue)
        }
    }

    fun rebuildItems(container: LinearLayout) {
        container.removeAllViews()
        moduleFields?.forEach {
            this.createItem(
                it,
                host?.createFormItemView(it),
                container = container
            )
        }
    }
}
