/*
 * Thin wrapper that hands a URL to the socket manager for listening and asks the manager to
 * disconnect on close.
 */
package barcode

import com.briretia.core.network.websocket.WebSocketManager
import kotlinx.coroutines.channels.ReceiveChannel

class WebSocketRepository(private val webSocketManager: WebSocketManager) {
    fun openChannel(url: String): ReceiveChannel<String> {
        return webSocketManager.listen(url)
    }

    fun close() {
        webSocketManager.disconnect()
    }
}
