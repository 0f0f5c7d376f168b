/*
 * Wires the payment-launcher graph in two levels. The outer component is built from six required
 * values and three new module instances. It keeps a few raw inputs for objects it creates directly
 * and wraps the rest as fixed-value or memoising providers. A nested view-model component is
 * obtained from the outer one and built with a flag and a SavedStateHandle. That component reaches
 * the outer component's private members through static accessors and, on each getViewModel call,
 * assembles a new PaymentLauncherViewModel from shared scoped providers, freshly built objects and
 * its own state handle.
 */
package app.payments.di;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.stripe.android.core.networking.DefaultAnalyticsRequestExecutor;
import com.stripe.android.networking.PaymentAnalyticsRequestFactory;
import com.stripe.android.networking.StripeApiRepository;
import com.stripe.android.networking.T_2;
import com.stripe.android.payments.paymentlauncher.PaymentLauncherViewModel;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;
import java.util.Set;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;

import modules.AppModule;
import modules.NetworkModule;
import modules.RequestFactoryProviderModule;
import modules.ToggleSettingsFactory;
import modules.WorkContextFactory;

import settings.ToggleSettings;

public abstract class PaymentLauncherComponent {
   /**
    * Each call returns a new, empty builder.
    */
   public static ChallengeState.Builder builder() {
      return new Builder();
   }

   /**
    * Setters reject null and return the same builder for chaining; build() requires all six
    * values.
    */
   private static final class Builder implements ChallengeState.Builder {
      private Context context;
      private Boolean loggingEnabled;
      private Function0 publishableKeyProvider;
      private Function0 stripeAccountIdProvider;
      private Set productUsage;
      private Boolean enableLogging;

      @Override
      public PaymentLauncherComponent.Builder setContext(Context context) {
         this.context = (Context)Preconditions.checkNotNull(context);
         return this;
      }

      @Override
      public PaymentLauncherComponent.Builder setLoggingEnabled(boolean enabled) {
         // The primitive is boxed before the null check, so the check cannot fail for this or the
         // other boolean setters.
         this.loggingEnabled = (Boolean)Preconditions.checkNotNull(enabled);
         return this;
      }

      @Override
      public ChallengeState build() {
         // Missing values are reported in this order, context first; checkBuilderRequirement
         // throws IllegalStateException naming the missing type.
         Preconditions.checkBuilderRequirement(this.context, Context.class);
         Preconditions.checkBuilderRequirement(this.loggingEnabled, Boolean.class);
         Preconditions.checkBuilderRequirement(this.publishableKeyProvider, Function0.class);
         Preconditions.checkBuilderRequirement(this.stripeAccountIdProvider, Function0.class);
         Preconditions.checkBuilderRequirement(this.productUsage, Set.class);
         Preconditions.checkBuilderRequirement(this.enableLogging, Boolean.class);
         // New module instances are created for each component; the network repository module is
         // also kept by the implementation for network checks and direct factory calls.
         return new PaymentLauncherComponent.PaymentLauncherComponentImpl(new NetworkRepositoryModule(), new AppModule(), new NetworkModule(), this.context, this.loggingEnabled, this.publishableKeyProvider, this.stripeAccountIdProvider, this.productUsage, this.enableLogging);
      }

      @Override
      public PaymentLauncherComponent.Builder setIsPaymentIntent(boolean enabled) {
         // The isPaymentIntent flag is stored in enableLogging, reaches the outer component's
         // enableLoggingProvider and from there the launcher view-model provider.
         this.enableLogging = (Boolean)Preconditions.checkNotNull(enabled);
         return this;
      }

      @Override
      public PaymentLauncherComponent.Builder setProductUsage(Set productUsage) {
         this.productUsage = (Set)Preconditions.checkNotNull(productUsage);
         return this;
      }

      @Override
      public PaymentLauncherComponent.Builder setPublishableKeyProvider(Function0 provider) {
         this.publishableKeyProvider = (Function0)Preconditions.checkNotNull(provider);
         return this;
      }

      @Override
      public PaymentLauncherComponent.Builder setStripeAccountIdProvider(Function0 provider) {
         this.stripeAccountIdProvider = (Function0)Preconditions.checkNotNull(provider);
         return this;
      }
   }

