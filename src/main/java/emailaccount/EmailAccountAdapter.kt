package emailaccount

import android.widget.ImageView
import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.EmailAuthCategory
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The email accounts the user can connect for order tracking (TrackOrderActivity): each item is a
 * pair of a loading flag (the account's auth code is being saved) and the account's category,
 * shown with its icon and name; a loading item shows a progress bar.
 */
class EmailAccountAdapter : BaseQuickAdapter<Pair<Boolean, EmailAuthCategory>, BaseViewHolder>(R.layout.item_bind_email) {
    override fun convert(holder: BaseViewHolder, item: Pair<Boolean, EmailAuthCategory>) {
        Glide.with(holder.getView<ImageView>(R.id.ivIcon))
            .load(item.second.iconUrl)
            .into(holder.getView<ImageView>(R.id.ivIcon))
        holder.setText(R.id.tvName, item.second.name)
            .setGone(R.id.progressBar, !item.first)
    }
}
