/*
 * Retry row with mutable payload, count and reason, compared by identity.
 */
package storage.entity

class RetryEntity(val rowId: Long, var payload: String, var retryCount: Int, var retryReason: String)
