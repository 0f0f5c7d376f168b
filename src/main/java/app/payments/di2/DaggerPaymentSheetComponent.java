/*
 * Builds the object graph for the payment option screen. The root component is made from a
 * Context, an Application, a LifecycleOwner, a set and a publishable key. It has two children: a
 * payment-option child that produces the sheet object, and a Link child that produces account,
 * attestation and inline signup objects. The root creates its providers in two passes, initialize
 * then initializeFurther, assigning each provider before the factories that take it. Shared
 * providers are wrapped in DoubleCheck, so one instance is made on the first get and reused.
 * Children keep the root and read its providers through static getters. Each Link child adds its
 * own cached layer on top.
 */
package app.payments.di2;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.stripe.android.core.networking.DefaultAnalyticsRequestExecutor;
import com.stripe.android.link.LinkConfiguration;
import com.stripe.android.networking.T_2;
import com.stripe.android.paymentsheet.LinkHandler;
import com.stripe.android.paymentsheet.PaymentOptionContract;
import com.stripe.android.paymentsheet.analytics.EventReporter;
import com.stripe.android.paymentsheet.q_2;

import java.util.Set;

import analytics.ProductUsageFactory;
import app.di.AnalyticsTracker;
import app.di.BaseFragment;
import app.di.CommonBaseActivity;
import app.di.LinkApiServiceFactory;
import app.di.NonceFactory;
import paymentlink.AccessPolicy;
import attestation.ITask;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import device.DeviceIdFactory;
import injection.AppModule;
import injection.EventModule;
import injection.LoggingModule;
import injection.NetworkModule;
import injection.OkHttpModule;
import kotlin.coroutines.CoroutineContext;
import logging.ToggleSettings;
import reporting.EventReporterDependencyFactory;

// Dagger wiring for the payment option screen and its Link subcomponent.
public abstract class DaggerPaymentSheetComponent {
    /**
     * Returns a new builder on every call; all five setters must be called before build.
     */
    public static PaymentSheetParentComponent.PaymentSheetParentComponentBuilder builder() {
        return new DaggerPaymentSheetComponent.PaymentSheetComponentBuilder();
    }
    /**
     * Root of the payment sheet graph. It owns the providers that both the payment-option and Link
     * children draw on.
     */
    private static final class PaymentSheetComponentImpl implements PaymentSheetParentComponent {
        private Provider contextProvider;

        private Provider applicationProvider;

        private Provider linkDatabaseProvider;

        private Provider linkStoreProvider;
        private Provider allowedCountriesProvider;

        private Provider paymentMethodRepositoryProvider;

        private Provider coroutineContextProvider;

        private Provider publishableKeyProvider;

        private Provider paymentOptionsRepositoryProvider;

        private Provider linkConfigurationProvider;

        private Provider errorReporterProvider;

        private Provider eventReporterProvider;

        private Provider eventReporterFactory;

        private Provider ioContextProvider;

        private Provider analyticsRequestExecutorProvider;

        private Provider paymentConfigProvider;
        private Provider lifecycleOwnerProvider;

        private Provider okHttpClientProvider;

        private Provider loggerProvider;

        private Provider stripeAccountIdProvider;
        private Provider stripeRepositoryProvider;
        private Provider analyticsRequestFactoryProvider;
        private Provider productUsageProvider;

        private Provider workContextProvider;

        private final PaymentSheetComponentImpl self;

        private Provider linkLauncherProvider;
        private Provider linkSubcomponentBuilderProvider;
        private Provider linkAccountLambdaProvider;
        private Provider linkAccountProvider;
        private final LifecycleOwner lifecycleOwner;

        private final Context context;

        /**
         * Both initialize and initializeFurther run before the constructor returns. The three
         * providers set in initializeFurther are read by the Link child only when it is
         * constructed, so a Link child must not be built during initialize.
         */
        private PaymentSheetComponentImpl(CustomEventModeModule customEventModeModule, AppModule appModule, NetworkModule networkModule, Context context, Application application, LifecycleOwner lifecycleOwner, Set linkSet, String publishableKey) {
            this.self = this;
            this.lifecycleOwner = lifecycleOwner;
            this.context = context;
            this.initialize(customEventModeModule, appModule, networkModule, context, application, lifecycleOwner, linkSet, publishableKey);
            this.initializeFurther(customEventModeModule, appModule, networkModule, context, application, lifecycleOwner, linkSet, publishableKey);
        }

