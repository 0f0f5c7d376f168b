/*
 * Builds the object graph behind the Google Pay payment-method launcher. A builder collects seven
 * required inputs, and build() refuses to run until all are set, then creates a component whose
 * initialize() wires providers in dependency order. That component hands out builders for a
 * per-screen subcomponent, which adds its own Args and LifecycleOwner and creates
 * GooglePayPaymentMethodLauncherViewModel. Providers wrapped in DoubleCheck are made once per
 * component on first get() and then shared, InstanceFactory providers return the exact builder
 * inputs, and StripeApiRepository and its analytics helpers are built anew on every call.
 */
package googlepay.di;

import analytics.ErrorReporterFactory;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.stripe.android.CardBrandFilter;
import com.stripe.android.GooglePayJsonFactory;
import com.stripe.android.core.networking.ApiRequest;
import com.stripe.android.core.networking.DefaultAnalyticsRequestExecutor;
import com.stripe.android.core.networking.n_2;
import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncher;
import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncherContractV2;
import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncherViewModel;
import com.stripe.android.googlepaylauncher.t_2;
import com.stripe.android.networking.PaymentAnalyticsRequestFactory;
import com.stripe.android.networking.StripeApiRepository;

import injection.AppModule;
import injection.LoggingModule_ProvideIOContextFactory;
import injection.NetworkModule;
import injection.OkHttpModule_ProvideLoggerFactory;

import java.util.Set;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;

import logging.ToggleSettings;

import payments.WalletClient;

public abstract class DaggerGooglePayComponent {
    /**
     * Each call returns a fresh, empty builder, so values set on one builder never reach a
     * component built from another.
     */
    public static GooglePayComponent.GooglePayComponentBuilder builder() {
        return new GooglePayComponentBuilderImpl();
    }

    /**
     * Fields are reference types and start as null, which lets build() tell a setter that was
     * never called from one that was; isLiveMode is a Boolean for that reason, since a primitive
     * false would look the same as unset.
     */
    private static final class GooglePayComponentBuilderImpl implements GooglePayComponent.GooglePayComponentBuilder {
        private Context context;
        private Boolean isLiveMode;
        private Function0 publishableKeyProvider;
        private Function0 stripeAccountIdProvider;
        private Set allowedCountryCodes;
        private GooglePayPaymentMethodLauncher.Config config;
        private CardBrandFilter cardBrandFilter;

        @Override // googlepay.di.GooglePayComponent.GooglePayComponentBuilder
        public GooglePayComponent build() {
            // checkBuilderRequirement throws if the field is still null; the checks run in field
            // order, so the first skipped setter is the one reported.
            dagger.internal.Preconditions.checkBuilderRequirement(this.context, Context.class);
            dagger.internal.Preconditions.checkBuilderRequirement(this.isLiveMode, Boolean.class);
            dagger.internal.Preconditions.checkBuilderRequirement(this.publishableKeyProvider, Function0.class);
            dagger.internal.Preconditions.checkBuilderRequirement(this.stripeAccountIdProvider, Function0.class);
            dagger.internal.Preconditions.checkBuilderRequirement(this.allowedCountryCodes, Set.class);
            dagger.internal.Preconditions.checkBuilderRequirement(this.config, GooglePayPaymentMethodLauncher.Config.class);
            dagger.internal.Preconditions.checkBuilderRequirement(this.cardBrandFilter, CardBrandFilter.class);
            // AppModule and NetworkModule are created here rather than taken from the caller, so
            // each component owns its own module instances.
            return new GooglePayComponentImpl(new AppModule(), new NetworkModule(), this.context, this.isLiveMode, this.publishableKeyProvider, this.stripeAccountIdProvider, this.allowedCountryCodes, this.config, this.cardBrandFilter);
        }

