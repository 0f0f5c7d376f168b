package com.briretia.paylater;

import analytics.AnalyticsSession;
import android.app.Activity;
import android.app.Service;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import security.biometric.BiometricService;
import com.briretia.AtomeFirebaseMessagingService;
import com.briretia.AtomeFirebaseMessagingService_MembersInjector;
import com.briretia.commonbiz.cache.GlobalConfigUtil;
import com.briretia.commonbiz.service.AttributionManager;
import com.briretia.commonbiz.user.UserRepo;
import com.briretia.commonbiz.utils.data_collect.DeviceInfoService;
import com.briretia.commonbiz.utils.flows.BaseDeepLinkActivity;
import com.briretia.paylater.challenge.biometric.ChallengeBiometricBottomSheetActivity;
import com.briretia.paylater.challenge.captch.ChallengeCaptchaActivity;
import com.briretia.paylater.challenge.captch.cf.CaptchaCfFragmentModule_MembersInjector;
import com.briretia.paylater.challenge.captch.cf.CloudFlareWebViewFragment;
import com.briretia.paylater.challenge.email.ChallengeEmailOTPActivity;
import com.briretia.paylater.challenge.task.FlutterTask;
import com.briretia.paylater.challenge.task.FlutterTaskFactory;
import com.briretia.paylater.challenge.task.ForgotTask;
import com.briretia.paylater.challenge.task.ForgotTaskFactory;
import com.briretia.paylater.challenge.task.KycProvider;
import com.briretia.paylater.challenge.task.LoginTask;
import com.briretia.paylater.challenge.task.LoginTaskFactory;
import com.briretia.paylater.challenge.task.RequestGlobalUserInfoTask;
import com.briretia.paylater.challenge.task.WebTask;
import com.briretia.paylater.challenge.task.WebTaskFactory;
import com.briretia.paylater.deeplink.DeepLinkHandler;
import com.briretia.paylater.jolibox.JoliBoxInitialActivity;
import com.briretia.paylater.moudle.debug.DebugQRScanActivity;
import com.briretia.paylater.moudle.email.check.EmailCheckActivity;
import com.briretia.paylater.moudle.email.edit.EmailEditActivity;
import com.briretia.paylater.moudle.favorites.FavoriteListActivity;
import com.briretia.paylater.moudle.guide.NewHomeGuideActivity;
import com.briretia.paylater.moudle.kyc.myinfo.PersonalInfoEntryActivity;
import com.briretia.paylater.moudle.kyc.newocr.OcrModuleActivity;
import com.briretia.paylater.moudle.kyc.personalinfo.ndid.dopa.NDIDDOPAPersonalInfoActivity;
import com.briretia.paylater.moudle.kyc.personalinfo.ndid.personal.NDIDPersonalInfoActivity;
import com.briretia.paylater.moudle.kyc.personalinfo.ndid.result.NDIDResultActivity;
import com.briretia.paylater.moudle.kyc.personalinfo.ui.SecondPersonalInfoActivity;
import com.briretia.paylater.moudle.login.data.LoginRepo;
import com.briretia.paylater.moudle.login_new.LoginHandler;
import com.briretia.paylater.moudle.login_new.LoginNewActivity;
import com.briretia.paylater.moudle.main.ui.MainActivity;
import com.briretia.paylater.moudle.main.ui.bill.BillsFragmentV1;
import com.briretia.paylater.moudle.main.ui.bill.BillsFragmentV1_MembersInjector;
import com.briretia.paylater.moudle.me.account.AccountDeletedActivity;
import com.briretia.paylater.moudle.me.message.MessageDetailActivity;
import com.briretia.paylater.moudle.me.message.MessagesActivity;
import com.briretia.paylater.moudle.merchant.ui.MerchantHomePageV3Activity;
import com.briretia.paylater.moudle.merchant.ui.OpsCategoryActivity;
import com.briretia.paylater.moudle.merchant.ui.VisitHistoryActivity;
import com.briretia.paylater.moudle.order.ui.BillsActivity;
import com.briretia.paylater.moudle.payment.confirm.FlutterConfirmPaymentActivity;
import com.briretia.paylater.moudle.promotion.ui.history.VoucherHistoryActivity;
import com.briretia.paylater.moudle.promotion.ui.voucher.MyVoucherActivity;
import com.briretia.paylater.moudle.scan.PaymentCodeActivity;
import com.briretia.paylater.moudle.scan.newScan.QRCaptureActivity;
import com.briretia.paylater.moudle.search.SearchActivity;
import com.briretia.paylater.moudle.splash.SplashActivity;
import com.briretia.paylater.service.message.data.PushMessageRepo;
import com.briretia.paylater.widget.webview.CommonWebViewDialogFragment;
import com.briretia.paylater.widget.webview.CommonWebViewDialogFragment_MembersInjector;
import com.briretia.paylater.widget.webview.ui.WebViewFragment_MembersInjector;
import com.briretia.paylater.widget.webview2.SimpleWebViewActivity;
import com.briretia.payment.bind.ui.BindBankAccountActivity;
import com.briretia.payment.bind.ui.BindDebitCardActivity;
import com.briretia.payment.paymentMethod.ui.ManageBankCardActivity;
import com.franmontiel.persistentcookiejar.PersistentCookieJar;

