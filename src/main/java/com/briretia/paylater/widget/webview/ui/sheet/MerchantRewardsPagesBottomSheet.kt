/*
 * Shows a merchant's rewards in a bottom sheet, with the rows kept in the activity-scoped
 * WebMerchantViewModel so that they outlive each sheet instance. On attach, an empty items list is
 * filled once from onlineMerchantInfo: merchant vouchers under a "my voucher" header, then
 * promotions grouped by reward type. After the view is created, a sticky-header RecyclerView shows
 * items, with its height capped to a fraction of the screen. Tapping a voucher row claims it and,
 * on success, moves the claimed vouchers from pages into items under the header. Tapping any other
 * promotion closes the sheet and opens its action URL.
 */
package com.briretia.paylater.widget.webview.ui.sheet

import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.databinding.adapters.BindingAdapters
import app.databinding.RewardsPageBinding
import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.CashbackInfo
import com.briretia.commonbiz.network.Deals
import com.briretia.commonbiz.network.ItemTypeTitle
import com.briretia.commonbiz.network.PointsCampaign
import com.briretia.commonbiz.network.RewardCenterCampaign
import com.briretia.commonbiz.network.Voucher
import com.briretia.commonbiz.network.VoucherClaimResult
import com.briretia.commonbiz.network.VoucherWrapper
import com.briretia.core.analytics.ETStatusMessage
import com.briretia.core.analytics.EventHelper
import com.briretia.core.network.vo.Resource
import com.briretia.core.network.vo.Status
import com.briretia.core.utils.ToastType
import com.briretia.core.utils.ToastUtils
import com.briretia.core.utils.ViewUtils
import com.briretia.core.utils.dismissPopup
import com.briretia.core.utils.showMessagePopup
import com.briretia.paylater.deeplink.DeepLinkHandler
import com.briretia.paylater.moudle.promotion.ui.UIScene
import com.briretia.paylater.moudle.promotion.ui.VoucherVO
import com.briretia.paylater.widget.webview.ui.vm.WebMerchantViewModel
import com.jay.widget.StickyHeadersLinearLayoutManager
import javax.inject.Inject
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import proto.ActionOuterClass
import proto.EventOuterClass

/**
 * Reads and changes the shared items and pages lists in place, so any other screen that holds the
 * same view model sees these changes.
 */
class MerchantRewardsPagesBottomSheet : MerchantRewardsPagesSheetBase() {

    companion object {
        /**
         * Fraction of the screen height that the list may fill.
         */
        private const val MAX_HEIGHT_PERCENT = 0.79f
        /**
         * Computed once, when the companion is first used, from the system display height. For
         * example, 2000 px gives 1580 px.
         */
        val sheetHeight: Float = Resources.getSystem().displayMetrics.heightPixels * MAX_HEIGHT_PERCENT
    }

    /**
     * Scoped to the activity, so items and pages stay filled after the sheet is dismissed and
     * opened again.
     */
    private val viewModel: WebMerchantViewModel by activityViewModels()

    private lateinit var binding: RewardsPageBinding

    /**
     * Null until setupRecyclerView runs, which is why the claim handler calls it through a safe
     * call.
     */
    private var adapter: WebViewRewardAdapter? = null

