/*
 * Serializable content of a permission request dialog, with confirm and cancel labels that default
 * to app strings. showConfig passes this config, the permissions and the result key pair to
 * PermissionDialogFragment.show and returns whatever Boolean that call gives back.
 */
package com.briretia.commonbiz.permission.config

import androidx.fragment.app.FragmentActivity
import com.briretia.commonbiz.R
import com.briretia.commonbiz.permission.BasePermission
import com.briretia.commonbiz.permission.ui.PermissionDialogFragment
import com.briretia.core.utils.ViewUtils
import java.io.Serializable

class GlideConfig(
    val icon: Int,
    var iconByteStream: String? = null,
    val title: String,
    val description: List<Description>,
    val confirm: String = ViewUtils.getString2(R.string.allow_access),
    val cancel: String = ViewUtils.getString2(R.string.no_thanks)
) : Serializable {

    fun showConfig(context: FragmentActivity, listPerm: List<BasePermission>, keyToResult: Pair<String, String>): Boolean {
        return PermissionDialogFragment.show(context, this, listPerm, keyToResult)
    }

}