import config.AppSettings;
import config.ContractPageData;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;

import app.network2.ApiFactory;
import app.network2.ComponentHolder;
import app.network2.CookieApiFactory;
import network.CookieApiFactoryProvider;

import payment.PaymentIntentHelper;

import webpage.CloudFlareWebPageFactoryProvider;

import app.injection.WebTabFragment;

/**
 * Providers are held as raw types and their results cast at each use, hence these suppressions. A
 * cast that does not match the bound type shows up as a ClassCastException at runtime, not at
 * compile time.
 */
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public abstract class DaggerAppComponent {

  private static final class ServiceCImpl extends ServiceCBase {
    private final ServiceCImpl serviceCImpl = this;

    private final AppComponentImpl appComponent;

    private ServiceCImpl(AppComponentImpl appComponent, Service service) {
      this.appComponent = appComponent;
    }

    /**
     * Sets both members, then returns the same service instance. The public override below ignores
     * the return value.
     */
    private AtomeFirebaseMessagingService injectAtomeFirebaseMessagingService2(
        AtomeFirebaseMessagingService service) {
      // The push message repository and analytics session are taken from app-level providers at
      // the moment the service is injected.
      AtomeFirebaseMessagingService_MembersInjector.injectPushMessageRepo(service, (PushMessageRepo) appComponent.pushMessageRepoProvider.get());
      AtomeFirebaseMessagingService_MembersInjector.injectAnalyticsSession(service, (AnalyticsSession) appComponent.analyticsSessionProvider.get());
      return service;
    }

    @Override
    public void injectAtomeFirebaseMessagingService(AtomeFirebaseMessagingService service) {
      injectAtomeFirebaseMessagingService2(service);
    }
  }

  private static final class ViewModelCBuilder implements ViewModelComponentBuilder {
    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private final AppComponentImpl appComponent;

    private final ServiceSubComponent serviceSubComponent;

    private ViewModelCBuilder(AppComponentImpl appComponent,
        ServiceSubComponent serviceSubComponent) {
      this.appComponent = appComponent;
      this.serviceSubComponent = serviceSubComponent;
    }

    @Override
    public ViewModelComponentBase build() {
      // Fails with an IllegalStateException if savedStateHandle(...) was never called. The next
      // line does the same for viewModelLifecycle, so both setters are required before build.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      // build reads the current fields and does not clear them. A second build gives another
      // component sharing the same handle and lifecycle.
      return new ViewModelCImpl(appComponent, serviceSubComponent, savedStateHandle, viewModelLifecycle);
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // A null handle is rejected here at once, rather than surfacing later at build time.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      // Null is rejected on entry, as with the saved state handle.
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }
  }

  private static final class ActivityComponentBuilder implements com.briretia.paylater.ActivityComponentBuilder {
    private Activity activity;

    private final AppComponentImpl appComponent;

    private final ServiceSubComponent serviceSubComponent;

    private ActivityComponentBuilder(AppComponentImpl appComponent, ServiceSubComponent serviceSubComponent) {
      this.appComponent = appComponent;
      this.serviceSubComponent = serviceSubComponent;
    }

    @Override
    public ActivityComponentBuilder activity(Activity activity) {
      // A null activity fails here immediately rather than at build.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivityComponentBase build() {
      // Calling build without activity(...) first fails here. The activity is the only required
      // input.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      // The new activity component shares the app component and this service sub-component; it
      // does not copy them.
      return new ActivityComponentImpl(appComponent, serviceSubComponent, activity);
    }
  }

  private static final class ServiceComponentBuilder implements ActivityRetainedComponentBuilder {
    private SavedStateHandleHolder savedStateHandleHolder;

    private final AppComponentImpl appComponent;

    private ServiceComponentBuilder(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public LifeCycleProvider build() {
      // build fails unless savedStateHandleHolder(...) was called first. A null holder was already
      // rejected by the setter.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ServiceSubComponent(appComponent, savedStateHandleHolder);
    }

    @Override
    public ServiceComponentBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
      // Null is rejected here, so build only has to check that the setter ran.
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }
  }

  private static final class ActivityComponentImpl extends ActivityComponentBase {
    /**
     * Raw Provider fields, read through casts at each use. kycProvider must be set before any
     * LoginTask is created, because the login factory reads it inside create.
     * webTaskFactoryProvider is also read by fragment components built under this activity.
     */
    private Provider flutterTaskFactoryProvider;

    private Provider forgotTaskFactoryProvider;

    private Provider webTaskFactoryProvider;

    private Provider kycProvider;

    private Provider loginTaskFactoryProvider;

    private final AppComponentImpl appComponent;

    private final ServiceSubComponent serviceSubComponent;

    @Override
    public void injectChallengeEmailOtp(ChallengeEmailOTPActivity challengeEmailOTPActivity) {
      injectChallengeEmailOTPActivity(challengeEmailOTPActivity);
    }

    /**
     * Nothing is injected for this activity. The call returns without touching it, as do the other
     * empty inject methods in this class.
     */
    @Override
    public void injectVoucherHistory(VoucherHistoryActivity voucherHistoryActivity) {
    }

    @Override
    public void injectMessages(MessagesActivity messagesActivity) {
      injectMessagesActivity(messagesActivity);
    }

    @Override
    public void injectNewHomeGuide(NewHomeGuideActivity newHomeGuideActivity) {
      injectNewHomeGuideActivity(newHomeGuideActivity);
    }

    @Override
    public UserRepo getUserRepo() {
      // Returns whatever the app component's userRepoProvider yields. This activity component
      // keeps no repository of its own.
      return (UserRepo) appComponent.userRepoProvider.get();
    }

    @Override
    public void injectFlutterConfirmPayment(
        FlutterConfirmPaymentActivity flutterConfirmPaymentActivity) {
      injectFlutterConfirmPaymentActivity(flutterConfirmPaymentActivity);
    }

    @Override
    public void injectJoliBoxInitial(JoliBoxInitialActivity joliBoxInitialActivity) {
      injectJoliBoxInitialActivity(joliBoxInitialActivity);
    }

    @Override
    public void injectDebugQrScan(DebugQRScanActivity debugQRScanActivity) {
    }

    @Override
    public void injectMyVoucher(MyVoucherActivity myVoucherActivity) {
      injectMyVoucherActivity(myVoucherActivity);
    }

    @Override
    public void injectMessageDetail(MessageDetailActivity messageDetailActivity) {
      injectMessageDetailActivity(messageDetailActivity);
    }

    @Override
    public void injectEmailCheck(EmailCheckActivity emailCheckActivity) {
    }

    @Override
    public void injectMain(MainActivity mainActivity) {
      injectMainActivity(mainActivity);
    }

    @Override
    public void injectPersonalInfoEntry(PersonalInfoEntryActivity personalInfoEntryActivity) {
      injectPersonalInfoEntryActivity(personalInfoEntryActivity);
    }

    @Override
    public void injectManageBankCard(ManageBankCardActivity manageBankCardActivity) {
    }

    @Override
    public ApiFactory getApiProvider() {
      // Delegates to the app component's apiProvider; no activity-level instance is held.
      return (ApiFactory) appComponent.apiProvider.get();
    }

    @Override
    public void injectBiometricBottomSheet(
        ChallengeBiometricBottomSheetActivity challengeBiometricBottomSheetActivity) {
      injectChallengeBiometricBottomSheetActivity(challengeBiometricBottomSheetActivity);
    }

    @Override
    public void injectSearch(SearchActivity searchActivity) {
      injectSearchActivity(searchActivity);
    }

    @Override
    public GlobalConfigUtil getGlobalConfig() {
      // Delegates to the app component's globalConfigUtilProvider, the same source the fragments
      // here use.
      return (GlobalConfigUtil) appComponent.globalConfigUtilProvider.get();
    }

    @Override
    public void injectSplash(SplashActivity splashActivity) {
      injectSplashActivity(splashActivity);
    }

    @Override
    public void injectPaymentCode(PaymentCodeActivity paymentCodeActivity) {
      injectPaymentCodeActivity(paymentCodeActivity);
    }

    @Override
    public void injectNdidResult(NDIDResultActivity ndidResultActivity) {
    }

    @Override
    public void injectFlowDialog(BaseDeepLinkActivity baseDeepLinkActivity) {
      injectFlowDeepLink(baseDeepLinkActivity);
    }

    @Override
    public void injectOcrModule(OcrModuleActivity ocrModuleActivity) {
      injectOcrModuleActivity(ocrModuleActivity);
    }

    @Override
    public void injectNdidPersonalInfo(NDIDPersonalInfoActivity ndidPersonalInfoActivity) {
      injectNdidPersonalInfoActivity(ndidPersonalInfoActivity);
    }

    @Override
    public void injectEmailEdit(EmailEditActivity emailEditActivity) {
    }

    @Override
    public void injectMerchantHomePage(
        MerchantHomePageV3Activity merchantHomePageV3Activity) {
      injectMerchantHomePageV3Activity(merchantHomePageV3Activity);
    }

    @Override
    public void injectBindDebitCard(BindDebitCardActivity bindDebitCardActivity) {
      injectBindDebitCardActivity(bindDebitCardActivity);
    }

    @Override
    public void injectLoginNew(LoginNewActivity loginNewActivity) {
      injectLoginNewActivity(loginNewActivity);
    }

    @Override
    public void injectSimpleWebView(SimpleWebViewActivity simpleWebViewActivity) {
    }

    @Override
    public void injectNdidDopaPersonalInfo(
        NDIDDOPAPersonalInfoActivity ndiddopaPersonalInfoActivity) {
      injectNdidDopaPersonalInfoActivity(ndiddopaPersonalInfoActivity);
    }

    @Override
    public void injectAccountDeleted(AccountDeletedActivity accountDeletedActivity) {
    }

    @Override
    public void injectVisitHistory(VisitHistoryActivity visitHistoryActivity) {
    }

    @Override
    public void injectBills(BillsActivity billsActivity) {
      injectBillsActivity(billsActivity);
    }

    @Override
    public void injectBindBankAccount(BindBankAccountActivity bindBankAccountActivity) {
      injectBindBankAccountActivity(bindBankAccountActivity);
    }

    @Override
    public void injectSecondPersonalInfo(
        SecondPersonalInfoActivity secondPersonalInfoActivity) {
      injectSecondPersonalInfoActivity(secondPersonalInfoActivity);
    }

    @Override
    public void injectQrCapture(QRCaptureActivity qrCaptureActivity) {
      injectQRCaptureActivity(qrCaptureActivity);
    }

    @Override
    public void injectOpsCategory(OpsCategoryActivity opsCategoryActivity) {
      injectOpsCategoryActivity(opsCategoryActivity);
    }

    @Override
    public void injectFavoriteList(FavoriteListActivity favoriteListActivity) {
    }

    @Override
    public void injectChallengeCaptcha(ChallengeCaptchaActivity challengeCaptchaActivity) {
      injectChallengeCaptchaActivity(challengeCaptchaActivity);
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AppComponentImpl appComponent;

      private final ServiceSubComponent serviceSubComponent;

      private final ActivityComponentImpl activityCImpl;

      private final int id;

      /**
       * All four references are kept so that each case can read app-level or activity-level
       * providers lazily when get() runs.
       */
      SwitchingProvider(AppComponentImpl appComponent, ServiceSubComponent serviceSubComponent,
          ActivityComponentImpl activityCImpl, int id) {
        this.appComponent = appComponent;
        this.serviceSubComponent = serviceSubComponent;
        this.activityCImpl = activityCImpl;
        this.id = id;
      }

      @Override
      public T get() {
        // The id fixed at construction picks the binding this provider serves. It must match one
        // of the cases below. Each get() here builds a fresh anonymous factory; only a DoubleCheck
        // wrapper around this provider would make it return one shared instance.
        switch (id) {
          case 0: // com.briretia.paylater.challenge.task.FlutterTaskFactory
          return (T) new FlutterTaskFactory() {
            @Override
            public FlutterTask create(String url) {
              // The DeepLinkHandler is fetched on each create, not once per factory. Each
              // FlutterTask gets whatever the app-level provider returns at that moment.
              return new FlutterTask(url, (DeepLinkHandler) appComponent.deepLinkHandlerProvider.get());
            }
          };

          case 1: // com.briretia.paylater.challenge.task.ForgotTaskFactory
          return (T) new ForgotTaskFactory() {
            @Override
            public ForgotTask create(String emailEncode, String email, String mobileNo,
                Boolean fromForget) {
              // The challenge repository comes from the enclosing activity component on each
              // create, not from the app component. A ForgotTask therefore belongs to the activity
              // it was created under. fromForget is boxed and passed on unchanged, null included.
              return new ForgotTask(activityCImpl.getChallengeRepo(), emailEncode, email, mobileNo, fromForget);
            }
          };

          case 2: // network.CookieApiFactoryProvider
          return (T) new CookieApiFactoryProvider() {
            @Override
            public CookieApiFactory create(PersistentCookieJar frontCookieJar) {
              // The cookie jar comes from the caller on each create. The context, component holder
              // and contract page data come from the app component. Two calls with different jars
              // give two separate CookieApiFactory instances.
              return new CookieApiFactory(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule), (ComponentHolder) appComponent.componentHolderProvider.get(), (ContractPageData) appComponent.contractPageDataProvider.get(), frontCookieJar);
            }
          };

          case 3: // com.briretia.paylater.challenge.task.WebTaskFactory
          return (T) new WebTaskFactory() {
            @Override
            public WebTask create(String url) {
              // As with FlutterTask, each create builds a new WebTask and fetches the
              // DeepLinkHandler at that moment.
              return new WebTask(url, (DeepLinkHandler) appComponent.deepLinkHandlerProvider.get());
            }
          };

          case 4: // com.briretia.paylater.challenge.task.LoginTaskFactory
          return (T) new LoginTaskFactory() {
            @Override
            public LoginTask create(String firstText, Long firstNumber, String secondText,
                String thirdText, String fourthText, String fifthText, Long secondNumber,
                String sixthText, Map extras) {
              // Arguments reach LoginTask by position. Several share a type (seven Strings, two
              // Longs), so reordering either this list or the create parameters still compiles but
              // puts values in the wrong slots. kycProvider is read from the activity component
              // inside create, so it must be assigned before the first LoginTask is made, not
              // merely before this factory is built.
              return new LoginTask((LoginRepo) appComponent.loginRepoProvider.get(), (AttributionManager) appComponent.attributionManagerProvider.get(), (LoginHandler) appComponent.loginHandlerProvider.get(), (KycProvider) activityCImpl.kycProvider.get(), (BiometricService) appComponent.biometricServiceProvider.get(), firstText, firstNumber, secondText, thirdText, fourthText, fifthText, secondNumber, sixthText, extras);
            }
          };

          case 5: // com.briretia.paylater.challenge.task.KycProvider
          return (T) new KycProvider() {
            @Override
            public RequestGlobalUserInfoTask create(String jwt, Boolean isNewUser,
                Boolean canDelayPrivacy, String branchShortUrl, String appsflyerId) {
              // Same positional rule as LoginTask: two Booleans and three Strings sit side by
              // side, so a swap compiles silently. The boxed Booleans are passed on as given, null
              // included. All five services are fetched on each create, not when the factory is
              // built.
              return new RequestGlobalUserInfoTask((UserRepo) appComponent.userRepoProvider.get(), (LoginHandler) appComponent.loginHandlerProvider.get(), (BiometricService) appComponent.biometricServiceProvider.get(), (GlobalConfigUtil) appComponent.globalConfigUtilProvider.get(), (DeviceInfoService) appComponent.deviceInfoServiceProvider.get(), jwt, isNewUser, canDelayPrivacy, branchShortUrl, appsflyerId);
            }
          };

          // An id with no case fails here on the first get(), not when the provider is
          // constructed. A new binding therefore needs both a new id and a matching case.
          default: throw new AssertionError(id);
        }
      }
    }

    // Class-name keys of the lazily keyed view model map.
    private abstract static class LazyClassKeyProvider {
      /**
       * Each value must equal the fully qualified name of the view model class it keys. Lookup is
       * by string, so a class that is renamed or moved without its key being updated no longer
       * matches any entry. Short names such as s2_h are used as they stand.
       */
      static String com_briretia_paylater_moudle_kyc_myinfo_PersonalInfoEntryViewModel = "com.briretia.paylater.moudle.kyc.myinfo.PersonalInfoEntryViewModel";
      static String com_briretia_paylater_moudle_splash_ui_viewmodel_SplashViewModel = "com.briretia.paylater.moudle.splash.ui.viewmodel.SplashViewModel";
      static String com_briretia_paylater_challenge_email_ChallengeEmailViewModel = "com.briretia.paylater.challenge.email.ChallengeEmailViewModel";
      static String s2_h = "s2.h";
      static String com_briretia_payment_v1_bind_ui_viewModel_b = "com.briretia.payment.v1.bind.ui.viewModel.b";
      static String com_briretia_paylater_moudle_kyc_newocr_vm_CameraViewModel = "com.briretia.paylater.moudle.kyc.newocr.vm.CameraViewModel";
      static String com_briretia_paylater_challenge_otp_ChallengeOTPViewModel = "com.briretia.paylater.challenge.otp.ChallengeOTPViewModel";
      static String com_briretia_paylater_moudle_promotion_ui_history_VoucherHistoryViewModel = "com.briretia.paylater.moudle.promotion.ui.history.VoucherHistoryViewModel";
      static String com_briretia_paylater_moudle_kyc_myinfo_EnhancedKycViewModel = "com.briretia.paylater.moudle.kyc.myinfo.EnhancedKycViewModel";
      static String com_briretia_paylater_moudle_common_j = "com.briretia.paylater.moudle.common.j";
      static String com_briretia_paylater_moudle_login_new_LoginNewViewModel = "com.briretia.paylater.moudle.login_new.LoginNewViewModel";
      static String com_briretia_paylater_moudle_main_ui_viewModel_NoMerchantHomeViewModel = "com.briretia.paylater.moudle.main.ui.viewModel.NoMerchantHomeViewModel";
      static String com_briretia_paylater_moudle_merchant_ui_viewModel_OfflineOutletsViewModel = "com.briretia.paylater.moudle.merchant.ui.viewModel.OfflineOutletsViewModel";
      static String com_briretia_paylater_challenge_biometric_ChallengeBiometricsViewModel = "com.briretia.paylater.challenge.biometric.ChallengeBiometricsViewModel";
      static String com_briretia_paylater_moudle_order_ui_viewmodel_a = "com.briretia.paylater.moudle.order.ui.viewmodel.a";
      static String com_briretia_paylater_moudle_payment_overdue_ui_viewModel_OverduePaymentViewModel = "com.briretia.paylater.moudle.payment.overdue.ui.viewModel.OverduePaymentViewModel";
      static String com_briretia_paylater_moudle_biometrics_BiometricsEnableViewModel = "com.briretia.paylater.moudle.biometrics.BiometricsEnableViewModel";
      static String com_briretia_paylater_moudle_stylewebview_giftCard_f = "com.briretia.paylater.moudle.stylewebview.giftCard.f";
      static String com_briretia_paylater_moudle_scan_vm_PaymentCodeViewModel = "com.briretia.paylater.moudle.scan.vm.PaymentCodeViewModel";
      static String com_briretia_paylater_moudle_favorites_FavoriteViewModel = "com.briretia.paylater.moudle.favorites.FavoriteViewModel";
      static String com_briretia_paylater_moudle_payment_result_ui_viewModel_b = "com.briretia.paylater.moudle.payment.result.ui.viewModel.b";
      static String com_briretia_payment_bind_ui_viewModel_b = "com.briretia.payment.bind.ui.viewModel.b";
      static String com_briretia_paylater_moudle_email_EmailModule = "com.briretia.paylater.moudle.email.EmailModule";
      static String com_briretia_paylater_moudle_stylewebview_vocher_VoucherPartyViewModel = "com.briretia.paylater.moudle.stylewebview.vocher.VoucherPartyViewModel";
      static String com_briretia_paylater_moudle_main_ui_viewModel_NewHomeViewModel = "com.briretia.paylater.moudle.main.ui.viewModel.NewHomeViewModel";
      static String D2_a = "D2.a";
      static String com_briretia_paylater_moudle_payment_create_CreatePaymentViewModel = "com.briretia.paylater.moudle.payment.create.CreatePaymentViewModel";
      static String com_briretia_paylater_moudle_main_ui_viewModel_BillsViewModel = "com.briretia.paylater.moudle.main.ui.viewModel.BillsViewModel";
      static String com_briretia_paylater_moudle_merchant_ui_viewModel_VisitHistoryViewModel = "com.briretia.paylater.moudle.merchant.ui.viewModel.VisitHistoryViewModel";
      static String com_briretia_paylater_moudle_passcode_module_SecureRetypeViewModel = "com.briretia.paylater.moudle.passcode.module.SecureRetypeViewModel";
      static String com_briretia_paylater_widget_webview_ui_vm_WebMerchantViewModel = "com.briretia.paylater.widget.webview.ui.vm.WebMerchantViewModel";
      static String com_briretia_paylater_moudle_main_ui_settings_CommonSettingsViewModel = "com.briretia.paylater.moudle.main.ui.settings.CommonSettingsViewModel";
      static String com_briretia_liveness_kyc_KycLivenessViewModel = "com.briretia.liveness.kyc.KycLivenessViewModel";
      static String com_briretia_paylater_moudle_kyc_newocr_vm_IqaCameraViewModel = "com.briretia.paylater.moudle.kyc.newocr.vm.IqaCameraViewModel";
      static String com_briretia_commonbiz_widget_NotificationPermissionViewModel = "com.briretia.commonbiz.widget.NotificationPermissionViewModel";
      static String com_briretia_paylater_widget_webview_ui_vm_AtomeCardInfoViewModel = "com.briretia.paylater.widget.webview.ui.vm.AtomeCardInfoViewModel";
      static String com_briretia_liveness_vm_B = "com.briretia.liveness.vm.B";
      static String com_briretia_payment_v1_bind_ui_viewModel_BindCardViewModel = "com.briretia.payment.v1.bind.ui.viewModel.BindCardViewModel";
      static String com_briretia_paylater_moudle_main_ui_viewModel_j = "com.briretia.paylater.moudle.main.ui.viewModel.j";
      static String com_briretia_paylater_challenge_identity_ChallengeIdentityViewModel = "com.briretia.paylater.challenge.identity.ChallengeIdentityViewModel";
      static String com_briretia_paylater_moudle_payment_result_ui_viewModel_PaymentSuccessViewModel = "com.briretia.paylater.moudle.payment.result.ui.viewModel.PaymentSuccessViewModel";
      static String com_briretia_paylater_moudle_me_message_MessagesViewModel = "com.briretia.paylater.moudle.me.message.MessagesViewModel";
      static String com_briretia_paylater_moudle_search_SearchModel = "com.briretia.paylater.moudle.search.SearchModel";
      static String com_briretia_paylater_moudle_order_ui_viewmodel_TrackOrderViewModel = "com.briretia.paylater.moudle.order.ui.viewmodel.TrackOrderViewModel";
      static String com_briretia_paylater_moudle_merchant_ui_viewModel_OpsCategoryViewModel = "com.briretia.paylater.moudle.merchant.ui.viewModel.OpsCategoryViewModel";
      static String com_briretia_paylater_moudle_main_ui_viewModel_BillsIdViewModel = "com.briretia.paylater.moudle.main.ui.viewModel.BillsIdViewModel";
      static String com_briretia_payment_bind_ui_viewModel_BindBankAccountViewModel = "com.briretia.payment.bind.ui.viewModel.BindBankAccountViewModel";
      static String com_briretia_paylater_moudle_payment_confirm_H = "com.briretia.paylater.moudle.payment.confirm.H";
      static String com_briretia_paylater_moudle_kyc_newocr_vm_OcrPageViewModel = "com.briretia.paylater.moudle.kyc.newocr.vm.OcrPageViewModel";
      static String com_briretia_payment_bind_ui_viewModel_BindCardViewModel = "com.briretia.payment.bind.ui.viewModel.BindCardViewModel";
      static String com_briretia_paylater_moudle_main_ui_viewModel_e = "com.briretia.paylater.moudle.main.ui.viewModel.e";
      static String com_briretia_paylater_moudle_payment_overdue_ui_viewModel_b = "com.briretia.paylater.moudle.payment.overdue.ui.viewModel.b";
      static String com_briretia_paylater_moudle_guide_NewHomeGuideViewModel = "com.briretia.paylater.moudle.guide.NewHomeGuideViewModel";
      static String com_briretia_paylater_moudle_address_ui_AddressLevelViewModel = "com.briretia.paylater.moudle.address.ui.AddressLevelViewModel";
      static String com_briretia_paylater_moudle_kyc_personalinfo_ndid_personal_b = "com.briretia.paylater.moudle.kyc.personalinfo.ndid.personal.b";
      static String com_briretia_liveness_vm_BaseLivenessPageViewModel = "com.briretia.liveness.vm.BaseLivenessPageViewModel";
      static String com_briretia_commonbiz_user_b = "com.briretia.commonbiz.user.b";
      static String com_briretia_paylater_moudle_merchant_ui_viewModel_MerchantHomePageV2ViewModel = "com.briretia.paylater.moudle.merchant.ui.viewModel.MerchantHomePageV2ViewModel";
      static String com_briretia_paylater_moudle_scan_newScan_QrViewModel = "com.briretia.paylater.moudle.scan.newScan.QrViewModel";
      static String com_briretia_paylater_moudle_contract_module_ContractModule = "com.briretia.paylater.moudle.contract.module.ContractModule";
      static String com_briretia_paylater_moudle_main_ui_viewModel_MainViewModel = "com.briretia.paylater.moudle.main.ui.viewModel.MainViewModel";
      static String com_briretia_paylater_moudle_main_ui_viewModel_h = "com.briretia.paylater.moudle.main.ui.viewModel.h";
      static String h2_s = "h2.s";
      static String com_briretia_liveness_ivs_IvsLivenessViewModel = "com.briretia.liveness.ivs.IvsLivenessViewModel";
      static String com_briretia_paylater_moudle_kyc_personalinfo_ndid_dopa_b = "com.briretia.paylater.moudle.kyc.personalinfo.ndid.dopa.b";
      static String com_briretia_paylater_moudle_passcode_module_c = "com.briretia.paylater.moudle.passcode.module.c";
      static String com_briretia_paylater_moudle_kyc_a = "com.briretia.paylater.moudle.kyc.a";
      static String com_briretia_paylater_challenge_captch_e = "com.briretia.paylater.challenge.captch.e";
      static String com_briretia_liveness_vm_LocalGuideViewModel = "com.briretia.liveness.vm.LocalGuideViewModel";
      static String com_briretia_paylater_moudle_promotion_ui_voucher_MyVoucherViewModel = "com.briretia.paylater.moudle.promotion.ui.voucher.MyVoucherViewModel";
      static String com_briretia_paylater_moudle_paymentMethod_viewModel_ManagePaymentMethodViewModel = "com.briretia.paylater.moudle.paymentMethod.viewModel.ManagePaymentMethodViewModel";
      static String com_briretia_paylater_moudle_passcode_module_SecureChallengeViewModel = "com.briretia.paylater.moudle.passcode.module.SecureChallengeViewModel";
      static String com_briretia_paylater_widget_webview_ui_vm_WebViewModel = "com.briretia.paylater.widget.webview.ui.vm.WebViewModel";
      static String com_briretia_paylater_moudle_merchant_ui_viewModel_NewSkuViewModel = "com.briretia.paylater.moudle.merchant.ui.viewModel.NewSkuViewModel";
    }
  }

  private static final class FragmentComponent extends FragmentComponentBase {

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AppComponentImpl appComponent;

      private final ServiceSubComponent serviceSubComponent;

      private final ActivityComponentImpl activityCImpl;

      private final FragmentComponent fragmentCImpl;

      private final int id;

      /**
       * The fragment component is passed in as well, though the single case below needs none of
       * the stored components.
       */
      SwitchingProvider(AppComponentImpl appComponent, ServiceSubComponent serviceSubComponent,
          ActivityComponentImpl activityCImpl, FragmentComponent fragmentCImpl, int id) {
        this.appComponent = appComponent;
        this.serviceSubComponent = serviceSubComponent;
        this.activityCImpl = activityCImpl;
        this.fragmentCImpl = fragmentCImpl;
        this.id = id;
      }

      @Override
      public T get() {
        switch (id) {
          case 0: // webpage.CloudFlareWebPageFactoryProvider
          return (T) new CloudFlareWebPageFactoryProvider();

          // Only id 0 is served in this component. Any other id fails on the first get().
          default: throw new AssertionError(id);
        }
      }
    }

    private Provider fragmentFactoryProvider;

    private final FragmentComponent fragmentCImpl = this;

    private final AppComponentImpl appComponent;

    private final ServiceSubComponent serviceSubComponent;

    private final ActivityComponentImpl activityCImpl;

    private FragmentComponent(AppComponentImpl appComponent,
        ServiceSubComponent serviceSubComponent, ActivityComponentImpl activityCImpl,
        Fragment fragmentInstance) {
      this.appComponent = appComponent;
      this.serviceSubComponent = serviceSubComponent;
      this.activityCImpl = activityCImpl;

      // The three fields above must be assigned before this call, because initialize hands them to
      // a SwitchingProvider that keeps them. Called earlier, the provider would hold nulls.
      // fragmentCImpl is already set here, since field initializers run before the constructor
      // body.
      initialize(fragmentInstance);

    }

    private void initialize(final Fragment fragmentInstance) {
      // DoubleCheck caches the first value it gets, so every get() on fragmentFactoryProvider
      // during this component's life returns the same CloudFlareWebPageFactoryProvider. The bare
      // SwitchingProvider would build a new one on each call.
      this.fragmentFactoryProvider = DoubleCheck.provider(new SwitchingProvider(appComponent, serviceSubComponent, activityCImpl, fragmentCImpl, 0));
    }

    /**
     * Only the global config is set on the bills fragment. The same instance is returned so the
     * caller can chain.
     */
    private BillsFragmentV1 injectBillsFragment(BillsFragmentV1 billsFragmentV1) {
      BillsFragmentV1_MembersInjector.injectGlobalConfig(billsFragmentV1, (GlobalConfigUtil) appComponent.globalConfigUtilProvider.get());
      return billsFragmentV1;
    }

    /**
     * Sets eleven members on a WebTabFragment through WebViewFragment_MembersInjector and returns
     * the same instance. Each value is taken from its provider at injection time.
     */
    private WebTabFragment injectWebView(WebTabFragment webTabFragment) {
      WebViewFragment_MembersInjector.injectWebOfflineViewModel(webTabFragment, appComponent.getViewModel());
      WebViewFragment_MembersInjector.injectGlobalConfigUtil(webTabFragment, (GlobalConfigUtil) appComponent.globalConfigUtilProvider.get());
      WebViewFragment_MembersInjector.injectServiceProvider(webTabFragment, (AttributionManager) appComponent.attributionManagerProvider.get());
      WebViewFragment_MembersInjector.injectDeviceInfoService(webTabFragment, (DeviceInfoService) appComponent.deviceInfoServiceProvider.get());
      WebViewFragment_MembersInjector.injectUserRepo(webTabFragment, (UserRepo) appComponent.userRepoProvider.get());
      WebViewFragment_MembersInjector.injectDeepLinkHandler(webTabFragment, (DeepLinkHandler) appComponent.deepLinkHandlerProvider.get());
      WebViewFragment_MembersInjector.injectAnalyticsTracker(webTabFragment, (AppSettings) appComponent.appSettingsProvider.get());
      WebViewFragment_MembersInjector.injectEventTracker(webTabFragment, (PaymentIntentHelper) appComponent.paymentIntentHelperProvider.get());
      WebViewFragment_MembersInjector.injectEnumTypesHelper(webTabFragment, (EnumTypesHelper) appComponent.enumTypesHelperProvider.get());
      WebViewFragment_MembersInjector.injectTracker(webTabFragment, (ContractPageData) appComponent.contractPageDataProvider.get());
      WebViewFragment_MembersInjector.injectNavigator(webTabFragment, (AnalyticsSession) appComponent.analyticsSessionProvider.get());
      // Uses the activity component's webTaskFactoryProvider. This fragment component has no
      // provider of its own for it, so the activity's component must already hold it.
      WebViewFragment_MembersInjector.injectTaskHandler(webTabFragment, (WebTaskFactory) activityCImpl.webTaskFactoryProvider.get());
      return webTabFragment;
    }

    /**
     * Only the global config is set on the captcha fragment. The CloudFlare page factory held by
     * this component is not injected here.
     */
    private CloudFlareWebViewFragment injectCaptchaFragment(CloudFlareWebViewFragment cloudFlareWebViewFragment) {
      CaptchaCfFragmentModule_MembersInjector.injectGlobalConfig(cloudFlareWebViewFragment, (GlobalConfigUtil) appComponent.globalConfigUtilProvider.get());
      return cloudFlareWebViewFragment;
    }

    /**
     * Injects the same app services as injectWebView, except that no ContractPageData tracker and
     * no WebTaskFactory are set. A dialog injected here has no task handler from the activity
     * component.
     */
    private CommonWebViewDialogFragment injectCommonWebViewDialog(CommonWebViewDialogFragment commonWebViewDialogFragment) {
      CommonWebViewDialogFragment_MembersInjector.injectGlobalConfigUtil(commonWebViewDialogFragment, (GlobalConfigUtil) appComponent.globalConfigUtilProvider.get());
      CommonWebViewDialogFragment_MembersInjector.injectServiceProvider(commonWebViewDialogFragment, (AttributionManager) appComponent.attributionManagerProvider.get());
      CommonWebViewDialogFragment_MembersInjector.injectDeviceInfoService(commonWebViewDialogFragment, (DeviceInfoService) appComponent.deviceInfoServiceProvider.get());
      CommonWebViewDialogFragment_MembersInjector.injectUserRepo(commonWebViewDialogFragment, (UserRepo) appComponent.userRepoProvider.get());
      CommonWebViewDialogFragment_MembersInjector.injectDeepLinkHandler(commonWebViewDialogFragment, (DeepLinkHandler) appComponent.deepLinkHandlerProvider.get());
      CommonWebViewDialogFragment_MembersInjector.injectAnalyticsTracker(commonWebViewDialogFragment, (AppSettings) appComponent.appSettingsProvider.get());
      CommonWebViewDialogFragment_MembersInjector.injectWebOfflineViewModel(commonWebViewDialogFragment, appComponent.getViewModel());
      CommonWebViewDialogFragment_MembersInjector.injectEventTracker(commonWebViewDialogFragment, (PaymentIntentHelper) appComponent.paymentIntentHelperProvider.get());
      CommonWebViewDialogFragment_MembersInjector.injectEnumTypesHelper(commonWebViewDialogFragment, (EnumTypesHelper) appComponent.enumTypesHelperProvider.get());
      CommonWebViewDialogFragment_MembersInjector.injectNavigator(commonWebViewDialogFragment, (AnalyticsSession) appComponent.analyticsSessionProvider.get());
      return commonWebViewDialogFragment;
    }
  }
}
