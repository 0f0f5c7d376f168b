/*
 * Dagger factory for the b_2 binding. get() takes an Application from the provider and hands it to
 * StripeModule.Companion.provideAttestation. Nothing is cached, so each get() calls the module
 * again.
 */
package app.di;

import android.app.Application;

import com.stripe.attestation.b_2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AttestationFactory implements Factory<b_2> {
    private final Provider<Application> applicationProvider;

    public AttestationFactory(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    public static AttestationFactory create(Provider<Application> applicationProvider) {
        return new AttestationFactory(applicationProvider);
    }

    public static b_2 provideAttestation(Application application) {
        // checkNotNullFromProvides throws if the module returns null, so no null escapes.
        return (b_2) Preconditions.checkNotNullFromProvides(StripeModule.Companion.provideAttestation(application));
    }

    @Override
    public b_2 get() {
        return provideAttestation(this.applicationProvider.get());
    }
}
