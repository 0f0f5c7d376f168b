/*
 * Keeps a cursor-paged message list plus the flags a screen observes while it refreshes or loads
 * more pages. Both refresh and loadMore go through fetchMessageList, which runs the repository
 * request on the IO dispatcher and reacts to its running, success and error states. The loading
 * flag and the loadingMore value decide whether a new request may start, and scroll carries the
 * cursor from one request to the next. Each page is added to one private list that is then posted
 * to messages.
 */
package com.briretia.paylater.moudle.me.message

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.briretia.commonbiz.network.MessageItem
import com.briretia.commonbiz.mvvm.base.BaseViewModel
import com.briretia.core.network.vo.asFlowResource
import com.briretia.core.network.vo.onError
import com.briretia.core.network.vo.onRunning
import com.briretia.core.network.vo.onSuccess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class MessagesViewModel(
    val messagesRepo: MessagesRepo,
) : BaseViewModel() {

    /**
     * Requested page size; a load-more page with fewer items than this marks the end of the list.
     */
    val pageSize = 50

    /**
     * Paging cursor sent with each request: null asks for the first page, and each successful
     * response replaces it with its own scroll.
     */
    private var scroll: String? = null

    /**
     * Whether a page request is running.
     */
    private var loading = false
    val emptyState = MutableLiveData(false)

    /**
     * mask is first page has data.
     */
    val hasData = MutableLiveData(true)

    /**
     * Whether a failed request left no messages to show.
     */
    val noMoreData = MutableLiveData(false)

    val loadMoreDone = MutableLiveData<Boolean>()
    val loadingMore = MutableLiveData<Boolean>()
    val refreshing = MutableLiveData<Boolean>()
    val messages = MediatorLiveData<MutableList<MessageItem>>()
    /**
     * Backing list for messages: cleared on refresh, appended on load more, and the same instance
     * is posted every time.
     */
    private val messageList = mutableListOf<MessageItem>()
    /**
     * Evaluated once at construction from the repository's getUnreadCount.
     */
    val pagedMessages = messagesRepo.getUnreadCount()

    /**
     * Calls the repository's readAllMessage on every read.
     */
    val unreadCount
        get() = messagesRepo.readAllMessage()

    private fun fetchMessageList(isRefresh: Boolean) {
        if (isRefresh) {
            // A refresh is dropped while another request runs; otherwise it resets the cursor and
            // re-enables load more.
            if (loading) return
            scroll = null
            loadingMore.value = true
        } else {
            // loadingMore starts as null, so only an explicit false (a page in flight or the last
            // page reached) blocks load more.
            if (loading || loadingMore.value == false) return
        }
        viewModelScope.launch(Dispatchers.IO) {
            messagesRepo.fetchMessageList(pageSize, scroll)
                .asFlowResource()
                .onSuccess { response ->
                    loading = false
                    if (isRefresh) {
                        response?.let {
                            scroll = response.scroll
                            messageList.clear()
                            messageList.addAll(response.messages)
                            messages.postValue(messageList)
                        }
                        refreshing.postValue(true)
                    } else {
                        loadingMore.value = true
                        response?.let {
                            scroll = response.scroll
                            messageList.addAll(response.messages)
                            messages.postValue(messageList)
                            // Example: with pageSize 50, a 50-item page keeps load more enabled,
                            // while a 30-item page sets it to false and stops further pages.
                            if (!isRefresh) loadingMore.value = response.messages.size >= pageSize
                        }
                        loadMoreDone.postValue(true)
                    }

                    if (response != null && response.messages.isNotEmpty()) {
                        // 加载成功
                        emptyState.value = false
                        hasData.value = true
                    } else {
                        // 无数据
                        if (isRefresh) {
                            // 首页空页面
                            emptyState.value = true
                            hasData.value = false
                        } else {
                            // 后续页面无更多数据-已加载到最后一页
                            emptyState.value = false
                            hasData.value = true
                        }
                    }
                    // A success always clears noMoreData, even when the page was empty.
                    noMoreData.value = false
                }
                .onError { e, s, u ->
                    loading = false
                    if (isRefresh) {
                        refreshing.postValue(true)
                    } else {
                        loadMoreDone.postValue(true)
                        // Re-enabling load more after a failure lets the same cursor be requested
                        // again.
                        loadingMore.value = true
                    }
                    // noMoreData is raised only when the failure leaves no messages on screen.
                    if (!messages.value.isNullOrEmpty()) {
                        // 二次加载页失败
                        emptyState.value = false
                        hasData.value = true
                        noMoreData.value = false
                    } else {
                        // 首次加载页失败
                        emptyState.value = false
                        hasData.value = true
                        noMoreData.value = true
                    }
                }
                .onRunning { ->
                    loading = true
                    // Setting this to false while a page is fetched makes further loadMore calls
                    // return early.
                    if (!isRefresh) loadingMore.value = false
                }.collect()
        }
    }

    /**
     * Lambda properties give callers access to the private refresh and loadMore.
     */
    val refreshAction = { refresh() }

    private fun refresh() {
        fetchMessageList(true)
    }

    val loadMoreAction = { loadMore() }

    private fun loadMore() {
        fetchMessageList(false)
    }
}
