/*
 * Serializable content of the go-to-settings dialog, with an optional action string; showConfig
 * passes it, the permissions and the result key pair to GotoSettingsDialog.show.
 */
package com.briretia.commonbiz.permission.config

import androidx.fragment.app.FragmentActivity
import com.briretia.commonbiz.R
import com.briretia.commonbiz.permission.BasePermission
import com.briretia.commonbiz.permission.ui.GotoSettingsDialog
import com.briretia.core.utils.ViewUtils
import java.io.Serializable

class SettingsConfig(
    val title: String,
    val description: List<Description>,
    val confirm: String = ViewUtils.getString2(R.string.goto_settings),
    val cancel: String = ViewUtils.getString2(R.string.not_now),
    val action: String? = null
) : Serializable {
    fun showConfig(context: FragmentActivity, listPerm: List<BasePermission>, keyToResult: Pair<String, String>) {
        GotoSettingsDialog.show(context, this, listPerm, keyToResult)
    }

    companion object {
        fun create(
            title: String,
            description: List<String?>,
            confirm: String = ViewUtils.getString2(R.string.goto_settings),
            cancel: String = ViewUtils.getString2(R.string.not_now),
            action: String? = null
        ): SettingsConfig {
            // Null entries are dropped and each remaining string is wrapped as a TextDescription
            // with its default size and color, so an all-null list yields a config with no
            // description blocks.
            val list = description.filterNotNull().map {
                TextDescription(it)
            }
            return SettingsConfig(title, list, confirm, cancel, action)
        }
    }
}
