/*
 * Prepares each personal-info and work field before it is shown. Each builder sets the title and
 * placeholder from string resources and attaches a validator from BridgeConfig's formExtras. It
 * fills the validator's text from the field's feedbackText and chooses a view type, which it binds
 * to the field and PersonalInfo through FormItemData. Picker fields take their options from
 * BridgeConfig's country settings and store an upload value read back from the validator. The
 * payday builder looks up the secondPayday field and links it as a related field. That link,
 * together with the DYNAMIC_CREATE and DYNAMIC_DELETE view modes, lets FormItemRenderer add or
 * delete the second payday row.
 */
package com.briretia.paylater.moudle.kyc.personalinfo

import android.content.Context
import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.FormItemData
import com.briretia.commonbiz.network.ModuleField
import com.briretia.commonbiz.network.RelatedModuleField
import com.briretia.commonbiz.user.PersonalInfo
import com.briretia.core.bridge.BridgeConfig
import com.briretia.core.utils.ViewUtils
import com.briretia.core.view.timepickerview.TimePickerView
import com.briretia.paylater.moudle.kyc.personalinfo.ui.view.ClickTypeFormItemView
import com.briretia.paylater.moudle.kyc.personalinfo.ui.view.FormItemView
import com.briretia.paylater.moudle.kyc.personalinfo.ui.view.MonthYearFormItemView
import com.briretia.paylater.moudle.kyc.personalinfo.ui.view.PickerListFormItemView
import com.briretia.paylater.moudle.kyc.personalinfo.ui.view.PrefixFormItemView
import com.briretia.paylater.moudle.kyc.personalinfo.ui.view.RelatedFieldView
import com.briretia.paylater.moudle.kyc.personalinfo.ui.view.TextFormItemView
import com.briretia.paylater.utils.CurrencyUtils
import java.util.Calendar
import timber.log.Timber

