/*
 * Builds the payment sheet object graph in the Dagger style. ComponentBuilder collects an
 * Application, a SavedStateHandle and a publishable key, and ComponentImpl then wires its shared
 * providers in two ordered passes, core first and feature second. ComponentImpl.builder hands out
 * payment sheet subcomponent builders; each subcomponent takes a PaymentSheetModule, assembles a
 * set of confirmation definitions and creates a PaymentSheetViewModel from parent singletons plus
 * freshly built helpers. Link and analytics subcomponents are created on demand, through builder
 * providers held by the parent or passed into confirmation code. Providers wrapped in DoubleCheck
 * yield one object per owning component, while the create methods build a new object on every
 * call.
 */
package app.payments.di2;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.stripe.android.core.networking.DefaultAnalyticsRequestExecutor;
import com.stripe.android.googlepaylauncher.s_2;
import com.stripe.android.link.LinkConfiguration;
import com.stripe.android.networking.PaymentAnalyticsRequestFactory;
import com.stripe.android.networking.StripeApiRepository;
import com.stripe.android.networking.T_2;
import com.stripe.android.paymentelement.confirmation.ConfirmationDefinition;
import com.stripe.android.paymentelement.confirmation.DefaultConfirmationHandler;
import com.stripe.android.paymentelement.confirmation.intent.DefaultIntentConfirmationInterceptor;
import com.stripe.android.paymentsheet.LinkHandler;
import com.stripe.android.paymentsheet.PaymentSheetViewModel;
import com.stripe.android.paymentsheet.analytics.EventReporter;
import com.stripe.android.paymentsheet.c0_2;
import com.stripe.android.paymentsheet.q_2;
import com.stripe.android.paymentsheet.state.PaymentElementLoader;
import com.stripe.android.ui.core.elements.I0_2;

import paymentlink.AccessPolicy;
import access.AccessPolicyFactory;
import access.AccessPolicyFactoryModule;
import config.ConfigStore_Factory;
import cvc.CvcHandler;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SetBuilder;
import gpay.CampaignConditions;
import gpay.DefaultObserver_Factory;
import googlepay.di.GooglePayLauncherFactory;
import gpay.GooglePayLauncherFactoryImpl_Companion_ProvideGooglePayLauncherFactoryFactory;
import linkdi.AttestationHelperFactory;
import linkdi.BaseFragment;
import linkdi.FragmentFoodRowPopular;
import linkdi.FragmentFoodRowPopularProvider;
import linkdi.LinkConfigFactory;
import linkdi.OfflineCallback;
import modules.AnalyticsExecutorFactory;
import modules.AppModule;
import modules.CoroutineContextFactory;
import modules.LocaleFactory;
import modules.NetworkModule;
import repository.StripeIntentRepository_Factory;
import settings.ToggleSettings;
import setup.CombinedAgreementHelper_Factory;
import setup.SetupIntentHandler;
import strategy.ConfirmationStrategyFactory;
import timing.TimeSourceFactory;
import ui.UiHelper;
import ui.UiHelperLauncherFactory;

import java.util.Set;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;

// Generated-style dependency graph for the payment sheet and its Link subcomponents.
public abstract class PaymentSheetComponents {
    /**
     * Each call returns a fresh ComponentBuilder, so separate calls end in independent graphs
     * whose memoized objects are not shared.
     */
    public static PaymentSheetLauncherComponent.Builder builder() {
        return new ComponentBuilder();
    }

    /**
     * Builder for one payment sheet subcomponent. It keeps the parent graph so the subcomponent
     * can read the parent's shared providers, and it cannot build until setModule has been called.
     */
    private static final class PaymentSheetSubcomponentBuilderImpl
            implements PaymentSheetSubcomponent.Builder {
        private final ComponentImpl component;

        private PaymentSheetModule module;

        private PaymentSheetSubcomponentBuilderImpl(ComponentImpl component) {
            this.component = component;
        }

        @Override
        public PaymentSheetSubcomponentBuilderImpl setModule(PaymentSheetModule module) {
            // A null module fails here with NullPointerException, so the check in build only has
            // to catch a setter that was never called.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public PaymentSheetSubcomponent build() {
            // Throws IllegalStateException naming PaymentSheetModule when setModule was skipped.
            // Calling build again creates another subcomponent with its own providers over the
            // same module.
            Preconditions.checkBuilderRequirement(module, PaymentSheetModule.class);
            return new PaymentSheetSubcomponentImpl(component, module);
        }
    }

    /**
     * Builder for a Link subcomponent scoped to one LinkConfiguration. The parent's
     * linkSubcomponentBuilderProvider creates a new one on each get.
     */
    private static final class LinkSubcomponentBuilderImpl implements BaseFragment.Builder {
        private final ComponentImpl component;

        private LinkConfiguration configuration;

        private LinkSubcomponentBuilderImpl(ComponentImpl component) {
            this.component = component;
        }

        @Override
        public LinkSubcomponentBuilderImpl setConfiguration(LinkConfiguration configuration) {
            this.configuration = Preconditions.checkNotNull(configuration);
            return this;
        }

        @Override
        public BaseFragment build() {
            // Building without a configuration throws IllegalStateException; otherwise the
            // configuration is wired into the new subcomponent's providers.
            Preconditions.checkBuilderRequirement(configuration, LinkConfiguration.class);
            return new LinkSubcomponentImpl(component, configuration);
        }

    }

