/*
 * Shows each MerchantBrand as a square logo, its display name and a red dot. Views missing from
 * the layout are skipped.
 */
package home

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.MerchantBrand
import com.briretia.core.utils.setVisible
import com.briretia.paylater.utils.loadMerchantLogo
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class MerchantBrandAdapter2 : BaseQuickAdapter<MerchantBrand, BaseViewHolder>(R.layout.item_following_merchant) {

    /**
     * Example: a 1080px screen at density 3 gives (1080 - 300) / 4.5 = 173.33, so 173px. About
     * four and a half logos then span the width less 100dp.
     */
    private val itemSize =  ((ScreenUtils.getScreenWidth() - SizeUtils.dp2px(100f)) / 4.5f).toInt()

    override fun convert(holder: BaseViewHolder, item: MerchantBrand) {
        holder.getViewOrNull<ImageView>(R.id.iv_merchant_logo)?.let { view ->
            view.loadMerchantLogo(item.logoUrl)
            view.layoutParams = view.layoutParams.apply {
                width = itemSize
                height = itemSize
            }
        }
        holder.getViewOrNull<TextView>(R.id.tv_merchant_name)?.text = item.displayName
        holder.getViewOrNull<View>(R.id.red_point)?.let {
            // The dot shows only when updated is true; null hides it.
            it.setVisible(item.updated == true)
        }
    }
}
