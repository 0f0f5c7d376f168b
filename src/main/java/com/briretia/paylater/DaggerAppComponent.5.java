package com.briretia.paylater;

import android.app.Activity;
import appstate.AppEventBus;
import appstate.AppStateManager;
import com.briretia.commonbiz.cache.GlobalConfigUtil;
import com.briretia.commonbiz.flutter.AtomeMethodCallHandler;
import com.briretia.commonbiz.flutter.AtomeMethodCallHandlerModule;
import com.briretia.commonbiz.mvvm.base.BaseProcessActivity_MembersInjector;
import com.briretia.commonbiz.mvvm.base.FlowEngineLite;
import com.briretia.commonbiz.mvvm.base.FlowEngineLite_MembersInjector;
import com.briretia.commonbiz.mvvm.base.FlowEngineModule;
import com.briretia.commonbiz.service.AttributionManager;
import com.briretia.commonbiz.user.UserRepo;
import com.briretia.commonbiz.utils.data_collect.DeviceInfoService;
import com.briretia.liveness.ivs.IvsLivenessActivity;
import com.briretia.liveness.ivs.IvsLivenessMembersInjector;
import com.briretia.liveness.kyc.KycLivenessActivity;
import com.briretia.liveness.kyc.KycLivenessMembersInjector;
import com.briretia.paylater.challenge.ChallengeActivityInjector;
import com.briretia.paylater.challenge.ChallengeRepo;
import com.briretia.paylater.challenge.task.FlutterTaskFactory;
import com.briretia.paylater.challenge.task.LoginTaskFactory;
import com.briretia.paylater.challenge.task.WebTaskFactory;
import com.briretia.paylater.deeplink.DeepLinkHandler;
import com.briretia.paylater.helper.popup.HomePopupHelper;
import com.briretia.paylater.jolibox.JoliBoxInitialActivity;
import com.briretia.paylater.jolibox.JoliBoxInitialActivityMembersInjector;
import com.briretia.paylater.jolibox.OAuthWebViewActivity;
import com.briretia.paylater.moudle.common.ImportantNoticeActivity;
import com.briretia.paylater.moudle.common.ImportantNoticeMembersInjector;
import com.briretia.paylater.moudle.debug.offline.OfflineDebugActivity;
import com.briretia.paylater.moudle.debug.offline.OfflineDebugActivityMembersInjector;
import com.briretia.paylater.moudle.guide.NewHomeGuideActivity;
import com.briretia.paylater.moudle.guide.NewHomeGuideFieldInjector;
import com.briretia.paylater.moudle.kyc.myinfo.EnhancedKycActivity;
import com.briretia.paylater.moudle.kyc.myinfo.EnhancedKycActivityMembersInjector;
import com.briretia.paylater.moudle.kyc.newocr.OcrModuleActivity;
import com.briretia.paylater.moudle.kyc.newocr.OcrModuleActivityMembersInjector;
import com.briretia.paylater.moudle.kyc.personalinfo.PersonalInfoActivityInjector;
import com.briretia.paylater.moudle.kyc.personalinfo.ndid.dopa.NDIDDOPAPersonalInfoActivity;
import com.briretia.paylater.moudle.kyc.personalinfo.ndid.personal.NDIDPersonalInfoActivity;
import com.briretia.paylater.moudle.launcher.LaunchActivity;
import com.briretia.paylater.moudle.launcher.LaunchActivityModule;
import com.briretia.paylater.moudle.login_new.LoginHandler;
import com.briretia.paylater.moudle.login_new.LoginNewActivity;
import com.briretia.paylater.moudle.login_new.LoginNewActivityModule;
import com.briretia.paylater.moudle.main.ui.BaseFlutterActivityMembersInjector;
import com.briretia.paylater.moudle.main.ui.MainActivity;
import com.briretia.paylater.moudle.main.ui.MainActivityMembersInjector;
import com.briretia.paylater.moudle.main.ui.NearByFlutterActivity;
import com.briretia.paylater.moudle.me.message.MessageDetailActivity;
import com.briretia.paylater.moudle.me.message.MessageDetailActivityMembersInjector;
import com.briretia.paylater.moudle.me.message.MessagesActivity;
import com.briretia.paylater.moudle.me.message.MessagesActivityMembersInjector;
import com.briretia.paylater.moudle.me.message.MessagesRepo;
import com.briretia.paylater.moudle.merchant.ui.MerchantHomePageV3Activity;
import com.briretia.paylater.moudle.merchant.ui.MerchantHomePageV3MembersInjector;
import com.briretia.paylater.moudle.merchant.ui.OpsCategoryActivity;
import com.briretia.paylater.moudle.merchant.ui.OpsCategoryActivityMembersInjector;
import com.briretia.paylater.moudle.payment.confirm.ConfirmPaymentInjector;
import com.briretia.paylater.moudle.payment.confirm.FlutterConfirmPaymentActivity;
import com.briretia.paylater.moudle.payment.confirm.FlutterRePaymentActivity;
import com.briretia.paylater.moudle.payment.confirm.RePaymentInjector;
import com.briretia.paylater.moudle.payment.result.NewPaymentSuccessActivity;
import com.briretia.paylater.moudle.payment.result.PaymentSuccessInjector;
import com.briretia.paylater.moudle.promotion.ui.voucher.MyVoucherActivity;
import com.briretia.paylater.moudle.promotion.ui.voucher.MyVoucherActivityDeepLinkInjector;
import com.briretia.paylater.widget.webview.ui.KYCOfflineWebViewActivity;
import com.briretia.paylater.widget.webview.ui.KYCOfflineWebViewActivityMembersInjector;
import com.briretia.paylater.widget.webview.ui.WebViewActivity_MembersInjector;
import dagger.internal.Provider;
import java.util.Optional;
import monitor.AppMonitor;
import app.network2.ApiFactory;
import app.network2.ComponentHolder;
import network.JoliBoxHolder;
import onboarding.OnboardingManager;
import payment.PaymentIntentHelper;

