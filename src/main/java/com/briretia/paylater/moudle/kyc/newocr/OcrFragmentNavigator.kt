/*
 * Maps each OcrFragmentName to a new fragment and passes results from that fragment back to a
 * caller. createFragment reads business and scenario values from the shared arguments Bundle. The
 * landing and review pages are web fragments whose URL is built on the country host, while the
 * camera and IQA pages receive the Bundle unchanged. listenForResult registers a FragmentManager
 * result listener keyed by the fragment name, so a child must post its result under that same key
 * with a FragmentAction stored as FRAGMENT_RESULT_ACTION.
 */
package com.briretia.paylater.moudle.kyc.newocr

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.briretia.core.bridge.BridgeConfig
import com.briretia.paylater.moudle.kyc.landingpage.KycLandingPageFragment
import com.briretia.paylater.moudle.kyc.newocr.fragment.CameraStyleOneFragment
import com.briretia.paylater.moudle.kyc.newocr.fragment.CameraStyleTwoFragment
import com.briretia.paylater.moudle.kyc.newocr.fragment.IqaCameraFragment
import com.briretia.paylater.moudle.kyc.newocr.statemachine.OcrFragmentName
import com.briretia.paylater.moudle.kyc.ocr.fragment.OcrReviewOfflineFragment
import com.briretia.paylater.widget.webview.common.AbstractWebFragment
import timber.log.Timber

class OcrFragmentNavigator(
    private val fragmentManager: FragmentManager,
) {
    fun createFragment(fragmentName: OcrFragmentName, arguments: Bundle): Fragment {
        val businessLine = arguments.getString("businessLine")
        val icPhotoSource = arguments.getString("icPhotoSource")
        val icPhotoUploadType = arguments.getString("icPhotoUploadType")
        val arg_scenario = arguments.getString("arg_scenario")
        Timber.d("createFragment: $fragmentName $arguments")
        return when (fragmentName) {
            OcrFragmentName.OCR_LANDING_PAGE -> {
                val url = buildString {
                    append("https://")
                    append(BridgeConfig.instance.country.host)
                    // Missing arguments are interpolated as the text null; for example, with
                    // businessLine absent the query contains businessLine=null. Values are
                    // inserted without URL encoding.
                    append("/verify-identity?type=$icPhotoUploadType&businessLine=$businessLine")
                    if (!arg_scenario.isNullOrEmpty()) {
                        append("&scenario=$arg_scenario")
                    }
                }
                KycLandingPageFragment.newInstance(
                    args = AbstractWebFragment.Companion.Arguments(url),
                    creditApplicationId = arguments.getString("ARG_CREDIT_APPLICATION_ID")
                )
            }
            OcrFragmentName.OCR_REVIEW_VERIFY -> {
                val url = buildString {
                    append("https://")
                    append(BridgeConfig.instance.country.host)
                    // businessLine fills both the type and businessLine parameters here, and
                    // icPhotoUploadType is not read.
                    append("/kyc?type=$businessLine&moduleType=OCR&businessLine=$businessLine")
                    if (!arg_scenario.isNullOrEmpty()) {
                        append("&scenario=$arg_scenario")
                    }
                }

                OcrReviewOfflineFragment.newInstance(
                    args = AbstractWebFragment.Companion.Arguments(url),
                    icPhotoSource = icPhotoSource,
                    creditApplicationId = arguments.getString("ARG_CREDIT_APPLICATION_ID")
                )
            }
            OcrFragmentName.OCR_CAMERA_STYLE_ONE -> CameraStyleOneFragment.newInstance(arguments)
            OcrFragmentName.OCR_IQA -> IqaCameraFragment.Factory.newInstance(arguments)
            OcrFragmentName.OCR_CAMERA_STYLE_TWO -> CameraStyleTwoFragment.newInstance(arguments)
        }
    }

    fun listenForResult(
        fragmentName: OcrFragmentName,
        fragment: Fragment,
        onResult: (fragmentName: OcrFragmentName, action: FragmentAction) -> Unit
    ) {
        // The listener follows the fragment's lifecycle and replaces any earlier listener for the
        // same key. Results whose action is missing or is not a FragmentAction are ignored without
        // notice.
        fragmentManager.setFragmentResultListener(fragmentName.name, fragment) { _, result ->
            result.getSerializable("FRAGMENT_RESULT_ACTION")
                ?.let { action ->
                    if (action is FragmentAction) {
                        onResult(fragmentName, action)
                    }
                }
        }
    }

    companion object
}