open class PersonalInfoItemFactory(context: Context, info: PersonalInfo?) :
    PersonalInfoFieldFactory(context, info) {


    override fun buildJobIndustryField(field: ModuleField): FormItemView {
        field.title = ViewUtils.getString2(R.string.personal_info_job_industry_title)
        field.placeHolder = ViewUtils.getString2(R.string.personal_info_select_job_industry_hint)
        field.pickerList = BridgeConfig.getInstance().country.jobIndustryOptions()
        field.checkRule = BridgeConfig.getInstance().formExtras.getEmploymentValidator()
        field.checkRule?.text = field.feedbackText
        // The upload value is read only after checkRule.text holds feedbackText, so it comes from
        // the prefilled answer. A null validator gives a null upload value.
        field.uploadValue = field.checkRule?.valueForUploading()
        Timber.d("second_personal_jobIndustry == feedBack = ${field.feedbackText}, key = ${field.uploadValue}")
        val view = PickerListFormItemView(context)
        view.data = FormItemData(field, personalInfo)
        return view
    }

    override fun buildMonthlyIncomeField(field: ModuleField): FormItemView {
        field.title = ViewUtils.getString2(R.string.kyc_personal_info_monthly_income)
        field.placeHolder = ViewUtils.getString2(R.string.kyc_personal_info_annual_income_hint)
        field.checkRule = BridgeConfig.getInstance().formExtras.getMonthlyIncomeValidator()
        field.checkRule?.text = field.feedbackText
        field.uploadValue = field.checkRule?.valueForUploading()
        // The symbol comes from the currency in the cached global config. If globalConfigUtil or
        // its config is null, currencySymbol receives null.
        field.prefix = CurrencyUtils.currencySymbol(globalConfigUtil?.getCachedConfig()?.currency)
        val view = PrefixFormItemView(context)
        view.data = FormItemData(field, personalInfo)
        return view
    }

    override fun buildOccupationField(field: ModuleField): FormItemView {
        field.title = ViewUtils.getString2(R.string.kyc_personal_info_occupation)
        field.placeHolder = ViewUtils.getString2(R.string.personal_info_select_occupation_hint)
        field.checkRule = BridgeConfig.getInstance().formExtras.getOccupationValidator()
        // Unlike the job-industry builder, this one assigns the validator before the options;
        // nothing between these lines depends on that order.
        field.pickerList = BridgeConfig.getInstance().country.getOccupationList() as List<Any>
        field.checkRule?.text = field.feedbackText
        field.uploadValue = field.checkRule?.valueForUploading()
        Timber.d("second_personal_occupation == feedBack = ${field.feedbackText}, key =  ${field.uploadValue}")
        val view = PickerListFormItemView(context)
        view.data = FormItemData(field, personalInfo)
        return view
    }

    /**
     * Unlike the other picker builders, this one computes no upload value.
     */
    override fun buildPaydayField(field: ModuleField): FormItemView {
        field.title = ViewUtils.getString2(R.string.personal_info_payday_title)
        field.placeHolder = ViewUtils.getString2(R.string.personal_info_payday_hint)
        field.titleRight = ViewUtils.getString2(R.string.personal_info_add_second_payday)
        field.checkRule = BridgeConfig.getInstance().formExtras.getSalaryValidator()
        // The second payday field is found by name in the factory's field list and given a
        // back-reference to this field's name. If it is missing, the RelatedModuleField holds a
        // null field, and FormItemRenderer.deleteItem ignores it.
        val secondPayDayField = findFieldByName("secondPayday")
        secondPayDayField?.relatedFieldName = field.name
        field.relatedFieldsFields =
            listOf(RelatedModuleField(field = secondPayDayField, ignoreRelatedValues = true))
        field.checkRule?.text = field.feedbackText
        // DYNAMIC_CREATE pairs with the DYNAMIC_DELETE mode used by the second payday view.
        val view = RelatedFieldView(context, "DYNAMIC_CREATE")
        view.data = FormItemData(field, personalInfo)
        return view
    }

    override fun buildPositionField(field: ModuleField): FormItemView {
        field.title = ViewUtils.getString2(R.string.personal_info_job_position_title)
        field.placeHolder = ViewUtils.getString2(R.string.personal_info_job_position_hint)
        field.checkRule = BridgeConfig.getInstance().formExtras.getJobTitleValidator()
        field.pickerList = BridgeConfig.getInstance().country.jobPositionOptions()
        field.checkRule?.text = field.feedbackText
        field.uploadValue = field.checkRule?.valueForUploading()
        Timber.d("second_personal_position == feedBack = ${field.feedbackText}, key = ${field.uploadValue}")
        val view = PickerListFormItemView(context)
        view.data = FormItemData(field, personalInfo)
        return view
    }

    override fun buildContactNameField(field: ModuleField): FormItemView {
        field.title =
            ViewUtils.getString2(R.string.personal_info_additional_contact_name_title)
        field.placeHolder =
            ViewUtils.getString2(R.string.personal_info_enter_additional_contact_name_hint)
        field.checkRule = BridgeConfig.getInstance().formExtras.getEmergencyContactValidator()
        field.checkRule?.text = field.feedbackText
        val view = TextFormItemView(context)
        view.data = FormItemData(field, personalInfo)
        return view
    }

    override fun buildAdditionalMobileField(field: ModuleField): FormItemView {
        field.title =
            ViewUtils.getString2(R.string.personal_info_additional_contact_number_title)
        field.placeHolder =
            ViewUtils.getString2(R.string.personal_info_contact_mobile_hint)
        field.checkRule = BridgeConfig.getInstance().formExtras.getPhoneValidator()
        field.checkRule?.text = field.feedbackText
        // Gives the phone validator the profile's mobile number as an external value next to the
        // entered text.
        field.checkRule?.externalValue = personalInfo?.mobileNumber
        val view = TextFormItemView(context)
        view.data = FormItemData(field, personalInfo)
        return view
    }

    override fun buildSecondPaydayField(field: ModuleField): FormItemView {
        field.title = ViewUtils.getString2(R.string.personal_info_second_payday_title)
        field.placeHolder = ViewUtils.getString2(R.string.personal_info_enter_seconday_payday_hint)
        field.titleRight = ViewUtils.getString2(R.string.personal_info_remove_second_payday)
        field.checkRule = BridgeConfig.getInstance().formExtras.getSalaryValidator()
        // FormItemRenderer registers validators under each field's name, so this key refers to the
        // validator of a field named payday.
        field.checkRule?.parentValidatorKey = "payday"
        field.checkRule?.text = field.feedbackText
        // Uses the same salary validator as payday but a clickable view in DYNAMIC_DELETE mode,
        // the counterpart to the payday view's DYNAMIC_CREATE.
        val view = ClickTypeFormItemView(context, "DYNAMIC_DELETE")
        view.data = FormItemData(field, personalInfo)
        return view
    }

    override fun buildCompanyPhoneField(field: ModuleField): FormItemView {
        field.title =
            ViewUtils.getString2(R.string.personal_info_company_phone_title)
        field.placeHolder =
            ViewUtils.getString2(R.string.personal_info_company_phone_hint)
        field.checkRule = BridgeConfig.getInstance().formExtras.getTelephoneValidator()
        field.checkRule?.text = personalInfo?.workInfo?.companyPhone
        field.checkRule?.text = field.feedbackText
        val view = TextFormItemView(context)
        view.data = FormItemData(field, personalInfo)
        return view
    }

    override fun buildContactPersonRelationField(field: ModuleField): FormItemView {
        field.title =
            ViewUtils.getString2(R.string.personal_info_addition_contact_relation_ship_title)
        field.placeHolder =
            ViewUtils.getString2(R.string.personal_info_addition_contact_relation_ship_hint)
        field.pickerList = BridgeConfig.getInstance().country.getRelationshipTypes() as List<Any>
        field.checkRule = BridgeConfig.getInstance().formExtras.getRelationshipValidator()
        field.checkRule?.text = field.feedbackText
        // As with the other pickers, the upload value is read only after feedbackText is copied
        // into the validator.
        field.uploadValue = field.checkRule?.valueForUploading()
        val view = PickerListFormItemView(context)
        view.data = FormItemData(field, personalInfo)
        return view
    }

    override fun buildWorkSinceField(field: ModuleField): FormItemView {
        field.title = ViewUtils.getString2(R.string.perisonal_info_work_since_title)
        field.placeHolder = ViewUtils.getString2(R.string.personal_info_work_since_hint)
        field.checkRule = BridgeConfig.getInstance().formExtras.getYearsEmployedValidator()
        field.checkRule?.text = field.feedbackText
        // The current calendar year becomes maxYear for the year-and-month picker.
        val nowYear = Calendar.getInstance().get(Calendar.YEAR)
        val view = MonthYearFormItemView(
            context = context,
            maxYear = nowYear,
            type = TimePickerView.Type.YEAR_MONTH
        )
        view.data = FormItemData(field, personalInfo)
        return view
    }
}