    /**
     * Analytics builder that needs no inputs; the parent's linkAnalyticsBuilderProvider hands out
     * a new one on each get.
     */
    private static final class LinkAnalyticsSubcomponentBuilderImpl implements OfflineCallback.Builder {
        private final ComponentImpl parent;

        private LinkAnalyticsSubcomponentBuilderImpl(ComponentImpl parent) {
            this.parent = parent;
        }

        @Override
        public OfflineCallback build() {
            return new LinkAnalyticsSubcomponentImpl(parent);
        }
    }

    /**
     * Holds a two-layer analytics chain built only from parent providers: the c_2 result is
     * memoized, then b_2 wraps that single object and is memoized again. getAnalyticsTracker
     * therefore returns one object for the life of this subcomponent, and a different one for each
     * new subcomponent.
     */
    private static final class LinkAnalyticsSubcomponentImpl implements OfflineCallback {
        private final ComponentImpl parent;

        private final LinkAnalyticsSubcomponentImpl self = this;

        private Provider analyticsEventFactoryProvider;

        private Provider analyticsTrackerProvider;

        private Provider analyticsBindingProvider;

        private Provider analyticsTrackerHolderProvider;

        private LinkAnalyticsSubcomponentImpl(ComponentImpl parent) {
            this.parent = parent;

            initialize();
        }

        @SuppressWarnings("unchecked")
        private void initialize() {
            this.analyticsEventFactoryProvider = com.stripe.android.link.analytics.c_2
                    .a(this.parent.stripeRequestProvider, this.parent.stripeApiRepositoryProvider, this.parent.stripeIntentProvider, this.parent.coroutineContextProvider, this.parent.analyticsExecutorProvider, this.parent.googlePayEnabledProvider);
            // DoubleCheck defers the underlying call until the first get and then keeps returning
            // that same object; its double-checked locking keeps this to one instance even when
            // first calls race.
            this.analyticsTrackerProvider = DoubleCheck.provider(this.analyticsEventFactoryProvider);
            this.analyticsBindingProvider = com.stripe.android.link.analytics.b_2.a(this.analyticsTrackerProvider);
            // The outer wrapper memoizes what b_2 builds around the single tracker above, so each
            // layer is created at most once per subcomponent.
            this.analyticsTrackerHolderProvider = DoubleCheck.provider(this.analyticsBindingProvider);
        }

        @Override
        public com.stripe.android.link.analytics.d_2 getAnalyticsTracker() {
            // Raw Provider fields require the cast here. The first call creates both memoized
            // layers; later calls return the cached object.
            return (com.stripe.android.link.analytics.d_2) this.analyticsTrackerHolderProvider.get();
        }
    }

    /**
     * Object graph for one LinkConfiguration. It combines its own configuration-bound providers
     * with the parent's shared ones and exposes account, attestation, access-policy and inline
     * delegate objects. Its memoized providers live as long as this subcomponent, not as long as
     * the parent.
     */
    private static final class LinkSubcomponentImpl extends BaseFragment {
        private final ComponentImpl parent;

        /**
         * Kept directly so that getConfiguration returns the exact instance given to the builder,
         * without going through a provider.
         */
        private final LinkConfiguration configuration;

        private final LinkSubcomponentImpl self = this;

        private Provider configurationProvider;

        private Provider linkRepositoryProvider;

        private Provider linkRepositoryImpl;

        private Provider linkConfigProvider;

        private Provider linkAnalyticsProvider;

        private Provider linkAnalyticsImpl;

        private Provider linkAccountProvider;

        private Provider linkAccountHelper;

        private Provider linkLoggerProvider;

        private Provider linkLoggerImpl;

        private Provider linkAttestationHelperProvider;

        private Provider linkPublishableKeyProvider;

        private Provider linkAccountSessionProvider;

        private Provider linkAccountImpl;

        private Provider linkAttestationProvider;

        private Provider linkAttestationImpl;

        /**
         * Held as a plain value rather than a Provider, because it is only handed to
         * FragmentFoodRowPopularProvider.create.
         */
        private com.stripe.android.link.ui.inline.h_2 linkInlineConfig;

        private Provider linkInlineProvider;

        private LinkSubcomponentImpl(ComponentImpl parent, LinkConfiguration configuration) {
            this.parent = parent;
            this.configuration = configuration;

            // initialize reads parent fields such as linkAccountHolderProvider,
            // stripeAccountIdProvider and localeProvider. The parent assigns these last in
            // initFeatureDependencies, so a Link subcomponent must only be built after the parent
            // constructor has returned.
            initialize(configuration);
        }

