package com.briretia.paylater.work

/**
 * Chosen per key when WorkerManager.applyStrategy starts that key's pending workers.
 */
enum class WorkerExecuteStrategy {
    /**
     * 当相同key的worker执行时，该worker被cancel掉，开始执行新的
     */
    EXECUTE_CURRENT_ONLY,

    /**
     * Skip the pending requests of the same key.
     */
    SKIP_CURRENT
}
