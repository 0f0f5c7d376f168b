/*
 * Base class for one step of a workflow. Each task keeps a list of action codes it accepts and a
 * current state. run calls the subclass's execute only when the action's code is registered and
 * the state is Ready. A task starts Idle, so reset or cancel must be called before it can run.
 * After a run it stays in Success or Failure until it is reset again. Each outcome is logged with
 * the schedule's mode and the concrete class name.
 */
package offline.task

import com.briretia.offlinepackage.OfflineLogger
import com.briretia.offlinepackage.context.TaskAction
import com.briretia.offlinepackage.context.WorkFlowSchedule
import com.briretia.offlinepackage.exception.OfflineDownloadDataException
import java.io.IOException
import java.security.NoSuchAlgorithmException
import org.json.JSONException

abstract class OfflineTask(val schedule: WorkFlowSchedule) {

    /**
     * hasAction only checks whether a code is present, so adding the same code twice does no harm.
     */
    private val actions = mutableListOf<Int>()

    var state: TaskState = TaskState.Idle
        private set

    /**
     * 是否能够处理该Task
     */
    fun canRun(taskAction: TaskAction) = hasAction(taskAction.action).and(state == TaskState.Ready)

    /**
     * 抽象函数，对离线包下载数据的执行方法
     */
    @Throws(
        OfflineDownloadDataException::class,
        IOException::class,
        NoSuchAlgorithmException::class,
        JSONException::class
    )
    abstract fun execute(taskAction: TaskAction): Boolean

    /**
     * 执行任务
     */
    fun run(action: TaskAction) {
        if (!canRun(action)) return

        state = TaskState.Running
        // runCatching turns any throw from execute, including the declared exceptions, into a
        // Failure state, so run itself does not throw.
        runCatching { execute(action) }
            .onFailure { e ->
                e.printStackTrace()
                OfflineLogger.info(
                    msg = "mode:${schedule.mode.name}  ${javaClass.simpleName} has failed, error=${e.message}"
                )
                state = TaskState.Failure(e)
            }
            .onSuccess { result ->
                OfflineLogger.info(
                    msg = "mode:${schedule.mode.name}  ${javaClass.simpleName} has done, result=$result"
                )
                state = TaskState.Success(result)
            }
    }

    open fun shouldSkip(taskAction: TaskAction) = false

    /**
     * 添加处理的Action类型
     */
    fun addAction(action: Int) {
        actions.add(action)
    }

    /**
     * 重置到准备状态
     */
    open fun reset() {
        state = TaskState.Ready
    }

    /**
     * 取消任务
     */
    fun cancel() {
        state = TaskState.Ready
    }

    fun hasAction(action: Int) = actions.any { it == action }

    /**
     * 是否是对二进制的patch任务
     */
    open fun isPatch() = false
}
