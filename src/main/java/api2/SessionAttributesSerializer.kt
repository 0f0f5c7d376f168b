/*
 * Encodes an a_2 with the default kotlinx Json into a string, then parses that string into an
 * org.json JSONObject.
 */
package api2

import com.moengage.core.internal.model.a_2
import kotlinx.serialization.json.Json
import org.json.JSONObject

class SessionAttributesSerializer {

    fun serializeSessionAttributes(inSessionAttributes: a_2): JSONObject {
        val jsonString = Json.encodeToString(a_2.serializer(), inSessionAttributes)
        return JSONObject(jsonString)
    }
}
