/*
 * Copies the offline package bundled in assets into versioned offline storage when it is newer
 * than the newest version on disk. execute stores both versions on the TaskAction. With asset
 * "2.1" and local "2.0" it writes "2.1.zip"; an asset version of "1.9" or "0" leaves storage
 * untouched. The copied file's MD5 is compared with a fresh read of the same asset. A match unzips
 * it, extracts "2.1.tar" if present, refreshes localVersion and calls notifyVersion; a mismatch
 * deletes the zip. A stale zip that cannot be deleted throws FileAlreadyExistsException; otherwise
 * execute returns true even when nothing was copied.
 */
package offline.task

import com.briretia.offlinepackage.context.TaskAction
import com.briretia.offlinepackage.context.WorkFlowSchedule
import com.briretia.offlinepackage.findAssetsMaxVersion
import com.briretia.offlinepackage.findLatestOfflineVersion
import com.briretia.offlinepackage.findMaxVersion
import com.briretia.offlinepackage.computeMd5
import com.briretia.offlinepackage.extractTarFile
import com.briretia.offlinepackage.isSameVersion
import com.briretia.offlinepackage.removeExtension
import com.briretia.offlinepackage.unzipFile
import java.io.File

/**
 * 资源拷贝
 *
 * 1、获取asset资源的版本
 * 2、获取外部资源版本
 * 3、如果两者不一样，进行Assets内外拷贝
 * 3.1、asset内置资源版本号为0
 * 3.2、asset内置资源版本号与外部资源包版本号一致
 * 3.3、外部高于内置
 * 4、完成，更新版本号
 */
/**
 * 资源拷贝任务类，继承自[OfflineTask]
 *
 * 该类的主要任务是将assets目录下的资源文件拷贝到离线包存储路径下，同时处理版本相关的逻辑。
 * 具体步骤如下：
 * 1. 获取assets资源的最新版本号。
 * 2. 获取本地离线资源的最新版本号。
 * 3. 比较两个版本号，若不一致，执行拷贝操作。
 * 4. 若assets版本号为0，不做拷贝操作；若两者版本号相同，不做拷贝操作；若离线包版本号比assets高，不做拷贝操作。
 * 5. 拷贝完成后，更新本地版本号并通知调度器版本已更新。
 *
 * @param handler 用于处理工作流调度的[WorkFlowSchedule]实例。
 */
class AssetCopyTask(handler: WorkFlowSchedule) : OfflineTask(handler) {
    /**
     * 执行资源拷贝任务的具体逻辑。
     *
     * @param action 任务执行动作的上下文信息，包含模式、资源版本、本地版本等信息。
     * @return 执行结果，当前实现始终返回true。
     */
    override fun execute(action: TaskAction): Boolean {
        // 获取assets资源的最新版本号，并去除可能的扩展名
        val assetVersion = schedule.findAssetsMaxVersion(action).removeExtension()
        // 将获取到的assets版本号存储到任务动作中
        action.assetVersion = assetVersion

        // 获取本地离线资源的最新版本号，并去除可能的扩展名
        val offlineVersion = schedule.findLatestOfflineVersion().removeExtension()
        // 将获取到的本地版本号存储到任务动作中
        action.localVersion = offlineVersion

        // 标记是否执行了拷贝操作
        var isWritten = false
        // 检查是否需要进行资源拷贝
        when {
            // assets版本号不为0且与本地版本号不同
            assetVersion != "0" && !isSameVersion(assetVersion, offlineVersion) -> {
                // 找出两个版本号中的较大值
                val finalVersion = findMaxVersion(listOf(assetVersion, offlineVersion))
                // 如果较大版本号不是本地版本号，则需要拷贝assets中的资源包
                if (finalVersion != offlineVersion) {
                    // 构建离线包文件的完整名称
                    val packageName = "${finalVersion}.zip"
                    // 构建离线包文件的存储路径
                    val packagePath =
                        schedule.buildVersionPath(finalVersion, packageName)
                    // 创建离线包文件对象
                    val offlinePackage = File(packagePath)

                    // 检查离线包文件是否已存在
                    if (offlinePackage.exists()) {
                        // 尝试删除已存在的离线包文件
                        if (!offlinePackage.delete()) {
                            // 若删除失败，抛出异常
                            throw FileAlreadyExistsException(
                                offlinePackage,
                                offlinePackage,
                                "Copy Assets File($finalVersion) to ${action.mode.offlinePath}, But can not create new File。"
                            )
                        }
                    }

                    // 创建离线包文件的父目录（若不存在）
                    offlinePackage.parentFile?.takeIf { !it.exists() }?.mkdirs()

                    // 从assets中复制资源包到离线包存储路径
                    schedule.assetManager.open("${action.mode.assetsPath}/${packageName}").use { input ->
                        offlinePackage.outputStream().use { output ->
                            input.copyTo(output, 1048576)
                        }
                    }

                    // 计算assets中复制出去文件的MD5值
                    val downloadMD5 =
                        schedule.assetManager.open("${action.mode.assetsPath}/${packageName}")
                            .computeMd5()
                    // 计算本地离线包文件的MD5值
                    val fileMD5 = offlinePackage.inputStream().computeMd5()

                    // 比较MD5值
                    if (downloadMD5 == fileMD5) {
                        // 解压离线包文件
                        offlinePackage.unzipFile()
                        // 构建压缩包文件的完整名称
                        val tarPackageName = "${finalVersion}.tar"
                        // 构建压缩包文件的存储路径
                        val tarPath = schedule.buildVersionPath(
                            finalVersion,
                            tarPackageName
                        )
                        // 创建压缩包文件对象
                        val tarFile = File(tarPath)
                        // 检查压缩包文件是否存在
                        if (tarFile.exists()) {
                            // 解压压缩包文件
                            tarFile.extractTarFile()
                        }
                        // 更新本地版本号
                        action.localVersion = schedule.findLatestOfflineVersion()
                        // 标记执行了拷贝操作
                        isWritten = true
                    } else {
                        // 若MD5值不一致，删除离线包文件
                        offlinePackage.delete()
                    }
                }
            }
        }
        // 如果assets版本号不为0且执行了拷贝操作
        if (action.assetVersion != "0" && isWritten) {
            // 通知调度器版本已更新
            schedule.notifyVersion(action.assetVersion ?: "")
        }
        // 任务执行完成，返回true
        return true
    }

    /**
     * 重置任务状态，并添加动作类型 1。
     */
    override fun reset() {
        // The base reset runs before the action is registered, so ACTION_CHECK_ASSETS is added on
        // top of whatever state OfflineTask.reset leaves.
        super.reset()
        addAction(TaskAction.ACTION_CHECK_ASSETS)
    }
}
