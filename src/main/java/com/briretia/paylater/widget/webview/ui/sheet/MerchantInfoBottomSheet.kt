/*
 * Shows a bottom sheet for one online merchant, passed in through fragment arguments, with a
 * follow toggle and three rows that forward clicks to a host listener. The companion show builds
 * the sheet and its argument bundle. onCreate reads the merchant back, then onViewCreated sets up
 * the follow button before filling in the rows. Follow changes go through the activity-scoped
 * WebMerchantViewModel. The result is written back into the local merchant copy and posted to
 * MerchantSingleton.
 */
package com.briretia.paylater.widget.webview.ui.sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.databinding.MerchantInfoDialogBinding
import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.OnlineMerchantInfo
import com.briretia.core.analytics.EventHelper
import com.briretia.core.network.vo.onError
import com.briretia.core.network.vo.onRunning
import com.briretia.core.network.vo.onSuccess
import com.briretia.core.network.vo.asFlowResource
import com.briretia.core.utils.ToastType
import com.briretia.core.utils.ToastUtils
import com.briretia.core.utils.getString2
import com.briretia.core.utils.setThrottledClickListenerDefault
import com.briretia.core.utils.setVisible
import com.briretia.paylater.moudle.merchant.data.MerchantSingleton
import com.briretia.paylater.utils.FollowButtonHelper
import com.briretia.paylater.utils.loadMerchantLogo
import com.briretia.paylater.widget.webview.ui.vm.WebMerchantViewModel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import proto.ActionOuterClass.Action

class MerchantInfoBottomSheet : MerchantInfoSheetBase() {
    /**
     * activityViewModels shares this model with the host activity, so initData reads favoritePages
     * from the activity's state rather than from this sheet's arguments.
     */
    private val viewModel: WebMerchantViewModel by activityViewModels()

    private lateinit var binding: MerchantInfoDialogBinding
    private var merchantInfo: OnlineMerchantInfo? = null
    private var listener: Listener? = null

    interface Listener {
        fun onSavedPagesClick(view: View)
        fun onOutletsClick(view: View)
        fun onAutofillClick(view: View)
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)

        // as? turns a missing or mismatched argument into null instead of throwing, and every
        // later use of merchantInfo tolerates null.
        merchantInfo = arguments?.getSerializable("onlineMerchantInfo") as? OnlineMerchantInfo
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MerchantInfoDialogBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupFollowButton()

