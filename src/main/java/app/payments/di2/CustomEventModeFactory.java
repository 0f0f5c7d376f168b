/*
 * Supplies the event-reporting mode to a Dagger graph. get hands its stored module to the static
 * provideMode, which asks that module for its mode and fails with NullPointerException if the
 * answer is null; create binds a new factory to one module.
 */
package app.payments.di2;

import com.stripe.android.paymentsheet.analytics.EventReporter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CustomEventModeFactory implements Factory<EventReporter.Mode> {
    private final CustomEventModeModule module;

    public CustomEventModeFactory(CustomEventModeModule module) {
        this.module = module;
    }

    @Override
    public EventReporter.Mode get() {
        return provideMode(this.module);
    }

    public static CustomEventModeFactory create(CustomEventModeModule module) {
        return new CustomEventModeFactory(module);
    }

    public static EventReporter.Mode provideMode(CustomEventModeModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.getMode());
    }
}
