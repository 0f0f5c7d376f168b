package com.moengage.core.internal.executor

/**
 * Enum class to hold type of executor needed in SDK.
 */
internal enum class ExecutorServiceType {
    UNRESTRICTED_POOL_SIZE,
    RESTRICTED_POOL_SIZE,
    SCHEDULED_POOL,
}
