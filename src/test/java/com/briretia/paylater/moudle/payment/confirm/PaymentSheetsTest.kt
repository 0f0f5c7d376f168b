/*
 * One test drives two bottom sheets inside a bare FragmentActivity and counts the fragment results
 * posted under "request_key". The USER_CARD sheet with tenor 3 is inspected through its data
 * binding and closed with OK. The EDDA sheet must be gone after one looper idle. The count must
 * rise by one each time a sheet closes.
 */
package com.briretia.paylater.moudle.payment.confirm

import android.os.Looper
import androidx.databinding.DataBindingUtil
import app.databinding.PaymentMethodChangeBaseBinding
import androidx.fragment.app.FragmentActivity
import com.briretia.commonbiz.R
import com.briretia.paylater.AppHostRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AppHostRunner::class)
class PaymentSheetsTest {

    /** Confirm-payment / change-method sheets: a card sheet explains the card plan for the tenor and OK closes it with the result; another type closes at once, result still sent. */
    @Test
    fun sheetsExplainTheMethodAndReportClosing() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var results = 0
        // The listener is bound to the activity's lifecycle, which setup() has started, so each
        // result is counted as soon as it is set.
        activity.supportFragmentManager.setFragmentResultListener("request_key", activity) { _, _ -> results++ }
        ConfirmPaymentBottomSheet.show("USER_CARD", 3, activity.supportFragmentManager)
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = activity.supportFragmentManager.findFragmentByTag("ConfirmPaymentBottomSheet") as ConfirmPaymentBottomSheet
        // getBinding returns the binding attached to the sheet's root view; the !! makes the test
        // fail if there is none.
        val binding = DataBindingUtil.getBinding<PaymentMethodChangeBaseBinding>(sheet.requireView())!!
        // The expected title is confirm_page_card_payment_title formatted with the tenor 3.
        assertEquals(activity.getString(R.string.confirm_page_card_payment_title, 3), binding.tvTitle.text.toString())
        binding.btnOk.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, results)
        PaymentMethodChangeSheet.show("EDDA", 3, activity.supportFragmentManager)
        shadowOf(Looper.getMainLooper()).idle()
        // A null lookup after idling shows the EDDA sheet closed itself, and results reaching 2
        // shows it still posted its result.
        assertNull(activity.supportFragmentManager.findFragmentByTag("PaymentMethodChangeSheet"))
        assertEquals(2, results)
    }
}
