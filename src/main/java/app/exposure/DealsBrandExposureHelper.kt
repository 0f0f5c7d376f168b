/*
 * Turns visibility reports from a RecyclerView exposure helper into analytics for deals pages. The
 * base class calls two hooks: setItemRatioText when an item is shown at some proportion, and
 * setItemExposure when an item leaves after a measured duration. Each hook checks the item's type
 * in a fixed order. Container types go to optional caller callbacks, which take priority. Deals
 * and merchant brands are tracked directly through EventHelper with the page location and the
 * category id from the constructor.
 */
package app.exposure

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.briretia.commonbiz.network.Banner
import com.briretia.commonbiz.network.Broadcast
import com.briretia.commonbiz.network.Deals
import com.briretia.commonbiz.network.MerchantBrand
import com.briretia.commonbiz.network.Recommendation
import com.briretia.commonbiz.network.TopConfig
import com.briretia.core.analytics.ETLocation
import com.briretia.core.analytics.EventHelper
import com.briretia.paylater.moudle.main.data.`object`.BannerContainer
import com.briretia.paylater.moudle.merchant.data.MerchantHistory
import com.briretia.paylater.widget.RecyclerViewExposureHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import dealsContainer.DealsContainer
import dealsContainer.MerchantsContainer
import proto.ActionOuterClass.Action

