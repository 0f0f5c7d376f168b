/*
 * Wires the CustomerSheetViewModel injection graph by hand. builder returns a setter-based
 * builder, and build checks the required inputs and creates a component. The component's
 * constructor wires Provider objects in two passes: initializeCore for configuration, networking,
 * analytics and confirmation, then initializeUi for the Google Pay error handler, presenter and
 * view model. Each factory call captures Provider fields as they stand at that moment, so a field
 * must be assigned before any line that passes it. getViewModel is the only output, and it reads
 * viewModelProvider.
 */
package selmenix.di;

import android.app.Application;

import androidx.lifecycle.M_2;

import app.payment.definitions.ConfirmationHandlerFactory;

import com.stripe.android.customersheet.CustomerSheet;
import com.stripe.android.customersheet.CustomerSheetIntegration;
import com.stripe.android.customersheet.CustomerSheetViewModel;
import com.stripe.android.customersheet.E_2;
import com.stripe.android.customersheet.I_2;
import com.stripe.android.networking.T_2;

import googlepay.di.ErrorHandlerFactory;
import googlepay.di.GooglePayModule;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SetFactory;

public abstract class SelmeNixComponentFactory {

	/**
	 * Each call returns a new builder, so inputs set on one builder never reach another.
	 */
	public static SelmeNixComponent.SelmeNixComponentBuilder builder() {
		return new SelmeNixComponentBuilderImpl();
	}

	private static final class SelmeNixComponentBuilderImpl implements SelmeNixComponent.SelmeNixComponentBuilder {

		private Application application;
		private CustomerSheet.Configuration configuration;
		private CustomerSheetIntegration.Type integrationType;
		private M_2 lifecycleOwner;
		private Integer themeId;

		@Override
		public SelmeNixComponent build() {
			// Each required input is checked here; themeId is not checked, so it may stay null.
			Preconditions.checkBuilderRequirement(this.application, Application.class);
			Preconditions.checkBuilderRequirement(this.configuration, CustomerSheet.Configuration.class);
			Preconditions.checkBuilderRequirement(this.integrationType, CustomerSheetIntegration.Type.class);
			Preconditions.checkBuilderRequirement(this.lifecycleOwner, M_2.class);
			// A fresh GooglePayModule is created for every build call and later handed to
			// initializeUi.
			return new SelmeNixComponentImpl(
				new GooglePayModule(),
				this.application,
				this.configuration,
				this.themeId,
				this.integrationType,
				this.lifecycleOwner);
		}

		@Override
		public SelmeNixComponent.SelmeNixComponentBuilder application(Application application) {
			// Required setters pass their argument through Preconditions.b, and calling a setter
			// again replaces the earlier value.
			this.application = Preconditions.b(application);
			return this;
		}

		@Override
		public SelmeNixComponent.SelmeNixComponentBuilder configuration(CustomerSheet.Configuration configuration) {
			this.configuration = Preconditions.b(configuration);
			return this;
		}

		@Override
		public SelmeNixComponent.SelmeNixComponentBuilder integrationType(CustomerSheetIntegration.Type integrationType) {
			this.integrationType = Preconditions.b(integrationType);
			return this;
		}

		@Override
		public SelmeNixComponent.SelmeNixComponentBuilder lifecycleOwner(M_2 lifecycleOwner) {
			this.lifecycleOwner = Preconditions.b(lifecycleOwner);
			return this;
		}

		@Override
		public SelmeNixComponent.SelmeNixComponentBuilder themeId(Integer themeId) {
			// themeId skips Preconditions.b, so null is accepted here.
			this.themeId = themeId;
			return this;
		}
	}

	private static final class SelmeNixComponentImpl implements SelmeNixComponent {