        /**
         * Returns a new builder on each call, bound to this root; it needs an application and args
         * before build.
         */
        @Override
        public PaymentOptionSubcomponent.PaymentOptionSubcomponentBuilder getPaymentOptionBuilder() {
            return new DaggerPaymentSheetComponent.PaymentOptionSubcomponentBuilder(this);
        }

        /**
         * Creates a new executor on every call from the cached objects behind okHttpClientProvider
         * and ioContextProvider.
         */
        private DefaultAnalyticsRequestExecutor createAnalyticsRequestExecutor() {
            return new DefaultAnalyticsRequestExecutor((ToggleSettings)this.okHttpClientProvider.get(), (CoroutineContext)this.ioContextProvider.get());
        }

        /**
         * Also new on each call, so every card utils object gets its own executor; getCardUtils
         * caches nothing on top of this.
         */
        private com.stripe.android.cards.i_2 createCardUtils() {
            return new com.stripe.android.cards.i_2(this.context, this.createAnalyticsRequestExecutor());
        }

        /**
         * Each provider is assigned before the first line that passes it on, because factories
         * capture the provider objects they are given. For example, workContextProvider precedes
         * okHttpClientProvider, and contextProvider precedes linkDatabaseProvider.
         */
        private void initialize(CustomEventModeModule customEventModeModule, AppModule appModule, NetworkModule networkModule, Context context, Application application, LifecycleOwner lifecycleOwner, Set linkSet, String publishableKey) {
            // Cached and built from the module made in build; it is the first input to the event
            // reporter factory below.
            this.paymentConfigProvider = DoubleCheck.provider(CustomEventModeFactory.create(customEventModeModule));
            this.workContextProvider = DoubleCheck.provider(FirebaseMessagingComponentBase.create());
            this.okHttpClientProvider = DoubleCheck.provider(OkHttpModule.create(networkModule, workContextProvider));
            this.ioContextProvider = DoubleCheck.provider(LoggingModule.create(appModule));
            // Not wrapped in DoubleCheck. The event reporter, stripe repository, product usage and
            // Link analytics providers all take this same provider object.
            this.analyticsRequestExecutorProvider = com.stripe.android.core.networking.n_2.a(this.okHttpClientProvider, this.ioContextProvider);
            this.contextProvider = InstanceFactory.create(context);
            this.linkDatabaseProvider = AppComponentBase.create(contextProvider);
            this.linkStoreProvider = LinkStoreFactory.create(linkDatabaseProvider);
            // Wraps the set passed to setLinkSet; every get returns that same set.
            this.allowedCountriesProvider = InstanceFactory.create(linkSet);
            this.paymentMethodRepositoryProvider = com.stripe.android.networking.d_2.a(this.contextProvider, this.linkStoreProvider, this.allowedCountriesProvider);
            this.coroutineContextProvider = DoubleCheck.provider(FragmentComponentBase.create());
            this.publishableKeyProvider = InstanceFactory.create(publishableKey);
            this.stripeAccountIdProvider = StripeAccountIdFactory.create(this.publishableKeyProvider);
            this.errorReporterProvider = com.stripe.android.core.utils.i_2.a(this.contextProvider);
            // The raw factory is kept in eventReporterFactory and the cached wrapper in
            // eventReporterProvider. Children use the wrapper, so every sheet from this root
            // shares one EventReporter.
            this.eventReporterFactory = com.stripe.android.paymentsheet.analytics.a_2.a(this.paymentConfigProvider, this.analyticsRequestExecutorProvider, this.paymentMethodRepositoryProvider, this.coroutineContextProvider, this.stripeAccountIdProvider, this.ioContextProvider, EventReporterDependencyFactory.create(), this.errorReporterProvider);
            this.eventReporterProvider = DoubleCheck.provider(this.eventReporterFactory);
            // Not cached here. The Link repository receives it through
            // getStripeRepositoryProvider, so any reuse depends on the factory T_2.a returns.
            this.stripeRepositoryProvider = T_2.a(this.contextProvider, this.linkStoreProvider, this.ioContextProvider, this.allowedCountriesProvider, this.paymentMethodRepositoryProvider, this.analyticsRequestExecutorProvider, this.okHttpClientProvider);
            this.analyticsRequestFactoryProvider = ServiceSubComponentBase.create(this.contextProvider, this.linkDatabaseProvider);
            this.productUsageProvider = ProductUsageFactory.create(this.analyticsRequestExecutorProvider, this.analyticsRequestFactoryProvider);
            // The payment options repository is cached, so every sheet from this root receives the
            // same instance through getRepositoryProvider.
            this.paymentOptionsRepositoryProvider = DoubleCheck.provider(com.stripe.android.paymentsheet.repositories.a_2.a(this.stripeRepositoryProvider, this.linkDatabaseProvider, this.okHttpClientProvider, this.productUsageProvider, this.ioContextProvider, this.allowedCountriesProvider));
            // linkSubcomponentBuilderProvider is assigned inside the argument, so x_2.a receives
            // the new provider and not a null field. Each get from it makes a fresh Link builder
            // bound to this root.
            this.linkAccountLambdaProvider = DoubleCheck.provider(com.stripe.android.link.x_2.a(this.linkSubcomponentBuilderProvider = new Provider() {
                @Override
                public BaseFragment.Builder get() {
                    return new LinkSubcomponentBuilder(PaymentSheetComponentImpl.getSelf(PaymentSheetComponentImpl.this));
                }
            }));
            // Cached and built from the cached lambda provider above. This is the object that
            // getLinkHandlerProvider hands to the sheet.
            this.linkLauncherProvider = DoubleCheck.provider(q_2.a(this.linkAccountLambdaProvider));
            // lifecycleOwnerProvider is assigned inline the same way, wrapping the builder's
            // LifecycleOwner before the cached link account factory captures it.
            this.linkAccountProvider = DoubleCheck.provider(LinkAccountFactory.create(this.lifecycleOwnerProvider = InstanceFactory.create(lifecycleOwner)));
        }
        /**
         * Second pass of setup. The providers it sets are read only by the Link child through the
         * static getters.
         */
        private void initializeFurther(CustomEventModeModule customEventModeModule, AppModule appModule, NetworkModule networkModule, Context context, Application application, LifecycleOwner lifecycleOwner, Set linkSet, String publishableKey) {
            this.applicationProvider = InstanceFactory.create(application);
            // Built from linkDatabaseProvider, so this must run after initialize has assigned that
            // field.
            this.linkConfigurationProvider = LinkConfigurationFactory.create(this.linkDatabaseProvider);
            this.loggerProvider = DoubleCheck.provider(EventModule.create(networkModule));
        }

