package com.briretia.paylater;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import android.app.Service;

import com.briretia.AtomeFirebaseMessagingService;
import com.briretia.AtomeFirebaseMessagingServiceMembersInjector;
import com.briretia.commonbiz.application.BaseApplicationMembersInjector;
import com.briretia.commonbiz.cache.GlobalConfigUtil;
import com.briretia.commonbiz.flutter.AtomeFlutterBoostDelegate;
import com.briretia.commonbiz.flutter.AtomeFlutterBoostDelegate_MembersInjector;
import com.briretia.commonbiz.flutter.FlutterBoostDelegateModule;
import com.briretia.commonbiz.flutter.FlutterRouter;
import com.briretia.commonbiz.permission.PermissionInitializer;
import com.briretia.commonbiz.service.AttributionManager;
import com.briretia.commonbiz.service.CommonService_MembersInjector;
import com.briretia.commonbiz.service.GoogleAds;
import com.briretia.commonbiz.service.GoogleAds_MembersInjector;
import com.briretia.commonbiz.user.ProcessCreditApplicationRepo;
import com.briretia.commonbiz.user.UserRepo;
import com.briretia.commonbiz.utils.data_collect.DeviceInfoService;
import com.briretia.core.env.SafetyAttestationService;
import com.briretia.paylater.challenge.captch.google.GoogleReCaptchaManager;
import com.briretia.paylater.challenge.task.FlowV3Task;
import com.briretia.paylater.deeplink.DeepLinkHandler;
import com.briretia.paylater.deeplink.DeepLinkHandlerMembersInjector;
import com.briretia.paylater.helper.popup.HomePopupHelper;
import com.briretia.paylater.moudle.kyc.BnplKycEvaluator;
import com.briretia.paylater.moudle.kyc.liveness.LivenessService;
import com.briretia.paylater.moudle.payment.repo.PaymentRepo;
import com.briretia.paylater.moudle.paymentMethod.data.PaymentMethodRepo;
import com.briretia.paylater.service.message.data.PushMessageRepo;
import com.briretia.paylater.weboffline.WebOfflineRepo;
import com.briretia.paylater.weboffline.WebOfflineViewModel;
import com.google.common.collect.ImmutableSet;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import java.util.Set;

import O1.AnalyticsSession;
import P1.ApiFactory;
import T1.AppSettings;
import T1.ContractPageData;
import T1.PayIntegrityApi;
import j3.PaymentIntentHelper;
import w1.NetworkModule;

public abstract class DaggerAppComponent {

