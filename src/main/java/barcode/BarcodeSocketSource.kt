package barcode

import com.briretia.core.bridge.BridgeConfig
import kotlinx.coroutines.channels.i_2

class BarcodeSocketSource(private val repository: WebSocketRepository) {

    fun getBarcodeChannel(): i_2<String> {
        // Rebuilds the url on every call from the current country's base URL.
        return repository.openChannel(BridgeConfig.getInstance().country.baseUrl() + "/api/app-endpoint/barcode")
    }

    fun close() {
        repository.close()
    }
}
