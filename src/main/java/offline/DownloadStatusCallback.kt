/*
 * Reports to next, on completion, whether onDownloadStart was called before it; a completion
 * without a download start passes false.
 */
package offline

import com.briretia.offlinepackage.OffLineMode
import com.briretia.offlinepackage.OfflineCallbackAdapter

class DownloadStatusCallback(private val next: (Boolean) -> Unit) : OfflineCallbackAdapter() {
    private var downloadStarted = false

    override fun onDownloadStart(mode: OffLineMode, downloadURL: String) {
        downloadStarted = true
    }

    override fun onComplete(mode: OffLineMode, version: String?, path: String?) {
        next(downloadStarted)
    }
}
