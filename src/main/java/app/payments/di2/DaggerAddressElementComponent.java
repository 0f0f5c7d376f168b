/*
 * Builds the object graph for the address element screens. A root component is made from a Context
 * and the activity Args, and three kinds of child components (input address, autocomplete and
 * form) each hold that root and read its providers through static getters. The root's initialize
 * step creates its providers in dependency order. Shared ones are wrapped in DoubleCheck, so each
 * object is made on its first get and then reused. View model getters build a new view model on
 * every call but feed it those cached objects, so every screen built from one root uses the same
 * repository and event reporter. Child builders come from providers that return a new builder on
 * each get.
 */
package app.payments.di2;

import android.app.Application;
import android.content.Context;

import com.stripe.android.model.StripeIntent;
import com.stripe.android.paymentsheet.addresselement.AddressElementActivityContract;
import com.stripe.android.paymentsheet.addresselement.AutocompleteViewModel;
import com.stripe.android.paymentsheet.addresselement.FormController;
import com.stripe.android.paymentsheet.addresselement.InputAddressViewModel;
import com.stripe.android.paymentsheet.addresselement.P_2;
import com.stripe.android.paymentsheet.addresselement.Q_2;
import com.stripe.android.ui.core.elements.W0_2;

import java.util.Map;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import injection.AppModule;
import injection.LoggingModule;
import injection.NetworkModule;
import injection.OkHttpModule;

import kotlinx.coroutines.CoroutineScope;

// Dagger wiring for the address element screens and their subcomponents.
public abstract class DaggerAddressElementComponent {

    /**
     * Returns a new builder on every call; setContext and setArgs must both be called before
     * build, or build throws.
     */
    public static AddressElementComponent.AddressElementComponentBuilderApi builder() {
        return new AddressElementComponentBuilder();
    }

    /**
     * Collects the two inputs the root needs. Each setter rejects null at once, so build only has
     * to catch a setter that was never called.
     */
    private static final class AddressElementComponentBuilder implements AddressElementComponent.AddressElementComponentBuilderApi {
        private Context context;
        private AddressElementActivityContract.Args args;

        @Override
        public AddressElementComponentBuilder setContext(Context context) {
            // Preconditions.checkNotNull throws NullPointerException on null, so a null Context
            // fails here rather than later inside a provider.
            this.context = (Context)Preconditions.checkNotNull((Object)context);
            return this;
        }

        @Override
        public AddressElementComponent build() {
            // checkBuilderRequirement throws IllegalStateException naming the unset type; Context
            // is checked before Args, so when both are unset the Context error is the one
            // reported.
            Preconditions.checkBuilderRequirement(this.context, Context.class);
            Preconditions.checkBuilderRequirement(this.args, AddressElementActivityContract.Args.class);
            // Each build creates fresh module instances and a new root, so calling build twice
            // gives two independent graphs that share no cached objects, even over the same
            // context and args.
            return new AddressElementComponentImpl(new AppModule(), new NetworkModule(), new AddressElementModule(), this.context, this.args);
        }

        @Override
        public AddressElementComponentBuilder setArgs(AddressElementActivityContract.Args args) {
            this.args = (AddressElementActivityContract.Args)Preconditions.checkNotNull((Object)args);
            return this;
        }
    }

    /**
     * Root of the address element graph. It owns every provider that the children share; children
     * reach them through the static getters at the bottom of this class.
     */
    private static final class AddressElementComponentImpl implements AddressElementComponent {
        private Provider appDatabaseProvider;

        private Provider repositoryProvider;

        private Provider resourceRepositoryProvider;

        private Provider ioContextProvider;
        private Provider inputAddressSubcomponentBuilderProvider;

        private Provider autocompleteSubcomponentBuilderProvider;

        private Provider httpClientProvider;

        private Provider okHttpProvider;

        private Provider requestExecutorProvider;
        private Provider contextProvider;
        private Provider addressAnalyticsProvider;
        private Provider eventReporterProvider;
        private Provider formSubcomponentBuilderProvider;
        private Provider argsProvider;
        private Provider addressLauncherProvider;

