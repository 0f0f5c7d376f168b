/*
 * Hosts a personal-information form page of the credit application on top of
 * PersonalInfoActivityBase, using CreditApplicationViewModel as its kycViewModel. initViewBinding
 * wires the back and next buttons. initData then fills the toolbar progress, title and tip texts
 * from the view model before bindContainer attaches the form. A form action with callback type
 * "VN_PROVINCE" opens ProvinceSearchFragment in fl_container and waits for a fragment result,
 * which writes the chosen province name into the field. While that overlay is visible, back
 * presses do nothing.
 */
package com.briretia.paylater.moudle.kyc.personalinfo.ui

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import app.databinding.KycTipBaseBinding
import app.kyc.province.ProvinceSearchFragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.briretia.commonbiz.R
import com.briretia.commonbiz.cache.GlobalConfigUtil
import com.briretia.commonbiz.network.Province
import com.briretia.core.bridge.BridgeConfig
import com.briretia.core.utils.getString2
import com.briretia.core.utils.hide
import com.briretia.core.utils.setTopMargin
import com.briretia.core.utils.setVisible
import com.briretia.core.utils.show
import com.briretia.core.utils.throttleClick
import com.briretia.core.utils.visibleIf
import com.briretia.paylater.moudle.kyc.personalinfo.ui.view.FormCallbackData
import javax.inject.Inject
import paylater.kyc.CreditApplicationViewModel

@Route(path = "/path/PersonalInfoActivity")
class PersonalInfoActivity : PersonalInfoActivityBase() {
    private val viewModel by viewModels<CreditApplicationViewModel>()

    @Inject
    lateinit var globalConfigUtil: GlobalConfigUtil

    override fun beforeInflate(savedInstanceState: Bundle?): Boolean {
        // Light status bar icons plus a fullscreen layout let the content draw under the status
        // bar, which is made transparent on the next lines.
        val flag = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.decorView?.systemUiVisibility = flag
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)
        return false
    }

    override val kycViewModel get() = viewModel

    /**
     * The cast assumes activity_personal_info binds to KycTipBaseBinding; any other layout would
     * throw ClassCastException on first access.
     */
    private val tipBinding get() = dataBinding as KycTipBaseBinding

    override fun getLayoutId(): Int {
        return R.layout.activity_personal_info
    }

    override fun initViewBinding(binding: ViewDataBinding) {
        tipBinding.toolBar.setTopMargin(globalConfigUtil.getMinFetchInterval())
        tipBinding.toolBar.setBackClickListener {
            // The activity finishes only when tryHandleBack reports that it did not consume the
            // back click.
            if (!tryHandleBack()) {
                finish()
            }
        }

        tipBinding.next.throttleClick {
            submit()
        }

        with(tipBinding) {
            // Only the first element of the country's bottomTipConfig pair decides whether the
            // bottom tip row is shown.
            llBottomTip.visibleIf(BridgeConfig.getInstance().country.bottomTipConfig().first)
        }
    }

    override fun initData() {
        // Base setup runs first, before the toolbar and tips read values from kycViewModel.
        super.initData()

        with(tipBinding) {
            toolBar.setTotalProgress(kycViewModel.progress)
            toolBar.progress = kycViewModel.pageCount to 1f
            // The progress bar is hidden while the flow is active.
            toolBar.setProgressVisible(!kycViewModel.isFlowActive)
        }
        updateTitle()
        updateTipViews(kycViewModel.userInfo?.type)
        // The form is attached to the container only after the title and tips are set.
        bindContainer(tipBinding.container)
    }

    override fun handleFormItemAction(formItemData: FormCallbackData) {
        super.handleFormItemAction(formItemData)

        // Only province pickers get the search overlay; every other action is left to the base
        // handling above.
        if (formItemData.clickCallbackType == "VN_PROVINCE") {
            val fragment = ProvinceSearchFragment()
            with(tipBinding) {
                flContainer.show()
                // The search page receives the field's picker list and the text currently shown in
                // the item, under the keys it reads.
                fragment.arguments = bundleOf(
                    "province_data" to formItemData.field?.pickerList,
                    "province_selected_item" to formItemData.formItemView?.text
                )
                supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.fl_container, fragment)
                    .commit()
            }
            // The search page hands the picked province back as a fragment result.
            supportFragmentManager.setFragmentResultListener("search_request_key", this) { _, data ->
                supportFragmentManager.beginTransaction().remove(fragment).commit()
                // Hiding the container after removing the fragment also lets onBackPressed work
                // again.
                with(tipBinding) { flContainer.hide() }
                // Any result that is not a Province is ignored, so the field stays unchanged.
                val result = data.getSerializable("search_result_data")
                when (result) {
                    is Province -> {
                        val field = formItemData.field
                        // The cached view is looked up by the field's name, or by an empty name
                        // when the field is null. Both the shown text and uploadValue get the
                        // province name, so the display and the submitted value match.
                        val itemView = formManager?.getCachedView(field?.name.orEmpty())
                        itemView?.inputField?.setText(result.name)
                        field?.uploadValue = result.name
                    }
                }
            }
        }
    }

    private fun updateTitle() {
        val creditApplicationModule = ensureCreditApplicationModule()
        // Title priority: the current module's pageTitle, then the guide view name for the
        // module's webPage, then a string chosen by user type. For example, a null pageTitle, a
        // blank guide name and type "ADDITIONAL_INFO" give personal_info_add_info_title.
        var componentName = BridgeConfig.getInstance().formConfig
            .getGuideViewWithId(creditApplicationModule?.webPage)
        if (componentName.isNullOrBlank()) {
            componentName = if (kycViewModel.userInfo?.type == "ADDITIONAL_INFO") {
                getString2(R.string.personal_info_add_info_title)
            } else {
                getString2(R.string.personal_information)
            }
        }
        with(tipBinding) {
            toolBar.setTitle(
                kycViewModel.currentModule?.pageTitle
                    ?: componentName
            )
        }
    }

    private fun updateTipViews(type: String?) {
        val creditApplicationModule = ensureCreditApplicationModule()
        with(tipBinding) {
            tvTip.setVisible(type == "ADDITIONAL_INFO")
            // The tip lines appear only when the module's title or subtitle is not blank; tvTip
            // shows only for ADDITIONAL_INFO users.
            tvTip1.setVisible(!creditApplicationModule?.title.isNullOrBlank())
            tvTip2.setVisible(!creditApplicationModule?.subtitle.isNullOrBlank())
            tvTip1.text = creditApplicationModule?.title
            tvTip2.text = creditApplicationModule?.subtitle
        }
    }

    override fun setLoading(loading: Boolean) {
        tipBinding.next.isEnabled = loading
    }

    // Back is ignored while the province search overlay is shown.
    override fun onBackPressed() {
        if (tipBinding.flContainer.isVisible.not()) super.onBackPressed()
    }
}
