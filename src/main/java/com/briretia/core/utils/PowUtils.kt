/*
 * Searches for a proof-of-work nonce by splitting the nonce space across parallel coroutines on
 * the default dispatcher, each with its own SHA-256 digest. A nonce passes when SHA-256 of its
 * decimal text followed by the source has at least level leading zero bits. The first worker to
 * finish decides the result, and any still running are then cancelled. A separate retry loop
 * reruns a suspending call with delays.
 */
package com.briretia.core.utils

import java.security.MessageDigest
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.selects.select
import kotlinx.coroutines.withContext

suspend fun powConcurrentComputation(
    source: String,
    level: Int,
    concurrencyLevel: Int = Runtime.getRuntime().availableProcessors(),
    maxAttempts: Long = 100_000_000_000,
): Long {
    // A level of zero or less asks for no work, so the search is skipped.
    if (level <= 0) {
        return -1
    }

    return withContext(Dispatchers.Default) {
        val deferredList = ArrayList<Deferred<Long>>(concurrencyLevel)

        repeat(concurrencyLevel) { index ->
            deferredList.add(
                async {
                    // MessageDigest is not thread-safe, so each worker gets its own.
                    val digest = MessageDigest.getInstance("SHA-256")
                    var counter = index.toLong()
                    var attempt = 0L

                    // isActive lets the cancel below stop a losing worker; maxAttempts caps the
                    // nonce value itself, not each worker's number of tries.
                    while (isActive && counter <= maxAttempts) {
                        val nonce = digestAttempt(digest, source, level, counter)
                        if (nonce > -1L) {
                            return@async nonce
                        }

                        attempt += 1
                        // Workers take interleaved nonces: with 4 workers, index 1 tries 1, 5, 9,
                        // so no nonce is hashed twice.
                        counter = index.toLong() + (concurrencyLevel.toLong() * attempt)
                    }

                    -1
                },
            )
        }

        // If the first worker to finish ran out of nonces, its -1 fails the predicate and the
        // result is -1.
        val result = firstMatching(deferredList) { it > -1L } ?: -1L

        deferredList.forEach { job ->
            if (!job.isCompleted) {
                job.cancel()
            }
        }

        result
    }
}

private fun digestAttempt(digest: MessageDigest, source: String, level: Int, nonce: Long): Long {
    digest.reset()
    // The nonce goes first, so nonce 42 with source "abc" hashes the bytes of "42abc".
    digest.update(nonce.toString().toByteArray(Charsets.UTF_8))
    digest.update(source.toByteArray(Charsets.UTF_8))
    val hash = digest.digest()
    return if (hasLeadingZeroBits(hash, level)) nonce else -1L
}

// Counts the leading zero bits of the hash and checks them against the required level.
private fun hasLeadingZeroBits(hash: ByteArray, level: Int): Boolean {
    var result = 0

    for (byte in hash) {
        val value = byte.toInt() and 0xFF
        if (value == 0) {
            result += 8
            // Stops early once whole zero bytes already meet the level.
            if (result >= level) {
                return true
            }
            continue
        }

        // Leading zeros of a 32-bit int minus 24 gives the byte's own count: 0x1F yields 27 - 24 =
        // 3, and the scan ends at the first nonzero byte.
        result += Integer.numberOfLeadingZeros(value) - 24
        break
    }

    return result >= level
}

private suspend fun firstMatching(
    deferredList: List<Deferred<Long>>,
    predicate: (Long) -> Boolean,
): Long? {
    return select<Long?> {
        deferredList.forEach { deferred ->
            deferred.onAwait { value ->
                if (predicate(value)) value else null
            }
        }
    }
}

/**
 * Calls call up to retries times, waiting delayBy(try) between tries; returns null when the
 * condition fails or the coroutine is no longer active before a try, and also when retries is zero
 * or less.
 */
suspend fun <T> retryUntil(
    retries: Int,
    call: suspend () -> T,
    isRetryException: (T, Int) -> Boolean,
    delayBy: (Int) -> Long,
    shouldRetryOnCondition: () -> Boolean,
): T? {
    var currentTry = 1

    while (currentTry <= retries) {
        if (!shouldRetryOnCondition() || !coroutineContext.isActive) {
            return null
        }

        val result = call()
        val shouldRetry = isRetryException(result, currentTry)

        if (!shouldRetry) {
            return result
        }

        // On the last try the result is returned even though it still asks for a retry.
        if (currentTry >= retries) {
            return result
        }

        delay(timeMillis = delayBy(currentTry))
        currentTry++
    }

    return null
}
