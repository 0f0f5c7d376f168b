package com.briretia.paylater;

import android.app.Activity;
import android.app.Service;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import analytics.AnalyticsSession;
import api.ApiClientProvider;
import app.network2.ApiFactory;
import appmodule.AppModule;
import appmodule.AppModuleProviders;
import barcode.BarcodeSocketSource;
import barcode.WebSocketRepository;
import builders.ActivityComponentBuilderBase;
import builders.FragmentComponentBuilderBase;
import builders.ServiceComponentBuilderBase;
import com.briretia.AtomeFirebaseMessagingService;
import com.briretia.AtomeFirebaseMessagingServiceMembersInjector;
import com.briretia.AttestationClientImpl;
import com.briretia.LoginEventHandler;
import com.briretia.MobileServiceImpl;
import com.briretia.PaymentLinkNotifierImpl;
import com.briretia.PaymentSDKHelper;
import com.briretia.commonbiz.cache.BroadCastRepo;
import com.briretia.commonbiz.cache.BroadCastUtil;
import com.briretia.commonbiz.cache.ConfigRepo;
import com.briretia.commonbiz.cache.GlobalConfigUtil;
import com.briretia.commonbiz.flutter.FlutterPreferences;
import com.briretia.commonbiz.flutter.FlutterRouter;
import com.briretia.commonbiz.permission.PermissionInitializer;
import com.briretia.commonbiz.permissionpopup.PopupPolicyInstaller;
import com.briretia.commonbiz.service.AttributionManager;
import com.briretia.commonbiz.service.AttributionManagerFactory;
import com.briretia.commonbiz.service.GoogleAdsFactory;
import com.briretia.commonbiz.user.ProcessCreditApplicationRepo;
import com.briretia.commonbiz.user.UserRepo;
import com.briretia.commonbiz.utils.data_collect.DataCollectRepository;
import com.briretia.commonbiz.utils.data_collect.DeviceInfoService;
import com.briretia.core.env.SafetyAttestationService;
import com.briretia.core.network.websocket.WebSocketManager;
import com.briretia.liveness.LivenessServiceImpl;
import com.briretia.paylater.challenge.ChallengeRepo;
import com.briretia.paylater.challenge.captch.google.GoogleReCaptchaManager;
import com.briretia.paylater.deeplink.DeepLinkHandler;
import com.briretia.paylater.deeplink.DeepLinkHandlerFactory;
import com.briretia.paylater.helper.popup.HomePopupHelper;
import com.briretia.paylater.helper.popup.PopupHelper;
import com.briretia.paylater.moudle.address.data.AddressLevelRepo;
import com.briretia.paylater.moudle.address.data.EditAddressRepo;
import com.briretia.paylater.moudle.contract.module.ContractRepo;
import com.briretia.paylater.moudle.credit.data.PersonalInfoRepository;
import com.briretia.paylater.moudle.credit.ui.camera.PhotoRepo;
import com.briretia.paylater.moudle.email.data.EmailRepo;
import com.briretia.paylater.moudle.favorites.FavoriteRepo;
import com.briretia.paylater.moudle.kyc.liveness.LivenessRepo;
import com.briretia.paylater.moudle.kyc.myinfo.MyInfoAuthRepo;
import com.briretia.paylater.moudle.kyc.myinfo.MyInfoAuthRepository;
import com.briretia.paylater.moudle.kyc.myinfo.MyInfoAuthUseCase;
import com.briretia.paylater.moudle.kyc.newocr.IdTypeResolver;
import com.briretia.paylater.moudle.kyc.newocr.statemachine.MainStateMachine;
import com.briretia.paylater.moudle.kyc.newocr.statemachine.SubStateMachine;
import com.briretia.paylater.moudle.kyc.personalinfo.ndid.dopa.NDIDCreditApplicationRepo;
import com.briretia.paylater.moudle.login.data.LoginRepo;
import com.briretia.paylater.moudle.login.data.LoginStorage;
import com.briretia.paylater.moudle.login_new.LoginManager;
import com.briretia.paylater.moudle.main.data.BillsRepo;
import com.briretia.paylater.moudle.main.data.CheckIntegrityRepo;
import com.briretia.paylater.moudle.main.data.HomeRepo;
import com.briretia.paylater.moudle.main.data.MainRepo;
import com.briretia.paylater.moudle.main.data.MeMenuProvider;
import com.briretia.paylater.moudle.main.data.NewHomeRepo;
import com.briretia.paylater.moudle.me.message.MessagesRepo;
import com.briretia.paylater.moudle.merchant.data.MerchantRepo;
import com.briretia.paylater.moudle.order.data.OrderRepo;
import com.briretia.paylater.moudle.passcode.PasswordRepo;
import com.briretia.paylater.moudle.payment.repo.PaymentRepo;
import com.briretia.paylater.moudle.payment.result.data.PaymentRecommendationRepo;
import com.briretia.paylater.moudle.paymentMethod.data.PaymentMethodRepo;
import com.briretia.paylater.moudle.promotion.data.PromotionRepo;
import com.briretia.paylater.moudle.scan.newScan.QrRepo;
import com.briretia.paylater.moudle.search.SearchRepo;
import com.briretia.paylater.moudle.stylewebview.giftCard.GiftCardsRepo;
import com.briretia.paylater.moudle.stylewebview.vocher.VoucherPartyRepo;
import com.briretia.paylater.service.PushNotificationHelper;
import com.briretia.paylater.service.message.AppInstanceIdReporter;
import com.briretia.paylater.service.message.PushMessageForwarder;
import com.briretia.paylater.service.message.data.DeviceTokenCache;
import com.briretia.paylater.service.message.data.PushMessageCache;
import com.briretia.paylater.service.message.data.PushMessageRepo;
import com.briretia.paylater.widget.webview.data.WebViewRepo;
import com.briretia.payment.bind.data.BindBankAccountRepo;
import com.briretia.payment.bind.data.BindCardRepo;
import com.briretia.payment.v1.bind.data.BindPaymentMethodRepo;
import componentsupport.SdkHelper;
import componentsupport.ViewModelLifecycle;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.frequency.AuthorizationFrequencyExperiment;
import java.util.Optional;
import loginevent.LoginEventListener;
import network.NetworkModule;
import network.NetworkModuleProviders;
import paymentintent.PaymentIntentHelper;
import platform.AttestationClient;
import platform.MobileService;
import platform.PaymentLinkNotifier;
import retained.ActivityRetainedLifecycle;
import retained.ModuleSdkFactory;
import storage.Session;

