package com.briretia.paylater;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Provider;
import android.app.Activity;
import android.app.Service;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import com.briretia.AtomeFirebaseMessagingService;
import com.briretia.commonbiz.cache.GlobalConfigUtil;
import com.briretia.commonbiz.deeplink.PaymentRequestMiddlePageActivity;
import com.briretia.commonbiz.mvvm.base.FlowEngine;
import com.briretia.commonbiz.user.UserRepo;
import com.briretia.commonbiz.utils.data_collect.DeviceInfoService;
import com.briretia.liveness.ivs.IvsLivenessActivity;
import com.briretia.liveness.kyc.KycLivenessActivity;
import com.briretia.paylater.challenge.biometric.ChallengeBiometricActivity;
import com.briretia.paylater.challenge.captch.cf.ChallengeCaptchaCfActivity;
import com.briretia.paylater.challenge.captch.google.ChallengeGoogleCaptchaActivity;
import com.briretia.paylater.challenge.identity.ChallengeIdentityActivity;
import com.briretia.paylater.challenge.otp.ChallengeOTPActivity;
import com.briretia.paylater.challenge.passcode.ChallengePasscodeBottomSheetActivity;
import com.briretia.paylater.challenge.task.WebTaskFactory;
import com.briretia.paylater.deeplink.DeepLinkHandler;
import com.briretia.paylater.jolibox.OAuthWebViewActivity;
import com.briretia.paylater.moudle.address.ui.EditAddressActivity;
import com.briretia.paylater.moudle.biometrics.BiometricsEnableActivity;
import com.briretia.paylater.moudle.chat.ChatBotActivity;
import com.briretia.paylater.moudle.code429.Code429Activity;
import com.briretia.paylater.moudle.common.ImportantNoticeActivity;
import com.briretia.paylater.moudle.debug.DebugActivity;
import com.briretia.paylater.moudle.debug.DebugMembersInjector;
import com.briretia.paylater.moudle.debug.offline.OfflineDebugActivity;
import com.briretia.paylater.moudle.integrity.ShowIntegrityActivity;
import com.briretia.paylater.moudle.kyc.myinfo.EnhancedKycActivity;
import com.briretia.paylater.moudle.kyc.myinfo.MyInfoFeatureFlags;
import com.briretia.paylater.moudle.kyc.newocr.vm.NewOcrVmReadyFlag;
import com.briretia.paylater.moudle.kyc.personalinfo.ndid.BaseFlutterKycActivity;
import com.briretia.paylater.moudle.kyc.personalinfo.ui.PersonalInfoActivity;
import com.briretia.paylater.moudle.language.ui.CheckLocaleActivity;
import com.briretia.paylater.moudle.launcher.LaunchActivity;
import com.briretia.paylater.moudle.login_new.LoginNewFeatureFlags;
import com.briretia.paylater.moudle.main.ui.ApplicationDisplayInfoActivity;
import com.briretia.paylater.moudle.main.ui.BaseFlutterActivity;
import com.briretia.paylater.moudle.main.ui.NearByFlutterActivity;
import com.briretia.paylater.moudle.main.ui.SavingManagementFlutterActivity;
import com.briretia.paylater.moudle.main.ui.settings.CommonSettingsActivity;
import com.briretia.paylater.moudle.me.support.SupportActivity;
import com.briretia.paylater.moudle.merchant.ui.OfflineOutletsActivity;
import com.briretia.paylater.moudle.order.ui.TrackOrderActivity;
import com.briretia.paylater.moudle.passcode.PasscodeNewActivity;
import com.briretia.paylater.moudle.payment.confirm.CreditCardLandingPageActivity;
import com.briretia.paylater.moudle.payment.confirm.FlutterRePaymentActivity;
import com.briretia.paylater.moudle.payment.create.CreatePaymentActivity;
import com.briretia.paylater.moudle.payment.result.NewPaymentSuccessActivity;
import com.briretia.paylater.moudle.stylewebview.StyleWebViewActivity;
import com.briretia.paylater.service.message.data.PushMessageRepo;
import com.briretia.paylater.widget.webview.CommonWebViewDialogActivity;
import com.briretia.paylater.widget.webview.ui.KYCOfflineWebViewActivity;
import com.briretia.paylater.widget.webview.ui.WebViewActivity;
import com.briretia.payment.bind.ui.BindBankCardActivity;
import com.briretia.payment.paymentMethod.ui.ManageBankAccountActivity;
import com.briretia.payment.paymentMethod.ui.PaymentMethodListActivity;
import com.briretia.payment.v1.bind.ui.SelectFpxSchemesActivity;
import com.google.common.collect.ImmutableMap;

import dagger.internal.Preconditions;

import java.util.Map;
import java.util.Optional;

