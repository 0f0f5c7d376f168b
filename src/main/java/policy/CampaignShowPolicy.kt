package policy

import android.Manifest
import com.blankj.utilcode.util.Utils
import com.briretia.commonbiz.permission.AtomePermission

/**
 * Whether the OCR camera screens may go on: the camera permission is granted. MainStateMachine, its
 * caller, shows NoPermission otherwise. Written from that caller.
 */
object CampaignShowPolicy {
    fun isAllowCampaignShow(): Boolean =
        AtomePermission.hasPermissions(Utils.getApp(), Manifest.permission.CAMERA)
}
