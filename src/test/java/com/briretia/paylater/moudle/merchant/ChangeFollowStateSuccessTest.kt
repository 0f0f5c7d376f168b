/*
 * Two separate unit checks under plain Robolectric with a bare Application. One checks the
 * follow-success handler's effect on a FollowButtonHelper and on MerchantSingleton's value. The
 * other checks how OrderFeeLabelResolver maps fee codes to labels.
 */
package com.briretia.paylater.moudle.merchant

import android.widget.TextView
import com.blankj.utilcode.util.Utils
import com.briretia.commonbiz.network.FavoriteMerchantBrandResult
import com.briretia.paylater.moudle.merchant.data.MerchantSingleton
import com.briretia.paylater.moudle.merchant.ui.ChangeFollowStateSuccess
import com.briretia.paylater.moudle.order.data.OrderFeeLabelResolver
import com.briretia.paylater.utils.FollowButtonHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ChangeFollowStateSuccessTest {
    @Test
    fun followResultPostsBrandAndMarksFollowing() {
        // Utils needs the application before any code that reads its context runs.
        Utils.init(RuntimeEnvironment.getApplication())
        val helper = FollowButtonHelper(TextView(RuntimeEnvironment.getApplication()))
        ChangeFollowStateSuccess(helper, FAVORITE)
        // Running the posted main-looper work lets the singleton's value be set before it is read.
        ShadowLooper.idleMainLooper()
        assertTrue(helper.isFollowing)
        // The brand id "m1" from FAVORITE and the follow flag true must both reach the map.
        assertEquals(mapOf("MERCHANT_ID" to FAVORITE.merchantBrandId, "MERCHANT_FOLLOW_ACTION" to true),
            MerchantSingleton.getInstance().value)
    }

    @Test
    fun overdueFeeCodesMapToLabels() {
        Utils.init(RuntimeEnvironment.getApplication())
        assertEquals("Admin fee", OrderFeeLabelResolver.getFeeLabel("OVERDUE_FEE"))
        // The two codes share one label, whatever its text.
        assertEquals(OrderFeeLabelResolver.getFeeLabel("POST_SERVICE_FEE"), OrderFeeLabelResolver.getFeeLabel("POST_SERVICE_WITH_TAX_FEE"))
        // An unknown code and a null code both resolve to an empty string, not an error.
        assertEquals("", OrderFeeLabelResolver.getFeeLabel("OTHER"))
        assertEquals("", OrderFeeLabelResolver.getFeeLabel(null))
    }

    private companion object {
        val FAVORITE = FavoriteMerchantBrandResult(merchantBrandId = "m1", isFavorite = true)
    }
}