/**
 * Root of the object graph. Each nested builder creates a child scope that keeps references to its
 * parent scopes, so a binding missing in an inner scope is read through appComponent or
 * serviceComponent.
 */
public abstract class DaggerAppComponent {

    public static final class Builder {
        private ApplicationContextModule appModule;

        private network.NetworkModule networkModule;

        private Builder() {}

        /**
         * A null module is rejected here with NullPointerException, so the failure appears at the
         * setter rather than later at build().
         */
        public Builder setAppModule(ApplicationContextModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        /**
         * Building fails if setAppModule was never called. The network module is replaced with a
         * fresh default only while the field is still null, so a module set earlier is kept.
         */
        public AppComponentBase build() {
            Preconditions.checkBuilderRequirement(appModule, ApplicationContextModule.class);
            if (networkModule == null) {
                this.networkModule = new network.NetworkModule();
            }
            return new AppComponentImpl(appModule, networkModule);
        }
    }

    /**
     * Injects members into the push service from providers held by the app component.
     */
    private static final class MessagingServiceInjector extends FirebaseServiceInjector {
        private final AppComponentImpl appComponent;

        private final MessagingServiceInjector self = this;

        private MessagingServiceInjector(AppComponentImpl appComponent, Service service) {
            this.appComponent = appComponent;
        }

        @Override
        public void injectService(AtomeFirebaseMessagingService service) {
            injectPushService(service);
        }

        /**
         * Both members come from providers on the app component, so every push service instance
         * sees the same bindings as the activities. The repo is set first and the analytics
         * session second. The instance is returned only so the call can be chained.
         */
        private com.briretia.AtomeFirebaseMessagingService injectPushService(com.briretia.AtomeFirebaseMessagingService instance) {
            com.briretia.AtomeFirebaseMessagingServiceMembersInjector.injectPushMessageRepo(instance, ((PushMessageRepo) (appComponent.pushMessageRepoProvider.get())));
            // The same messagingProvider also backs getMessagingService(), where its value is cast
            // to MessagingService. Whatever it returns must satisfy both casts, or the call that
            // does not match throws ClassCastException at run time rather than at compile time.
            com.briretia.AtomeFirebaseMessagingServiceMembersInjector.injectAnalyticsSession(instance, ((analytics.AnalyticsSession) (appComponent.messagingProvider.get())));
            return instance;
        }
    }

    /**
     * Creates the push service injector. a() must receive a non-null Service before build(),
     * otherwise build() throws. a() returns the builder so the two calls can be chained.
     */
    private static final class PushServiceSubcomponentBuilder implements ServiceComponentBuilder {
        private final AppComponentImpl appComponent;

        private Service service;

        private PushServiceSubcomponentBuilder(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public FirebaseServiceInjector build() {
            // Throws if a() was never called, so no injector exists without a service.
            Preconditions.checkBuilderRequirement(service, Service.class);
            return new MessagingServiceInjector(appComponent, service);
        }

        @Override
        public PushServiceSubcomponentBuilder a(Service service) {
            this.service = Preconditions.checkNotNull(service);
            return this;
        }
    }

    /**
     * Both a() with the SavedStateHandle and b() with the dependency are required, in either
     * order. Calling a setter again replaces the earlier value, and a null value is rejected at
     * the setter.
     */
    private static final class LifecycleComponentBuilder implements ViewModelComponentBuilder {
        private final AppComponentImpl appComponent;

        private final ServiceSubComponent serviceComponent;

        private SavedStateHandle lifecycleOwner;

        private nd.c_2 dependency;

        private LifecycleComponentBuilder(AppComponentImpl appComponent, ServiceSubComponent serviceComponent) {
            this.appComponent = appComponent;
            this.serviceComponent = serviceComponent;
        }

        @Override
        public LifecycleComponentBase build() {
            // Both requirements are checked before anything is constructed, so a half-configured
            // builder never yields a component.
            Preconditions.checkBuilderRequirement(lifecycleOwner, SavedStateHandle.class);
            Preconditions.checkBuilderRequirement(dependency, nd.c_2.class);
            return new LifecycleComponentImpl(appComponent, serviceComponent, lifecycleOwner, dependency);
        }

        @Override
        public LifecycleComponentBuilder a(SavedStateHandle lifecycleOwner) {
            this.lifecycleOwner = Preconditions.checkNotNull(lifecycleOwner);
            return this;
        }

        @Override
        public LifecycleComponentBuilder b(nd.c_2 dependency) {
            this.dependency = Preconditions.checkNotNull(dependency);
            return this;
        }
    }

    /**
     * Passes the app, service and activity scopes down together, so a fragment component can reach
     * bindings from all three. The Fragment must be set through a() before build().
     */
    private static final class FragmentComponentBuilder implements FragmentComponentBuilder {
        private final AppComponentImpl appComponent;

        private final ServiceSubComponent serviceComponent;