		private final SelmeNixComponentImpl component;
		/**
		 * initializeCore and initializeUi fill every Provider field during construction;
		 * afterwards only viewModelProvider is read, by getViewModel.
		 */
		private Provider interactorProvider;
		private Provider presenterProvider;
		private Provider viewModelProvider;
		private Provider adapterProvider;
		private Provider applicationProvider;
		/**
		 * contextProvider holds the PaymentConfigurationProvider, not ContextProvider; the
		 * ContextProvider instance lives in appContextProvider.
		 */
		private Provider contextProvider;
		private Provider lambdaProvider;
		private Provider configurationProvider;
		private Provider integrationTypeProvider;
		private Provider flagProvider;
		private Provider analyticsProvider;
		private Provider errorReporterProvider;
		private Provider appContextProvider;
		private Provider intentConfirmationProvider;
		private Provider lifecycleOwnerProvider;
		private Provider networkingClientProvider;
		private Provider confirmationHandlerProvider;
		private Provider retryBuilder;
		private Provider confirmationProvider;
		private Provider integrationTypeOptionProvider;
		private Provider lambdaProvider2;
		private Provider apiRequestProvider;
		private Provider paymentLauncherProvider;
		private Provider networkingProvider;
		private Provider requestExecutorProvider;
		private Provider tertiaryLambdaProvider;
		private Provider intentConfigFactory;
		/**
		 * sdkInstance keeps the q_2 built in initializeCore, which is passed to p_2.b to obtain
		 * paymentLauncherProvider.
		 */
		private com.stripe.android.payments.paymentlauncher.q_2 sdkInstance;

		private SelmeNixComponentImpl(GooglePayModule googlePayModule, Application application, CustomerSheet.Configuration configuration, Integer themeId, CustomerSheetIntegration.Type integrationType, M_2 lifecycleOwner) {

			// initializeCore must run first, because initializeUi reads applicationProvider,
			// contextProvider, flagProvider, errorReporterProvider and other fields that would
			// otherwise still be null.
			initializeCore(googlePayModule, application, configuration, themeId, integrationType, lifecycleOwner);
			initializeUi(googlePayModule, application, configuration, themeId, integrationType, lifecycleOwner);
			this.component = this;
		}

		@Override
		public CustomerSheetViewModel getViewModel() {
			// Every call goes through viewModelProvider, the DoubleCheck.d wrapper built in
			// initializeUi. The cast relies on E_2.a producing a CustomerSheetViewModel.
			return (CustomerSheetViewModel) this.viewModelProvider.get();
		}