        /**
         * These static getters hand children the root's provider objects rather than their values,
         * so a child calling get on a DoubleCheck provider receives the instance shared across the
         * whole root.
         */
        static Provider getLinkHandlerProvider(PaymentSheetComponentImpl instance) {
            return instance.linkLauncherProvider;
        }
        /**
         * Returns a new card utils object on every call, with its own executor.
         */
        static com.stripe.android.cards.i_2 getCardUtils(PaymentSheetComponentImpl instance) {
            return instance.createCardUtils();
        }
        static Provider getPaymentMethodRepositoryProvider(PaymentSheetComponentImpl instance) {
            return instance.paymentMethodRepositoryProvider;
        }

        static Provider getStripeRepositoryProvider(PaymentSheetComponentImpl instance) {
            return instance.stripeRepositoryProvider;
        }

        static Provider getRepositoryProvider(PaymentSheetComponentImpl instance) {
            return instance.paymentOptionsRepositoryProvider;
        }
        static Provider getProductUsageProvider(PaymentSheetComponentImpl instance) {
            return instance.productUsageProvider;
        }
        static Provider getLinkAccountProvider(PaymentSheetComponentImpl instance) {
            return instance.linkAccountProvider;
        }


        static Provider getIoContextProvider(PaymentSheetComponentImpl instance) {
            return instance.ioContextProvider;
        }
        static Provider getLoggerProvider(PaymentSheetComponentImpl instance) {
            return instance.loggerProvider;
        }


