package com.briretia.paylater;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import android.app.Activity;
import android.app.Service;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import com.briretia.AtomeFirebaseMessagingService;
import com.briretia.commonbiz.cache.BroadCastRepo;
import com.briretia.commonbiz.cache.BroadCastUtil;
import com.briretia.commonbiz.cache.GlobalConfigUtil;
import com.briretia.commonbiz.user.ProcessCreditApplicationRepo;
import com.briretia.commonbiz.user.UserRepo;
import com.briretia.commonbiz.utils.data_collect.DeviceInfoService;
import com.briretia.commonbiz.widget.NotificationPermissionViewModel;
import com.briretia.liveness.ivs.IvsLivenessViewModel;
import com.briretia.liveness.kyc.KycLivenessViewModel;
import com.briretia.liveness.vm.BaseLivenessPageViewModel;
import com.briretia.liveness.vm.LocalGuideViewModel;
import com.briretia.paylater.challenge.biometric.ChallengeBiometricsViewModel;
import com.briretia.paylater.challenge.captch.google.GoogleReCaptchaManager;
import com.briretia.paylater.challenge.email.ChallengeEmailViewModel;
import com.briretia.paylater.challenge.identity.ChallengeIdentityViewModel;
import com.briretia.paylater.deeplink.DeepLinkHandler;
import com.briretia.paylater.helper.popup.HomePopupHelper;
import com.briretia.paylater.moudle.address.data.AddressLevelRepo;
import com.briretia.paylater.moudle.address.data.EditAddressRepo;
import com.briretia.paylater.moudle.address.ui.AddressLevelViewModel;
import com.briretia.paylater.moudle.biometrics.BiometricsEnableViewModel;
import com.briretia.paylater.moudle.contract.module.ContractModule;
import com.briretia.paylater.moudle.contract.module.ContractRepo;
import com.briretia.paylater.moudle.credit.ui.camera.PhotoRepo;
import com.briretia.paylater.moudle.email.EmailModule;
import com.briretia.paylater.moudle.email.data.EmailRepo;
import com.briretia.paylater.moudle.favorites.FavoriteRepo;
import com.briretia.paylater.moudle.favorites.FavoriteViewModel;
import com.briretia.paylater.moudle.guide.NewHomeGuideViewModel;
import com.briretia.paylater.moudle.kyc.liveness.LivenessRepo;
import com.briretia.paylater.moudle.kyc.myinfo.EnhancedKycViewModel;
import com.briretia.paylater.moudle.kyc.myinfo.PersonalInfoEntryViewModel;
import com.briretia.paylater.moudle.kyc.newocr.vm.CameraViewModel;
import com.briretia.paylater.moudle.kyc.newocr.vm.IqaCameraViewModel;
import com.briretia.paylater.moudle.kyc.newocr.vm.OcrPageViewModel;
import com.briretia.paylater.moudle.kyc.personalinfo.ndid.dopa.NDIDCreditApplicationRepo;
import com.briretia.paylater.moudle.login.data.LoginRepo;
import com.briretia.paylater.moudle.login_new.LoginNewViewModel;
import com.briretia.paylater.moudle.main.data.BillsRepo;
import com.briretia.paylater.moudle.main.data.CheckIntegrityRepo;
import com.briretia.paylater.moudle.main.data.HomeRepo;
import com.briretia.paylater.moudle.main.data.MainRepo;
import com.briretia.paylater.moudle.main.data.NewHomeRepo;
import com.briretia.paylater.moudle.main.ui.settings.CommonSettingsViewModel;
import com.briretia.paylater.moudle.main.ui.viewModel.BillsIdViewModel;
import com.briretia.paylater.moudle.main.ui.viewModel.BillsViewModel;
import com.briretia.paylater.moudle.main.ui.viewModel.MainViewModel;
import com.briretia.paylater.moudle.main.ui.viewModel.NewHomeViewModel;
import com.briretia.paylater.moudle.main.ui.viewModel.NoMerchantHomeViewModel;
import com.briretia.paylater.moudle.me.message.MessagesRepo;
import com.briretia.paylater.moudle.me.message.MessagesViewModel;
import com.briretia.paylater.moudle.merchant.data.MerchantRepo;
import com.briretia.paylater.moudle.merchant.ui.viewModel.MerchantHomePageV2ViewModel;
import com.briretia.paylater.moudle.merchant.ui.viewModel.NewSkuViewModel;
import com.briretia.paylater.moudle.merchant.ui.viewModel.OfflineOutletsViewModel;
import com.briretia.paylater.moudle.merchant.ui.viewModel.OpsCategoryViewModel;
import com.briretia.paylater.moudle.merchant.ui.viewModel.VisitHistoryViewModel;
import com.briretia.paylater.moudle.order.data.OrderRepo;
import com.briretia.paylater.moudle.order.ui.viewmodel.TrackOrderViewModel;
import com.briretia.paylater.moudle.payment.confirm.PaymentConfirmViewModel;
import com.briretia.paylater.moudle.payment.create.CreatePaymentViewModel;
import com.briretia.paylater.moudle.payment.overdue.ui.viewModel.OverduePaymentViewModel;
import com.briretia.paylater.moudle.payment.repo.PaymentRepo;
import com.briretia.paylater.moudle.payment.result.data.PaymentRecommendationRepo;
import com.briretia.paylater.moudle.payment.result.ui.viewModel.PaymentSuccessViewModel;
import com.briretia.paylater.moudle.paymentMethod.data.PaymentMethodRepo;
import com.briretia.paylater.moudle.paymentMethod.viewModel.ManagePaymentMethodViewModel;
import com.briretia.paylater.moudle.promotion.data.PromotionRepo;
import com.briretia.paylater.moudle.promotion.ui.history.VoucherHistoryViewModel;
import com.briretia.paylater.moudle.promotion.ui.voucher.MyVoucherViewModel;
import com.briretia.paylater.moudle.scan.newScan.QrRepo;
import com.briretia.paylater.moudle.scan.newScan.QrViewModel;
import com.briretia.paylater.moudle.scan.vm.PaymentCodeViewModel;
import com.briretia.paylater.moudle.search.SearchModel;
import com.briretia.paylater.moudle.search.SearchRepo;
import com.briretia.paylater.moudle.stylewebview.giftCard.GiftCardsRepo;
import com.briretia.paylater.moudle.stylewebview.vocher.VoucherPartyRepo;
import com.briretia.paylater.moudle.stylewebview.vocher.VoucherPartyViewModel;
import com.briretia.paylater.service.message.AppInstanceIdReporter;
import com.briretia.paylater.service.message.data.PushMessageRepo;
import com.briretia.paylater.widget.webview.data.WebViewRepo;
import com.briretia.paylater.widget.webview.ui.vm.AtomeCardInfoViewModel;
import com.briretia.paylater.widget.webview.ui.vm.WebMerchantViewModel;
import com.briretia.paylater.widget.webview.ui.vm.WebViewModel;
import com.briretia.payment.bind.data.BindBankAccountRepo;
import com.briretia.payment.bind.data.BindCardRepo;
import com.briretia.payment.bind.ui.viewModel.BindBankAccountViewModel;
import com.briretia.payment.bind.ui.viewModel.BindCardViewModel;
import com.briretia.payment.v1.bind.data.BindPaymentMethodRepo;

