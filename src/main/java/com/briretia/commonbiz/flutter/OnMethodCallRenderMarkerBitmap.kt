/*
 * Renders a marker bitmap for Flutter from JSON parameters. Flutter gets a map holding the
 * rendered data, or null when the parameters are missing.
 */
package com.briretia.commonbiz.flutter

import com.briretia.core.utils.GsonUtils
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun onMethodCallRenderMarkerBitmap(paramsString: String?, result: MethodChannel.Result) {
    try {
        // A null paramsString gives null params, which leads to the null reply below.
        val params = paramsString?.let {
            GsonUtils.fromJson(it, Params::class.java)
        }
        if (params != null) {
            val data = MarkerBitmapRenderer().render(params)
            withContext(Dispatchers.Main) {
                // The rendered output is wrapped under the key "data".
                result.success(mapOf("data" to data))
            }
        } else {
            withContext(Dispatchers.Main) {
                result.success(null)
            }
        }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            result.success(null)
        }
    }
}