        @SuppressWarnings("unchecked")
        private void initialize(LinkConfiguration configuration) {
            // Every configuration-bound factory below shares this provider, which returns the one
            // configuration instance on each get.
            this.configurationProvider = InstanceFactory.create(configuration);
            // Assigned before the repository factory because that factory receives this field's
            // value at the moment of the call; if the order were reversed it would receive null.
            this.linkConfigProvider = DoubleCheck
                    .provider(LinkConfigFactory.create(this.parent.analyticsExecutorProvider, this.parent.coroutineContextProvider));
            // The repository mixes parent-wide Application, API version, account id, network,
            // locale and coroutine providers with the configuration-scoped config provider. The
            // DoubleCheck on the next line makes the whole subcomponent share one repository.
            this.linkRepositoryImpl = com.stripe.android.link.repositories.a_2
                    .a(this.parent.applicationProvider, this.parent.apiVersionProvider, this.parent.stripeAccountIdProvider, this.parent.stripeRepositoryImplProvider, this.linkConfigProvider, this.parent.coroutineContextProvider, this.parent.localeProvider, this.parent.stripeIntentProvider);
            this.linkRepositoryProvider = DoubleCheck.provider(this.linkRepositoryImpl);
            // Same inputs as the analytics subcomponents use, but this is a separate memoized
            // chain, so the Link graph's analytics object is a different instance from theirs.
            this.linkAnalyticsImpl = com.stripe.android.link.analytics.c_2
                    .a(this.parent.stripeRequestProvider, this.parent.stripeApiRepositoryProvider, this.parent.stripeIntentProvider, this.parent.coroutineContextProvider, this.parent.analyticsExecutorProvider, this.parent.googlePayEnabledProvider);
            this.linkAnalyticsProvider = DoubleCheck.provider(this.linkAnalyticsImpl);
            // Account handling needs the parent's account holder plus this graph's configuration,
            // repository and analytics providers, so all three must already be assigned.
            this.linkAccountHelper = com.stripe.android.link.account.a_2
                    .a(this.parent.linkAccountHolderProvider, this.configurationProvider, this.linkRepositoryProvider, this.linkAnalyticsProvider, this.parent.stripeIntentProvider);
            this.linkAccountProvider = DoubleCheck.provider(this.linkAccountHelper);
            // Provider from AccessPolicyFactory over the configuration. Its memoized value is what
            // getAccessPolicy returns and what the session and attestation factories receive.
            this.linkLoggerImpl = AccessPolicyFactory.create(this.configurationProvider);
            this.linkLoggerProvider = DoubleCheck.provider(this.linkLoggerImpl);
            // Depends only on the Application and is memoized, so session and attestation share
            // one helper.
            this.linkAttestationHelperProvider = DoubleCheck.provider(AttestationHelperFactory
                    .create(this.parent.applicationProvider));
            this.linkPublishableKeyProvider = ConfigStore_Factory.create(this.parent.applicationProvider);
            // Session wiring takes the access policy, account and attestation helper providers
            // plus the ConfigStore_Factory provider, so it must come after all four.
            this.linkAccountImpl = com.stripe.android.link.account.b_2
                    .a(this.linkLoggerProvider, this.linkAccountProvider, this.linkAttestationHelperProvider, this.parent.stripeIntentProvider, this.linkPublishableKeyProvider);
            this.linkAccountSessionProvider = DoubleCheck.provider(this.linkAccountImpl);
            // Attestation is the last memoized stage; it uses the session provider just built
            // alongside the earlier account, configuration, intent and coroutine providers.
            this.linkAttestationImpl = com.stripe.android.link.attestation.a_2
                    .a(this.linkLoggerProvider, this.linkAccountSessionProvider, this.linkAttestationHelperProvider, this.linkAccountProvider, this.configurationProvider, this.parent.stripeIntentProvider, this.parent.coroutineContextProvider);
            this.linkAttestationProvider = DoubleCheck.provider(this.linkAttestationImpl);
            // The inline factory receives the same memoized account provider that
            // getLinkAccountManager reads, together with this graph's analytics provider.
            this.linkInlineConfig = com.stripe.android.link.ui.inline.h_2
                    .a(this.configurationProvider, this.linkAccountProvider, this.linkAnalyticsProvider, this.parent.analyticsExecutorProvider);
            // Not wrapped in DoubleCheck here, so whether getFragmentBaseDelegate returns one
            // object or a new one per call depends on FragmentFoodRowPopularProvider.
            this.linkInlineProvider = FragmentFoodRowPopularProvider.create(this.linkInlineConfig);
        }

        @Override
        public com.stripe.android.link.account.d_2 getLinkAccountManager() {
            // The first call also resolves the repository and analytics providers the account
            // depends on; later calls return the cached account.
            return (com.stripe.android.link.account.d_2) this.linkAccountProvider.get();
        }

        @Override
        public com.stripe.android.link.attestation.b_2 getLinkAttestation() {
            // Resolving attestation also resolves, once each, the access policy, session,
            // attestation helper and account it was built from.
            return (com.stripe.android.link.attestation.b_2) this.linkAttestationProvider.get();
        }

        @Override
        public AccessPolicy getAccessPolicy() {
            return (AccessPolicy) this.linkLoggerProvider.get();
        }

        @Override
        public LinkConfiguration getConfiguration() {
            return this.configuration;
        }

        @Override
        public FragmentFoodRowPopular getFragmentBaseDelegate() {
            return (FragmentFoodRowPopular) this.linkInlineProvider.get();
        }
    }

    /**
     * Analytics builder handed to the link-inline confirmation definition. It carries the owning
     * payment sheet subcomponent along with the parent and passes both to every subcomponent it
     * builds.
     */
    private static final class LinkAnalyticsFallbackBuilderImpl implements OfflineCallback.Builder {
        private final ComponentImpl parent;

        private final PaymentSheetSubcomponentImpl linkOwner;

        private LinkAnalyticsFallbackBuilderImpl(ComponentImpl parent, PaymentSheetSubcomponentImpl linkOwner) {
            this.parent = parent;
            this.linkOwner = linkOwner;
        }

        @Override
        public OfflineCallback build() {
            return new LinkAnalyticsFallbackSubcomponentImpl(this.parent, this.linkOwner);
        }
    }

