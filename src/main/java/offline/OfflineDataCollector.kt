/*
 * Collects offline data per mode key and hands the whole map to next on completion. A null data
 * callback is skipped, and a repeated key keeps only the latest data.
 */
package offline

import com.briretia.offlinepackage.OffLineMode
import com.briretia.offlinepackage.OfflineCallbackAdapter
import com.briretia.offlinepackage.request.OfflineData

open class OfflineDataCollector(private val next: (Map<String, OfflineData>) -> Unit) : OfflineCallbackAdapter() {

    private val dataByKey = mutableMapOf<String, OfflineData>()

    override fun onOfflineData(mode: OffLineMode, data: OfflineData?) {
        super.onOfflineData(mode, data)
        data?.let {
            dataByKey[mode.key] = it
        }
    }

    override fun onComplete(mode: OffLineMode, version: String?, path: String?) {
        super.onComplete(mode, version, path)
        next(dataByKey)
    }
}
