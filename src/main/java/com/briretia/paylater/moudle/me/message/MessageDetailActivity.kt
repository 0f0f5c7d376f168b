/*
 * Shows one message that arrives in the intent as a serialized MessageDetailsInfo, marks it read
 * on the server, and lets the user delete it after a confirmation dialog. bindContent reads the
 * extra and fills the title, time and body. It shows an action button only when the message
 * carries a non-empty URL, and that button hands the URL to the deep-link handler. Read and delete
 * results come back as observed resources from the view model's repository. On success each posts
 * a ReadMessage or DeleteMessage event with the new unread count to the default EventBus, and a
 * delete also closes the screen.
 */
package com.briretia.paylater.moudle.me.message

import org.greenrobot.eventbus.EventBus

import kotlinx.coroutines.Dispatchers

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.UnReadCount
import com.briretia.core.analytics.ETLocation
import com.briretia.core.analytics.EventHelper
import com.briretia.core.network.vo.Resource
import com.briretia.core.network.vo.Status
import com.briretia.core.utils.DimenUtils
import com.briretia.core.utils.gone
import com.briretia.core.utils.visible
import com.briretia.paylater.deeplink.DeepLinkHandler
import com.briretia.paylater.moudle.me.message.dialog.DeleteMessageDialog
import com.briretia.paylater.utils.DateFormatUtils
import app.databinding.MessageDetailBinding
import kotlinx.coroutines.launch
import proto.ActionOuterClass
import proto.Page

@Route(path = "/path/me/message_detail")
class MessageDetailActivity : BaseMessageDetailActivity() {

    override fun initViewBinding(binding: ViewDataBinding) {
        bindContent(binding as MessageDetailBinding)
    }

    override fun initData() {

    }

    override fun beforeInflate(savedInstanceState: Bundle?): Boolean {
        // Layout-fullscreen lets the content draw under the transparent status bar.
        var flags: Int = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.decorView?.systemUiVisibility = flags
        window.statusBarColor =
            ContextCompat.getColor(this, android.R.color.transparent);
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_message_detail
    }

    override fun eventPage(): ETLocation {
        return ETLocation(Page.PageName.MessageDetail, null)
    }

    private val viewModel: MessagesViewModel by viewModels()

    /**
     * It must be assigned before the action button is tapped, because reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var deepLinkHandler: DeepLinkHandler

    /**
     * Set in bindContent. Every later method dereferences it with !!, so none of them may run
     * before a non-null message is bound.
     */
    private var messageDetail: MessageDetailsInfo? = null

    /**
     * A button whose url is "" returns false, so the button stays hidden, just as it does when
     * button or url is null.
     */
    fun hasButtonUrl(): Boolean {
        if (messageDetail!!.button == null) return false
        if (messageDetail!!.button!!.url == null) return false
        return messageDetail!!.button!!.url!!.isNotEmpty()
    }

    fun bindContent(binding: MessageDetailBinding) {
        val message =
            intent.getSerializableExtra("messageDetail") as? MessageDetailsInfo
        messageDetail = message
        // A missing extra, or one of another type, closes the screen before any view binding or
        // read request, since every later step assumes a message.
        if (message == null) {
            finish()
            return
        }
        binding.setViewModel(viewModel)
        binding.toolbar.setActionButtonClickListener { onAction() }
        binding.actionView.text = messageDetail!!.title
        binding.timeView.text =
            messageDetail!!.createTime?.let { DateFormatUtils.formatDateTimeByLocale(it.toLong()) }
        binding.bodyView.text = messageDetail!!.body
        if (hasButtonUrl()) {
            // Reserves 80dp below the scrolled content while the button is shown.
            binding.scrollView.setPadding(0, 0, 0, DimenUtils.dp(80))
            binding.titleView.visible()
            binding.titleView.text = messageDetail?.button?.text ?: ""
            binding.titleView.setOnClickListener {
                EventHelper.trackEvent(
                    ActionOuterClass.Action.URLClick,
                    params = mapOf("buttonName" to messageDetail?.button?.text)
                )
                // handleUrl runs on the IO dispatcher in the activity's lifecycle scope, so it is
                // cancelled if the activity is destroyed first.
                lifecycleScope.launch(Dispatchers.IO) {
                    deepLinkHandler.handleUrl(messageDetail!!.button!!.url!!)
                }
            }
        } else {
            binding.titleView.gone()
        }
        // Runs on every successful bind, so each opening of the screen sends a read request.
        markAsRead()
    }

    private fun markAsRead() {
        // The observer is tied to this activity's lifecycle, and messageId must be non-null or the
        // !! throws.
        viewModel.messagesRepo.readMessage(messageDetail!!.messageId!!).observe(this) {
            handleReadResult(it)
        }
    }

    private fun handleReadResult(resource: Resource<UnReadCount>) {
        if (resource.status == Status.SUCCESS) {
            EventBus.getDefault()
                .post(ReadMessage(messageDetail!!.messageId!!, resource.data?.unreadCount ?: 0))
        }
    }

    private fun handleDeleteResult(resource: Resource<UnReadCount>) {
        if (resource.status == Status.SUCCESS) {
            EventBus.getDefault()
                .post(DeleteMessage(messageDetail!!.messageId!!, resource.data?.unreadCount ?: 0))
            // Only a successful delete closes the screen. Other statuses leave it open with
            // nothing shown in this code.
            finish()
        }
    }

    fun onAction() {
        EventHelper.trackEvent(ActionOuterClass.Action.MessageDeleteClick)
        showDeleteDialog()
    }

    private fun deleteMessage() {
        viewModel.messagesRepo.deleteMessage(messageDetail!!.messageId!!).observe(this) {
            handleDeleteResult(it)
        }
    }

    private fun showDeleteDialog() {
        val dialog =
            DeleteMessageDialog(this, getString(R.string.delete), getString(R.string.paylater_cancel))
        dialog.setListener(object : DeleteMessageDialog.Listener {
            override fun onConfirm() {
                EventHelper.trackEvent(ActionOuterClass.Action.MessageDeleteDialogDelete)
                // Confirm does not dismiss the dialog itself; a successful delete finishes the
                // activity instead.
                deleteMessage()
            }

            override fun onCancel() {
                EventHelper.trackEvent(ActionOuterClass.Action.MessageDeleteDialogCancel)
                dialog.dismiss()
            }
        })
        dialog.show(this)
    }

}