open class DealsBrandExposureHelper(
    recyclerView: RecyclerView,
    adapter: BaseQuickAdapter<*, *>,
    lifecycleCoroutineScope: LifecycleCoroutineScope,
    private val location: ETLocation?,
    private val opsCategoryId: String? = null,
    private val onBannerListObserve: ((banners: List<*>, observeProportion: String) -> Unit)? = null,
    private val onBannerListSkipObserve: ((banners: List<*>, observeProportion: String, duration: Long) -> Unit)? = null,
    private val onFeaturedItemObserve: ((featured: Any) -> Unit)? = null,
    private val onFeaturedItemSkipObserve: ((featured: Any, duration: Long) -> Unit)? = null,
    private val onPromotionItemObserve: ((promotion: Any) -> Unit)? = null,
    private val onPromotionItemSkipObserve: ((promotion: Any, duration: Long) -> Unit)? = null,
    private val onTopConfigObserve: ((topConfig: Any) -> Unit)? = null
) : RecyclerViewExposureHelper(
    recyclerView = recyclerView,
    adapter = adapter,
    scope = lifecycleCoroutineScope,
) {

    /**
     * Unwraps the three item shapes that carry a merchant brand, so both hooks log brands,
     * recommendations and merchant history with the same parameters; any other type yields null
     * and skips brand tracking.
     */
    private fun Any?.asMerchantBrand(): MerchantBrand? {
        return when (this) {
            is MerchantBrand -> this
            is Recommendation -> merchantBrand
            is MerchantHistory -> merchant
            else -> null
        }
    }

    /**
     * Normalises banner items to a list: a single Banner becomes a one-element list and a
     * BannerContainer gives its own list, so the banner callbacks always receive a list.
     */
    private fun Any?.asBannerList(): List<*>? {
        return when (this) {
            is Banner -> listOf(this)
            is BannerContainer -> banners
            else -> null
        }
    }

    /**
     * Checks run top to bottom. A matching callback for a container type handles the item and
     * returns before any built-in tracking, so a DealsContainer with onFeaturedItemObserve set
     * never reaches the Deals or brand checks.
     */
    override fun setItemRatioText(item: Any, position: Int, observeProportion: String) {
        if (onFeaturedItemObserve != null && item is DealsContainer) {
            onFeaturedItemObserve.invoke(item)
            return
        }

        // Banners are only extracted when onBannerListObserve is set; otherwise this stays null
        // and a banner item falls through to the later checks.
        var banners = onBannerListObserve?.let { item.asBannerList() }
        if (banners != null) {
            onBannerListObserve?.invoke(banners, observeProportion)
            return
        }

        if (onPromotionItemObserve != null && item is MerchantsContainer) {
            onPromotionItemObserve.invoke(item)
            return
        }

        // There is no return after this branch, so a TopConfig item still goes through the Deals,
        // brand and Broadcast checks below.
        if (onTopConfigObserve != null && item is TopConfig) {
            onTopConfigObserve.invoke(item)
        }

        if (item is Deals) {
            EventHelper.trackEvent(
                action = Action.DealsObserve,
                actionLocation = location,
                params = mapOf(
                    "dealsId" to item.id,
                    "dealsName" to item.name,
                    "dealsIndex" to item.dataIndex.toString(),
                    "modelExtras" to item.modelExtras?.extra,
                    "modelVersion" to item.modelExtras?.version,
                    "observeProportion" to observeProportion
                )
            )
            return
        }

        val brand = item.asMerchantBrand()
        if (brand != null) {
            // A brand whose dataIndex is -1 makes this hook throw instead of logging, so producers
            // must assign a real list index before the item is bound.
            if (brand.dataIndex == -1) {
                throw RuntimeException("MerchantBrand.dataIndex 值不能为-1")
            }

            EventHelper.trackEvent(
                action = Action.MerchantBrandObserve,
                actionLocation = location,
                params = mapOf(
                    "merchantBrandId" to brand.id,
                    "merchantBrandIndex" to brand.dataIndex.toString(),
                    "modelVersion" to brand.modelExtras?.version,
                    "modelExtras" to brand.modelExtras?.extra,
                    "promotionTag" to brand.promoString,
                    "opsCategoryName" to brand.opsCategories?.joinToString(","),
                    "inStoreLabel" to brand.hasOfflineMerchant.toString(),
                    "locationOpsCategoryId" to opsCategoryId,
                    "toMerchantWebShow" to brand.isToWebShow().toString(),
                    "observeProportion" to observeProportion
                )
            )
        }


        // Only the shown hook logs Broadcast items; setItemExposure has no Broadcast branch, so
        // announcements produce no duration event.
        if (item is Broadcast) {
            EventHelper.trackEvent(
                action = Action.AnnouncementDisplay,
                actionLocation = location,
                params = mapOf(
                    "message" to item.cta.content,
                    "broadcastId" to item.id
                )
            )
        }
    }

    /**
     * Mirrors setItemRatioText but logs the skip events and adds the duration. TopConfig and
     * Broadcast items are not handled here.
     */
    override fun setItemExposure(item: Any, position: Int, duration: Long, observeProportion: String) {
        if (onFeaturedItemSkipObserve != null && item is DealsContainer) {
            onFeaturedItemSkipObserve.invoke(item, duration)
            return
        }

        // As in the shown hook, banners are only extracted when the skip callback exists, which
        // sends banner items without that callback on to the later checks.
        var banners = onBannerListSkipObserve?.let { item.asBannerList() }
        if (banners != null) {
            onBannerListSkipObserve?.invoke(banners, observeProportion, duration)
            return
        }

        if (onPromotionItemSkipObserve != null && item is MerchantsContainer) {
            onPromotionItemSkipObserve.invoke(item, duration)
            return
        }

        if (item is Deals) {
            EventHelper.trackEvent(
                action = Action.DealsSlideSkipObserve,
                actionLocation = location,
                params = mapOf(
                    "dealsId" to item.id,
                    "dealsName" to item.name,
                    "dealsIndex" to item.dataIndex.toString(),
                    "modelExtras" to item.modelExtras?.extra,
                    "modelVersion" to item.modelExtras?.version,
                    "duration" to duration.toString(),
                    "observeProportion" to observeProportion
                )
            )
            return
        }

        val brand = item.asMerchantBrand()
        if (brand != null) {
            if (brand.dataIndex == -1) {
                throw RuntimeException("MerchantBrand.dataIndex 值不能为-1")
            }

            EventHelper.trackEvent(
                action = Action.MerchantBrandSlideSkipObserve,
                actionLocation = location,
                params = mapOf(
                    "merchantBrandId" to brand.id,
                    "merchantBrandIndex" to brand.dataIndex.toString(),
                    "modelVersion" to brand.modelExtras?.version,
                    "modelExtras" to brand.modelExtras?.extra,
                    "promotionTag" to brand.promoString,
                    "opsCategoryName" to brand.opsCategories?.joinToString(","),
                    "inStoreLabel" to brand.hasOfflineMerchant.toString(),
                    "locationOpsCategoryId" to opsCategoryId,
                    "duration" to duration.toString(),
                    "toMerchantWebShow" to brand.isToWebShow().toString(),
                    "observeProportion" to observeProportion
                )
            )
        }
    }
}
