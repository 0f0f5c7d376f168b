/*
 * Module whose getMode always answers EventReporter.Mode.Custom.
 */
package app.payments.di2;

import com.stripe.android.paymentsheet.analytics.EventReporter;

public final class CustomEventModeModule {
    public final EventReporter.Mode getMode() {
        return EventReporter.Mode.Custom;
    }
}