        initData()
    }

    // Follow button states: 0 = not following, 1 = request running, 2 = following
    private fun setupFollowButton() {
        val button = binding.tvTitle
        val followStates = FollowButtonHelper(button)

        // For example, isFavorite true gives state 2, while false or a null merchant gives 0.
        val initialState =
            if (merchantInfo?.isFavorite == true) 2 else 0
        followStates.setState(initialState)

        // The throttled listener limits rapid repeat taps, and changeFollowState adds its own
        // in-flight guard.
        button.setThrottledClickListenerDefault {
            changeFollowState(followStates)
        }
    }

    private fun changeFollowState(followStates: FollowButtonHelper) {
        // Skips the tap while the helper reports a load, which the onRunning branch below starts
        // by setting state 1.
        if (!followStates.isNotLoading) {
            return
        }

        // Runs in the fragment's lifecycleScope, so collection is cancelled with the fragment. It
        // requests the opposite of the current state: for example, state 2 sends false.
        lifecycleScope.launch {
            viewModel
                .toggleFavoriteMerchantBrand(merchantInfo?.id ?: "", !followStates.isFollowing)
                .asFlowResource()
                .onSuccess {
                    // A success with no body changes nothing further, so the button keeps whatever
                    // state onRunning set.
                    if (it == null) {
                        return@onSuccess
                    }

                    // Posts the server-confirmed brand id and follow flag as a map for observers
                    // of MerchantSingleton.
                    MerchantSingleton.getInstance().postValue(
                        mutableMapOf<String, Any?>(
                            "MERCHANT_ID" to it.merchantBrandId,
                            "MERCHANT_FOLLOW_ACTION" to it.isFavorite,
                        )
                    )

                    // The new state comes from the server's isFavorite, not from the value that
                    // was requested.
                    followStates.setState(if (it.isFavorite) 2 else 0)

                    ToastUtils.showToast(
                        getString2(
                            if (it.isFavorite) {
                                R.string.me_followinglist_followmsg
                            } else {
                                R.string.me_followinglist_unfollowmsg
                            }
                        ),
                        ToastType.SUC
                    )
                    val action =
                        if (it.isFavorite) Action.FollowClick else Action.UnFollowClick
                    EventHelper.trackEvent(
                        action,
                        params = mapOf(
                            "merchantBrandId" to merchantInfo?.id
                        )
                    )
                    // Keeps the in-memory merchant in step with the server, since the arguments
                    // Bundle is only read once, in onCreate.
                    merchantInfo?.isFavorite = it.isFavorite
                }.onError { _, _, msg ->
                    followStates.setState(if (followStates.isFollowing) 2 else 0)
                    // A toast appears only when the error carries a message.
                    msg?.let { ToastUtils.showToast(it, ToastType.FAIL) }
                }.onRunning {
                    // State 1 is what the isNotLoading guard in changeFollowState checks on the
                    // next tap.
                    followStates.setState(1)
                }.collect()
        }
    }

    private fun initData() {
        binding.ivIcon.loadMerchantLogo(merchantInfo?.logoUrl)
        binding.tvSubtitle.text = merchantInfo?.displayName
        merchantInfo?.offlineMerchants?.let {
            binding.tvAmount.text = it.size.toString()
        }

        // The saved-page count defaults to 0 when the view model has no value or no pages yet.
        val count = viewModel.onlineMerchantInfo.value?.favoritePages?.size ?: 0
        setFavoriteCount(count)

        // The outlets row shows only with at least one offline merchant, and the autofill row only
        // when an address exists. layoutThird is never hidden here.
        binding.layoutFirst.setVisible((merchantInfo?.offlineMerchants?.size ?: 0) > 0)
        binding.layoutSecond.setVisible(merchantInfo?.address != null)

        // Each row logs its event, passes the clicked view to the listener if one was set, then
        // dismisses the sheet.
        binding.layoutFirst.setThrottledClickListenerDefault {
            EventHelper.trackEvent(
                Action.InStoreClick,
                params = mapOf(
                    "merchantBrandId" to merchantInfo?.id
                )
            )
            listener?.onOutletsClick(it)
            dismiss()
        }

        binding.layoutThird.setThrottledClickListenerDefault {
            EventHelper.trackEvent(Action.SavedPagesClick)
            listener?.onSavedPagesClick(it)
            dismiss()
        }

        binding.layoutSecond.setThrottledClickListenerDefault {
            EventHelper.trackEvent(Action.AutofillInfoClick)
            listener?.onAutofillClick(it)
            dismiss()
        }
    }

    private fun setFavoriteCount(count: Int) {
        // A zero or negative count leaves tvLabel with whatever text the layout gave it.
        if (count > 0) {
            binding.tvLabel.text = count.toString()
        }
    }

    companion object {
        fun show(
            fm: FragmentManager,
            onlineMerchantInfo: OnlineMerchantInfo
        ): MerchantInfoBottomSheet {
            val sheet = MerchantInfoBottomSheet()
            val arg = bundleOf("onlineMerchantInfo" to onlineMerchantInfo)
            sheet.arguments = arg
            // Showing after the FragmentManager has saved state would throw, so in that case the
            // sheet is returned without being attached.
            if (!fm.isStateSaved) {
                sheet.show(fm, MerchantInfoBottomSheet::class.java.simpleName)
            }
            return sheet
        }
    }
}
