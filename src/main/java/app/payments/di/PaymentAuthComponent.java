/*
 * Wires, with Dagger's internal provider types, the object graph that yields the payment
 * authenticator. The builder collects ten required values, checks that each is set, and passes
 * them with new module instances to the implementation. The implementation turns each value into a
 * fixed-value InstanceFactory or a memoising DoubleCheck provider. Construction runs in two steps:
 * the first creates every provider, leaving the authenticator as an empty DelegateFactory that
 * others already depend on, and the second fills that delegate. The authenticator draws on a map
 * from next-action classes to handler providers, so the handler for an intent's action is created
 * only when it is looked up.
 */
package app.payments.di;

import android.content.Context;

import com.stripe.android.model.StripeIntent;
import com.stripe.android.networking.PaymentAnalyticsRequestFactory;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.MapBuilder;

import java.util.Map;
import java.util.Set;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;

import modules.NetworkModule;
import modules.ToggleSettingsFactory;

public abstract class PaymentAuthComponent
{
    /**
     * Returns a new, empty builder on each call; builders share no state, so every built component
     * gets its own providers and memoised instances.
     */
    public static CommonBaseActivity.Builder builder() {
        return new Builder();
    }
    
    /**
     * Collects the component inputs; each setter rejects null through Preconditions.checkNotNull
     * and returns the same builder so calls chain, and build() fails if any of the ten values was
     * never set.
     */
    private static final class Builder implements CommonBaseActivity.Builder
    {
        private PaymentAnalyticsRequestFactory analyticsRequestFactory;
        private Boolean loggingEnabled;
        private CoroutineContext workContext;
        private CoroutineContext uiContext;
        private Map extraParams;
        private Function0 publishableKeyProvider;
        private Set productUsage;
        private Boolean sandboxEnabled;
        private Boolean requireAuth;
        private Context context;
        
        @Override
        public Builder setAnalyticsRequestFactory(final PaymentAnalyticsRequestFactory paymentAnalyticsRequestFactory) {
            this.analyticsRequestFactory = Preconditions.checkNotNull((PaymentAnalyticsRequestFactory)paymentAnalyticsRequestFactory);
            return this;
        }
        
        @Override
        public Builder setContext(final Context context) {
            this.context = Preconditions.checkNotNull(context);
            return this;
        }
        
        @Override
        public CommonBaseActivity build() {
            // Checks run in this order, so when several values are missing the context is reported
            // first; checkBuilderRequirement throws IllegalStateException naming the missing type.
            Preconditions.checkBuilderRequirement(this.context, Context.class);
            Preconditions.checkBuilderRequirement(this.analyticsRequestFactory, PaymentAnalyticsRequestFactory.class);
            Preconditions.checkBuilderRequirement(this.loggingEnabled, Boolean.class);
            Preconditions.checkBuilderRequirement(this.workContext, CoroutineContext.class);
            Preconditions.checkBuilderRequirement(this.uiContext, CoroutineContext.class);
            Preconditions.checkBuilderRequirement(this.extraParams, Map.class);
            Preconditions.checkBuilderRequirement(this.publishableKeyProvider, Function0.class);
            Preconditions.checkBuilderRequirement(this.productUsage, Set.class);
            Preconditions.checkBuilderRequirement(this.sandboxEnabled, Boolean.class);
            Preconditions.checkBuilderRequirement(this.requireAuth, Boolean.class);
            // New ChannelUtils and NetworkModule instances are made on each build, so module
            // instances are never shared between components.
            return new PaymentAuthComponentImpl(new ChannelUtils(), new NetworkModule(), this.context, this.analyticsRequestFactory, this.loggingEnabled, this.workContext, this.uiContext, this.extraParams, this.publishableKeyProvider, this.productUsage, this.sandboxEnabled, this.requireAuth);
        }
        
        @Override
        public Builder setLoggingEnabled(final boolean enabled) {
            // The primitive is boxed before the null check, so this check cannot fail; it only
            // stores the flag as a Boolean, as do the other boolean setters.
            this.loggingEnabled = Preconditions.checkNotNull(enabled);
            return this;
        }
        