        private final AddressElementActivityContract.Args args;

        /**
         * Holds this same instance; the builder providers pass it through getSelf to each new
         * child builder.
         */
        private final AddressElementComponentImpl self;
        private final Context context;

        /**
         * The args and context fields are set before initialize runs, and the anonymous providers
         * created there read this root only when get is called, so nothing is read before it is
         * assigned.
         */
        private AddressElementComponentImpl(AppModule appModule, NetworkModule networkModule, AddressElementModule addressElementModule, Context context, AddressElementActivityContract.Args args) {
            this.self = this;
            this.args = args;
            this.context = context;
            this.initialize(appModule, networkModule, addressElementModule, context, args);
        }

        /**
         * Returns a new view model on each call. repositoryProvider is DoubleCheck-wrapped, so
         * every call passes the same repository. The two builder providers are passed themselves
         * rather than builders, so the view model can open input-address and autocomplete children
         * later, with each get giving a new builder.
         */
        @Override
        public com.stripe.android.paymentsheet.addresselement.m_2 getViewModel() {
            return new com.stripe.android.paymentsheet.addresselement.m_2((com.stripe.android.paymentsheet.addresselement.j_2)this.repositoryProvider.get(), this.inputAddressSubcomponentBuilderProvider, this.autocompleteSubcomponentBuilderProvider);
        }

        /**
         * Order matters here: each factory captures the provider objects passed to it when it is
         * created, so a provider must be assigned before any line that hands it on. For example,
         * contextProvider is set before appDatabaseProvider and resourceRepositoryProvider, which
         * both take it.
         */
        private void initialize(AppModule appModule, NetworkModule networkModule, AddressElementModule addressElementModule, Context context, AddressElementActivityContract.Args args) {
            // The first get creates the repository, and every later get, from this root or any
            // child, returns that same instance.
            this.repositoryProvider = DoubleCheck.provider(com.stripe.android.paymentsheet.addresselement.k_2.a());
            // Not cached: each get makes a new builder bound to this root, so every input-address
            // child built from it shares the root's cached providers.
            this.inputAddressSubcomponentBuilderProvider = new Provider() {
                @Override
                public InputAddressSubcomponent.InputAddressSubcomponentBuilder get() {
                    return new InputAddressSubcomponentBuilder(AddressElementComponentImpl.getSelf(AddressElementComponentImpl.this));
                }
            };
            // Same pattern as above. The returned builder still needs setApplication and
            // setViewModelFactory before build.
            this.autocompleteSubcomponentBuilderProvider = new Provider() {
                @Override
                public AutocompleteSubcomponent.AutocompleteSubcomponentFactory get() {
                    return new AutocompleteSubcomponentBuilder(AddressElementComponentImpl.getSelf(AddressElementComponentImpl.this));
                }
            };

            // ioContextProvider must exist before httpClientProvider, because OkHttpModule.create
            // receives it and would capture a null field if the lines were swapped.
            this.ioContextProvider = DoubleCheck.provider(FirebaseMessagingComponentBase.create());
            this.httpClientProvider = DoubleCheck.provider(OkHttpModule.create(networkModule, ioContextProvider));
            this.okHttpProvider = DoubleCheck.provider(LoggingModule.create(appModule));
            // Not wrapped in DoubleCheck, so this line adds no caching of its own; its only
            // consumer in this class is addressAnalyticsProvider.
            this.requestExecutorProvider = com.stripe.android.core.networking.n_2.a(this.httpClientProvider, this.okHttpProvider);
            // Wraps the Context given to the builder; every get returns that same object.
            this.contextProvider = InstanceFactory.create(context);
            this.appDatabaseProvider = AppComponentBase.create(this.contextProvider);
            this.resourceRepositoryProvider = ServiceSubComponentBase.create(this.contextProvider, appDatabaseProvider);
            // The analytics object is cached. The event reporter built from it through the module
            // on the next line is cached too, so input-address and autocomplete view models from
            // one root receive the same reporter.
            this.addressAnalyticsProvider = DoubleCheck.provider(com.stripe.android.paymentsheet.addresselement.analytics.c_2.a(this.requestExecutorProvider, resourceRepositoryProvider, okHttpProvider));
            this.eventReporterProvider = DoubleCheck.provider(AddressElementAnalyticsModule.create(addressElementModule, addressAnalyticsProvider));
            // Each get gives a fresh form builder tied to this root, so every form built from it
            // reads the root's Context through getContext.
            this.formSubcomponentBuilderProvider = new Provider() {
                @Override
                public Q_2.a_2 get() {
                    return new DaggerAddressElementComponent.FormSubcomponentBuilder(AddressElementComponentImpl.getSelf(AddressElementComponentImpl.this));
                }
            };
            // argsProvider must be assigned before the next line, whose module factory captures
            // it.
            this.argsProvider = InstanceFactory.create(args);
            this.addressLauncherProvider = DoubleCheck.provider(AddressElementViewModelModule.create(addressElementModule, this.contextProvider, this.argsProvider));
        }

