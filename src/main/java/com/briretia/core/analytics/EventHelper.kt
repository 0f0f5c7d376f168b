package com.briretia.core.analytics

/** EventHelper is the name much of the app tracks events under: it is AnalyticsTracker. */
typealias EventHelper = AnalyticsTracker
