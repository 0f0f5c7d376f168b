package home

import com.briretia.commonbiz.network.Banner
import com.youth.banner.listener.OnPageChangeListener

/**
 * A banner pager's page listener that also holds the banners last bound, so onPageSelected can
 * look up the banner at the selected position.
 */
abstract class BannerPageChangeListener : OnPageChangeListener {
    private var banners: List<Banner>? = null

    fun setBanners(banners: List<Banner>?) {
        this.banners = banners
    }

    fun getBanners(): List<Banner>? = banners
}
