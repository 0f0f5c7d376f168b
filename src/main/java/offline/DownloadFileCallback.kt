package offline

import com.briretia.offlinepackage.OffLineMode
import com.briretia.offlinepackage.OfflineCallbackAdapter
import com.briretia.offlinepackage.request.RemoteMapper
import java.io.File

class DownloadFileCallback(private val next: (RemoteMapper?, File?) -> Unit) :
    OfflineCallbackAdapter() {

    private var remoteMapper: RemoteMapper? = null
    private var file: File? = null

    override fun onTableDownloaded(
        mode: OffLineMode,
        remoteMapper: RemoteMapper?,
        file: File?
    ) {
        this.remoteMapper = remoteMapper
        this.file = file
    }

    override fun onComplete(mode: OffLineMode, version: String?, path: String?) {
        // Passes the last table received, or nulls if onTableDownloaded never ran; version and
        // path are dropped.
        next(remoteMapper, file)
    }
}