        static Provider getOkHttpClientProvider(PaymentSheetComponentImpl instance) {
            return instance.okHttpClientProvider;
        }

        static Provider getApplicationProvider(PaymentSheetComponentImpl instance) {
            return instance.applicationProvider;
        }

        static Provider getAnalyticsRequestExecutorProvider(PaymentSheetComponentImpl instance) {
            return instance.analyticsRequestExecutorProvider;
        }

        static Provider getEventReporterProvider(PaymentSheetComponentImpl instance) {
            return instance.eventReporterProvider;
        }
        static Provider getLinkConfigurationProvider(PaymentSheetComponentImpl instance) {
            return instance.linkConfigurationProvider;
        }
        static Provider getLinkStoreProvider(PaymentSheetComponentImpl instance) {
            return instance.linkStoreProvider;
        }
        static Provider getCoroutineContextProvider(PaymentSheetComponentImpl instance) {
            return instance.coroutineContextProvider;
        }

        /**
         * Returns the raw LifecycleOwner given to the builder, not a provider.
         */
        static LifecycleOwner getLifecycleOwner(PaymentSheetComponentImpl instance) {
            return instance.lifecycleOwner;
        }

        static PaymentSheetComponentImpl getSelf(PaymentSheetComponentImpl instance) {
            return instance.self;
        }
    }
    /**
     * One payment-option child, holding its own args and the root it reads everything else from.
     */
    private static final class PaymentOptionSubcomponentImpl implements PaymentOptionSubcomponent {
        private final PaymentSheetComponentImpl componentImpl;

        private final PaymentOptionContract.Args args;

        private final PaymentOptionSubcomponentImpl self;

        private PaymentOptionSubcomponentImpl(PaymentSheetComponentImpl componentImpl, Application application, PaymentOptionContract.Args args) {
            this.self = this;
            this.componentImpl = componentImpl;
            this.args = args;
        }
        /**
         * Builds a new H_2 on each call. Args are this child's own. The event reporter,
         * repository, IO context and link handler are the root's cached objects. The lifecycle
         * owner is the root's raw instance, and card utils are created fresh for this call.
         */
        @Override
        public com.stripe.android.paymentsheet.H_2 getSheetComponent() {
            return new com.stripe.android.paymentsheet.H_2(this.args, (EventReporter)DaggerPaymentSheetComponent.PaymentSheetComponentImpl.getEventReporterProvider(this.componentImpl).get(), (com.stripe.android.paymentsheet.repositories.b_2)DaggerPaymentSheetComponent.PaymentSheetComponentImpl.getRepositoryProvider(this.componentImpl).get(), (CoroutineContext)DaggerPaymentSheetComponent.PaymentSheetComponentImpl.getIoContextProvider(this.componentImpl).get(), DaggerPaymentSheetComponent.PaymentSheetComponentImpl.getLifecycleOwner(this.componentImpl), (LinkHandler)DaggerPaymentSheetComponent.PaymentSheetComponentImpl.getLinkHandlerProvider(this.componentImpl).get(), DaggerPaymentSheetComponent.PaymentSheetComponentImpl.getCardUtils(this.componentImpl));
        }
    }

    /**
     * Collects the five inputs of the root. Each setter rejects null at once, so build only
     * catches setters that were never called.
     */
    private static final class PaymentSheetComponentBuilder implements PaymentSheetParentComponent.PaymentSheetParentComponentBuilder {
        private Context context;

        private Application application;

        private LifecycleOwner lifecycleOwner;

        private Set supportedPaymentMethods;

        private String publishableKey;

