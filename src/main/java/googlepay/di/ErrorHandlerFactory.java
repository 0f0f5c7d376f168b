/*
 * Adapts CampaignConditions.provideErrorHandler to a Factory that yields a Function1 error handler
 * built from a Context, ToggleSettings and an ErrorReporter. get() pulls each input from its
 * provider on every call and delegates to the static provideErrorHandler, which callers can also
 * use directly with ready values. Nothing is cached here, so each get() asks the module again.
 */
package googlepay.di;

import android.content.Context;

import com.stripe.android.payments.core.analytics.ErrorReporter;

import kotlin.jvm.functions.Function1;

import logging.ToggleSettings;

public final class ErrorHandlerFactory implements dagger.internal.Factory<Function1> {
    private final CampaignConditions module;
    private final dagger.internal.Provider<Context> contextProvider;
    private final dagger.internal.Provider<ToggleSettings> analyticsLoggerProvider;
    private final dagger.internal.Provider<ErrorReporter> errorReporterProvider;

    public ErrorHandlerFactory(CampaignConditions campaignConditions, dagger.internal.Provider contextProvider, dagger.internal.Provider analyticsLoggerProvider, dagger.internal.Provider errorReporterProvider) {
        this.module = campaignConditions;
        this.contextProvider = contextProvider;
        this.analyticsLoggerProvider = analyticsLoggerProvider;
        this.errorReporterProvider = errorReporterProvider;
    }

    public static ErrorHandlerFactory create(CampaignConditions campaignConditions, dagger.internal.Provider contextProvider, dagger.internal.Provider analyticsLoggerProvider, dagger.internal.Provider errorReporterProvider) {
        return new ErrorHandlerFactory(campaignConditions, contextProvider, analyticsLoggerProvider, errorReporterProvider);
    }

    public static Function1 provideErrorHandler(CampaignConditions campaignConditions, Context context, ToggleSettings toggleSettings, ErrorReporter errorReporter) {
        // checkNotNullFromProvides throws if the module method returns null instead of passing the
        // null on.
        return (Function1) dagger.internal.Preconditions.checkNotNullFromProvides(campaignConditions.provideErrorHandler(context, toggleSettings, errorReporter));
    }

    @Override
    public Function1 get() {
        // The inputs are resolved in the order context, settings, reporter on every call.
        return provideErrorHandler(this.module, (Context) this.contextProvider.get(), (ToggleSettings) this.analyticsLoggerProvider.get(), (ErrorReporter) this.errorReporterProvider.get());
    }
}
