/*
 * Turns each field description into a form view: createViewForField routes a field through
 * buildField by its name and stores the result in views, which getCachedView and removeCachedView
 * read and trim. fieldList is set from outside and used only by findFieldByName, which returns
 * null until it is set. No code in this class reads globalConfigUtil.
 */
package com.briretia.paylater.moudle.kyc.personalinfo

import android.content.Context
import com.briretia.commonbiz.cache.GlobalConfigUtil
import com.briretia.commonbiz.network.FormItemData
import com.briretia.commonbiz.network.ModuleField
import com.briretia.commonbiz.user.PersonalInfo
import com.briretia.paylater.moudle.kyc.personalinfo.ui.view.FormItemView
import com.briretia.paylater.moudle.kyc.personalinfo.ui.view.TextFormItemView

/**
 * Builds the form item view for each field by its name and keeps the built views by field name.
 * Fields without a dedicated builder get a plain text item; subclasses override the builders.
 */
open class PersonalInfoFieldFactory(val context: Context, val personalInfo: PersonalInfo?) {

    var globalConfigUtil: GlobalConfigUtil? = null

    var fieldList: List<ModuleField>? = null

    /**
     * Because this is a LinkedHashMap, views keep the order in which they were first created;
     * rebuilding a field with the same name replaces its view but keeps its place.
     */
    val views: MutableMap<String, FormItemView> = LinkedHashMap()

    fun getCachedView(name: String): FormItemView? = views[name]

    fun removeCachedView(name: String) {
        views.remove(name)
    }

    /**
     * Returns the first field with a matching name, so a later duplicate is never found; null when
     * fieldList is null or nothing matches.
     */
    fun findFieldByName(name: String): ModuleField? = fieldList?.firstOrNull { it.name == name }

    fun createViewForField(field: ModuleField): FormItemView? {
        // A null from buildField returns early, so any view already cached under that name stays.
        val view = buildField(field) ?: return null
        views[field.name] = view
        return view
    }

    /**
     * Second-page fields go through the same path and the same views map, so a name used on both
     * pages keeps only the latest view.
     */
    fun createSecondPageView(field: ModuleField): FormItemView? = createViewForField(field)

    /**
     * Any other name, including a listed one in different case, gets a plain text item.
     */
    protected open fun buildField(field: ModuleField): FormItemView? = when (field.name) {
        "jobIndustry" -> buildJobIndustryField(field)
        "monthlyIncome" -> buildMonthlyIncomeField(field)
        "occupation" -> buildOccupationField(field)
        "payday" -> buildPaydayField(field)
        "position" -> buildPositionField(field)
        "additionalContactName" -> buildContactNameField(field)
        "additionalContactInfo" -> buildAdditionalMobileField(field)
        "secondPayday" -> buildSecondPaydayField(field)
        "companyPhone" -> buildCompanyPhoneField(field)
        "contactPersonRelation" -> buildContactPersonRelationField(field)
        "workSince" -> buildWorkSinceField(field)
        else -> buildTextField(field)
    }

    protected fun buildTextField(field: ModuleField): FormItemView {
        val view = TextFormItemView(context)
        view.data = FormItemData(field, personalInfo)
        return view
    }

    open fun buildJobIndustryField(field: ModuleField): FormItemView = buildTextField(field)

    open fun buildMonthlyIncomeField(field: ModuleField): FormItemView = buildTextField(field)

    open fun buildOccupationField(field: ModuleField): FormItemView = buildTextField(field)

    open fun buildPaydayField(field: ModuleField): FormItemView = buildTextField(field)

    open fun buildPositionField(field: ModuleField): FormItemView = buildTextField(field)

    open fun buildContactNameField(field: ModuleField): FormItemView = buildTextField(field)

    open fun buildAdditionalMobileField(field: ModuleField): FormItemView = buildTextField(field)

    open fun buildSecondPaydayField(field: ModuleField): FormItemView = buildTextField(field)

    open fun buildCompanyPhoneField(field: ModuleField): FormItemView = buildTextField(field)

    open fun buildContactPersonRelationField(field: ModuleField): FormItemView = buildTextField(field)

    open fun buildWorkSinceField(field: ModuleField): FormItemView = buildTextField(field)
}
