/*
 * Offers to open the system settings for permissions denied forever. init registers the result
 * listener and, unless forceAuthed, collects those permissions into listPerm, which isMeet and
 * doJob read, so init must run first. doJob posts the settings dialog and returns the current
 * status, leaving the step Ongoing. If the user confirms and settings open, a lifecycle observer
 * waits for the activity to stop and start again before calling callNext; any other answer calls
 * it at once.
 */
package com.briretia.commonbiz.permission.flow.step

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.briretia.commonbiz.permission.AtomePermission
import com.briretia.commonbiz.permission.BasePermission
import com.briretia.commonbiz.permission.FlowController
import com.briretia.commonbiz.permission.Option
import com.briretia.commonbiz.permission.PermissionStatus
import com.briretia.commonbiz.permission.list.GroupPermission

class GotoSettings : BaseStep() {
    private val listPerm = mutableListOf<BasePermission>()
    /**
     * Set when the activity stops after settings were opened; onStart only proceeds once it is
     * set.
     */
    private var isWaiteActive: Boolean = false

    companion object {
        private const val KEY_SHOW_SETTINGS = "key.show.settings"
        private const val KEY_SHOW_SETTINGS_RESULT = "key.show.settings.result"
    }

    override fun isMeet(activity: FragmentActivity, option: Option): Boolean {
        if (option.permission.setting == null || option.permission.isAuthorized(activity)) return false
        return if (option.forceAuthed) {
            option.permission.isDeniedForEver(activity)
        } else {
            listPerm.isNotEmpty()
        }
    }

    override fun name() = "GotoSettings"

    override fun getBlockStatusAsSimple(): PermissionStatus = PermissionStatus.Cancel

    override fun doJob(activity: FragmentActivity, option: Option): StepStatus {
        val listBasePerm = mutableListOf<BasePermission>().apply {
            if (!option.forceAuthed) {
                addAll(listPerm)
            } else {
                with(option.permission) {
                    if (this is GroupPermission) {
                        addAll(children.filter { it.isDeniedForEver(activity) })
                    } else if (isDeniedForEver(activity)) {
                        add(this)
                    }
                }
            }
        }.filter { !it.isSystemPermission() || AtomePermission.isPermissionApplicable(activity, it.permission) }
        if (listBasePerm.isEmpty()) return StepStatus.Done
        // A single permission uses its own setting; with, for example, two denied children the
        // group permission's setting is used.
        val permission = if (listBasePerm.size == 1) listBasePerm[0] else option.permission
        val setting = permission.setting ?: return StepStatus.Done

        FlowController.mainHandler.post {
            setting.showConfig(
                activity,
                listBasePerm,
                KEY_SHOW_SETTINGS to KEY_SHOW_SETTINGS_RESULT
            )
            setDialogShown()
        }
        return status
    }

    override fun init(activity: FragmentActivity, flow: FlowController, option: Option) {
        super.init(activity, flow, option)
        activity.supportFragmentManager.setFragmentResultListener(KEY_SHOW_SETTINGS, activity) { _, it ->
            val confirmed = it.getBoolean(KEY_SHOW_SETTINGS_RESULT, false)
            // gotoSettings is only tried when the dialog reported confirmation.
            val gotoSuccess = confirmed && option.permission.gotoSettings(activity)
            if (!gotoSuccess) {
                callNext()
            } else {
                makeLifecycle(activity)
            }
        }
        // After a restore with the step still Ongoing and the activity already left for settings,
        // the lifecycle is watched again so the next onStart completes the step.
        if (status == StepStatus.Ongoing && isWaiteActive) {
            makeLifecycle(activity)
        }
        if (!option.forceAuthed) {
            listPerm.clear()
            with(option.permission) {
                if (this is GroupPermission) {
                    listPerm.addAll(children.filter { it.isDeniedForEver(activity) })
                } else if (isDeniedForEver(activity)) {
                    listPerm.add(this)
                }
            }
        }
    }

    private fun makeLifecycle(activity: FragmentActivity) {
        // onStop marks the activity as left; the following onStart removes the observer and calls
        // callNext, which marks the step Done.
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                super.onStart(owner)
                if (isWaiteActive && status == StepStatus.Ongoing) {
                    isWaiteActive = false
                    owner.lifecycle.removeObserver(this)
                    callNext()
                }
            }

            override fun onStop(owner: LifecycleOwner) {
                super.onStop(owner)
                isWaiteActive = true
            }

            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                owner.lifecycle.removeObserver(this)
            }
        })
    }
}
