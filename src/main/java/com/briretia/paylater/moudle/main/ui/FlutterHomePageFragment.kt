/*
 * Hosts the Flutter home page inside a data-bound layout and puts a native campaign floating
 * button over it. Before attaching, it builds a "home" route whose enableLoadData argument is true
 * only when the launching intent has no non-empty deepLink extra. Values from the view model's
 * floatingButtonData reach showFloatingButton, which tracks a display event and shows either a
 * Glide image or a looping Lottie animation. The app resume and pause callbacks set
 * viewModel.homeReady, and a resume hands any queued homepage popups to homePopupHelper once, then
 * clears them.
 */
package com.briretia.paylater.moudle.main.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.bridge.DeepLinkRequest
import com.airbnb.lottie.LottieDrawable
import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.FloatingButton
import com.briretia.core.analytics.ETLocation
import com.briretia.core.analytics.EventHelper
import com.briretia.core.utils.setGone
import com.briretia.paylater.helper.popup.HomePopupHelper
import com.briretia.paylater.moudle.main.ui.viewModel.NewHomeViewModel
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.LottieOverlayBinding
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.launch
import proto.ActionOuterClass
import proto.Page
import timber.log.Timber

@AndroidEntryPoint
class FlutterHomePageFragment : HiltFlutterHomePageFragmentBase() {

    /**
     * Scoped to this fragment; it supplies the floating button data, the campaign load and the
     * popup queue state used below.
     */
    private val viewModel: NewHomeViewModel by viewModels()
    private lateinit var dataBinding: LottieOverlayBinding

    @Inject
    lateinit var homePopupHelper: HomePopupHelper

    companion object Factory {
        fun newInstance(): Fragment {
            val args = Bundle()
            // Each call makes a new random engine id, so no two instances share one.
            args.putString("ARGS_ENGINE_ID", UUID.randomUUID().toString())
            val fragment = FlutterHomePageFragment()
            fragment.arguments = args

            return fragment
        }
    }

    override fun onAttach(context: Context) {
        // If the intent is null, deeplink is null and counts as empty below.
        val deeplink = requireActivity().intent?.getStringExtra("deepLink")

        // For example, a deepLink of "x" gives false, while a missing or "" extra gives true.
        val enableLoadData = deeplink.isNullOrEmpty()
        val uri = DeepLinkRequest.DeepLinkRequestBuilder().apply {
            setPath("home")
            putArgument("enableLoadData", enableLoadData)
        }.build().uri

        // This runs before super.onAttach, so the URL is already set when the base class's
        // onAttach executes.
        setFlutterUrl(uri.toString())

        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View? {
        // The view from the base class is nested in flContainer below, and the binding root is
        // what this method returns.
        val view = super.onCreateView(inflater, viewGroup, bundle)

        dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_flutter_home, viewGroup, false)
        // Lets LiveData-bound expressions in the layout update with this fragment's lifecycle.
        dataBinding.lifecycleOwner = this

        ViewCompat.setImportantForAutofill(dataBinding.root, 8)
        ViewCompat.setImportantForAccessibility(dataBinding.root, 4)

        dataBinding.flContainer.addView(view)

        // The observer is tied to viewLifecycleOwner, so updates stop when the view is destroyed.
        observeFloatingButton(dataBinding)

        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called after the view exists, so the floating button observer is already registered when
        // results arrive.
        viewModel.loadCampaigns()
    }

    private fun showFloatingButton(floatingButton: FloatingButton) {
        // If resourceUrl is null, nothing is tracked or shown, but the click listener below is
        // still set.
        floatingButton.resourceUrl?.let {
            EventHelper.trackEvent(
                ActionOuterClass.Action.CampaignFloatButtonDisplay,
                actionLocation = ETLocation(page = Page.PageName.Home),
                params = mapOf(
                    "id" to floatingButton.id,
                    "displayName" to floatingButton.name
                )
            )

            // Any resourceType other than "IMAGE" or "LOTTIE" hides both views.
            when (floatingButton.resourceType) {
                "IMAGE" -> {
                    dataBinding.ivIcon.setGone(false)
                    dataBinding.lottieView.setGone(true)
                    // The image load is skipped when the fragment is not attached to an activity.
                    activity?.let {activity ->
                        Glide.with(activity)
                            .load(it)
                            .into(dataBinding.ivIcon)
                    }

                }
                "LOTTIE" -> {
                    dataBinding.ivIcon.setGone(true)
                    dataBinding.lottieView.setGone(false)
                    dataBinding.lottieView.setAnimationFromUrl(it)
                    // INFINITE with REVERSE makes the animation play forward and backward without
                    // end.
                    dataBinding.lottieView.repeatCount = LottieDrawable.INFINITE
                    dataBinding.lottieView.repeatMode = LottieDrawable.REVERSE
                    dataBinding.lottieView.playAnimation()

                }
                else -> {
                    dataBinding.ivIcon.setGone(true)
                    dataBinding.lottieView.setGone(true)
                }
            }
        }

        // Each emission replaces the listener, so a click always reports the latest button.
        dataBinding.relativeLayout.setOnClickListener {
            viewModel.onCampaignButtonClick(floatingButton)
        }
    }

    fun observeFloatingButton(binding: LottieOverlayBinding) {
        viewModel.floatingButtonData.observe(viewLifecycleOwner, Observer { floatingButton ->
            floatingButton?.let {
                showFloatingButton(it)
            }
        })
    }

    override fun notifyAppResumed() {
        super.notifyAppResumed()
        Timber.d("home" + "deeplink onShow")
        viewModel.homeReady = true
        // The flag is cleared before the coroutine starts, so a second resume cannot add the same
        // popups again.
        if (viewModel.homepagePopupsQueued) {
            viewModel.homepagePopupsQueued = false
            lifecycleScope.launch {
                homePopupHelper.addPopup(1000, viewModel.campaignsForHomepage)
                homePopupHelper.fireChecking(1000)
                // Cleared only after both helper calls return inside the coroutine.
                viewModel.campaignsForHomepage = null
            }
        }
    }

    override fun notifyAppPaused() {
        super.notifyAppPaused()
        Timber.d("home" + "deeplink onHide")
        viewModel.homeReady = false
    }

}