import challengestate.ChallengeState;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Entry point for the dependency graph. The nested types form a chain: the app component holds the
 * graph-wide providers, the service sub-component and the activity and fragment builders receive
 * their parent components, and the view-model component reads from both the app component and the
 * service sub-component.
 */
public abstract class DaggerAppComponent {

    /**
     * The caller must supply the context module before build(). There is no setter for the app
     * module, so build() always creates it itself.
     */
    public static final class Builder {
        private ApplicationContextModule contextModule;
        private di.AppModule appModule;

        /**
         * The constructor is private, so a Builder can only be obtained through the outer class.
         */
        private Builder() {}

        public Builder contextModule(ApplicationContextModule module) {
            // A null module is rejected here with a NullPointerException, at the call that passed
            // it, rather than later in build().
            contextModule = Preconditions.checkNotNull(module);
            return this;
        }

        public AppComponent build() {
            // Throws IllegalStateException naming ApplicationContextModule if contextModule(...) was never called.
            // It is checked before the app module is created, so a failed build allocates nothing.
            Preconditions.checkBuilderRequirement(contextModule, ApplicationContextModule.class);
            // The app module has a no-argument constructor and is created on demand.
            if (appModule == null) {
                // Because the Builder has no appModule setter, this branch runs on every build().
                // Each call therefore gets its own AppModule instance.
                appModule = new di.AppModule();
            }
            // The two modules are handed over in this order. The builder keeps its references, so
            // calling build() again yields a second component that shares the same context module.
            return new AppComponentImpl(contextModule, appModule);
        }
    }

    /**
     * Injects members into services that cannot be constructor-injected. All dependencies are read
     * from the owning app component at injection time.
     */
    private static final class ServiceComponentImpl extends ServiceComponentBase {
        private final ServiceComponentImpl serviceComponentImpl = this;
        private final AppComponentImpl appComponent;

        private ServiceComponentImpl(AppComponentImpl appComponent, Service service) {
            this.appComponent = appComponent;
        }

