package emailaccount

import android.widget.ImageView
import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.EmailAuthCategory
import com.briretia.paylater.utils.CommonUiUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The email accounts the user can connect for order tracking: each row is a pair of whether its connection is
 * being saved (the progress shows instead of the arrow) and the account category (icon and name).
 */
class EmailAccountAdapter :
    BaseQuickAdapter<Pair<Boolean, EmailAuthCategory>, BaseViewHolder>(R.layout.item_email_account) {

    override fun convert(holder: BaseViewHolder, item: Pair<Boolean, EmailAuthCategory>) {
        CommonUiUtils.loadMerchantLogo(holder.getView<ImageView>(R.id.ivIcon), item.second.iconUrl)
        holder.setText(R.id.name, item.second.name)
        holder.setGone(R.id.progress, !item.first)
        holder.setGone(R.id.ivArrow, item.first)
    }
}
