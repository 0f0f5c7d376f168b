package com.briretia.paylater.moudle.me.message

import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.MessageItem
import com.briretia.paylater.utils.DateFormatUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The message list of MessagesActivity: each row shows a message's title, body and time, with a dot
 * while it is unread. A tap or a long press hands the message to the screen; binding the last row
 * asks for the next page.
 */
class MessagesAdapter(
    private val onClick: (MessageItem) -> Unit,
    private val onLongClick: (MessageItem) -> Boolean,
    private val loadMoreAction: () -> Unit,
) : BaseQuickAdapter<MessageItem, BaseViewHolder>(R.layout.item_message) {

    override fun convert(holder: BaseViewHolder, item: MessageItem) {
        holder.setText(R.id.message_title, item.title)
            .setText(R.id.message_body, item.body)
            .setText(R.id.message_time, item.createTime?.let { DateFormatUtils.formatDateTimeByLocale(it) })
            .setVisible(R.id.message_unread, item.isRead == false)
        holder.itemView.setOnClickListener { onClick(item) }
        holder.itemView.setOnLongClickListener { onLongClick(item) }
        if (holder.bindingAdapterPosition == itemCount - 1) loadMoreAction()
    }
}