public abstract class DaggerAppComponent {

    /**
     * Holds the class-name keys for the view models of this component.
     */
    private static final class ViewModelComponentImpl extends ViewModelFactoryBase {

        // Class names of the view models bound in this component, used as lazy map keys.
        private abstract static class ViewModelClassNames {
            /**
             * Each value is a fully qualified class name held as a plain string. Renaming or
             * moving a class is therefore not caught by the compiler, and the matching string here
             * has to change with it.
             */
            static String atomeCardInfoViewModel = "com.briretia.paylater.widget.webview.ui.vm.AtomeCardInfoViewModel";
            static String commonSettingsViewModel = "com.briretia.paylater.moudle.main.ui.settings.CommonSettingsViewModel";
            /**
             * Short names like this one are used exactly as written. The key is the literal text,
             * so it must not be expanded or rewritten.
             */
            static String s2ViewModel = "s2.h";
            static String orderViewModel = "com.briretia.paylater.moudle.order.ui.viewmodel.a";
            static String opsCategoryViewModel = "com.briretia.paylater.moudle.merchant.ui.viewModel.OpsCategoryViewModel";
            static String ndidPersonalViewModel = "com.briretia.paylater.moudle.kyc.personalinfo.ndid.personal.b";
            static String addressLevelViewModel = "com.briretia.paylater.moudle.address.ui.AddressLevelViewModel";
            static String managePaymentMethodViewModel = "com.briretia.paylater.moudle.paymentMethod.viewModel.ManagePaymentMethodViewModel";
            static String contractModule = "com.briretia.paylater.moudle.contract.module.ContractModule";
            static String paymentCodeViewModel = "com.briretia.paylater.moudle.scan.vm.PaymentCodeViewModel";
            static String loginNewViewModel = "com.briretia.paylater.moudle.login_new.LoginNewViewModel";
            static String newSkuViewModel = "com.briretia.paylater.moudle.merchant.ui.viewModel.NewSkuViewModel";
            static String paymentSuccessViewModel = "com.briretia.paylater.moudle.payment.result.ui.viewModel.PaymentSuccessViewModel";
            static String billsViewModel = "com.briretia.paylater.moudle.main.ui.viewModel.BillsViewModel";
            static String webMerchantViewModel = "com.briretia.paylater.widget.webview.ui.vm.WebMerchantViewModel";
            static String cameraViewModel = "com.briretia.paylater.moudle.kyc.newocr.vm.CameraViewModel";
            static String iqaCameraViewModel = "com.briretia.paylater.moudle.kyc.newocr.vm.IqaCameraViewModel";
            static String secureRetypeViewModel = "com.briretia.paylater.moudle.passcode.module.SecureRetypeViewModel";
            static String passcodeViewModelC = "com.briretia.paylater.moudle.passcode.module.c";
            static String bindCardViewModel = "com.briretia.payment.bind.ui.viewModel.BindCardViewModel";
            static String bindViewModelB = "com.briretia.payment.bind.ui.viewModel.b";
            static String ocrPageViewModel = "com.briretia.paylater.moudle.kyc.newocr.vm.OcrPageViewModel";
            static String personalInfoEntryViewModel = "com.briretia.paylater.moudle.kyc.myinfo.PersonalInfoEntryViewModel";
            static String confirmH = "com.briretia.paylater.moudle.payment.confirm.H";
            static String voucherHistoryViewModel = "com.briretia.paylater.moudle.promotion.ui.history.VoucherHistoryViewModel";
            static String captchViewModelE = "com.briretia.paylater.challenge.captch.e";
            static String visitHistoryViewModel = "com.briretia.paylater.moudle.merchant.ui.viewModel.VisitHistoryViewModel";
            static String emailModule = "com.briretia.paylater.moudle.email.EmailModule";
            static String paymentResultViewModelB = "com.briretia.paylater.moudle.payment.result.ui.viewModel.b";
            static String d2ViewModel = "D2.a";
            static String ndidDopaViewModel = "com.briretia.paylater.moudle.kyc.personalinfo.ndid.dopa.b";
            static String offlineOutletsViewModel = "com.briretia.paylater.moudle.merchant.ui.viewModel.OfflineOutletsViewModel";
            static String h2ViewModel = "h2.s";
            static String kycLivenessViewModel = "com.briretia.liveness.kyc.KycLivenessViewModel";
            static String challengeIdentityViewModel = "com.briretia.paylater.challenge.identity.ChallengeIdentityViewModel";
            static String mainViewModel = "com.briretia.paylater.moudle.main.ui.viewModel.MainViewModel";
            static String splashViewModel = "com.briretia.paylater.moudle.splash.ui.viewmodel.SplashViewModel";
            static String newHomeViewModel = "com.briretia.paylater.moudle.main.ui.viewModel.NewHomeViewModel";
            static String voucherPartyViewModel = "com.briretia.paylater.moudle.stylewebview.vocher.VoucherPartyViewModel";
            static String messagesViewModel = "com.briretia.paylater.moudle.me.message.MessagesViewModel";
            static String searchModel = "com.briretia.paylater.moudle.search.SearchModel";
            static String qrViewModel = "com.briretia.paylater.moudle.scan.newScan.QrViewModel";
            static String enhancedKycViewModel = "com.briretia.paylater.moudle.kyc.myinfo.EnhancedKycViewModel";
            static String merchantHomePageV2ViewModel = "com.briretia.paylater.moudle.merchant.ui.viewModel.MerchantHomePageV2ViewModel";
            static String giftCardViewModel = "com.briretia.paylater.moudle.stylewebview.giftCard.f";
            /**
             * This key and bindCardViewModel share the simple name BindCardViewModel. They stay
             * distinct keys only because the package part differs ("payment.v1.bind" versus
             * "payment.bind").
             */
            static String v1BindCardViewModel = "com.briretia.payment.v1.bind.ui.viewModel.BindCardViewModel";
            static String notificationPermissionViewModel = "com.briretia.commonbiz.widget.NotificationPermissionViewModel";
            static String challengeEmailViewModel = "com.briretia.paylater.challenge.email.ChallengeEmailViewModel";
            static String secureChallengeViewModel = "com.briretia.paylater.moudle.passcode.module.SecureChallengeViewModel";
            static String webViewModel = "com.briretia.paylater.widget.webview.ui.vm.WebViewModel";
            static String v1BindViewModel = "com.briretia.payment.v1.bind.ui.viewModel.b";
            static String createPaymentViewModel = "com.briretia.paylater.moudle.payment.create.CreatePaymentViewModel";
            static String overdueViewModelB = "com.briretia.paylater.moudle.payment.overdue.ui.viewModel.b";
            static String overduePaymentViewModel = "com.briretia.paylater.moudle.payment.overdue.ui.viewModel.OverduePaymentViewModel";
            static String biometricsEnableViewModel = "com.briretia.paylater.moudle.biometrics.BiometricsEnableViewModel";
            static String commonViewModel = "com.briretia.paylater.moudle.common.j";
            static String challengeBiometricsViewModel = "com.briretia.paylater.challenge.biometric.ChallengeBiometricsViewModel";
            static String userViewModel = "com.briretia.commonbiz.user.b";
            static String trackOrderViewModel = "com.briretia.paylater.moudle.order.ui.viewmodel.TrackOrderViewModel";
            static String billsIdViewModel = "com.briretia.paylater.moudle.main.ui.viewModel.BillsIdViewModel";
            static String homeViewModelE = "com.briretia.paylater.moudle.main.ui.viewModel.e";
            static String challengeOtpViewModel = "com.briretia.paylater.challenge.otp.ChallengeOTPViewModel";
            static String noMerchantHomeViewModel = "com.briretia.paylater.moudle.main.ui.viewModel.NoMerchantHomeViewModel";
            static String homeViewModelJ = "com.briretia.paylater.moudle.main.ui.viewModel.j";
            static String ivsLivenessViewModel = "com.briretia.liveness.ivs.IvsLivenessViewModel";
            static String localGuideViewModel = "com.briretia.liveness.vm.LocalGuideViewModel";
            static String kycViewModelA = "com.briretia.paylater.moudle.kyc.a";
            static String myVoucherViewModel = "com.briretia.paylater.moudle.promotion.ui.voucher.MyVoucherViewModel";
            static String favoriteViewModel = "com.briretia.paylater.moudle.favorites.FavoriteViewModel";
            static String bindBankAccountViewModel = "com.briretia.payment.bind.ui.viewModel.BindBankAccountViewModel";
            static String baseLivenessPageViewModel = "com.briretia.liveness.vm.BaseLivenessPageViewModel";
            static String homeViewModelH = "com.briretia.paylater.moudle.main.ui.viewModel.h";
            static String newHomeGuideViewModel = "com.briretia.paylater.moudle.guide.NewHomeGuideViewModel";
            static String livenessViewModelB = "com.briretia.liveness.vm.B";
        }
    }

