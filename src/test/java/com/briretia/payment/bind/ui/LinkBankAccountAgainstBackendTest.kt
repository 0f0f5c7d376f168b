package com.briretia.payment.bind.ui

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.payment.binding.PaymentMethodBinding
import com.briretia.commonbiz.network.PaymentMethodsResp
import com.briretia.moudle.credit.ui.AACField
import com.briretia.payment.R
import com.briretia.payment.bind.ui.viewModel.BindBankAccountViewModel
import com.briretia.paylater.AppHostRunner
import com.briretia.paylater.BackendHere
import com.briretia.paylater.LoggedInBackend
import com.briretia.paylater.RouterHere
import com.briretia.paylater.moudle.paymentService.PaymentServiceRouter
import com.briretia.paylater.waitUntil
import com.briretia.paylater.widget.webview.ui.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Linking a bank account on the native screens against the backend stand-in, logged in as u1 (a Visa card and a DBS account). */
@RunWith(AppHostRunner::class)
class LinkBankAccountAgainstBackendTest {

    @get:Rule
    val server = LoggedInBackend()

    private fun methods(host: FragmentActivity): List<String> {
        var answer: Any? = null
        PaymentServiceRouter.getPaymentManagementCenter().getPaymentMethodInfoFromNetwork(host, "BNPL", "MANAGE", false) { _, _, resp -> answer = resp ?: "none" }
        waitUntil { answer != null }
        return (answer as PaymentMethodsResp).paymentAssets!!.map { "${it.paymentMethodType} ${it.bankName ?: it.brand}" }
    }

    /** Link a bank account: adding a method opens the bank-account form (the country takes several method types); the
     *  user picks a bank in its selector, types the ID number and saves, which opens the bank's page; back from it, the
     *  form asks for the binding's result and the account is among the user's methods. */
    @Test
    fun linkedBankAccountShowsInTheMethods() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        assertEquals(listOf("USER_CARD VISA", "EDDA DBS Bank"), methods(host))
        PaymentServiceRouter.getPaymentBindingService().addPaymentMethods(host, null, null, 1001, null, null)
        val screen = Robolectric.buildActivity(BindBankAccountActivity::class.java, RouterHere.nextStarted()).setup().get()
        val viewModel = ViewModelProvider(screen)[BindBankAccountViewModel::class.java]
        BankSelectorDialogFragment.show(screen.supportFragmentManager)
        waitUntil { viewModel.bankList.value.orEmpty().isNotEmpty() }
        screen.onBankSelected(viewModel.bankList.value!!.first { it.bankName == "OCBC Bank" })
        screen.findViewById<AACField>(R.id.layout_bind_bank_account_form_part1).setText("A123456789")
        (screen.dataBinding as PaymentMethodBinding).submitButton.performClick()
        waitUntil { shadowOf(screen.application).peekNextStartedActivity() != null }
        val bankPage = RouterHere.nextStarted()
        assertEquals(WebViewActivity::class.java.name, bankPage.component!!.className)
        shadowOf(screen).receiveResult(bankPage, Activity.RESULT_OK, null)
        waitUntil { "GET /api/bank-accounts/binding/result -> 200" in BackendHere.log() }
        assertEquals(listOf("USER_CARD VISA", "EDDA DBS Bank", "EDDA OCBC Bank"), methods(host))
    }
}
