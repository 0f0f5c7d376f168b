/*
 * Single-method contract that returns an AnalyticsSession on request.
 */
package com.briretia.core.analytics;

import session.AnalyticsSession;

public interface AnalyticsSessionProvider {
    AnalyticsSession getSession();
}
