/*
 * Function object yielding a fresh empty LinkedList<Log> on every invoke.
 */
package com.briretia.log_sdk.utils

import com.briretia.log_sdk.Log
import java.util.LinkedList

internal object UnsafeLogCacheImplLinkedList : () -> LinkedList<Log> {
    override fun invoke(): LinkedList<Log> = LinkedList()
}