    /**
     * Injects activities and builds per-activity helpers. Task factories, the JoliBox holder and
     * similar come from this component's own providers; everything else is read from the app
     * component.
     */
    private static final class ActivityComponentImpl extends ActivityComponent {

        private final AppComponentImpl appComponent;

        private final ServiceSubComponent activityComponent;

        private final ActivityComponentImpl component = this;
        /**
         * These Provider fields are raw types and are assigned in initialize, not here. Every read
         * is cast where it is used, so if a binding yields the wrong type, the injection fails
         * with a ClassCastException when the activity is injected, not when compiling.
         */
        private Provider flutterTaskFactoryProvider;
        private Provider taskProvider;
        private Provider joliBoxHolderProvider;
        private Provider webTaskFactoryProvider;
        private Provider cacheProvider;
        private Provider loginTaskFactoryProvider;

        /**
         * appComponent is the parent this component reads its shared bindings from.
         * activityComponent is kept as passed in.
         */
        private ActivityComponentImpl(
                AppComponentImpl appComponent, ServiceSubComponent activityComponent, Activity activityParam
        ) {

            // Both parent references are assigned before initialize runs, so anything initialize
            // reads from them is already set. If initialize runs first, it sees null for both. The
            // activity itself is not kept in a field; it is only handed to initialize.
            this.appComponent = appComponent;
            this.activityComponent = activityComponent;
            initialize(activityParam);
        }