   /**
    * Outer component: providers are set once in initializeProviders and only read afterwards. The
    * context, publishable key, product usage and network repository module are also kept raw
    * because createRequestFactory, createApiRepository and isNetworkAvailable build objects
    * without going through a provider.
    */
   private static final class PaymentLauncherComponentImpl implements ChallengeState {
      private Provider loggingProvider;
      private Provider publishableKeyProvider;
      private Provider apiRepositoryProvider;
      private Provider analyticsExecutorProvider;
      private Provider stripeAccountIdProvider;
      private Provider analyticsProvider;
      private Provider productUsageProvider;
      private Provider contextProvider;
      private Provider requestFactoryProvider;
      private Provider viewModelProvider;
      private Provider authenticatorProvider;
      private Provider enableLoggingProvider;
      private Provider apiClientProvider;
      private Provider connectionProvider;
      private Provider paymentBrowserProvider;
      private Provider pollingProvider;
      private Provider launcherViewModelProvider;
      private Provider requestFactory;
      private final Context context;
      private final Function0 publishableKey;
      private final Set productUsage;
      private final NetworkRepositoryModule networkRepository;
      private final PaymentLauncherComponent.PaymentLauncherComponentImpl self;

      private PaymentLauncherComponentImpl(NetworkRepositoryModule networkRepositoryModule, AppModule appModule, NetworkModule networkModule, Context context, Boolean loggingEnabled, Function0 publishableKeyFunction, Function0 stripeAccountIdFunction, Set productUsage, Boolean enableLogging) {
         this.self = this;
         this.context = context;
         this.publishableKey = publishableKeyFunction;
         this.productUsage = productUsage;
         this.networkRepository = networkRepositoryModule;
         // Runs after the raw fields are stored, so every field the static accessors use is set
         // before the component is returned.
         this.initializeProviders(networkRepositoryModule, appModule, networkModule, context, loggingEnabled, publishableKeyFunction, stripeAccountIdFunction, productUsage, enableLogging);
      }

      @Override
      public OfflineTracker.Builder getViewModelComponentBuilder() {
         // Each call returns a new sub-builder bound to this component, so every view-model
         // component shares this component's memoised providers.
         return new PaymentLauncherComponent.ViewModelComponentBuilder(this.self);
      }

      private DefaultAnalyticsRequestExecutor createAnalyticsExecutor() {
         // Builds a new executor on each call from the memoised client and coroutine-context
         // providers, so callers never share an executor instance.
         return new DefaultAnalyticsRequestExecutor((ToggleSettings)this.apiClientProvider.get(), (CoroutineContext)this.analyticsExecutorProvider.get());
      }

      private void initializeProviders(NetworkRepositoryModule networkRepositoryModule, AppModule appModule, NetworkModule networkModule, Context context, Boolean loggingEnabled, Function0 publishableKeyFunction, Function0 stripeAccountIdFunction, Set productUsage, Boolean enableLogging) {
         // The value of analyticsExecutorProvider is later used as a CoroutineContext by
         // createAnalyticsExecutor, createApiRepository and the networking providers below.
         this.analyticsExecutorProvider = DoubleCheck.provider(WorkContextFactory.provideAnalyticsExecutor(appModule));
         // loggingProvider, wrapping loggingEnabled, configures the memoised client that
         // createAnalyticsExecutor and createApiRepository cast to ToggleSettings.
         this.apiClientProvider = DoubleCheck.provider(ToggleSettingsFactory.provideOkHttpClient(networkModule, this.loggingProvider = InstanceFactory.create(loggingEnabled)));
         this.contextProvider = InstanceFactory.create(context);
         this.requestFactoryProvider = DoubleCheck.provider(RequestFactoryProviderModule.provideRequestFactory(appModule));
         this.analyticsProvider = DoubleCheck.provider(AnalyticsModule.provideAnalytics(networkRepositoryModule));
         this.publishableKeyProvider = InstanceFactory.create(publishableKeyFunction);
         this.productUsageProvider = InstanceFactory.create(productUsage);
         // apiRepositoryProvider is not memoised here and combines the context, the publishable
         // key and product usage.
         this.apiRepositoryProvider = com.stripe.android.networking.d_2.a(this.contextProvider, this.publishableKeyProvider, this.productUsageProvider);
         // requestFactory, a separate provider from requestFactoryProvider, comes from the network
         // repository module and the context.
         this.requestFactory = SessionHandler.provideRequestFactory(networkRepositoryModule, this.contextProvider);
         this.enableLoggingProvider = InstanceFactory.create(enableLogging);
         // Memoised, so all view-model components built from this component get one shared
         // instance; it is the only reader of enableLoggingProvider.
         this.launcherViewModelProvider = DoubleCheck.provider(LauncherViewModelFactory.provideLauncherViewModel(networkRepositoryModule, this.contextProvider, this.loggingProvider, this.analyticsExecutorProvider, this.requestFactoryProvider, this.analyticsProvider, this.apiRepositoryProvider, this.publishableKeyProvider, this.productUsageProvider, this.requestFactory, this.enableLoggingProvider));
         // Memoised from the network repository module and the context; every view model from this
         // component receives the same instance.
         this.authenticatorProvider = DoubleCheck.provider(ByteCompressor.provideAuthenticator(networkRepositoryModule, this.contextProvider));
         this.stripeAccountIdProvider = InstanceFactory.create(stripeAccountIdFunction);
         // connectionProvider and paymentBrowserProvider are not memoised here; pollingProvider
         // and viewModelProvider below take the same five inputs and differ only in their factory.
         this.connectionProvider = com.stripe.android.core.networking.n_2.a(this.apiClientProvider, this.analyticsExecutorProvider);
         this.paymentBrowserProvider = T_2.a(this.contextProvider, this.publishableKeyProvider, this.analyticsExecutorProvider, this.productUsageProvider, this.apiRepositoryProvider, this.connectionProvider, this.apiClientProvider);
         this.pollingProvider = DoubleCheck.provider(com.stripe.android.payments.e_2.a(this.contextProvider, this.publishableKeyProvider, this.paymentBrowserProvider, this.apiClientProvider, this.analyticsExecutorProvider));
         this.viewModelProvider = DoubleCheck.provider(com.stripe.android.payments.g_2.a(this.contextProvider, this.publishableKeyProvider, this.paymentBrowserProvider, this.apiClientProvider, this.analyticsExecutorProvider));
      }