        @Override
        public Builder setRequireAuth(final boolean enabled) {
            // requireAuth is read only in initializeProvidersB, where it becomes one input of the
            // authenticator.
            this.requireAuth = Preconditions.checkNotNull(enabled);
            return this;
        }
        
        @Override
        public Builder setSandboxEnabled(final boolean enabled) {
            this.sandboxEnabled = Preconditions.checkNotNull(enabled);
            return this;
        }
        
        @Override
        public Builder setProductUsage(final Set set) {
            this.productUsage = Preconditions.checkNotNull(set);
            return this;
        }
        
        @Override
        public Builder setPublishableKeyProvider(final Function0 function0) {
            this.publishableKeyProvider = Preconditions.checkNotNull(function0);
            return this;
        }
        
        @Override
        public Builder setExtraParams(final Map map) {
            this.extraParams = Preconditions.checkNotNull(map);
            return this;
        }
        
        @Override
        public Builder setUiContext(final CoroutineContext coroutineContext) {
            this.uiContext = Preconditions.checkNotNull(coroutineContext);
            return this;
        }
        
        @Override
        public Builder setWorkContext(final CoroutineContext coroutineContext) {
            this.workContext = Preconditions.checkNotNull(coroutineContext);
            return this;
        }
    }
    
    /**
     * Holds the wired providers; every field is assigned during construction and is only read
     * afterwards, through getAuthenticator.
     */
    private static final class PaymentAuthComponentImpl implements CommonBaseActivity
    {
        private Provider authenticatorFactoryProvider;
        private Provider analyticsRequestFactoryProvider;
        private Provider paymentAuthenticatorProvider;
        private Provider contextProvider;
        private Provider stripeApiProvider;
        private Provider apiRepositoryProvider;
        private Provider workContextProvider;
        private Provider analyticsExecutorProvider;
        private Provider nextActionProvider;
        private Provider threeDs2Provider;
        private Provider redirectProvider;
        private Provider uiContextProvider;
        private Provider extraParamsProvider;
        private Provider loggingProvider;
        private Provider authenticatorProvider;
        private Provider nextActionHandlerProvider;
        private Provider redirectHandlerProvider;
        private Provider sdkDataProvider;
        private Provider redirectActionProvider;
        private Provider displayDetailsProvider;
        private Provider threeDs2ActionProvider;
        private Provider productUsageProvider;
        private Provider threeDs2Handler;
        private Provider nextActionMap;
        private Provider requireAuthProvider;
        private final PaymentAuthComponentImpl self;
        
        private PaymentAuthComponentImpl(final ChannelUtils channelUtils, final NetworkModule networkModule, final Context context, final PaymentAnalyticsRequestFactory paymentAnalyticsRequestFactory, final Boolean loggingEnabled, final CoroutineContext workContext, final CoroutineContext uiContext, final Map map, final Function0 function0, final Set set, final Boolean sandboxEnabled, final Boolean requireAuth) {
            this.self = this;
            // Order matters: initializeProvidersB reads fields that initializeProvidersA assigns,
            // including the empty DelegateFactory, and any get() on that delegate before B has run
            // would throw.
            this.initializeProvidersA(channelUtils, networkModule, context, paymentAnalyticsRequestFactory, loggingEnabled, workContext, uiContext, map, function0, set, sandboxEnabled, requireAuth);
            this.initializeProvidersB(channelUtils, networkModule, context, paymentAnalyticsRequestFactory, loggingEnabled, workContext, uiContext, map, function0, set, sandboxEnabled, requireAuth);
        }
        
        @Override
        public com.stripe.android.payments.core.authentication.b_2 getAuthenticator() {
            // The call goes through the DelegateFactory to a DoubleCheck, so every call on one
            // component returns the same authenticator instance.
            return (com.stripe.android.payments.core.authentication.b_2)this.authenticatorFactoryProvider.get();
        }
        