        /**
         * The event source is the PaymentIntentHelper that comes from deepLinkDataProvider. Every
         * PaymentIntentHelper in this component is read from that same provider.
         */
        private EnhancedKycActivity injectEnhancedKycActivity(EnhancedKycActivity instance) {
            EnhancedKycActivityMembersInjector.injectEventSource(
                    instance,
                    (PaymentIntentHelper) appComponent.deepLinkDataProvider.get()
            );
            return instance;
        }

        /**
         * Only the deep link handler is set. The engine comes back from this method with that one
         * member filled in.
         */
        private FlowEngineLite injectFlowEngineLite(FlowEngineLite instance) {
            FlowEngineLite_MembersInjector.setDeepLinkHandler(
                    instance,
                    (DeepLinkHandler) appComponent.deepLinkHandler.get()
            );
            return instance;
        }

        /**
         * The five base Flutter members come first, then the two that belong to this activity. The
         * base block matches the one in FlutterRePaymentActivity and NearByFlutterActivity, so a
         * change to the base injector belongs in all three.
         */
        private FlutterConfirmPaymentActivity injectFlutterConfirmPaymentActivity(
                FlutterConfirmPaymentActivity instance) {
            BaseFlutterActivityMembersInjector.injectMethodCallHandler(instance, atomeMethodCallHandler());
            BaseFlutterActivityMembersInjector.injectFlutterTaskFactory(instance, (FlutterTaskFactory) flutterTaskFactoryProvider.get());
            BaseFlutterActivityMembersInjector.injectUserRepo(instance, (UserRepo) appComponent.userRepoProvider.get());
            BaseFlutterActivityMembersInjector.injectDeepLinkHandler(instance, (DeepLinkHandler) appComponent.deepLinkHandler.get());
            BaseFlutterActivityMembersInjector.injectEnumTypesHelper(instance, (EnumTypesHelper) appComponent.enumTypesHelperProvider.get());
            ConfirmPaymentInjector.injectPaymentIntentHelper(instance, (PaymentIntentHelper) appComponent.deepLinkDataProvider.get());
            ConfirmPaymentInjector.injectAttributionManager(instance, (AttributionManager) appComponent.attributionManagerProvider.get());
            return instance;
        }

