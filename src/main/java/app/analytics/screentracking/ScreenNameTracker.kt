/*
 * Reads the app's own declared activity names, optionally narrows them to names containing a
 * whitelisted package string, and sends an activity-start analytics event for each new name that
 * passes the screen filter. trackScreenNames drives the flow: it reads the screen-tracking config,
 * collects and filters names, checks each against the set stored on the previous call, and then
 * overwrites that stored set. The stored set is the state carried between calls, so a name already
 * present in it is skipped rather than reported again.
 */
package app.analytics.screentracking

import android.content.Context
import android.content.pm.PackageManager
import app.analytics.Analytics
import app.core.util.getPackageInfoCompat
import app.event.EventProperties
import app.sdk.ScreenNameFilter
import app.sdk.SdkInstanceProvider
import app.state.SdkInstance

internal class ScreenNameTracker(private val sdkInstance: SdkInstance) {

    /**
     * Builds a package context for the app's own package and asks its package manager for the
     * declared activities. A null activities array gives an empty list, and any thrown error is
     * logged and also gives an empty list, so callers never see an exception from here.
     */
    private fun getActivityNames(context: Context): List<String> {
        return try {
            context.createPackageContext(
                context.packageName,
                0
            ).packageManager.let {
                it.getPackageInfoCompat(
                    context.packageName,
                    PackageManager.GET_ACTIVITIES
                ).activities?.map {
                    it.name
                } ?: emptyList()
            }
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t) { getActivitiesLogMessage() }
            emptyList()
        }
    }

    // Returns the activity names that contain one of the whitelisted package names.
    fun filterActivities(
        whiteListedPackages: Set<String>,
        activities: List<String>
    ): Set<String> {
        sdkInstance.logger.log { filteringLogMessage() }
        val whiteListedActivities = mutableSetOf<String>()
        if (whiteListedPackages.isEmpty()) {
            sdkInstance.logger.log { noScreensLogMessage() }
            return whiteListedActivities
        }
        // A name is kept if any whitelisted string is a substring of it. For example,
        // "com.x.ui.Main" with whitelist {"com.x"} is kept. The break stops at the first match,
        // since the set needs the name only once.
        activities.forEach { activityName ->
            if (whiteListedPackages.isEmpty()) {
                return@forEach
            }
            for (packageName in whiteListedPackages) {
                if (activityName.contains(packageName)) {
                    whiteListedActivities.add(activityName)
                    break
                }
            }
        }

        return whiteListedActivities
    }

    private fun trackActivity(
        activity: String,
        context: Context,
        trackedActivities: Set<String>
    ) {
        // Names recorded on the previous call return early, so a screen yields this event only
        // while it is absent from the stored set.
        if (trackedActivities.contains(activity)) return
        // Names the filter rejects send nothing, but the caller still stores them, so they are
        // also skipped on later calls.
        if (ScreenNameFilter().isTrackable(
                activity,
                sdkInstance.state.getConfig().filterConfig
            )
        ) {
            val properties = EventProperties()
            properties.put("ACTIVITY_NAME", activity)
            properties.validate()
            Analytics.trackEvent(
                context,
                "EVENT_ACTION_ACTIVITY_START",
                properties,
                sdkInstance.analytics.getInstanceId()
            )
        }
    }

    fun trackScreenNames(context: Context) {
        val screenNameConfig = sdkInstance.state.getConfig().screenNameTracking
        sdkInstance.logger.log {
            "$tag trackScreenNames() : Tracking Screen Names "
        }
        val activityNames =
            if (screenNameConfig.isPackageFilteringEnabled) {
                filterActivities(
                    screenNameConfig.whitelistedPackages,
                    getActivityNames(context)
                )
            } else {
                getActivityNames(context).toSet()
            }

        // The previous set must be read before the loop and overwritten only after it. Storing
        // first would make every current name look already tracked.
        val previousActivities =
            SdkInstanceProvider.getStorage(context, sdkInstance).trackedScreens ?: emptySet()
        activityNames.forEach { activityName ->
            trackActivity(activityName, context, previousActivities)
        }
        // Overwriting rather than merging drops names that are no longer declared or whitelisted,
        // so they would be reported again if they return.
        SdkInstanceProvider.getStorage(context, sdkInstance).trackedScreens = activityNames
    }

    private fun filteringLogMessage(): String {
        return "$tag getWhiteListedScreenNames(): Filtering Screen Names"
    }

    private fun noScreensLogMessage(): String {
        return "$tag getWhiteListedScreenNames(): No Screen names will be tracked."
    }

    private fun getActivitiesLogMessage() = "getActivities() : "

    private val tag = "Core_ScreenNameTrackingHelper"
}
