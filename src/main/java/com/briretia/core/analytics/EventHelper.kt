package com.briretia.core.analytics

/** EventHelper is the name much of the app tracks events under: it is AnalyticsTracker. */
typealias EventHelper = AnalyticsTracker

/** Tracks [action] with [params] through the app's tracker, as the classes that import it call it. */
fun trackEvent(action: proto.ActionOuterClass.Action, params: Map<String, Any?>? = null) =
    AnalyticsTracker.trackEvent(action, params = params)