    /**
     * Builds the same two-layer memoized analytics chain as LinkAnalyticsSubcomponentImpl from
     * parent providers; each build gets its own tracker.
     */
    private static final class LinkAnalyticsFallbackSubcomponentImpl implements OfflineCallback {
        private final ComponentImpl parent;

        private final PaymentSheetSubcomponentImpl linkOwner;

        private final LinkAnalyticsFallbackSubcomponentImpl self = this;

        private Provider linkAnalyticsCoreProvider;

        private Provider linkAnalyticsTrackerProvider;

        private Provider linkAnalyticsBindingProvider;

        private Provider linkAnalyticsHolderProvider;

        private LinkAnalyticsFallbackSubcomponentImpl(ComponentImpl parent, PaymentSheetSubcomponentImpl linkOwner) {
            this.parent = parent;
            this.linkOwner = linkOwner;
            initialize();
        }

        @SuppressWarnings("unchecked")
        private void initialize() {
            this.linkAnalyticsCoreProvider = com.stripe.android.link.analytics.c_2
                    .a(this.parent.stripeRequestProvider, this.parent.stripeApiRepositoryProvider, this.parent.stripeIntentProvider, this.parent.coroutineContextProvider, this.parent.analyticsExecutorProvider, this.parent.googlePayEnabledProvider);
            this.linkAnalyticsTrackerProvider = DoubleCheck.provider(this.linkAnalyticsCoreProvider);
            this.linkAnalyticsBindingProvider = com.stripe.android.link.analytics.b_2.a(this.linkAnalyticsTrackerProvider);
            this.linkAnalyticsHolderProvider = DoubleCheck.provider(this.linkAnalyticsBindingProvider);
        }

        @Override
        public com.stripe.android.link.analytics.d_2 getAnalyticsTracker() {
            return (com.stripe.android.link.analytics.d_2) this.linkAnalyticsHolderProvider.get();
        }
    }

    /**
     * Per-module graph that turns one PaymentSheetModule plus the parent's shared providers into a
     * PaymentSheetViewModel. Its fields hold only the providers that the confirmation helpers
     * need. Most other collaborators are built fresh by the create methods on each getViewModel
     * call.
     */
    private static final class PaymentSheetSubcomponentImpl implements PaymentSheetSubcomponent {
        private final ComponentImpl parent;

        private final PaymentSheetModule module;

        private final PaymentSheetSubcomponentImpl self = this;

        private Provider intentInterceptorProvider;

        private com.stripe.android.payments.paymentlauncher.q_2 paymentLauncherFactory;

        private Provider paymentLauncherProvider;

        private Provider setupIntentHandlerProvider;

        private s_2 challengeState;

        private Provider gpayLauncherProvider;

        private PaymentSheetSubcomponentImpl(ComponentImpl parent, PaymentSheetModule module) {
            this.parent = parent;
            this.module = module;

            initialize(module);
        }

        /**
         * Builds a new UiHelper on each call; it is one entry in the confirmation definition set.
         */
        private UiHelper createUiHelper() {
            return new UiHelper(UiHelperLauncherFactory.provide());
        }

        /**
         * The strategy wraps a freshly assembled definition set, so each view model gets its own
         * six entries.
         */
        private com.stripe.android.paymentelement.confirmation.d_2 createConfirmationStrategy() {
            return ConfirmationStrategyFactory.create(createConfirmationDefinitions());
        }

        /**
         * Bundles the strategy, the parent's SavedStateHandle and a newly created analytics
         * reporter for the confirmation handler.
         */
        private DefaultConfirmationHandler.b_2 createConfirmationHandlerArgs() {
            return new DefaultConfirmationHandler.b_2(createConfirmationStrategy(), this.parent.viewModelStoreOwner, this.parent.createPaymentAnalyticsReporter());
        }

        private DefaultIntentConfirmationInterceptor createDefaultInterceptor() {
            // manualConfirmationProvider is memoized in the parent, so every interceptor sees the
            // same Boolean. The key and account id arrive as Function0 values built from the
            // parent's request options provider, not as fixed values.
            return new DefaultIntentConfirmationInterceptor(this.parent.createStripeApiRepository(), this.parent.createPaymentAnalyticsReporter(), this.intentInterceptorProvider, (Boolean) this.parent.manualConfirmationProvider.get(), this.parent.createPublishableKeyFunction(), this.parent.createStripeAccountIdFunction());
        }

        private SetupIntentHandler createSetupIntentHandler() {
            // Uses the raw publishable key captured by the parent builder rather than a provider.
            return new SetupIntentHandler(this.parent.publishableKey, this.setupIntentHandlerProvider, this.parent.createPaymentAnalyticsReporter());
        }

        private com.stripe.android.paymentelement.confirmation.gpay.a_2 createGooglePayLauncher() {
            // Calls the unmemoized gpayLauncherProvider on each call and pairs its result with a
            // new user-facing logger.
            return new com.stripe.android.paymentelement.confirmation.gpay.a_2((GooglePayLauncherFactory) this.gpayLauncherProvider.get(), this.parent.createUserFacingLogger());
        }