/**
 * Root of the dependency graph. Builder makes the app-level component, and service, activity and
 * fragment components are built beneath it. Each child keeps references to its parents so its
 * lookups can reach app-level bindings.
 */
public abstract class DaggerAppComponent {

  /**
   * Collects the modules for the app component. AppModule is required, and NetworkModule falls
   * back to a default instance.
   */
  public static final class Builder {
    private AppModule appModule;

    private NetworkModule networkModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      // A null module is rejected here with NullPointerException, so build() fails only when this
      // setter was never called.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public AppComponentBase build() {
      // Throws IllegalStateException naming AppModule when appModule() was never called. There is
      // no fallback, and every binding that needs a Context reads it from this module.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      // A default NetworkModule lets building go ahead when none was supplied. The Session binding
      // reads from whichever instance is stored here.
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      return new AppComponentImpl(appModule, networkModule);
    }
  }

  /**
   * Builds a fragment component that holds the app, service and activity components, so fragment
   * bindings can reach all three parent scopes.
   */
  private static final class FragmentComponentBuilder implements FragmentComponentBuilderBase {
    private Fragment fragment;

    private final AppComponentImpl appComponent;

    private final ServiceSubComponent serviceComponent;

    private final ActivityComponentImpl activityComponent;

    private FragmentComponentBuilder(AppComponentImpl appComponent,
        ServiceSubComponent serviceComponent, ActivityComponentImpl activityComponent) {
      this.appComponent = appComponent;
      this.serviceComponent = serviceComponent;
      this.activityComponent = activityComponent;
    }

    @Override
    public FragmentComponentBase build() {
      // Fails with IllegalStateException when fragment() was not called first.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentComponent(appComponent, serviceComponent, activityComponent, fragment);
    }

    @Override
    public FragmentComponentBuilder fragment(Fragment fragment) {
      // A null fragment is rejected at set time with NullPointerException.
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }
  }

  /**
   * Builds an activity component under a given service component. The activity is the only value
   * that must be supplied.
   */
  private static final class ActivityComponentBuilder implements ActivityComponentBuilderBase {
    private Activity activity;

    private final AppComponentImpl appComponent;

    private final ServiceSubComponent serviceComponent;

    private ActivityComponentBuilder(AppComponentImpl appComponent,
        ServiceSubComponent serviceComponent) {
      this.appComponent = appComponent;
      this.serviceComponent = serviceComponent;
    }

    @Override
    public ActivityComponentBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivityComponentBase build() {
      // Calling build() before activity() throws IllegalStateException.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityComponentImpl(appComponent, serviceComponent, activity);
    }
  }

  /**
   * Builds the service component. The ActivityRetainedLifecycle must be set through module()
   * before build().
   */
  private static final class ServiceComponentBuilder implements ServiceComponentBuilderBase {
    private ActivityRetainedLifecycle module;

    private final AppComponentImpl appComponent;

    private ServiceComponentBuilder(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ServiceSubComponentBase build() {
      // Throws IllegalStateException when module() was never called.
      Preconditions.checkBuilderRequirement(module, ActivityRetainedLifecycle.class);
      return new ServiceSubComponent(appComponent, module);
    }

    @Override
    public ServiceComponentBuilder module(ActivityRetainedLifecycle module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }

  /**
   * App-wide component. Each Provider field resolves one binding, and the bindings reach each
   * other through these fields. A field must therefore be assigned before any binding that reads
   * it is requested.
   */
  private static final class AppComponentImpl extends AppComponentBase {
    private Provider personalInfoRepositoryProvider;

    private Provider loginEventListenerProvider;

    private Provider loginStorageProvider;

    private Provider loginRepoProvider;

    private Provider deepLinkHandler;

    private Provider messagingProvider;

    private Provider popupHelperProvider;

    private Provider permissionProvider;

    private Provider permissionPopupProvider;

    private Provider broadCastRepoProvider;

    private Provider apiClientProvider;

    private Provider paymentLinkNotifier;

    private Provider apiProvider;

    private Provider sessionProvider;

    private Provider configRepoProvider;

    private Provider globalConfigProvider;

    private Provider userRepo;

    private Provider dataCollectProvider;

    private Provider deviceInfoProvider;

    private Provider attestationClientProvider;

    private Provider mobileServiceProvider;

    private Provider deepLinkDataProvider;

    private Provider pushMessageDataProvider;

    private Provider pushMessageRepoProvider;

    private Provider pushMessageServiceProvider;

    private Provider instanceIdDataProvider;

    private Provider instanceIdReporterProvider;

    private Provider attributionManagerProvider;

    /**
     * Source of the application Context for every binding that takes one.
     */
    private final AppModule appModule;

    /**
     * The NetworkModule chosen by Builder, either the supplied one or the default.
     */
    private final NetworkModule builderModule;

    // Creates the binding that belongs to this provider's id.
    private static final class SwitchingProvider implements Provider {
      private final AppComponentImpl appComponent;

      private final int id;

      /**
       * Dependencies are read from the component's fields at get() time, not when the provider is
       * built, so objects are created in the order they are requested. Each call runs the case
       * again, and whether a result is shared depends on how the field holding this provider is
       * wrapped. An id without a case throws AssertionError carrying that id on the first get(),
       * not at construction. Each cast relies on the field holding that binding's type; reading
       * the wrong field fails here with ClassCastException.
       */
      @Override
      public Object get() {
        switch (id) {
          case 0:
          return new DeviceInfoService((UserRepo) appComponent.userRepo.get(), (DataCollectRepository) appComponent.dataCollectProvider.get(), (GlobalConfigUtil) appComponent.globalConfigProvider.get(), (PaymentLinkNotifier) appComponent.paymentLinkNotifier.get());

          case 1:
          return new UserRepo((ApiFactory) appComponent.apiProvider.get(), (Session) appComponent.sessionProvider.get(), (GlobalConfigUtil) appComponent.globalConfigProvider.get());

          case 2:
          // ApiFactory needs the client provider and the payment link notifier first. Most
          // repositories below take it as their only argument.
          return new ApiFactory(AppModuleProviders.provideContext(appComponent.appModule), (ApiClientProvider) appComponent.apiClientProvider.get(), (PaymentLinkNotifier) appComponent.paymentLinkNotifier.get());

          case 3:
          return new ApiClientProvider();

          case 4:
          return new PaymentLinkNotifierImpl();

          case 5:
          // Session comes from the builder's NetworkModule together with the application Context.
          return NetworkModuleProviders.provideSession(appComponent.builderModule, AppModuleProviders.provideContext(appComponent.appModule));

          case 6:
          return new GlobalConfigUtil((ConfigRepo) appComponent.configRepoProvider.get());

          case 7:
          return new ConfigRepo((ApiFactory) appComponent.apiProvider.get());

          case 8:
          return new DataCollectRepository((ApiFactory) appComponent.apiProvider.get());

          case 9:
          return new SafetyAttestationService((AttestationClient) appComponent.attestationClientProvider.get(), (MobileService) appComponent.mobileServiceProvider.get());

          case 10:
          return new AttestationClientImpl();

          case 11:
          return new MobileServiceImpl(AppModuleProviders.provideContext(appComponent.appModule));

          case 12:
          return new HomePopupHelper((UserRepo) appComponent.userRepo.get(), (DeepLinkHandler) appComponent.deepLinkHandler.get(), (GlobalConfigUtil) appComponent.globalConfigProvider.get(), (PopupHelper) appComponent.popupHelperProvider.get());

          case 13:
          // The factory result goes through injectDeepLinkHandler before it is returned to any
          // caller.
          return appComponent.injectDeepLinkHandler(DeepLinkHandlerFactory.newInstance((ApiFactory) appComponent.apiProvider.get(), (PaymentIntentHelper) appComponent.deepLinkDataProvider.get()));

          case 14:
          return appComponent.injectPaymentIntent(PaymentIntentImplFactory.newInstance((UserRepo) appComponent.userRepo.get()));

          case 15:
          return new EnumTypesHelper((ApiFactory) appComponent.apiProvider.get());

          case 16:
          return new ProcessCreditApplicationRepo((ApiFactory) appComponent.apiProvider.get());

          case 17:
          // The optional argument is always Optional.empty() in this binding. Requesting
          // LoginManager calls get() on thirteen other providers, so a single request can trigger
          // a long chain of constructions.
          return new LoginManager((PushMessageForwarder) appComponent.pushMessageServiceProvider.get(),
              (AppInstanceIdReporter) appComponent.instanceIdReporterProvider.get(), (AttributionManager) appComponent.attributionManagerProvider.get(),
              (DeviceInfoService) appComponent.deviceInfoProvider.get(), (PersonalInfoRepository) appComponent.personalInfoRepositoryProvider.get(),
              (UserRepo) appComponent.userRepo.get(), (PushMessageRepo) appComponent.pushMessageRepoProvider.get(), (ApiFactory) appComponent.apiProvider.get(),
              (LoginEventListener) appComponent.loginEventListenerProvider.get(), (GlobalConfigUtil) appComponent.globalConfigProvider.get(), (LoginRepo) appComponent.loginRepoProvider.get(),
              (AnalyticsSession) appComponent.messagingProvider.get(), Optional.empty(), (PopupHelper) appComponent.popupHelperProvider.get());

          case 18:
          return new PushMessageForwarder((PushMessageRepo) appComponent.pushMessageRepoProvider.get(), (MobileService) appComponent.mobileServiceProvider.get());

          case 19:
          return new PushMessageRepo((ApiFactory) appComponent.apiProvider.get(), (PushMessageCache) appComponent.pushMessageDataProvider.get(), (UserRepo) appComponent.userRepo.get());

          case 20:
          return new PushMessageCache();

          case 21:
          return new AppInstanceIdReporter((UserRepo) appComponent.userRepo.get(), (MobileService) appComponent.mobileServiceProvider.get(), (DeviceTokenCache) appComponent.instanceIdDataProvider.get(), (ApiFactory) appComponent.apiProvider.get());

          case 22:
          return new DeviceTokenCache();

          case 23:
          // The AttributionManagerFactory result is passed through injectGoogleAdsService before
          // being returned.
          return appComponent.injectGoogleAdsService(AttributionManagerFactory.newInstance(AppModuleProviders.provideContext(appComponent.appModule)));

          case 24:
          // Same pattern: the GoogleAdsFactory result goes through injectGoogleAds before being
          // returned.
          return appComponent.injectGoogleAds(GoogleAdsFactory.newInstance(AppModuleProviders.provideContext(appComponent.appModule), (ApiClientProvider) appComponent.apiClientProvider.get()));

          case 25:
          return new PersonalInfoRepository((ApiFactory) appComponent.apiProvider.get());

          case 26:
          return new LoginEventHandler();

          case 27:
          return new LoginRepo((ApiFactory) appComponent.apiProvider.get(), (LoginStorage) appComponent.loginStorageProvider.get());

          case 28:
          return new LoginStorage();

          case 29:
          return new PushNotificationHelper(AppModuleProviders.provideContext(appComponent.appModule), (DeepLinkHandler) appComponent.deepLinkHandler.get());

          case 30:
          return new PopupHelper();

          case 31:
          return new FlutterRouter();

          case 32:
          return new GoogleReCaptchaManager(AppModuleProviders.provideContext(appComponent.appModule), (MobileService) appComponent.mobileServiceProvider.get());

          case 33:
          return new PermissionInitializer((AuthorizationFrequencyExperiment) appComponent.permissionProvider.get(), (PopupPolicyInstaller) appComponent.permissionPopupProvider.get());

          case 34:
          return new AuthorizationFrequencyExperiment((GlobalConfigUtil) appComponent.globalConfigProvider.get());

          case 35:
          return new PopupPolicyInstaller((GlobalConfigUtil) appComponent.globalConfigProvider.get());

          case 36:
          return new LivenessServiceImpl();

          case 37:
          return new PaymentMethodRepo((ApiFactory) appComponent.apiProvider.get());

          case 38:
          return new PaymentRepo((ApiFactory) appComponent.apiProvider.get(), (AttributionManager) appComponent.attributionManagerProvider.get());

          case 39:
          return new MessagesRepo((ApiFactory) appComponent.apiProvider.get());

          case 40:
          return new BroadCastUtil((BroadCastRepo) appComponent.broadCastRepoProvider.get());

          case 41:
          return new BroadCastRepo((ApiFactory) appComponent.apiProvider.get());

          case 42:
          return new LivenessRepo((ApiFactory) appComponent.apiProvider.get());

          case 43:
          return new AddressLevelRepo((ApiFactory) appComponent.apiProvider.get());

          case 44:
          return new WebViewRepo((ApiFactory) appComponent.apiProvider.get());

          case 45:
          return new BillsRepo((ApiFactory) appComponent.apiProvider.get());

          case 46:
          return new BindBankAccountRepo((ApiFactory) appComponent.apiProvider.get());

          case 47:
          return new BindPaymentMethodRepo((ApiFactory) appComponent.apiProvider.get());

          case 48:
          return new BindCardRepo((ApiFactory) appComponent.apiProvider.get());

          case 49:
          return new PhotoRepo((ApiFactory) appComponent.apiProvider.get());

          case 50:
          return new EmailRepo((ApiFactory) appComponent.apiProvider.get());

          case 51:
          return new MainRepo((ApiFactory) appComponent.apiProvider.get());

          case 52:
          return new ContractRepo((ApiFactory) appComponent.apiProvider.get());

          case 53:
          return new EditAddressRepo((ApiFactory) appComponent.apiProvider.get());

          case 54:
          return new MyInfoAuthRepo((ApiFactory) appComponent.apiProvider.get());

          case 55:
          return new FavoriteRepo((ApiFactory) appComponent.apiProvider.get());

          case 56:
          return new GiftCardsRepo((ApiFactory) appComponent.apiProvider.get());

          case 57:
          return new CheckIntegrityRepo((ApiFactory) appComponent.apiProvider.get());

          case 58:
          return new FlutterPreferences(AppModuleProviders.provideContext(appComponent.appModule));

          case 59:
          return new MeMenuProvider((GlobalConfigUtil) appComponent.globalConfigProvider.get());

          case 60:
          return new MerchantRepo((ApiFactory) appComponent.apiProvider.get());

          case 61:
          return new PromotionRepo((ApiFactory) appComponent.apiProvider.get());

          case 62:
          return new NDIDCreditApplicationRepo((ApiFactory) appComponent.apiProvider.get());

          case 63:
          return new NewHomeRepo((ApiFactory) appComponent.apiProvider.get());

          case 64:
          return new HomeRepo((ApiFactory) appComponent.apiProvider.get());

          case 65:
          return new OrderRepo((ApiFactory) appComponent.apiProvider.get());

          case 66:
          return new WebSocketManager(AppModuleProviders.provideContext(appComponent.appModule));

          case 67:
          return new PaymentRecommendationRepo((ApiFactory) appComponent.apiProvider.get());

          case 68:
          return new QrRepo((ApiFactory) appComponent.apiProvider.get());

          case 69:
          return new SearchRepo((ApiFactory) appComponent.apiProvider.get());

          case 70:
          return new VoucherPartyRepo((ApiFactory) appComponent.apiProvider.get());

          // Reached only for an id with no case above.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Injects AtomeFirebaseMessagingService fields from the app component. The service passed to the
   * constructor is not kept.
   */
  private static final class MessagingServiceInjector extends FirebaseServiceInjector {
    private final MessagingServiceInjector self = this;

    private final AppComponentImpl appComponent;

    private MessagingServiceInjector(AppComponentImpl appComponent, Service service) {
      this.appComponent = appComponent;
    }

    private AtomeFirebaseMessagingService injectPushService(
        AtomeFirebaseMessagingService atomeFirebaseMessagingService) {
      // Fields are set in place on the given instance. The push repository and the
      // AnalyticsSession both come from app-level providers, so the service gets the same objects
      // those fields hand to the rest of the app.
      AtomeFirebaseMessagingServiceMembersInjector.injectPushMessageRepo(atomeFirebaseMessagingService, (PushMessageRepo) appComponent.pushMessageRepoProvider.get());
      AtomeFirebaseMessagingServiceMembersInjector.injectConfig(atomeFirebaseMessagingService, (AnalyticsSession) appComponent.messagingProvider.get());
      return atomeFirebaseMessagingService;
    }

    @Override
    public void injectService(AtomeFirebaseMessagingService service) {
      // injectPushService returns the same instance it was given, so the result is dropped.
      injectPushService(service);
    }
  }

  /**
   * Service-scoped component. It keeps a self reference so its providers and child activity
   * builders point back to this instance.
   */
  private static final class ServiceSubComponent extends ServiceSubComponentBase {
    private Provider moduleSdkProvider;

    private Provider paymentSdkHelperProvider;

    private Provider paymentSdkHelperLazyProvider;

    private final ServiceSubComponent self = this;

    private final AppComponentImpl appComponent;

    private ServiceSubComponent(AppComponentImpl appComponent,
        ActivityRetainedLifecycle lifecycleParam) {
      this.appComponent = appComponent;
      // Providers are created in the constructor, before any activity builder or sdkHelper() call
      // can read them.
      initialize(lifecycleParam);
    }

    private void initialize(ActivityRetainedLifecycle lifecycleParam) {
      // DoubleCheck caches the first result, so sdkHelper() returns one SdkHelper per service
      // component.
      this.moduleSdkProvider = DoubleCheck.provider(new SwitchingProvider(appComponent, self, 0));
      // Left unwrapped: each get() on this field builds a new PaymentSDKHelper.
      this.paymentSdkHelperProvider = new SwitchingProvider(appComponent, self, 1);
      // Wraps the same provider with DoubleCheck, giving a cached PaymentSDKHelper beside the
      // uncached one. The two fields hand out different instances.
      this.paymentSdkHelperLazyProvider = DoubleCheck.provider(paymentSdkHelperProvider);
    }

    @Override
    public ActivityComponentBuilderBase activityComponentBuilder() {
      // Passes this component so activity components built here share its scoped bindings.
      return new ActivityComponentBuilder(appComponent, self);
    }

    @Override
    public SdkHelper sdkHelper() {
      return (SdkHelper) moduleSdkProvider.get();
    }

    private static final class SwitchingProvider implements Provider {
      private final AppComponentImpl appComponent;

      private final ServiceSubComponent self;

      private final int id;

      SwitchingProvider(AppComponentImpl appComponent, ServiceSubComponent self, int id) {
        this.appComponent = appComponent;
        this.self = self;
        this.id = id;
      }

      @Override
      public Object get() {
        // Id 0 yields the SdkHelper cached by the outer DoubleCheck, and id 1 yields a
        // PaymentSDKHelper. Other ids throw AssertionError.
        switch (id) {
          case 0:
          return ModuleSdkFactory.create();

          case 1:
          return new PaymentSDKHelper();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * ViewModel-level component. The factory methods below build a fresh object on every call, while
   * their dependencies come from app-level providers.
   */
  private static final class ViewModelComponentImpl extends LifecycleComponentBase {
    private Provider featureProviderA;

    private Provider featureProviderA0;

    private Provider featureProviderB;

    private Provider featureProviderB0;

    private Provider featureProviderC;

    private Provider featureProviderC0;

    private Provider featureProviderD;

    private Provider featureProviderE;

    private Provider featureProviderF;

    private Provider featureProviderG;

    private Provider featureProviderH;

    private Provider featureProviderI;

    private Provider featureProviderJ;

    private Provider featureProviderK;

    private Provider featureProviderL;

    private Provider featureProviderM;

    private Provider featureProviderN;

    private Provider featureProviderO;

    private Provider featureProviderP;

    private Provider featureProviderQ;

    private Provider featureProviderR;

    private Provider featureProviderS;

    private Provider featureProviderT;

    private Provider featureProviderU;

    private Provider featureProviderV;

    private Provider featureProviderW;

    private Provider featureProviderX;

    private Provider featureProviderY;

    private Provider featureProviderZ;

    private Provider featureProvidera0;

    private Provider featureProviderb0;

    private Provider featureProviderc0;

    private Provider featureProviderd0;

    private Provider featureProvidere0;

    private Provider featureProviderf;

    private Provider featureProviderf0;

    private Provider featureProviderg;

    private Provider featureProviderg0;

    private Provider featureProviderh;

    private Provider featureProviderh0;

    private Provider featureProvideri;

    private Provider featureProvideri0;

    private Provider featureProviderj;

    private Provider featureProviderj0;

    private Provider featureProviderk;

    private Provider featureProviderk0;

    private Provider featureProviderl;

    private Provider featureProviderl0;

    private Provider featureProviderm;

    private Provider featureProviderm0;

    private Provider featureProvidern;

    private Provider featureProvidern0;

    private Provider featureProvidero;

    private Provider featureProvidero0;

    private Provider featureProviderp;

    private Provider featureProviderp0;

    private Provider featureProviderq;

    private Provider featureProviderq0;

    private Provider featureProviderr;

    private Provider featureProviderr0;

    private Provider featureProviders;

    private Provider featureProviders0;

    private Provider featureProvidert;

    private Provider featureProvidert0;

    private Provider featureProvideru;

    private Provider featureProvideru0;

    private Provider featureProviderv;

    private Provider featureProviderv0;

    private Provider featureProviderw;

    private Provider featureProviderw0;

    private Provider featureProviderx;

    private Provider featureProviderx0;

    private Provider featureProvidery;

    private Provider featureProvidery0;

    private Provider featureProviderz;

    private Provider featureProviderz0;

    private final ViewModelComponentImpl self = this;

    private final AppComponentImpl appComponent;

    private final ServiceSubComponent serviceComponent;

    private final SavedStateHandle savedStateHandle;

    private ViewModelComponentImpl(AppComponentImpl appComponent, ServiceSubComponent serviceComponent,
        SavedStateHandle savedStateHandleParam, ViewModelLifecycle viewModelLifecycleParam) {
      this.appComponent = appComponent;
      this.serviceComponent = serviceComponent;
      // Stored for the lifetime of this component. Each ViewModel component holds its own handle.
      this.savedStateHandle = savedStateHandleParam;
      initialize(savedStateHandleParam, viewModelLifecycleParam);
    }

    /**
     * The two SubStateMachine arguments are separate instances, and each call yields a new
     * MainStateMachine, so no state is shared between calls.
     */
    private MainStateMachine createKycStateMachine() {
      return new MainStateMachine(new SubStateMachine(), new SubStateMachine());
    }

    private MyInfoAuthUseCase createMyInfoAuthUseCase() {
      return new MyInfoAuthUseCase((MyInfoAuthRepository) appComponent.myInfoAuthRepositoryProvider.get());
    }

    /**
     * Unlike the app-level repositories, a new PasswordRepo is built on every call; only the
     * ApiFactory is shared.
     */
    private PasswordRepo createPasswordRepo() {
      return new PasswordRepo((ApiFactory) appComponent.apiProvider.get());
    }

    private WebSocketRepository createWebSocketRepo() {
      return new WebSocketRepository((WebSocketManager) appComponent.webSocketManagerProvider.get());
    }

    /**
     * Builds a new WebSocketRepository per call, while the WebSocketManager underneath comes from
     * the app-level provider.
     */
    private BarcodeSocketSource createWebSocketUseCase() {
      return new BarcodeSocketSource(createWebSocketRepo());
    }

    private ChallengeRepo createChallengeRepo() {
      return new ChallengeRepo((ApiFactory) appComponent.apiProvider.get());
    }

    /**
     * The resolver gets the EnumTypesHelper bound at app level.
     */
    private IdTypeResolver createNewOcrHelper() {
      return new IdTypeResolver((EnumTypesHelper) appComponent.enumTypesHelper.get());
    }
  }
}
