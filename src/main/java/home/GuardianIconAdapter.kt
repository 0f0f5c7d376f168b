/*
 * Shows each Icon as a Glide-loaded image, a title and a dot whose visibility follows the icon's
 * updated flag.
 */
package home

import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.Icon
import com.briretia.core.utils.setVisible
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class GuardianIconAdapter : BaseQuickAdapter<Icon, BaseViewHolder>(R.layout.item_home_guardian) {
    override fun convert(holder: BaseViewHolder, item: Icon) {
        Glide.with(holder.getView<ImageView>(R.id.ivIcon))
            .load(Uri.parse(item.iconUrl ?: ""))
            .placeholder(R.drawable.layer_homepage_default_icon)
            .error(R.drawable.layer_homepage_default_icon)
            .into(holder.getView<ImageView>(R.id.ivIcon))
        holder.getView<TextView>(R.id.tvName).text = item.title
        holder.getView<View>(R.id.vPoint).setVisible(item.updated)
    }
}