    /**
     * A fresh builder on every call; setAppModule must be called before build4.
     */
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {

        /**
         * Required: build4 refuses to run while this is null.
         */
        private ApplicationContextModule appModule;

        /**
         * The builder has no setter for this, so it is always null until build4 supplies a
         * default.
         */
        private NetworkModule networkModule;

        private Builder() {
        }

        /**
         * Rejects null with NullPointerException right here, rather than failing later in build4.
         */
        public Builder setAppModule(ApplicationContextModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        /**
         * Throws IllegalStateException if setAppModule was never called. A NetworkModule is
         * created on every build because nothing else can set it.
         */
        public AppComponentBase build4() {
            Preconditions.checkBuilderRequirement(appModule, ApplicationContextModule.class);
            if (networkModule == null) {
                this.networkModule = new NetworkModule();
            }
            return new AppComponentImpl(appModule, networkModule);
        }
    }

    /**
     * Application-wide component: singleton bindings live in the provider fields, and the
     * subcomponents below read them directly through appComponent.
     */
    private static final class AppComponentImpl extends AppComponentBase {

        private final NetworkModule builderModule;

        private final ApplicationContextModule appModule;

        /**
         * Same object as this; it is the reference handed to every ServiceProvider and
         * subcomponent builder.
         */
        private final AppComponentImpl self = this;

        private Provider apiClientProvider;

        private Provider paymentLinkNotifier;

        private Provider apiProvider;

        private Provider sessionProvider;

        private Provider configRepoProvider;

        private Provider globalConfigProvider;

        private Provider userRepo;

        private Provider dataCollectProvider;

        private Provider deviceInfoProvider;

        private Provider safetyEnvProvider;

        private Provider tokenStoreProvider;

        private Provider safetyAttestationService;

        private Provider enumTypesHelper;

        private Provider processCreditApplicationRepoProvider;

        private Provider paymentIntentHelperProvider;

        private Provider deepLinkDataProvider;

        private Provider pushMessageRepoProvider;

        private Provider pushMessageDataProvider;

        private Provider pushMessageServiceProvider;

        private Provider instanceIdDataProvider;

        private Provider googleAds;

        private Provider attributionManagerProvider;

        private Provider pushServiceProvider;

        private Provider biometricServiceProvider;

        private Provider contextHolder;

        private Provider cachedProvider;

        private Provider deepLinkHandler;

        private Provider analyticsSessionProvider;

        private Provider messagingProvider;

        private Provider linkDelegateProvider;

        private Provider flutterRouterProvider;

        private Provider homePopupHelperProvider;

        private Provider googleReCaptchaManagerProvider;

        private Provider provider34;

        private Provider permissionProvider;

        private Provider permissionInitializerProvider;

        private Provider livenessServiceProvider;

        private Provider paymentMethodRepo;

        private Provider paymentRepo;

        private Provider provider39;

        private Provider provider41;

        private Provider provider40;

        private Provider provider42;

        private Provider provider43;

        private Provider provider44;

        private Provider provider45;

        private Provider provider46;

        private Provider provider47;

        private Provider provider48;

        private Provider provider49;

        private Provider provider50;

        private Provider provider51;

        private Provider provider52;

        private Provider provider53;

        private Provider provider54;

        private Provider provider55;

        private Provider provider56;

        private Provider provider57;

        private Provider provider58;

        private Provider provider59;

        private Provider provider60;

        private Provider provider61;

        private Provider provider62;

        private Provider provider63;

        private Provider provider64;

        private Provider provider65;

        private Provider provider66;

        private Provider provider67;

        private Provider provider68;

        private Provider provider69;

        private Provider provider70;

        /**
         * Only the module references are stored before initialize runs. Every ServiceProvider
         * receives this component and so reaches back into its fields rather than capturing
         * providers at construction.
         */
        private AppComponentImpl(ApplicationContextModule appModuleParam, NetworkModule builderModuleParam) {
            this.appModule = appModuleParam;
            this.builderModule = builderModuleParam;

            initialize(appModuleParam, builderModuleParam);
        }

        private void initialize(final ApplicationContextModule appModuleParam, final NetworkModule builderModuleParam) {
            // Each binding is wrapped in DoubleCheck.provider, so the first get() creates the
            // instance and later calls return that same cached object, with locking for concurrent
            // callers. The integer passed to ServiceProvider selects the binding and is not the
            // field's position; for example userRepo is id 1 and deviceInfoProvider is id 0.
            // Moving a line is harmless, but changing an id rewires the field to another binding.
            this.apiClientProvider = DoubleCheck.provider(new ServiceProvider(self, 3));
            this.paymentLinkNotifier = DoubleCheck.provider(new ServiceProvider(self, 4));
            this.apiProvider = DoubleCheck.provider(new ServiceProvider(self, 2));
            this.sessionProvider = DoubleCheck.provider(new ServiceProvider(self, 5));
            this.configRepoProvider = DoubleCheck.provider(new ServiceProvider(self, 7));
            this.globalConfigProvider = DoubleCheck.provider(new ServiceProvider(self, 6));
            this.userRepo = DoubleCheck.provider(new ServiceProvider(self, 1));
            this.dataCollectProvider = DoubleCheck.provider(new ServiceProvider(self, 8));
            this.deviceInfoProvider = DoubleCheck.provider(new ServiceProvider(self, 0));
            this.safetyEnvProvider = DoubleCheck.provider(new ServiceProvider(self, 10));
            this.tokenStoreProvider = DoubleCheck.provider(new ServiceProvider(self, 11));
            this.safetyAttestationService = DoubleCheck.provider(new ServiceProvider(self, 9));
            this.enumTypesHelper = DoubleCheck.provider(new ServiceProvider(self, 15));
            this.processCreditApplicationRepoProvider = DoubleCheck.provider(new ServiceProvider(self, 16));
            this.paymentIntentHelperProvider = DoubleCheck.provider(new ServiceProvider(self, 14));
            this.deepLinkDataProvider = DoubleCheck.provider(new ServiceProvider(self, 20));
            this.pushMessageRepoProvider = DoubleCheck.provider(new ServiceProvider(self, 19));
            this.pushMessageDataProvider = DoubleCheck.provider(new ServiceProvider(self, 18));
            this.pushMessageServiceProvider = DoubleCheck.provider(new ServiceProvider(self, 22));
            this.instanceIdDataProvider = DoubleCheck.provider(new ServiceProvider(self, 21));
            this.googleAds = DoubleCheck.provider(new ServiceProvider(self, 24));
            this.attributionManagerProvider = DoubleCheck
                    .provider(new ServiceProvider(self, 23));
            this.pushServiceProvider = DoubleCheck.provider(new ServiceProvider(self, 25));
            this.biometricServiceProvider = DoubleCheck.provider(new ServiceProvider(self, 26));
            this.contextHolder = DoubleCheck.provider(new ServiceProvider(self, 28));
            this.cachedProvider = DoubleCheck.provider(new ServiceProvider(self, 27));
            // The deep link handler is wired through a delegate whose target is set further below.
            this.deepLinkHandler = new DelegateFactory();
            this.analyticsSessionProvider = DoubleCheck.provider(new ServiceProvider(self, 29));
            this.messagingProvider = DoubleCheck.provider(new ServiceProvider(self, 30));
            this.linkDelegateProvider = DoubleCheck.provider(new ServiceProvider(self, 17));
            this.flutterRouterProvider = DoubleCheck.provider(new ServiceProvider(self, 31));
            // This closes the deep link handler loop, so from here on deepLinkHandler.get()
            // returns a single cached handler. Keep this inside initialize so it finishes before
            // the constructor returns and before any inject or getter can run.
            DelegateFactory.setDelegate(deepLinkHandler, DoubleCheck.provider(new ServiceProvider(self, 13)));
            this.homePopupHelperProvider = DoubleCheck.provider(new ServiceProvider(self, 12));
            this.googleReCaptchaManagerProvider = DoubleCheck.provider(new ServiceProvider(self, 32));
            this.provider34 = DoubleCheck.provider(new ServiceProvider(self, 34));
            this.permissionProvider = DoubleCheck.provider(new ServiceProvider(self, 35));
            this.permissionInitializerProvider = DoubleCheck.provider(new ServiceProvider(self, 33));
            this.livenessServiceProvider = DoubleCheck.provider(new ServiceProvider(self, 36));
            this.paymentMethodRepo = DoubleCheck.provider(new ServiceProvider(self, 37));
            this.paymentRepo = DoubleCheck.provider(new ServiceProvider(self, 38));
            this.provider39 = DoubleCheck.provider(new ServiceProvider(self, 39));
            this.provider41 = DoubleCheck.provider(new ServiceProvider(self, 41));
            this.provider40 = DoubleCheck.provider(new ServiceProvider(self, 40));
            this.provider42 = DoubleCheck.provider(new ServiceProvider(self, 42));
            this.provider43 = DoubleCheck.provider(new ServiceProvider(self, 43));
            this.provider44 = DoubleCheck.provider(new ServiceProvider(self, 44));
            this.provider45 = DoubleCheck.provider(new ServiceProvider(self, 45));
            this.provider46 = DoubleCheck.provider(new ServiceProvider(self, 46));
            this.provider47 = DoubleCheck.provider(new ServiceProvider(self, 47));
            this.provider48 = DoubleCheck.provider(new ServiceProvider(self, 48));
            this.provider49 = DoubleCheck.provider(new ServiceProvider(self, 49));
            this.provider50 = DoubleCheck.provider(new ServiceProvider(self, 50));
            this.provider51 = DoubleCheck.provider(new ServiceProvider(self, 51));
            this.provider52 = DoubleCheck.provider(new ServiceProvider(self, 52));
            this.provider53 = DoubleCheck.provider(new ServiceProvider(self, 53));
            this.provider54 = DoubleCheck.provider(new ServiceProvider(self, 54));
            this.provider55 = DoubleCheck.provider(new ServiceProvider(self, 55));
            this.provider56 = DoubleCheck.provider(new ServiceProvider(self, 56));
            this.provider57 = DoubleCheck.provider(new ServiceProvider(self, 57));
            this.provider58 = DoubleCheck.provider(new ServiceProvider(self, 58));
            this.provider59 = DoubleCheck.provider(new ServiceProvider(self, 59));
            this.provider60 = DoubleCheck.provider(new ServiceProvider(self, 60));
            this.provider61 = DoubleCheck.provider(new ServiceProvider(self, 61));
            this.provider62 = DoubleCheck.provider(new ServiceProvider(self, 62));
            this.provider63 = DoubleCheck.provider(new ServiceProvider(self, 63));
            this.provider64 = DoubleCheck.provider(new ServiceProvider(self, 64));
            this.provider65 = DoubleCheck.provider(new ServiceProvider(self, 65));
            this.provider66 = DoubleCheck.provider(new ServiceProvider(self, 66));
            this.provider67 = DoubleCheck.provider(new ServiceProvider(self, 67));
            this.provider68 = DoubleCheck.provider(new ServiceProvider(self, 68));
            this.provider69 = DoubleCheck.provider(new ServiceProvider(self, 69));
            this.provider70 = DoubleCheck.provider(new ServiceProvider(self, 70));
        }

        /**
         * Safe to call only after construction, because it reads deepLinkHandler, whose delegate
         * is set in initialize.
         */
        @Override
        public void inject(PaylaterApp paylaterApp) {
            injectPaylaterApp(paylaterApp);
        }

        @Override
        public security.biometric.BiometricService getKeyStore() {
            return (security.biometric.BiometricService) biometricServiceProvider.get();
        }

        @Override
        public DeviceInfoService getDeviceInfoService() {
            return (DeviceInfoService) deviceInfoProvider.get();
        }

        @Override
        public UserRepo getUserRepo() {
            return (UserRepo) userRepo.get();
        }

        @Override
        public DeepLinkHandler getDeepLinkHandler() {
            return (DeepLinkHandler) deepLinkHandler.get();
        }

        /**
         * Returns the cached object behind tokenStoreProvider, the same instance injected into the
         * application as its ad config.
         */
        @Override
        public T1.AppSettings appRepo() {
            return (T1.AppSettings) tokenStoreProvider.get();
        }

        @Override
        public LivenessService getLivenessConfig() {
            return (LivenessService) livenessServiceProvider.get();
        }

        @Override
        public PaymentMethodRepo getPaymentMethodRepo() {
            return (PaymentMethodRepo) paymentMethodRepo.get();
        }

        @Override
        public PaymentRepo getPaymentRepo() {
            return (PaymentRepo) paymentRepo.get();
        }

        @Override
        public SafetyAttestationService getAttestationService() {
            return (SafetyAttestationService) safetyAttestationService.get();
        }

        @Override
        public ServiceComponentBuilder serviceBuilder() {
            return new PushServiceSubcomponentBuilder(self);
        }

        @Override
        public ActivityRetainedComponentBuilder serviceBuilder2() {
            return new ServiceComponentBuilder(self);
        }

        /**
         * Both paymentNotifier methods return the same cached instance from paymentLinkNotifier.
         */
        @Override
        public T1.ContractPageData paymentNotifier() {
            return (T1.ContractPageData) paymentLinkNotifier.get();
        }

        @Override
        public T1.ContractPageData paymentNotifier2() {
            return (T1.ContractPageData) paymentLinkNotifier.get();
        }

        /**
         * Always an empty immutable set, freshly requested on each call.
         */
        @Override
        public Set getFlagValues() {
            return ImmutableSet.of();
        }

        /**
         * Not cached: each call builds a new view model around a new repo, while both share the
         * single ApiFactory from apiProvider.
         */
        @Override
        public WebOfflineViewModel getViewModel() {
            return new WebOfflineViewModel(getWebOfflineRepo());
        }

        @Override
        public WebOfflineRepo getWebOfflineRepo() {
            return new WebOfflineRepo((ApiFactory) apiProvider.get());
        }

        /**
         * Holds only the owning component and a binding id; DoubleCheck wraps each instance so
         * creation happens at most once per id.
         */
        private final static class ServiceProvider implements Provider {

            private final AppComponentImpl parent;

            private final int id;

            ServiceProvider(AppComponentImpl parent, int id) {
                this.parent = parent;
                this.id = id;
            }

        }

        /**
         * Every value set here except the flutter boost delegate is a component-wide singleton, so
         * the app shares its instances with any other consumer. The deep link handler obtained
         * here is the same object that injectFlutterBoostDelegate passes to the delegate.
         */
        private PaylaterApp injectPaylaterApp(PaylaterApp instance) {
            BaseApplicationMembersInjector.injectSettings(instance, (ApiFactory) apiProvider.get());
            BaseApplicationMembersInjector.injectUserRepo(instance, (UserRepo) userRepo.get());
            BaseApplicationMembersInjector.injectGlobalConfig(instance, (GlobalConfigUtil) globalConfigProvider.get());
            BaseApplicationMembersInjector.injectHomePopupHelper(instance, (HomePopupHelper) homePopupHelperProvider.get());
            BaseApplicationMembersInjector.injectGoogleAds(instance, (GoogleAds) googleAds.get());
            BaseApplicationMembersInjector.injectAdProvider(instance, (ContractPageData) paymentLinkNotifier.get());
            BaseApplicationMembersInjector.injectAdConfig(instance, (AppSettings) tokenStoreProvider.get());
            PaylaterAppInjector.setPaylaterInterceptor(instance, (AnalyticsSession) analyticsSessionProvider.get());
            PaylaterAppInjector.setServiceManager(instance, (AttributionManager) attributionManagerProvider.get());
            PaylaterAppInjector.setDeepLinkHandler(instance, (DeepLinkHandler) deepLinkHandler.get());
            PaylaterAppInjector.setFlutterBoostDelegate(instance, createFlutterBoostDelegate());
            PaylaterAppInjector.setEventTracker(instance, (PaymentIntentHelper) paymentIntentHelperProvider.get());
            PaylaterAppInjector.setEnumTypesHelper(instance, (EnumTypesHelper) enumTypesHelper.get());
            PaylaterAppInjector.setReCaptchaManager(instance, (GoogleReCaptchaManager) googleReCaptchaManagerProvider.get());
            PaylaterAppInjector.setWebOfflineManager(instance, (PayIntegrityApi) safetyEnvProvider.get());
            PaylaterAppInjector.setPermissionManager(instance, (PermissionInitializer) permissionInitializerProvider.get());
            return instance;
        }

        /**
         * Unscoped: each call gets a new delegate from the module and injects it, so two calls
         * yield two different delegates sharing the same handler and router.
         */
        private AtomeFlutterBoostDelegate createFlutterBoostDelegate() {
            return injectFlutterBoostDelegate(FlutterBoostDelegateModule.provideFlutterBoostDelegate());
        }

        private AtomeFlutterBoostDelegate injectFlutterBoostDelegate(AtomeFlutterBoostDelegate instance) {
            AtomeFlutterBoostDelegate_MembersInjector.setDeepLinkHandler(instance, (DeepLinkHandler) deepLinkHandler.get());
            AtomeFlutterBoostDelegate_MembersInjector.setEventHandler(instance, (FlutterRouter) flutterRouterProvider.get());
            return instance;
        }

        /**
         * Injects fields into an existing handler and returns the same object for chaining.
         */
        private DeepLinkHandler injectDeepLinkHandler(DeepLinkHandler instance) {
            DeepLinkHandlerMembersInjector.injectUserRepo(instance, (UserRepo) userRepo.get());
            // The link delegate is wrapped in a Lazy, so injecting the handler does not create it.
            // It is built on first use and then reused.
            DeepLinkHandlerMembersInjector.injectLinkDelegate(instance, DoubleCheck.lazy(linkDelegateProvider));
            DeepLinkHandlerMembersInjector.injectService(instance, (AttributionManager) attributionManagerProvider.get());
            DeepLinkHandlerMembersInjector.injectFlutterHelper(instance, (FlutterRouter) flutterRouterProvider.get());
            DeepLinkHandlerMembersInjector.injectGlobalConfig(instance, (GlobalConfigUtil) globalConfigProvider.get());
            DeepLinkHandlerMembersInjector.injectEnumTypesHelper(instance, (EnumTypesHelper) enumTypesHelper.get());
            return instance;
        }

        private GoogleAds injectGoogleAds(GoogleAds instance) {
            GoogleAds_MembersInjector.setAdsConfig(instance, (ApiFactory) apiProvider.get());
            return instance;
        }

        private AttributionManager injectGoogleAdsService(AttributionManager instance) {
            CommonService_MembersInjector.setGoogleAds(instance, (GoogleAds) googleAds.get());
            return instance;
        }

        /**
         * Each injection builds its own BnplKycEvaluator; only the repos and helpers passed in are
         * shared singletons.
         */
        private PaymentIntentImpl injectPaymentIntent(PaymentIntentImpl instance) {
            PaymentIntentMembersInjector.injectApiFactory(instance, (ApiFactory) apiProvider.get());
            PaymentIntentMembersInjector.injectEnumTypesHelper(instance, (EnumTypesHelper) enumTypesHelper.get());
            PaymentIntentMembersInjector.injectGlobalConfig(instance, (GlobalConfigUtil) globalConfigProvider.get());
            PaymentIntentMembersInjector.injectKycEvaluator(instance, createBnplKycEvaluator());
            return instance;
        }

        /**
         * Not cached: a new evaluator and a new FlowV3Task are created on every call.
         */
        private BnplKycEvaluator createBnplKycEvaluator() {
            return new BnplKycEvaluator((ProcessCreditApplicationRepo) processCreditApplicationRepoProvider.get(),
                (EnumTypesHelper) enumTypesHelper.get(), new FlowV3Task());
        }

    }

    /**
     * Builder for the push service subcomponent; a(Service) must be called with a non-null service
     * before build.
     */
    private static final class PushServiceSubcomponentBuilder implements ServiceComponentBuilder {

        private final AppComponentImpl appComponent;

        private Service service;

        private PushServiceSubcomponentBuilder(AppComponentImpl appComponentImpl) {
            this.appComponent = appComponentImpl;
        }

        @Override
        public PushServiceSubcomponentBuilder a(Service service) {
            this.service = Preconditions.checkNotNull(service);
            return this;
        }

        @Override
        public FirebaseMessagingComponentBase build() {
            // Throws IllegalStateException when no service was given.
            Preconditions.checkBuilderRequirement(service, Service.class);
            return new MessagingServiceInjector(appComponent, service);
        }
    }

    /**
     * Push service subcomponent. It has no providers of its own and injects only singletons held
     * by the parent component.
     */
    private static final class MessagingServiceInjector extends FirebaseMessagingComponentBase {

        private final AppComponentImpl appComponent;

        private final MessagingServiceInjector self = this;

        private MessagingServiceInjector(AppComponentImpl appComponentImpl,
                                         Service serviceParam) {
            this.appComponent = appComponentImpl;
        }

        @Override
        public void injectService(AtomeFirebaseMessagingService atomeFirebaseMessagingService) {
            injectPushService(atomeFirebaseMessagingService);
        }

        /**
         * Both values come from the parent's cached providers, so the service shares the same push
         * message repo and analytics session as the rest of the app.
         */
        private AtomeFirebaseMessagingService injectPushService(
                AtomeFirebaseMessagingService instance) {
            AtomeFirebaseMessagingServiceMembersInjector.injectPushMessageRepo(instance,
                    (PushMessageRepo) appComponent.pushMessageRepoProvider.get());
            AtomeFirebaseMessagingServiceMembersInjector.injectConfig(instance,
                    (AnalyticsSession) appComponent.analyticsSessionProvider.get());
            return instance;
        }
    }
    /**
     * Builder for the service subcomponent; the module is required and null is rejected in a().
     */
    private static final class ServiceComponentBuilder implements ActivityRetainedComponentBuilder {

        private final AppComponentImpl appComponent;

        private SavedStateHandleHolder module;

        private ServiceComponentBuilder(AppComponentImpl appComponentImpl) {
            this.appComponent = appComponentImpl;
        }

        @Override
        public ServiceComponentBuilder a(SavedStateHandleHolder module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public ServiceSubComponentBase build() {
            // Throws IllegalStateException if a() was never called.
            Preconditions.checkBuilderRequirement(module, SavedStateHandleHolder.class);
            return new ServiceSubComponent(appComponent, module);
        }
    }
}