      /**
       * Static accessors let the nested view-model component read this class's private members;
       * those that call a create method build new objects on each call, while those returning
       * memoised providers hand out shared instances.
       */
      static boolean getNetworkAvailable(PaymentLauncherComponent.PaymentLauncherComponentImpl component) {
         return component.isNetworkAvailable();
      }

      static DefaultAnalyticsRequestExecutor getAnalyticsExecutor(PaymentLauncherComponent.PaymentLauncherComponentImpl component) {
         return component.createAnalyticsExecutor();
      }

      static PaymentAnalyticsRequestFactory getRequestFactory(PaymentLauncherComponent.PaymentLauncherComponentImpl component) {
         return component.createRequestFactory();
      }

      static Provider getLauncherViewModelProvider(PaymentLauncherComponent.PaymentLauncherComponentImpl component) {
         return component.launcherViewModelProvider;
      }

      static Provider getAuthenticatorProvider(PaymentLauncherComponent.PaymentLauncherComponentImpl component) {
         return component.authenticatorProvider;
      }

      private boolean isNetworkAvailable() {
         // Not cached, so the network repository module is asked again for each new view model.
         return this.networkRepository.isNetworkAvailable(this.context);
      }

      private PaymentAnalyticsRequestFactory createRequestFactory() {
         // Returns a new factory on each call, built from the raw context, publishable-key
         // function and product-usage set.
         return new PaymentAnalyticsRequestFactory(this.context, this.publishableKey, this.productUsage);
      }

      private StripeApiRepository createApiRepository() {
         // Builds a new repository on each call with its own new request factory and analytics
         // executor, which are separate from the ones getViewModel passes directly.
         return new StripeApiRepository(this.context, this.publishableKey, (CoroutineContext)this.analyticsExecutorProvider.get(), this.productUsage, this.createRequestFactory(), this.createAnalyticsExecutor(), (ToggleSettings)this.apiClientProvider.get());
      }

      static Provider getAnalyticsProvider(PaymentLauncherComponent.PaymentLauncherComponentImpl component) {
         return component.analyticsProvider;
      }

      static StripeApiRepository getApiRepository(PaymentLauncherComponent.PaymentLauncherComponentImpl component) {
         return component.createApiRepository();
      }

      static Provider getViewModelProvider(PaymentLauncherComponent.PaymentLauncherComponentImpl component) {
         return component.viewModelProvider;
      }

      static Provider getStripeAccountIdProvider(PaymentLauncherComponent.PaymentLauncherComponentImpl component) {
         return component.stripeAccountIdProvider;
      }

      static Provider getPollingProvider(PaymentLauncherComponent.PaymentLauncherComponentImpl component) {
         return component.pollingProvider;
      }

      static Provider getRequestFactoryProvider(PaymentLauncherComponent.PaymentLauncherComponentImpl component) {
         return component.requestFactoryProvider;
      }

      static Provider getPublishableKeyProvider(PaymentLauncherComponent.PaymentLauncherComponentImpl component) {
         return component.publishableKeyProvider;
      }
   }

   /**
    * Sub-builder for the view-model component; it keeps the parent component and requires
    * enableLogging and savedStateHandle before build().
    */
   private static final class ViewModelComponentBuilder implements OfflineTracker.Builder {
      private final PaymentLauncherComponent.PaymentLauncherComponentImpl componentImpl;
      private Boolean enableLogging;
      private SavedStateHandle savedStateHandle;