    /**
     * Read only by handleActionUrl, so it must be set before a promotion row is tapped.
     */
    @Inject
    lateinit var deepLinkHandler: DeepLinkHandler

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Builds the rows only once per view model, so opening the sheet again adds no duplicate
        // rows.
        if (viewModel.items.isEmpty()) {
            loadRewardItems()
        }
    }

    /**
     * Records claimed vouchers in the order they are claimed. handleVoucherClaimResult compares
     * the size of pages before and after a claim to find the new entries.
     */
    private fun addClaimedVoucher(voucher: Voucher) {
        val voucherVO = VoucherVO(voucher, UIScene.REWARDS)
        viewModel.pages.add(voucherVO)
    }

    /**
     * Builds the header at index 0 with the merchant vouchers at 1..n, which the claim handler's
     * insert position relies on. For example, 2 vouchers and a VOUCHERS campaign of 3 give
     * [header, VO, VO, promos title, W, W, W].
     */
    private fun loadRewardItems() {
        if (viewModel.onlineMerchantInfo.value?.vouchers?.isNotEmpty() == true) {
            viewModel.items.add(createMyVoucherHeader())
            val vouchers = mutableListOf<Any>().apply {
                viewModel.onlineMerchantInfo.value?.vouchers?.forEach {
                    add(VoucherVO(it, UIScene.REWARDS))
                }
            }
            viewModel.items.addAll(vouchers)
        }

        if (viewModel.onlineMerchantInfo.value?.rewardInfos?.isNotEmpty() == true) {
            viewModel.items.add(
                ItemTypeTitle(
                    ViewUtils.getString2(R.string.general_promos),
                    3
                )
            )
            // Reward types not named below add no rows.
            viewModel.onlineMerchantInfo.value?.rewardInfos?.forEach {
                when (it.type) {
                    "VOUCHERS" -> {
                        // Each voucher in a campaign becomes its own row carrying the campaign id
                        // and claim flag, so several rows can share one id.
                        it.voucherCampaigns?.forEach { campaign ->
                            campaign.vouchers.forEach { voucher ->
                                viewModel.items.add(VoucherWrapper(campaign.id, campaign.isClaimed, voucher))
                            }
                        }
                    }

                    "POINTS" -> {
                        it.pointsCampaigns?.let { it1 -> viewModel.items.addAll(it1) }
                    }

                    "REWARD_CENTER" -> {
                        it.rewardCenterCampaigns?.let { it1 -> viewModel.items.addAll(it1) }
                    }

                    "CASHBACK" -> {
                        it.cashbackInfo?.let { it1 -> viewModel.items.add(it1) }
                    }

                    "DEALS" -> {
                        it.deals?.let { it1 -> viewModel.items.addAll(it1) }
                    }
                }
            }
        }
    }

    /**
     * The index is the adapter position from the click callback and is sent as a string.
     */
    private fun trackPromotionClick(promotionId: String?, index: Int) {
        EventHelper.trackEvent(
            action = ActionOuterClass.Action.PromotionCardClick,
            params = mapOf(
                "promotionId" to promotionId,
                "promotionType" to "REWARDS",
                "promotionIndex" to index.toString()
            )
        )
    }

    /**
     * Type 1 title. It is used both here and when the first claim adds the header, so the two
     * header rows match.
     */
    private fun createMyVoucherHeader(): ItemTypeTitle {
        return ItemTypeTitle(ViewUtils.getString2(R.string.my_voucher), 1)
    }

    private fun handleActionUrl(actionUrl: String?) {
        // Runs the deep link on Dispatchers.IO within the fragment's lifecycle scope.
        lifecycleScope.launch(Dispatchers.IO) {
            deepLinkHandler.handleUrl(actionUrl)
        }
    }

    private fun setupRecyclerView() {
        adapter = WebViewRewardAdapter { index, item -> onItemClick(index, item) }
        binding.recyclerView.adapter = adapter
        BindingAdapters.bindItems(binding.recyclerView, viewModel.items)
        binding.recyclerView.layoutManager = object : StickyHeadersLinearLayoutManager<WebViewRewardAdapter>(context) {
            // Caps the list height at a fraction of the screen height.
            override fun setMeasuredDimension(targetView: Rect?, dx: Int, dy: Int) {
                if (targetView != null) {
                    // With top 0, bottom 2000 and sheetHeight 1580, bottom becomes 1580. Content
                    // shorter than the cap keeps its own bottom.
                    targetView.bottom = min(targetView.top + sheetHeight.toInt(), targetView.bottom)
                }
                super.setMeasuredDimension(targetView, dx, dy)
            }
        }
    }

    /**
     * VoucherVO and title rows match no branch, so taps on them do nothing. Promotion rows dismiss
     * the sheet before opening their URL.
     */
    private fun onItemClick(index: Int, item: Any) {
        when (item) {
            is VoucherWrapper -> {
                // Each emission of the claim resource calls the result handler while this fragment
                // is the lifecycle owner.
                viewModel.observeCampaign(item.id).observe(this) { resource ->
                    handleVoucherClaimResult(item, resource)
                }
                trackPromotionClick(item.id, index)
            }

            is RewardCenterCampaign -> {
                dismiss()
                handleActionUrl(item.actionUrl)
                trackPromotionClick(item.id, index)
            }

            is PointsCampaign -> {
                dismiss()
                handleActionUrl(item.actionUrl)
                trackPromotionClick(item.id, index)
            }

            is CashbackInfo -> {
                dismiss()
                handleActionUrl(item.actionUrl)
                trackPromotionClick(item.id, index)
            }

            is Deals -> {
                dismiss()
                handleActionUrl(item.actionUrl)
                trackPromotionClick(item.id, index)
            }
        }
    }

    /**
     * Only onItemClick calls this, always passing the tapped VoucherWrapper as wrapper.
     */
    private fun handleVoucherClaimResult(wrapper: Any, resource: Resource<VoucherClaimResult>) {
        when (resource.status) {
            // A loading popup stays up until a later status dismisses it.
            Status.RUNNING -> showMessagePopup(requireActivity(), ViewUtils.getString2(R.string.loading))
            Status.SUCCESS -> {
                dismissPopup()
                // Taken before the loop, so drop(previousCount) below yields only the vouchers
                // this claim added.
                val previousCount = viewModel.pages.size

                viewModel.items.forEachIndexed { index, item ->
                    if (item is VoucherWrapper && item.id == (wrapper as VoucherWrapper).id) {
                        item.isClaimed = true
                        addClaimedVoucher(item.voucher)
                    }
                }
                // The header is added here only on the first claim when the voucher list is present
                // but empty, because loadRewardItems added no header in that case.
                if (viewModel.onlineMerchantInfo.value?.vouchers?.isEmpty() == true && previousCount == 0) {
                    viewModel.items.add(0, createMyVoucherHeader())
                }
                // Points just past the merchant vouchers. With an empty voucher list and a first
                // claim, the header is added at 0 and insertPos is 1, so the new rows sit under
                // the header. Later claims also go in at this position, ahead of earlier claims.
                val insertPos = 1 + (viewModel.onlineMerchantInfo.value?.vouchers?.size ?: 0)
                // Only the entries added to pages by this claim are inserted.
                viewModel.items.addAll(insertPos, viewModel.pages.drop(previousCount))
                // Hands the whole changed list to the adapter after both inserts.
                adapter?.setList(viewModel.items)
                ToastUtils.showToast(getString(R.string.claim_success), ToastType.SUC)
                EventHelper.trackEvent(
                    action = ActionOuterClass.Action.VoucherClaimResult,
                    status = ETStatusMessage(EventOuterClass.StatusMessage.Status.Success),
                    params = mapOf("voucherId" to resource.data?.transactionId.toString())
                )
            }

            // Shows a toast only when the message is non-null, but the failure event always
            // records the message and code.
            Status.FAILED -> {
                dismissPopup()
                resource.message?.let {
                    ToastUtils.showToast(it, ToastType.FAIL)
                }
                EventHelper.trackEvent(
                    action = ActionOuterClass.Action.VoucherClaimResult,
                    status = ETStatusMessage(EventOuterClass.StatusMessage.Status.Failure, resource.message, resource.code)
                )
            }
            else -> dismissPopup()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, because a DialogFragment style must be in place before its dialog is
        // created.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is set here, before onViewCreated uses it.
        binding = RewardsPageBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run after onCreateView, because setupRecyclerView reads binding.
        setupRecyclerView()
    }
}
