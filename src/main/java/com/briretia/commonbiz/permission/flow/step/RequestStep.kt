/*
 * Contract for one step of a permission flow: init binds it to the FlowController, isMeet decides
 * whether it applies, onJob runs it, and status, blockStatus and the Bundle hooks report and
 * persist its progress.
 */
package com.briretia.commonbiz.permission.flow.step

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.briretia.commonbiz.permission.FlowController
import com.briretia.commonbiz.permission.Option
import com.briretia.commonbiz.permission.PermissionStatus
import java.io.Serializable

interface RequestStep : Serializable {
    val status: StepStatus
    val blockStatus: PermissionStatus?
    fun reset()
    fun isFinal(): Boolean

    fun init(activity: FragmentActivity, flow: FlowController, option: Option)
    fun isMeet(activity: FragmentActivity, option: Option): Boolean
    fun name(): String
    @Throws(Exception::class)
    fun onJob(activity: FragmentActivity, option: Option)
    fun onRestoreInstance(bundle: Bundle)
    fun onSavedInstance(bundle: Bundle)
}
