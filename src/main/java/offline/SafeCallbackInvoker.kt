/*
 * Forwards completion arguments to next and discards any exception next throws, so a failing
 * handler cannot propagate out of onComplete.
 */
package offline

import com.briretia.offlinepackage.OffLineMode
import com.briretia.offlinepackage.OfflineCallbackAdapter

class SafeCallbackInvoker(private val next: (OffLineMode, String?, String?) -> Unit) : OfflineCallbackAdapter() {
    override fun onComplete(mode: OffLineMode, version: String?, path: String?) {
        runCatching {
            next(mode, version, path)
        }
    }
}