		private void initializeCore(GooglePayModule googlePayModule,
			Application application,
			CustomerSheet.Configuration configuration,
			Integer themeId,
			CustomerSheetIntegration.Type integrationType,
			M_2 lifecycleOwner) {
			SecondaryLambdaProvider lambdaProvider;
			// The three required inputs are wrapped with InstanceFactory.a, because the factories
			// below take Provider arguments.
			this.applicationProvider = InstanceFactory.a(application);
			this.contextProvider = PaymentConfigurationProvider.create(this.applicationProvider);
			this.configurationProvider = InstanceFactory.a(configuration);
			this.integrationTypeProvider = InstanceFactory.a(integrationType);
			// flagProvider chains ConfigFlagProvider onto FeatureFlagProvider, so the feature
			// flag's Boolean becomes the ToggleSettings that several factories below receive.
			this.flagProvider = ConfigFlagProvider.create(FeatureFlagProvider.create());
			this.appContextProvider = ContextProvider.create(this.applicationProvider);
			// The local keeps the typed SecondaryLambdaProvider for the d_2.a call, and the same
			// object is stored in lambdaProvider.
			lambdaProvider = SecondaryLambdaProvider.create(this.contextProvider);
			this.lambdaProvider = lambdaProvider;
			// SetProvider.create and CoroutineContextProvider.create each return one shared
			// instance, so repeated calls here create no new objects.
			this.networkingClientProvider = com.stripe.android.networking.d_2.a(this.appContextProvider, lambdaProvider, SetProvider.create());
			this.requestExecutorProvider = com.stripe.android.core.networking.n_2.a(this.flagProvider, CoroutineContextProvider.create());
			this.apiRequestProvider = T_2.a(this.appContextProvider, this.lambdaProvider, CoroutineContextProvider.create(), SetProvider.create(), this.networkingClientProvider, this.requestExecutorProvider, this.flagProvider);
			// networkingProvider must exist before analyticsProvider and errorReporterProvider
			// below, because both take it.
			this.networkingProvider = NetworkingClientProvider.create(this.applicationProvider, this.contextProvider);
			this.analyticsProvider = com.stripe.android.customersheet.analytics.a_2.a(this.requestExecutorProvider, this.networkingProvider, CoroutineContextProvider.create());
			this.lambdaProvider2 = LambdaProvider.create(this.contextProvider);
			// The ErrorReporter factory receives requestExecutorProvider as its c_2 source; that
			// provider was built earlier from flagProvider and the coroutine context.
			this.errorReporterProvider = ErrorReporterProvider.create(this.networkingProvider, this.requestExecutorProvider);
			this.intentConfigFactory = com.stripe.android.paymentelement.confirmation.intent.h_2.a(StringProvider.create());
			this.tertiaryLambdaProvider = TertiaryLambdaProvider.create(this.contextProvider);
			this.intentConfirmationProvider = com.stripe.android.paymentelement.confirmation.intent.a_2.a(this.apiRequestProvider, this.errorReporterProvider, this.intentConfigFactory, LoggingFlagProvider.create(), this.lambdaProvider, this.tertiaryLambdaProvider);
			this.sdkInstance = com.stripe.android.payments.paymentlauncher.q_2.a(FeatureFlagProvider.create(), SetProvider.create());
			this.paymentLauncherProvider = com.stripe.android.payments.paymentlauncher.p_2.b(this.sdkInstance);
			// themeId may be null, so it is wrapped with InstanceFactory.b rather than the
			// InstanceFactory.a used for the required inputs.
			this.integrationTypeOptionProvider = InstanceFactory.b(themeId);
			this.confirmationProvider = com.stripe.android.paymentelement.confirmation.intent.i_2.a(this.intentConfirmationProvider, this.paymentLauncherProvider, this.integrationTypeOptionProvider, this.contextProvider);
			// builder(1, 0) sizes the set for one individual provider and no collection providers,
			// matching the single confirmationProvider added. The set then feeds
			// ConfirmationHandlerFactory.
			this.retryBuilder = SetFactory.builder(1, 0).a(this.confirmationProvider).build();

			this.confirmationHandlerProvider = ConfirmationHandlerFactory.create(this.retryBuilder);
			this.lifecycleOwnerProvider = InstanceFactory.a(lifecycleOwner);
			// adapterProvider needs the lifecycle owner wrapped just above, plus the confirmation
			// handler and the error reporter.
			this.adapterProvider = com.stripe.android.paymentelement.confirmation.e_2.a(this.confirmationHandlerProvider, this.lifecycleOwnerProvider, this.errorReporterProvider);
		}

		private void initializeUi(GooglePayModule googlePayModule,
			Application application,
			CustomerSheet.Configuration configuration,
			Integer themeId,
			CustomerSheetIntegration.Type integrationType,
			M_2 lifecycleOwner) {
			// The ErrorHandlerFactory is stored in interactorProvider and is also passed straight
			// to I_2.a to build the presenter.
			ErrorHandlerFactory errorHandler = ErrorHandlerFactory.create(googlePayModule, this.appContextProvider, this.flagProvider, this.errorReporterProvider);
			this.interactorProvider = errorHandler;
			this.presenterProvider = I_2.a(this.lambdaProvider2, errorHandler, ValidatorProvider.create(), com.stripe.android.lpmfoundations.luxe.d_2.a(), this.errorReporterProvider, CoroutineContextProvider.create());
			// The view model factory takes thirteen providers, so every field it names must
			// already be set. DoubleCheck.d wraps the result that getViewModel reads.
			this.viewModelProvider = DoubleCheck.d(E_2.a(this.applicationProvider, PaymentSelectionProvider.create(), this.contextProvider, this.configurationProvider, this.integrationTypeProvider, this.flagProvider, this.apiRequestProvider, this.analyticsProvider, IoCoroutineContextProvider.create(), this.lambdaProvider2, this.adapterProvider, this.presenterProvider, this.errorReporterProvider));
		}
	}
}