        private final ActivityComponentImpl activityComponent;

        private Fragment fragment;

        private FragmentComponentBuilder(AppComponentImpl appComponent, ServiceSubComponent serviceComponent, ActivityComponentImpl activityComponent) {
            this.appComponent = appComponent;
            this.serviceComponent = serviceComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public FragmentComponentBase build() {
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            return new FragmentComponent(appComponent, serviceComponent, activityComponent, fragment);
        }

        @Override
        public FragmentComponentBuilder a(Fragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }
    }

    /**
     * The activity must be supplied through a() before build(). A null activity fails at a(), and
     * a missing activity fails at build().
     */
    private static final class ActivityComponentBuilder implements ActivityComponentBuilder {
        private final AppComponentImpl appComponent;

        private final ServiceSubComponent serviceComponent;

        private Activity activity;

        private ActivityComponentBuilder(AppComponentImpl appComponent, ServiceSubComponent serviceComponent) {
            this.appComponent = appComponent;
            this.serviceComponent = serviceComponent;
        }

        @Override
        public ActivityComponentBuilder a(Activity activity) {
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public ActivityComponentBase build() {
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            return new ActivityComponentImpl(appComponent, serviceComponent, activity);
        }
    }

    /**
     * build() needs the module set through a(). Each built ServiceSubComponent keeps a reference
     * to the app component it came from.
     */
    private static final class ServiceComponentBuilder implements ActivityRetainedComponentBuilder {
        private final AppComponentImpl appComponent;

        private SavedStateHandleHolder module;

        private ServiceComponentBuilder(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ServiceSubComponentBase build() {
            Preconditions.checkBuilderRequirement(module, SavedStateHandleHolder.class);
            return new ServiceSubComponent(appComponent, module);
        }

        @Override
        public ServiceComponentBuilder a(SavedStateHandleHolder module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }
    }

    /**
     * Object graph for a single activity. It holds the app and service components it was built
     * from and supplies their bindings to the activity. Methods overridden with an empty body
     * leave those activities untouched, so a call for them is a no-op.
     */
    private static final class ActivityComponentImpl extends ActivityComponentBase {
        private Provider challengeTaskManagerProvider;

        private Provider passcodeChallengeTaskProvider;

        private Provider challengeTaskProvider;

        private Provider webTaskFactoryProvider;

        private Provider scopedBindingProvider;

        private Provider lazyBindingProvider;

        /**
         * The same instance as this. It is handed to every fragment builder so that fragment
         * scopes resolve activity-level bindings through this component.
         */
        private final ActivityComponentImpl self = this;

        private final AppComponentImpl appComponent;

        private final ServiceSubComponent serviceComponent;

        /**
         * Injection order is: engine, helper, task manager, passcode task, then user repo. Each
         * injected activity gets its own FlowEngine from getFlowEngine(). The task manager and
         * passcode task come from providers held by this activity component, so they are shared
         * only within one activity's graph. The user repo comes from the app component.
         */
        private ChallengePasscodeBottomSheetActivity injectChallengePasscodeBottomSheetActivityMembers(ChallengePasscodeBottomSheetActivity activity) {
            com.briretia.paylater.challenge.ChallengeActivityMembersInjector.injectFlowEngine(activity, getFlowEngine());
            com.briretia.paylater.challenge.ChallengeActivityMembersInjector.injectChallengeHelper(activity, createChallengeHelper());
            // The cast is unchecked at compile time. A provider bound to a different type fails
            // here with ClassCastException.
            com.briretia.paylater.challenge.ChallengeActivityMembersInjector.injectChallengeTaskManager(activity, (com.briretia.paylater.challenge.task.ChallengeTaskManager) challengeTaskManagerProvider.get());
            com.briretia.paylater.challenge.passcode.ChallengePasscodeBottomSheetActivityMembersInjector.injectPasscodeChallengeTask(activity, (com.briretia.paylater.challenge.task.PasscodeChallengeTask) passcodeChallengeTaskProvider.get());
            com.briretia.paylater.challenge.passcode.ChallengePasscodeBottomSheetActivityMembersInjector.injectUserRepo(activity, (UserRepo) appComponent.userRepoProvider.get());
            return activity;
        }

        private ChatBotActivity injectChatBotActivityMembers(ChatBotActivity activity) {
            com.briretia.paylater.moudle.chat.ChatBotActivityMembersInjector.injectGlobalConfigUtil(activity, (GlobalConfigUtil) appComponent.globalConfigUtilProvider.get());
            return activity;
        }

        private Code429Activity injectCode429ActivityMembers(Code429Activity activity) {
            com.briretia.paylater.moudle.code429.Code429ActivityMembersInjector.injectDeepLinkHandler(activity, (DeepLinkHandler) appComponent.deepLinkHandlerProvider.get());
            return activity;
        }

