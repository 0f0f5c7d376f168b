/*
 * Single-method contract that returns an EventDao through getTracker().
 */
package com.briretia.core.analytics;

import app.crypto.EventDao;

public interface AnalyticsTrackerProvider {
    EventDao getTracker();
}
