/*
 * Holds the whole camera screen state as one immutable MviState, so each change is a new copy.
 * With defaults, no back card is set, the selected ID type is empty, the front card has
 * placeholder -1, and the confirm label comes from resources.
 */
package kyc.ocr.flow

import com.briretia.commonbiz.R
import com.briretia.paylater.moudle.kyc.newocr.contract.CameraPreState
import com.briretia.commonbiz.mvi.base.MviState
import com.briretia.core.bridge.bean.IDType
import com.briretia.core.utils.ViewUtils

/**
 * Default values call ViewUtils for a colour and a string, so every instance built with those
 * defaults reads resources. Unlike the front card, idCardBackState stays null until it is set.
 */
data class CameraUIState(
    val needCheckCameraPermission: Boolean = false,
    val idTypeState: IdTypeState = IdTypeState(false, true, selectedIdType = IDType("", "")),
    val idCardFrontState: IdCardState = IdCardState(null, null, -1, "", false, false, false, false, false, false),
    val idCardBackState: IdCardState? = null,
    val complianceState: ComplianceState = ComplianceState(false, -1, "", false),
    val showComplianceLayout: Boolean = false,
    val showConfirmButton: Boolean = false,
    val showTakePhotoIcon: Boolean = false,
    val takePhotoClickable: Boolean = true,
    val cameraPreState: CameraPreState = CameraPreState(false, ViewUtils.getColor(R.color.dark_black), false, false, R.mipmap.ic_no_camera_permission),
    val btnConfirmText: String = ViewUtils.getString2(R.string.confirm),
    val showIdTypeSelection: Boolean = false,
    val showIdTypePickerDialog: Boolean = false
) : MviState
