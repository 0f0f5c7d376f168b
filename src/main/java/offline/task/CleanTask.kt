/*
 * Deletes old version folders under the offline directory of every registered mode when it runs
 * with a Clean mode. For each mode it takes the highest version folder name as the cut-off and
 * lets a matching Clean.versions entry lower that cut-off. It then recursively deletes every
 * folder that filterVersionsBelow reports under the cut-off and logs each removal. Modes without a
 * directory or without version folders are skipped without affecting the others.
 */
package offline.task

import com.briretia.offlinepackage.Clean
import com.briretia.offlinepackage.OfflineLogger
import com.briretia.offlinepackage.context.TaskAction
import com.briretia.offlinepackage.context.WorkFlowSchedule
import com.briretia.offlinepackage.filterVersionsBelow
import com.briretia.offlinepackage.findMaxVersion
import com.briretia.offlinepackage.work.OfflineWorkManager
import java.io.File

/**
 * 清理缓存的任务类，继承自 [OfflineTask]。
 * 该类的主要功能是扫描离线模式下的物理文件夹，删除不需要的旧版本资源，同时支持根据 [Clean] 的 versions 屏蔽特定版本。
 *
 * 清理流程大致如下：
 * 1. 遍历所有已注册的离线模式，查看对应的物理文件夹。
 * 2. 找出每个文件夹中最高的版本号。
 * 3. 结合 [Clean] 的 versions 屏蔽特定版本，找出最终需要保留的版本基础值。
 * 4. 删除比该基础值小的旧版本资源。
 *
 * @param handler 任务工作流调度器，用于调度任务。
 */
class CleanTask(handler: WorkFlowSchedule) : OfflineTask(handler) {

    /**
     * 执行清理任务的具体逻辑。
     *
     * @param action 包含清理相关信息的任务动作对象。
     * @return 任务执行结果，成功返回 true，失败返回 false。
     */
    override fun execute(action: TaskAction): Boolean {
        // 检查任务动作的模式是否为 Clean 类型，如果不是则直接返回 false
        if (action.mode !is Clean) {
            // Any other mode deletes nothing and reports false.
            return false
        }

        // 获取所有已注册的离线模式
        val modes = OfflineWorkManager.registeredModes
        // 如果没有注册的离线模式，则直接返回 false
        if (modes.isEmpty()) {
            // With no registered modes there is nothing to scan, which also counts as failure.
            return false
        }

        // 获取 Clean 类型动作中的版本信息
        val versions = (action.mode as Clean).versions
        // 遍历所有注册的离线模式
        modes.forEach { mode ->
            // 构建物理文件夹的路径，由基础路径、文件分隔符和离线路径组成
            val path = schedule.filesDirPath + File.separator + mode.offlinePath
            // 根据路径创建文件对象
            val fileDir = File(path)
            // 检查文件对象是否存在且为文件夹，如果不满足条件则跳过当前循环
            if (!fileDir.exists() || !fileDir.isDirectory) {
                return@forEach
            }
            // 获取文件夹下所有子文件夹的名称
            val versionFolder = fileDir.list { dir, name -> File(dir, name).isDirectory }?.toList()
            // 如果子文件夹列表为空，则跳过当前循环
            if (versionFolder.isNullOrEmpty()) {
                // File.list returns null on an I/O error or when the path is not a directory, so
                // both null and empty skip this mode.
                return@forEach
            }
            // 获取子文件夹列表中的最大版本号
            var versionBase = findMaxVersion(versionFolder)
            // 遍历版本屏蔽信息中的所有条目
            versions.entries.forEach { entry ->
                // 检查当前模式的离线路径是否与版本屏蔽信息中的离线路径相等
                if (mode.offlinePath == entry.key.offlinePath) {
                    // 比较当前版本基础值和版本屏蔽信息中的版本号，取较大值
                    val max = findMaxVersion(listOf(versionBase, entry.value))
                    // 如果较大值是当前版本基础值，则将版本基础值更新为屏蔽信息中的版本号
                    if (max == versionBase) {
                        // An entry can only lower the cut-off. With folders up to "3.0" and an
                        // entry of "2.0", max is "3.0", so the cut-off becomes "2.0" and the "2.x"
                        // folders survive; an entry of "4.0" leaves "3.0" in place.
                        versionBase = entry.value
                    }
                }
            }

            // 如果最终的版本基础值为 0，则跳过当前循环
            if (versionBase == "0") {
                // A cut-off of exactly "0" deletes nothing for this mode.
                return@forEach
            }
            // 筛选出比版本基础值小的旧版本文件夹
            versionFolder.filterVersionsBelow(versionBase).forEach { version ->
                // 构建旧版本文件夹的路径
                val versionFile = File(path + File.separator + version)
                // 检查该文件夹是否与版本基础值不同且文件夹已存在
                if (!version.equals(versionBase, true) && versionFile.exists()) {
                    // 删除该文件夹及其所有子文件
                    versionFile.deleteRecursively()
                    // 记录删除操作日志
                    OfflineLogger.debug("${versionFile.path} has been removed")
                }
            }
        }
        // 任务执行成功，返回 true
        return true
    }

    /**
     * 重置任务状态，并添加清理缓存动作（动作类型 11）。
     */
    override fun reset() {
        super.reset()
        addAction(TaskAction.ACTION_CLEAN)
    }
}