        private PaymentSheetComponentBuilder() {
        }

        @Override
        public PaymentSheetComponentBuilder setApplication(Application application) {
            this.application = (Application)Preconditions.checkNotNull((Object)application);
            return this;
        }
        @Override
        public PaymentSheetComponentBuilder setContext(Context context) {
            this.context = (Context)Preconditions.checkNotNull((Object)context);
            return this;
        }
        @Override
        public PaymentSheetComponentBuilder setLifecycleOwner(LifecycleOwner lifecycleOwner) {

            this.lifecycleOwner = (LifecycleOwner)Preconditions.checkNotNull((Object)lifecycleOwner);
            return this;
        }
        @Override
        public PaymentSheetComponentBuilder setLinkSet(Set supportedPaymentMethods) {
            this.supportedPaymentMethods = (Set)Preconditions.checkNotNull((Object)supportedPaymentMethods);
            return this;
        }
        @Override
        public PaymentSheetComponentBuilder setPublishableKey(String publishableKey) {
            this.publishableKey = (String)Preconditions.checkNotNull((Object)publishableKey);

            return this;
        }
        @Override
        public PaymentSheetParentComponent build() {
            // Checks run in the order context, application, lifecycleOwner,
            // supportedPaymentMethods, publishableKey, so the first unset one in that order is the
            // one reported.
            Preconditions.checkBuilderRequirement(this.context, Context.class);
            Preconditions.checkBuilderRequirement(this.application, Application.class);
            Preconditions.checkBuilderRequirement(this.lifecycleOwner, LifecycleOwner.class);
            Preconditions.checkBuilderRequirement(this.supportedPaymentMethods, Set.class);
            Preconditions.checkBuilderRequirement(this.publishableKey, String.class);
            // Fresh module instances on each build, so calling build twice gives two independent
            // roots with no shared cached objects.
            return new PaymentSheetComponentImpl(new CustomEventModeModule(), new AppModule(), new NetworkModule(), this.context, this.application, this.lifecycleOwner, this.supportedPaymentMethods, this.publishableKey);
        }
    }

    /**
     * Collects one payment-option child's inputs; both are null-checked in their setters and
     * required at build.
     */
    private static final class PaymentOptionSubcomponentBuilder implements PaymentOptionSubcomponent.PaymentOptionSubcomponentBuilder {
        private final PaymentSheetComponentImpl componentImpl;

        private Application application;

        private PaymentOptionContract.Args args;

        private PaymentOptionSubcomponentBuilder(PaymentSheetComponentImpl componentImpl) {
            this.componentImpl = componentImpl;
        }

        @Override
        public PaymentOptionSubcomponentBuilder setApplication(Application application) {
            this.application = (Application)Preconditions.checkNotNull((Object)application);
            return this;
        }

        @Override
        public PaymentOptionSubcomponentBuilder setArgs(PaymentOptionContract.Args args) {
            this.args = (PaymentOptionContract.Args)Preconditions.checkNotNull((Object)args);
            return this;
        }

        @Override
        public PaymentOptionSubcomponent build() {
            // Application is checked before args, so when both are unset the Application error is
            // the one reported.
            Preconditions.checkBuilderRequirement(this.application, Application.class);
            Preconditions.checkBuilderRequirement(this.args, PaymentOptionContract.Args.class);
            return new PaymentOptionSubcomponentImpl(this.componentImpl, this.application, this.args);
        }
    }

    /**
     * A Link graph built for one LinkConfiguration. It wraps its own objects in DoubleCheck, so
     * each Link child has its own API service, repository, analytics, account service, attestation
     * client, nonce, account manager and attestation handler. Everything else is read from the
     * root.
     */
    private static final class LinkSubcomponentImpl extends BaseFragment {
        private final PaymentSheetComponentImpl componentImpl;
        private Provider linkConfigurationProvider;

        private Provider linkApiServiceProvider;

        private Provider linkRepository;

        private Provider linkRepositoryProvider;

        private Provider linkAnalyticsTracker;

        private Provider linkAnalyticsProvider;

