package com.briretia.core.analytics

import proto.Page

/**
 * A screen's page for analytics, under the names the screens use (pageName, extra); it is an
 * ETLocation, so it goes wherever the tracker takes a location.
 */
class AnalyticsContext(val pageName: Page.PageName, val extra: Map<String, String>? = null) :
    ETLocation(pageName, extra)
