/*
 * Holds the shared Json instance that BatchHelper uses to encode each batch for its size check,
 * plus the name map it passes to remapIntegratedModule.
 */
package batch

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

object JsonSupport {

    val moduleNameMap = mapOf(
        "moe-android-sdk" to "moeSdk",
    )

    /**
     * Built on first access of json, then reused by every later caller.
     */
    private val jsonLazy = lazy { createJson() }

    val json: Json get() = jsonLazy.value

    private fun createJson(): Json {
        return Json {
            configureJson(this)
        }
    }

    private fun configureJson(builder: JsonBuilder) {
        builder.e(true)
        builder.f(false)
        builder.i(true)
        builder.g(true)
    }
}
