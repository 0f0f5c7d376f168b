/*
 * Shows a guide dialog before requesting permissions that are not yet authorized, when the option
 * asks for one and a glide is set. doJob posts the dialog and returns the current status; if the
 * dialog is not shown, the step is marked Done and the flow proceeds. The result listener set in
 * init turns the answer into Done or Block, tells PermissionCallback implementers on decline, then
 * calls callNext.
 */
package com.briretia.commonbiz.permission.flow.step

import androidx.fragment.app.FragmentActivity
import com.briretia.commonbiz.permission.AtomePermission
import com.briretia.commonbiz.permission.BasePermission
import com.briretia.commonbiz.permission.FlowController
import com.briretia.commonbiz.permission.Option
import com.briretia.commonbiz.permission.PermissionCallback
import com.briretia.commonbiz.permission.PermissionPolicy
import com.briretia.commonbiz.permission.PermissionStatus
import com.briretia.commonbiz.permission.list.GroupPermission

class ShowGuild : BaseStep() {
    override fun isMeet(activity: FragmentActivity, option: Option): Boolean {
        if (option.permission.glide == null) return false
        if (!option.needGuild) return false
        return !option.permission.isAuthorized(activity)
    }

    override fun name() = "ShowGuild"

    override fun getBlockStatusAsSimple(): PermissionStatus = PermissionStatus.NotDetermined

    override fun doJob(activity: FragmentActivity, option: Option): StepStatus {
        // For a group only unauthorized children are shown; a single permission is shown as is.
        val listBasePerm = mutableListOf<BasePermission>().apply {
            with(option.permission) {
                if (this !is GroupPermission) {
                    add(this)
                } else {
                    addAll(children.filter { !it.isAuthorized(activity) })
                }
            }
        }.filter {
            !it.isSystemPermission() || AtomePermission.isPermissionApplicable(activity, it.permission)
        }
        if (listBasePerm.isEmpty()) return StepStatus.Done
        // With several children left the group's own glide is used; a single child uses its own.
        val permission = if (listBasePerm.size == 1) listBasePerm[0] else option.permission
        val glide = permission.glide
        if (glide == null) return StepStatus.Done

        FlowController.mainHandler.post {
            val showConfig = glide.showConfig(
                activity,
                listBasePerm.toMutableList(),
                KEY_SHOW_GUILD to KEY_SHOW_GUILD_RESULT
            )
            // The frequency record for the key is initialized only when the dialog actually showed
            // and frequency control is on; setDialogShown is called in the same case.
            if (showConfig && option.applyFrequencyControl) {
                PermissionPolicy.forKey(option.frequencyControlKey).initialize()
                setDialogShown()
            }
            if (!showConfig) {
                setStatus(StepStatus.Done)
                callNext()
            }
        }
        return status
    }

    override fun init(activity: FragmentActivity, flow: FlowController, option: Option) {
        super.init(activity, flow, option)
        activity.supportFragmentManager.setFragmentResultListener(KEY_SHOW_GUILD, activity) { _, it ->
            val result = it.getBoolean(KEY_SHOW_GUILD_RESULT, false)
            // Block here makes blockStatus report NotDetermined.
            val newStatus = if (result) StepStatus.Done else StepStatus.Block
            setStatus(newStatus)
            if (!result) {
                val list = mutableListOf<BasePermission>().apply {
                    with(option.permission) {
                        if (this !is GroupPermission) {
                            add(this)
                        } else {
                            // Callbacks go to every non-system child of a group, not only the
                            // unauthorized ones that were shown.
                            addAll(children.filter { p -> !p.isSystemPermission() })
                        }
                    }
                }.filterIsInstance<PermissionCallback>()
                list.forEach { p -> p.deniedPermission() }
            }
            // Called on either answer; after Block, isFinal holds, so callNext keeps Block and
            // proceeds.
            callNext()
        }
    }

    companion object {
        private const val KEY_SHOW_GUILD = "key.show.guild"
        private const val KEY_SHOW_GUILD_RESULT = "key.show.guild.result"
    }
}
