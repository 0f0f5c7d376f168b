/*
 * Downloads a patch or full offline package described by action.downloadData, verifies it by MD5
 * and unpacks it into its version folder before calling notifyDownloadUrl. A patch is hashed as
 * downloaded and is unzipped only when it is a zip. A full package must be a zip whose inner
 * "<name>.tar" is hashed and extracted. Most failures delete the download's parent folder and
 * throw OfflineDownloadDataException. shouldRetry, consulted by RetryableTask.tryRetry, lets a
 * missing patch file rebuild its download data and try again.
 */
package offline.task

import com.briretia.offlinepackage.computeMd5
import com.briretia.offlinepackage.context.TaskAction
import com.briretia.offlinepackage.context.WorkFlowSchedule
import com.briretia.offlinepackage.exception.OfflineDownloadDataException
import com.briretia.offlinepackage.extractTarFile
import com.briretia.offlinepackage.request.Request
import com.briretia.offlinepackage.unzipFile
import com.briretia.offlinepackage.work.OfflineWorkManager
import com.briretia.offlinepackage.OfflineLogger
import java.io.File
import java.io.FileNotFoundException

/**
 * PackageDownloadTask 类继承自 RetryableTask，用于处理包的下载任务
 * 该类负责从远程服务器下载离线包，并进行文件校验、解压等操作
 */
class PackageDownloadTask(handler: WorkFlowSchedule) : RetryableTask(handler) {