        @Override // googlepay.di.GooglePayComponent.GooglePayComponentBuilder
        public GooglePayComponentBuilderImpl setCardBrandFilter(CardBrandFilter cardBrandFilter) {
            // Each setter fails at once on null instead of at build(), and returns this for
            // chaining; calling a setter twice keeps the last value.
            this.cardBrandFilter = (CardBrandFilter) dagger.internal.Preconditions.checkNotNull(cardBrandFilter);
            return this;
        }

        @Override // googlepay.di.GooglePayComponent.GooglePayComponentBuilder
        public GooglePayComponentBuilderImpl setContext(Context context) {
            this.context = (Context) dagger.internal.Preconditions.checkNotNull(context);
            return this;
        }

        @Override // googlepay.di.GooglePayComponent.GooglePayComponentBuilder
        public GooglePayComponentBuilderImpl setIsLiveMode(boolean isLiveMode) {
            // Boxing the primitive makes both true and false count as set, so this null check
            // cannot fail.
            this.isLiveMode = (Boolean) dagger.internal.Preconditions.checkNotNull(Boolean.valueOf(isLiveMode));
            return this;
        }

        /**
         * Private, so builder() is the only way to obtain one.
         */
        private GooglePayComponentBuilderImpl() {
        }

        @Override // googlepay.di.GooglePayComponent.GooglePayComponentBuilder
        public GooglePayComponentBuilderImpl setConfig(GooglePayPaymentMethodLauncher.Config config) {
            this.config = (GooglePayPaymentMethodLauncher.Config) dagger.internal.Preconditions.checkNotNull(config);
            return this;
        }

        @Override // googlepay.di.GooglePayComponent.GooglePayComponentBuilder
        public GooglePayComponentBuilderImpl setAllowedCountryCodes(Set set) {
            this.allowedCountryCodes = (Set) dagger.internal.Preconditions.checkNotNull(set);
            return this;
        }

        @Override // googlepay.di.GooglePayComponent.GooglePayComponentBuilder
        public GooglePayComponentBuilderImpl setPublishableKeyProvider(Function0 provider) {
            this.publishableKeyProvider = (Function0) dagger.internal.Preconditions.checkNotNull(provider);
            return this;
        }

        @Override // googlepay.di.GooglePayComponent.GooglePayComponentBuilder
        public GooglePayComponentBuilderImpl setStripeAccountIdProvider(Function0 provider) {
            this.stripeAccountIdProvider = (Function0) dagger.internal.Preconditions.checkNotNull(provider);
            return this;
        }
    }

    /**
     * Keeps the raw context, key, account id and country codes as plain fields because
     * stripeApiRepository() and paymentAnalyticsRequestFactory() build objects straight from them,
     * alongside the provider fields filled in by initialize().
     */
    private static final class GooglePayComponentImpl implements GooglePayComponent {
        private dagger.internal.Provider configProvider;
        private final Function0 publishableKey;
        /**
         * Points at this object and is handed to subcomponent builders so they can reach this
         * component's cached providers.
         */
        private final GooglePayComponentImpl componentImpl;
        private final Function0 stripeAccountId;
        private final Context context;
        private final Set allowedCountryCodes;
        private dagger.internal.Provider contextProvider;
        private dagger.internal.Provider googlePayClientProvider;
        private dagger.internal.Provider googlePayClientFactory;
        private dagger.internal.Provider paymentConfigProvider;
        private dagger.internal.Provider coroutineContextProvider;
        private dagger.internal.Provider isLiveModeProvider;
        private dagger.internal.Provider loggerProvider;
        private dagger.internal.Provider publishableKeyProvider;
        private dagger.internal.Provider stripeAccountIdProvider;
        private dagger.internal.Provider cardBrandFilterProvider;
        private dagger.internal.Provider jsonFactoryProvider;
        private dagger.internal.Provider analyticsRequestExecutorProvider;
        private dagger.internal.Provider allowedCountryCodesProvider;
        private dagger.internal.Provider analyticsRequestFactoryFactory;
        private dagger.internal.Provider analyticsRequestFactory;
        private dagger.internal.Provider errorReporterFactory;
        private dagger.internal.Provider errorReporterProvider;
        private dagger.internal.Provider googlePayRepositoryProvider;

