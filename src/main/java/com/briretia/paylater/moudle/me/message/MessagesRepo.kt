package com.briretia.paylater.moudle.me.message

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import app.network2.ApiFactory
import com.briretia.commonbiz.network.ApiService
import com.briretia.commonbiz.network.MessagesInfo
import com.briretia.commonbiz.network.UnReadCount
import com.briretia.core.network.data.ApiResponse
import com.briretia.core.network.vo.Resource
import com.briretia.core.network.vo.Status
import com.briretia.core.network.vo.asFlowResource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Message centre calls: the paged list, read, delete and read-all. The unread total that the read
 * and delete answers carry is kept in one LiveData for the list screen's title.
 */
class MessagesRepo(private val apiFactory: ApiFactory) {

    private val unreadCount = MutableLiveData<Int>()

    private fun api(): ApiService = apiFactory.getService(ApiService::class.java)

    fun getUnreadCount(): LiveData<Int> = unreadCount

    /** ApiResponse's data is nullable already: the answer is handed on as ApiResponse<MessagesInfo>. */
    @Suppress("UNCHECKED_CAST")
    fun fetchMessageList(limit: Int, scroll: String?): Flow<ApiResponse<MessagesInfo>> = flow {
        emit(api().getMessages(limit, scroll) as ApiResponse<MessagesInfo>)
    }

    fun readMessage(messageId: String): LiveData<Resource<UnReadCount>> = readOrDelete(messageId, "read")

    fun deleteMessage(messageId: String): LiveData<Resource<UnReadCount>> = readOrDelete(messageId, "delete")

    /**
     * Marks a message read (a push the user opened) without anyone waiting for the answer.
     */
    fun readMessageWithoutResult(messageId: String) {
        GlobalScope.launch(Dispatchers.IO) {
            runCatching { api().markMessageReadOrDelete(messageId, "read") }
        }
    }

    fun readAllMessage(): LiveData<Resource<Any>> =
        flow { emit(api().markAllMessagesRead()) }
            .asFlowResource()
            .onEach { if (it.status == Status.SUCCESS) unreadCount.postValue(0) }
            .asLiveData(Dispatchers.IO)

    private fun readOrDelete(messageId: String, action: String): LiveData<Resource<UnReadCount>> =
        flow { emit(api().markMessageReadOrDelete(messageId, action)) }
            .asFlowResource()
            .onEach { resource ->
                if (resource.status == Status.SUCCESS) {
                    resource.data?.unreadCount?.let { unreadCount.postValue(it) }
                }
            }
            .asLiveData(Dispatchers.IO)
}
