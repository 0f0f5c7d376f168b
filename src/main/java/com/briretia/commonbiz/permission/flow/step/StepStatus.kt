/*
 * BaseStep compares ordinals, so reordering constants changes allowed transitions; Block and Done
 * are final.
 */
package com.briretia.commonbiz.permission.flow.step

/**
 * 单个请求步骤的状态，只会按声明顺序向前推进
 */
enum class StepStatus {
    Initial,
    Ongoing,
    Block,
    Done
}
