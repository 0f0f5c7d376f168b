/*
 * Wraps a JSONObject and chains put calls that return the same builder. The object is either the
 * one passed in, which is changed in place, or a new one.
 */
package app.core.util

import org.json.JSONObject

internal class JsonObjectBuilder(json: JSONObject? = null) {

    val jsonObject: JSONObject = json ?: JSONObject()

    fun putBoolean(key: String, value: Boolean): JsonObjectBuilder {
        jsonObject.put(key, value)
        return this
    } 

    fun putInt(key: String, value: Int): JsonObjectBuilder {
        jsonObject.put(key, value)
        return this
    }

    fun putJsonObject(key: String, value: JSONObject): JsonObjectBuilder {
        jsonObject.put(key, value)
        return this
    } 
  
    /**
     * In org.json, putting a null value removes the key instead of storing null.
     */
    fun putString(key: String, value: String?): JsonObjectBuilder {
        jsonObject.put(key, value)
        return this
    } 
}
