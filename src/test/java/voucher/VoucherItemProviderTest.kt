/*
 * Drives VoucherAdapter inside a RecyclerView that is measured and laid out without a window, to
 * check what voucher rows show and which listener call a tap on a row's left section makes,
 * depending on the row's UI scene and the voucher's status. Each test records listener positions
 * in a list and compares it after the clicks.
 */
package voucher

import adapter.VoucherAdapter
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.Voucher
import com.briretia.paylater.AppHostRunner
import com.briretia.paylater.moudle.promotion.ui.UIScene
import com.briretia.paylater.moudle.promotion.ui.VoucherVO
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(AppHostRunner::class)
class VoucherItemProviderTest {
    /**
     * Builds a Voucher from one JSON object with fixed common fields; json is spliced in after
     * validTo, so it must be one or more extra key-value pairs, such as a status.
     */
    private fun voucher(json: String) = Gson().fromJson("""{"voucherId":"v1","applicableRange":"PLATFORM","discount":"5",
        "discountType":"AMOUNT","discountedAmount":"0","minimalSpend":"20","maxDiscountAmount":"5","currency":"SGD",
        "displayName":"5 off","type":"VOUCHER","validFrom":1700000000000,"validTo":1900000000000,$json}""", Voucher::class.java)

    /** Voucher rows: My Vouchers' row shows the voucher and a tap on it with a link is an action; a not-started voucher in the selector says from when. */
    @Test
    fun rowsShowTheVoucherAndReportTheirAction() {
        val actions = mutableListOf<Int>()
        // Only onActionClick records anything; checkbox and info taps are ignored in this test.
        val adapter = VoucherAdapter(object : VoucherItemProvider2.OnVoucherActionListener {
            override fun onActionClick(position: Int, voucher: VoucherVO) { actions.add(position) }
            override fun onCheckBoxClick(position: Int, voucher: VoucherVO) {}
            override fun onInfoClick(position: Int, voucherVO: VoucherVO) {}
        })
        val list = RecyclerView(RuntimeEnvironment.getApplication())
        list.layoutManager = LinearLayoutManager(list.context)
        list.adapter = adapter
        // Row 0 is a My Vouchers row with a link, and row 1 is a selector row for a voucher that
        // has not started.
        adapter.setList(listOf(VoucherVO(voucher(""""link":"sampleapp://shop""""), UIScene.MY_VOUCHER),
            VoucherVO(voucher(""""status":"NOT_STARTED""""), UIScene.SELECTOR)))
        // An exact 1080 by 4000 pixel measure and layout make the RecyclerView create and bind its
        // rows, so getChildAt(0) and getChildAt(1) below return them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        val mine = list.getChildAt(0)
        assertEquals("5 off", mine.findViewById<TextView>(R.id.voucherTitle)!!.text.toString())
        // A tap on the linked My Vouchers row must report that row's adapter position, 0, as an
        // action.
        mine.findViewById<View>(R.id.llLeftSection)!!.performClick()
        assertEquals(listOf(0), actions)
        val hint = list.getChildAt(1).findViewById<TextView>(R.id.available_hint)!!
        assertEquals(View.VISIBLE, hint.visibility)
        // Passing the actual text as the message makes a failure show what the hint said.
        assertTrue(hint.text.toString(), hint.text.startsWith("Only available from"))
    }

    /** Voucher selector: an available voucher's row toggles its checkbox on a tap; a not-yet-valid one ignores the tap. */
    @Test
    fun selectorTapsOnlyPickAvailableVouchers() {
        val picked = mutableListOf<Int>()
        val adapter = VoucherAdapter(object : VoucherItemProvider2.OnVoucherActionListener {
            override fun onActionClick(position: Int, voucher: VoucherVO) {}
            override fun onCheckBoxClick(position: Int, voucher: VoucherVO) { picked.add(position) }
            override fun onInfoClick(position: Int, voucherVO: VoucherVO) {}
        })
        val list = RecyclerView(RuntimeEnvironment.getApplication())
        list.layoutManager = LinearLayoutManager(list.context)
        list.adapter = adapter
        // Both rows are in the selector scene and differ only in status.
        adapter.setList(listOf(VoucherVO(voucher(""""status":"AVAILABLE""""), UIScene.SELECTOR),
            VoucherVO(voucher(""""status":"NOT_STARTED""""), UIScene.SELECTOR)))
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        list.getChildAt(0).findViewById<View>(R.id.llLeftSection)!!.performClick()
        list.getChildAt(1).findViewById<View>(R.id.llLeftSection)!!.performClick()
        // Only position 0 is recorded, so the NOT_STARTED row's tap made no checkbox call.
        assertEquals(listOf(0), picked)
    }
}