        /**
         * Same base Flutter members as FlutterConfirmPaymentActivity. Of the confirm-payment
         * extras, only the PaymentIntentHelper is set; no AttributionManager.
         */
        private FlutterRePaymentActivity injectFlutterRePaymentActivity(FlutterRePaymentActivity instance) {
            BaseFlutterActivityMembersInjector.injectMethodCallHandler(instance, atomeMethodCallHandler());
            BaseFlutterActivityMembersInjector.injectFlutterTaskFactory(instance, (FlutterTaskFactory) flutterTaskFactoryProvider.get());
            BaseFlutterActivityMembersInjector.injectUserRepo(instance, (UserRepo) appComponent.userRepoProvider.get());
            BaseFlutterActivityMembersInjector.injectDeepLinkHandler(instance, (DeepLinkHandler) appComponent.deepLinkHandler.get());
            BaseFlutterActivityMembersInjector.injectEnumTypesHelper(instance, (EnumTypesHelper) appComponent.enumTypesHelperProvider.get());
            RePaymentInjector.injectPaymentIntentHelper(instance, (PaymentIntentHelper) appComponent.deepLinkDataProvider.get());
            return instance;
        }

        private ImportantNoticeActivity injectImportantNoticeActivity(ImportantNoticeActivity instance) {
            ImportantNoticeMembersInjector.injectDeepLinkHandler(instance, (DeepLinkHandler) appComponent.deepLinkHandler.get());
            return instance;
        }

        /**
         * The three challenge-activity members are set first, then the one liveness-specific
         * member. flowEngine() is called on every injection.
         */
        private IvsLivenessActivity injectIvsLivenessActivity(IvsLivenessActivity instance) {
            ChallengeActivityInjector.injectFlowEngine(instance, flowEngine());
            ChallengeActivityInjector.injectMethodCallHandler(instance, atomeMethodCallHandler());
            ChallengeActivityInjector.injectFlutterTaskFactory(instance, (FlutterTaskFactory) flutterTaskFactoryProvider.get());
            IvsLivenessMembersInjector.injectGlobalConfigUtil(instance, (GlobalConfigUtil) appComponent.globalConfigUtilProvider.get());
            return instance;
        }

        private JoliBoxInitialActivity injectJoliBoxInitialActivity(JoliBoxInitialActivity instance) {
            // This component always passes an empty Optional here, so the activity has to work
            // when the config is absent.
            JoliBoxInitialActivityMembersInjector.injectOptionalConfig(instance, Optional.empty());
            JoliBoxInitialActivityMembersInjector.injectJoliBoxHolder(instance, (JoliBoxHolder) joliBoxHolderProvider.get());
            JoliBoxInitialActivityMembersInjector.injectApiFactory(instance, (ApiFactory) appComponent.apiFactoryProvider.get());
            return instance;
        }

        /**
         * Receives the same twelve WebViewActivity members as OAuthWebViewActivity, in the same
         * order, plus two members of its own. Keep the shared block in step between the two
         * methods.
         */
        private KYCOfflineWebViewActivity injectKYCOfflineWebViewActivity(KYCOfflineWebViewActivity instance) {
            WebViewActivity_MembersInjector.injectUserRepo(instance, (UserRepo) appComponent.userRepoProvider.get());
            WebViewActivity_MembersInjector.injectAttributionManager(instance, (AttributionManager) appComponent.attributionManagerProvider.get());
            WebViewActivity_MembersInjector.injectDeepLinkHandler(instance, (DeepLinkHandler) appComponent.deepLinkHandler.get());
            WebViewActivity_MembersInjector.injectGlobalConfigUtil(instance, (GlobalConfigUtil) appComponent.globalConfigUtilProvider.get());
            // userStateManager() is a method on the app component, not a provider field, so it is
            // called once per injection.
            WebViewActivity_MembersInjector.injectUserStateManager(instance, appComponent.userStateManager());
            WebViewActivity_MembersInjector.injectDeviceInfoService(instance, (DeviceInfoService) appComponent.deviceInfoServiceProvider.get());
            WebViewActivity_MembersInjector.injectAppStateManager(instance, (AppStateManager) appComponent.appStateManagerProvider.get());
            WebViewActivity_MembersInjector.injectPaymentIntentHelper(instance, (PaymentIntentHelper) appComponent.deepLinkDataProvider.get());
            WebViewActivity_MembersInjector.injectEnumTypesHelper(instance, (EnumTypesHelper) appComponent.enumTypesHelperProvider.get());
            WebViewActivity_MembersInjector.injectAppEventBus(instance, (AppEventBus) appComponent.appEventBusProvider.get());
            WebViewActivity_MembersInjector.injectAppMonitor(instance, (AppMonitor) appComponent.appMonitorProvider.get());
            WebViewActivity_MembersInjector.injectWebTaskFactory(instance, (WebTaskFactory) webTaskFactoryProvider.get());
            // kycSubmissionResponseHandler() is called separately here and in KycLivenessActivity,
            // so the two activities do not share a handler through this component.
            KYCOfflineWebViewActivityMembersInjector.injectKycSubmissionResponseHandler(instance, kycSubmissionResponseHandler());
            KYCOfflineWebViewActivityMembersInjector.injectMethodCallHandler(instance, atomeMethodCallHandler());
            return instance;
        }

