/*
 * Opens the barcode stream as a channel of strings through the repository's socket, at a fixed
 * path under the current country's base URL.
 */
package barcode

import com.briretia.core.bridge.BridgeConfig
import kotlinx.coroutines.channels.ReceiveChannel

class BarcodeSocketSource(private val repository: WebSocketRepository) {

    fun getBarcodeChannel(): ReceiveChannel<String> {
        return repository.openChannel(BridgeConfig.getInstance().country.baseUrl() + "api/app-endpoint/barcode")
    }

    fun close() {
        repository.close()
    }
}