        private CommonSettingsActivity injectCommonSettingsActivityMembers(CommonSettingsActivity activity) {
            com.briretia.paylater.moudle.main.ui.settings.CommonSettingsActivityMembersInjector.injectFlutterManager(activity, (com.briretia.commonbiz.flutter.FlutterManager) appComponent.flutterManagerProvider.get());
            com.briretia.paylater.moudle.main.ui.settings.CommonSettingsActivityMembersInjector.injectSettingsManager(activity, (settings.SettingsManager) appComponent.settingsManagerProvider.get());
            com.briretia.paylater.moudle.main.ui.settings.CommonSettingsActivityMembersInjector.injectDeepLinkHandler(activity, (DeepLinkHandler) appComponent.deepLinkHandlerProvider.get());
            return activity;
        }

        private CreatePaymentActivity injectCreatePaymentActivityMembers(CreatePaymentActivity activity) {
            com.briretia.paylater.moudle.payment.create.CreatePaymentActivityMembersInjector.injectPaymentDataSource(activity, (data.PaymentDataSource) appComponent.paymentDataSourceProvider.get());
            return activity;
        }

        private DebugActivity injectDebugActivityMembers(DebugActivity activity) {
            DebugMembersInjector.injectDeviceInfoService(activity, (DeviceInfoService) appComponent.deviceInfoServiceProvider.get());
            // UserRepo is the same app-level binding that the passcode challenge activity
            // receives.
            DebugMembersInjector.injectUserRepo(activity, (UserRepo) appComponent.userRepoProvider.get());
            DebugMembersInjector.injectDeepLinkHandler(activity, (DeepLinkHandler) appComponent.deepLinkHandlerProvider.get());
            // createDebugHelper() is called on every injection, unlike the provider-backed members
            // above.
            DebugMembersInjector.injectDebugHelper(activity, appComponent.createDebugHelper());
            // The session data source comes from the service scope, not the app scope. A
            // DebugActivity therefore sees the same session as other consumers of this service
            // component, not one held by the whole app.
            DebugMembersInjector.injectSessionDataSource(activity, (data.SessionDataSource) serviceComponent.sessionDataSourceProvider.get());
            DebugMembersInjector.injectEnumTypesHelper(activity, (EnumTypesHelper) appComponent.enumTypesHelperProvider.get());
            DebugMembersInjector.injectCoreSettings(activity, (core.CoreSettings) appComponent.coreSettingsProvider.get());
            // This binding is always an empty Optional here, so DebugActivity must handle the
            // dependency being absent.
            DebugMembersInjector.injectOptionalDependency(activity, Optional.empty());
            return activity;
        }

        @Override
        public void injectImportantNoticeActivity(ImportantNoticeActivity activity) {
            injectImportantNoticeActivityMembers(activity);
        }

        @Override
        public void injectCode429Activity(Code429Activity activity) {
            injectCode429ActivityMembers(activity);
        }

        @Override
        public void injectPaymentRequestMiddlePageActivity(PaymentRequestMiddlePageActivity activity) {
            injectPaymentRequestMiddlePageActivityMembers(activity);
        }

        @Override
        public void injectSelectFpxSchemesActivity(SelectFpxSchemesActivity activity) {
            injectSelectFpxSchemesActivityMembers(activity);
        }

        @Override
        public void injectChallengeIdentityActivity(ChallengeIdentityActivity activity) {
            injectChallengeIdentityActivityMembers(activity);
        }

        @Override
        public void injectChallengeCaptchaCfActivity(ChallengeCaptchaCfActivity activity) {
            injectChallengeCaptchaCfActivityMembers(activity);
        }

        /**
         * No members to inject. The override exists so that a call for this activity does nothing
         * instead of failing.
         */
        @Override
        public void injectEditAddressActivity(EditAddressActivity activity) {}

        @Override
        public void injectChallengeOTPActivity(ChallengeOTPActivity activity) {
            injectChallengeOTPActivityMembers(activity);
        }

        @Override
        public void injectChallengeBiometricActivity(ChallengeBiometricActivity activity) {
            injectChallengeBiometricActivityMembers(activity);
        }

        @Override
        public void injectNearByFlutterActivity(NearByFlutterActivity activity) {
            injectNearByFlutterActivityMembers(activity);
        }

        @Override
        public void injectManageBankAccountActivity(ManageBankAccountActivity activity) {}

        @Override
        public void injectPaymentMethodListActivity(PaymentMethodListActivity activity) {
            injectPaymentMethodListActivityMembers(activity);
        }

        @Override
        public void injectApplicationDisplayInfoActivity(ApplicationDisplayInfoActivity activity) {}

        @Override
        public void injectEnhancedKycActivity(EnhancedKycActivity activity) {
            injectEnhancedKycActivityMembers(activity);
        }

