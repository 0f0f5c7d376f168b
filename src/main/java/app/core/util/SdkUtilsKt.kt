/*
 * Small helpers for the SDK core: a map lookup, recursive pruning of org.json trees, pretty
 * printing, a PackageManager lookup that depends on the API level, an integration-partner check
 * and a module-id remapper. The two JSON cleaners call each other to walk nested arrays and
 * objects. They build new containers and do not modify the input.
 */
package app.core.util

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import app.state.ApplicationComponent
import app.state.SdkInstance
import com.moengage.core.model.IntegrationPartner
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject

/**
 * Finds the first entry in the map that matches the given [filter] predicate.
 * The [filter] function takes a map entry as argument.
 */
internal fun <K, V> Map<K, V>.findEntry(filter: (Map.Entry<K, V>) -> Boolean): Map.Entry<K, V>? {
    // Walks the map's own entry order, so for an ordered map the earliest match wins. Returns null
    // for an empty map or when nothing matches.
    for (element in entries) {
        if (filter(element)) {
            return element
        }
    }
    return null
}

/**
 * Cleans json arrays by removing empty and null values
 */
internal fun JSONArray.cleanJsonArray(): JSONArray {
    val result = JSONArray()
    for (i in 0 until length()) {
        // isNull is true both for JSONObject.NULL and for a missing element, so both are skipped.
        if (isNull(i)) continue

        val value = get(i)

        // Scalars such as strings, numbers and booleans are kept unchanged. Only nested containers
        // that end up empty are dropped.
        when (value) {
            // Recursively clean nested arrays
            is JSONArray -> {
                val cleanedNested = (get(i) as JSONArray).cleanJsonArray()
                // A nested array that is empty after cleaning is dropped, so [1, [], [null]]
                // becomes [1].
                if (cleanedNested.length() > 0) {
                    result.put(cleanedNested)
                }
            }
            // Recursively clean nested objects
            is JSONObject -> {
                val cleanedNested = (get(i) as JSONObject).cleanJsonObject()
                if (cleanedNested.length() > 0) {
                    result.put(cleanedNested)
                }
            }
            // Keep all other values
            else -> result.put(get(i))
        }
    }
    return result
}

/**
 * Cleans json object by removing empty and null values
 */
internal fun JSONObject.cleanJsonObject(): JSONObject {
    val result = JSONObject()

    val keys = keys()
    while (keys.hasNext()) {
        val key = keys.next()
        val value = opt(key)

        // Skip nulls
        if (value == null || value == JSONObject.NULL) continue

        when (value) {
            is JSONObject -> {
                val cleaned = value.cleanJsonObject()
                // Example: {"a":{"b":null},"c":1} becomes {"c":1}, because the cleaned value of
                // "a" has no keys.
                if (cleaned.length() != 0) {
                    result.put(key, cleaned)
                }
            }

            is JSONArray -> {
                val cleaned = value.cleanJsonArray()
                if (cleaned.length() > 0) {
                    result.put(key, cleaned)
                }
            }

            else -> {
                result.put(key, value)
            }
        }
    }

    return result
}

/**
 * Converts json object with indents
 */
internal fun JSONObject.toPrettyJson(): String = toString(4)

/**
 * From API 33 (TIRAMISU) the int flags are wrapped in PackageInfoFlags; older levels call the int
 * overload. Both paths throw NameNotFoundException if the package is not installed.
 */
internal fun PackageManager.getPackageInfoCompat(packageName: String, flags: Int): PackageInfo =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(flags.toLong()))
    } else {
        getPackageInfo(packageName, flags)
    }

/**
 * False when no integration partner is configured. True only for the two partners listed.
 */
internal fun SdkInstance.isSegmentOrMParticle(): Boolean =
    this.initConfig.integrationPartner != null &&
        (this.initConfig.integrationPartner == IntegrationPartner.SEGMENT ||
            this.initConfig.integrationPartner == IntegrationPartner.M_PARTICLE)


internal fun ApplicationComponent.remapIntegratedModule(
    customIntegratedModuleMapper: Map<String, String>
): ApplicationComponent {
    // A custom mapping for moduleId wins and replaces the id exactly as given. Otherwise the
    // dash-separated id becomes camel case, for example "core-push-amp" becomes "corePushAmp".
    // Version and metadata are carried over in both cases.
    return customIntegratedModuleMapper[moduleId]?.run {
        ApplicationComponent(
            moduleId = this,
            moduleVersion = moduleVersion,
            moduleMetaData = moduleMetaData
        )
    } ?: this.moduleId
        .split("-")
        .mapIndexed { index, item ->
            // capitalize the first letter of every token after the first one
            if (index != 0 && item.isNotEmpty()) {
                val firstLetter = item[0]
                // Characters that are not lower case, such as digits or capitals, stay as they
                // are, so "x-2d" gives "x2d". An empty token from "a--b" adds nothing, which gives
                // "aB".
                val capitalized = if (firstLetter.isLowerCase()) {
                    firstLetter.titlecase(Locale.ROOT)
                } else {
                    firstLetter.toString()
                }
                capitalized + item.substring(1)
            } else {
                item
            }
        }
        .joinToString(
            separator = "",
        ).let { updatedComponent ->
            ApplicationComponent(
                moduleId = updatedComponent,
                moduleVersion = moduleVersion,
                moduleMetaData = moduleMetaData
            )
        }
}
