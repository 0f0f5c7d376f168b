/*
 * Checks how a home page response becomes list items, and how the home fragment and the
 * followed-merchants row show them. The page is parsed once from JSON with a category feed, an
 * unknown type and an NPS feed, and FeedHandlerRegistry.collectItems turns it into items. The
 * fragment tests host NewHomeFragment in DealsActivity. Instead of loading data, they set
 * NewHomeViewModel's LiveData directly: page status 1 with the items, or status 2 before pressing
 * retry on the error layout. The last test calls FollowingProvider.convert by hand on a bare
 * RecyclerView.
 */
package home

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.briretia.commonbiz.network.HomePageData
import com.briretia.commonbiz.network.ItemTypeTitle
import com.briretia.commonbiz.network.MerchantBrand
import com.briretia.paylater.AppHostRunner
import com.briretia.paylater.moudle.deals.DealsActivity
import com.briretia.paylater.moudle.main.data.`object`.NPSContainer
import com.briretia.paylater.moudle.main.ui.NewHomeFragment
import com.briretia.paylater.moudle.main.ui.viewModel.NewHomeViewModel
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import dealsContainer.CategoryData
import dealsContainer.MerchantsContainer
import home.feed.handlers.FeedHandlerRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(AppHostRunner::class)
class HomeFeedTest {
    /**
     * NOT_KNOWN_YET has no handler and checks that it is skipped; the NPS feed carries one empty
     * banner.
     */
    private val page = Gson().fromJson("""{"type":"HOME","feeds":[
        {"type":"CATEGORY","categories":[{"categoryName":"Food","id":"1","imageUrl":"https://img.example/f.png"}]},
        {"type":"NOT_KNOWN_YET"},
        {"type":"HOMEPAGE_NPS","banners":[{}]}]}""", HomePageData::class.java)

    /** Feeds: each known feed type becomes its title and block in order; an unknown type adds nothing. */
    @Test
    fun feedsBecomeHomeItems() {
        // Starting from an empty list, the result holds a title and a block for each of the two
        // known feeds, four items in all, and nothing for the unknown one.
        val items = FeedHandlerRegistry().collectItems(page, mutableListOf())
        assertEquals(listOf(ItemTypeTitle::class, CategoryData::class, ItemTypeTitle::class, NPSContainer::class), items.map { it::class })
        // The title is the fixed "Categories", not the category's own name "Food".
        assertEquals("Categories", (items[0] as ItemTypeTitle).title)
    }

    /** Home list: the native home feed's adapter draws the items its view model publishes (category title and tile). */
    @Test
    fun homeFragmentShowsTheFeedItems() {
        val activity = Robolectric.buildActivity(DealsActivity::class.java).setup().get()
        val home = NewHomeFragment()
        // commitNow attaches the fragment at once, so its view and view model can be used on the
        // next lines.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        // The test relies on this being the same model the fragment observes, scoped to the
        // fragment itself.
        val model = ViewModelProvider(home)[NewHomeViewModel::class.java]
        model.pageStatusData.value = 1
        model.feedItemsData.value = FeedHandlerRegistry().collectItems(page, mutableListOf())
        // Runs the LiveData observers and adapter updates queued by the two writes above.
        shadowOf(Looper.getMainLooper()).idle()
        val list = home.requireView().findViewById<RecyclerView>(com.briretia.commonbiz.R.id.recyclerView)!!
        // The RecyclerView binds children only after measure and layout; an exact 1080 by 4000
        // gives room for the title and the tile.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        val texts = mutableListOf<String>()
        fun collect(v: View) { if (v is TextView) texts.add(v.text.toString()); if (v is android.view.ViewGroup) (0 until v.childCount).forEach { collect(v.getChildAt(it)) } }
        collect(list)
        // The collected texts are the failure message, so a miss shows what was drawn.
        assertTrue(texts.toString(), texts.contains("Categories") && texts.contains("Food"))
    }

    /** Retried after a failed load, the home shows its loading placeholder again. */
    @Test
    fun retryAfterErrorShowsThePlaceholder() {
        val activity = Robolectric.buildActivity(DealsActivity::class.java).setup().get()
        val home = NewHomeFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        // Status 2 is set before the retry button of the error layout is pressed.
        ViewModelProvider(home)[NewHomeViewModel::class.java].pageStatusData.value = 2
        home.dataBinding.layoutError.btnRetry.performClick()
        // Pressing retry must make the loading placeholder visible again.
        assertEquals(View.VISIBLE, home.dataBinding.layoutLoading.contentLayout.visibility)
    }

    /** Followed merchants: a row bound again with more merchants reports exposure for the merchants it now shows. */
    @Test
    fun followingRowBoundAgainTracksTheShownMerchants() {
        val activity = Robolectric.buildActivity(DealsActivity::class.java).setup().get()
        // A no-op click listener and the activity's lifecycleScope are enough for the provider.
        val provider = FollowingProvider(OnItemClickListener { _, _, _ -> }, activity.lifecycleScope, null)
        val row = RecyclerView(activity)
        // The row is attached with a real size so its merchants can be laid out and counted as
        // shown.
        activity.findViewById<ViewGroup>(android.R.id.content).addView(row, 1080, 600)
        fun merchants(vararg ids: String) = MerchantsContainer(ids.map { Gson().fromJson("""{"id":"$it"}""", MerchantBrand::class.java) })
        provider.convert(BaseViewHolder(row), merchants("m1"))
        // The same holder is bound twice, first with one merchant and then with three; the
        // expected keys 0, 1 and 2 require the second binding to be tracked.
        provider.convert(BaseViewHolder(row), merchants("m1", "m2", "m3"))
        shadowOf(Looper.getMainLooper()).idle()
        provider.reportEvents()
        // Time is advanced 300 ms after reportEvents so any delayed reporting runs before
        // eventData is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(setOf(0, 1, 2), provider.eventData?.keys)
    }
}
