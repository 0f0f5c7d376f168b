/*
 * Helpers for trigger evaluation: copying user attributes with platform and app fields added,
 * checking a condition against those attributes with one of two evaluators, reading wait time and
 * event type from trigger JSON, and scoping campaign ids to an SDK instance.
 */
package campaign.trigger

import app.account2.PlatformInfo
import app.core.util.AppUtils
import app.core.util.ClassPathVerifier
import app.core.util.DateTimeUtils
import app.state.ITask
import app.state.SdkInstance
import attributes.AttributeMap
import com.moengage.condition.evaluator.ConditionEvaluator
import com.moengage.trigger.evaluator.internal.models.EventType
import converters.toAttributeMap
import logging.EvaluatorLogListener
import org.json.JSONObject

internal fun enrichAttributes(
    attributes: JSONObject,
    appMeta: ITask,
    platformInfo: PlatformInfo
): JSONObject {
    // Copied through a string round trip so the caller's object is left unchanged; the puts below
    // overwrite any same-named keys already present.
    val newAttributes = JSONObject(attributes.toString())
    newAttributes.put("sdkVersion", AppUtils.getSdkVersion().toString())
    newAttributes.put("os", platformInfo.platformType)
    newAttributes.put("moe_os_type", platformInfo.osType)
    newAttributes.put("appVersion", appMeta.versionCode.toString())
    newAttributes.put("appVersionName", appMeta.versionName)
    return newAttributes
}

internal fun evaluateCondition2(
    sdkInstance: SdkInstance,
    conditions: JSONObject?,
    userAttribute: JSONObject
): Boolean {
    // The first branch runs only when remote config enables the condition evaluator and its class
    // is on the classpath; every other case runs the same Java evaluator call.
    return if (sdkInstance.remoteConfig.featureConfig.conditionEvaluator.isEnabled) {
        if (ClassPathVerifier().hasClassesOnPath("com.moengage.condition.evaluator.ConditionEvaluator")
        ) {
            sdkInstance.logger.log { "TriggerEvaluator_2.2.0_Utils evaluateCondition(): loading kmm condition-evaluator" }

            // Hands this instance's id and log listener to the condition evaluator
            com.moengage.condition.evaluator.b_2.a.c(sdkInstance.instanceMeta.instanceId, EvaluatorLogListener(sdkInstance))

            val evaluator = ConditionEvaluator()
            // Null conditions become an empty attribute map on this branch, while the Java
            // branches receive null as given.
            val conditionAttributes = conditions?.toAttributeMap() ?: AttributeMap(emptyMap())
            evaluator.b(conditionAttributes, userAttribute.toAttributeMap())
        } else {
            sdkInstance.logger.log { "TriggerEvaluator_2.2.0_Utils evaluateCondition(): loading java condition-evaluator" }

            // Java condition evaluator
            com.moengage.evaluator.b_2(conditions, userAttribute).b()
        }
    } else {
        sdkInstance.logger.log { "TriggerEvaluator_2.2.0_Utils evaluateCondition(): loading java condition-evaluator" }

        // Java condition evaluator
        com.moengage.evaluator.b_2(conditions, userAttribute).b()
    }
}

/**
 * wait_period is read in seconds and returned in milliseconds, e.g. 30 gives 30000; -1 marks a
 * missing trigger_wait_time, and a block without wait_period throws JSONException.
 */
internal fun getTriggerWaitTime(triggerConditions: JSONObject): Long {
    return if (triggerConditions.has("trigger_wait_time")) {
        DateTimeUtils.secondsToMillis(
            triggerConditions.getJSONObject("trigger_wait_time").getLong("wait_period")
        )
    } else {
        -1L
    }
}

internal fun getEventType(triggerFilter: JSONObject): EventType {
    // Throws JSONException when executed is missing or cannot be read as a boolean.
    return if (triggerFilter.getBoolean("executed")) EventType.HAS_EXECUTED else EventType.HAS_NOT_EXECUTED
}

/**
 * Prefixes the instance id, e.g. instance abc and campaign c1 give abc-c1, so equal campaign ids
 * from different instances stay distinct.
 */
internal fun getUniqueCampaignId(sdkInstance: SdkInstance, campaignId : String) : String = "${sdkInstance.instanceMeta.instanceId}-${campaignId}"