        /**
         * The order here is fixed: paymentLauncherProvider is built from paymentLauncherFactory,
         * and gpayLauncherProvider is built from challengeState, so each source is assigned first.
         * None of these providers is memoized at this level.
         */
        @SuppressWarnings("unchecked")
        private void initialize(PaymentSheetModule module) {
            this.intentInterceptorProvider = com.stripe.android.paymentelement.confirmation.intent.h_2.a(this.parent.stripePublishableKeyProvider);
            this.paymentLauncherFactory = com.stripe.android.payments.paymentlauncher.q_2.a(this.parent.enableLoggingProvider, this.parent.setProvider);
            this.paymentLauncherProvider = com.stripe.android.payments.paymentlauncher.p_2.b(this.paymentLauncherFactory);
            this.setupIntentHandlerProvider = CombinedAgreementHelper_Factory.create(this.parent.stripePublishableKeyProvider);
            this.challengeState = s_2.a(this.parent.applicationProvider, this.parent.confirmationHandlerProvider, this.parent.stripeApiRepositoryProvider, this.parent.stripeRequestProvider);
            this.gpayLauncherProvider = GooglePayLauncherFactoryImpl_Companion_ProvideGooglePayLauncherFactoryFactory.create(this.challengeState);
        }

        private com.stripe.android.paymentelement.confirmation.link.a_2 createLinkConfirmation() {
            // Pulls three memoized parent objects. linkAccountHolderProvider is assigned late in
            // the parent's setup, but that setup is complete before any subcomponent exists.
            return new com.stripe.android.paymentelement.confirmation.link.a_2((com.stripe.android.link.l_2) this.parent.linkPaymentLauncherProvider.get(), (com.stripe.android.link.account.i_2) this.parent.linkAccountManagerProvider.get(), (com.stripe.android.link.account.c_2) this.parent.linkAccountHolderProvider.get());
        }

        private c0_2 createViewModelStoreHelper() {
            // Combines this subcomponent's module with the parent Application and the shared
            // coroutine context.
            return PaymentSheetInteractorFactory.create(this.module, this.parent.application, (CoroutineContext) this.parent.coroutineContextProvider.get());
        }

        private ConfirmationDefinition createIntentConfirmationDefinition() {
            // Each call builds a new interceptor and asks the unmemoized launcher provider for a
            // launcher; the payment method metadata comes from this subcomponent's module.
            return com.stripe.android.paymentelement.confirmation.intent.i_2.c(createDefaultInterceptor(), (com.stripe.android.payments.paymentlauncher.o_2) this.paymentLauncherProvider.get(), this.module.getPaymentMethodMetadata(), this.parent.requestOptionsProvider);
        }

        private ConfirmationDefinition createLinkInlineDefinition() {
            // Passes a fallback analytics builder tied to this subcomponent, so the analytics
            // subcomponents it builds read the same parent providers.
            return com.stripe.android.paymentelement.confirmation.linkinline.b_2.c((com.stripe.android.link.account.i_2) this.parent.linkAccountManagerProvider.get(), (com.stripe.android.link.j_2) this.parent.linkStoreProvider.get(), new LinkAnalyticsFallbackBuilderImpl(this.parent, this.self));
        }

        private Set createConfirmationDefinitions() {
            // Six contributions are added in a fixed order: intent, link inline, UI helper,
            // setup-intent handler, Google Pay wrapper and link confirmation. SetBuilder rejects a
            // null contribution with NullPointerException. Once built, the set does not keep this
            // insertion order, and equal entries collapse into one.
            return SetBuilder.newSetBuilder(6).add(createIntentConfirmationDefinition()).add(createLinkInlineDefinition()).add(createUiHelper()).add(createSetupIntentHandler()).add(createGooglePayLauncher()).add(createLinkConfirmation()).build();
        }

        @Override
        public PaymentSheetViewModel getViewModel() {
            // Creates a new view model on every call. Memoized parent objects are shared across
            // calls, while the args, store helper, confirmation arguments, cards helper, analytics
            // reporter and channel are built anew. The object from analyticsExecutorProvider is
            // passed where ToggleSettings is expected.
            return new PaymentSheetViewModel(
                    PaymentSheetArgsFactory.provide(this.module), (EventReporter) this.parent.paymentAnalyticsRequestFactoryProvider.get(), (PaymentElementLoader) this.parent.paymentStateProvider.get(), (com.stripe.android.paymentsheet.repositories.b_2) this.parent.customerRepositoryProvider.get(), createViewModelStoreHelper(), (ToggleSettings) this.parent.analyticsExecutorProvider.get(), (CoroutineContext) this.parent.coroutineContextProvider.get(), this.parent.viewModelStoreOwner,
                    (LinkHandler) this.parent.linkHandlerProvider.get(),
                    createConfirmationHandlerArgs(),
                    this.parent.createCardsHelper(),
                    this.parent.createPaymentAnalyticsReporter(),
                    (CvcHandler) this.parent.cvcHandlerProvider.get(), ChannelUtils.create());
        }

    }

    /**
     * Collects the three required inputs for the root graph. The setters reject null immediately,
     * and build rejects any input that was never set.
     */
    private static final class ComponentBuilder implements PaymentSheetLauncherComponent.Builder {
        private Application application;
        private String publishableKey;
        private SavedStateHandle viewModelStoreOwner;

        @Override
        public PaymentSheetLauncherComponent build() {
            // The checks run in this order, so when several inputs are missing the exception names
            // Application first, then SavedStateHandle, then String.
            Preconditions.checkBuilderRequirement(this.application, Application.class);
            Preconditions.checkBuilderRequirement(this.viewModelStoreOwner, SavedStateHandle.class);
            Preconditions.checkBuilderRequirement(this.publishableKey, String.class);
            // Module objects are created anew on each build, so calling build twice yields two
            // graphs that share only the supplied Application, SavedStateHandle and key.
            return new ComponentImpl(new CampaignConditions(),
                    new AppModule(), new NetworkModule(), this.application,
                    this.viewModelStoreOwner, this.publishableKey);
        }

