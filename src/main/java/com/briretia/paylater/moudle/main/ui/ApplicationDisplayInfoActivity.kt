/*
 * Shows the screen routed at /path/application/process. It binds a MainViewModel into the layout,
 * marks the basic-info check as selected and the card-payment check as unselected, and starts
 * adding a payment method when the get-ready button is tapped. Before inflation it sets a
 * transparent status bar with dark icons. Analytics see the page as FillInfoProgress. The view
 * model is created lazily on first access, which happens in bindBinding when initViewBinding
 * receives the binding.
 */
package com.briretia.paylater.moudle.main.ui

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.databinding.MainBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.briretia.commonbiz.R
import com.briretia.core.analytics.ETLocation
import com.briretia.core.analytics.EventHelper
import com.briretia.paylater.moudle.main.ui.viewModel.MainViewModel
import com.briretia.paylater.moudle.paymentService.PaymentServiceRouter
import proto.ActionOuterClass
import proto.Page

@Route(path = "/path/application/process")
class ApplicationDisplayInfoActivity : HiltDisplayInfoActivityBase() {


    /**
     * ViewModelProvider(this) scopes the view model to this activity, so the same instance
     * survives configuration changes.
     */
    private fun createViewModel() =
        ViewModelProvider(this)[MainViewModel::class.java]

    private val viewModel by lazy {
        createViewModel()
    }

    override fun getLayoutId() = R.layout.activity_application_display_info


    override fun beforeInflate(savedInstanceState: Bundle?): Boolean {
        // Dark status bar icons over a transparent status bar
        window.decorView?.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        window.statusBarColor =
            ContextCompat.getColor(this, android.R.color.transparent)
        return false
    }

    override fun initData() {
    }

    override fun eventPage() = ETLocation(Page.PageName.FillInfoProgress, null)


    override fun initViewBinding(viewBinding: ViewDataBinding) {
        // The cast throws ClassCastException if the inflated binding is not a MainBinding.
        bindBinding(viewBinding as MainBinding)
    }

    fun bindBinding(binding: MainBinding) {
        binding.viewModel = viewModel
        binding.basicInfoCheck.setImageResource(R.mipmap.ic_home_schedule_selected)
        binding.cardPaymentCheck.setImageResource(R.mipmap.ic_home_schedule_unselected)
        binding.getMeReady.setOnClickListener { onGetReadyClick(it) }

    }

    companion object {
        /**
         * Uses no activity state. It logs GetMeReadyClick first and then asks the payment binding
         * service to add payment methods with showProgressBar set to true.
         */
        private fun onGetReadyClick(view: View) {
            EventHelper.trackEvent(ActionOuterClass.Action.GetMeReadyClick)
            PaymentServiceRouter.getPaymentBindingService().addPaymentMethods(
                extras = bundleOf("showProgressBar" to true)
            )

        }
    }

}