    /**
     * 执行下载任务的主要逻辑
     * @param action TaskAction 类型的参数，包含了下载数据、重试策略等信息
     * @return Boolean 类型，表示任务是否成功执行
     */
    override fun execute(action: TaskAction): Boolean {
        // 获取下载数据
        val data = action.downloadData
        // 检查并更新调度器的更新状态
        if (schedule.isStarted && !schedule.isUpdated) {
            // This runs before the null check, so a null downloadData marks the schedule as
            // updated with false.
            schedule.setUpdated(data?.isPatchData ?: false)
        }
        // 记录下载链接的日志信息
        OfflineLogger.info("download url = ${data?.downloadUrl}")
        // 检查下载数据是否为空，为空则抛出异常
        if (data == null) {
            throw OfflineDownloadDataException("[DownloadTask] generate download data failed")
        }
        // 检查存储空间是否足够，不足则抛出异常
        if (!schedule.isOverSizeLimit) {
            // The download continues only when isOverSizeLimit is true; false throws and reports
            // the available storage.
            throw OfflineDownloadDataException("[DownloadTask] Storage is not enough, size=${schedule.getAvailableStorage()}")
        }
        // 获取下载文件的保存路径
        val downloadPath = data.downloadPath
        // 创建文件对象
        val fileDownload = File(downloadPath)
        // 如果文件已存在，则删除该文件夹
        if (fileDownload.exists()) {
            // deleteRecursively clears either a leftover file or a leftover directory at the
            // download path.
            fileDownload.deleteRecursively()
        }
        // 获取文件的父目录
        val parentDir = fileDownload.parentFile
        // 如果父目录不存在，则以下载路径创建目录
        if (parentDir == null || !parentDir.exists()) {
            fileDownload.mkdirs()
        }
        // 获取远程处理程序
        val remoteHandler = OfflineWorkManager.remoteHandler
        // 构建远程请求对象，设置请求 URL、文件路径、重试信息等
        val response = remoteHandler.executeWithoutParse(
            Request(
                rURL = data.downloadUrl,
                rDownloadPath = downloadPath,
                requestTimes = retryCounter.get(),
                maxRetry = maxRetries
            )
        )
        // 检查下载的数据是否为空，为空则删除父目录并抛出异常
        if (response.data == null) {
            if (fileDownload.parentFile?.exists() == true) {
                // The whole parent folder is removed, together with anything else already stored
                // in it.
                fileDownload.parentFile?.deleteRecursively()
            }
            // response.isTimeOut is included so that a timeout can be told apart from other empty
            // results.
            throw OfflineDownloadDataException("download data failed, isTimeOut = ${response.isTimeOut}, url=${data.downloadUrl}")
        }
        // 下载完成的文件
        val downloadFile = File(response.data!! as String)
        // 检查下载的文件是否存在，不存在则删除父目录并抛出异常
        if (!downloadFile.exists()) {
            downloadFile.parentFile?.deleteRecursively()
            throw OfflineDownloadDataException("download data failed, isTimeOut = ${response.isTimeOut}, file write failed! path=${downloadFile.path}")
        }
        // 如果是补丁数据
        if (data.isPatchData) {
            // 计算下载文件的 MD5 值
            val md5 = downloadFile.inputStream().computeMd5()
            // 比较 MD5 值，不一致则删除父目录并抛出异常
            if (!data.downloadHash.equals(md5, true)) {
                // A patch hash is checked against the downloaded file itself, ignoring case.
                downloadFile.parentFile?.deleteRecursively()
                throw OfflineDownloadDataException("download data failed, hash=${md5},remote=${data.downloadHash}")
            }
            // 如果文件是 ZIP 格式，进行解压操作
            if ((response.data!! as String).endsWith(".zip", true)) {
                // Patches that are not zip files stay on disk as downloaded.
                downloadFile.unzipFile()
            }
        }
        // 如果是全量数据，要求必须有版本资源包且是 ZIP 格式
        else {
            // 检查文件是否为 ZIP 格式，不是则删除父目录并抛出异常
            if (!(response.data!! as String).endsWith("zip", true)) {
                downloadFile.parentFile?.deleteRecursively()
                throw OfflineDownloadDataException("download data failed, full file is not zip File")
            }
            // 对下载的文件进行解压操作
            downloadFile.unzipFile()
            // 根据下载文件路径（去掉扩展名）构建 TAR 文件路径
            val path = downloadFile.path
            // For "/d/app/1.2.zip" this yields "/d/app/1.2", so the expected archive is
            // "/d/app/1.2.tar".
            val tarPath = path.substring(0, path.lastIndexOf("."))
            // 获取解压后的 TAR 文件
            val targetFile = File("${tarPath}.tar")
            // TAR 文件不存在则抛出异常
            if (!targetFile.exists()) {
                throw OfflineDownloadDataException("download data failed, tar file is not exists, hash=${data.downloadHash} path=${data.downloadUrl}")
            }
            // 计算 TAR 文件的 MD5 值
            val tarMd5 = targetFile.inputStream().computeMd5()
            // 比较 MD5 值，不一致则删除父目录并抛出异常
            if (!data.downloadHash.equals(tarMd5, true)) {
                // For a full package the hash covers the unzipped tar, not the zip that was
                // downloaded.
                downloadFile.parentFile?.deleteRecursively()
                throw OfflineDownloadDataException("download data failed, tar hash=${tarMd5},remote=${data.downloadHash}")
            }
            // 对 TAR 文件进行解压操作
            targetFile.extractTarFile()
        }
        // 通知调度器下载地址
        schedule.notifyDownloadUrl(data.downloadUrl)
        return true
    }

    /**
     * 重置任务状态
     * 调用父类的 reset 方法，并添加动作类型 3
     */
    override fun reset() {
        super.reset()
        addAction(TaskAction.ACTION_DOWNLOAD_PACKAGE)
    }

    override fun isPatch() = true

    /**
     * 判断是否需要重试
     * @param reason 导致重试的原因
     * @param action 当前的任务动作
     * @return Boolean 类型，表示是否需要重试
     */
    override fun shouldRetry(reason: Throwable, action: TaskAction): Boolean {
        // Only a FileNotFoundException on a patch download is retried here; full packages and
        // other errors are left to the socket checks in tryRetry.
        if (reason is FileNotFoundException) {
            val data = action.downloadData
            if (data?.isPatchData == true) {
                // The download data is rebuilt before returning true, so the next attempt uses
                // whatever data generateDownloadData produces from the schedule.
                action.generateDownloadData(schedule)
                return true
            }
        }
        return false
    }

}
