/*
 * Models one field of a server-driven form, with its nesting, related fields, display text,
 * validator and data handlers. Fields marked @Transient are left out when the object goes through
 * Java serialization. The two computed properties pick an explicit value first and fall back to
 * the checkRule validator.
 */
package com.briretia.commonbiz.network

import com.briretia.commonbiz.user.AddressInfo
import com.briretia.core.validator.BaseValidator
import com.briretia.paylater.moudle.kyc.datahandler.IAddressDataHandler
import com.briretia.paylater.moudle.kyc.datahandler.IUseAddressDataHandler
import datahandler.IPersonalDataHandler
import java.io.Serializable

/**
 * A field can hold child fields in subFields and collapseFields, so a form is a tree. required
 * defaults to true and fieldType defaults to "INPUT".
 */
data class ModuleField(
    var name: String, //字段名称
    var editable: Boolean?, //是否可编辑
    var subFields: List<ModuleField>?,
    var collapseFields: List<ModuleField>?,
    val supports: ModuleFieldSupports?,
    var required: Boolean? = true, //是否必须项
    var relatedFields: List<RelatedField>?,

    var enumType: String?,
    @Transient var title: String? = null,
    @Transient var titleRight: String? = null,
    @Transient var placeHolder: String? = null,
    @Transient var errTip: String? = null,
    @Transient var fieldTips: String? = null,
    @Transient var pickerList: List<Any>? = null,
    @Transient var checkRule: BaseValidator? = null,

    var uploadValue: String? = null, // 用于上传的字段 如果没有就从 checkRule 拿上传的值

    var phAddress: AddressInfo? = null,
    var targetFields: List<ModuleField>? = null,
    var relatedFieldsFields: List<RelatedModuleField>? = null,

    var feedbackText: String? = null,
    var parentValue: String? = null,
    var secondPersonalDataHandler: IPersonalDataHandler? = null,
    var formVisible: Boolean? = false,
    var parentFieldName: String? = null,
    var relatedFieldName: String? = null,
    var fieldType: String? = "INPUT",
    var dynamicOption: Boolean? = false,
    var prefix: String? = null,
    var prefixIsFixed: Boolean? = false,
    var addressDataHandler: IAddressDataHandler? = null,
    var useAddressDataHandler: IUseAddressDataHandler? = null,
    var secondPageTitle: String? = null,
    var useAddressName: Boolean? = false
) : Serializable {
    // parentValue wins over the validator's text. The result is null only when both are absent.
    val relatedParentValue: String?
        get() = parentValue ?: checkRule?.text

    // A set uploadValue is used even when it is blank, so " 12 " gives "12". Otherwise the
    // validator's value is trimmed, and with no checkRule the result is "".
    val uploadValueReal: String
        get() = uploadValue?.trim() ?: (checkRule?.valueForUploading() ?: "")?.trim().toString()
}