        private void initializeProvidersA(final ChannelUtils channelUtils, final NetworkModule networkModule, final Context context, final PaymentAnalyticsRequestFactory paymentAnalyticsRequestFactory, final Boolean loggingEnabled, final CoroutineContext workContext, final CoroutineContext uiContext, final Map map, final Function0 function0, final Set set, final Boolean sandboxEnabled, final Boolean requireAuth) {
            // authenticatorFactoryProvider starts as an empty DelegateFactory so that providers
            // created before the authenticator can already hold it; the cycle is closed in
            // initializeProvidersB. The same delegate feeds analyticsRequestFactoryProvider, which
            // in turn feeds paymentAuthenticatorProvider.
            this.paymentAuthenticatorProvider = DoubleCheck.provider(com.stripe.android.payments.core.authentication.f_2.a(this.analyticsRequestFactoryProvider = DoubleCheck.provider(BiometricsEnableBinding.provideAuthenticatorFactory(this.authenticatorFactoryProvider = new DelegateFactory()))));
            // contextProvider wraps the given Context as a fixed instance and is reused by the
            // display-details provider and by the authenticator in initializeProvidersB.
            this.stripeApiProvider = DoubleCheck.provider(ApplicationComponent.provideStripeApi(this.contextProvider = InstanceFactory.create(context)));
            this.apiRepositoryProvider = DoubleCheck.provider(CameraPreviewView.provideApiRepository(this.authenticatorFactoryProvider, this.stripeApiProvider));
            // workContextProvider wraps the loggingEnabled flag here; it configures the memoised
            // HTTP client provider and is passed on to the authenticator, redirect and 3DS2
            // providers.
            this.analyticsExecutorProvider = DoubleCheck.provider(ToggleSettingsFactory.provideOkHttpClient(networkModule, this.workContextProvider = InstanceFactory.create(loggingEnabled)));
            this.nextActionProvider = InstanceFactory.create(workContext);
            // threeDs2Provider combines the client provider with the work CoroutineContext held in
            // nextActionProvider; it is not wrapped in DoubleCheck, so this component adds no
            // caching for it.
            this.threeDs2Provider = com.stripe.android.core.networking.n_2.a(this.analyticsExecutorProvider, this.nextActionProvider);
            // This line and the next three wrap, in order, the analytics request factory, the UI
            // context, the Function0 argument and the sandboxEnabled flag; later factory calls
            // receive them by position.
            this.redirectProvider = InstanceFactory.create(paymentAnalyticsRequestFactory);
            this.uiContextProvider = InstanceFactory.create(uiContext);
            this.extraParamsProvider = InstanceFactory.create(function0);
            this.loggingProvider = InstanceFactory.create(sandboxEnabled);
            // Memoised, and it shares apiRepositoryProvider, analyticsRequestFactoryProvider and
            // threeDs2Provider with the redirect provider below, so both paths see the same scoped
            // instances.
            this.authenticatorProvider = DoubleCheck.provider(com.stripe.android.payments.core.authentication.l_2.a(this.apiRepositoryProvider, this.analyticsRequestFactoryProvider, this.threeDs2Provider, this.redirectProvider, this.workContextProvider, this.uiContextProvider, this.extraParamsProvider, this.loggingProvider));
            // nextActionHandlerProvider is memoised but PaymentNextActionHandlerFactory is not, so
            // each get() on redirectHandlerProvider builds a new handler from the one cached inner
            // instance.
            this.redirectHandlerProvider = PaymentNextActionHandlerFactory.create(channelUtils, this.nextActionHandlerProvider = DoubleCheck.provider(com.stripe.android.payments.core.authentication.n_2.a(this.analyticsRequestFactoryProvider)));
            // sdkDataProvider wraps the extraParams map that was given to the builder.
            this.sdkDataProvider = InstanceFactory.create(map);
            // One memoised instance serves five keys of the map below: 3DS1, URL redirect, Alipay,
            // Cash App and Swish.
            this.redirectActionProvider = DoubleCheck.provider(com.stripe.android.payments.core.authentication.r_2.a(this.apiRepositoryProvider, this.threeDs2Provider, this.redirectProvider, this.workContextProvider, this.uiContextProvider, this.sdkDataProvider, this.extraParamsProvider, this.loggingProvider, this.stripeApiProvider, com.stripe.android.payments.core.authentication.j_2.a()));
            // Combines the redirect provider, paymentAuthenticatorProvider and the context; the
            // map reuses this one memoised provider for the four Display...Details actions.
            this.displayDetailsProvider = DoubleCheck.provider(com.stripe.android.payments.core.authentication.p_2.a(this.redirectActionProvider, this.paymentAuthenticatorProvider, this.contextProvider));
            this.threeDs2ActionProvider = DoubleCheck.provider(ThreeDs2ServiceFactory.create());
            this.productUsageProvider = InstanceFactory.create(set);
            // The 3DS2 handler takes its own memoised service provider plus the providers holding
            // loggingEnabled, the Function0 argument and the product-usage set.
            this.threeDs2Handler = DoubleCheck.provider(com.stripe.android.payments.core.authentication.threeds2.e_2.a(this.threeDs2ActionProvider, this.workContextProvider, this.extraParamsProvider, this.productUsageProvider));
            // Maps each next-action class to the provider of its handler; because the values are
            // providers, a handler is created only when it is first fetched. The capacity of 11
            // matches the 11 entries: five keys go to redirectActionProvider, four to
            // displayDetailsProvider, WeChat Pay to redirectHandlerProvider and 3DS2 to
            // threeDs2Handler. An action class that is not listed has no entry.
            this.nextActionMap = MapBuilder.newMapBuilder(11).put(StripeIntent.NextActionData.WeChatPayRedirect.class, this.redirectHandlerProvider).put(StripeIntent.NextActionData.SdkData.Use3DS1.class, this.redirectActionProvider).put(StripeIntent.NextActionData.RedirectToUrl.class, this.redirectActionProvider).put(StripeIntent.NextActionData.AlipayRedirect.class, this.redirectActionProvider).put(StripeIntent.NextActionData.DisplayMultibancoDetails.class, this.displayDetailsProvider).put(StripeIntent.NextActionData.DisplayOxxoDetails.class, this.displayDetailsProvider).put(StripeIntent.NextActionData.DisplayKonbiniDetails.class, this.displayDetailsProvider).put(StripeIntent.NextActionData.DisplayBoletoDetails.class, this.displayDetailsProvider).put(StripeIntent.NextActionData.CashAppRedirect.class, this.redirectActionProvider).put(StripeIntent.NextActionData.SwishRedirect.class, this.redirectActionProvider).put(StripeIntent.NextActionData.SdkData.Use3DS2.class, this.threeDs2Handler).build();
            // Assigned last in this step because it is first read in initializeProvidersB.
            this.requireAuthProvider = InstanceFactory.create(requireAuth);
        }
        
        private void initializeProvidersB(final ChannelUtils channelUtils, final NetworkModule networkModule, final Context context, final PaymentAnalyticsRequestFactory paymentAnalyticsRequestFactory, final Boolean loggingEnabled, final CoroutineContext workContext, final CoroutineContext uiContext, final Map map, final Function0 function0, final Set set, final Boolean sandboxEnabled, final Boolean requireAuth) {
            // Closes the cycle: the memoised authenticator, built from the payment authenticator,
            // the authenticator provider, the next-action map, the requireAuth flag and the
            // context, becomes the delegate, so every earlier provider holding
            // authenticatorFactoryProvider now resolves to it. setDelegate throws if a delegate is
            // already set, so this must run exactly once.
            DelegateFactory.setDelegate(this.authenticatorFactoryProvider, DoubleCheck.provider(com.stripe.android.payments.core.authentication.d_2.a(this.paymentAuthenticatorProvider, this.authenticatorProvider, this.nextActionMap, this.requireAuthProvider, this.contextProvider)));
        }
    }
}
