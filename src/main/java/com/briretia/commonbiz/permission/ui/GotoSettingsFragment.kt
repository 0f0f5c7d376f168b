/*
 * A view-less fragment holds the dialog's arguments, shows the dialog once on resume and returns
 * the user's choice through the Fragment Result API. onCreate reads the arguments written by
 * putArguments. onResume either shows the popup, which back press and outside touches cannot
 * dismiss, or immediately reports false when the context, config or permissions are missing.
 * finishWithResult posts the Boolean under the result key pair and removes the fragment, whose
 * onDestroy dismisses a still-visible popup.
 */
package com.briretia.commonbiz.permission.ui

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import com.briretia.commonbiz.permission.BasePermission
import com.briretia.commonbiz.permission.config.SettingsConfig

internal class GotoSettingsFragment : Fragment() {

    private var settings: SettingsConfig? = null
    private var resultKey: Pair<String, String>? = null

    private var popup: com.lxj.xpopup.core.BasePopupView? = null
    /**
     * This flag stops the popup from being created again on each later onResume of the same
     * instance.
     */
    private var popupShown: Boolean = false


    private var permissions = arrayListOf<BasePermission>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        settings = arguments?.getSerializable(KEY_PERM) as? SettingsConfig
        // as? checks only the raw type, so an argument of the wrong type becomes null instead of
        // throwing.
        resultKey = arguments?.getSerializable(KEY_RESULT) as? Pair<String, String>
        val list = arguments?.getSerializable(KEY_LIST_PERMS) as? List<BasePermission>
        if (list != null) {
            permissions.addAll(list)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        popup?.let {
            runCatching {
                if (it.isShown) {
                    it.dismiss()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val context = context
        if (context == null) {
            finishWithResult(false)
            return
        }
        val settings = settings
        // An empty permission list is treated as failure and reported as false without showing
        // anything.
        if (settings == null || permissions.isEmpty()) {
            finishWithResult(false)
            return
        }

        // The popup is shown only once per fragment instance
        if (!popupShown) {
            popupShown = true
            popup = com.lxj.xpopup.XPopup.Builder(context)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(
                    GotoSettingsDialog(context, settings, permissions) {
                        finishWithResult(it)
                    }
                ).show()
        }
    }

    private fun finishWithResult(result: Boolean) {
        runCatching {
            resultKey?.let {
                // With the key pair ("a", "b"), a confirm delivers the bundle {"b": true} to
                // listeners of request key "a". If resultKey is null, no result is sent, but the
                // fragment is still removed.
                setFragmentResult(it.first, bundleOf(it.second to result))
            }
            parentFragmentManager
                .beginTransaction()
                .remove(this)
                .commit()
        }
    }

    fun putArguments(
        config: SettingsConfig,
        listPerm: List<BasePermission>,
        keyToResult: Pair<String, String>
    ) {
        // bundleOf stores the config, list and Pair as Serializable values, so they must be
        // serializable or bundleOf throws.
        arguments = bundleOf(
            KEY_PERM to config,
            KEY_LIST_PERMS to listPerm,
            KEY_RESULT to keyToResult
        )
    }

    companion object {

        private const val KEY_PERM = "goto.settings.config"
        private const val KEY_LIST_PERMS = "goto.settings.list.perm"
        private const val KEY_RESULT = "goto.settings.result"

    }
}
