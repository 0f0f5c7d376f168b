/*
 * Locates a file inside the newest, or a specified, version folder of a mode's offline path and
 * hands it to schedule.notifyFileReady. When the finder has tables, only the first table whose
 * path ends with the finder name is checked. Without tables, every file under the version folder
 * is collected and the first path ending with that name is used; both checks ignore case. execute
 * returns true only when such a file exists and was reported.
 */
package offline.task

import com.briretia.offlinepackage.buildOfflinePath
import com.briretia.offlinepackage.collectFilePaths
import com.briretia.offlinepackage.context.TaskAction
import com.briretia.offlinepackage.context.WorkFlowSchedule
import com.briretia.offlinepackage.findMaxVersion
import java.io.File

/**
 * 文件查找任务类，继承自 OfflineTask。
 * 该类的主要功能是根据当前模式的查找参数，在离线包路径中查找对应的文件，
 * 并在找到后通知调度器。
 *
 * @param handler 工作流调度器，用于管理任务的执行顺序和依赖关系。
 */
class FinderTask(handler: WorkFlowSchedule) : OfflineTask(handler) {

    /**
     * 执行文件查找任务的方法。
     *
     * @param action 任务动作对象，包含了查找文件所需的各种信息，如查找模式、离线路径等。
     * @return 若成功查找到文件并通知调度器，则返回 true；否则返回 false。
     */
    override fun execute(action: TaskAction) : Boolean {
        // 获取当前模式的查找参数
        val finder = action.mode.finder ?: return false
        // 用于标记文件是否找到
        var isFind = false

        // 构建离线路径
        val offlinePath = finder.buildOfflinePath(schedule)
        // 根据构建的离线路径创建文件对象
        val offlineFile = File(offlinePath)
        // 检查文件是否存在且为目录
        if (offlineFile.exists() && offlineFile.isDirectory) {
            // 获取指定的版本号
            val version = if (!finder.specifyVersion.isNullOrBlank()) {
                // A specified version is used as given even when newer folders exist, and it must
                // still exist as a directory below.
                finder.specifyVersion // 若指定了版本号，则使用指定的版本号
            } else {
                // 若未指定版本号，获取目录下所有子目录中的最大版本号
                findMaxVersion(offlineFile.list { dir, name -> File(dir, name).isDirectory }?.toList())
            }
            // 如果版本号为无版本，则返回 false
            if ("0" == version) {
                // Version "0", whether specified or returned by findMaxVersion, means there is
                // nothing to search.
                return false
            }
            // 构建版本路径
            val versionPath = offlineFile.path + "/" + version
            // 创建版本目录对象
            val versionFile = File(versionPath)
            // 检查版本目录是否存在且为目录
            if (versionFile.exists() && versionFile.isDirectory) {
                // 初始化基础路径
                val basePath : String
                // 如果设置了表格信息
                if (finder.tables.isNotEmpty()) {
                    // 查找第一个与查找器名称匹配的表格
                    val tableItem = finder.tables.firstOrNull { it.path.endsWith(finder.finder, true) }
                    // 如果未找到对应的表格，则返回 false
                    if (tableItem == null) {
                        // Once tables are configured, a missing match fails at once instead of
                        // falling back to scanning the folder.
                        return false
                    }
                    // 构建基础路径
                    basePath = "${versionPath}${if (tableItem.path.startsWith(File.separator)) tableItem.path else "/" + tableItem.path}"
                    // 检查基础路径对应的文件是否存在
                    isFind = File(basePath).exists()
                    // 如果文件存在，通知调度器文件已准备好
                    if (isFind) {
                        // For versionPath "/data/app/1.2", a table path of "/index.html" or of
                        // "index.html" resolves to "/data/app/1.2/index.html".
                        schedule.notifyFileReady(tableItem, File(basePath))
                    }
                } else {
                    // 存储文件路径的集合
                    val paths = mutableSetOf<String>()
                    // 收集版本目录下的所有文件路径
                    collectFilePaths(versionFile, paths)
                    // 查找第一个以查找器名称结尾的文件路径，未找到则返回 false
                    basePath = paths.firstOrNull { it.endsWith(finder.finder, true) } ?: return false
                    // 检查基础路径对应的文件是否存在
                    isFind = File(basePath).exists()
                    // 如果文件存在，通知调度器文件已准备好
                    if (isFind) {
                        // No table applies here, so null is passed. The set keeps insertion order,
                        // so the first match depends on the order in which collectFilePaths adds
                        // paths.
                        schedule.notifyFileReady(null, File(basePath))
                    }
                }
            }
        }
        return isFind
    }

    /**
     * 重置任务状态的方法。
     * 调用父类的 reset 方法，并添加动作类型 10。
     */
    override fun reset() {
        super.reset()
        addAction(TaskAction.ACTION_DIST_FOUND)
    }
}
