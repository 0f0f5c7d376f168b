package com.briretia.core.analytics

/** EventHelper is the name much of the app tracks events under: it is AnalyticsTracker. */
typealias EventHelper = AnalyticsTracker

/** Tracks [action] with [params] through the app's tracker, as the classes that import it call it. */
fun trackEvent(action: proto.ActionOuterClass.Action, params: Map<String, Any?>? = null) =
    AnalyticsTracker.trackEvent(action, params = params)

/**
 * Tracks [action] at [location] (or the current page) with [statusMessage] and [extras] as its params; [isDirect]
 * uploads it at once.
 */
fun logEvent(
    action: proto.ActionOuterClass.Action,
    location: ETLocation? = null,
    statusMessage: ETStatusMessage? = null,
    extras: Map<String, Any?>? = null,
    isDirect: Boolean = false
) = AnalyticsTracker.trackEvent(action, location, status = statusMessage, params = extras, urgent = isDirect)