        /**
         * Takes both a KYC submission handler and a method call handler, each built by its own
         * call at injection time.
         */
        private KycLivenessActivity injectKycLivenessActivity(KycLivenessActivity instance) {
            KycLivenessMembersInjector.injectKycSubmissionResponseHandler(instance, kycSubmissionResponseHandler());
            KycLivenessMembersInjector.injectPaymentIntentHelper(instance, (PaymentIntentHelper) appComponent.deepLinkDataProvider.get());
            KycLivenessMembersInjector.injectGlobalConfigUtil(instance, (GlobalConfigUtil) appComponent.globalConfigUtilProvider.get());
            KycLivenessMembersInjector.injectMethodCallHandler(instance, atomeMethodCallHandler());
            return instance;
        }

        private LaunchActivity injectLaunchActivity(LaunchActivity instance) {
            LaunchActivityModule.injectDeepLinkHandler(instance, (DeepLinkHandler) appComponent.deepLinkHandler.get());
            LaunchActivityModule.injectUserRepo(instance, (UserRepo) appComponent.userRepoProvider.get());
            LaunchActivityModule.injectMessagesRepo(instance, (MessagesRepo) appComponent.messagesRepoProvider.get());
            return instance;
        }

        /**
         * Login handler and deep link handler come from the app component; the login task factory
         * comes from this component.
         */
        private LoginNewActivity injectLoginNewActivity(LoginNewActivity instance) {
            LoginNewActivityModule.injectLoginHandler(instance, (LoginHandler) appComponent.loginHandlerProvider.get());
            LoginNewActivityModule.injectDeepLinkHandler(instance, (DeepLinkHandler) appComponent.deepLinkHandler.get());
            LoginNewActivityModule.injectLoginTaskFactory(instance, (LoginTaskFactory) loginTaskFactoryProvider.get());
            return instance;
        }

        /**
         * MainActivity takes fourteen members. The method call handler is the only one built at
         * injection time here. The flutter task factory comes from this component's provider, and
         * the rest come from the app component.
         */
        private MainActivity injectMainActivity(MainActivity instance) {
            MainActivityMembersInjector.injectDeepLinkHandler(instance, (DeepLinkHandler) appComponent.deepLinkHandler.get());
            MainActivityMembersInjector.injectPaymentIntentHelper(instance, (PaymentIntentHelper) appComponent.deepLinkDataProvider.get());
            MainActivityMembersInjector.injectHomePopupHelper(instance, (HomePopupHelper) appComponent.homePopupHelperProvider.get());
            MainActivityMembersInjector.injectAttributionManager(instance, (AttributionManager) appComponent.attributionManagerProvider.get());
            MainActivityMembersInjector.injectApiFactory(instance, (ApiFactory) appComponent.apiFactoryProvider.get());
            MainActivityMembersInjector.injectGlobalConfigUtil(instance, (GlobalConfigUtil) appComponent.globalConfigUtilProvider.get());
            MainActivityMembersInjector.injectUserRepo(instance, (UserRepo) appComponent.userRepoProvider.get());
            MainActivityMembersInjector.injectUserStateManager(instance, appComponent.userStateManager());
            MainActivityMembersInjector.injectMethodCallHandler(instance, atomeMethodCallHandler());
            MainActivityMembersInjector.injectAppEventBus(instance, (AppEventBus) appComponent.appEventBusProvider.get());
            MainActivityMembersInjector.injectFlutterTaskFactory(instance, (FlutterTaskFactory) flutterTaskFactoryProvider.get());
            MainActivityMembersInjector.injectDeviceInfoService(instance, (DeviceInfoService) appComponent.deviceInfoServiceProvider.get());
            MainActivityMembersInjector.injectAppMonitor(instance, (AppMonitor) appComponent.appMonitorProvider.get());
            MainActivityMembersInjector.injectAppStateManager(instance, (AppStateManager) appComponent.appStateManagerProvider.get());
            return instance;
        }

        private MerchantHomePageV3Activity injectMerchantHomePageV3Activity(MerchantHomePageV3Activity instance) {
            MerchantHomePageV3MembersInjector.injectDeepLinkHandler(instance, (DeepLinkHandler) appComponent.deepLinkHandler.get());
            MerchantHomePageV3MembersInjector.injectGlobalConfigUtil(instance, (GlobalConfigUtil) appComponent.globalConfigUtilProvider.get());
            MerchantHomePageV3MembersInjector.injectAttributionManager(instance, (AttributionManager) appComponent.attributionManagerProvider.get());
            return instance;
        }

