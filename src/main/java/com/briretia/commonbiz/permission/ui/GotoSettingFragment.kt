/*
 * Hosts the settings dialog without a UI of its own. setDialogArguments must run before the
 * fragment is added, and onCreate reads those values back into fields. The first onResume shows
 * the popup. The user's answer, or false when inputs are missing, is published through the
 * fragment result API, and then the fragment removes itself.
 */
package com.briretia.commonbiz.permission.ui

import android.content.Context
import android.os.Bundle

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult

import com.briretia.commonbiz.permission.BasePermission
import com.briretia.commonbiz.permission.config.SettingsConfig
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView

class GotoSettingFragment : Fragment() {

    private var config: SettingsConfig? = null
    private val permissions = mutableListOf<BasePermission>()
    private var keyToResult: Pair<String, String>? = null
    private var popup: BasePopupView? = null
    private var dialogShown = false

    fun setDialogArguments(
        config: SettingsConfig,
        listPerm: List<BasePermission>,
        keyToResult: Pair<String, String>
    ) {
        // The values travel as Serializable, so the config and the list object passed in must be
        // Serializable at runtime or bundleOf throws.
        arguments = bundleOf(
            "goto.settings.config" to config,
            "goto.settings.list.perm" to listPerm,
            "goto.settings.result" to keyToResult
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Safe casts turn a missing or mistyped argument into null or an empty list, and onResume
        // then reports false.
        config = arguments?.getSerializable("goto.settings.config") as? SettingsConfig
        keyToResult = arguments?.getSerializable("goto.settings.result") as? Pair<String, String>
        (arguments?.getSerializable("goto.settings.list.perm") as? List<BasePermission>)?.let {
            permissions.addAll(it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The popup is dismissed only if it is still shown.
        runCatching {
            popup?.takeIf { it.isShown }?.dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
        val context = context ?: return finishWithResult(false)
        val config = this.config ?: return finishWithResult(false)
        if (permissions.isEmpty()) return finishWithResult(false)
        // Returning to this fragment, for example from the settings screen, resumes it again, and
        // this flag stops a second popup.
        if (dialogShown) return
        dialogShown = true
        popup = XPopup.Builder(context)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(
                GotoSettingDialog(context, config, permissions) {
                    finishWithResult(it)
                }
            ).show()
    }

    /**
     * With Pair("req", "granted"), listeners on "req" receive a bundle with granted set to
     * authorized. Without a pair the fragment only removes itself.
     */
    private fun finishWithResult(authorized: Boolean) {
        runCatching {
            keyToResult?.let {
                setFragmentResult(it.first, bundleOf(it.second to authorized))
            }
            parentFragmentManager.beginTransaction().remove(this).commit()
        }
    }
}
