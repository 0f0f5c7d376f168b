package com.briretia.paylater.moudle.merchant.ui.adapter.provider

/**
 * Payloads for partial updates of a task list item.
 */
sealed class TaskListItemPayload {
    /**
     * Carries one sub-task's new button status; the subTaskId may be null.
     */
    data class SubTaskStatus(
        val subTaskId: String?,
        val status: TaskCenterSubTaskVO.ButtonStatus
    ) : TaskListItemPayload()
}
