package com.briretia.paylater;

import dagger.internal.Provider;
import android.app.Activity;
import security.biometric.BiometricService;
import com.briretia.commonbiz.cache.BroadCastUtil;
import com.briretia.commonbiz.cache.GlobalConfigUtil;
import com.briretia.commonbiz.deeplink.MiddlePageMembersInjector;
import com.briretia.commonbiz.deeplink.PaymentRequestMiddlePageActivity;
import com.briretia.commonbiz.flutter.AtomeMethodCallHandler;
import com.briretia.commonbiz.flutter.AtomeMethodCallHandlerInjector;
import com.briretia.commonbiz.flutter.FlutterHelper;
import com.briretia.commonbiz.mvvm.base.BaseProcessActivity_MembersInjector;
import com.briretia.commonbiz.service.AttributionManager;
import com.briretia.commonbiz.user.UserRepo;
import com.briretia.commonbiz.utils.data_collect.DeviceInfoService;
import com.briretia.commonbiz.utils.flows.FlowRouter;
import com.briretia.commonbiz.utils.flows.FlowRouterInjector;
import com.briretia.paylater.challenge.ChallengeActivityInjector;
import com.briretia.paylater.challenge.biometric.BiometricActivityModule;
import com.briretia.paylater.challenge.biometric.BiometricBottomSheetModule;
import com.briretia.paylater.challenge.biometric.ChallengeBiometricActivity;
import com.briretia.paylater.challenge.biometric.ChallengeBiometricBottomSheetActivity;
import com.briretia.paylater.challenge.captch.ChallengeCaptchaActivity;
import com.briretia.paylater.challenge.captch.cf.ChallengeCaptchaCfActivity;
import com.briretia.paylater.challenge.captch.google.ChallengeGoogleCaptchaActivity;
import com.briretia.paylater.challenge.captch.google.GoogleCaptchaMembersInjector;
import com.briretia.paylater.challenge.captch.google.GoogleReCaptchaManager;
import com.briretia.paylater.challenge.email.ChallengeEmailOTPActivity;
import com.briretia.paylater.challenge.identity.ChallengeIdentityActivity;
import com.briretia.paylater.challenge.otp.ChallengeOTPActivity;
import com.briretia.paylater.challenge.otp.OtpActivityMembersInjector;
import com.briretia.paylater.challenge.task.ChallengeTask;
import com.briretia.paylater.challenge.task.ChallengeTaskManager;
import com.briretia.paylater.challenge.task.ChallengeTaskQueue;
import com.briretia.paylater.challenge.task.WebTaskFactory;
import com.briretia.paylater.deeplink.DeepLinkHandler;
import com.briretia.paylater.moudle.biometrics.BiometricsEnableActivity;
import com.briretia.paylater.moudle.biometrics.BiometricsEnableMembersInjector;
import com.briretia.paylater.moudle.integrity.ShowIntegrityActivity;
import com.briretia.paylater.moudle.kyc.KycSubmissionResponseHandler;
import com.briretia.paylater.moudle.kyc.myinfo.PersonalInfoEntryActivity;
import com.briretia.paylater.moudle.kyc.myinfo.PersonalInfoEntryMembersInjector;
import com.briretia.paylater.moudle.kyc.personalinfo.PersonalInfoActivityInjector;
import com.briretia.paylater.moudle.kyc.personalinfo.ndid.BaseFlutterKycActivity;
import com.briretia.paylater.moudle.kyc.personalinfo.ndid.NdidKycActivityModule;
import com.briretia.paylater.moudle.kyc.personalinfo.ui.PersonalInfoActivity;
import com.briretia.paylater.moudle.kyc.personalinfo.ui.PersonalInfoActivityModule;
import com.briretia.paylater.moudle.kyc.personalinfo.ui.SecondPersonalInfoActivity;
import com.briretia.paylater.moudle.login_new.LoginHandler;
import com.briretia.paylater.moudle.main.ui.BaseFlutterActivity;
import com.briretia.paylater.moudle.main.ui.BaseFlutterActivityMembersInjector;
import com.briretia.paylater.moudle.main.ui.SavingManagementFlutterActivity;
import com.briretia.paylater.moudle.me.support.SupportActivity;
import com.briretia.paylater.moudle.order.ui.BillsActivity;
import com.briretia.paylater.moudle.order.ui.BillsActivityMembersInjector;
import com.briretia.paylater.moudle.order.ui.TrackOrderActivity;
import com.briretia.paylater.moudle.order.ui.TrackOrderActivityMembersInjector;
import com.briretia.paylater.moudle.passcode.PasscodeActivityMembersInjector;
import com.briretia.paylater.moudle.passcode.PasscodeNewActivity;
import com.briretia.paylater.moudle.scan.PaymentCodeActivity;
import com.briretia.paylater.moudle.scan.PaymentCodeActivityFieldInjector;
import com.briretia.paylater.moudle.scan.newScan.QRCaptureActivity;
import com.briretia.paylater.moudle.scan.newScan.QRCaptureActivity_MembersInjector;
import com.briretia.paylater.moudle.search.SearchActivity;
import com.briretia.paylater.moudle.search.SearchActivity_MembersInjector;
import com.briretia.paylater.moudle.splash.SplashActivity;
import com.briretia.paylater.moudle.splash.SplashActivity_MembersInjector;
import com.briretia.paylater.service.message.PushMessageForwarder;
import com.briretia.paylater.weboffline.OfflineDebugRepo;
import com.briretia.paylater.weboffline.OfflineDebugViewModel;
import com.briretia.paylater.widget.webview.ui.WebViewActivity;
import com.briretia.paylater.widget.webview.ui.WebViewActivity_MembersInjector;
import com.briretia.payment.bind.ui.BindBankAccountActivity;
import com.briretia.payment.bind.ui.BindBankCardActivity;
import com.briretia.payment.bind.ui.BindBankCardActivityInjector;
import com.briretia.payment.bind.ui.BindDebitCardActivity;
import com.briretia.payment.bind.ui.base.BaseBindActivityInjector;
import com.briretia.payment.paymentMethod.ui.PaymentMethodListActivity;
import com.briretia.payment.paymentMethod.ui.PaymentMethodListActivityInjector;
import com.briretia.payment.v1.bind.ui.BindBankAccountActivityV1Injector;
import com.briretia.payment.v1.bind.ui.BindBankCardActivityV1Injector;
import com.briretia.payment.v1.bind.ui.SelectFpxSchemesActivity;
import com.briretia.payment.v1.bind.ui.base.BaseBindActivityV1Injector;
import com.briretia.paylater.ActivityComponentBuilder;
import integrity.ShowIntegrityActivityInjector;
import offline.OfflineManager;
import payment.BindBankCardService;
import payment.PaymentIntentHelper;
import settings.AppSettings;
import settings.UserPreferences;
import web.WebViewHelper;

