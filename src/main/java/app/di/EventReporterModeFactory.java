/*
 * Stateless Dagger factory whose get() delegates to the static provideEventReporterMode. That
 * method asks StripeModule for the mode and throws if it is null.
 */
package app.di;

import com.stripe.android.paymentsheet.analytics.EventReporter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EventReporterModeFactory implements Factory<EventReporter.Mode> {

    private static abstract class Holder {
        /**
         * Built lazily on the first create() call and shared by every caller after that.
         */
        static final EventReporterModeFactory INSTANCE = new EventReporterModeFactory();
    }

    public static EventReporterModeFactory create() {
        return Holder.INSTANCE;
    }

    public static EventReporter.Mode provideEventReporterMode() {
        return (EventReporter.Mode) Preconditions.checkNotNullFromProvides(StripeModule.Companion.provideEventReporterMode());
    }

    @Override
    public EventReporter.Mode get() {
        return provideEventReporterMode();
    }
}
