/*
 * Dagger factory for the e_2 binding. get() pulls a Context and a Function0 from their providers
 * and passes both to StripeModule.Companion.provideRequestExecutor, which throws if the result is
 * null.
 */
package app.di;

import android.content.Context;

import com.stripe.android.core.networking.e_2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.jvm.functions.Function0;

public final class RequestExecutorFactory implements Factory<e_2> {
    private final Provider<Context> contextProvider;
    /**
     * Raw Function0, so the compiler does not check its return type here.
     */
    private final Provider<Function0> functionProvider;

    public RequestExecutorFactory(Provider<Context> contextProvider, Provider<Function0> functionProvider) {
        this.contextProvider = contextProvider;
        this.functionProvider = functionProvider;
    }

    public static RequestExecutorFactory create(Provider<Context> contextProvider, Provider<Function0> functionProvider) {
        return new RequestExecutorFactory(contextProvider, functionProvider);
    }

    public static e_2 provideRequestExecutor(Context context, Function0 function0) {
        return (e_2) Preconditions.checkNotNullFromProvides(StripeModule.Companion.provideRequestExecutor(context, function0));
    }

    @Override
    public e_2 get() {
        // Both providers are queried on every call, as nothing is cached.
        return provideRequestExecutor(this.contextProvider.get(), this.functionProvider.get());
    }
}
