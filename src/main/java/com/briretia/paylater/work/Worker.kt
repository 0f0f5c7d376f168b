/*
 * Base for one unit of asynchronous work: a subclass builder gathers storage conditions, tags, a
 * retry policy, a start delay and input data, and the Worker reads them once at construction.
 * WorkerManager calls checkConditions before each doWork, reads getFailureMessage when a check
 * fails, hands data from one worker to the next through data, and receives progress through
 * updateCallback.
 */
package com.briretia.paylater.work

import retry.DefaultRetryPolicy
import retry.RetryPolicy
import app.worker.WorkerProvider

abstract class Worker(builder: Builder) {
    // 当前worker所存储的数据
    var data: WorkData = builder.getData()

    private val conditions = builder.getConditions()

    /**
     * This is the builder's own set, not a copy, so addTag changes the builder's set as well.
     */
    val tags = builder.getTags()

    // 用于ui层数据更新
    var updateCallback: ((WorkData) -> Unit)? = null

    // 重试策略
    val retryPolicy: RetryPolicy = builder.getRetryPolicy()

    val delay: Long = builder.getDelay()

    private var failedStatus: StorageCondition? = null

    companion object;

    /**
     * 要完成的工作
     */
    abstract suspend fun doWork(): WorkerProvider

    /**
     * 检查约束条件，如果任何一个失败则直接失败
     */
    fun checkConditions(): Boolean {
        // Stops at the first condition without enough space and keeps it, so getFailureMessage
        // gives that condition's warning; before any failed check it gives null.
        if (conditions.isEmpty()) return true
        conditions.forEach { condition ->
            if (!condition.hasEnoughSpace()) {
                this.failedStatus = condition
                return false
            }
        }
        return true
    }

    fun getFailureMessage(): String? {
        return failedStatus?.warningMessage
    }

    fun addTag(tag: String) {
        tags.add(tag)
    }

    abstract class Builder {
        private val conditions = mutableListOf<StorageCondition>()

        private var tags: MutableSet<String> = mutableSetOf()

        private var retryPolicy: RetryPolicy = DefaultRetryPolicy()

        private var delay: Long = 0

        private var data: WorkData = WorkData.EMPTY

        // 构建Worker
        abstract fun build(): Worker

        fun getConditions() = conditions

        fun getTags() = tags

        fun getRetryPolicy() = retryPolicy

        fun getData() = data

        fun getDelay() = delay

        fun setDelay(delay: Long): Builder {
            this.delay = delay
            return this
        }

        fun setData(data: WorkData): Builder {
            this.data = data
            return this
        }

        fun addCondition(): Builder {
            conditions.add(FreeStorageCondition())
            return this
        }
    }
}
