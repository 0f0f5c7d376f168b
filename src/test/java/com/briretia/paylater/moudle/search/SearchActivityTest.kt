/*
 * Checks the pick-a-brand mode of the search page. The page is opened with SearchArgs whose result
 * action is ACTION_SEARCH_RESULT_BACK, and a brand click goes straight to SearchModel.onItemClick.
 * The test then compares the finished activity's result code and resultMap extra in one assertion.
 */
package com.briretia.paylater.moudle.search

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.briretia.commonbiz.network.MerchantBrand
import com.briretia.paylater.AppHostRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppHostRunner::class)
class SearchActivityTest {

    /** Search: opened to pick a brand ("backPage"), a tapped result closes the page and hands the brand's id and name back. */
    @Test
    fun pickedBrandIsHandedBack() {
        val intent = Intent(RuntimeEnvironment.getApplication(), SearchActivity::class.java)
            .putExtra("search_args", SearchArgs(2, searchResultAction = SearchArgs.ACTION_SEARCH_RESULT_BACK))
        val page = Robolectric.buildActivity(SearchActivity::class.java, intent).setup().get()
        // Only the name and the id matter to this check; every other field is null.
        val brand = MerchantBrand(null, null, null, "Cafe Seven", id = "b7", imageUrl = null, modelExtras = null, promoString = null,
            salesCampaigns = null, updated = null, redirectType = null, distance = null, products = null)
        ViewModelProvider(page)[SearchModel::class.java].onItemClick(brand, 0)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(page.isFinishing)
        // Pairing code and map lets one assertion report both on failure, and the map must equal a
        // HashMap with exactly these two keys.
        assertEquals(Activity.RESULT_OK to hashMapOf("brandId" to "b7", "brandName" to "Cafe Seven"),
            shadowOf(page).resultCode to shadowOf(page).resultIntent.getSerializableExtra("resultMap"))
    }
}
