package com.briretia.paylater.moudle.order.ui

import app.databinding.BillsListBinding
import app.order.OrderFullyPaidData
import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.PaymentIntentReq
import com.briretia.paylater.AppHostRunner
import com.briretia.paylater.LoggedInBackend
import com.briretia.paylater.RouterHere
import com.briretia.paylater.moudle.main.ui.bill.PaylaterBillsFragment
import com.briretia.paylater.moudle.payment.onWorker
import com.briretia.paylater.moudle.paymentService.PaymentRepoProvider
import com.briretia.paylater.shownTexts
import com.briretia.paylater.waitUntil
import com.scwang.smart.refresh.layout.constant.RefreshState
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/** The BNPL bills screen against the backend stand-in, logged in as u1 (three orders: Kopi Corner repaid, Pixel Gadgets overdue, Urban Threads ongoing). */
@RunWith(AppHostRunner::class)
class BillsAgainstBackendTest {

    @get:Rule
    val server = LoggedInBackend()

    /** Bills list: the screen loads the user's orders as it opens; once an order is repaid, a pull to refresh shows it repaid. */
    @Test
    fun billsScreenListsOrdersAndRefreshes() {
        val screen = RouterHere.launch<BillsActivity>("/path/BNPLListPage")
        val bills = (screen.supportFragmentManager.findFragmentById(R.id.fragment_container) as PaylaterBillsFragment).dataBinding as BillsListBinding
        val items = { (bills.billsOrdersRv.adapter as billadapter.BillsAdapter).data }
        waitUntil { items().isNotEmpty() }
        val shown = shownTexts(bills.billsOrdersRv)
        assertTrue(shown.toString(), listOf("Urban Threads", "Pixel Gadgets", "Kopi Corner").all { it in shown })
        assertTrue(items().none { it is OrderFullyPaidData && it.orderID == "88342" })

        val paymentRepo = EntryPointAccessors.fromApplication(RuntimeEnvironment.getApplication(), PaymentRepoProvider::class.java).paymentRepo
        assertEquals("SUCCESS", onWorker { paymentRepo.fetchPaymentIntent(PaymentIntentReq("pm-visa-4242", "88342", null, "USER_CARD", "BNPL_REPAYMENT", null)).first() }.data!!.status)
        waitUntil { bills.refreshLayout.state == RefreshState.None }
        bills.refreshLayout.autoRefresh()
        waitUntil { items().any { it is OrderFullyPaidData && it.orderID == "88342" } }
    }
}