/**
 * Holds the app-level component implementation and the per-activity subcomponents created from it.
 * Members are injected through static injector calls, so nothing here depends on reflection.
 */
public abstract class DaggerAppComponent {

    /**
     * Builder for one activity subcomponent. The parent components are fixed when the builder is
     * made; only the activity is supplied later. Every build() call returns a new
     * ActivityComponentImpl, so scoped providers are never shared between builds.
     */
    private static final class ActivityComponentBuilderImpl implements ActivityComponentBuilder {
        /**
         * Stays null until activity() is called. build() refuses to proceed while it is still
         * null.
         */
        private Activity activity;
        private final AppComponentImpl appComponent;
        private final ServiceSubComponentImpl activityComponent;

        private ActivityComponentBuilderImpl(AppComponentImpl appComponent, ServiceSubComponentImpl activityComponent) {
            this.appComponent = appComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public ActivityComponentBuilderImpl activity(Activity activity) {
            // A null activity is rejected here with a NullPointerException, so a null never
            // reaches the subcomponent.
            this.activity = dagger.internal.Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public ActivityComponentBase build() {
            // Throws IllegalStateException if activity() was never called. A builder cannot
            // produce a component without its activity.
            dagger.internal.Preconditions.checkBuilderRequirement(activity, Activity.class);
            return new ActivityComponentImpl(appComponent, activityComponent, activity);
        }
    }

    /**
     * Subcomponent for one activity. The task-related objects come from scoped providers held
     * here. Everything else is fetched from the app component or the parent service subcomponent
     * on each injection. The providers are raw Provider, so get() returns Object.
     * Each cast below states the type the call site expects, whatever the provider field is named.
     * A cast that does not match what the provider builds fails with ClassCastException when the
     * activity is injected, not when the component is built.
     */
    private static final class ActivityComponentImpl extends ActivityComponentBase {
        /**
         * Filled in by initialize(). Until then they are null, and any inject method that reads
         * them would throw.
         */
        private Provider taskProvider;
        private Provider cacheProvider;
        private Provider joliBoxProvider;
        private Provider fourthTaskProvider;
        private Provider kycProvider;
        private Provider forgotTaskFactoryProvider;
        /**
         * Assigned in the field initializer, which runs before the constructor body. That means it
         * is already non-null when initialize() passes it to each SwitchingProvider.
         */
        private final ActivityComponentImpl component = this;
        private final AppComponentImpl appComponent;
        private final ServiceSubComponentImpl activityComponent;

        /**
         * Fills the shared challenge members first, then the passcode-specific ones. Three of the
         * values come from this component's scoped providers: the task manager, the task queue and
         * the task. Repeated injections through one component therefore hand out the same
         * instances.
         */
        private PasscodeNewActivity injectPasscodeNewActivity(PasscodeNewActivity activity) {
            ChallengeActivityInjector.injectFlowEngine(activity, flowEngine());
            ChallengeActivityInjector.injectMethodCallHandler(activity, flutterMethodCallHandler());
            ChallengeActivityInjector.injectTaskManager(activity, (ChallengeTaskManager) taskProvider.get());
            // The value from contextHolderProvider is used as a BiometricService. Any change to
            // what that provider supplies must keep that type.
            PasscodeActivityMembersInjector.setBiometricService(activity, (BiometricService) appComponent.contextHolderProvider.get());
            PasscodeActivityMembersInjector.setAppService(activity, (AttributionManager) appComponent.pushServiceProvider.get());
            PasscodeActivityMembersInjector.setGlobalConfig(activity, (GlobalConfigUtil) appComponent.globalConfigUtilProvider.get());
            PasscodeActivityMembersInjector.setDeviceInfoService(activity, (DeviceInfoService) appComponent.deviceInfoProvider.get());
            PasscodeActivityMembersInjector.setMessageService(activity, (PushMessageForwarder) appComponent.pushMessageServiceProvider.get());
            PasscodeActivityMembersInjector.setUserRepo(activity, (UserRepo) appComponent.userRepoProvider.get());
            // The ChallengeTaskQueue comes from the id-5 provider, and the ChallengeTask below
            // comes from the id-1 provider. Swapping these two fields would break both casts.
            PasscodeActivityMembersInjector.setChallengeTaskQueue(activity, (ChallengeTaskQueue) kycProvider.get());
            PasscodeActivityMembersInjector.setChallengeTask(activity, (ChallengeTask) cacheProvider.get());
            return activity;
        }

        // Scoped task providers, created once per activity component.
        private void initialize(Activity activity) {
            // DoubleCheck memoizes the first result. Every later get() on the same field returns
            // that same instance for the life of this component, and the creation is guarded
            // against concurrent first calls. The last argument is the SwitchingProvider id, and
            // the id alone decides which object is built. The field order does not match the id
            // order here: kycProvider uses 5 and forgotTaskFactoryProvider uses 4. Renumber by id,
            // not by position.
            taskProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider(appComponent, activityComponent, component, 0));
            cacheProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider(appComponent, activityComponent, component, 1));
            joliBoxProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider(appComponent, activityComponent, component, 2));
            fourthTaskProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider(appComponent, activityComponent, component, 3));
            // Id 5 is the one whose result is cast to ChallengeTaskQueue in
            // injectPasscodeNewActivity.
            kycProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider(appComponent, activityComponent, component, 5));
            forgotTaskFactoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider(appComponent, activityComponent, component, 4));
        }

        /**
         * Needs only the global config and the payment intent helper. The helper is read from
         * deepLinkDataProvider, the same source as every other PaymentIntentHelper in this class.
         */
        private PaymentCodeActivity injectPaymentCodeActivity(PaymentCodeActivity activity) {
            PaymentCodeActivityFieldInjector.injectGlobalConfigUtil(activity, (GlobalConfigUtil) appComponent.globalConfigUtilProvider.get());
            PaymentCodeActivityFieldInjector.injectPaymentIntentHelper(activity, (PaymentIntentHelper) appComponent.deepLinkDataProvider.get());
            return activity;
        }

        /**
         * The payment intent is cast to PaymentIntentImpl here, but to PaymentIntentHelper
         * elsewhere, from the same deepLinkDataProvider. Whatever that provider supplies has to
         * satisfy both casts.
         */
        private AtomeMethodCallHandler injectAtomeMethodCallHandler(AtomeMethodCallHandler handler) {
            AtomeMethodCallHandlerInjector.injectUserRepo(handler, (UserRepo) appComponent.userRepoProvider.get());
            AtomeMethodCallHandlerInjector.injectGlobalConfigUtil(handler, (GlobalConfigUtil) appComponent.globalConfigUtilProvider.get());
            AtomeMethodCallHandlerInjector.injectPaymentIntent(handler, (PaymentIntentImpl) appComponent.deepLinkDataProvider.get());
            AtomeMethodCallHandlerInjector.injectOfflineManager(handler, (OfflineManager) appComponent.offlineManagerProvider.get());
            // AttributionManager is read from pushServiceProvider, as in every other injector in
            // this class.
            AtomeMethodCallHandlerInjector.injectAttributionManager(handler, (AttributionManager) appComponent.pushServiceProvider.get());
            AtomeMethodCallHandlerInjector.injectAppSettings(handler, (AppSettings) appComponent.appSettingsProvider.get());
            AtomeMethodCallHandlerInjector.injectDeviceInfoService(handler, (DeviceInfoService) appComponent.deviceInfoProvider.get());
            AtomeMethodCallHandlerInjector.injectDeepLinkHandler(handler, (DeepLinkHandler) appComponent.deepLinkHandler.get());
            return handler;
        }

        private PaymentMethodListActivity injectPaymentMethodListActivity(PaymentMethodListActivity activity) {
            PaymentMethodListActivityInjector.injectPaymentIntentHelper(activity, (PaymentIntentHelper) appComponent.deepLinkDataProvider.get());
            return activity;
        }

        private FlowRouter injectFlowRouter(FlowRouter flowRouter) {
            FlowRouterInjector.injectDeepLinkHandler(flowRouter, (DeepLinkHandler) appComponent.deepLinkHandler.get());
            return flowRouter;
        }

        /**
         * Middle page for payment requests. It needs both the deep-link handler and the payment
         * intent helper.
         */
        private PaymentRequestMiddlePageActivity injectPaymentRequestMiddlePageActivity(PaymentRequestMiddlePageActivity activity) {
            MiddlePageMembersInjector.injectDeepLinkHandler(activity, (DeepLinkHandler) appComponent.deepLinkHandler.get());
            MiddlePageMembersInjector.injectPaymentIntentHelper(activity, (PaymentIntentHelper) appComponent.deepLinkDataProvider.get());
            return activity;
        }

        /**
         * The base Flutter members are the method call handler, task manager, user repo, deep-link
         * handler and enum helper. The same five calls appear in each Flutter-based screen below,
         * so a new base member has to be added to every one of them.
         */
        private BaseFlutterActivity injectBaseFlutterActivity(BaseFlutterActivity activity) {
            BaseFlutterActivityMembersInjector.injectMethodCallHandler(activity, flutterMethodCallHandler());
            // The ChallengeTaskManager is component-scoped. A Flutter screen and a challenge
            // screen injected through the same component share one instance.
            BaseFlutterActivityMembersInjector.injectTaskManager(activity, (ChallengeTaskManager) taskProvider.get());
            BaseFlutterActivityMembersInjector.injectUserRepo(activity, (UserRepo) appComponent.userRepoProvider.get());
            BaseFlutterActivityMembersInjector.injectDeepLinkHandler(activity, (DeepLinkHandler) appComponent.deepLinkHandler.get());
            BaseFlutterActivityMembersInjector.injectEnumTypesHelper(activity, (EnumTypesHelper) appComponent.enumTypesHelperProvider.get());
            return activity;
        }

        /**
         * Sets the process-base member first, then the personal-info members. The global config is
         * handed to two different injectors, and each one gets its own get() call on the same
         * provider.
         */
        private PersonalInfoActivity injectPersonalInfoActivity(PersonalInfoActivity activity) {
            BaseProcessActivity_MembersInjector.injectMethodCallHandler(activity, flutterMethodCallHandler());
            PersonalInfoActivityInjector.injectPaymentIntentHelper(activity, (PaymentIntentHelper) appComponent.deepLinkDataProvider.get());
            PersonalInfoActivityInjector.injectGlobalConfigUtil(activity, (GlobalConfigUtil) appComponent.globalConfigUtilProvider.get());
            PersonalInfoActivityInjector.injectAttributionManager(activity, (AttributionManager) appComponent.pushServiceProvider.get());
            PersonalInfoActivityModule.injectGlobalConfigUtil(activity, (GlobalConfigUtil) appComponent.globalConfigUtilProvider.get());
            return activity;
        }

        /**
         * Same five base Flutter members as BaseFlutterActivity, plus the lighter flow engine used
         * by this screen.
         */
        private BaseFlutterKycActivity injectBaseFlutterKycActivity(BaseFlutterKycActivity activity) {
            BaseFlutterActivityMembersInjector.injectMethodCallHandler(activity, flutterMethodCallHandler());
            BaseFlutterActivityMembersInjector.injectTaskManager(activity, (ChallengeTaskManager) taskProvider.get());
            BaseFlutterActivityMembersInjector.injectUserRepo(activity, (UserRepo) appComponent.userRepoProvider.get());
            BaseFlutterActivityMembersInjector.injectDeepLinkHandler(activity, (DeepLinkHandler) appComponent.deepLinkHandler.get());
            BaseFlutterActivityMembersInjector.injectEnumTypesHelper(activity, (EnumTypesHelper) appComponent.enumTypesHelperProvider.get());
            NdidKycActivityModule.injectFlowEngineLite(activity, flowEngineLite());
            return activity;
        }

        private PersonalInfoEntryActivity injectPersonalInfoEntryActivity(PersonalInfoEntryActivity activity) {
            PersonalInfoEntryMembersInjector.injectPaymentIntentHelper(activity, (PaymentIntentHelper) appComponent.deepLinkDataProvider.get());
            return activity;
        }

        private BillsActivity injectBillsActivity(BillsActivity activity) {
            BillsActivityMembersInjector.injectGlobalConfigUtil(activity, (GlobalConfigUtil) appComponent.globalConfigUtilProvider.get());
            return activity;
        }

        private QRCaptureActivity injectQRCaptureActivity(QRCaptureActivity activity) {
            QRCaptureActivity_MembersInjector.injectGlobalConfigUtil(activity, (GlobalConfigUtil) appComponent.globalConfigUtilProvider.get());
            QRCaptureActivity_MembersInjector.injectDeepLinkHandler(activity, (DeepLinkHandler) appComponent.deepLinkHandler.get());
            QRCaptureActivity_MembersInjector.injectPaymentIntentHelper(activity, (PaymentIntentHelper) appComponent.deepLinkDataProvider.get());
            return activity;
        }

        /**
         * Base bind members only: payment helper, config, attribution and Flutter helper.
         */
        private BindBankAccountActivity injectBindBankAccountActivity(BindBankAccountActivity activity) {
            BaseBindActivityInjector.injectPaymentIntentHelper(activity, (PaymentIntentHelper) appComponent.deepLinkDataProvider.get());
            BaseBindActivityInjector.injectGlobalConfigUtil(activity, (GlobalConfigUtil) appComponent.globalConfigUtilProvider.get());
            BaseBindActivityInjector.injectAttributionManager(activity, (AttributionManager) appComponent.pushServiceProvider.get());
            BaseBindActivityInjector.injectFlutterHelper(activity, (FlutterHelper) appComponent.flutterHelperProvider.get());
            return activity;
        }

        private SavingManagementFlutterActivity injectSavingManagementFlutterActivity(SavingManagementFlutterActivity activity) {
            BaseFlutterActivityMembersInjector.injectMethodCallHandler(activity, flutterMethodCallHandler());
            BaseFlutterActivityMembersInjector.injectTaskManager(activity, (ChallengeTaskManager) taskProvider.get());
            BaseFlutterActivityMembersInjector.injectUserRepo(activity, (UserRepo) appComponent.userRepoProvider.get());
            BaseFlutterActivityMembersInjector.injectDeepLinkHandler(activity, (DeepLinkHandler) appComponent.deepLinkHandler.get());
            BaseFlutterActivityMembersInjector.injectEnumTypesHelper(activity, (EnumTypesHelper) appComponent.enumTypesHelperProvider.get());
            return activity;
        }

        /**
         * The V1 bank-account screen gets the V1 base bind members plus the broadcast util and the
         * deep-link handler.
         */
        private com.briretia.payment.v1.bind.ui.BindBankAccountActivity injectBindBankAccountActivityV1(com.briretia.payment.v1.bind.ui.BindBankAccountActivity activity) {
            BaseBindActivityV1Injector.injectPaymentIntentHelper(activity, (PaymentIntentHelper) appComponent.deepLinkDataProvider.get());
            BaseBindActivityV1Injector.injectGlobalConfigUtil(activity, (GlobalConfigUtil) appComponent.globalConfigUtilProvider.get());
            BaseBindActivityV1Injector.injectAttributionManager(activity, (AttributionManager) appComponent.pushServiceProvider.get());
            BaseBindActivityV1Injector.injectFlutterHelper(activity, (FlutterHelper) appComponent.flutterHelperProvider.get());
            BindBankAccountActivityV1Injector.injectBroadCastUtil(activity, (BroadCastUtil) appComponent.broadCastUtilProvider.get());
            BindBankAccountActivityV1Injector.injectDeepLinkHandler(activity, (DeepLinkHandler) appComponent.deepLinkHandler.get());
            return activity;
        }

        private SearchActivity injectSearchActivity(SearchActivity activity) {
            SearchActivity_MembersInjector.injectDeepLinkHandler(activity, (DeepLinkHandler) appComponent.deepLinkHandler.get());
            SearchActivity_MembersInjector.injectMethodCallHandler(activity, flutterMethodCallHandler());
            return activity;
        }

        /**
         * The bank-card service comes from the parent service subcomponent, not from the app
         * component. It is therefore shared at that level rather than app-wide.
         */
        private BindBankCardActivity injectBindBankCardActivity(BindBankCardActivity activity) {
            BaseBindActivityInjector.injectPaymentIntentHelper(activity, (PaymentIntentHelper) appComponent.deepLinkDataProvider.get());
            BaseBindActivityInjector.injectGlobalConfigUtil(activity, (GlobalConfigUtil) appComponent.globalConfigUtilProvider.get());
            BaseBindActivityInjector.injectAttributionManager(activity, (AttributionManager) appComponent.pushServiceProvider.get());
            BaseBindActivityInjector.injectFlutterHelper(activity, (FlutterHelper) appComponent.flutterHelperProvider.get());
            BindBankCardActivityInjector.injectBindBankCardService(activity, (BindBankCardService) activityComponent.paymentSdkHelperLazyProvider.get());
            return activity;
        }

        private SecondPersonalInfoActivity injectSecondPersonalInfoActivity(SecondPersonalInfoActivity activity) {
            BaseProcessActivity_MembersInjector.injectMethodCallHandler(activity, flutterMethodCallHandler());
            PersonalInfoActivityInjector.injectPaymentIntentHelper(activity, (PaymentIntentHelper) appComponent.deepLinkDataProvider.get());
            PersonalInfoActivityInjector.injectGlobalConfigUtil(activity, (GlobalConfigUtil) appComponent.globalConfigUtilProvider.get());
            PersonalInfoActivityInjector.injectAttributionManager(activity, (AttributionManager) appComponent.pushServiceProvider.get());
            return activity;
        }

        private com.briretia.payment.v1.bind.ui.BindBankCardActivity injectBindBankCardActivityV1(com.briretia.payment.v1.bind.ui.BindBankCardActivity activity) {
            BaseBindActivityV1Injector.injectPaymentIntentHelper(activity, (PaymentIntentHelper) appComponent.deepLinkDataProvider.get());
            BaseBindActivityV1Injector.injectGlobalConfigUtil(activity, (GlobalConfigUtil) appComponent.globalConfigUtilProvider.get());
            BaseBindActivityV1Injector.injectAttributionManager(activity, (AttributionManager) appComponent.pushServiceProvider.get());
            BaseBindActivityV1Injector.injectFlutterHelper(activity, (FlutterHelper) appComponent.flutterHelperProvider.get());
            BindBankCardActivityV1Injector.injectBroadCastUtil(activity, (BroadCastUtil) appComponent.broadCastUtilProvider.get());
            BindBankCardActivityV1Injector.injectDeepLinkHandler(activity, (DeepLinkHandler) appComponent.deepLinkHandler.get());
            return activity;
        }

        /**
         * Uses the V1 bank-account injector for its broadcast util and deep-link handler, so it
         * receives the same extra members as that screen.
         */
        private SelectFpxSchemesActivity injectSelectFpxSchemesActivity(SelectFpxSchemesActivity activity) {
            BaseBindActivityV1Injector.injectPaymentIntentHelper(activity, (PaymentIntentHelper) appComponent.deepLinkDataProvider.get());
            BaseBindActivityV1Injector.injectGlobalConfigUtil(activity, (GlobalConfigUtil) appComponent.globalConfigUtilProvider.get());
            BaseBindActivityV1Injector.injectAttributionManager(activity, (AttributionManager) appComponent.pushServiceProvider.get());
            BaseBindActivityV1Injector.injectFlutterHelper(activity, (FlutterHelper) appComponent.flutterHelperProvider.get());
            BindBankAccountActivityV1Injector.injectBroadCastUtil(activity, (BroadCastUtil) appComponent.broadCastUtilProvider.get());
            BindBankAccountActivityV1Injector.injectDeepLinkHandler(activity, (DeepLinkHandler) appComponent.deepLinkHandler.get());
            return activity;
        }

        private BindDebitCardActivity injectBindDebitCardActivity(BindDebitCardActivity activity) {
            BaseBindActivityInjector.injectPaymentIntentHelper(activity, (PaymentIntentHelper) appComponent.deepLinkDataProvider.get());
            BaseBindActivityInjector.injectGlobalConfigUtil(activity, (GlobalConfigUtil) appComponent.globalConfigUtilProvider.get());
            BaseBindActivityInjector.injectAttributionManager(activity, (AttributionManager) appComponent.pushServiceProvider.get());
            BaseBindActivityInjector.injectFlutterHelper(activity, (FlutterHelper) appComponent.flutterHelperProvider.get());
            return activity;
        }

        private ShowIntegrityActivity injectShowIntegrityActivity(ShowIntegrityActivity activity) {
            ShowIntegrityActivityInjector.injectDeepLinkHandler(activity, (DeepLinkHandler) appComponent.deepLinkHandler.get());
            return activity;
        }

        /**
         * The BiometricService again comes from contextHolderProvider.
         */
        private BiometricsEnableActivity injectBiometricsEnableActivity(BiometricsEnableActivity activity) {
            BiometricsEnableMembersInjector.injectAppSettings(activity, (AppSettings) appComponent.appSettingsProvider.get());
            BiometricsEnableMembersInjector.injectBiometricService(activity, (BiometricService) appComponent.contextHolderProvider.get());
            return activity;
        }

        /**
         * Only the user repo, the push message forwarder and the global config are set. No
         * challenge or Flutter members are injected into this screen.
         */
        private SplashActivity injectSplashActivity(SplashActivity activity) {
            SplashActivity_MembersInjector.injectUserRepo(activity, (UserRepo) appComponent.userRepoProvider.get());
            SplashActivity_MembersInjector.injectPushMessageForwarder(activity, (PushMessageForwarder) appComponent.pushMessageServiceProvider.get());
            SplashActivity_MembersInjector.injectGlobalConfigUtil(activity, (GlobalConfigUtil) appComponent.globalConfigUtilProvider.get());
            return activity;
        }

        /**
         * Every challenge screen first receives the flow engine, the method call handler and the
         * scoped task manager, in that order. Only then come its own members.
         */
        private ChallengeBiometricActivity injectChallengeBiometricActivity(ChallengeBiometricActivity activity) {
            ChallengeActivityInjector.injectFlowEngine(activity, flowEngine());
            ChallengeActivityInjector.injectMethodCallHandler(activity, flutterMethodCallHandler());
            ChallengeActivityInjector.injectTaskManager(activity, (ChallengeTaskManager) taskProvider.get());
            BiometricActivityModule.injectBiometricService(activity, (BiometricService) appComponent.contextHolderProvider.get());
            BiometricActivityModule.injectAppSettings(activity, (AppSettings) appComponent.appSettingsProvider.get());
            return activity;
        }

        private SupportActivity injectSupportActivity(SupportActivity activity) {
            BaseFlutterActivityMembersInjector.injectMethodCallHandler(activity, flutterMethodCallHandler());
            BaseFlutterActivityMembersInjector.injectTaskManager(activity, (ChallengeTaskManager) taskProvider.get());
            BaseFlutterActivityMembersInjector.injectUserRepo(activity, (UserRepo) appComponent.userRepoProvider.get());
            BaseFlutterActivityMembersInjector.injectDeepLinkHandler(activity, (DeepLinkHandler) appComponent.deepLinkHandler.get());
            BaseFlutterActivityMembersInjector.injectEnumTypesHelper(activity, (EnumTypesHelper) appComponent.enumTypesHelperProvider.get());
            return activity;
        }

        private ChallengeBiometricBottomSheetActivity injectChallengeBiometricBottomSheetActivity(ChallengeBiometricBottomSheetActivity activity) {
            ChallengeActivityInjector.injectFlowEngine(activity, flowEngine());
            ChallengeActivityInjector.injectMethodCallHandler(activity, flutterMethodCallHandler());
            ChallengeActivityInjector.injectTaskManager(activity, (ChallengeTaskManager) taskProvider.get());
            BiometricBottomSheetModule.injectBiometricService(activity, (BiometricService) appComponent.contextHolderProvider.get());
            BiometricBottomSheetModule.injectAppSettings(activity, (AppSettings) appComponent.appSettingsProvider.get());
            return activity;
        }

        private TrackOrderActivity injectTrackOrderActivity(TrackOrderActivity activity) {
            TrackOrderActivityMembersInjector.injectGlobalConfigUtil(activity, (GlobalConfigUtil) appComponent.globalConfigUtilProvider.get());
            return activity;
        }

        /**
         * This captcha screen has no members beyond the shared challenge ones.
         */
        private ChallengeCaptchaActivity injectChallengeCaptchaActivity(ChallengeCaptchaActivity activity) {
            ChallengeActivityInjector.injectFlowEngine(activity, flowEngine());
            ChallengeActivityInjector.injectMethodCallHandler(activity, flutterMethodCallHandler());
            ChallengeActivityInjector.injectTaskManager(activity, (ChallengeTaskManager) taskProvider.get());
            return activity;
        }

        /**
         * The widest injector in this class. webViewSettings() is called directly on the app
         * component rather than through a provider. The WebTaskFactory comes from the
         * component-scoped fourthTaskProvider, so web tasks created through one component share a
         * factory.
         */
        private WebViewActivity injectWebViewActivity(WebViewActivity activity) {
            WebViewActivity_MembersInjector.injectUserRepo(activity, (UserRepo) appComponent.userRepoProvider.get());
            WebViewActivity_MembersInjector.injectAttributionManager(activity, (AttributionManager) appComponent.pushServiceProvider.get());
            WebViewActivity_MembersInjector.injectDeepLinkHandler(activity, (DeepLinkHandler) appComponent.deepLinkHandler.get());
            WebViewActivity_MembersInjector.injectGlobalConfigUtil(activity, (GlobalConfigUtil) appComponent.globalConfigUtilProvider.get());
            WebViewActivity_MembersInjector.injectWebViewSettings(activity, appComponent.webViewSettings());
            WebViewActivity_MembersInjector.injectDeviceInfoService(activity, (DeviceInfoService) appComponent.deviceInfoProvider.get());
            WebViewActivity_MembersInjector.injectAppSettings(activity, (AppSettings) appComponent.appSettingsProvider.get());
            WebViewActivity_MembersInjector.injectPaymentIntentHelper(activity, (PaymentIntentHelper) appComponent.deepLinkDataProvider.get());
            WebViewActivity_MembersInjector.injectEnumTypesHelper(activity, (EnumTypesHelper) appComponent.enumTypesHelperProvider.get());
            WebViewActivity_MembersInjector.injectUserPreferences(activity, (UserPreferences) appComponent.userPreferencesProvider.get());
            WebViewActivity_MembersInjector.injectWebViewHelper(activity, (WebViewHelper) appComponent.webViewHelperProvider.get());
            // The id-3 provider is cast to WebTaskFactory. It must keep building that type.
            WebViewActivity_MembersInjector.injectWebTaskFactory(activity, (WebTaskFactory) fourthTaskProvider.get());
            return activity;
        }

        private ChallengeCaptchaCfActivity injectChallengeCaptchaCfActivity(ChallengeCaptchaCfActivity activity) {
            ChallengeActivityInjector.injectFlowEngine(activity, flowEngine());
            ChallengeActivityInjector.injectMethodCallHandler(activity, flutterMethodCallHandler());
            ChallengeActivityInjector.injectTaskManager(activity, (ChallengeTaskManager) taskProvider.get());
            return activity;
        }

        /**
         * Builds a new handler on every call; the result is not cached here. Its five dependencies
         * are all app-level and are read at construction time. The payment intent is again cast to
         * PaymentIntentImpl.
         */
        private KycSubmissionResponseHandler kycSubmissionResponseHandler() {
            return new KycSubmissionResponseHandler((DeepLinkHandler) appComponent.deepLinkHandler.get(), (PaymentIntentImpl) appComponent.deepLinkDataProvider.get(),
                    (AttributionManager) appComponent.pushServiceProvider.get(), (EnumTypesHelper) appComponent.enumTypesHelperProvider.get(), (AppSettings) appComponent.appSettingsProvider.get());
        }

        private ChallengeEmailOTPActivity injectChallengeEmailOTPActivity(ChallengeEmailOTPActivity activity) {
            ChallengeActivityInjector.injectFlowEngine(activity, flowEngine());
            ChallengeActivityInjector.injectMethodCallHandler(activity, flutterMethodCallHandler());
            ChallengeActivityInjector.injectTaskManager(activity, (ChallengeTaskManager) taskProvider.get());
            return activity;
        }

        /**
         * A new repo on every call, wrapping the app-level OfflineManager.
         */
        private OfflineDebugRepo offlineDebugRepo() {
            return new OfflineDebugRepo((OfflineManager) appComponent.offlineManagerProvider.get());
        }

        /**
         * On top of the shared challenge members, this screen also receives the app-level
         * reCAPTCHA manager.
         */
        private ChallengeGoogleCaptchaActivity injectChallengeGoogleCaptchaActivity(ChallengeGoogleCaptchaActivity activity) {
            ChallengeActivityInjector.injectFlowEngine(activity, flowEngine());
            ChallengeActivityInjector.injectMethodCallHandler(activity, flutterMethodCallHandler());
            ChallengeActivityInjector.injectTaskManager(activity, (ChallengeTaskManager) taskProvider.get());
            GoogleCaptchaMembersInjector.injectReCaptchaManager(activity, (GoogleReCaptchaManager) appComponent.reCaptchaManagerProvider.get());
            return activity;
        }

        /**
         * Each call builds a new view model around a new repo. Only the OfflineManager underneath
         * is shared.
         */
        private OfflineDebugViewModel offlineDebugViewModel() {
            return new OfflineDebugViewModel(offlineDebugRepo());
        }

        private ChallengeIdentityActivity injectChallengeIdentityActivity(ChallengeIdentityActivity activity) {
            ChallengeActivityInjector.injectFlowEngine(activity, flowEngine());
            ChallengeActivityInjector.injectMethodCallHandler(activity, flutterMethodCallHandler());
            ChallengeActivityInjector.injectTaskManager(activity, (ChallengeTaskManager) taskProvider.get());
            return activity;
        }

        /**
         * On top of the shared challenge members, the OTP screen receives the user repo, the login
         * handler and the deep-link handler.
         */
        private ChallengeOTPActivity injectChallengeOTPActivity(ChallengeOTPActivity activity) {
            ChallengeActivityInjector.injectFlowEngine(activity, flowEngine());
            ChallengeActivityInjector.injectMethodCallHandler(activity, flutterMethodCallHandler());
            ChallengeActivityInjector.injectTaskManager(activity, (ChallengeTaskManager) taskProvider.get());
            OtpActivityMembersInjector.injectUserRepo(activity, (UserRepo) appComponent.userRepoProvider.get());
            OtpActivityMembersInjector.injectLoginHandler(activity, (LoginHandler) appComponent.loginHandlerProvider.get());
            OtpActivityMembersInjector.injectDeepLinkHandler(activity, (DeepLinkHandler) appComponent.deepLinkHandler.get());
            return activity;
        }
    }
}
