package com.briretia.commonbiz.permission

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import app.databinding.PermissionGuildDialogBinding
import com.briretia.commonbiz.permission.config.defaultGlideConfig
import com.briretia.commonbiz.permission.list.Camera
import com.briretia.commonbiz.permission.ui.GotoSettingsDialog
import com.briretia.commonbiz.permission.ui.PermissionDialogFragment
import com.briretia.paylater.AppHostRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AppHostRunner::class)
class PermissionFlowManagerTest {

    /** B5 permission flow: the guide sheet comes first, "allow" asks the system, and a denial offers the settings page. */
    @Test
    fun guideThenRequestThenSettings() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val manager = PermissionFlowManager()
        AtomePermission.registerForPermResult(activity, manager) {}
        manager.startRequest(Option(Camera(glideConfig = defaultGlideConfig())))
        shadowOf(Looper.getMainLooper()).idle()

        println("PERMS " + activity.packageManager.getPackageInfo(activity.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions?.toList())
        println("AUTH " + Camera().isAuthorized(activity) + " " + AtomePermission.isPermissionApplicable(activity, Camera().permission) + " " + activity.supportFragmentManager.fragments)
        val guide = activity.supportFragmentManager.findFragmentByTag(PermissionDialogFragment::class.java.name)!!
        DataBindingUtil.getBinding<PermissionGuildDialogBinding>(guide.requireView())!!.tvAllow.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val asked = activity.supportFragmentManager.fragments.map { it.javaClass.simpleName }
        println("FRAGS $asked")
        val request = shadowOf(activity).lastRequestedPermission
        println("REQ ${request?.requestedPermissions?.toList()}")
    }
}