        private MessageDetailActivity injectMessageDetailActivity(MessageDetailActivity instance) {
            MessageDetailActivityMembersInjector.injectDeepLinkHandler(instance, (DeepLinkHandler) appComponent.deepLinkHandler.get());
            return instance;
        }

        private MessagesActivity injectMessagesActivity(MessagesActivity instance) {
            MessagesActivityMembersInjector.injectDeepLinkHandler(instance, (DeepLinkHandler) appComponent.deepLinkHandler.get());
            MessagesActivityMembersInjector.injectComponentHolder(instance, (ComponentHolder) appComponent.componentHolderProvider.get());
            return instance;
        }

        private MyVoucherActivity injectMyVoucherActivity(MyVoucherActivity instance) {
            MyVoucherActivityDeepLinkInjector.injectDeepLinkHandler(instance, (DeepLinkHandler) appComponent.deepLinkHandler.get());
            return instance;
        }

        /**
         * NDIDDOPAPersonalInfoActivity and NDIDPersonalInfoActivity receive the same four members
         * in the same order. Keep them matching.
         */
        private NDIDDOPAPersonalInfoActivity injectNDIDDOPAPersonalInfoActivity(NDIDDOPAPersonalInfoActivity instance) {
            BaseProcessActivity_MembersInjector.injectMethodCallHandler(instance, atomeMethodCallHandler());
            PersonalInfoActivityInjector.injectPaymentIntentHelper(instance, (PaymentIntentHelper) appComponent.deepLinkDataProvider.get());
            PersonalInfoActivityInjector.injectGlobalConfigUtil(instance, (GlobalConfigUtil) appComponent.globalConfigUtilProvider.get());
            PersonalInfoActivityInjector.injectAttributionManager(instance, (AttributionManager) appComponent.attributionManagerProvider.get());
            return instance;
        }

        private NDIDPersonalInfoActivity injectNDIDPersonalInfoActivity(NDIDPersonalInfoActivity instance) {
            BaseProcessActivity_MembersInjector.injectMethodCallHandler(instance, atomeMethodCallHandler());
            PersonalInfoActivityInjector.injectPaymentIntentHelper(instance, (PaymentIntentHelper) appComponent.deepLinkDataProvider.get());
            PersonalInfoActivityInjector.injectGlobalConfigUtil(instance, (GlobalConfigUtil) appComponent.globalConfigUtilProvider.get());
            PersonalInfoActivityInjector.injectAttributionManager(instance, (AttributionManager) appComponent.attributionManagerProvider.get());
            return instance;
        }

        /**
         * Only the five base Flutter members; none of the payment-specific ones.
         */
        private NearByFlutterActivity injectNearByFlutterActivity(NearByFlutterActivity instance) {
            BaseFlutterActivityMembersInjector.injectMethodCallHandler(instance, atomeMethodCallHandler());
            BaseFlutterActivityMembersInjector.injectFlutterTaskFactory(instance, (FlutterTaskFactory) flutterTaskFactoryProvider.get());
            BaseFlutterActivityMembersInjector.injectUserRepo(instance, (UserRepo) appComponent.userRepoProvider.get());
            BaseFlutterActivityMembersInjector.injectDeepLinkHandler(instance, (DeepLinkHandler) appComponent.deepLinkHandler.get());
            BaseFlutterActivityMembersInjector.injectEnumTypesHelper(instance, (EnumTypesHelper) appComponent.enumTypesHelperProvider.get());
            return instance;
        }

        /**
         * The login task factory comes from this component's provider. The other four members are
         * read from the app component.
         */
        private NewHomeGuideActivity injectNewHomeGuideActivity(NewHomeGuideActivity instance) {
            NewHomeGuideFieldInjector.injectOnboardingManager(instance, (OnboardingManager) appComponent.onboardingManagerProvider.get());
            NewHomeGuideFieldInjector.injectLoginHandler(instance, (LoginHandler) appComponent.loginHandlerProvider.get());
            NewHomeGuideFieldInjector.injectAppStateManager(instance, (AppStateManager) appComponent.appStateManagerProvider.get());
            NewHomeGuideFieldInjector.injectLoginTaskFactory(instance, (LoginTaskFactory) loginTaskFactoryProvider.get());
            NewHomeGuideFieldInjector.injectAppEventBus(instance, (AppEventBus) appComponent.appEventBusProvider.get());
            return instance;
        }

        private NewPaymentSuccessActivity injectNewPaymentSuccessActivity(NewPaymentSuccessActivity instance) {
            PaymentSuccessInjector.injectDeepLinkHandler(instance, (DeepLinkHandler) appComponent.deepLinkHandler.get());
            return instance;
        }

