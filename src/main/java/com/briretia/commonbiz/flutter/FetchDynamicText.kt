/*
 * Answers a Flutter method call with the hotfix resource map serialized to JSON. The serialization
 * runs on the caller's dispatcher, and only the reply is moved to the main dispatcher.
 */
package com.briretia.commonbiz.flutter

import com.briretia.core.utils.GsonUtils
import com.briretia.dynamic_resource.HotfixResourceManager
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun fetchDynamicText(result: MethodChannel.Result) {
    val map = HotfixResourceManager.getInstance().getResourceMap()
    // The whole map goes to Flutter as a single JSON string, so the Dart side must decode it
    // itself.
    val resultString = GsonUtils.toJson3(map)
    // Flutter results must be delivered on the main thread
    withContext(Dispatchers.Main) {
        result.success(resultString)
    }
}
