/*
 * Describes one permission or permission group to request, with optional display texts, an icon
 * and config objects, and it is Serializable. Every request goes through requestSystemPermission.
 * That method either posts a ready result through the activity's fragment-result API or launches
 * PermissionRequester's fragment. In pair, the first element is the request key and the second the
 * bundle key. isAuthorized, isDeniedForEver and isDeclaredInManifest delegate to AtomePermission,
 * and a subclass that is not a system permission has every request given up. gotoSettings sends
 * the user to settings to grant it by hand.
 */
package com.briretia.commonbiz.permission

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.Settings
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.briretia.commonbiz.permission.config.GlideConfig
import com.briretia.commonbiz.permission.config.SettingsConfig
import com.briretia.commonbiz.permission.request.PermissionRequester
import com.briretia.commonbiz.permission.request.PermissionResult
import java.io.Serializable
import java.util.UUID

abstract class BasePermission(var glide: GlideConfig? = null, var setting: SettingsConfig? = null) :
    Serializable {
    /**
     * permission id
     */
    abstract val permission: Array<out String>

    /**
     * permission label in the system.
     */
    open val permLabel: String
        get() = ""

    /**
     * permission title
     */
    open val permTitle: String?
        get() = null

    /**
     *permission description
     */
    open val permDesc: String
        get() = ""

    /**
     * Icon in the prompt box
     */
    open val permTipIcon: Drawable?
        get() = null

    open fun requestPermission(
        context: FragmentActivity, pair: Pair<String, String>?
    ) {
        requestSystemPermission(context, permission.toList(), pair)
    }

    /**
     * The request posts its result under a key of its own, and callBack runs when that result
     * arrives.
     */
    open fun requestPermission(context: FragmentActivity, callBack: (BasePermission) -> Unit) {
        // A random key keeps concurrent requests from triggering each other's listeners. The same
        // string serves as both request key and bundle key.
        val key = "permission_callback_" + UUID.randomUUID()
        // The listener is tied to the activity's lifecycle and ignores the bundle, handing back
        // this, so the caller must re-check the state, for example with isAuthorized.
        context.supportFragmentManager.setFragmentResultListener(key, context) { _, _ -> callBack(this) }
        requestSystemPermission(context, permission.toList(), key to key)

    }

    /**
     * true - system permission
     * false - custom permission
     */
    open fun isSystemPermission(): Boolean {
        return true
    }


    /**
     * give up permission request
     */
    private fun giveUpRequest(
        context: FragmentActivity,
        listPermission: List<String>,
        pair: Pair<String, String>?
    ) {
        // Without a pair there is nowhere to post, so a given-up request reports nothing.
        pair ?: return
        // The requested list fills the first and third lists and the second is empty, with the
        // fourth holding the entries isDeniedForever marks. The authorized branch below puts the
        // list in the first two slots instead.
        context.supportFragmentManager.setFragmentResult(
            pair.first,
            bundleOf(
                pair.second to PermissionResult(
                    listPermission,
                    emptyList(),
                    listPermission,
                    listPermission.filter {
                        AtomePermission.isDeniedForever(context, it)
                    }
                )
            )
        )
    }


    /**
     * Request system permission: system dialog will be called.
     */
    protected fun requestSystemPermission(
        context: FragmentActivity,
        listPermission: List<String>,
        pair: Pair<String, String>?
    ) {
        if (!isSystemPermission()) {
            //Non-system permissions cannot use this entry.
            giveUpRequest(context, listPermission, pair)
            return
        }
        // Authorization is checked against permission, not against listPermission.
        if (isAuthorized(context)) {
            // With pair null, an already authorized request returns without posting, so no
            // listener fires.
            pair ?: return
            context.supportFragmentManager.setFragmentResult(
                pair.first,
                bundleOf(
                    pair.second to PermissionResult(
                        listPermission,
                        listPermission,
                        emptyList(),
                        emptyList()
                    )
                )
            )
            return
        } else {
            val declared = ArrayList<String>()
            // Each permission is checked on its own. With [A, B] where only A is declared,
            // declared is [A], yet the fragment is launched with both A and B, because
            // listPermission is passed on unchanged.
            for (it in listPermission) {
                if (AtomePermission.isDeclaredInManifest(context, arrayOf(it))) {
                    declared.add(it)
                }
            }
            if (declared.isNotEmpty()) {
                //Start request
                PermissionRequester.launchPermissionFragment(
                    context.supportFragmentManager,
                    listPermission,
                    pair
                )
            } else {
                // Reached when no entry of listPermission is declared, so the system dialog is
                // never shown.
                giveUpRequest(context, listPermission, pair)
                return
            }
        }

    }

    /**
     * Capabilities are obtained
     */
    open fun isAuthorized(context: Context): Boolean {
        /**
         * not registered in the AndroidManifest.
         */
        if (!isDeclaredInManifest(context)) {
            // A non-system permission passes this check, because isDeclaredInManifest returns true
            // for it, and then falls through to hasPermissions.
            return false
        }

        return AtomePermission.hasPermissions(context, *permission)
    }

    fun isDeclaredInManifest(context: Context): Boolean {
        // Custom permissions have no manifest entry, so they count as declared.
        if (!isSystemPermission()) {
            return true
        }
        return AtomePermission.isDeclaredInManifest(context, this.permission)
    }

    open fun isDeniedForEver(context: FragmentActivity): Boolean {
        /**
         * not registered in the AndroidManifest.
         */
        if (!isDeclaredInManifest(context)) {
            // An undeclared permission cannot be requested at all, so it is reported as not denied
            // forever.
            return false
        }

        for (manifestPermission in permission) {
            // Returns true as soon as any single permission is denied forever, not only when all
            // of them are.
            if (AtomePermission.isDeniedForever(context, manifestPermission)) {
                return true
            }
        }
        return false
    }

    /**
     * Opens the app's settings page, falling back to the system settings.
     */
    fun gotoSettings(context: Context): Boolean {
        var hasStart = false

        // The first attempt uses the action from setting when there is one, or else the app
        // details page, for this package's URI. A failure, such as no activity handling the
        // action, falls back to the general settings screen.
        runCatching {
            val intent = Intent()
            // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a Context that is not an
            // Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            val action =
                setting?.action ?: Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.action = action
            intent.data = Uri.fromParts("package", context.packageName, null)
            context.startActivity(intent)
            hasStart = true
        }.onFailure {
            val intent = Intent()
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.action = Settings.ACTION_SETTINGS
            context.startActivity(intent)
            hasStart = true
        }
        // hasStart is set on both paths, so this is true whenever either start call returns
        // normally.
        return hasStart
    }
}
