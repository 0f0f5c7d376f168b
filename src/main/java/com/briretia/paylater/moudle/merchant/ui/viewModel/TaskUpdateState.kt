/*
 * Models the result of updating a sub-task within a task list as one of three sealed cases, so a
 * `when` over them can be exhaustive.
 */
package com.briretia.paylater.moudle.merchant.ui.viewModel

import com.briretia.paylater.moudle.merchant.ui.adapter.provider.TaskCenterSubTaskVO
import com.briretia.paylater.moudle.merchant.ui.adapter.provider.TaskListVo

sealed class TaskUpdateState {
    /**
     * Keeps both the list before and after the update; message may be null.
     */
    data class Success(
        val oldTaskList: TaskListVo,
        val updatedTaskList: TaskListVo,
        val message: String?
    ) : TaskUpdateState()

    data class Failure(
        val taskListVo: TaskListVo,
        val subTask: TaskCenterSubTaskVO,
        val message: String?
    ) : TaskUpdateState()

    data class Loading(
        val taskListVo: TaskListVo,
        val subTask: TaskCenterSubTaskVO,
    ) : TaskUpdateState()
}
