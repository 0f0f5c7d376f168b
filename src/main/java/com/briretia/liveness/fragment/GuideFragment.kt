/*
 * Shows the liveness tutorial page and logs its entry. On the next button it asks for camera
 * permission, and only then sends the SDK init action to the view model. View-model events either
 * hand a license back to the parent through a fragment result or show a confirm dialog when the
 * license has expired. A denied permission shows a toast, and a permanent denial also opens a
 * settings prompt. newInstance turns the caller's bundle into arguments, which setupBinding later
 * reads for the creditApplicationId.
 */
package com.briretia.liveness.fragment

import android.Manifest
import android.os.Bundle
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.briretia.biometrics.R
import com.briretia.commonbiz.mvi.base.MviIntent
import com.briretia.commonbiz.permission.AtomePermission
import com.briretia.core.analytics.EventHelper
import com.briretia.core.utils.getString2
import com.briretia.core.utils.setThrottledClickListenerDefault
import com.briretia.core.view.showConfirmDialog
import com.briretia.liveness.vm.LocalGuideAction
import com.briretia.liveness.vm.LocalGuideEvent
import com.briretia.liveness.vm.LocalGuideState
import com.briretia.liveness.vm.LocalGuideViewModel
import com.briretia.paylater.utils.showSettingsDialog
import androidx.databinding.ViewDataBinding
import databinding.FragmentGuideBinding
import proto.ActionOuterClass.Action

class GuideFragment
    : HiltMviFragment<FragmentGuideBinding, LocalGuideState, MviIntent, LocalGuideEvent, LocalGuideViewModel>() {

    /**
     * 通过ViewModelProviders获取到的viewModels
     */
    override val viewModel: LocalGuideViewModel by viewModels()

    // Left empty; view setup happens in setupBinding(viewBinding).
    override fun initViews() {

    }

    // setupBinding casts the binding to FragmentGuideBinding, so this layout must be the one that
    // generates that binding type.
    override fun getLayoutId(): Int {
        return R.layout.fragment_guide
    }

    override fun setupBinding(viewBinding: ViewDataBinding) {
        // The unchecked cast throws ClassCastException if getLayoutId returns a layout with
        // another binding class.
        val binding = viewBinding as FragmentGuideBinding
        // When the arguments or the key are missing this is null, and null is still placed in the
        // event params under creditApplicationId.
        val creditApplicationId = arguments?.getString("creditApplicationId")
        EventHelper.trackEvent(Action.EnterSubPage, params = mapOf("subPage" to "Tutorial","creditApplicationId" to creditApplicationId))
        binding.nextButton.setThrottledClickListenerDefault {
            EventHelper.trackEvent(Action.StartVerifyClick)
            // The init action is sent only from the granted callback, so a denial never reaches
            // the view model.
            requestCameraPermission { dispatchStartVerify() }
        }
    }

    override fun handleUiEvent(event: LocalGuideEvent) {
        when (event) {
            is LocalGuideEvent.GotoNextPage -> {
                // setFragmentResult needs an attached fragment with a parent FragmentManager, so
                // events that arrive after detach are dropped.
                if (isAdded) {
                    // The parent listens on this request key and reads the license under this
                    // bundle key, so both strings must match the listener's.
                    setFragmentResult(
                        "LocalGuideFragment_request_key",
                        bundleOf("LocalGuideFragment_key_license" to event.license)
                    )
                }
            }
            LocalGuideEvent.LicenseExpired -> {
                // With no activity, as after detach, no dialog is shown.
                activity?.let {
                    showConfirmDialog(it,
                        getString2(R.string.liveness_device_time_reminder),
                        getString2(R.string.general_service_unavailable),
                        getString2(R.string.got_it)
                    )
                }
            }
        }
    }
    private fun dispatchStartVerify() {
        viewModel.sendAction(LocalGuideAction.InitSdkAction)
    }
    private fun requestCameraPermission(onGranted: () -> Unit) {
        // The denial callbacks ignore the denied list because CAMERA is the only permission
        // requested.
        AtomePermission.requestWithFragment(
            this,
            listOf(Manifest.permission.CAMERA),
            onDenied = { _ -> showCameraPermissionDenied() },
            onDeniedForever = { _ -> showCameraPermissionNeverAsk() },
            onAction = onGranted
        )
    }

    private fun showCameraPermissionDenied() {
        Toast.makeText(
            requireContext(),
            R.string.camera_permission_denied_hint,
            Toast.LENGTH_SHORT
        ).show()
    }

    private fun showCameraPermissionNeverAsk() {
        Toast.makeText(
            requireContext(),
            R.string.camera_permission_never_ask_hint,
            Toast.LENGTH_SHORT
        ).show()
        // A permanently denied permission can't be requested again in-app, so the user is also
        // sent toward the system settings.
        showSettingsDialog(
            requireContext(),
            R.string.request_camera,
            R.string.camera_open_seting
        )
    }
    companion object Factory {
        /**
         * The caller's bundle becomes the arguments, so its values survive fragment recreation.
         */
        fun newInstance(bundle: Bundle): GuideFragment {
            val fragment = GuideFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
