/*
 * The states a task moves through; Success keeps execute's Boolean and Failure keeps the thrown
 * error.
 */
package offline.task

sealed interface TaskState {
    /**
     * 准备状态
     */
    object Ready : TaskState

    /**
     * 闲置状态
     */
    object Idle : TaskState

    /**
     * 执行中状态
     */
    object Running : TaskState

    /**
     * 成功状态
     */
    class Success(val result: Boolean) : TaskState

    /**
     * 失败状态
     */
    class Failure(val error: Throwable) : TaskState
}