        @Override
        public void injectWebViewActivity(WebViewActivity activity) {
            injectWebViewActivityMembers(activity);
        }

        @Override
        public void injectPersonalInfoActivity(PersonalInfoActivity activity) {
            injectPersonalInfoActivityMembers(activity);
        }

        @Override
        public void injectChatBotActivity(ChatBotActivity activity) {
            injectChatBotActivityMembers(activity);
        }

        @Override
        public com.briretia.commonbiz.service.CommonService getCommonService() {
            return (com.briretia.commonbiz.service.CommonService) appComponent.commonServiceProvider.get();
        }

        @Override
        public void injectLaunchActivity(LaunchActivity activity) {
            injectLaunchActivityMembers(activity);
        }

        // A new engine is created on each call.
        @Override
        public FlowEngine getFlowEngine() {
            return new FlowEngine((DeepLinkHandler) appComponent.deepLinkHandlerProvider.get());
        }

        @Override
        public void injectCreatePaymentActivity(CreatePaymentActivity activity) {
            injectCreatePaymentActivityMembers(activity);
        }

        @Override
        public void injectChallengePasscodeBottomSheetActivity(ChallengePasscodeBottomSheetActivity activity) {
            injectChallengePasscodeBottomSheetActivityMembers(activity);
        }

        @Override
        public void injectIvsLivenessActivity(IvsLivenessActivity activity) {
            injectIvsLivenessActivityMembers(activity);
        }

        @Override
        public void injectV1BindBankAccountActivity(com.briretia.payment.v1.bind.ui.BindBankAccountActivity activity) {
            injectV1BindBankAccountActivityMembers(activity);
        }

        @Override
        public void injectOAuthWebViewActivity(OAuthWebViewActivity activity) {
            injectOAuthWebViewActivityMembers(activity);
        }

        @Override
        public void injectCreditCardLandingPageActivity(CreditCardLandingPageActivity activity) {}

        @Override
        public void injectOfflineOutletsActivity(OfflineOutletsActivity activity) {}

        @Override
        public void injectSupportActivity(SupportActivity activity) {
            injectSupportActivityMembers(activity);
        }

        @Override
        public void injectPasscodeNewActivity(PasscodeNewActivity activity) {
            injectPasscodeNewActivityMembers(activity);
        }

        @Override
        public void injectKYCOfflineWebViewActivity(KYCOfflineWebViewActivity activity) {
            injectKYCOfflineWebViewActivityMembers(activity);
        }

        @Override
        public core.CoreFacade getCoreFacade() {
            // These getters only cast whatever the app-level provider returns. A mismatched
            // binding type shows up as ClassCastException when the getter is called, not when the
            // graph is built.
            return (core.CoreFacade) appComponent.coreFacadeProvider.get();
        }

        @Override
        public WebTaskFactory getWebTaskFactory() {
            // This factory comes from this activity's own provider, not from the app component, so
            // each activity component may hold its own.
            return (WebTaskFactory) webTaskFactoryProvider.get();
        }

        @Override
        public void injectShowIntegrityActivity(ShowIntegrityActivity activity) {
            injectShowIntegrityActivityMembers(activity);
        }

        /**
         * Returns a new builder on every call. The builder needs a Fragment set through a() before
         * build(), and the resulting fragment scope shares this activity's providers.
         */
        @Override
        public FragmentComponentBuilder Q0() {
            return new FragmentComponentBuilder(appComponent, serviceComponent, self);
        }

        @Override
        public void injectBaseFlutterKycActivity(BaseFlutterKycActivity activity) {
            injectBaseFlutterKycActivityMembers(activity);
        }

        @Override
        public void injectCommonSettingsActivity(CommonSettingsActivity activity) {
            injectCommonSettingsActivityMembers(activity);
        }

        @Override
        public void injectStyleWebViewActivity(StyleWebViewActivity activity) {}

        @Override
        public data.PaymentDataSource getPaymentDataSource() {
            return (data.PaymentDataSource) appComponent.paymentDataSourceProvider.get();
        }

        @Override
        public void injectOfflineDebugActivity(OfflineDebugActivity activity) {
            injectOfflineDebugActivityMembers(activity);
        }

        @Override
        public void injectNewPaymentSuccessActivity(NewPaymentSuccessActivity activity) {
            injectNewPaymentSuccessActivityMembers(activity);
        }

        @Override
        public void injectV1BindBankCardActivity(com.briretia.payment.v1.bind.ui.BindBankCardActivity activity) {
            injectV1BindBankCardActivityMembers(activity);
        }

        @Override
        public void injectSavingManagementFlutterActivity(SavingManagementFlutterActivity activity) {
            injectSavingManagementFlutterActivityMembers(activity);
        }

