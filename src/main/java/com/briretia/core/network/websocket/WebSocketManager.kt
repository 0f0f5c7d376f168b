package com.briretia.core.network.websocket

import android.content.Context
import com.briretia.commonbiz.application.BaseApplication
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * Keeps one web socket open at a time. Each text message of the socket goes into the channel that
 * [listen] hands out; the channel closes when the socket closes or fails. The socket's request carries
 * the API client's cookies (the login's session).
 */
class WebSocketManager(private val context: Context) {

    private val client = OkHttpClient.Builder().cookieJar((context.applicationContext as BaseApplication).apiFactory.cookieJar).build()
    private var webSocket: WebSocket? = null

    /** Opens a socket on [url] (closing the one before) and hands out its messages. */
    fun listen(url: String): ReceiveChannel<String> {
        disconnect()
        val channel = Channel<String>(Channel.UNLIMITED)
        webSocket = client.newWebSocket(Request.Builder().url(url).build(), object : WebSocketListener() {
            override fun onMessage(webSocket: WebSocket, text: String) {
                channel.trySend(text)
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                webSocket.close(1000, null)
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                channel.close()
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                channel.close(t)
            }
        })
        return channel
    }

    fun disconnect() {
        webSocket?.close(1000, null)
        webSocket = null
    }
}
