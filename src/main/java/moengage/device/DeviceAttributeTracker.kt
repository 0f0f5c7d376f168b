package moengage.device

import android.content.Context
import app.core.util.SdkInstanceUtils
import app.state.AttributeItem
import app.state.DeviceEvent
import app.state.SdkInstance
import app.state.UserAttribute
import com.moengage.core.internal.model.AttributeType
import core.AttributeComparator
import core.SdkInstanceProvider
import org.json.JSONObject
import utils.isDataTrackingEnabled
import utils.sendEvent

/**
 * Stores and sends device attributes for one SdkInstance. Both paths require data tracking to be
 * enabled and a supported value type.
 */
class DeviceAttributeTracker(private val sdkInstance: SdkInstance) {

    private val tag = "Core_DeviceAttributeHandler"

    /*
    * Stores a device attribute locally if data tracking is enabled and the value type is supported.
    *
    * @param context: The context to be used.
    * @param attributeName: Name of the attribute.
    * @param attributeValue: Value of the attribute. The value can be of the following types
    * String, Int, Long, Double, Float and Boolean.
    */
    fun storeDeviceAttribute(context: Context, attributeName: String, attributeValue: Any) {

        sdkInstance.logger.log { "$tag storeDeviceAttribute() : $attributeName : $attributeValue" }

        // The check uses the value's string form, so a value that prints as blank is rejected. It
        // runs before the tracking check.
        if (attributeName.isBlank() || attributeValue.toString().isBlank()) {
            sdkInstance.logger.log(2) { "$tag storeDeviceAttribute(): attribute name or value is blank" }
            return
        }

        if (!isDataTrackingEnabled(context, sdkInstance)) {
            sdkInstance.logger.log(2) { "$tag storeDeviceAttribute(): data tracking disabled" }
            return
        }
        if (!isSupportedType(attributeValue)) {
            sdkInstance.logger.log(2) { "$tag storeDeviceAttribute(): unsupported data type for value $attributeValue" }
            return
        }

        // Stored locally only; nothing is sent to the server on this path.
        persistAttribute(context, UserAttribute(attributeName, attributeValue.toString()))
    }

    /**
     * Sends a device attribute to the server and stores it, unless the stored value
     * shows it was already sent.
     *
     * @param context: The context to be used.
     * @param attribute: Attribute to be tracked
     * @param shouldTrackAlways: should send irrespective of the cached value
     */
    fun trackDeviceAttribute(context: Context, attribute: AttributeItem, shouldTrackAlways: Boolean) {
        try {
            sdkInstance.logger.log { "$tag trackDeviceAttribute() : Attribute: $attribute, shouldIgnore cached value: $shouldTrackAlways" }

            if (!isDataTrackingEnabled(context, sdkInstance)) {
                return
            }

            // Non-DEVICE attributes and unsupported types are dropped here without a log line.
            if (attribute.type != AttributeType.DEVICE || !isSupportedType(attribute.value)) {
                return
            }

            val userAttribute = UserAttribute(attribute.name, attribute.value.toString())

            // The stored copy is compared against the string form of the new value.
            val attributeInDb = SdkInstanceProvider.getRepository(context, sdkInstance)
                .getAttribute(userAttribute.name)
            val isAttributeUpdated =
                AttributeComparator().shouldTrack(userAttribute, attributeInDb, shouldTrackAlways)

            if (!isAttributeUpdated) {
                sdkInstance.logger.log { "$tag trackDeviceAttribute() : Device attribute already sent once will not be sent again." }
                return
            }

            sdkInstance.logger.log { "$tag trackDeviceAttribute() : Device attribute will be sent to server" }

            val attributesObject = JSONObject()
            // The event carries the original typed value, while storage keeps its string form.
            attributesObject.put(attribute.name, attribute.value)
            val attributeTracker = DeviceEvent("EVENT_ACTION_DEVICE_ATTRIBUTE", attributesObject)
            context.sendEvent(attributeTracker, sdkInstance)
            // Persisting after sending marks the attribute as sent. If sendEvent throws, nothing
            // is stored, and a later call tries again.
            persistAttribute(context, userAttribute)
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) { "$tag trackDeviceAttribute() : " }
        }
    }

    private fun isSupportedType(value: Any): Boolean {
        // Other numeric types, such as Short or Byte, are rejected.
        return value is String || value is Int || value is Long || value is Double
            || value is Float || value is Boolean
    }

    private fun persistAttribute(context: Context, attribute: UserAttribute) =
        SdkInstanceUtils.getDeviceStorage(sdkInstance, context).storeAttribute(attribute)
}