        /**
         * These static getters return the root's stored providers, not their values, so a child
         * calling get on a DoubleCheck provider receives the instance shared across the whole
         * root.
         */
        static Provider getRepositoryProvider(AddressElementComponentImpl instance) {
            return instance.repositoryProvider;
        }

        static AddressElementComponentImpl getSelf(AddressElementComponentImpl instance) {
            return instance.self;
        }

        /**
         * Returns the raw Context. Form children use it when building their metadata.
         */
        static Context getContext(AddressElementComponentImpl instance) {
            return instance.context;
        }

        static Provider getFormSubcomponentBuilderProvider(AddressElementComponentImpl instance) {
            return instance.formSubcomponentBuilderProvider;
        }

        static Provider getEventReporterProvider(AddressElementComponentImpl instance) {
            return instance.eventReporterProvider;
        }

        static Provider getAddressLauncherProvider(AddressElementComponentImpl instance) {
            return instance.addressLauncherProvider;
        }

        /**
         * Hands children the same Args instance the builder received.
         */
        static AddressElementActivityContract.Args getArgs(AddressElementComponentImpl instance) {
            return instance.args;
        }
    }

    /**
     * Needs no inputs, so build always succeeds and gives a new child tied to the root this
     * builder was created with.
     */
    private static final class InputAddressSubcomponentBuilder implements InputAddressSubcomponent.InputAddressSubcomponentBuilder {
        private final DaggerAddressElementComponent.AddressElementComponentImpl componentImpl;

        private InputAddressSubcomponentBuilder(DaggerAddressElementComponent.AddressElementComponentImpl componentImpl) {
            this.componentImpl = componentImpl;
        }

        @Override
        public InputAddressSubcomponent build() {
            return new InputAddressSubcomponentImpl(this.componentImpl);
        }
    }

    /**
     * Collects one form's inputs. formFieldValues, merchantName, initialValues and coroutineScope
     * are null-checked in their setters and required at build. userInput and stripeIntent accept
     * null and may be left unset.
     */
    private static final class FormSubcomponentBuilder implements Q_2.a_2 {
        private final DaggerAddressElementComponent.AddressElementComponentImpl componentImpl;
        private W0_2 formFieldValues;

        private String merchantName;

        private Map initialValues;

        private Map userInput;

        private StripeIntent stripeIntent;

        private CoroutineScope coroutineScope;

        private FormSubcomponentBuilder(DaggerAddressElementComponent.AddressElementComponentImpl componentImpl) {
            this.componentImpl = componentImpl;
        }

        @Override
        public FormSubcomponentBuilder c(W0_2 formFieldValues) {
            this.formFieldValues = (W0_2)Preconditions.checkNotNull((Object)formFieldValues);
            return this;
        }