        /**
         * These static accessors let the nested subcomponent class read this component's private
         * providers and fields.
         */
        static dagger.internal.Provider getGooglePayRepositoryProvider(GooglePayComponentImpl googlePayComponentImpl) {
            return googlePayComponentImpl.googlePayRepositoryProvider;
        }

        static dagger.internal.Provider getJsonFactoryProvider(GooglePayComponentImpl googlePayComponentImpl) {
            return googlePayComponentImpl.jsonFactoryProvider;
        }

        static dagger.internal.Provider getPaymentConfigProvider(GooglePayComponentImpl googlePayComponentImpl) {
            return googlePayComponentImpl.paymentConfigProvider;
        }

        static Function0 getPublishableKey(GooglePayComponentImpl googlePayComponentImpl) {
            return googlePayComponentImpl.publishableKey;
        }

        static Function0 getStripeAccountId(GooglePayComponentImpl googlePayComponentImpl) {
            return googlePayComponentImpl.stripeAccountId;
        }

        /**
         * Each call builds a new StripeApiRepository, so every ViewModel gets its own repository,
         * while the logger and coroutine context inside it are the component's cached instances.
         */
        static StripeApiRepository getStripeApiRepository(GooglePayComponentImpl googlePayComponentImpl) {
            return googlePayComponentImpl.stripeApiRepository();
        }

        /**
         * A new executor per call, built from the cached logger settings and the cached coroutine
         * context.
         */
        private DefaultAnalyticsRequestExecutor analyticsRequestExecutor() {
            return new DefaultAnalyticsRequestExecutor((ToggleSettings) this.loggerProvider.get(), (CoroutineContext) this.coroutineContextProvider.get());
        }

        /**
         * Order matters here: every provider is created after the providers it is built from, for
         * example paymentConfigProvider after configProvider and googlePayClient, and
         * loggerProvider after the live-mode provider. Moving a line above its inputs would hand a
         * null provider to a factory.
         */
        private void initialize(AppModule appModule, NetworkModule networkModule, Context context, Boolean isLiveMode, Function0 publishableKey, Function0 stripeAccountId, Set allowedCountryCodes, GooglePayPaymentMethodLauncher.Config config, CardBrandFilter cardBrandFilter) {
            this.configProvider = dagger.internal.InstanceFactory.create(config);
            this.contextProvider = dagger.internal.InstanceFactory.create(context);
            this.googlePayClientFactory = com.stripe.android.googlepaylauncher.e_2.a(this.contextProvider);
            // The cached client provider, not the raw googlePayClientFactory, is passed on, so the
            // WalletClient is built from the single shared client.
            dagger.internal.Provider googlePayClient = dagger.internal.DoubleCheck.provider(this.googlePayClientFactory);
            this.googlePayClientProvider = googlePayClient;
            // Supplies the WalletClient, created once per component on its first get().
            this.paymentConfigProvider = dagger.internal.DoubleCheck.provider(GooglePayConfigFactory.create(this.configProvider, googlePayClient));
            // One IO coroutine context per component, shared by the analytics executor, the logger
            // consumers and StripeApiRepository.
            this.coroutineContextProvider = dagger.internal.DoubleCheck.provider(LoggingModule_ProvideIOContextFactory.create(appModule));
            dagger.internal.Provider liveMode = dagger.internal.InstanceFactory.create(isLiveMode);
            this.isLiveModeProvider = liveMode;
            // Logger settings depend on the live-mode flag and are cached, so the flag given to
            // the builder fixes them for the component's lifetime.
            this.loggerProvider = dagger.internal.DoubleCheck.provider(OkHttpModule_ProvideLoggerFactory.create(networkModule, liveMode));
            this.publishableKeyProvider = dagger.internal.InstanceFactory.create(publishableKey);
            this.stripeAccountIdProvider = dagger.internal.InstanceFactory.create(stripeAccountId);
            this.allowedCountryCodesProvider = dagger.internal.InstanceFactory.create(allowedCountryCodes);
            this.cardBrandFilterProvider = dagger.internal.InstanceFactory.create(cardBrandFilter);
            // The cast of cardBrandFilterProvider to Factory works because InstanceFactory
            // implements Factory.
            this.jsonFactoryProvider = dagger.internal.DoubleCheck.provider(com.stripe.android.i_2.a(this.publishableKeyProvider, this.stripeAccountIdProvider, this.configProvider, (dagger.internal.Factory) this.cardBrandFilterProvider));
            // Not wrapped in DoubleCheck, so each get() on this provider builds a new executor.
            this.analyticsRequestExecutorProvider = n_2.a(this.loggerProvider, this.coroutineContextProvider);
            this.analyticsRequestFactoryFactory = com.stripe.android.networking.d_2.a(this.contextProvider, this.publishableKeyProvider, (dagger.internal.Factory) this.allowedCountryCodesProvider);
            // The analytics request factory is cached and shared by the error reporter built next.
            dagger.internal.Provider requestFactory = dagger.internal.DoubleCheck.provider(this.analyticsRequestFactoryFactory);
            this.analyticsRequestFactory = requestFactory;
            this.errorReporterFactory = ErrorReporterFactory.create(this.analyticsRequestExecutorProvider, requestFactory);
            dagger.internal.Provider errorReporter = dagger.internal.DoubleCheck.provider(this.errorReporterFactory);
            this.errorReporterProvider = errorReporter;
            // The Google Pay repository is cached, and its error reporter is the same cached
            // instance held in errorReporterProvider.
            this.googlePayRepositoryProvider = dagger.internal.DoubleCheck.provider(com.stripe.android.googlepaylauncher.c_2.a(this.contextProvider, this.configProvider, this.loggerProvider, errorReporter, this.cardBrandFilterProvider));
        }