        @Override
        public ComponentBuilder setApplication(Application application) {
            this.application = Preconditions.checkNotNull(application);
            return this;
        }

        @Override
        public ComponentBuilder setPublishableKey(String publishableKey) {
            this.publishableKey = Preconditions.checkNotNull(publishableKey);
            return this;
        }

        @Override
        public ComponentBuilder setViewModelStoreOwner(SavedStateHandle viewModelStoreOwner) {
            this.viewModelStoreOwner = Preconditions.checkNotNull(viewModelStoreOwner);
            return this;
        }
    }

    /**
     * Root graph. Most of its provider fields are memoized with DoubleCheck, so one instance per
     * component is shared by every subcomponent built from it. Unwrapped providers leave caching
     * to their factories, and the create methods build a new object on each call.
     */
    private static final class ComponentImpl implements PaymentSheetLauncherComponent {
        private final Application application;
        /**
         * Handed to child builders so that they all refer to this one graph.
         */
        private final ComponentImpl self = this;
        private final String publishableKey;
        private final SavedStateHandle viewModelStoreOwner;

        private Provider eventModeProvider;
        private Provider enableLoggingProvider;
        private Provider analyticsExecutorProvider;
        private Provider coroutineContextProvider;
        private Provider stripeRequestProvider;
        private Provider applicationProvider;
        private Provider requestOptionsProvider;
        private Provider apiVersionProvider;
        private Provider setProvider;
        private Provider stripeApiRepositoryProvider;
        private Provider googlePayEnabledProvider;
        private Provider stripePublishableKeyProvider;
        private Provider eventCallbackProvider;
        private Provider userFacingLoggerProvider;
        private Provider paymentAnalyticsEventFactoryProvider;
        private Provider paymentAnalyticsRequestFactoryProvider;
        private Provider paymentSheetLoaderProvider;
        private Provider linkApiProvider;
        private Provider stripeIntentProvider;
        private Provider confirmationHandlerProvider;
        private Provider stripeRepositoryImplProvider;
        private Provider googlePayRepositoryProvider;
        private Provider elementsSessionRepositoryProvider;
        private Provider customerRepositoryProvider;
        private Provider linkSubcomponentBuilderProvider;
        private Provider linkStoreProvider;
        private Provider linkStateProvider;
        private Provider linkAccountManagerProvider;
        private Provider inlineSignupViewStateProvider;
        private Provider cvcHandlerProvider;
        private Provider paymentStateProvider;
        private Provider linkHandlerProvider;
        private Provider manualConfirmationProvider;
        private Provider linkAnalyticsBuilderProvider;
        private Provider linkIdentifierProvider;
        private Provider linkBridgeProvider;
        private Provider linkActivityContractProvider;
        private Provider linkPaymentLauncherProvider;
        private Provider savedStateHandleProvider;
        private Provider linkAccountHolderProvider;
        private Provider stripeAccountIdProvider;
        private Provider localeProvider;

        private ComponentImpl(CampaignConditions campaignConditions,
                              AppModule appModule, NetworkModule networkModule, Application application,
                              SavedStateHandle viewModelStoreOwner, String publishableKey) {
            this.application = application;
            this.viewModelStoreOwner = viewModelStoreOwner;
            this.publishableKey = publishableKey;
            // Core setup must come before feature setup because the feature pass reads core fields
            // such as linkSubcomponentBuilderProvider, paymentSheetLoaderProvider and
            // stripeRepositoryImplProvider; any field still unset would be captured as null.
            initCoreDependencies(campaignConditions, appModule, networkModule, application, viewModelStoreOwner, publishableKey);
            initFeatureDependencies(campaignConditions, appModule, networkModule, application, viewModelStoreOwner, publishableKey);
        }

        @Override
        public PaymentSheetSubcomponent.Builder builder() {
            // Each call returns a new builder bound to this graph, so every payment sheet
            // subcomponent shares the parent's memoized providers.
            return new PaymentSheetSubcomponentBuilderImpl(this.self);
        }

        private com.stripe.android.core.networking.e_2 createRequestOptions() {
            // Not memoized: each call derives a new result from the Application and
            // requestOptionsProvider.
            return ServiceSubComponentBase.provide(this.application, this.requestOptionsProvider);
        }

        private DefaultAnalyticsRequestExecutor createAnalyticsExecutor() {
            // Builds a new executor per call, but both inputs come from memoized providers, so all
            // executors share one settings object and one coroutine context.
            return new DefaultAnalyticsRequestExecutor((ToggleSettings) this.analyticsExecutorProvider.get(),
                    (CoroutineContext) this.coroutineContextProvider.get());
        }

        private com.stripe.android.cards.i_2 createCardsHelper() {
            // Builds a new object per call, with its own executor from createAnalyticsExecutor.
            return new com.stripe.android.cards.i_2(this.application, createAnalyticsExecutor());
        }