        @Override
        public void injectBaseFlutterActivity(BaseFlutterActivity activity) {
            injectBaseFlutterActivityMembers(activity);
        }

        @Override
        public void injectChallengeGoogleCaptchaActivity(ChallengeGoogleCaptchaActivity activity) {
            injectChallengeGoogleCaptchaActivityMembers(activity);
        }

        // Keys of the view models that can be created in this activity scope.
        public Map getViewModelKeys() {
            // The map holds 74 entries, which matches the expected-size hint passed to the
            // builder. Adding an entry without raising the hint only costs a resize, and removing
            // one only leaves spare capacity. ImmutableMap does not allow duplicate keys, so each
            // ViewModelKeys constant may appear only once. Because the map is built anew on every
            // call, callers should not cache it and expect later changes to appear.
            return LazyClassKeyMap.of(ImmutableMap.builderWithExpectedSize(74)
                    .put(ViewModelKeys.editAddressViewModel, com.briretia.paylater.moudle.address.ui.EditAddressViewModelKey.provide())
                    .put(ViewModelKeys.webViewViewModel, com.briretia.paylater.widget.webview.ui.vm.WebViewViewModelKey.provide())
                    .put(ViewModelKeys.bindBankAccountViewModel, com.briretia.payment.bind.ui.viewModel.BindBankAccountViewModelKey.provide())
                    .put(ViewModelKeys.kycViewModel, com.briretia.paylater.moudle.kyc.KycViewModelKey.provide())
                    .put(ViewModelKeys.livenessViewModel, com.briretia.liveness.vm.LivenessViewModelKey.provide())
                    .put(ViewModelKeys.applicationDisplayInfoViewModel, com.briretia.paylater.moudle.main.ui.viewModel.ApplicationDisplayInfoViewModelKey.provide())
                    .put(ViewModelKeys.flutterContainerViewModel, com.briretia.paylater.moudle.main.ui.viewModel.FlutterContainerViewModelKey.provide())
                    .put(ViewModelKeys.bindBankCardViewModel, com.briretia.payment.bind.ui.viewModel.BindBankCardViewModelKey.provide())
                    .put(ViewModelKeys.v1BindBankAccountViewModel, com.briretia.payment.v1.bind.ui.viewModel.BindBankAccountViewModelKey.provide())
                    .put(ViewModelKeys.bindPaymentMethodViewModel, com.briretia.payment.bind.ui.viewModel.BindPaymentMethodViewModelKey.provide())
                    .put(ViewModelKeys.selectFpxSchemesViewModel, com.briretia.payment.v1.bind.ui.viewModel.SelectFpxSchemesViewModelKey.provide())
                    .put(ViewModelKeys.biometricsEnableViewModel, com.briretia.paylater.moudle.biometrics.BiometricsEnableViewModelKey.provide())
                    .put(ViewModelKeys.ocrCaptureViewModel, com.briretia.paylater.moudle.kyc.newocr.vm.OcrCaptureViewModelKey.provide())
                    .put(ViewModelKeys.challengeBiometricViewModel, com.briretia.paylater.challenge.biometric.ChallengeBiometricViewModelKey.provide())
                    .put(ViewModelKeys.challengeCaptchaViewModel, com.briretia.paylater.challenge.captch.ChallengeCaptchaViewModelKey.provide())
                    .put(ViewModelKeys.challengeEmailViewModel, com.briretia.paylater.challenge.email.ChallengeEmailViewModelKey.provide())
                    .put(ViewModelKeys.challengeIdentityViewModel, com.briretia.paylater.challenge.identity.ChallengeIdentityViewModelKey.provide())
                    .put(ViewModelKeys.challengeOtpViewModel, com.briretia.paylater.challenge.otp.ChallengeOtpViewModelKey.provide())
                    .put(ViewModelKeys.commonSettingsViewModel, com.briretia.paylater.moudle.main.ui.settings.CommonSettingsViewModelKey.provide())
                    .put(ViewModelKeys.contractViewModel, com.briretia.paylater.moudle.contract.module.ContractViewModelKey.provide())
                    .put(ViewModelKeys.createPaymentViewModel, com.briretia.paylater.moudle.payment.create.CreatePaymentViewModelKey.provide())
                    .put(ViewModelKeys.profileViewModel, profile.ProfileViewModelKey.provide())
                    .put(ViewModelKeys.emailViewModel, com.briretia.paylater.moudle.email.EmailViewModelKey.provide())
                    .put(ViewModelKeys.enhancedKycViewModel, com.briretia.paylater.moudle.kyc.myinfo.EnhancedKycViewModelKey.provide())
                    .put(ViewModelKeys.favoritesViewModel, com.briretia.paylater.moudle.favorites.FavoritesViewModelKey.provide())
                    .put(ViewModelKeys.flutterRePaymentViewModel, com.briretia.paylater.moudle.payment.confirm.FlutterRePaymentViewModelKey.provide())
                    .put(ViewModelKeys.homeViewModel, com.briretia.paylater.moudle.main.ui.viewModel.HomeViewModelKey.provide())
                    .put(ViewModelKeys.giftCardViewModel, com.briretia.paylater.moudle.stylewebview.giftCard.GiftCardViewModelKey.provide())
                    .put(ViewModelKeys.importantNoticeViewModel, com.briretia.paylater.moudle.common.ImportantNoticeViewModelKey.provide())
                    .put(ViewModelKeys.ocrResultViewModel, com.briretia.paylater.moudle.kyc.newocr.vm.OcrResultViewModelKey.provide())
                    .put(ViewModelKeys.ivsLivenessViewModel, com.briretia.liveness.ivs.IvsLivenessViewModelKey.provide())
                    .put(ViewModelKeys.kycLivenessViewModel, com.briretia.liveness.kyc.KycLivenessViewModelKey.provide())
                    .put(ViewModelKeys.rewardsViewModel, rewards.RewardsViewModelKey.provide())
                    .put(ViewModelKeys.livenessResultViewModel, com.briretia.liveness.vm.LivenessResultViewModelKey.provide())
                    .put(ViewModelKeys.livenessUploadViewModel, com.briretia.liveness.vm.LivenessUploadViewModelKey.provide())
                    .put(ViewModelKeys.loginViewModel, LoginNewFeatureFlags.provide())
                    .put(ViewModelKeys.mainViewModel, com.briretia.paylater.moudle.main.ui.viewModel.MainViewModelKey.provide())
                    .put(ViewModelKeys.paymentMethodViewModel, com.briretia.paylater.moudle.paymentMethod.viewModel.PaymentMethodViewModelKey.provide())
                    .put(ViewModelKeys.meViewModel, com.briretia.paylater.moudle.main.ui.viewModel.MeViewModelKey.provide())
                    .put(ViewModelKeys.merchantViewModel, com.briretia.paylater.moudle.merchant.ui.viewModel.MerchantViewModelKey.provide())
                    .put(ViewModelKeys.messageViewModel, com.briretia.paylater.moudle.me.message.MessageViewModelKey.provide())
                    .put(ViewModelKeys.voucherViewModel, com.briretia.paylater.moudle.promotion.ui.voucher.VoucherViewModelKey.provide())
                    .put(ViewModelKeys.dopaViewModel, com.briretia.paylater.moudle.kyc.personalinfo.ndid.dopa.DopaViewModelKey.provide())
                    .put(ViewModelKeys.ndidPersonalViewModel, com.briretia.paylater.moudle.kyc.personalinfo.ndid.personal.NdidPersonalViewModelKey.provide())
                    .put(ViewModelKeys.nearByViewModel, com.briretia.paylater.moudle.main.ui.viewModel.NearByViewModelKey.provide())
                    .put(ViewModelKeys.guideViewModel, com.briretia.paylater.moudle.guide.GuideViewModelKey.provide())
                    .put(ViewModelKeys.savingManagementViewModel, com.briretia.paylater.moudle.main.ui.viewModel.SavingManagementViewModelKey.provide())
                    .put(ViewModelKeys.merchantDetailViewModel, com.briretia.paylater.moudle.merchant.ui.viewModel.MerchantDetailViewModelKey.provide())
                    .put(ViewModelKeys.shopViewModel, com.briretia.paylater.moudle.main.ui.viewModel.ShopViewModelKey.provide())
                    .put(ViewModelKeys.commonWidgetViewModel, com.briretia.commonbiz.widget.CommonWidgetViewModelKey.provide())
                    .put(ViewModelKeys.newOcrViewModel, NewOcrVmReadyFlag.provide())
                    .put(ViewModelKeys.merchantListViewModel, com.briretia.paylater.moudle.merchant.ui.viewModel.MerchantListViewModelKey.provide())
                    .put(ViewModelKeys.offlineOutletsViewModel, com.briretia.paylater.moudle.merchant.ui.viewModel.OfflineOutletsViewModelKey.provide())
                    .put(ViewModelKeys.orderViewModel, com.briretia.paylater.moudle.order.ui.viewmodel.OrderViewModelKey.provide())
                    .put(ViewModelKeys.overdueViewModel, com.briretia.paylater.moudle.payment.overdue.ui.viewModel.OverdueViewModelKey.provide())
                    .put(ViewModelKeys.overdueRepaymentViewModel, com.briretia.paylater.moudle.payment.overdue.ui.viewModel.OverdueRepaymentViewModelKey.provide())
                    .put(ViewModelKeys.scanViewModel, com.briretia.paylater.moudle.scan.vm.ScanViewModelKey.provide())
                    .put(ViewModelKeys.paymentResultViewModel, com.briretia.paylater.moudle.payment.result.ui.viewModel.PaymentResultViewModelKey.provide())
                    .put(ViewModelKeys.myInfoViewModel, MyInfoFeatureFlags.provide())
                    .put(ViewModelKeys.featureViewModel, feature.FeatureViewModelKey.provide())
                    .put(ViewModelKeys.newPaymentSuccessViewModel, com.briretia.paylater.moudle.payment.result.ui.viewModel.NewPaymentSuccessViewModelKey.provide())
                    .put(ViewModelKeys.userViewModel, com.briretia.commonbiz.user.UserViewModelKey.provide())
                    .put(ViewModelKeys.newScanViewModel, com.briretia.paylater.moudle.scan.newScan.NewScanViewModelKey.provide())
                    .put(ViewModelKeys.searchViewModel, com.briretia.paylater.moudle.search.SearchViewModelKey.provide())
                    .put(ViewModelKeys.passcodeViewModel, com.briretia.paylater.moudle.passcode.module.PasscodeViewModelKey.provide())
                    .put(ViewModelKeys.passcodeNewViewModel, com.briretia.paylater.moudle.passcode.module.PasscodeNewViewModelKey.provide())
                    .put(ViewModelKeys.passcodeVerifyViewModel, com.briretia.paylater.moudle.passcode.module.PasscodeVerifyViewModelKey.provide())
                    .put(ViewModelKeys.splashViewModel, com.briretia.paylater.moudle.splash.ui.viewmodel.SplashViewModelKey.provide())
                    .put(ViewModelKeys.trackOrderViewModel, com.briretia.paylater.moudle.order.ui.viewmodel.TrackOrderViewModelKey.provide())
                    .put(ViewModelKeys.storeViewModel, com.briretia.paylater.moudle.merchant.ui.viewModel.StoreViewModelKey.provide())
                    .put(ViewModelKeys.voucherHistoryViewModel, com.briretia.paylater.moudle.promotion.ui.history.VoucherHistoryViewModelKey.provide())
                    .put(ViewModelKeys.styleVoucherViewModel, com.briretia.paylater.moudle.stylewebview.vocher.StyleVoucherViewModelKey.provide())
                    .put(ViewModelKeys.kycOfflineWebViewModel, com.briretia.paylater.widget.webview.ui.vm.KycOfflineWebViewModelKey.provide())
                    .put(ViewModelKeys.commonWebViewDialogViewModel, com.briretia.paylater.widget.webview.ui.vm.CommonWebViewDialogViewModelKey.provide()).a());
        }