        /**
         * Built fresh from the raw fields rather than from analyticsRequestFactory, so
         * StripeApiRepository gets a separate instance from the cached one used by the error
         * reporter.
         */
        private PaymentAnalyticsRequestFactory paymentAnalyticsRequestFactory() {
            return new PaymentAnalyticsRequestFactory(this.context, this.publishableKey, this.allowedCountryCodes);
        }

        private StripeApiRepository stripeApiRepository() {
            return new StripeApiRepository(this.context, this.publishableKey, (CoroutineContext) this.coroutineContextProvider.get(), this.allowedCountryCodes, paymentAnalyticsRequestFactory(), analyticsRequestExecutor(), (ToggleSettings) this.loggerProvider.get());
        }

        /**
         * Raw fields are assigned before initialize() runs, so stripeApiRepository() and
         * paymentAnalyticsRequestFactory() can read them whenever they are later called.
         */
        private GooglePayComponentImpl(AppModule appModule, NetworkModule networkModule, Context context, Boolean isLiveMode, Function0 publishableKey, Function0 stripeAccountId, Set allowedCountryCodes, GooglePayPaymentMethodLauncher.Config config, CardBrandFilter cardBrandFilter) {
            this.componentImpl = this;
            this.publishableKey = publishableKey;
            this.stripeAccountId = stripeAccountId;
            this.context = context;
            this.allowedCountryCodes = allowedCountryCodes;
            initialize(appModule, networkModule, context, isLiveMode, publishableKey, stripeAccountId, allowedCountryCodes, config, cardBrandFilter);
        }

        @Override // googlepay.di.GooglePayComponent
        public GooglePayViewModelSubcomponent.GooglePayViewModelSubcomponentBuilder viewModelSubcomponentBuilder() {
            // Each call returns a new builder tied to this component, so every subcomponent shares
            // this component's cached providers.
            return new ViewModelSubcomponentBuilderImpl(this.componentImpl);
        }
    }

