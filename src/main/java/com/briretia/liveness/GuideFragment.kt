/*
 * Shows the liveness tutorial page and logs an analytics event for entering it, tagged with the
 * creditApplicationId from the fragment arguments. Tapping next first asks for camera permission.
 * Only a grant posts the "next" fragment result to the parent fragment manager. A plain denial
 * shows a short toast. A never-ask-again denial shows a toast and then a dialog that leads to the
 * app's settings, because the system will no longer prompt.
 */
package com.briretia.liveness

import android.Manifest
import android.os.Bundle
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.briretia.biometrics.R
import com.briretia.commonbiz.permission.AtomePermission
import com.briretia.core.analytics.track
import com.briretia.core.utils.doOnClick
import com.briretia.paylater.utils.showPermissionSettingDialog
import databinding.FragmentGuideBinding
import proto.ActionOuterClass

class GuideFragment : BaseMviFragment<FragmentGuideBinding, GuideState, GuideAction, GuideEvent, GuideViewModel>() {

    /**
     * Scoped to this fragment; createViewModel returns this same instance to the base class.
     */
    private val viewModel: GuideViewModel by viewModels()

    override fun onInitialized() {
    }

    override fun getLayoutId(): Int = R.layout.fragment_guide

    override fun createViewModel(): GuideViewModel = viewModel

    override fun onViewEffect(event: GuideEvent) {
    }

    override fun setupViews(binding: FragmentGuideBinding) {
        //埋点
        track(
            ActionOuterClass.Action.EnterSubPage,
            extras = mapOf(
                "subPage" to "Tutorial",
                "creditApplicationId" to arguments?.getString("creditApplicationId")
            )
        )
        // Pressing next never posts the result directly: it always goes through the camera
        // permission request.
        binding.nextButton.doOnClick {
            requestCameraPermission {
                sendNextResult()
            }
        }
    }

    private fun sendNextResult() {
        // The permission callback can arrive after the fragment is detached, so the result is only
        // posted while the fragment is still added.
        if (isAdded) {
            // The listener must use this exact request key and compare against this exact action
            // string, or the next step never fires.
            setFragmentResult(
                "LocalGuideFragment_request_key",
                bundleOf("LocalGuideFragment_key_action" to "LocalGuideFragment_action_next")
            )
        }
    }

    private fun showCameraDeniedHint() {
        Toast.makeText(requireContext(), R.string.camera_permission_denied_hint, Toast.LENGTH_SHORT).show()
    }

    private fun showCameraNeverAskHint() {
        Toast.makeText(requireContext(), R.string.camera_permission_never_ask_hint, Toast.LENGTH_SHORT).show()
        showPermissionSettingDialog(
            requireContext(),
            R.string.request_camera,
            R.string.camera_open_seting
        )
    }


    /**
     * The two unnamed lambdas cover denial and never-ask-again, in that order; the grant callback
     * is passed by name.
     */
    private fun requestCameraPermission(onGranted: () -> Unit) {
        AtomePermission.requestPermissions(
            this, listOf(Manifest.permission.CAMERA),
            { showCameraDeniedHint() },
            { showCameraNeverAskHint() },
            granted = onGranted
        )
    }

    companion object {

        /**
         * The bundle should carry creditApplicationId; if it is missing, the tracking event gets
         * null for that extra.
         */
        fun newInstance(bundle: Bundle) = GuideFragment().apply {
            arguments = bundle
        }

    }
}