        private Provider linkAccountService;

        private Provider linkAccountProviderHolder;
        private Provider attestationClient;
        private Provider attestationClientProvider;
        private Provider accountManager;
        private Provider accountManagerProvider;
        private Provider attestationHandler;
        private Provider attestationHandlerProvider;
        private com.stripe.android.link.ui.inline.h_2 inlineSignupHandler;

        private Provider inlineSignupHandlerProvider;
        private Provider nonceProvider;

        private Provider deviceIdProvider;

        private LinkConfiguration linkConfiguration;

        private final LinkSubcomponentImpl self;

        /**
         * The configuration is stored first so getConfiguration returns it; initialize then wraps
         * the same object in linkConfigurationProvider.
         */
        private LinkSubcomponentImpl(PaymentSheetComponentImpl componentImpl, LinkConfiguration linkConfiguration) {
            self = this;
            this.componentImpl = componentImpl;
            this.linkConfiguration = linkConfiguration;
            this.initialize(linkConfiguration);
        }


        /**
         * Assignment order follows dependencies. The API service precedes the repository,
         * repository and analytics precede the account service, and the attestation client, nonce
         * and device id precede the account manager, which precedes the attestation handler.
         */
        private void initialize(LinkConfiguration linkConfiguration) {
            this.linkConfigurationProvider = InstanceFactory.create(linkConfiguration);
            this.linkApiServiceProvider = DoubleCheck.provider(LinkApiServiceFactory.create(PaymentSheetComponentImpl.getOkHttpClientProvider(this.componentImpl), PaymentSheetComponentImpl.getIoContextProvider(this.componentImpl)));
            // The raw factory is kept in linkRepository and its cached wrapper in
            // linkRepositoryProvider. Later lines pass the wrapper, so everything in this child
            // sees one repository.
            this.linkRepositoryProvider = DoubleCheck.provider(this.linkRepository = com.stripe.android.link.repositories.a_2.a(PaymentSheetComponentImpl.getApplicationProvider(this.componentImpl), PaymentSheetComponentImpl.getLinkStoreProvider(this.componentImpl), PaymentSheetComponentImpl.getLinkConfigurationProvider(this.componentImpl), PaymentSheetComponentImpl.getStripeRepositoryProvider(this.componentImpl), this.linkApiServiceProvider, PaymentSheetComponentImpl.getIoContextProvider(this.componentImpl), PaymentSheetComponentImpl.getLoggerProvider(this.componentImpl), PaymentSheetComponentImpl.getProductUsageProvider(this.componentImpl)));
            this.linkAnalyticsProvider = DoubleCheck.provider(this.linkAnalyticsTracker = com.stripe.android.link.analytics.c_2.a(PaymentSheetComponentImpl.getAnalyticsRequestExecutorProvider(this.componentImpl), PaymentSheetComponentImpl.getPaymentMethodRepositoryProvider(this.componentImpl), PaymentSheetComponentImpl.getProductUsageProvider(this.componentImpl), PaymentSheetComponentImpl.getIoContextProvider(this.componentImpl), PaymentSheetComponentImpl.getOkHttpClientProvider(this.componentImpl), PaymentSheetComponentImpl.getCoroutineContextProvider(this.componentImpl)));
            // The account service takes the root's link account provider together with this
            // child's configuration, repository and analytics. All of these must already be
            // assigned above.
            this.linkAccountProviderHolder = DoubleCheck.provider(this.linkAccountService = com.stripe.android.link.account.a_2.a(PaymentSheetComponentImpl.getLinkAccountProvider(this.componentImpl), this.linkConfigurationProvider, this.linkRepositoryProvider, this.linkAnalyticsProvider, PaymentSheetComponentImpl.getProductUsageProvider(this.componentImpl)));
            this.attestationClientProvider = DoubleCheck.provider(this.attestationClient = ITask.create(this.linkConfigurationProvider));
            this.nonceProvider = DoubleCheck.provider(NonceFactory.create(PaymentSheetComponentImpl.getApplicationProvider(this.componentImpl)));
            // Not wrapped in DoubleCheck, so this line adds no caching; the account manager
            // receives this provider directly.
            this.deviceIdProvider = DeviceIdFactory.create(PaymentSheetComponentImpl.getApplicationProvider(this.componentImpl));
            // The account manager is cached and captures the cached attestation client, account
            // service and nonce providers assigned just above.
            this.accountManagerProvider = DoubleCheck.provider(this.accountManager = com.stripe.android.link.account.b_2.a(this.attestationClientProvider, this.linkAccountProviderHolder, this.nonceProvider, PaymentSheetComponentImpl.getProductUsageProvider(this.componentImpl), this.deviceIdProvider));
            // Depends on accountManagerProvider, so it has to come after the previous line.
            this.attestationHandlerProvider = DoubleCheck.provider(this.attestationHandler = com.stripe.android.link.attestation.a_2.a(this.attestationClientProvider, this.accountManagerProvider, this.nonceProvider, this.linkAccountProviderHolder, this.linkConfigurationProvider, PaymentSheetComponentImpl.getProductUsageProvider(this.componentImpl), PaymentSheetComponentImpl.getIoContextProvider(this.componentImpl)));
            // Wrapped by AnalyticsTracker.create rather than DoubleCheck, so any reuse of the
            // inline signup handler depends on that wrapper alone.
            this.inlineSignupHandlerProvider = AnalyticsTracker.create(this.inlineSignupHandler = com.stripe.android.link.ui.inline.h_2.a(this.linkConfigurationProvider, this.linkAccountProviderHolder, this.linkAnalyticsProvider, PaymentSheetComponentImpl.getOkHttpClientProvider(this.componentImpl)));
        }