    /**
     * Collects the two per-screen inputs, Args and LifecycleOwner, for one subcomponent.
     */
    private static final class ViewModelSubcomponentBuilderImpl implements GooglePayViewModelSubcomponent.GooglePayViewModelSubcomponentBuilder {
        private final GooglePayComponentImpl componentImpl;
        private GooglePayPaymentMethodLauncherContractV2.Args args;
        private LifecycleOwner lifecycleOwner;

        private ViewModelSubcomponentBuilderImpl(GooglePayComponentImpl googlePayComponentImpl) {
            this.componentImpl = googlePayComponentImpl;
        }

        @Override // googlepay.di.GooglePayViewModelSubcomponent.GooglePayViewModelSubcomponentBuilder
        public GooglePayViewModelSubcomponent build() {
            // build() throws if either args or lifecycleOwner was never set.
            dagger.internal.Preconditions.checkBuilderRequirement(this.args, GooglePayPaymentMethodLauncherContractV2.Args.class);
            dagger.internal.Preconditions.checkBuilderRequirement(this.lifecycleOwner, LifecycleOwner.class);
            return new ViewModelSubcomponentImpl(this.componentImpl, this.args, this.lifecycleOwner);
        }

        @Override // googlepay.di.GooglePayViewModelSubcomponent.GooglePayViewModelSubcomponentBuilder
        public ViewModelSubcomponentBuilderImpl setArgs(GooglePayPaymentMethodLauncherContractV2.Args args) {
            this.args = (GooglePayPaymentMethodLauncherContractV2.Args) dagger.internal.Preconditions.checkNotNull(args);
            return this;
        }

        @Override // googlepay.di.GooglePayViewModelSubcomponent.GooglePayViewModelSubcomponentBuilder
        public ViewModelSubcomponentBuilderImpl setLifecycleOwner(LifecycleOwner lifecycleOwner) {
            this.lifecycleOwner = (LifecycleOwner) dagger.internal.Preconditions.checkNotNull(lifecycleOwner);
            return this;
        }
    }

    /**
     * Holds one screen's Args and LifecycleOwner and reads everything else from the parent
     * component through its static accessors.
     */
    private static final class ViewModelSubcomponentImpl implements GooglePayViewModelSubcomponent {
        private final GooglePayComponentImpl componentImpl;
        private final GooglePayPaymentMethodLauncherContractV2.Args args;
        private final LifecycleOwner lifecycleOwner;
        private final ViewModelSubcomponentImpl viewModelSubcomponentImpl;

        private ViewModelSubcomponentImpl(GooglePayComponentImpl googlePayComponentImpl, GooglePayPaymentMethodLauncherContractV2.Args args, LifecycleOwner lifecycleOwner) {
            this.viewModelSubcomponentImpl = this;
            this.componentImpl = googlePayComponentImpl;
            this.args = args;
            this.lifecycleOwner = lifecycleOwner;
        }

        private ApiRequest.Options apiRequestOptions() {
            // Passes the two Function0 providers themselves, not values read from them.
            return new ApiRequest.Options(GooglePayComponentImpl.getPublishableKey(this.componentImpl), GooglePayComponentImpl.getStripeAccountId(this.componentImpl));
        }

        @Override // googlepay.di.GooglePayViewModelSubcomponent
        public GooglePayPaymentMethodLauncherViewModel createViewModel() {
            // Each call creates a new ViewModel. The WalletClient, JSON factory and Google Pay
            // repository are the parent's cached instances, shared by all ViewModels from the same
            // component, while the request options and StripeApiRepository are new on each call.
            return new GooglePayPaymentMethodLauncherViewModel((WalletClient) GooglePayComponentImpl.getPaymentConfigProvider(this.componentImpl).get(), apiRequestOptions(), this.args, GooglePayComponentImpl.getStripeApiRepository(this.componentImpl), (GooglePayJsonFactory) GooglePayComponentImpl.getJsonFactoryProvider(this.componentImpl).get(), (t_2) GooglePayComponentImpl.getGooglePayRepositoryProvider(this.componentImpl).get(), this.lifecycleOwner);
        }
    }
}