        /**
         * The repo is injected before the notification handler. Both are fetched from their
         * providers on each injection, so the service sees whatever instance the app component's
         * provider returns at that moment. The same service object is returned so callers can
         * chain.
         */
        private AtomeFirebaseMessagingService injectMembers(AtomeFirebaseMessagingService service) {
            com.briretia.AtomeFirebaseMessagingServiceInjector.injectPushMessageRepo(service,
                    (PushMessageRepo) appComponent.pushMessageRepoProvider.get());
            com.briretia.AtomeFirebaseMessagingServiceInjector.injectNotificationHandler(service,
                    (notification.NotificationHandler) appComponent.notificationHandlerProvider.get());
            return service;
        }

        @Override
        public void injectAtomeFirebaseMessagingService(AtomeFirebaseMessagingService service) {
            injectMembers(service);
        }
    }

    /**
     * Collects the Fragment before building a fragment component. The app, service and activity
     * components are fixed at construction, so every fragment component built here shares those
     * parents.
     */
    private static final class FragmentComponentBuilder implements FragmentComponentBuilder {
        private Fragment fragment;
        private final AppComponentImpl appComponent;
        private final ServiceSubComponent serviceComponent;
        private final ActivityComponentImpl activityComponent;

        private FragmentComponentBuilder(AppComponentImpl appComponent, ServiceSubComponent serviceComponent, ActivityComponentImpl activityComponent) {
            this.appComponent = appComponent;
            this.serviceComponent = serviceComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public FragmentComponentBase build() {
            // Fails with IllegalStateException if a(Fragment) was not called first. The builder
            // never clears the field, so a second build() reuses the last fragment.
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            return new FragmentComponent(appComponent, serviceComponent, activityComponent, fragment);
        }

        @Override
        public FragmentComponentBuilder a(Fragment fragment) {
            // Null is rejected immediately. Calling a(...) again replaces the earlier fragment.
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }
    }

    /**
     * Collects the Activity for an activity component. The app component and service sub-component
     * are fixed when the builder is created.
     */
    private static final class ActivityComponentBuilder implements ActivityComponentBuilder {
        private Activity activity;
        private final AppComponentImpl appComponent;
        private final ServiceSubComponent serviceComponent;

        private ActivityComponentBuilder(AppComponentImpl appComponent, ServiceSubComponent serviceComponent) {
            this.appComponent = appComponent;
            this.serviceComponent = serviceComponent;
        }

        @Override
        public ActivityComponentBuilder a(Activity activity) {
            // Null is rejected immediately. A second call overwrites the previous activity.
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public ActivityComponentBase build() {
            // Fails with IllegalStateException if a(Activity) was never called before build().
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            return new ActivityComponentImpl(appComponent, serviceComponent, activity);
        }
    }

    /**
     * Builds the service sub-component and requires a SavedStateHandleHolder module before build().
     */
    private static final class ServiceComponentBuilder implements ActivityRetainedComponentBuilder {
        private SavedStateHandleHolder module;
        private final AppComponentImpl appComponent;