        @Override
        public LinkConfiguration getConfiguration() {
            return this.linkConfiguration;
        }

        /**
         * Each call goes through inlineSignupHandlerProvider, and the result is cast to
         * CommonBaseActivity.
         */
        @Override
        public CommonBaseActivity getInlineSignupHandler() {
            return (CommonBaseActivity)this.inlineSignupHandlerProvider.get();
        }

        /**
         * Returns the cached account service, the same object on every call for this Link child.
         */
        @Override
        public com.stripe.android.link.account.d_2 getLinkAccountManager() {
            return (com.stripe.android.link.account.d_2)this.linkAccountProviderHolder.get();
        }

        /**
         * Returns the cached attestation handler, shared within this Link child only.
         */
        @Override
        public com.stripe.android.link.attestation.b_2 getAttestationHandler() {
            return (com.stripe.android.link.attestation.b_2)this.attestationHandlerProvider.get();
        }

        /**
         * Returns the cached attestation client, the same instance the account manager and
         * attestation handler received.
         */
        @Override
        public AccessPolicy getAttestationClient() {
            return (AccessPolicy)this.attestationClientProvider.get();
        }
    }


    /**
     * Requires a LinkConfiguration. Each build makes a new Link child with its own cached objects,
     * so two builds with equal configurations still share nothing in the Link layer.
     */
    private static final class LinkSubcomponentBuilder implements BaseFragment.Builder {
        private final DaggerPaymentSheetComponent.PaymentSheetComponentImpl componentImpl;
        private LinkConfiguration linkConfiguration;

        private LinkSubcomponentBuilder(DaggerPaymentSheetComponent.PaymentSheetComponentImpl componentImpl) {
            this.componentImpl = componentImpl;
        }

        @Override
        public LinkSubcomponentBuilder setLinkConfiguration(LinkConfiguration linkConfiguration) {
            this.linkConfiguration = (LinkConfiguration) Preconditions.checkNotNull((Object)linkConfiguration);
            return this;
        }

        @Override
        public BaseFragment build() {
            // Throws IllegalStateException if setLinkConfiguration was never called; a null
            // argument was already rejected in the setter.
            Preconditions.checkBuilderRequirement(this.linkConfiguration, LinkConfiguration.class);
            return new LinkSubcomponentImpl(this.componentImpl,this.linkConfiguration);
        }
    }
}
