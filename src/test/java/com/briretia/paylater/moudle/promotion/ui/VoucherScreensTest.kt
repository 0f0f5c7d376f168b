/*
 * Drives the two voucher screens under Robolectric, with routing attached before each test. Each
 * test builds an activity from the Intent that RouterHere.open makes for a route path, then drains
 * the main looper so work posted during setup has run. It then either clicks a view or sets a
 * state value on the screen's ViewModel, and checks what the views show. The ViewModels come from
 * ViewModelProvider on the activity itself, so the test gets the same instance the screen
 * observes, and setting a value there is what moves the screen.
 */
package com.briretia.paylater.moudle.promotion.ui

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.databinding.VoucherHistoryBinding
import app.databinding.VoucherListBinding
import com.briretia.commonbiz.R
import com.briretia.paylater.AppHostRunner
import com.briretia.paylater.RouterHere
import com.briretia.paylater.moudle.promotion.ui.history.VoucherHistoryActivity
import com.briretia.paylater.moudle.promotion.ui.history.VoucherHistoryViewModel
import com.briretia.paylater.moudle.promotion.ui.voucher.MyVoucherActivity
import com.briretia.paylater.moudle.promotion.ui.voucher.MyVoucherViewModel
import com.dylanc.loadinghelper.ViewType
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppHostRunner::class)
class VoucherScreensTest {

    /**
     * Runs before every test and before any activity is built, since each test opens its screen
     * through RouterHere.
     */
    @Before
    fun routeHere() = RouterHere.attach()

    /** My vouchers: the toolbar's history action opens the voucher history. */
    @Test
    fun myVouchersOpensHistory() {
        val activity = Robolectric.buildActivity(MyVoucherActivity::class.java, RouterHere.open("/path/vouchers")).setup().get()
        // Drains the main looper so the toolbar and its action are in place before they are
        // searched.
        shadowOf(Looper.getMainLooper()).idle()
        (activity.dataBinding as VoucherListBinding).toolbar.findViewById<View>(com.briretia.core.R.id.caction)?.performClick()
            ?: error("no action button")
        // Robolectric records started Intents instead of launching them, so the next one recorded
        // is what the history action asked for.
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(VoucherHistoryActivity::class.java.name, next.component?.className)
    }

    /** Voucher history: with no past vouchers, the empty hint shows and the list hides. */
    @Test
    fun emptyHistoryShowsHint() {
        val activity = Robolectric.buildActivity(VoucherHistoryActivity::class.java, RouterHere.open("/path/vouchers/history")).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Setting EMPTY on the activity-scoped ViewModel puts the screen into its empty state
        // without any load.
        ViewModelProvider(activity)[VoucherHistoryViewModel::class.java].viewState.value = ViewType.EMPTY
        assertEquals(activity.getString(R.string.empty_voucher_hint), activity.findViewById<TextView>(R.id.emptyText)!!.text.toString())
        assertEquals(View.GONE, (activity.dataBinding as VoucherHistoryBinding).recyclerView.visibility)
    }

    /** My vouchers: when vouchers come after a failed read, the error placeholder gives way to the list. */
    @Test
    fun loadedVouchersHideTheErrorPlaceholder() {
        val activity = Robolectric.buildActivity(MyVoucherActivity::class.java, RouterHere.open("/path/vouchers")).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val viewType = ViewModelProvider(activity)[MyVoucherViewModel::class.java].viewType
        // The order matters: ERROR first, then CONTENT, because the check is that the placeholder
        // shown for the error goes away once content arrives.
        viewType.value = ViewType.ERROR
        viewType.value = ViewType.CONTENT
        assertEquals(View.GONE, activity.findViewById<View>(R.id.brv_empty).visibility)
    }
}
