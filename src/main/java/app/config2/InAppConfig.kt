package app.config2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Holds the configuration for In-App
 *
 * @property isShowInAppInNewActivityEnabled [Boolean] flag for showing In-App Messages in a new
 *   activity.
 * @property optOutActivities [List] of `activity name` (Use fully qualified canonical name) which
 *   are opted out of In-App Messages.
 *
 * @property activityNames [Set] of activity names made up of [optOutActivities] and the default
 *   activity names
 */
@Serializable
@SerialName("com.moengage.core.config.InAppConfig")
data class InAppConfig(

    val optOutActivities: List<String>,

    val isShowInAppInNewActivityEnabled: Boolean

) {
    /**
     * Declared in the body, so it is left out of equals, hashCode and copy. Insertion order puts
     * opt-outs before defaults, and a name in both is kept once.
     */
    val activityNames: MutableSet<String> = LinkedHashSet()

    init {
        activityNames.addAll(optOutActivities.toSet())
        activityNames.addAll(OfflineCallback.defaultActivityNames())
    }

    companion object {
        fun createDefault(): InAppConfig {
            return InAppConfig(
                DefaultValues.defaultOptOutActivities(),
                isShowInAppInNewActivityEnabled = false
            )
        }
    }

    /**
     * Lists only constructor values and leaves out the merged activityNames set.
     */
    override fun toString(): String {
        return "InAppConfig(optOutActivities=$optOutActivities," +
            " isShowInAppInNewActivityEnabled=$isShowInAppInNewActivityEnabled)"
    }
}
