/*
 * Immutable screen state for the IQA camera page, used as its MviState. Every field has a default,
 * so a bare constructor call yields a starting state.
 */
package kyc.ocr.flow

import com.briretia.commonbiz.mvi.base.MviState
import com.briretia.core.bridge.bean.IDType

data class IqaCameraUIState(
    val needCheckCameraPermission: Boolean = false,
    val idTypeState: IdTypeState = IdTypeState(show = false, editable = true, selectedIdType = IDType("", "")),
    val idCardFrontState: IdCardState = IdCardState(null, null, -1, "", false, false, false, false, false, false, false),
    val idCardBackState: IdCardState? = null,
    val complianceState: ComplianceState = ComplianceState(false, -1, "", false),
    val showConfirmButton: Boolean = false,
    val showTakePhotoIcon: Boolean = false,
    val cameraStatus: CameraStatus = CameraStatus.CameraIdle
) : MviState
