/*
 * Builds the list of ID types offered for OCR from a server module field by narrowing the
 * country's known types to those that the field's enum lists. parseIdTypes2 must run before
 * findIdType or getIdTypes, because parsedIdTypes throws IllegalStateException while idTypes is
 * still empty.
 */
package com.briretia.paylater.moudle.kyc.newocr

import com.briretia.commonbiz.network.ModuleField
import com.briretia.core.bridge.BridgeConfig
import com.briretia.core.bridge.bean.IDType
import com.briretia.paylater.EnumTypesHelper

class IdTypeResolver(
    private val enumTypesHelper: EnumTypesHelper
) {
    private val allIdTypes = BridgeConfig.instance.country.idTypes()
    private var idTypes: List<IDType> = emptyList()

    private val parsedIdTypes: List<IDType>
        get() {
            if (idTypes.isEmpty())
                throw IllegalStateException("ID types have not been initialized. Call parseIdTypes() first.")
            return idTypes
        }

    fun findIdType(key: String?): IDType {
        // Matches the key against either type or displayName; a null or unmatched key falls back
        // to the first parsed type.
        return parsedIdTypes.firstOrNull { key == it.type || key == it.displayName }
            ?: parsedIdTypes.firstOrNull() ?: IDType("UNKNOWN", "")
    }

    fun getIdTypes(): List<IDType> {
        return parsedIdTypes
    }

    fun parseIdTypes2 (ocrOrIdTypeField: ModuleField?) {
        val enumType = ocrOrIdTypeField?.enumType.orEmpty()
        val enumList = enumTypesHelper.getEnumTypeList(enumType)
        // Add display name and back-side flag from the field to the matching known ID types.
        idTypes = enumList?.mapNotNull { map ->
            val idType: String? = map?.get("value") as? String
            val displayName: String? = map?.get("text") as? String
            // find returns the element of allIdTypes itself, so the displayName and hasBack set
            // below change that shared object, not a copy.
            val filterIdType = allIdTypes.find { it.type == idType }

            if (displayName != null && filterIdType != null) {
                filterIdType.displayName = displayName
            }
            // True when some related field lists this idType in its semicolon-separated
            // relatedValue and also has a field named icBackPhotoPath; for example, relatedValue
            // "A;B" covers types A and B.
            val hasBack = ocrOrIdTypeField?.relatedFields.orEmpty().any { relatedField ->
                val relatedIds = relatedField.relatedValue.split(";")
                relatedField.fields.orEmpty().any { it.name == "icBackPhotoPath" && relatedIds.contains(idType) }
            }
            filterIdType?.hasBack = hasBack
            // A type with a back side is kept only when placeholder and photoLabel are both provided
            filterIdType?.takeUnless { hasBack && !hasBothLabels(it) }
        }.orEmpty()
        // If the field is null or nothing matched, every known country type is used, so idTypes
        // stays empty only when allIdTypes is empty.
        idTypes = idTypes.takeIf { it.isNotEmpty() } ?: allIdTypes
    }

    private fun hasBothLabels(idType: IDType) : Boolean {
        return !idType.placeholderDrawable?.second.isNullOrEmpty() && !idType.photoLabel?.second.isNullOrEmpty()
    }
}
