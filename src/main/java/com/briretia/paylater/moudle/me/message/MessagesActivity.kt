package com.briretia.paylater.moudle.me.message

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import app.databinding.MessagesBinding
import app.network2.ComponentHolder
import com.alibaba.android.arouter.facade.annotation.Route
import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.MessageItem
import com.briretia.commonbiz.network.UnReadCount
import com.briretia.core.analytics.AnalyticsTracker
import com.briretia.core.analytics.ETLocation
import com.briretia.core.network.vo.Status
import com.briretia.core.utils.ToastType
import com.briretia.core.utils.ToastUtils
import com.briretia.core.utils.ViewUtils
import com.briretia.paylater.deeplink.DeepLinkHandler
import com.briretia.paylater.moudle.me.message.dialog.ReadAllDialog
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import proto.ActionOuterClass.Action
import proto.Page
import timber.log.Timber

@Route(path = "/path/me/messages")
class MessagesActivity : BaseMessagesActivity() {

    private val viewModel: MessagesViewModel by viewModels()
    private var clickCount = 0
    private var reloadJob: Job? = null
    private var unreadCount = 0

    @Inject
    lateinit var viewModelFactory: ComponentHolder

    @Inject
    lateinit var deepLinkHandler: DeepLinkHandler

    override fun getLayoutId(): Int = R.layout.activity_messages

    override fun beforeInflate(savedInstanceState: Bundle?): Boolean {
        window.decorView?.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)
        return false
    }

    override fun eventPage(): ETLocation {
        return ETLocation(Page.PageName.MessageList, null)
    }

    override fun initViewBinding(viewDataBinding: ViewDataBinding) {
        setupBinding(viewDataBinding as MessagesBinding)
    }

    override fun initData() {
        updateTitle(intent.getIntExtra("messageCount", 0))
    }

    fun onAction() {
        AnalyticsTracker.trackEvent(
            Action.ReadAllClick
        )
        if (!hasUnreadMessages()) {
            ToastUtils.showToastRes(R.string.message_unread_toast, type = ToastType.FAIL)
            return
        }

        ReadAllDialog
            .newInstance()
            .setConfirmListener {
                observeRefreshResult()
            }
            .present(supportFragmentManager)
    }

    private fun observeRefreshResult() {
        viewModel.unreadCount.observe(this) { result ->
            when (result.status) {
                Status.SUCCESS -> {
                    (dataBinding as MessagesBinding).run {
                        refreshLayout.autoRefresh()
                    }
                }
                else -> {
                }
            }
        }
    }

    private fun markMessageRead(entry: String) {
        viewModel.messagesRepo.readMessage(entry).observe(this) { result ->
            when (result.status) {
                Status.SUCCESS -> {
                    EventBus.getDefault().post(
                        ReadMessage(
                            entry,
                            (result.data as? UnReadCount)?.unreadCount
                                ?: 0
                        )
                    )
                }
                else -> {
                    // just ignore
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDetailsRead(message: ReadMessage) {
        val currentList: MutableList<MessageItem>? = viewModel.messages.value
        currentList?.let {
            for (index in it.indices) {
                if (it[index].messageId == message.messageId) {
                    val isRead = it[index].isRead
                    if (isRead != true) {
                        it[index].isRead = true
                        viewModel.messages.value = it
                    }
                    break
                }
            }
        }
        updateTitle(message.unReadCount)
    }

    private fun updateTitle(count: Int) {
        unreadCount = count
        (dataBinding as MessagesBinding).toolbar.setTitle(
            if (count > 0) {
                "${getString(R.string.messages)}($unreadCount)"
            } else {
                getString(R.string.messages)
            })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDetailsDelete(message: DeleteMessage) {
        val currentList = viewModel.messages.value
        currentList?.let {
            for (index in it.indices) {
                if (it[index].messageId == message.messageId) {
                    it.removeAt(index)
                    viewModel.messages.value = it
                    break
                }
            }
        }
        updateTitle(message.unReadCount)
    }

    private fun setupBinding(dataBinding: MessagesBinding) {
        dataBinding.setViewModel(viewModel)
        dataBinding.toolbar.setActionButtonClickListener { onAction() }
        dataBinding.includedToolbar.btnRetry.setOnClickListener {
            dataBinding.refreshLayout.autoRefresh()
        }
        val messageAdapter = MessagesAdapter(
            onClick = { item ->
                AnalyticsTracker.trackEvent(
                    action = Action.DetailMessageClick,
                    params = mapOf(
                        "messageType" to item.type,
                        "isNew" to (item.isRead == false).toString(),
                        "messageId" to item.messageId.toString(),
                    )
                )
                item.actionsUrl?.let { deeplink ->
                    lifecycleScope.launch(Dispatchers.IO) {
                        deepLinkHandler.handleUrl(deeplink)
                    }
                }
                markMessageRead(item.messageId!!)
            },
            onLongClick = { item ->
                TextPopup(
                    this,
                    ViewUtils.getString2(R.string.delete),
                ) { view ->
                    AnalyticsTracker.trackEvent(
                        action = Action.DetailMessageDelete,
                    )
                    viewModel.messagesRepo.deleteMessage(item.messageId!!).observe(this) { result ->
                        when (result.status) {
                            Status.SUCCESS -> {
                                EventBus.getDefault().post(
                                    DeleteMessage(
                                        item.messageId!!,
                                        (result.data as? UnReadCount)?.unreadCount
                                            ?: 0
                                    )
                                )
                            }
                            else -> {
                            }
                        }
                        view.dismiss()
                    }
                }.show(this)
                true
            },
            loadMoreAction = { viewModel.loadMoreAction.invoke() }
        )
        dataBinding.recyclerView.adapter = messageAdapter
        dataBinding.toolbar.setOnTitleClickListener {
            clickCount += 1
            reloadJob?.apply {
                cancel()
                Timber.d("Message cancel $clickCount")
            }
            reloadJob = Job()
            lifecycleScope.launch(reloadJob ?: return@setOnTitleClickListener) {
                delay(500)
                clickCount = 0
                Timber.d("Message delay $clickCount")
            }
        }

        viewModel.pagedMessages.observe(this) { count ->
            updateTitle(count!!)
        }
    }

    private fun hasUnreadMessages(): Boolean {
        return viewModel.messages.value?.any { it.isRead == false } ?: return false
    }
}