        @Override
        public FormSubcomponentBuilder b(String merchantName) {
            this.merchantName = (String)Preconditions.checkNotNull((Object)merchantName);
            return this;
        }

        @Override
        public FormSubcomponentBuilder a(Map initialValues) {
            this.initialValues = (Map)Preconditions.checkNotNull((Object)initialValues);
            return this;
        }

        /**
         * No null check: userInput is optional and reaches the form metadata as given, null
         * included.
         */
        @Override
        public FormSubcomponentBuilder e(Map userInput) {
            this.userInput = userInput;
            return this;
        }

        /**
         * Also optional; null is accepted and passed to the form child unchanged.
         */
        @Override
        public FormSubcomponentBuilder f(StripeIntent stripeIntent) {
            this.stripeIntent = stripeIntent;
            return this;
        }

        @Override
        public FormSubcomponentBuilder d(CoroutineScope coroutineScope) {
            this.coroutineScope = (CoroutineScope)Preconditions.checkNotNull((Object)coroutineScope);
            return this;
        }

        /**
         * Checks run in the order formFieldValues, initialValues, coroutineScope, merchantName, so
         * when several are unset the first of these is the one reported.
         */
        @Override
        public Q_2 build() {
            Preconditions.checkBuilderRequirement(this.formFieldValues, W0_2.class);
            Preconditions.checkBuilderRequirement(this.initialValues, Map.class);
            Preconditions.checkBuilderRequirement(this.coroutineScope, CoroutineScope.class);
            Preconditions.checkBuilderRequirement(this.merchantName, String.class);
            // The constructor's parameter order differs from the setters' order, so match
            // arguments by name when editing this call.
            return new FormSubcomponentImpl(this.componentImpl, this.formFieldValues, this.initialValues, this.userInput, this.coroutineScope, this.stripeIntent, this.merchantName);
        }
    }

    /**
     * Holds one form's inputs and the root. The controller getter reads them each time it is
     * called.
     */
    private static final class FormSubcomponentImpl implements Q_2 {
        private final DaggerAddressElementComponent.AddressElementComponentImpl componentImpl;
        private final W0_2 formFieldValues;

        private final String merchantName;

        private final Map initialValues;

        private final Map userInput;

        private final FormSubcomponentImpl self;

        private FormSubcomponentImpl(DaggerAddressElementComponent.AddressElementComponentImpl componentImpl, W0_2 formFieldValues, Map initialValues, Map userInput, CoroutineScope coroutineScope, StripeIntent stripeIntent, String merchantName) {
            this.self = this;
            this.componentImpl = componentImpl;
            this.formFieldValues = formFieldValues;
            this.merchantName = merchantName;
            this.initialValues = initialValues;
            this.userInput = userInput;
        }

        /**
         * Returns a new FormController on every call, with metadata rebuilt each time from the
         * root's Context and this form's merchantName, initialValues and userInput.
         */
        @Override
        public FormController a() {
            return new FormController(this.formFieldValues, this.getMetadata());
        }

        private com.stripe.android.lpmfoundations.luxe.g_2 getMetadata() {
            // userInput is passed as stored, so a form built without it sends null to P_2.a.
            return P_2.a(DaggerAddressElementComponent.AddressElementComponentImpl.getContext(this.componentImpl), this.merchantName, this.initialValues, this.userInput);
        }
    }

    /**
     * setApplication and setViewModelFactory both reject null and must both be called before
     * build; build checks Application first.
     */
    private static final class AutocompleteSubcomponentBuilder implements AutocompleteSubcomponent.AutocompleteSubcomponentFactory {
        private final DaggerAddressElementComponent.AddressElementComponentImpl componentImpl;

        private Application application;

        private AutocompleteViewModel.a_2 viewModelFactory;

        private AutocompleteSubcomponentBuilder(DaggerAddressElementComponent.AddressElementComponentImpl componentImpl) {
            this.componentImpl = componentImpl;
        }

