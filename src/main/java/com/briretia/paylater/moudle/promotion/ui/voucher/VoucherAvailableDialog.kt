/*
 * Shows a list of vouchers in a dialog. showDialog maps the given vouchers to VoucherVO and stores
 * them in the new fragment's vouchers list before showing it. Once the view exists, initViews sets
 * up the list and exposure tracking, observeData subscribes to the view model, and initData posts
 * the view type and the vouchers into that view model, whose LiveData then drives
 * updateVoucherList and updateStateView. Tapping an item's action logs a click event and hands the
 * voucher's link to the deep-link handler. Pull-to-refresh and load-more are turned off, and the
 * list's height is capped at maxHeight.
 */
package com.briretia.paylater.moudle.promotion.ui.voucher

import adapter.VoucherAdapter
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.Voucher
import com.briretia.core.analytics.EventHelper
import com.briretia.core.utils.gone
import com.briretia.core.utils.visible
import com.briretia.paylater.deeplink.DeepLinkHandler
import com.briretia.paylater.moudle.promotion.ui.UIScene
import com.briretia.paylater.moudle.promotion.ui.VoucherVO
import com.dylanc.loadinghelper.ViewType
import app.databinding.AvailableVoucherBinding
import app.databinding.adapters.BindingAdapters
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import proto.ActionOuterClass
import timber.log.Timber
import voucher.VoucherExposureHelper
import voucher.VoucherItemProvider2

class VoucherAvailableDialog : InjectableVoucherAvailableDialog() {

    @Inject
    lateinit var linkHandler: DeepLinkHandler
    private lateinit var binding: AvailableVoucherBinding
    private var voucherAdapter: VoucherAdapter? = null
    private var pagingHelper: VoucherExposureHelper? = null

    private val viewModel by viewModels<MyVoucherViewModel>()

    /**
     * Filled only by showDialog before the dialog is shown and emptied in onDestroy. A fragment
     * rebuilt through its no-argument constructor starts with this list empty.
     */
    private val vouchers: MutableList<VoucherVO> = mutableListOf()
    private fun observeData() {
        viewModel.vouchers.observe(this@VoucherAvailableDialog, ::updateVoucherList)
        viewModel.viewType.observe(this@VoucherAvailableDialog, ::onViewTypeChanged)
    }

    private fun updateVoucherList(list: List<VoucherVO>) {
        // Exposure tracking starts only once a non-empty list arrives, so an empty result records
        // nothing.
        if (list.isNotEmpty()) pagingHelper?.trackInitialObserve()
        BindingAdapters.setItems(binding.recyclerView, list)
        // The title shows the item count, so a list of 3 vouchers formats the string with "3".
        binding.titleView.text = resources.getString(
            R.string.merchant_home_max_vouchers_available,
            list.size.toString()
        )
    }

    private fun onViewTypeChanged(type: ViewType) {
        updateStateView(type)
    }

    private fun initViews() {
        voucherAdapter = VoucherAdapter(provideVoucherItemAdapter(this@VoucherAvailableDialog))
        binding.recyclerView.adapter = voucherAdapter
        binding.recyclerView.layoutManager =
            object : LinearLayoutManager(requireContext()) {
                // Caps the list height at maxHeight
                override fun setMeasuredDimension(
                    childrenBounds: Rect?,
                    wSpec: Int,
                    hSpec: Int
                ) {
                    // With a 2000 px screen, maxHeight is 1580, so children spanning 1800 px are
                    // measured as 1580 px tall and the rest scrolls.
                    childrenBounds?.let { rect ->
                        rect.bottom = rect.bottom.coerceAtMost(rect.top + maxHeight.toInt())
                    }
                    super.setMeasuredDimension(childrenBounds, wSpec, hSpec)
                }
            }
        // The exposure helper is created only after the adapter exists, because it needs both the
        // RecyclerView and the adapter.
        voucherAdapter?.let { adapter ->
            pagingHelper = VoucherExposureHelper(binding.recyclerView, adapter, lifecycleScope)
        }
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setEnableRefresh(false)
    }

    private fun provideVoucherItemAdapter(dialog: VoucherAvailableDialog): VoucherItemProvider2.OnVoucherActionListener =
        object : VoucherItemProvider2.OnVoucherActionListener {
            override fun onCheckBoxClick(addRow: Int, voucherVo: VoucherVO) {
            }

            override fun onActionClick(addRow: Int, voucherVo: VoucherVO) {
                EventHelper.trackEvent(
                    ActionOuterClass.Action.VoucherCampaignClick,
                    params = mapOf(
                        "voucherId" to voucherVo.voucher.voucherId,
                        "merchantBrandIdList" to voucherVo.voucher.merchants?.joinToString(",") { it.id.orEmpty() }
                    ),
                    urgent = true
                )
                // Vouchers without a link still log the click event but navigate nowhere.
                voucherVo.voucher.link?.let {
                    // The handler runs on the IO dispatcher inside the dialog's lifecycleScope, so
                    // it is cancelled if the dialog is destroyed first.
                    dialog.lifecycleScope.launch(Dispatchers.IO) {
                        dialog.linkHandler.handleUrl(it)
                    }
                }
            }

            override fun onInfoClick(addRow: Int, voucherVo: VoucherVO) {
            }
        }

    private fun updateStateView(type: ViewType) {
        if (ViewType.CONTENT == type) {
            binding.recyclerView.visible()
            binding.refreshLayout.setBackgroundColor(Color.parseColor("#fff7f8ff"))
        } else {
            // Any state other than CONTENT hides the list, uses a white background and resets the
            // title count to 0.
            binding.recyclerView.gone()
            binding.refreshLayout.setBackgroundColor(Color.WHITE)
            binding.titleView.text = resources.getString(
                R.string.merchant_home_max_vouchers_available, 0.toString()
            )
        }
        // The retry callback calls autoRefresh on the refresh layout.
        updateState(type, binding.root, onRetry = {
            retryLoad()
        })
    }

    private fun retryLoad() {
        binding.refreshLayout.autoRefresh()
    }

    private fun initData() {
        // The view type is chosen from the stored list, so an empty list shows the EMPTY state and
        // one or more vouchers show CONTENT.
        if (vouchers.isEmpty()) {
            viewModel.viewType.postValue(ViewType.EMPTY)
        } else {
            viewModel.viewType.postValue(ViewType.CONTENT)
        }
        // A copy is posted so that clearing vouchers in onDestroy does not empty the list the view
        // model holds.
        viewModel.vouchers.postValue(vouchers.toMutableList())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is created, for the bottom-sheet theme
        // to apply.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AvailableVoucherBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        vouchers.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        observeData()
        // Data is loaded on first creation, or when the view model holds no vouchers. Otherwise
        // the retained view model values are reused.
        if (savedInstanceState == null || viewModel.vouchers.value.isNullOrEmpty()) initData()
    }

    companion object {
        /**
         * This is 79% of the device's screen height in pixels, read once from system resources
         * when the companion object is first used.
         */
        val maxHeight = Resources.getSystem().displayMetrics.heightPixels * 0.79f

        fun showDialog(fragmentManager: FragmentManager, inData: List<Voucher>) {
            // Any exception thrown while building or showing the dialog is logged and not
            // rethrown, so the caller sees no failure.
            try {
                val vouchers = inData.map {
                    VoucherVO(it, UIScene.MERCHANT_HOME)
                }
                VoucherAvailableDialog().apply {
                    this.vouchers.addAll(vouchers)
                }.show(fragmentManager, VoucherAvailableDialog::class.java.simpleName)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }
}