        /**
         * Same twelve members as the WebViewActivity block in KYCOfflineWebViewActivity, with no
         * additions.
         */
        private OAuthWebViewActivity injectOAuthWebViewActivity(OAuthWebViewActivity instance) {
            WebViewActivity_MembersInjector.injectUserRepo(instance, (UserRepo) appComponent.userRepoProvider.get());
            WebViewActivity_MembersInjector.injectAttributionManager(instance, (AttributionManager) appComponent.attributionManagerProvider.get());
            WebViewActivity_MembersInjector.injectDeepLinkHandler(instance, (DeepLinkHandler) appComponent.deepLinkHandler.get());
            WebViewActivity_MembersInjector.injectGlobalConfigUtil(instance, (GlobalConfigUtil) appComponent.globalConfigUtilProvider.get());
            WebViewActivity_MembersInjector.injectUserStateManager(instance, appComponent.userStateManager());
            WebViewActivity_MembersInjector.injectDeviceInfoService(instance, (DeviceInfoService) appComponent.deviceInfoServiceProvider.get());
            WebViewActivity_MembersInjector.injectAppStateManager(instance, (AppStateManager) appComponent.appStateManagerProvider.get());
            WebViewActivity_MembersInjector.injectPaymentIntentHelper(instance, (PaymentIntentHelper) appComponent.deepLinkDataProvider.get());
            WebViewActivity_MembersInjector.injectEnumTypesHelper(instance, (EnumTypesHelper) appComponent.enumTypesHelperProvider.get());
            WebViewActivity_MembersInjector.injectAppEventBus(instance, (AppEventBus) appComponent.appEventBusProvider.get());
            WebViewActivity_MembersInjector.injectAppMonitor(instance, (AppMonitor) appComponent.appMonitorProvider.get());
            WebViewActivity_MembersInjector.injectWebTaskFactory(instance, (WebTaskFactory) webTaskFactoryProvider.get());
            return instance;
        }

        /**
         * Not cached: every call goes through the module provider and then runs member injection
         * on the result again. An activity injected twice, or two activities, each trigger their
         * own call. KYCOfflineWebViewActivity and KycLivenessActivity also do this alongside
         * kycSubmissionResponseHandler().
         */
        private AtomeMethodCallHandler atomeMethodCallHandler() {
            return injectAtomeMethodCallHandler(AtomeMethodCallHandlerModule.provideAtomeMethodCallHandler());
        }

        /**
         * The method call handler is built last, by its own call, after the four members read from
         * the app component.
         */
        private OcrModuleActivity injectOcrModuleActivity(OcrModuleActivity instance) {
            OcrModuleActivityMembersInjector.injectGlobalConfigUtil(instance, (GlobalConfigUtil) appComponent.globalConfigUtilProvider.get());
            OcrModuleActivityMembersInjector.injectDeepLinkHandler(instance, (DeepLinkHandler) appComponent.deepLinkHandler.get());
            OcrModuleActivityMembersInjector.injectPaymentIntentHelper(instance, (PaymentIntentHelper) appComponent.deepLinkDataProvider.get());
            OcrModuleActivityMembersInjector.injectEnumTypesHelper(instance, (EnumTypesHelper) appComponent.enumTypesHelperProvider.get());
            OcrModuleActivityMembersInjector.injectMethodCallHandler(instance, atomeMethodCallHandler());
            return instance;
        }

        /**
         * A new ChallengeRepo is built on every call, wrapping the ApiFactory held by the app
         * component.
         */
        private ChallengeRepo challengeRepo() {
            return new ChallengeRepo((ApiFactory) appComponent.apiFactoryProvider.get());
        }

        /**
         * The view model is obtained by a call at injection time, not read from a provider field.
         */
        private OfflineDebugActivity injectOfflineDebugActivity(OfflineDebugActivity instance) {
            OfflineDebugActivityMembersInjector.injectOfflineDebugViewModel(instance, offlineDebugViewModel());
            return instance;
        }

        /**
         * Like atomeMethodCallHandler(), this is not cached. Each call asks the module for an
         * engine and sets its deep link handler before returning it.
         */
        private FlowEngineLite flowEngineLite() {
            return injectFlowEngineLite(FlowEngineModule.provideFlowEngineLite());
        }

        private OpsCategoryActivity injectOpsCategoryActivity(OpsCategoryActivity instance) {
            OpsCategoryActivityMembersInjector.injectDeepLinkHandler(instance, (DeepLinkHandler) appComponent.deepLinkHandler.get());
            OpsCategoryActivityMembersInjector.injectGlobalConfigUtil(instance, (GlobalConfigUtil) appComponent.globalConfigUtilProvider.get());
            return instance;
        }
    }
}