      private ViewModelComponentBuilder(PaymentLauncherComponent.PaymentLauncherComponentImpl componentImpl) {
         this.componentImpl = componentImpl;
      }

      @Override
      public OfflineTracker build() {
         // A missing enableLogging is reported before a missing SavedStateHandle.
         Preconditions.checkBuilderRequirement(this.enableLogging, Boolean.class);
         Preconditions.checkBuilderRequirement(this.savedStateHandle, SavedStateHandle.class);
         return new PaymentLauncherComponent.ViewModelComponentImpl(this.componentImpl, this.enableLogging, this.savedStateHandle);
      }

      @Override
      public PaymentLauncherComponent.ViewModelComponentBuilder setEnableLogging(boolean enabled) {
         this.enableLogging = (Boolean)Preconditions.checkNotNull(enabled);
         return this;
      }

      @Override
      public PaymentLauncherComponent.ViewModelComponentBuilder setSavedStateHandle(SavedStateHandle savedStateHandle) {
         this.savedStateHandle = (SavedStateHandle)Preconditions.checkNotNull(savedStateHandle);
         return this;
      }
   }

   /**
    * View-model component: holds the parent, its own flag and state handle, and one provider that
    * it creates itself.
    */
   private static final class ViewModelComponentImpl implements OfflineTracker {
      private Provider stripeRepositoryProvider;
      private final Boolean enableLogging;
      private final PaymentLauncherComponent.PaymentLauncherComponentImpl componentImpl;
      private final SavedStateHandle savedStateHandle;
      private final PaymentLauncherComponent.ViewModelComponentImpl self;

      private ViewModelComponentImpl(PaymentLauncherComponent.PaymentLauncherComponentImpl componentImpl, Boolean enableLogging, SavedStateHandle savedStateHandle) {
         this.self = this;
         this.componentImpl = componentImpl;
         this.enableLogging = enableLogging;
         this.savedStateHandle = savedStateHandle;
         // Runs after componentImpl is assigned because initializeFields reads the parent's
         // publishable-key and account-id providers.
         this.initializeFields(enableLogging, savedStateHandle);
      }

      @Override
      public PaymentLauncherViewModel getViewModel() {
         // Builds a new view model on every call. The parent's memoised providers (launcher view
         // model, authenticator, analytics map) return shared instances. The polling and
         // view-model providers are wrapped in DoubleCheck.lazy, so they are resolved only when
         // the view model first uses them. The repository, analytics executor, request factory and
         // network check are made fresh each time, and the requestFactoryProvider value is passed
         // as a CoroutineContext.
         return new PaymentLauncherViewModel(this.enableLogging, PaymentLauncherComponent.PaymentLauncherComponentImpl.getApiRepository(this.componentImpl), (com.stripe.android.payments.core.authentication.g_2)PaymentLauncherComponent.PaymentLauncherComponentImpl.getLauncherViewModelProvider(this.componentImpl).get(), (com.stripe.android.payments.a_2)PaymentLauncherComponent.PaymentLauncherComponentImpl.getAuthenticatorProvider(this.componentImpl).get(), this.stripeRepositoryProvider, (Map)PaymentLauncherComponent.PaymentLauncherComponentImpl.getAnalyticsProvider(this.componentImpl).get(), DoubleCheck.lazy(PaymentLauncherComponent.PaymentLauncherComponentImpl.getPollingProvider(this.componentImpl)), DoubleCheck.lazy(PaymentLauncherComponent.PaymentLauncherComponentImpl.getViewModelProvider(this.componentImpl)), PaymentLauncherComponent.PaymentLauncherComponentImpl.getAnalyticsExecutor(this.componentImpl), PaymentLauncherComponent.PaymentLauncherComponentImpl.getRequestFactory(this.componentImpl), (CoroutineContext)PaymentLauncherComponent.PaymentLauncherComponentImpl.getRequestFactoryProvider(this.componentImpl).get(), this.savedStateHandle, PaymentLauncherComponent.PaymentLauncherComponentImpl.getNetworkAvailable(this.componentImpl));
      }

      private void initializeFields(Boolean enableLogging, SavedStateHandle savedStateHandle) {
         // Combines the parent's publishable-key and Stripe account-id providers; it is not
         // memoised in this component and is handed to the view model as a provider rather than a
         // value.
         this.stripeRepositoryProvider = com.stripe.android.core.networking.k_2.a(PaymentLauncherComponent.PaymentLauncherComponentImpl.getPublishableKeyProvider(this.componentImpl), PaymentLauncherComponent.PaymentLauncherComponentImpl.getStripeAccountIdProvider(this.componentImpl));
      }
   }
}
