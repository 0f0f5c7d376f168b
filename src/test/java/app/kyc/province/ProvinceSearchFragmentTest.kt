/*
 * Opens ProvinceSearchFragment in a plain AppCompat activity with three provinces and "Da Nang"
 * preselected, then types "hai" into the search box. It checks the filtered list and the province
 * handed back. The fragment reports the tapped Province as the "search_request_key" fragment
 * result under "search_result_data", which the test reads back as a Serializable.
 */
package app.kyc.province

import android.os.Looper
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.briretia.commonbiz.network.Province
import com.briretia.paylater.AppHostRunner
import com.briretia.paylater.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AppHostRunner::class)
class ProvinceSearchFragmentTest {

    /** Pick province: as the personal-info form opens it, typing two letters filters the list and a tap hands the province back. */
    @Test
    fun typedLettersFilterAndATapHandsBackTheProvince() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The AppCompat theme is applied before the fragment is added, so the fragment's views
        // inflate against it.
        host.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val provinces = arrayListOf(Province("Ha Noi", "HN"), Province("Da Nang", "DN"), Province("Hai Phong", "HP"))
        val fragment = ProvinceSearchFragment().apply {
            // arrayListOf gives a Serializable list, so the bundle can hold it under
            // "province_data".
            arguments = bundleOf("province_data" to provinces, "province_selected_item" to "Da Nang")
        }
        var picked: Any? = null
        host.supportFragmentManager.setFragmentResultListener("search_request_key", host) { _, data -> picked = data.getSerializable("search_result_data") }
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Matched without regard to case, "hai" fits only "Hai Phong" of the three names, so one
        // row should remain.
        fragment.requireView().findViewById<EditText>(R.id.et_search)!!.setText("hai")
        shadowOf(Looper.getMainLooper()).idle()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.rv_search)!!
        // RecyclerView makes view holders only after measure and layout, so it is laid out by hand
        // before the row is looked up.
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        assertEquals(1, list.adapter!!.itemCount)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The tapped row is Hai Phong, whose code is "HP".
        assertEquals("HP", (picked as Province).code)
    }
}