        @Override
        public DefaultViewModelFactories.c_2 a() {
            // Each call rebuilds the key map and pairs it with a fresh LifecycleComponentBuilder,
            // so no two callers share builder state. That builder still needs both a
            // SavedStateHandle and the dependency before build() succeeds.
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new LifecycleComponentBuilder(appComponent, serviceComponent));
        }

        @Override
        public void injectBindBankCardActivity(BindBankCardActivity activity) {
            injectBindBankCardActivityMembers(activity);
        }

        @Override
        public DeviceInfoService getDeviceInfoService() {
            // The same app-level provider that is injected into DebugActivity.
            return (DeviceInfoService) appComponent.deviceInfoServiceProvider.get();
        }

        @Override
        public void injectTrackOrderActivity(TrackOrderActivity activity) {
            injectTrackOrderActivityMembers(activity);
        }

        @Override
        public DeepLinkHandler getDeepLinkHandler() {
            // Reads the same deepLinkHandlerProvider that each new FlowEngine is built with.
            return (DeepLinkHandler) appComponent.deepLinkHandlerProvider.get();
        }

        @Override
        public void injectDebugActivity(DebugActivity activity) {
            injectDebugActivityMembers(activity);
        }

        @Override
        public void injectCommonWebViewDialogActivity(CommonWebViewDialogActivity activity) {}

        @Override
        public void injectBiometricsEnableActivity(BiometricsEnableActivity activity) {
            injectBiometricsEnableActivityMembers(activity);
        }

        @Override
        public void injectKycLivenessActivity(KycLivenessActivity activity) {
            injectKycLivenessActivityMembers(activity);
        }

        @Override
        public void injectFlutterRePaymentActivity(FlutterRePaymentActivity activity) {
            injectFlutterRePaymentActivityMembers(activity);
        }

        @Override
        public EnumTypesHelper getEnumTypesHelper() {
            return (EnumTypesHelper) appComponent.enumTypesHelperProvider.get();
        }

        @Override
        public com.briretia.paylater.service.MessagingService getMessagingService() {
            return (com.briretia.paylater.service.MessagingService) appComponent.messagingProvider.get();
        }

        @Override
        public void injectCheckLocaleActivity(CheckLocaleActivity activity) {}
    }
}
