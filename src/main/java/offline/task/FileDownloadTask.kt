/*
 * Downloads the single file named by a DownloadFile mode into schedule.basePath, using only the
 * last URL segment as the file name, and reports the URL through notifyDownloadUrl on success. A
 * mode of another type or an unusable URL returns false, while a failed transfer throws
 * OfflineDownloadDataException.
 */
package offline.task

import com.briretia.offlinepackage.DownloadFile
import com.briretia.offlinepackage.context.TaskAction
import com.briretia.offlinepackage.context.WorkFlowSchedule
import com.briretia.offlinepackage.exception.OfflineDownloadDataException
import com.briretia.offlinepackage.request.Request
import com.briretia.offlinepackage.work.OfflineWorkManager
import java.io.File

/**
 * FileDownloadTask 类是用于处理文件下载任务的具体实现类，继承自 OfflineTask
 * 该类的主要功能是执行文件下载操作，并在下载过程中进行必要的检查和处理
 */
class FileDownloadTask(handler: WorkFlowSchedule) : OfflineTask(handler) {

    /**
     * 执行文件下载任务的主要方法
     * @param action TaskAction 类型的参数，包含了下载任务的具体信息
     * @return Boolean 类型，表示任务是否执行成功
     */
    override fun execute(action: TaskAction): Boolean {
        // 检查 action.mode 是否为 DownloadFile 的实例
        if (action.mode !is DownloadFile) {
            return false
        }
        // 获取下载链接
        val downloadUrl = (action.mode as DownloadFile).downloadUrl
        // 检查下载链接是否以 "/" 结尾，不合法则返回 false
        if (downloadUrl.endsWith("/")) {
            return false
        }
        // 根据下载链接获取文件的相对路径
        val relativePath = downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1)
        // 检查相对路径是否为空，为空则返回 false
        if (relativePath.isBlank()) {
            return false
        }
        // 获取文件的基础路径
        val basePath = schedule.basePath
        // 拼接文件的完整路径
        val filePath = "$basePath/${relativePath}"
        // 创建文件对象
        val fileDownload = File(filePath)
        // 如果文件已存在，则删除该文件
        if (fileDownload.exists()) {
            // The boolean from delete is ignored, so a failed delete does not stop the download.
            fileDownload.delete()
        }
        // 获取文件的父目录
        val parentDir = fileDownload.parentFile
        // 如果父目录不存在，则以文件路径创建目录
        if (parentDir == null || !parentDir.exists()) {
            fileDownload.mkdirs()
        }
        // 构建远程请求对象
        val request = Request(
            rURL = downloadUrl,
            rDownloadPath = filePath
        )
        // 使用远程处理程序执行请求，无需解析结果
        val remoteData = OfflineWorkManager.remoteHandler.executeWithoutParse(request).data
        // 检查远程数据是否为空，为空则抛出异常
        if (remoteData == null) {
            // A null result is a hard failure thrown to the caller rather than a false return.
            throw OfflineDownloadDataException("download data failed, url=$downloadUrl")
        }
        // 检查下载的文件是否存在
        if (!File(remoteData as String).exists()) {
            // 获取文件的父目录
            val downloadedFileDir = File(remoteData).parentFile
            // 如果父目录存在，则获取目录列表
            if (downloadedFileDir != null) {
                val listFiles = downloadedFileDir.list()
                // 如果目录为空，则删除该目录
                if (listFiles != null && listFiles.isEmpty()) {
                    // Only an empty parent directory is removed, so files already stored beside
                    // the download survive a failed attempt.
                    downloadedFileDir.deleteRecursively()
                }
            }
            // 抛出异常，提示文件下载失败
            throw OfflineDownloadDataException("download data failed, downloading size = 0")
        }
        // 通知调度器下载地址
        schedule.notifyDownloadUrl(downloadUrl)
        // 返回 true 表示任务执行成功
        return true
    }

    /**
     * 重置任务状态的方法
     * 调用父类的 reset 方法，并添加动作类型 12
     */
    override fun reset() {
        super.reset()
        addAction(TaskAction.ACTION_DOWNLOAD_FILE)
    }
}
