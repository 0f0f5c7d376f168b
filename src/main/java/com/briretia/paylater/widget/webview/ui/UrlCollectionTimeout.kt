/*
 * Waits timeoutMs, then logs the collected URL count and sets the activity's finished flag;
 * cancelling the coroutine during the wait skips both.
 */
package com.briretia.paylater.widget.webview.ui

import kotlinx.coroutines.delay
import timber.log.Timber

// 开始超时计时器
internal suspend fun startUrlCollectionTimeout(timeoutMs: Long, activity: WebViewActivity) {
    delay(timeoutMs)

    // 超时后标记为完成
    Timber.tag("devlog").w("URL collection timeout after ${timeoutMs}ms, collected ${activity.collectedUrls.size} urls")
    activity.urlCollectionFinished = true
}