        @SuppressWarnings("unchecked")
        private void initCoreDependencies(CampaignConditions campaignConditions,
                                          AppModule appModule, NetworkModule networkModule, Application applicationParam,
                                          SavedStateHandle viewModelStoreOwnerParam, String publishableKeyParam) {
            // Each of these two is resolved at most once per graph.
            eventModeProvider = DoubleCheck.provider(EventModeFactory.create());
            enableLoggingProvider = DoubleCheck.provider(EnableLoggingFactory.create());
            // Depends on enableLoggingProvider from the line above; networkModule is the instance
            // created in ComponentBuilder.build.
            analyticsExecutorProvider = DoubleCheck.provider(AnalyticsExecutorFactory.create(networkModule, this.enableLoggingProvider));
            coroutineContextProvider = DoubleCheck.provider(CoroutineContextFactory.create(appModule));
            // Not memoized. This request provider feeds the analytics, intent, repository and Link
            // factories.
            stripeRequestProvider = com.stripe.android.core.networking.n_2.a(this.analyticsExecutorProvider, this.coroutineContextProvider);
            // Lets factories take the Application as a provider; every get returns the same
            // instance.
            applicationProvider = InstanceFactory.create(applicationParam);
            requestOptionsProvider = AppComponentBase.create(this.applicationProvider);
            // Built from requestOptionsProvider, so requestOptionsProvider has to be assigned on
            // the line above first.
            apiVersionProvider = PublishableKeyFactory.create(this.requestOptionsProvider);
            setProvider = DoubleCheck.provider(SingleItemSet.create());
            stripeApiRepositoryProvider = com.stripe.android.networking.d_2.a(this.applicationProvider, this.apiVersionProvider, this.setProvider);
            googlePayEnabledProvider = DoubleCheck.provider(FragmentComponentBase.create());
            // The publishable key enters the graph here as a constant provider, which the event
            // callback, intent interceptor and link identifier factories read.
            stripePublishableKeyProvider = InstanceFactory.create(publishableKeyParam);
            eventCallbackProvider = EventCallbackFactory.create(this.stripePublishableKeyProvider);
            userFacingLoggerProvider = com.stripe.android.core.utils.i_2.a(this.applicationProvider);

            // Takes eight inputs, including a new time source. It is memoized on the next line, so
            // every reader of paymentAnalyticsRequestFactoryProvider, among them the view model's
            // EventReporter argument, gets one shared instance.
            paymentAnalyticsEventFactoryProvider = com.stripe.android.paymentsheet.analytics.a_2
                    .a(this.eventModeProvider, this.stripeRequestProvider, this.stripeApiRepositoryProvider, this.googlePayEnabledProvider, this.eventCallbackProvider, this.coroutineContextProvider, TimeSourceFactory.create(), this.userFacingLoggerProvider);
            paymentAnalyticsRequestFactoryProvider = DoubleCheck.provider(this.paymentAnalyticsEventFactoryProvider);
            paymentSheetLoaderProvider = DoubleCheck
                    .provider(ChallengeStateValue.create(this.applicationProvider, this.coroutineContextProvider));
            linkApiProvider = ServiceSubComponentBase.create(this.applicationProvider, this.requestOptionsProvider);
            // Needs both the request provider and linkApiProvider, so linkApiProvider must be
            // assigned first.
            stripeIntentProvider = StripeIntentRepository_Factory.create(this.stripeRequestProvider, this.linkApiProvider);
            // campaignConditions is the instance created in ComponentBuilder.build, and this is
            // the only factory that receives it.
            confirmationHandlerProvider = DefaultObserver_Factory.create(campaignConditions, this.applicationProvider, this.analyticsExecutorProvider, this.stripeIntentProvider);
            // Takes seven core inputs, so it must follow stripeApiRepositoryProvider and
            // setProvider. It then feeds the elements session and customer repositories and the
            // Link repository and bridge.
            stripeRepositoryImplProvider = T_2.a(this.applicationProvider, this.apiVersionProvider, this.coroutineContextProvider, this.setProvider, this.stripeApiRepositoryProvider, this.stripeRequestProvider, this.analyticsExecutorProvider);
            // A separate provider from ConfigStore_Factory over the Application, distinct from the
            // one each Link subcomponent creates.
            googlePayRepositoryProvider = ConfigStore_Factory.create(this.applicationProvider);
            elementsSessionRepositoryProvider = com.stripe.android.paymentsheet.repositories.e_2
                    .a(this.stripeRepositoryImplProvider, this.requestOptionsProvider, this.coroutineContextProvider, this.googlePayRepositoryProvider);
            // The customer repository is memoized, while the elements session repository above is
            // not.
            customerRepositoryProvider = DoubleCheck
                    .provider(com.stripe.android.paymentsheet.repositories.a_2.a(this.stripeRepositoryImplProvider, this.requestOptionsProvider, this.analyticsExecutorProvider, this.stripeIntentProvider, this.coroutineContextProvider, this.setProvider));
            // Anonymous provider that returns a new Link builder on each get. This defers reading
            // the other parent fields until a Link subcomponent is actually built.
            linkSubcomponentBuilderProvider = new Provider() {
                @Override
                public BaseFragment.Builder get() {
                    return new LinkSubcomponentBuilderImpl(ComponentImpl.this.self);
                }
            };
        }

