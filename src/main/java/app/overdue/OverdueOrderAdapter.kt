/*
 * Binds each overdue order to a card showing the merchant name, the logo, the order id and a
 * nested list of installments. On every bind a new OverdueBillAdapter is built with the same
 * feeTipListener, so fee tip taps from any installment of any order reach one callback.
 */
package app.overdue

import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.OverdueOrder
import com.briretia.core.utils.dpToPx
import com.briretia.core.utils.resString
import com.briretia.paylater.utils.CommonUiUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class OverdueOrderAdapter(
    private val feeTipListener: (feeType: String) -> Unit
) : BaseQuickAdapter<OverdueOrder, BaseViewHolder>(R.layout.item_overdur_detail) {

    override fun convert(holder: BaseViewHolder, item: OverdueOrder) {
        holder.getView<TextView>(R.id.tvMerchantName).text = item.merchantName
        CommonUiUtils.loadMerchantLogo(
            holder.getView<ImageView>(R.id.ivMerchantLogo),
            item.merchantProfilePhotoUrl
        )
        // The text is the localized "order id" label, a colon, then the id.
        holder.setText(R.id.tvOrderId, R.string.order_id.resString() + ": " + item.orderId)
        // The merchant name shrinks to fit, from 15 dp down to 10 dp in steps of 1. Unit 0 is
        // TypedValue.COMPLEX_UNIT_PX, which matches the pixel values dpToPx returns.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
            holder.getView<TextView>(R.id.tvMerchantName),
            10.dpToPx(),
            15.dpToPx(),
            1,
            0
        )
        // A new nested adapter replaces whatever adapter the recycled card held before.
        val adapter = OverdueBillAdapter(feeTipListener)
        holder.getView<RecyclerView>(R.id.rvBillList).adapter = adapter
        adapter.setList(item.installments)
    }

}
