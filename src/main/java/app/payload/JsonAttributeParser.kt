/*
 * Builds an EventProperties from up to three JSON object strings: one holds generic values, one
 * holds geographic locations and one holds plain strings. parseAll is the only public entry point.
 * It creates the properties, passes each string to its matching private adder, and can then turn
 * on deduplication. Each adder ignores input that is null, blank or fails the isJsonObject check,
 * and skips blank keys.
 */
package app.payload

import app.account2.GeoLocation
import app.analytics.EventProperties
import app.inapp.delivery.isJsonObject
import org.json.JSONObject

class JsonAttributeParser {

    private fun addStringValues(json: String?, properties: EventProperties) {
        if (!json.isNullOrBlank()) {
            if (json.isJsonObject()) {
                JSONObject(json).also { jsonObject ->
                    jsonObject.keys().forEach { key ->
                        if (!key.isNullOrBlank()) {
                            properties.addStringAttribute(key, jsonObject.getString(key))
                        }
                    }
                }
            }
        }
    }

    private fun addObjectValues(json: String?, properties: EventProperties) {
        if (!json.isNullOrBlank()) {
            if (json.isJsonObject()) {
                JSONObject(json).also { jsonObject ->
                    jsonObject.keys().forEach { key ->
                        if (!key.isNullOrBlank()) {
                            // get returns the raw JSON value, so numbers, booleans, nested objects
                            // and arrays reach addAttribute unchanged.
                            properties.addAttribute(key, jsonObject.get(key))
                        }
                    }
                }
            }
        }
    }

    /**
     * Each value must be an object with numeric latitude and longitude. For example,
     * {"home":{"latitude":12.5,"longitude":77.6}} adds "home" as GeoLocation(12.5, 77.6). The cast
     * or getDouble throws on any other shape, which ends the parse.
     */
    private fun addLocationValues(json: String?, properties: EventProperties) {
        if (!json.isNullOrBlank()) {
            if (json.isJsonObject()) {
                JSONObject(json).also { jsonObject ->
                    jsonObject.keys().forEach { key ->
                        val locationJson = jsonObject.get(key) as JSONObject
                        if (!key.isNullOrBlank()) {
                            properties.addAttribute(
                                key, GeoLocation(
                                    locationJson.getDouble("latitude"),
                                    locationJson.getDouble("longitude")
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    fun parseAll(
        objectJson: String?,
        locationJson: String?,
        stringJson: String?,
        deduplicate: Boolean
    ): EventProperties {
        val properties = EventProperties()
        // Objects are added first, then locations, then strings, so this order decides which copy
        // of a repeated key goes in first.
        addObjectValues(objectJson, properties)
        addLocationValues(locationJson, properties)
        addStringValues(stringJson, properties)
        // Deduplication is enabled only after every attribute has been added.
        if (deduplicate) {
            properties.enableDeduplication()
        }
        return properties
    }
}