        private ServiceComponentBuilder(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ActivityComponentBase2 build() {
            // Throws IllegalStateException naming SavedStateHandleHolder when a(...) was not called. No default
            // module is created here, unlike the app module in Builder.
            Preconditions.checkBuilderRequirement(module, SavedStateHandleHolder.class);
            return new ServiceSubComponent(appComponent, module);
        }

        @Override
        public ServiceComponentBuilder a(SavedStateHandleHolder module) {
            // Null is rejected at the setter, so build() only ever sees a set module or none at
            // all.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }
    }

    /**
     * Supplies view models and their helpers. Each provider field is matched to a class solely
     * through the index handled in ProviderFactory.get().
     */
    private static final class ViewModelComponentImpl extends ViewModelFactoryBase {
        private Provider addressEditViewModelProvider;
        private Provider emailModuleProvider;
        private Provider enhancedKycViewModelProvider;
        private Provider favoriteViewModelProvider;
        private Provider paymentConfirmViewModelProvider;
        private Provider importantNoticeViewModelProvider;
        private Provider ivsLivenessViewModelProvider;
        private Provider kycLivenessViewModelProvider;
        private Provider loginNewViewModelProvider;
        private Provider mainViewModelProvider;
        private Provider managePaymentMethodViewModelProvider;
        private Provider meViewModelProvider;
        private Provider merchantHomePageV2ViewModelProvider;
        private Provider messagesViewModelProvider;
        private Provider myVoucherViewModelProvider;
        private Provider nDIDDOPAPersonalInfoViewModelProvider;
        private Provider ndidPersonalInfoSubmitterProvider;
        private Provider paymentViewModelProvider;
        private Provider newHomeGuideViewModelProvider;
        private Provider newHomeViewModelProvider;
        private Provider newSkuViewModelProvider;
        private Provider noMerchantHomeViewModelProvider;
        private Provider notificationPermissionViewModelProvider;
        private Provider ocrControllerProvider;
        private Provider ocrSessionProvider;
        private Provider addressLevelViewModelProvider;
        private Provider ocrPageViewModelProvider;
        private Provider atomeCardInfoViewModelProvider;
        private Provider ocrPageStateMachineProvider;
        private Provider offlineOutletsViewModelProvider;
        private Provider baseLivenessPageViewModelProvider;
        private Provider opsCategoryViewModelProvider;
        private Provider billsIdViewModelProvider;
        private Provider orderViewModelProvider;
        private Provider overduePaymentViewModelProvider;
        private Provider bindBankAccountViewModelProvider;
        private Provider paymentLoadingViewModelProvider;
        private Provider paymentCodeViewModelProvider;
        private Provider paymentSuccessViewModelProvider;
        private Provider personalInfoEntryViewModelProvider;
        private Provider biometricsEnableViewModelProvider;
        private Provider personalInfoViewModelProvider;
        private Provider cameraViewModelProvider;
        private Provider defaultPaymentResultViewModelProvider;
        private Provider challengeBiometricsViewModelProvider;
        private Provider qrViewModelProvider;
        private Provider challengeEmailViewModelProvider;
        private Provider searchModelProvider;
        private Provider challengeIdentityViewModelProvider;
        private Provider secureChallengeViewModelProvider;
        private Provider challengeOtpViewModelProvider;
        private Provider passcodeModuleViewModelProvider;
        private Provider commonSettingsViewModelProvider;
        private Provider contractModuleProvider;
        private Provider createPaymentViewModelProvider;
        private final AppComponentImpl appComponent;
        private final ServiceSubComponent serviceComponent;
        /**
         * Despite its name, this field holds a SavedStateHandle. It is final, so every object
         * created through this component instance receives the same handle.
         */
        private final SavedStateHandle lifecycleOwner;

        /**
         * One class serves every entry. The integer index selects what get() builds, so the index
         * stored in a factory must match the case below for the intended type.
         */
        private static final class ProviderFactory implements Provider {
            private final AppComponentImpl appComponent;
            private final ServiceSubComponent serviceComponent;
            private final ViewModelComponentImpl viewModelComponent;
            /**
             * Valid values are 0 to 75. Any other value is only detected when get() is called, not
             * when the factory is constructed.
             */
            private final int providerIndex;

            // Creates the view model that belongs to this provider's index.
            @Override
            public Object get() {
                // The fields are a raw Provider, so each get() returns Object and every argument
                // is cast. A provider bound to the wrong type fails here with ClassCastException,
                // at creation time rather than at startup.
                switch (providerIndex) {
                    // Every case that uses `new` builds a fresh object on each get() call. Any
                    // sharing comes only from the app-component or view-model-component providers
                    // read as arguments.
                    case 0:
                        return new AddressLevelViewModel((AddressLevelRepo) appComponent.addressLevelRepoProvider.get());
                    case 1:
                        return new AtomeCardInfoViewModel((WebViewRepo) appComponent.webViewRepoProvider.get(),
                                viewModelComponent.lifecycleOwner);
                    case 2:
                        return new com.briretia.payment.bind.ui.viewModel.BindViewModel();
                    case 3:
                        return new com.briretia.paylater.moudle.kyc.KycViewModel(
                                (DeviceInfoService) appComponent.deviceInfoServiceProvider.get(),
                                (EnumTypesHelper) appComponent.enumTypesHelperProvider.get());
                    case 4:
                        // A new LivenessManager is constructed for every view model, so liveness
                        // state held in it is not shared across view models. Cases 30 and 31 do
                        // the same.
                        return new BaseLivenessPageViewModel(new com.briretia.liveness.LivenessManager(),
                                (com.briretia.paylater.moudle.kyc.liveness.LivenessService) appComponent.livenessServiceProvider.get(),
                                (LivenessRepo) appComponent.livenessRepoProvider.get(), viewModelComponent.lifecycleOwner);
                    case 5:
                        return new BillsIdViewModel((BillsRepo) appComponent.billsRepoProvider.get(),
                                (GlobalConfigUtil) appComponent.globalConfigUtilProvider.get());
                    case 6:
                        return new BillsViewModel((BillsRepo) appComponent.billsRepoProvider.get(),
                                (UserRepo) appComponent.userRepoProvider.get());
                    case 7:
                        return new BindBankAccountViewModel((BindBankAccountRepo) appComponent.bindBankAccountRepoProvider.get(),
                                (UserRepo) appComponent.userRepoProvider.get(), viewModelComponent.lifecycleOwner);
                    case 8:
                        return new com.briretia.payment.v1.bind.ui.viewModel.BindPaymentViewModel(
                                (BindPaymentMethodRepo) appComponent.bindPaymentMethodRepoProvider.get(),
                                (UserRepo) appComponent.userRepoProvider.get());
                    case 9:
                        return new BindCardViewModel((BindCardRepo) appComponent.bindCardRepoProvider.get(),
                                (paymentsdk.PaymentSessionManager) serviceComponent.paymentSessionManagerProvider.get());
                    case 10:
                        return new com.briretia.payment.v1.bind.ui.viewModel.BindCardViewModel(
                                (BindPaymentMethodRepo) appComponent.bindPaymentMethodRepoProvider.get(),
                                (UserRepo) appComponent.userRepoProvider.get());
                    case 11:
                        return new BiometricsEnableViewModel((UserRepo) appComponent.userRepoProvider.get(),
                                (biometric.BiometricHelper) appComponent.biometricHelperProvider.get());
                    case 12:
                        // cameraHelper() and cameraResultHandler() are called once per creation,
                        // as is challengeRepo() in other cases. The arguments are evaluated left
                        // to right in the order written.
                        return new CameraViewModel((PhotoRepo) appComponent.photoRepoProvider.get(),
                                viewModelComponent.cameraHelper(), (UserRepo) appComponent.userRepoProvider.get(),
                                viewModelComponent.lifecycleOwner,
                                (ProcessCreditApplicationRepo) appComponent.processCreditApplicationRepoProvider.get(),
                                viewModelComponent.cameraResultHandler());
                    case 13:
                        return new ChallengeBiometricsViewModel(viewModelComponent.challengeRepo(),
                                viewModelComponent.lifecycleOwner);
                    case 14:
                        return new com.briretia.paylater.challenge.captch.ChallengeCaptchaViewModel();
                    case 15:
                        return new ChallengeEmailViewModel((EmailRepo) appComponent.emailRepoProvider.get(),
                                (UserRepo) appComponent.userRepoProvider.get(), viewModelComponent.lifecycleOwner);
                    case 16:
                        return new ChallengeIdentityViewModel(viewModelComponent.challengeRepo(),
                                (UserRepo) appComponent.userRepoProvider.get());
                    case 17:
                        // Constructed through a factory and then passed through a member-injection
                        // routine. Fields set by injectChallengeOtpViewModel are not yet available
                        // inside the constructor. Cases 66 to 69 follow the same two-step pattern.
                        return viewModelComponent.injectChallengeOtpViewModel(
                                com.briretia.paylater.challenge.otp.ChallengeOtpViewModelFactory.newInstance(
                                        viewModelComponent.challengeRepo(), (UserRepo) appComponent.userRepoProvider.get(),
                                        viewModelComponent.lifecycleOwner));
                    case 18:
                        return new CommonSettingsViewModel((MainRepo) appComponent.mainRepoProvider.get(),
                                (LoginRepo) appComponent.loginRepoProvider.get(),
                                (UserRepo) appComponent.userRepoProvider.get(), viewModelComponent.challengeRepo(),
                                (biometric.BiometricHelper) appComponent.biometricHelperProvider.get(),
                                (GlobalConfigUtil) appComponent.globalConfigUtilProvider.get(),
                                (com.briretia.paylater.moudle.login_new.LoginNewRepo) appComponent.loginNewRepoProvider.get());
                    case 19:
                        return new ContractModule((ContractRepo) appComponent.contractRepoProvider.get());
                    case 20:
                        return new CreatePaymentViewModel((PaymentRepo) appComponent.paymentRepoProvider.get(),
                                (GlobalConfigUtil) appComponent.globalConfigUtilProvider.get());
                    case 21:
                        return new app.address.AddressEditViewModel((EditAddressRepo) appComponent.editAddressRepoProvider.get(),
                                (UserRepo) appComponent.userRepoProvider.get());
                    case 22:
                        return new EmailModule((EmailRepo) appComponent.emailRepoProvider.get());
                    case 23:
                        return new EnhancedKycViewModel(viewModelComponent.myInfoRepo(), viewModelComponent.lifecycleOwner);
                    case 24:
                        return new FavoriteViewModel((FavoriteRepo) appComponent.favoriteRepoProvider.get(),
                                (DeepLinkHandler) appComponent.deepLinkHandlerProvider.get());
                    case 25:
                        return new PaymentConfirmViewModel((PaymentRepo) appComponent.paymentRepoProvider.get(),
                                (UserRepo) appComponent.userRepoProvider.get(), viewModelComponent.challengeRepo(),
                                (DeviceInfoService) appComponent.deviceInfoServiceProvider.get(),
                                viewModelComponent.lifecycleOwner,
                                (GlobalConfigUtil) appComponent.globalConfigUtilProvider.get());
                    case 26:
                        return new com.briretia.paylater.moudle.main.ui.viewModel.ViewModelBase();
                    case 27:
                        return new com.briretia.paylater.moudle.stylewebview.giftCard.GiftCardViewModel(
                                (GiftCardsRepo) appComponent.giftCardsRepoProvider.get());
                    case 28:
                        return new com.briretia.paylater.moudle.common.ImportantNoticeViewModel();
                    case 29:
                        return new IqaCameraViewModel((PhotoRepo) appComponent.photoRepoProvider.get(),
                                viewModelComponent.cameraHelper(), (UserRepo) appComponent.userRepoProvider.get(),
                                viewModelComponent.lifecycleOwner);
                    case 30:
                        return new IvsLivenessViewModel(new com.briretia.liveness.LivenessManager(),
                                (com.briretia.paylater.moudle.kyc.liveness.LivenessService) appComponent.livenessServiceProvider.get(),
                                (LivenessRepo) appComponent.livenessRepoProvider.get(), viewModelComponent.lifecycleOwner);
                    case 31:
                        // The argument order differs from cases 4 and 30: the repo comes before
                        // the SavedStateHandle, and the LivenessManager comes last. It must match
                        // this class's constructor, not its siblings'.
                        return new KycLivenessViewModel((LivenessRepo) appComponent.livenessRepoProvider.get(),
                                viewModelComponent.lifecycleOwner,
                                (com.briretia.paylater.moudle.kyc.liveness.LivenessService) appComponent.livenessServiceProvider.get(),
                                (ProcessCreditApplicationRepo) appComponent.processCreditApplicationRepoProvider.get(),
                                new com.briretia.liveness.LivenessManager());
                    case 32:
                        return new kyccredit.KycCreditApplicationViewModel(
                                (ProcessCreditApplicationRepo) appComponent.processCreditApplicationRepoProvider.get(),
                                (DeviceInfoService) appComponent.deviceInfoServiceProvider.get(),
                                (EnumTypesHelper) appComponent.enumTypesHelperProvider.get(), viewModelComponent.lifecycleOwner);
                    case 33:
                        return new com.briretia.liveness.vm.LivenessPageViewModel();
                    case 34:
                        return new LocalGuideViewModel(
                                (com.briretia.paylater.moudle.kyc.liveness.LivenessService) appComponent.livenessServiceProvider.get(),
                                (LivenessRepo) appComponent.livenessRepoProvider.get());
                    case 35:
                        return new LoginNewViewModel((GlobalConfigUtil) appComponent.globalConfigUtilProvider.get());
                    case 36:
                        return new MainViewModel((MainRepo) appComponent.mainRepoProvider.get(),
                                (UserRepo) appComponent.userRepoProvider.get(),
                                (CheckIntegrityRepo) appComponent.checkIntegrityRepoProvider.get(),
                                (permission.PermissionManager) appComponent.permissionManagerProvider.get(),
                                (com.briretia.commonbiz.flutter.FlutterEngineManager) appComponent.flutterEngineManagerProvider.get(),
                                (GoogleReCaptchaManager) appComponent.googleReCaptchaManagerProvider.get(),
                                (tracking.EventTracker) appComponent.eventTrackerProvider.get());
                    case 37:
                        return new ManagePaymentMethodViewModel((PaymentMethodRepo) appComponent.paymentMethodRepoProvider.get());
                    case 38:
                        return new com.briretia.paylater.moudle.main.ui.viewModel.MeViewModel(
                                (com.briretia.paylater.moudle.main.data.MeRepo) appComponent.meRepoProvider.get(),
                                (UserRepo) appComponent.userRepoProvider.get());
                    case 39:
                        return new MerchantHomePageV2ViewModel((FavoriteRepo) appComponent.favoriteRepoProvider.get(),
                                (MerchantRepo) appComponent.merchantRepoProvider.get());
                    case 40:
                        return new MessagesViewModel((MessagesRepo) appComponent.messagesRepoProvider.get());
                    case 41:
                        return new MyVoucherViewModel((PromotionRepo) appComponent.promotionRepoProvider.get());
                    case 42:
                        return new com.briretia.paylater.moudle.kyc.personalinfo.ndid.dopa.NDIDDOPAPersonalInfoViewModel(
                                (NDIDCreditApplicationRepo) appComponent.ndidCreditApplicationRepoProvider.get(),
                                (DeviceInfoService) appComponent.deviceInfoServiceProvider.get(),
                                (EnumTypesHelper) appComponent.enumTypesHelperProvider.get());
                    case 43:
                        // This case and cases 51 and 52 build helpers rather than view models
                        // through the same switch. They are reachable only through the matching
                        // provider fields of this component.
                        return new com.briretia.paylater.moudle.kyc.personalinfo.ndid.personal.NdidPersonalInfoSubmitter(
                                (ProcessCreditApplicationRepo) appComponent.processCreditApplicationRepoProvider.get(),
                                (DeviceInfoService) appComponent.deviceInfoServiceProvider.get(),
                                (EnumTypesHelper) appComponent.enumTypesHelperProvider.get());
                    case 44:
                        return new com.briretia.paylater.moudle.main.ui.viewModel.PaymentViewModel(
                                (PaymentRepo) appComponent.paymentRepoProvider.get());
                    case 45:
                        return new NewHomeGuideViewModel((GlobalConfigUtil) appComponent.globalConfigUtilProvider.get());
                    case 46:
                        return new NewHomeViewModel((NewHomeRepo) appComponent.newHomeRepoProvider.get(),
                                (HomePopupHelper) appComponent.homePopupHelperProvider.get(),
                                (DeepLinkHandler) appComponent.deepLinkHandlerProvider.get(),
                                (GlobalConfigUtil) appComponent.globalConfigUtilProvider.get(),
                                (BroadCastUtil) appComponent.broadCastUtilProvider.get());
                    case 47:
                        return new NewSkuViewModel((MerchantRepo) appComponent.merchantRepoProvider.get(),
                                viewModelComponent.lifecycleOwner);
                    case 48:
                        return new NoMerchantHomeViewModel((UserRepo) appComponent.userRepoProvider.get(),
                                (HomeRepo) appComponent.homeRepoProvider.get(),
                                (DeepLinkHandler) appComponent.deepLinkHandlerProvider.get(),
                                (HomePopupHelper) appComponent.homePopupHelperProvider.get());
                    case 49:
                        return new NotificationPermissionViewModel(
                                (permission.PermissionManager) appComponent.permissionManagerProvider.get());
                    case 50:
                        // The OCR controller and session come from this view-model component's own
                        // provider fields, not from the app component. Whether the page view model
                        // shares them with other holders depends on how those two fields are set.
                        return new OcrPageViewModel(
                                (com.briretia.paylater.moudle.kyc.newocr.OcrController) viewModelComponent.ocrControllerProvider.get(),
                                (ocrsession.OcrSession) viewModelComponent.ocrSessionProvider.get(),
                                viewModelComponent.lifecycleOwner);
                    case 51:
                        // The id-type source comes from a method on this component and is fetched
                        // once per controller.
                        return new iqa.camera.OcrIdTypeController(viewModelComponent.ocrIdTypeSource());
                    case 52:
                        // The state machine has no dependencies, so each get() yields an
                        // independent instance.
                        return new iqa.camera.OcrPageStateMachine();
                    case 53:
                        return new OfflineOutletsViewModel((MerchantRepo) appComponent.merchantRepoProvider.get());
                    case 54:
                        return new OpsCategoryViewModel((MerchantRepo) appComponent.merchantRepoProvider.get());
                    case 55:
                        return new com.briretia.paylater.moudle.order.ui.viewmodel.OrderViewModel(
                                (OrderRepo) appComponent.orderRepoProvider.get(),
                                (GlobalConfigUtil) appComponent.globalConfigUtilProvider.get());
                    case 56:
                        return new OverduePaymentViewModel((PaymentRepo) appComponent.paymentRepoProvider.get(),
                                (UserRepo) appComponent.userRepoProvider.get(), viewModelComponent.lifecycleOwner);
                    case 57:
                        return new com.briretia.paylater.moudle.payment.overdue.ui.viewModel.PaymentLoadingViewModel(
                                (PaymentRepo) appComponent.paymentRepoProvider.get(), viewModelComponent.lifecycleOwner);
                    case 58:
                        return new PaymentCodeViewModel(viewModelComponent.paymentCodeRepo());
                    case 59:
                        return new PaymentSuccessViewModel((GlobalConfigUtil) appComponent.globalConfigUtilProvider.get(),
                                (PaymentRecommendationRepo) appComponent.paymentRecommendationRepoProvider.get());
                    case 60:
                        return new PersonalInfoEntryViewModel(viewModelComponent.myInfoRepo(),
                                (GlobalConfigUtil) appComponent.globalConfigUtilProvider.get(),
                                viewModelComponent.lifecycleOwner);
                    case 61:
                        // ChallengeState is built here with the credit repo, user repo and global
                        // config. The argument order must follow its constructor.
                        return new ChallengeState(
                                (com.briretia.paylater.moudle.credit.data.CreditRepo) appComponent.creditRepoProvider.get(),
                                (UserRepo) appComponent.userRepoProvider.get(),
                                (GlobalConfigUtil) appComponent.globalConfigUtilProvider.get());
                    case 62:
                        return new com.briretia.paylater.moudle.payment.result.ui.viewModel.DefaultPaymentResultViewModel(
                                (PaymentRecommendationRepo) appComponent.paymentRecommendationRepoProvider.get());
                    case 63:
                        return new com.briretia.commonbiz.user.CreditApplicationViewModel(
                                (ProcessCreditApplicationRepo) appComponent.processCreditApplicationRepoProvider.get(),
                                (DeviceInfoService) appComponent.deviceInfoServiceProvider.get());
                    case 64:
                        return new QrViewModel((QrRepo) appComponent.qrRepoProvider.get(),
                                (BroadCastRepo) appComponent.broadCastRepoProvider.get(),
                                (UserRepo) appComponent.userRepoProvider.get(),
                                (GlobalConfigUtil) appComponent.globalConfigUtilProvider.get(),
                                (paymentsdk.PaymentChannelManager) appComponent.paymentChannelManagerProvider.get(),
                                (DeepLinkHandler) appComponent.deepLinkHandlerProvider.get());
                    case 65:
                        return new SearchModel((SearchRepo) appComponent.searchRepoProvider.get(),
                                (FavoriteRepo) appComponent.favoriteRepoProvider.get(),
                                (UserRepo) appComponent.userRepoProvider.get(),
                                (DeepLinkHandler) appComponent.deepLinkHandlerProvider.get(),
                                (GlobalConfigUtil) appComponent.globalConfigUtilProvider.get());
                    case 66:
                        return viewModelComponent.injectSecureChallengeViewModel(
                                com.briretia.paylater.moudle.passcode.module.SecureChallengeViewModelFactory.newInstance(
                                        viewModelComponent.lifecycleOwner, viewModelComponent.passcodeRepo()));
                    case 67:
                        // Unlike 66 and 68, the factory takes no arguments. Everything this view
                        // model needs arrives through injectPasscodeModuleViewModel after
                        // construction.
                        return viewModelComponent.injectPasscodeModuleViewModel(
                                com.briretia.paylater.moudle.passcode.module.PasscodeModuleViewModelFactory.newInstance());
                    case 68:
                        // The passcode repo is fetched once per creation. The SavedStateHandle is
                        // passed first, matching the factory's parameter order.
                        return viewModelComponent.injectSecureRetypeViewModel(
                                com.briretia.paylater.moudle.passcode.module.SecureRetypeViewModelFactory.newInstance(
                                        viewModelComponent.lifecycleOwner, viewModelComponent.passcodeRepo(),
                                        (biometric.BiometricHelper) appComponent.biometricHelperProvider.get()));
                    case 69:
                        // The push token manager, instance-id reporter and event tracker are read
                        // from app-level providers, and member injection follows. A failure in any
                        // provider surfaces here, when the splash view model is requested.
                        return viewModelComponent.injectSplashViewModel(
                                com.briretia.paylater.moudle.splash.ui.viewmodel.SplashViewModelFactory.newInstance(
                                        (com.briretia.paylater.service.message.PushTokenManager) appComponent.pushTokenManagerProvider.get(),
                                        (AppInstanceIdReporter) appComponent.appInstanceIdReporterProvider.get(),
                                        (tracking.EventTracker) appComponent.eventTrackerProvider.get()));
                    case 70:
                        return new TrackOrderViewModel((OrderRepo) appComponent.orderRepoProvider.get(),
                                (UserRepo) appComponent.userRepoProvider.get(), viewModelComponent.lifecycleOwner);
                    case 71:
                        return new VisitHistoryViewModel((MerchantRepo) appComponent.merchantRepoProvider.get());
                    case 72:
                        return new VoucherHistoryViewModel((PromotionRepo) appComponent.promotionRepoProvider.get());
                    case 73:
                        return new VoucherPartyViewModel((VoucherPartyRepo) appComponent.voucherPartyRepoProvider.get());
                    case 74:
                        return new WebMerchantViewModel((FavoriteRepo) appComponent.favoriteRepoProvider.get(),
                                (WebViewRepo) appComponent.webViewRepoProvider.get(), viewModelComponent.lifecycleOwner);
                    case 75:
                        return new WebViewModel((WebViewRepo) appComponent.webViewRepoProvider.get(),
                                (MainRepo) appComponent.mainRepoProvider.get());
                    default:
                        // An index outside 0 to 75 has no binding. The AssertionError carries the
                        // bad index so the misconfigured factory can be identified.
                        throw new AssertionError(providerIndex);
                }
            }
        }
    }
}