        @SuppressWarnings("unchecked")
        private void initFeatureDependencies(CampaignConditions campaignConditions,
                                             AppModule appModule, NetworkModule networkModule, Application application,
                                             SavedStateHandle viewModelStoreOwner, String publishableKey) {
            // The store receives the builder provider itself, and each request made through it
            // creates a new LinkSubcomponentBuilderImpl.
            linkStoreProvider = DoubleCheck.provider(com.stripe.android.link.x_2.a(this.linkSubcomponentBuilderProvider));
            linkStateProvider = com.stripe.android.paymentsheet.state.b_2.a(this.linkStoreProvider);
            linkAccountManagerProvider = DoubleCheck
                    .provider(com.stripe.android.link.account.j_2.a(this.applicationProvider));
            inlineSignupViewStateProvider = I0_2.a(this.stripeIntentProvider);
            cvcHandlerProvider = DoubleCheck.provider(CvcHandlerFactory.create());
            // The payment state loader takes fourteen arguments, including the link state, account
            // manager, inline signup and CVC providers assigned just above, which is why it
            // follows them. It is memoized once per graph.
            paymentStateProvider = DoubleCheck.provider(com.stripe.android.paymentsheet.state.c_2.a(this.paymentSheetLoaderProvider, this.confirmationHandlerProvider, this.elementsSessionRepositoryProvider, this.customerRepositoryProvider, com.stripe.android.lpmfoundations.luxe.d_2.a(), this.analyticsExecutorProvider, this.paymentAnalyticsRequestFactoryProvider, this.stripeIntentProvider, this.coroutineContextProvider,
                    this.linkStateProvider, this.linkAccountManagerProvider, this.inlineSignupViewStateProvider,
                    this.userFacingLoggerProvider,
                    this.cvcHandlerProvider));
            // The link handler and the link state both derive from the same memoized link store.
            linkHandlerProvider = DoubleCheck.provider(q_2.a(this.linkStoreProvider));
            manualConfirmationProvider = DoubleCheck.provider(ManualConfirmationFactory.create());

            // Same pattern as the Link builder provider: each get yields a new analytics builder
            // bound to this graph.
            linkAnalyticsBuilderProvider = new Provider() {
                @Override
                public OfflineCallback.Builder get() {
                    return new LinkAnalyticsSubcomponentBuilderImpl(ComponentImpl.this.self);
                }
            };
            linkIdentifierProvider = com.stripe.android.link.u_2.a(this.stripePublishableKeyProvider);
            linkBridgeProvider = com.stripe.android.link.z_2.a(this.stripeRepositoryImplProvider, this.stripeIntentProvider);
            // Depends on the identifier and bridge providers from the two lines above, plus a
            // value from AccessPolicyFactoryModule.create.
            linkActivityContractProvider = com.stripe.android.link.d_2.a(this.linkIdentifierProvider, this.linkBridgeProvider, AccessPolicyFactoryModule.create());
            // Memoized, and it receives the analytics builder provider itself rather than a built
            // analytics subcomponent.
            linkPaymentLauncherProvider = DoubleCheck.provider(com.stripe.android.link.m_2.a(this.linkAnalyticsBuilderProvider, this.linkActivityContractProvider, this.linkAccountManagerProvider));
            // The SavedStateHandle gets its own constant provider for the account holder, while
            // the viewModelStoreOwner field keeps the same object for direct use.
            savedStateHandleProvider = InstanceFactory.create(viewModelStoreOwner);
            // Assigned late, yet Link subcomponents and createLinkConfirmation read it; both run
            // only after construction, so they always find it set.
            linkAccountHolderProvider = DoubleCheck.provider(LinkAccountHolderFactory.create(this.savedStateHandleProvider));
            stripeAccountIdProvider = StripeAccountIdFactory.create(this.requestOptionsProvider);
            // Built from the NetworkModule created in build. It comes last because nothing in this
            // pass reads it; only Link subcomponents do.
            localeProvider = DoubleCheck.provider(LocaleFactory.create(networkModule));
        }

        private Function0 createPublishableKeyFunction() {
            // Derived from requestOptionsProvider on each call; the interceptor, the request
            // factory and the API repository each receive one.
            return PublishableKeyFactory.provide(this.requestOptionsProvider);
        }

        private Function0 createStripeAccountIdFunction() {
            return StripeAccountIdFactory.provide(this.requestOptionsProvider);
        }

        private PaymentAnalyticsRequestFactory createPaymentAnalyticsRequestFactory() {
            // Builds a new object per call from the Application, a publishable key function and
            // the memoized set from setProvider.
            return new PaymentAnalyticsRequestFactory(this.application, createPublishableKeyFunction(), (Set) this.setProvider.get());
        }

        private com.stripe.android.payments.core.analytics.c_2 createPaymentAnalyticsReporter() {
            // Each call creates a new reporter with its own executor and request options, so one
            // getViewModel call creates four distinct reporters.
            return new com.stripe.android.payments.core.analytics.c_2(createAnalyticsExecutor(), createRequestOptions());
        }

        private com.stripe.android.core.utils.h_2 createUserFacingLogger() {
            // Builds a new logger per call holding the Application.
            return new com.stripe.android.core.utils.h_2(this.application);
        }

        private StripeApiRepository createStripeApiRepository() {
            // Builds a new repository per call, with its own request factory and executor but the
            // shared coroutine context, set and settings object.
            return new StripeApiRepository(this.application, createPublishableKeyFunction(), (CoroutineContext) this.coroutineContextProvider.get(), (Set) this.setProvider.get(), createPaymentAnalyticsRequestFactory(), createAnalyticsExecutor(),
                    (ToggleSettings) this.analyticsExecutorProvider.get());
        }

    }
}
