/*
 * Groups the ID-type display flags with the selected type; only the selected type lacks a default.
 */
package kyc.ocr.flow

import com.briretia.core.bridge.bean.IDType

data class IdTypeState(
    val show: Boolean = false,
    val editable: Boolean = true,
    val clickable: Boolean = true,
    val selectedIdType: IDType
)