        @Override
        public AutocompleteSubcomponentBuilder setApplication(Application application) {
            this.application = (Application)Preconditions.checkNotNull((Object)application);
            return this;
        }

        @Override
        public AutocompleteSubcomponentBuilder setViewModelFactory(AutocompleteViewModel.a_2 viewModelFactory) {
            this.viewModelFactory = (AutocompleteViewModel.a_2)Preconditions.checkNotNull((Object)viewModelFactory);
            return this;
        }

        @Override
        public AutocompleteSubcomponent build() {
            Preconditions.checkBuilderRequirement(this.application, Application.class);
            Preconditions.checkBuilderRequirement(this.viewModelFactory, AutocompleteViewModel.a_2.class);
            return new AutocompleteSubcomponentImpl(this.componentImpl, this.application, this.viewModelFactory);
        }
    }

    /**
     * One autocomplete child, holding its Application, its view model factory and the root whose
     * cached providers it reads.
     */
    private static final class AutocompleteSubcomponentImpl implements AutocompleteSubcomponent {
        private final DaggerAddressElementComponent.AddressElementComponentImpl componentImpl;
        private final AutocompleteViewModel.a_2 builder;

        private final Application application;

        private final AutocompleteSubcomponentImpl self;

        private AutocompleteSubcomponentImpl(DaggerAddressElementComponent.AddressElementComponentImpl componentImpl, Application application, AutocompleteViewModel.a_2 builder) {
            this.self = this;
            this.componentImpl = componentImpl;
            this.builder = builder;
            this.application = application;
        }


        /**
         * Builds a new AutocompleteViewModel on each call. Args come from the root as given to its
         * builder. The repository and event reporter are the root's cached objects shared with
         * input-address view models, and the address launcher is cached too, so every autocomplete
         * view model from one root gets the same launcher.
         */
        @Override
        public AutocompleteViewModel getViewModel() {
            return new AutocompleteViewModel(
                    DaggerAddressElementComponent.AddressElementComponentImpl.getArgs(this.componentImpl),
                    (com.stripe.android.paymentsheet.addresselement.j_2)DaggerAddressElementComponent.AddressElementComponentImpl.getRepositoryProvider(this.componentImpl).get(),
                    (com.stripe.android.ui.core.elements.autocomplete.c_2)DaggerAddressElementComponent.AddressElementComponentImpl.getAddressLauncherProvider(this.componentImpl).get(),
                    this.builder,
                    (com.stripe.android.paymentsheet.addresselement.analytics.b_2)DaggerAddressElementComponent.AddressElementComponentImpl.getEventReporterProvider(this.componentImpl).get(),
                    this.application);
        }
    }

    /**
     * One input-address child. It holds only the root, from which each view model takes all of its
     * inputs.
     */
    private static final class InputAddressSubcomponentImpl implements InputAddressSubcomponent {
        private final DaggerAddressElementComponent.AddressElementComponentImpl componentImpl;

        private final InputAddressSubcomponentImpl self;

        private InputAddressSubcomponentImpl(DaggerAddressElementComponent.AddressElementComponentImpl componentImpl) {
            this.self = this;
            this.componentImpl = componentImpl;
        }

        /**
         * Returns a new view model on each call. The form builder provider is passed rather than a
         * form, so the view model can build forms later, with each get giving a new builder.
         */
        @Override
        public InputAddressViewModel getViewModel() {
            return new InputAddressViewModel(
                    DaggerAddressElementComponent.AddressElementComponentImpl.getArgs(this.componentImpl),
                    (com.stripe.android.paymentsheet.addresselement.j_2)DaggerAddressElementComponent.AddressElementComponentImpl.getRepositoryProvider(this.componentImpl).get(),
                    (com.stripe.android.paymentsheet.addresselement.analytics.b_2)DaggerAddressElementComponent.AddressElementComponentImpl.getEventReporterProvider(this.componentImpl).get(),
                    DaggerAddressElementComponent.AddressElementComponentImpl.getFormSubcomponentBuilderProvider(this.componentImpl));
        }

    }
}
