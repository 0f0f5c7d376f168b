package com.briretia

import com.briretia.commonbiz.R
import com.briretia.commonbiz.application.BaseApplication
import com.briretia.payment.bind.data.BindCardRepo
import com.briretia.payment.bind.ui.viewModel.BindCardViewModel
import com.briretia.paylater.AppHostRunner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(AppHostRunner::class)
class PaymentSDKHelperTest {

    /** Bind card via Stripe: as the card number is typed on the bind-card form, the Stripe SDK's brand for it picks the brand icon shown. */
    @Test
    fun typedCardNumberShowsItsStripeBrandIcon() {
        val app = RuntimeEnvironment.getApplication() as BaseApplication
        val vm = BindCardViewModel(BindCardRepo(app.apiFactory), PaymentSDKHelper())
        vm.cardNumberWatcher("4242 4242 4242 4242")
        assertEquals(R.drawable.ic_bank_visa, vm.cardNumberDisplay.value)
        vm.cardNumberWatcher("5555-5555-5555-4444")
        assertEquals(R.drawable.ic_bank_master, vm.cardNumberDisplay.value)
    }
}
