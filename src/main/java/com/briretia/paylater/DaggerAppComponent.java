/*
 * Wires the app's object graph as a tree of hand-built components, each holding Provider fields
 * that build objects only when first asked for. The app component, made by Builder, caches
 * app-wide repositories and services in DoubleCheck providers, and one SwitchingProvider switch
 * picks each binding by an integer id. Every child component keeps references to its parents and
 * reads their provider fields directly. A retained component comes from savedStateHandleHolder, an
 * activity component from it with activity, a fragment component from that with fragment, and a
 * view-model component from savedStateHandle plus viewModelLifecycle; each builder refuses to
 * build until its required value is set. Activities, fragments, the application and the push
 * service get their fields through static member-injector calls, while view models are created
 * through maps keyed by class-name strings.
 */
package com.briretia.paylater;

import session.AnalyticsSession;
import android.app.Activity;
import android.app.Service;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import app.network2.ComponentHolder;
import app.frequency.AuthorizationFrequencyExperiment;
import app.injection.DatePickerDialogFragment;
import app.injection.TransparentWebViewFragment;
import app.injection.WebTabFragment;
import app.network2.ApiFactory;
import app.network2.ComponentHolder;
import app.network2.CookieApiFactory;
import app.paymentdialog.PaymentMethodDialogFragment2;
import app.paymentdialog.PaymentMethodDialogFragment;
import barcode.BarcodeSocketSource;
import barcode.WebSocketRepository;
import challengestate.ChallengeState;
import com.briretia.AtomeFirebaseMessagingService;
import com.briretia.AtomeFirebaseMessagingServiceMembersInjector;
import com.briretia.AtomeFirebaseMessagingServiceMembersInjector;
import com.briretia.GoogleIntegrityProvider;
import com.briretia.BiometricPromptHandler;
import com.briretia.MobileServiceImpl;
import com.briretia.RemoteConfigManager;
import com.briretia.PaymentSDKHelper;
import com.briretia.commonbiz.application.BaseApplicationMembersInjector;
import com.briretia.commonbiz.cache.BroadCastRepo;
import com.briretia.commonbiz.cache.BroadCastUtil;
import com.briretia.commonbiz.cache.ConfigRepo;
import com.briretia.commonbiz.cache.GlobalConfigUtil;
import com.briretia.commonbiz.deeplink.MiddlePageMembersInjector;
import com.briretia.commonbiz.deeplink.PaymentRequestMiddlePageActivity;
import com.briretia.commonbiz.flutter.AtomeFlutterBoostDelegate;
import com.briretia.commonbiz.flutter.AtomeFlutterBoostDelegate_MembersInjector;
import com.briretia.commonbiz.flutter.AtomeMethodCallHandler;
import com.briretia.commonbiz.flutter.AtomeMethodCallHandler_MembersInjector;
import com.briretia.commonbiz.flutter.AtomeMethodCallHandlerModule;
import com.briretia.commonbiz.flutter.FlutterBoostDelegateModule;
import com.briretia.commonbiz.flutter.FlutterBottomSheetFragment;
import com.briretia.commonbiz.flutter.FlutterPreferences;
import com.briretia.commonbiz.flutter.FlutterRouter;
import com.briretia.commonbiz.mvvm.base.BaseProcessActivity_MembersInjector;
import com.briretia.commonbiz.mvvm.base.FlowEngine;
import com.briretia.commonbiz.mvvm.base.FlowEngineLite;
import com.briretia.commonbiz.mvvm.base.FlowEngineLite_MembersInjector;
import com.briretia.commonbiz.mvvm.base.FlowEngineModule;
import com.briretia.commonbiz.permission.PermissionInitializer;
import com.briretia.commonbiz.permissionpopup.PopupPolicyInstaller;
import com.briretia.commonbiz.service.AttributionManager;
import com.briretia.commonbiz.service.AttributionManagerFactory;
import com.briretia.commonbiz.service.CommonService_MembersInjector;
import com.briretia.commonbiz.service.GoogleAds;
import com.briretia.commonbiz.service.GoogleAdsModule;
import com.briretia.commonbiz.service.GoogleAds_MembersInjector;
import com.briretia.commonbiz.user.ProcessCreditApplicationRepo;
import com.briretia.commonbiz.user.UserRepo;
import com.briretia.commonbiz.utils.data_collect.DataCollectRepository;
import com.briretia.commonbiz.utils.data_collect.DeviceInfoService;
import com.briretia.commonbiz.utils.flows.BaseDeepLinkActivity;
import com.briretia.commonbiz.utils.flows.FlowDeepLinkInjector;
import com.briretia.commonbiz.widget.NotificationDialogModule;
import com.briretia.commonbiz.widget.NotificationPermissionDialog;
import com.briretia.commonbiz.widget.NotificationPermissionViewModel;
import com.briretia.core.env.SafetyAttestationService;
import com.briretia.core.network.websocket.WebSocketManager;
import com.briretia.liveness.LivenessServiceImpl;
import com.briretia.liveness.fragment.GuideFragment;
import com.briretia.liveness.fragment.LivenessFragment;
import com.briretia.liveness.fragment.LivenessFragmentMembersInjector;
import com.briretia.liveness.ivs.IvsLivenessActivity;
import com.briretia.liveness.ivs.IvsLivenessMembersInjector;
import com.briretia.liveness.ivs.IvsLivenessViewModel;
import com.briretia.liveness.kyc.KycLivenessActivity;
import com.briretia.liveness.kyc.KycLivenessMembersInjector;
import com.briretia.liveness.kyc.KycLivenessViewModel;
import com.briretia.liveness.vm.BaseLivenessPageViewModel;
import com.briretia.liveness.vm.LocalGuideViewModel;
import com.briretia.paylater.challenge.ChallengeActivityInjector;
import com.briretia.paylater.challenge.ChallengeRepo;
import com.briretia.paylater.challenge.biometric.BiometricActivityModule;
import com.briretia.paylater.challenge.biometric.BiometricBottomSheetModule;
import com.briretia.paylater.challenge.biometric.ChallengeBiometricActivity;
import com.briretia.paylater.challenge.biometric.ChallengeBiometricBottomSheetActivity;
import com.briretia.paylater.challenge.biometric.ChallengeBiometricsViewModel;
import com.briretia.paylater.challenge.captch.ChallengeCaptchaActivity;
import com.briretia.paylater.challenge.captch.cf.CaptchaCfFragmentModule;
import com.briretia.paylater.challenge.captch.cf.ChallengeCaptchaCfActivity;
import com.briretia.paylater.challenge.captch.cf.CloudFlareWebViewFragment;
import com.briretia.paylater.challenge.captch.google.ChallengeGoogleCaptchaActivity;
import com.briretia.paylater.challenge.captch.google.GoogleCaptchaMembersInjector;
import com.briretia.paylater.challenge.captch.google.GoogleReCaptchaManager;
import com.briretia.paylater.challenge.email.ChallengeEmailOTPActivity;
import com.briretia.paylater.challenge.email.ChallengeEmailViewModel;
import com.briretia.paylater.challenge.identity.ChallengeIdentityActivity;
import com.briretia.paylater.challenge.identity.ChallengeIdentityViewModel;
import com.briretia.paylater.challenge.otp.ChallengeOTPActivity;
import com.briretia.paylater.challenge.otp.ChallengeOTPViewModel;
import com.briretia.paylater.challenge.otp.OtpActivityMembersInjector;
import com.briretia.paylater.challenge.otp.OtpViewModelMembersInjector;
import com.briretia.paylater.challenge.passcode.ChallengePasscodeBottomSheetActivity;
import com.briretia.paylater.challenge.task.FlowV3Task;
import com.briretia.paylater.challenge.task.FlutterTask;
import com.briretia.paylater.challenge.task.FlutterTaskFactory;
import com.briretia.paylater.challenge.task.ForgotTask;
import com.briretia.paylater.challenge.task.ForgotTaskFactory;
import com.briretia.paylater.challenge.task.RequestGlobalUserInfoTaskFactory;
import com.briretia.paylater.challenge.task.LoginTask;
import com.briretia.paylater.challenge.task.LoginTaskFactory;
import com.briretia.paylater.challenge.task.RequestGlobalUserInfoTask;
import com.briretia.paylater.challenge.task.TransparentFlutterFragment;
import com.briretia.paylater.challenge.task.WebTask;
import com.briretia.paylater.challenge.task.WebTaskFactory;
import com.briretia.paylater.challenge.task.WebTaskFragment;
import com.briretia.paylater.deeplink.DeepLinkHandler;
import com.briretia.paylater.deeplink.DeepLinkHandlerFactory;
import com.briretia.paylater.deeplink.DeepLinkHandlerMembersInjector;
import com.briretia.paylater.helper.popup.HomePopupHelper;
import com.briretia.paylater.helper.popup.PopupHelper;
import com.briretia.paylater.jolibox.JoliBoxInitialActivity;
import com.briretia.paylater.jolibox.JoliBoxInitialActivityMembersInjector;
import com.briretia.paylater.jolibox.OAuthWebViewActivity;
import com.briretia.paylater.moudle.address.data.AddressLevelRepo;
import com.briretia.paylater.moudle.address.data.EditAddressRepo;
import com.briretia.paylater.moudle.address.ui.AddressLevelViewModel;
import com.briretia.paylater.moudle.address.ui.EditAddressActivity;
import com.briretia.paylater.moudle.biometrics.BiometricsEnableActivity;
import com.briretia.paylater.moudle.biometrics.BiometricsEnableMembersInjector;
import com.briretia.paylater.moudle.biometrics.BiometricsEnableViewModel;
import com.briretia.paylater.moudle.chat.ChatBotActivity;
import com.briretia.paylater.moudle.code429.Code429Activity;
import com.briretia.paylater.moudle.common.ImportantNoticeActivity;
import com.briretia.paylater.moudle.common.ImportantNoticeMembersInjector;
import com.briretia.paylater.moudle.contract.module.ContractModule;
import com.briretia.paylater.moudle.contract.module.ContractRepo;
import com.briretia.paylater.moudle.credit.data.PersonalInfoRepository;
import com.briretia.paylater.moudle.credit.ui.camera.PhotoRepo;
import com.briretia.paylater.moudle.debug.DebugActivity;
import com.briretia.paylater.moudle.debug.DebugActivityMembersInjector;
import com.briretia.paylater.moudle.debug.DebugQRScanActivity;
import com.briretia.paylater.moudle.debug.offline.OfflineDebugActivity;
import com.briretia.paylater.moudle.debug.offline.OfflineDebugActivityMembersInjector;
import com.briretia.paylater.moudle.email.EmailModule;
import com.briretia.paylater.moudle.email.check.EmailCheckActivity;
import com.briretia.paylater.moudle.email.data.EmailRepo;
import com.briretia.paylater.moudle.email.edit.EmailEditActivity;
import com.briretia.paylater.moudle.favorites.FavoriteListActivity;
import com.briretia.paylater.moudle.favorites.FavoriteRepo;
import com.briretia.paylater.moudle.favorites.FavoriteViewModel;
import com.briretia.paylater.moudle.guide.NewHomeGuideActivity;
import com.briretia.paylater.moudle.guide.NewHomeGuideFieldInjector;
import com.briretia.paylater.moudle.guide.NewHomeGuideViewModel;
import com.briretia.paylater.moudle.integrity.ShowIntegrityActivity;
import com.briretia.paylater.moudle.kyc.BnplKycEvaluator;
import com.briretia.paylater.moudle.kyc.KycSubmissionResponseHandler;
import com.briretia.paylater.moudle.kyc.landingpage.KycLandingPageFragment;
import com.briretia.paylater.moudle.kyc.landingpage.LivenessLandingPageOfflineFragment;
import com.briretia.paylater.moudle.kyc.landingpage.LivenessLandingPageFieldInjector;
import com.briretia.paylater.moudle.kyc.liveness.LivenessRepo;
import com.briretia.paylater.moudle.kyc.liveness.LivenessService;
import com.briretia.paylater.moudle.kyc.myinfo.EnhancedKycActivity;
import com.briretia.paylater.moudle.kyc.myinfo.EnhancedKycActivityMembersInjector;
import com.briretia.paylater.moudle.kyc.myinfo.EnhancedKycViewModel;
import com.briretia.paylater.moudle.kyc.myinfo.MyInfoAuthRepo;
import com.briretia.paylater.moudle.kyc.myinfo.MyInfoRepository;
import com.briretia.paylater.moudle.kyc.myinfo.MyInfoAuthUseCase;
import com.briretia.paylater.moudle.kyc.myinfo.MyInfoFeatureFlags;
import com.briretia.paylater.moudle.kyc.myinfo.PersonalInfoEntryActivity;
import com.briretia.paylater.moudle.kyc.myinfo.PersonalInfoEntryMembersInjector;
import com.briretia.paylater.moudle.kyc.myinfo.PersonalInfoEntryViewModel;
import com.briretia.paylater.moudle.kyc.newocr.IdTypeResolver;
import com.briretia.paylater.moudle.kyc.newocr.OcrModuleActivity;
import com.briretia.paylater.moudle.kyc.newocr.OcrModuleActivityMembersInjector;
import com.briretia.paylater.moudle.kyc.newocr.fragment.CameraStyleOneFragment;
import com.briretia.paylater.moudle.kyc.newocr.fragment.CameraStyleTwoFragment;
import com.briretia.paylater.moudle.kyc.newocr.fragment.IqaCameraFragment;
import com.briretia.paylater.moudle.kyc.newocr.fragment.IqaCameraFragmentMembersInjector;
import com.briretia.paylater.moudle.kyc.newocr.statemachine.MainStateMachine;
import com.briretia.paylater.moudle.kyc.newocr.statemachine.SubStateMachine;
import com.briretia.paylater.moudle.kyc.newocr.vm.CameraViewModel;
import com.briretia.paylater.moudle.kyc.newocr.vm.IqaCameraViewModel;
import com.briretia.paylater.moudle.kyc.newocr.vm.NewOcrVmReadyFlag;
import com.briretia.paylater.moudle.kyc.newocr.vm.OcrPageViewModel;
import com.briretia.paylater.moudle.kyc.ocr.fragment.OcrReviewOfflineFragment;
import com.briretia.paylater.moudle.kyc.ocr.fragment.OcrReviewOfflineFragmentMembersInjector;
import com.briretia.paylater.moudle.kyc.personalinfo.PersonalInfoActivityInjector;
import com.briretia.paylater.moudle.kyc.personalinfo.ndid.BaseFlutterKycActivity;
import com.briretia.paylater.moudle.kyc.personalinfo.ndid.NdidKycActivityModule;
import com.briretia.paylater.moudle.kyc.personalinfo.ndid.dopa.NDIDCreditApplicationRepo;
import com.briretia.paylater.moudle.kyc.personalinfo.ndid.dopa.NDIDDOPAPersonalInfoActivity;
import com.briretia.paylater.moudle.kyc.personalinfo.ndid.personal.NDIDPersonalInfoActivity;
import com.briretia.paylater.moudle.kyc.personalinfo.ndid.result.NDIDResultActivity;
import com.briretia.paylater.moudle.kyc.personalinfo.ui.PersonalInfoActivity;
import com.briretia.paylater.moudle.kyc.personalinfo.ui.PersonalInfoActivityModule;
import com.briretia.paylater.moudle.kyc.personalinfo.ui.SecondPersonalInfoActivity;
import com.briretia.paylater.moudle.language.ui.CheckLocaleActivity;
import com.briretia.paylater.moudle.launcher.LaunchActivity;
import com.briretia.paylater.moudle.launcher.LaunchActivityModule;
import com.briretia.paylater.moudle.login.data.LoginRepo;
import com.briretia.paylater.moudle.login.data.LoginStorage;
import com.briretia.paylater.moudle.login_new.LoginHandler;
import com.briretia.paylater.helper.popup.AuthorizationPopupLoginStore;
import com.briretia.paylater.moudle.login_new.LoginNewActivity;
import com.briretia.paylater.moudle.login_new.LoginNewActivityModule;
import com.briretia.paylater.moudle.login_new.LoginNewFeatureFlags;
import com.briretia.paylater.moudle.login_new.LoginNewViewModel;
import com.briretia.paylater.moudle.main.data.BillsRepo;
import com.briretia.paylater.moudle.auditing.AuditingRepo;
import com.briretia.paylater.moudle.auditing.AuditingViewModel;
import com.briretia.paylater.moudle.deals.data.DealsRepo;
import com.briretia.paylater.moudle.deals.ui.viewModel.DealsViewModel;
import com.briretia.paylater.moudle.main.data.CheckIntegrityRepo;
import com.briretia.paylater.moudle.main.data.HomeRepo;
import com.briretia.paylater.moudle.main.data.MainRepo;
import com.briretia.paylater.moudle.main.data.MeMenuProvider;
import com.briretia.paylater.moudle.main.data.NewHomeRepo;
import com.briretia.paylater.moudle.main.ui.ApplicationDisplayInfoActivity;
import com.briretia.paylater.moudle.main.ui.BaseFlutterActivity;
import com.briretia.paylater.moudle.main.ui.BaseFlutterActivityMembersInjector;
import com.briretia.paylater.moudle.main.ui.FlutterHomePageFragment;
import com.briretia.paylater.moudle.main.ui.FlutterHomePageFragmentMembersInjector;
import com.briretia.paylater.moudle.main.ui.FlutterMeFragment;
import com.briretia.paylater.moudle.main.ui.FlutterMeFragmentMembersInjector;
import com.briretia.paylater.moudle.main.ui.MainActivity;
import com.briretia.paylater.moudle.main.ui.MainActivityMembersInjector;
import com.briretia.paylater.moudle.main.ui.NearByFlutterActivity;
import com.briretia.paylater.moudle.main.ui.NewHomeFragment;
import com.briretia.paylater.moudle.main.ui.NewHomeFragmentMembersInjector;
import com.briretia.paylater.moudle.main.ui.NoMerchantHomeFragment;
import com.briretia.paylater.moudle.main.ui.NoMerchantHomeFragmentMembersInjector;
import com.briretia.paylater.moudle.main.ui.SavingManagementFlutterActivity;
import com.briretia.paylater.moudle.main.ui.bill.BillsFragmentV1;
import com.briretia.paylater.moudle.main.ui.bill.BillsFragmentMembersInjector;
import com.briretia.paylater.moudle.main.ui.bill.PaylaterBillsFragment;
import com.briretia.paylater.moudle.main.ui.bill.PaylaterBillsFragmentMembersInjector;
import com.briretia.paylater.moudle.main.ui.settings.CommonSettingsActivity;
import com.briretia.paylater.moudle.main.ui.settings.CommonSettingsViewModel;
import com.briretia.paylater.moudle.main.ui.viewModel.BillsIdViewModel;
import com.briretia.paylater.moudle.main.ui.viewModel.BillsViewModel;
import com.briretia.paylater.moudle.main.ui.viewModel.MainViewModel;
import com.briretia.paylater.moudle.main.ui.viewModel.NewHomeViewModel;
import com.briretia.paylater.moudle.main.ui.viewModel.NoMerchantHomeViewModel;
import com.briretia.paylater.moudle.me.account.AccountDeletedActivity;
import com.briretia.paylater.moudle.me.message.MessageDetailActivity;
import com.briretia.paylater.moudle.me.message.MessageDetailActivityMembersInjector;
import com.briretia.paylater.moudle.me.message.MessagesActivity;
import com.briretia.paylater.moudle.me.message.MessagesActivityMembersInjector;
import com.briretia.paylater.moudle.me.message.MessagesRepo;
import com.briretia.paylater.moudle.me.message.MessagesViewModel;
import com.briretia.paylater.moudle.me.support.SupportActivity;
import com.briretia.paylater.moudle.merchant.data.MerchantRepo;
import com.briretia.paylater.moudle.merchant.ui.MerchantHomePageV3Activity;
import com.briretia.paylater.moudle.merchant.ui.MerchantHomePageV3MembersInjector;
import com.briretia.paylater.moudle.merchant.ui.OfflineOutletsActivity;
import com.briretia.paylater.moudle.merchant.ui.OpsCategoryActivity;
import com.briretia.paylater.moudle.merchant.ui.OpsCategoryActivityMembersInjector;
import com.briretia.paylater.moudle.merchant.ui.SkuListFragment;
import com.briretia.paylater.moudle.merchant.ui.SkuListFragmentMembersInjector;
import com.briretia.paylater.moudle.merchant.ui.VisitHistoryActivity;
import com.briretia.paylater.moudle.merchant.ui.viewModel.MerchantHomePageV2ViewModel;
import com.briretia.paylater.moudle.merchant.ui.viewModel.NewSkuViewModel;
import com.briretia.paylater.moudle.merchant.ui.viewModel.OfflineOutletsViewModel;
import com.briretia.paylater.moudle.merchant.ui.viewModel.OpsCategoryViewModel;
import com.briretia.paylater.moudle.merchant.ui.viewModel.VisitHistoryViewModel;
import com.briretia.paylater.moudle.order.data.OrderRepo;
import com.briretia.paylater.moudle.order.ui.BillsActivity;
import com.briretia.paylater.moudle.order.ui.BillsActivityMembersInjector;
import com.briretia.paylater.moudle.order.ui.TrackOrderActivity;
import com.briretia.paylater.moudle.order.ui.TrackOrderActivityMembersInjector;
import com.briretia.paylater.moudle.order.ui.viewmodel.TrackOrderViewModel;
import com.briretia.paylater.moudle.passcode.PasscodeActivityMembersInjector;
import com.briretia.paylater.moudle.passcode.PasscodeNewActivity;
import com.briretia.paylater.moudle.passcode.PasscodeUserRepoInjector;
import com.briretia.paylater.moudle.passcode.PasswordRepo;
import com.briretia.paylater.moudle.passcode.module.CreateSecurePasscodeViewModel;
import com.briretia.paylater.moudle.passcode.module.SecureChallengeViewModel;
import com.briretia.paylater.moudle.passcode.module.SecureRetypeViewModel;
import com.briretia.paylater.moudle.payment.confirm.ConfirmPaymentInjector;
import com.briretia.paylater.moudle.payment.confirm.CreditCardLandingPageActivity;
import com.briretia.paylater.moudle.payment.confirm.FlutterConfirmPaymentActivity;
import com.briretia.paylater.moudle.payment.confirm.FlutterRePaymentActivity;
import com.briretia.paylater.moudle.payment.confirm.PaymentConfirmViewModel;
import com.briretia.paylater.moudle.payment.confirm.RePaymentInjector;
import com.briretia.paylater.moudle.payment.create.CreatePaymentActivity;
import com.briretia.paylater.moudle.payment.create.CreatePaymentViewModel;
import com.briretia.paylater.moudle.payment.overdue.ui.viewModel.OverduePaymentViewModel;
import com.briretia.paylater.moudle.payment.repo.PaymentRepo;
import com.briretia.paylater.moudle.payment.result.NewPaymentSuccessActivity;
import com.briretia.paylater.moudle.payment.result.PaymentSuccessInjector;
import com.briretia.paylater.moudle.payment.result.data.PaymentRecommendationRepo;
import com.briretia.paylater.moudle.payment.result.ui.viewModel.PaymentSuccessViewModel;
import com.briretia.paylater.moudle.paymentMethod.data.PaymentMethodRepo;
import com.briretia.paylater.moudle.paymentMethod.viewModel.ManagePaymentMethodViewModel;
import com.briretia.paylater.moudle.promotion.data.PromotionRepo;
import com.briretia.paylater.moudle.promotion.ui.history.VoucherHistoryActivity;
import com.briretia.paylater.moudle.promotion.ui.history.VoucherHistoryViewModel;
import com.briretia.paylater.moudle.promotion.ui.voucher.MyVoucherActivity;
import com.briretia.paylater.moudle.promotion.ui.voucher.MyVoucherActivityDeepLinkInjector;
import com.briretia.paylater.moudle.promotion.ui.voucher.MyVoucherViewModel;
import com.briretia.paylater.moudle.promotion.ui.voucher.VoucherAvailableDialog;
import com.briretia.paylater.moudle.promotion.ui.voucher.VoucherAvailableDialogDeepLinkInjector;
import com.briretia.paylater.moudle.scan.PaymentCodeActivity;
import com.briretia.paylater.moudle.scan.PaymentCodeActivityFieldInjector;
import com.briretia.paylater.moudle.scan.newScan.QRCaptureActivity;
import com.briretia.paylater.moudle.scan.newScan.QRCaptureActivity_MembersInjector;
import com.briretia.paylater.moudle.scan.newScan.QrRepo;
import com.briretia.paylater.moudle.scan.newScan.QrViewModel;
import com.briretia.paylater.moudle.scan.vm.PaymentCodeViewModel;
import com.briretia.paylater.moudle.search.SearchActivity;
import com.briretia.paylater.moudle.search.SearchActivity_MembersInjector;
import com.briretia.paylater.moudle.search.SearchModel;
import com.briretia.paylater.moudle.search.SearchRepo;
import com.briretia.paylater.moudle.splash.SplashActivity;
import com.briretia.paylater.moudle.splash.SplashActivity_MembersInjector;
import com.briretia.paylater.moudle.splash.ui.viewmodel.SplashViewModel;
import com.briretia.paylater.moudle.splash.ui.viewmodel.SplashViewModel_MembersInjector;
import com.briretia.paylater.moudle.stylewebview.StyleWebViewActivity;
import com.briretia.paylater.moudle.stylewebview.external.ExternalWebViewFragment;
import com.briretia.paylater.moudle.stylewebview.external.ExternalWebViewDeepLinkInjector;
import com.briretia.paylater.moudle.stylewebview.giftCard.GiftCardFragment;
import com.briretia.paylater.moudle.stylewebview.giftCard.GiftCardsRepo;
import com.briretia.paylater.moudle.stylewebview.ppob.PpobDeepLinkInjector;
import com.briretia.paylater.moudle.stylewebview.ppob.PpobWebViewFragment;
import com.briretia.paylater.moudle.stylewebview.vocher.UsedRewardDialog;
import com.briretia.paylater.moudle.stylewebview.vocher.VoucherPartyFragment;
import com.briretia.paylater.moudle.stylewebview.vocher.VoucherPartyRepo;
import com.briretia.paylater.moudle.stylewebview.vocher.VoucherPartyViewModel;
import com.briretia.paylater.service.MoEngageManager;
import com.briretia.paylater.service.message.AppInstanceIdReporter;
import com.briretia.paylater.service.message.PushMessageForwarder;
import com.briretia.paylater.service.message.data.DeviceTokenCache;
import com.briretia.paylater.service.message.data.PushMessageCache;
import com.briretia.paylater.service.message.data.PushMessageRepo;
import com.briretia.paylater.weboffline.OfflineDebugRepo;
import com.briretia.paylater.weboffline.OfflineDebugViewModel;
import com.briretia.paylater.weboffline.WebOfflineRepo;
import com.briretia.paylater.weboffline.WebOfflineViewModel;
import com.briretia.paylater.widget.ContractBrowserDialogFragment;
import com.briretia.paylater.widget.ContractBrowserMembersInjector;
import com.briretia.paylater.widget.webview.CommonWebViewDialogActivity;
import com.briretia.paylater.widget.webview.CommonWebViewDialogFragment;
import com.briretia.paylater.widget.webview.CommonWebViewDialogFragment_MembersInjector;
import com.briretia.paylater.widget.webview.data.WebViewRepo;
import com.briretia.paylater.widget.webview.ui.KYCOfflineWebViewActivity;
import com.briretia.paylater.widget.webview.ui.KYCOfflineWebViewActivity_MembersInjector;
import com.briretia.paylater.widget.webview.ui.WebViewActivity;
import com.briretia.paylater.widget.webview.ui.WebViewActivity_MembersInjector;
import com.briretia.paylater.widget.webview.ui.WebViewFragment;
import com.briretia.paylater.widget.webview.ui.WebViewFragment_MembersInjector;
import com.briretia.paylater.widget.webview.ui.sheet.AtomeCardInfoBottomSheet;
import com.briretia.paylater.widget.webview.ui.sheet.MerchantInfoBottomSheet;
import com.briretia.paylater.widget.webview.ui.sheet.MerchantOutletsBottomSheet;
import com.briretia.paylater.widget.webview.ui.sheet.MerchantPromotionBannersBottomSheet;
import com.briretia.paylater.widget.webview.ui.sheet.PromotionBannersSheetDeepLinkInjector;
import com.briretia.paylater.widget.webview.ui.sheet.MerchantRewardsPagesBottomSheet;
import com.briretia.paylater.widget.webview.ui.sheet.RewardsPagesSheetDeepLinkInjector;
import com.briretia.paylater.widget.webview.ui.sheet.MerchantSavePagesBottomSheet;
import com.briretia.paylater.widget.webview.ui.sheet.SavePagesSheetDeepLinkInjector;
import com.briretia.paylater.widget.webview.ui.vm.AtomeCardInfoViewModel;
import com.briretia.paylater.widget.webview.ui.vm.WebMerchantViewModel;
import com.briretia.paylater.widget.webview.ui.vm.WebViewModel;
import com.briretia.paylater.widget.webview2.SimpleWebViewActivity;
import com.briretia.payment.bind.data.BindBankAccountRepo;
import com.briretia.payment.bind.data.BindCardRepo;
import com.briretia.payment.bind.ui.BankSelectorDialogFragment;
import com.briretia.payment.bind.ui.BindBankAccountActivity;
import com.briretia.payment.bind.ui.BindBankAccountTransferPage;
import com.briretia.payment.bind.ui.BindBankCardActivity;
import com.briretia.payment.bind.ui.BindBankCardActivityMembersInjector;
import com.briretia.payment.bind.ui.BindDebitCardActivity;
import com.briretia.payment.bind.ui.base.BaseBindActivityInjector;
import com.briretia.payment.bind.ui.viewModel.BindBankAccountViewModel;
import com.briretia.payment.bind.ui.viewModel.BindCardViewModel;
import com.briretia.payment.paymentMethod.ui.ManageBankAccountActivity;
import com.briretia.payment.paymentMethod.ui.ManageBankCardActivity;
import com.briretia.payment.paymentMethod.ui.PaymentMethodListActivity;
import com.briretia.payment.paymentMethod.ui.PaymentMethodListMembersInjector;
import com.briretia.payment.v1.bind.data.BindPaymentMethodRepo;
import com.briretia.payment.v1.bind.ui.BindBankAccountActivityV1Injector;
import com.briretia.payment.v1.bind.ui.BindBankCardActivityV1Injector;
import com.briretia.payment.v1.bind.ui.SelectFpxSchemesActivity;
import com.briretia.payment.v1.bind.ui.base.BaseBindActivityV1Injector;
import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.garrovo.pgw.sdk.android.proguard.SdkHelper;
import mobileservice.AppSettings;
import services.ContractPageData;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import services.PayIntegrityApi;
import integrity.ShowIntegrityActivityInjector;
import iqa.camera.IqaCameraPresenter;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import api.OAuthApiAssistedFactory;
import network.NetworkModule;
import network.NetworkModuleProviders;
import payment.BindBankCardService;
import payment.PaymentIntentHelper;
import paymentmethod.PaymentMethodDialogFragment2_MembersInjector;
import retained.ModuleSdkFactory;
import security.biometric.BiometricService;
import app.db.UserDao;

/**
 * Holds only the static entry point and the nested component classes. It is abstract and has no
 * subclass here, so it is never instantiated; callers reach the graph through builder() and the
 * component methods the nested classes implement.
 */
public abstract class DaggerAppComponent {

    /**
     * A fresh builder on every call; appModule must be called before build.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Collects the modules for one app component. build does not reset the builder, so calling
     * build twice on one instance gives two separate components. They share the same module
     * objects, but each has its own providers and so its own set of cached singletons.
     */
    public static final class Builder {

        /**
         * Required: build refuses to run while this is null.
         */
        private ApplicationContextModule appModule;

        /**
         * The builder has no setter for this, so it is always null until build supplies a
         * default.
         */
        private NetworkModule networkModule;

        /**
         * Private, so builder() is the only way to get a Builder.
         */
        private Builder() {
        }

        /**
         * Rejects null with NullPointerException right here, rather than failing later in build.
         */
        public Builder appModule(ApplicationContextModule appModule) {
            // A second call replaces the module stored by the first, so the last non-null value
            // passed in is the one build uses.
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        /**
         * Throws IllegalStateException if appModule was never called. A NetworkModule is
         * created on every build because nothing else can set it.
         */
        public AppComponentBase build() {
            Preconditions.checkBuilderRequirement(appModule, ApplicationContextModule.class);
            if (networkModule == null) {
                this.networkModule = new NetworkModule();
            }
            // Each component built here starts with empty caches. initialize only wraps providers,
            // so no repository or service exists until something calls get(), for example inject
            // on the application object.
            return new AppComponentImpl(appModule, networkModule);
        }
    }

    /**
     * Root scope of the graph. It keeps the two modules and one Provider field per app-wide
     * binding. Each field is a DoubleCheck around a SwitchingProvider, except the deep link
     * handler, which is a DelegateFactory, so each binding resolves to one shared instance per
     * component. Child builders and SwitchingProviders receive this object and read its private
     * fields directly, which nested classes in the same outer class are allowed to do.
     */
    private static final class AppComponentImpl extends AppComponentBase {

        /**
         * Read only by case 5 of the SwitchingProvider, where
         * NetworkModuleProviders.provideSession receives it along with the Context.
         */
        private final NetworkModule builderModule;

        /**
         * Source of the Application and the Context for bindings such as the ApiFactory, the
         * mobile service, the session, the reCAPTCHA manager, FlutterPreferences and the web
         * socket manager, and for the activity-scoped CookieApiFactory.
         */
        private final ApplicationContextModule appModule;

        /**
         * Same object as this; it is the reference handed to every SwitchingProvider and
         * subcomponent builder.
         */
        private final AppComponentImpl self = this;

        /**
         * Id 3: one ComponentHolder. The ApiFactory, the GoogleAdsModule call, each
         * CookieApiFactory made in the activity scope and MessagesActivity all receive this same
         * object.
         */
        private Provider apiClientProvider;

        /**
         * Id 4: one RemoteConfigManager. It is read wherever a ContractPageData is wanted,
         * including hostConfig(), getContractPageData(), the web-view trackers, the splash view
         * model and MainViewModel.
         */
        private Provider paymentLinkNotifier;

        /**
         * Id 2: the ApiFactory that nearly every repository in this file is built from. Its first
         * get() also builds the ComponentHolder (id 3) and the RemoteConfigManager (id 4), because
         * the ApiFactory constructor takes both.
         */
        private Provider apiProvider;

        /**
         * Id 5: whatever NetworkModuleProviders.provideSession returns. Case 1 casts it to UserDao
         * when building UserRepo, so that result has to be a UserDao.
         */
        private Provider sessionProvider;

        /**
         * Id 7: ConfigRepo over the ApiFactory. Only GlobalConfigUtil (case 6) reads it.
         */
        private Provider configRepoProvider;

        /**
         * Id 6: the GlobalConfigUtil wrapped around ConfigRepo. It is the most widely injected
         * binding in this file, reaching view models, activities, fragments and the application,
         * and all of them share the one cached instance.
         */
        private Provider globalConfigUtilProvider;

        /**
         * Id 1: the shared UserRepo, built from the ApiFactory, the session cast to UserDao, and
         * GlobalConfigUtil.
         */
        private Provider userRepoProvider;

        /**
         * Id 8: DataCollectRepository over the ApiFactory. Only DeviceInfoService (case 0) reads
         * it.
         */
        private Provider dataCollectProvider;

        /**
         * Id 0: DeviceInfoService. Its first get() pulls in UserRepo, DataCollectRepository,
         * GlobalConfigUtil and the RemoteConfigManager in that argument order.
         */
        private Provider deviceInfoServiceProvider;

        /**
         * Id 10: a GoogleIntegrityProvider, read as PayIntegrityApi. SafetyAttestationService
         * wraps it, and the application gets the same object through setWebOfflineManager.
         */
        private Provider safetyEnvProvider;

        /**
         * Id 11: the MobileServiceImpl, cast to AppSettings at every read. The same instance backs
         * getSettings(), getTransactionService() and many tracker and navigator setters in the
         * activity and fragment injectors.
         */
        private Provider mobileServiceProvider;

        /**
         * Id 9: SafetyAttestationService, which combines the integrity provider (id 10) with the
         * mobile service (id 11). Asking for it builds both if they are not cached yet.
         */
        private Provider safetyAttestationService;

        /**
         * Id 15: EnumTypesHelper over the ApiFactory. The deep link handler, the payment intent,
         * KYC view models and many activities share it.
         */
        private Provider enumTypesHelperProvider;

        /**
         * Id 16: ProcessCreditApplicationRepo over the ApiFactory. The KYC evaluator inside the
         * payment intent and several credit-application view models share it.
         */
        private Provider processCreditApplicationRepoProvider;

        /**
         * Id 14: the object PaymentIntentFactory builds and injectPaymentIntent fills. Readers
         * cast it to PaymentIntentHelper in most places and to PaymentIntentImpl in a few. Because
         * DoubleCheck caches one object, both kinds of reader get the same instance.
         */
        private Provider paymentIntentHelperProvider;

        /**
         * Id 19: PushMessageRepo, built from the ApiFactory, the PushMessageCache (id 20) and
         * UserRepo. The push service component, LoginHandler, PushMessageForwarder and the verify
         * fragment's FirebaseToken all use this instance.
         */
        private Provider pushMessageRepoProvider;

        /**
         * Id 20: the PushMessageCache. Only PushMessageRepo reads it.
         */
        private Provider pushMessageDataProvider;

        /**
         * Id 18: PushMessageForwarder over PushMessageRepo and the mobile service. LoginHandler,
         * the splash view model, SplashActivity and PasscodeNewActivity get this same object.
         */
        private Provider pushMessageServiceProvider;

        /**
         * Id 22: the DeviceTokenCache. Only AppInstanceIdReporter (id 21) reads it.
         */
        private Provider instanceIdDataProvider;

        /**
         * Id 24: the GoogleAds object that GoogleAdsModule creates and injectGoogleAds then gives
         * the ApiFactory.
         */
        private Provider googleAds;

        /**
         * Id 23: the AttributionManager from AttributionManagerFactory. GoogleAds is set on it
         * right after construction, so its first get() also builds id 24.
         */
        private Provider attributionManagerProvider;

        /**
         * Id 26: a BiometricPromptHandler. Every reader in this file casts it to BiometricService,
         * including the passcode, biometric, settings and login bindings.
         */
        private Provider biometricServiceProvider;

        /**
         * Id 28: LoginStorage, with no dependencies. Only LoginRepo reads it.
         */
        private Provider loginStorageProvider;

        /**
         * Id 27: LoginRepo over the ApiFactory and LoginStorage, shared by LoginHandler, LoginTask
         * and the settings and verify view models.
         */
        private Provider loginRepoProvider;

        /**
         * Holds a DelegateFactory instead of a DoubleCheck. Other bindings can take this field as
         * a dependency before its real provider exists, and the target is attached later in
         * initialize.
         */
        private Provider deepLinkHandler;

        /**
         * Id 29: the analytics session object, read as AnalyticsSession. Building it needs the
         * deep link handler, so it sits on the path that the Lazy in injectDeepLinkHandler breaks.
         */
        private Provider analyticsSessionProvider;

        /**
         * Id 30: one PopupHelper. HomePopupHelper gets it as PopupHelper and LoginHandler gets it
         * as AuthorizationPopupLoginStore, so both hold the same object.
         */
        private Provider messagingProvider;

        /**
         * Id 17: LoginHandler. DeepLinkHandler does not fetch it directly; it gets it only through
         * the Lazy set in injectDeepLinkHandler.
         */
        private Provider loginHandlerProvider;

        /**
         * Id 31: FlutterRouter, with no dependencies. The flutter boost delegate, the deep link
         * handler, the bind activities, the settings activity and several fragments share it.
         */
        private Provider flutterRouterProvider;

        /**
         * Id 12: HomePopupHelper, built from UserRepo, the deep link handler, GlobalConfigUtil and
         * the PopupHelper.
         */
        private Provider homePopupHelperProvider;

        /**
         * Id 32: the reCAPTCHA manager, built from the Application and the mobile service. The
         * application, MainViewModel and the captcha challenge activity share it.
         */
        private Provider googleReCaptchaManagerProvider;

        /**
         * Id 34: AuthorizationFrequencyExperiment over GlobalConfigUtil. Only
         * PermissionInitializer reads it.
         */
        private Provider permissionProvider;

        /**
         * Id 33: PermissionInitializer, which combines id 34 with the PopupPolicyInstaller from id
         * 35.
         */
        private Provider permissionInitializerProvider;

        /**
         * Id 36: one LivenessServiceImpl. Depending on the reader, it is cast to one of two
         * LivenessService types or to LivenessServiceImpl itself, so all of those casts must hold
         * for that one class.
         */
        private Provider livenessServiceProvider;

        /**
         * Id 37. Ids 37 to 70 belong to the fields from here down to voucherPartyRepoProvider.
         * Most of them are a repository built from the ApiFactory alone; the exceptions are noted
         * on their own fields.
         */
        private Provider paymentMethodRepoProvider;

        /**
         * Id 38: PaymentRepo takes the AttributionManager as well as the ApiFactory, so its first
         * get() also builds ids 23 and 24.
         */
        private Provider paymentRepoProvider;

        private Provider messagesRepoProvider;

        /**
         * Id 41: BroadCastRepo. Besides BroadCastUtil, QrViewModel and CardQrViewModel read it
         * directly.
         */
        private Provider broadCastRepoProvider;

        /**
         * Id 40: BroadCastUtil wrapping the BroadCastRepo from id 41.
         */
        private Provider broadCastUtilProvider;

        private Provider livenessRepoProvider;

        private Provider addressLevelRepoProvider;

        private Provider webViewRepoProvider;

        private Provider billsRepoProvider;

        private Provider bindBankAccountRepoProvider;

        private Provider bindPaymentMethodRepoProvider;

        private Provider bindCardRepoProvider;

        private Provider photoRepoProvider;

        private Provider emailRepoProvider;

        private Provider mainRepoProvider;

        private Provider contractRepoProvider;

        private Provider editAddressRepoProvider;

        /**
         * Id 54: MyInfoAuthRepo. The view-model component reads it as MyInfoRepository when it
         * builds the auth use case, so it must implement that type.
         */
        private Provider myInfoAuthRepoProvider;

        private Provider favoriteRepoProvider;

        private Provider giftCardsRepoProvider;

        private Provider checkIntegrityRepoProvider;

        /**
         * Id 58: FlutterPreferences, built from the Application rather than the ApiFactory.
         */
        private Provider flutterPreferencesProvider;

        /**
         * Id 59: MeMenuProvider, built from GlobalConfigUtil rather than the ApiFactory.
         */
        private Provider meMenuProvider;

        private Provider merchantRepoProvider;

        private Provider promotionRepoProvider;

        private Provider ndidCreditApplicationRepoProvider;

        private Provider newHomeRepoProvider;

        private Provider homeRepoProvider;

        private Provider orderRepoProvider;

        /**
         * Id 66: WebSocketManager, built from the Context. Only the view-model component reads it,
         * through createWebSocketRepo.
         */
        private Provider webSocketManagerProvider;

        private Provider paymentRecommendationRepoProvider;

        private Provider qrRepoProvider;

        private Provider searchRepoProvider;

        /**
         * Id 70: VoucherPartyRepo, the highest id the app SwitchingProvider handles. A larger id
         * would fall to its default branch and throw AssertionError.
         */
        private Provider voucherPartyRepoProvider;

        /**
         * Only the module references are stored before initialize runs. Every SwitchingProvider
         * receives this component and so reaches back into its fields rather than capturing
         * providers at construction.
         */
        private AppComponentImpl(ApplicationContextModule appModuleParam, NetworkModule builderModuleParam) {
            // Both modules are kept because SwitchingProvider cases read appModule and
            // builderModule when their binding is first requested, long after this constructor has
            // returned.
            this.appModule = appModuleParam;
            this.builderModule = builderModuleParam;

            // initialize only creates provider wrappers and never calls get(), so building the
            // component creates no application object.
            initialize(appModuleParam, builderModuleParam);
        }

        /**
         * Runs once, from the constructor. Each SwitchingProvider reads sibling fields only inside
         * get(), so a field may be assigned after a field whose binding depends on it. The only
         * requirement is that every field is assigned before the first get().
         */
        private void initialize(final ApplicationContextModule appModuleParam, final NetworkModule builderModuleParam) {
            // Each binding is wrapped in DoubleCheck.provider, so the first get() creates the
            // instance and later calls return that same cached object, with locking for concurrent
            // callers. The integer passed to SwitchingProvider selects the binding and is not the
            // field's position; for example userRepoProvider is id 1 and deviceInfoServiceProvider is id 0.
            // Moving a line is harmless, but changing an id rewires the field to another binding.
            this.apiClientProvider = DoubleCheck.provider(new SwitchingProvider(self, 3));
            this.paymentLinkNotifier = DoubleCheck.provider(new SwitchingProvider(self, 4));
            this.apiProvider = DoubleCheck.provider(new SwitchingProvider(self, 2));
            this.sessionProvider = DoubleCheck.provider(new SwitchingProvider(self, 5));
            this.configRepoProvider = DoubleCheck.provider(new SwitchingProvider(self, 7));
            this.globalConfigUtilProvider = DoubleCheck.provider(new SwitchingProvider(self, 6));
            this.userRepoProvider = DoubleCheck.provider(new SwitchingProvider(self, 1));
            this.dataCollectProvider = DoubleCheck.provider(new SwitchingProvider(self, 8));
            this.deviceInfoServiceProvider = DoubleCheck.provider(new SwitchingProvider(self, 0));
            this.safetyEnvProvider = DoubleCheck.provider(new SwitchingProvider(self, 10));
            this.mobileServiceProvider = DoubleCheck.provider(new SwitchingProvider(self, 11));
            this.safetyAttestationService = DoubleCheck.provider(new SwitchingProvider(self, 9));
            this.enumTypesHelperProvider = DoubleCheck.provider(new SwitchingProvider(self, 15));
            this.processCreditApplicationRepoProvider = DoubleCheck.provider(new SwitchingProvider(self, 16));
            this.paymentIntentHelperProvider = DoubleCheck.provider(new SwitchingProvider(self, 14));
            this.pushMessageRepoProvider = DoubleCheck.provider(new SwitchingProvider(self, 19));
            this.pushMessageDataProvider = DoubleCheck.provider(new SwitchingProvider(self, 20));
            this.pushMessageServiceProvider = DoubleCheck.provider(new SwitchingProvider(self, 18));
            this.instanceIdDataProvider = DoubleCheck.provider(new SwitchingProvider(self, 22));
            this.googleAds = DoubleCheck.provider(new SwitchingProvider(self, 24));
            this.attributionManagerProvider = DoubleCheck.provider(new SwitchingProvider(self, 23));
            this.biometricServiceProvider = DoubleCheck.provider(new SwitchingProvider(self, 26));
            this.loginStorageProvider = DoubleCheck.provider(new SwitchingProvider(self, 28));
            this.loginRepoProvider = DoubleCheck.provider(new SwitchingProvider(self, 27));
            // The deep link handler is wired through a delegate whose target is set further below.
            this.deepLinkHandler = new DelegateFactory();
            this.analyticsSessionProvider = DoubleCheck.provider(new SwitchingProvider(self, 29));
            this.messagingProvider = DoubleCheck.provider(new SwitchingProvider(self, 30));
            this.loginHandlerProvider = DoubleCheck.provider(new SwitchingProvider(self, 17));
            this.flutterRouterProvider = DoubleCheck.provider(new SwitchingProvider(self, 31));
            // Attaches the real DeepLinkHandler provider (id 13, cached by DoubleCheck).
            // HomePopupHelper and the analytics session depend on the delegate, not on this inner
            // provider, so any get() on them must come after this call. DelegateFactory refuses a
            // second setDelegate call on the same delegate.
            DelegateFactory.setDelegate(deepLinkHandler, DoubleCheck.provider(new SwitchingProvider(self, 13)));
            this.homePopupHelperProvider = DoubleCheck.provider(new SwitchingProvider(self, 12));
            this.googleReCaptchaManagerProvider = DoubleCheck.provider(new SwitchingProvider(self, 32));
            this.permissionProvider = DoubleCheck.provider(new SwitchingProvider(self, 34));
            this.permissionInitializerProvider = DoubleCheck.provider(new SwitchingProvider(self, 33));
            this.livenessServiceProvider = DoubleCheck.provider(new SwitchingProvider(self, 36));
            this.paymentMethodRepoProvider = DoubleCheck.provider(new SwitchingProvider(self, 37));
            this.paymentRepoProvider = DoubleCheck.provider(new SwitchingProvider(self, 38));
            this.messagesRepoProvider = DoubleCheck.provider(new SwitchingProvider(self, 39));
            this.broadCastRepoProvider = DoubleCheck.provider(new SwitchingProvider(self, 41));
            this.broadCastUtilProvider = DoubleCheck.provider(new SwitchingProvider(self, 40));
            this.livenessRepoProvider = DoubleCheck.provider(new SwitchingProvider(self, 42));
            this.addressLevelRepoProvider = DoubleCheck.provider(new SwitchingProvider(self, 43));
            this.webViewRepoProvider = DoubleCheck.provider(new SwitchingProvider(self, 44));
            this.billsRepoProvider = DoubleCheck.provider(new SwitchingProvider(self, 45));
            this.bindBankAccountRepoProvider = DoubleCheck.provider(new SwitchingProvider(self, 46));
            this.bindPaymentMethodRepoProvider = DoubleCheck.provider(new SwitchingProvider(self, 47));
            this.bindCardRepoProvider = DoubleCheck.provider(new SwitchingProvider(self, 48));
            this.photoRepoProvider = DoubleCheck.provider(new SwitchingProvider(self, 49));
            this.emailRepoProvider = DoubleCheck.provider(new SwitchingProvider(self, 50));
            this.mainRepoProvider = DoubleCheck.provider(new SwitchingProvider(self, 51));
            this.contractRepoProvider = DoubleCheck.provider(new SwitchingProvider(self, 52));
            this.editAddressRepoProvider = DoubleCheck.provider(new SwitchingProvider(self, 53));
            this.myInfoAuthRepoProvider = DoubleCheck.provider(new SwitchingProvider(self, 54));
            this.favoriteRepoProvider = DoubleCheck.provider(new SwitchingProvider(self, 55));
            this.giftCardsRepoProvider = DoubleCheck.provider(new SwitchingProvider(self, 56));
            this.checkIntegrityRepoProvider = DoubleCheck.provider(new SwitchingProvider(self, 57));
            this.flutterPreferencesProvider = DoubleCheck.provider(new SwitchingProvider(self, 58));
            this.meMenuProvider = DoubleCheck.provider(new SwitchingProvider(self, 59));
            this.merchantRepoProvider = DoubleCheck.provider(new SwitchingProvider(self, 60));
            this.promotionRepoProvider = DoubleCheck.provider(new SwitchingProvider(self, 61));
            this.ndidCreditApplicationRepoProvider = DoubleCheck.provider(new SwitchingProvider(self, 62));
            this.newHomeRepoProvider = DoubleCheck.provider(new SwitchingProvider(self, 63));
            this.homeRepoProvider = DoubleCheck.provider(new SwitchingProvider(self, 64));
            this.orderRepoProvider = DoubleCheck.provider(new SwitchingProvider(self, 65));
            this.webSocketManagerProvider = DoubleCheck.provider(new SwitchingProvider(self, 66));
            this.paymentRecommendationRepoProvider = DoubleCheck.provider(new SwitchingProvider(self, 67));
            this.qrRepoProvider = DoubleCheck.provider(new SwitchingProvider(self, 68));
            this.searchRepoProvider = DoubleCheck.provider(new SwitchingProvider(self, 69));
            this.voucherPartyRepoProvider = DoubleCheck.provider(new SwitchingProvider(self, 70));
            // Ids 21, 25 and 35 are assigned last. LoginHandler (id 17), the splash view model and
            // PermissionInitializer (id 33) read them only inside get(), so the late assignment
            // does no harm as long as nothing is requested during initialize.
            this.appInstanceIdReporterProvider = DoubleCheck.provider(new SwitchingProvider(self, 21));
            this.personalInfoRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(self, 25));
            this.permissionPopupProvider = DoubleCheck.provider(new SwitchingProvider(self, 35));
        }

        @Override
        public void inject(PaylaterApp paylaterApp) {
            injectPaylaterApp(paylaterApp);
        }

        @Override
        public security.biometric.BiometricService getKeyStore() {
            // Returns the cached BiometricPromptHandler as BiometricService. It is the same object
            // the passcode, biometric, settings and login screens receive.
            return (security.biometric.BiometricService) biometricServiceProvider.get();
        }

        @Override
        public DeviceInfoService getDeviceInfoService() {
            return (DeviceInfoService) deviceInfoServiceProvider.get();
        }

        @Override
        public UserRepo getUserRepo() {
            // Returns the same cached UserRepo that every view model, activity and fragment in
            // this file receives.
            return (UserRepo) userRepoProvider.get();
        }

        @Override
        public DeepLinkHandler getDeepLinkHandler() {
            // Goes through the DelegateFactory. The first call builds the DeepLinkHandler and
            // everything its constructor and injector need, except LoginHandler, which stays
            // behind a Lazy.
            return (DeepLinkHandler) deepLinkHandler.get();
        }

        /**
         * Returns the cached object behind mobileServiceProvider, the same instance injected into the
         * application as its ad config.
         */
        @Override
        public AppSettings getSettings() {
            return (AppSettings) mobileServiceProvider.get();
        }

        @Override
        public LivenessService getLivenessConfig() {
            // Returns the LivenessServiceImpl from id 36, typed as LivenessService.
            return (LivenessService) livenessServiceProvider.get();
        }

        @Override
        public PaymentMethodRepo getPaymentMethodRepo() {
            return (PaymentMethodRepo) paymentMethodRepoProvider.get();
        }

        @Override
        public PaymentRepo getPaymentRepo() {
            return (PaymentRepo) paymentRepoProvider.get();
        }

        @Override
        public SafetyAttestationService getAttestationService() {
            return (SafetyAttestationService) safetyAttestationService.get();
        }

        @Override
        public dagger.hilt.android.internal.builders.ServiceComponentBuilder serviceComponentBuilder() {
            // Returns a new builder on each call, bound to this component. Its build gives a
            // MessagingServiceInjector that reads the push and analytics bindings from here, so
            // every push service shares them.
            return new PushServiceSubcomponentBuilder(self);
        }

        @Override
        public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
            // Returns a ServiceComponentBuilder, whose build gives the ServiceSubComponent that
            // holds the retained-lifecycle bindings. A new builder comes back on each call, and
            // each component built from it has its own PaymentSDKHelper and SdkHelper caches.
            return new ServiceComponentBuilder(self);
        }

        @Override
        public ContractPageData hostConfig() {
            // hostConfig() and getContractPageData() both read paymentLinkNotifier, so callers of
            // either method get the same RemoteConfigManager.
            return (ContractPageData) paymentLinkNotifier.get();
        }

        @Override
        public ContractPageData getContractPageData() {
            return (ContractPageData) paymentLinkNotifier.get();
        }

        @Override
        public Set getDisableFragmentGetContextFix() {
            // Returns an empty immutable set on every call, so no fragment class is listed here.
            return ImmutableSet.of();
        }

        @Override
        public WebOfflineViewModel getViewModel() {
            // Not cached: each call makes a new WebOfflineViewModel with a new WebOfflineRepo,
            // though both share the cached ApiFactory. Every injector that calls this gives its
            // target a view model of its own, and none of them see each other's state.
            return new WebOfflineViewModel(getWebOfflineRepo());
        }

        @Override
        public WebOfflineRepo getWebOfflineRepo() {
            return new WebOfflineRepo((ApiFactory) apiProvider.get());
        }

        /**
         * Builds the app-level binding picked by id. It caches nothing itself. Each field in
         * initialize wraps one SwitchingProvider in DoubleCheck, and that wrapper is what makes a
         * case a shared singleton. One class with a switch serves all seventy-one app bindings,
         * ids 0 to 70.
         */
        private final static class SwitchingProvider implements Provider {

            /**
             * Used to read sibling provider fields at get() time. Because of this, the order in
             * which initialize assigns those fields does not matter.
             */
            private final AppComponentImpl appComponent;

            private final int id;

            SwitchingProvider(AppComponentImpl appComponent, int id) {
                this.appComponent = appComponent;
                this.id = id;
            }

      @Override
      public Object get() {
        switch (id) {
          case 0:
          // Case 0, traced on an empty component: UserRepo is built first, and that builds
          // ApiFactory, ComponentHolder, RemoteConfigManager, the session, ConfigRepo and
          // GlobalConfigUtil. DataCollectRepository comes next. By the time the last two arguments
          // are read they are already cached, so they cost nothing.
          return new DeviceInfoService((UserRepo) appComponent.userRepoProvider.get(), (DataCollectRepository) appComponent.dataCollectProvider.get(), (GlobalConfigUtil) appComponent.globalConfigUtilProvider.get(), (ContractPageData) appComponent.paymentLinkNotifier.get());

          case 1:
          // Case 1: the session from id 5 is cast to UserDao, so whatever provideSession returns
          // must be a UserDao or this cast fails at first use.
          return new UserRepo((ApiFactory) appComponent.apiProvider.get(), (UserDao) appComponent.sessionProvider.get(), (GlobalConfigUtil) appComponent.globalConfigUtilProvider.get());

          case 2:
          // Case 2: takes the Application, not the Context, plus the ComponentHolder and the
          // RemoteConfigManager.
          return new ApiFactory(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.appModule), (ComponentHolder) appComponent.apiClientProvider.get(), (ContractPageData) appComponent.paymentLinkNotifier.get());

          case 3:
          return new ComponentHolder();

          case 4:
          return new RemoteConfigManager();

          case 5:
          // Case 5: the only binding that uses builderModule. It also takes the Context from
          // appModule.
          return NetworkModuleProviders.provideSession(appComponent.builderModule, ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule));

          case 6:
          // Case 6: GlobalConfigUtil depends only on ConfigRepo, which needs only the ApiFactory.
          // Asking for it therefore never builds the user or session bindings.
          return new GlobalConfigUtil((ConfigRepo) appComponent.configRepoProvider.get());

          case 7:
          return new ConfigRepo((ApiFactory) appComponent.apiProvider.get());

          case 8:
          return new DataCollectRepository((ApiFactory) appComponent.apiProvider.get());

          case 9:
          // Case 9: casts id 10 to PayIntegrityApi and id 11 to AppSettings. Both casts are the
          // same ones used elsewhere for those providers.
          return new SafetyAttestationService((PayIntegrityApi) appComponent.safetyEnvProvider.get(), (AppSettings) appComponent.mobileServiceProvider.get());

          case 10:
          return new GoogleIntegrityProvider();

          case 11:
          return new MobileServiceImpl(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.appModule));

          case 12:
          // Case 12: the PopupHelper comes from messagingProvider, the same object LoginHandler
          // receives as AuthorizationPopupLoginStore.
          return new HomePopupHelper((UserRepo) appComponent.userRepoProvider.get(), (DeepLinkHandler) appComponent.deepLinkHandler.get(), (GlobalConfigUtil) appComponent.globalConfigUtilProvider.get(), (PopupHelper) appComponent.messagingProvider.get());

          case 13:
          // Case 13: the constructor gets only the ApiFactory and the PaymentIntentHelper.
          // injectDeepLinkHandler sets the other six members afterwards, so they are not yet set
          // while the DeepLinkHandler constructor runs.
          return appComponent.injectDeepLinkHandler(DeepLinkHandlerFactory.newInstance((ApiFactory) appComponent.apiProvider.get(), (PaymentIntentHelper) appComponent.paymentIntentHelperProvider.get()));

          case 14:
          // Case 14: PaymentIntentFactory builds the object from UserRepo alone.
          // injectPaymentIntent then sets the ApiFactory, EnumTypesHelper, GlobalConfigUtil and a
          // new BnplKycEvaluator before the object is returned and cached.
          return appComponent.injectPaymentIntent(PaymentIntentFactory.newInstance((UserRepo) appComponent.userRepoProvider.get()));

          case 15:
          // Case 15: EnumTypesHelper needs only the ApiFactory.
          return new EnumTypesHelper((ApiFactory) appComponent.apiProvider.get());

          case 16:
          // Case 16: ProcessCreditApplicationRepo needs only the ApiFactory.
          return new ProcessCreditApplicationRepo((ApiFactory) appComponent.apiProvider.get());

          case 17:
          // The optional argument is always Optional.empty() in this binding. Requesting
          // LoginHandler calls get() on thirteen other providers, so a single request can trigger
          // a long chain of constructions.
          return new LoginHandler((PushMessageForwarder) appComponent.pushMessageServiceProvider.get(),
              (AppInstanceIdReporter) appComponent.appInstanceIdReporterProvider.get(), (AttributionManager) appComponent.attributionManagerProvider.get(),
              (DeviceInfoService) appComponent.deviceInfoServiceProvider.get(), (PersonalInfoRepository) appComponent.personalInfoRepositoryProvider.get(),
              (UserRepo) appComponent.userRepoProvider.get(), (PushMessageRepo) appComponent.pushMessageRepoProvider.get(), (ApiFactory) appComponent.apiProvider.get(),
              (BiometricService) appComponent.biometricServiceProvider.get(), (GlobalConfigUtil) appComponent.globalConfigUtilProvider.get(), (LoginRepo) appComponent.loginRepoProvider.get(),
              (AnalyticsSession) appComponent.analyticsSessionProvider.get(), Optional.empty(), (AuthorizationPopupLoginStore) appComponent.messagingProvider.get());

          case 18:
          // Case 18: PushMessageForwarder shares PushMessageRepo (id 19) with the push service
          // component and LoginHandler.
          return new PushMessageForwarder((PushMessageRepo) appComponent.pushMessageRepoProvider.get(), (AppSettings) appComponent.mobileServiceProvider.get());

          case 19:
          // Case 19: besides the ApiFactory, needs the PushMessageCache (id 20) and UserRepo.
          return new PushMessageRepo((ApiFactory) appComponent.apiProvider.get(), (PushMessageCache) appComponent.pushMessageDataProvider.get(), (UserRepo) appComponent.userRepoProvider.get());

          case 20:
          return new PushMessageCache();

          case 21:
          // Case 21: AppInstanceIdReporter reads the DeviceTokenCache (id 22). LoginHandler and
          // the splash view model receive this same reporter.
          return new AppInstanceIdReporter((UserRepo) appComponent.userRepoProvider.get(), (AppSettings) appComponent.mobileServiceProvider.get(), (DeviceTokenCache) appComponent.instanceIdDataProvider.get(), (ApiFactory) appComponent.apiProvider.get());

          case 22:
          return new DeviceTokenCache();

          case 23:
          // Case 23: builds the AttributionManager from the Application, then
          // injectGoogleAdsService sets GoogleAds. Requesting id 23 therefore also builds id 24
          // and, through it, the ComponentHolder and the ApiFactory.
          return appComponent.injectGoogleAdsService(AttributionManagerFactory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.appModule)));

          case 24:
          // Case 24: GoogleAdsModule builds the object from the Application and the
          // ComponentHolder, and injectGoogleAds then sets the ApiFactory on it.
          return appComponent.injectGoogleAds(GoogleAdsModule.provideGoogleAds(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.appModule), (ComponentHolder) appComponent.apiClientProvider.get()));

          case 25:
          // Case 25: PersonalInfoRepository over the ApiFactory. Only LoginHandler reads it.
          return new PersonalInfoRepository((ApiFactory) appComponent.apiProvider.get());

          case 26:
          // Case 26: BiometricPromptHandler has no dependencies, so the first get() builds nothing
          // else.
          return new BiometricPromptHandler();

          case 27:
          // Case 27: LoginRepo takes the ApiFactory and LoginStorage (id 28).
          return new LoginRepo((ApiFactory) appComponent.apiProvider.get(), (LoginStorage) appComponent.loginStorageProvider.get());

          case 28:
          return new LoginStorage();

          case 29:
          // Case 29: needs the deep link handler. LoginHandler in turn needs this binding, so
          // LoginHandler must not be fetched while DeepLinkHandler is still being built; the Lazy
          // in injectDeepLinkHandler keeps that from happening.
          return new MoEngageManager(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.appModule), (DeepLinkHandler) appComponent.deepLinkHandler.get());

          case 30:
          // Case 30: PopupHelper has no dependencies. Its single cached instance serves two casts,
          // as described on messagingProvider.
          return new PopupHelper();

          case 31:
          return new FlutterRouter();

          case 32:
          // Case 32: the reCAPTCHA manager takes the Application and the mobile service.
          return new GoogleReCaptchaManager(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.appModule), (AppSettings) appComponent.mobileServiceProvider.get());

          case 33:
          // Case 33: depends on ids 34 and 35, and both of those read only GlobalConfigUtil.
          return new PermissionInitializer((AuthorizationFrequencyExperiment) appComponent.permissionProvider.get(), (PopupPolicyInstaller) appComponent.permissionPopupProvider.get());

          case 34:
          return new AuthorizationFrequencyExperiment((GlobalConfigUtil) appComponent.globalConfigUtilProvider.get());

          case 35:
          return new PopupPolicyInstaller((GlobalConfigUtil) appComponent.globalConfigUtilProvider.get());

          case 36:
          // Case 36: LivenessServiceImpl takes no arguments.
          return new LivenessServiceImpl();

          case 37:
          return new PaymentMethodRepo((ApiFactory) appComponent.apiProvider.get());

          case 38:
          // Case 38: besides the ApiFactory, PaymentRepo takes the AttributionManager, so its
          // first get() also builds ids 23 and 24.
          return new PaymentRepo((ApiFactory) appComponent.apiProvider.get(), (AttributionManager) appComponent.attributionManagerProvider.get());

          case 39:
          return new MessagesRepo((ApiFactory) appComponent.apiProvider.get());

          case 40:
          // Case 40: wraps the BroadCastRepo from id 41.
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
          // Case 58: one of the few bindings here built from the Application. The fully qualified
          // name refers to the same ApplicationContextModule provider used in the other cases.
          return new FlutterPreferences(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.appModule));

          case 59:
          // Case 59: reads GlobalConfigUtil instead of the ApiFactory.
          return new MeMenuProvider((GlobalConfigUtil) appComponent.globalConfigUtilProvider.get());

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
          // Case 66: WebSocketManager takes the Context from appModule, not the Application.
          return new WebSocketManager(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule));

          case 67:
          return new PaymentRecommendationRepo((ApiFactory) appComponent.apiProvider.get());

          case 68:
          return new QrRepo((ApiFactory) appComponent.apiProvider.get());

          case 69:
          return new SearchRepo((ApiFactory) appComponent.apiProvider.get());

          case 70:
          return new VoucherPartyRepo((ApiFactory) appComponent.apiProvider.get());

          // Reached only when a SwitchingProvider carries an id outside 0 to 70. initialize
          // creates none with such an id.
          default: throw new AssertionError(id);
        }
      }
    }

        /**
         * Sets sixteen members on the application in this order and returns the same instance. The
         * deep link handler is already cached by the time its own setter runs, because
         * HomePopupHelper, fetched earlier, needed it. A second call would hand over the same
         * cached objects, except the flutter boost delegate, which is new each time.
         */
        private PaylaterApp injectPaylaterApp(PaylaterApp instance) {
            BaseApplicationMembersInjector.injectSettings(instance, (ApiFactory) apiProvider.get());
            BaseApplicationMembersInjector.injectUserRepo(instance, (UserRepo) userRepoProvider.get());
            BaseApplicationMembersInjector.injectGlobalConfig(instance, (GlobalConfigUtil) globalConfigUtilProvider.get());
            BaseApplicationMembersInjector.injectHomePopupHelper(instance, (HomePopupHelper) homePopupHelperProvider.get());
            BaseApplicationMembersInjector.injectGoogleAds(instance, (GoogleAds) googleAds.get());
            BaseApplicationMembersInjector.injectAdProvider(instance, (ContractPageData) paymentLinkNotifier.get());
            BaseApplicationMembersInjector.injectAdConfig(instance, (AppSettings) mobileServiceProvider.get());
            PaylaterAppInjector.setPaylaterInterceptor(instance, (AnalyticsSession) analyticsSessionProvider.get());
            PaylaterAppInjector.setServiceManager(instance, (AttributionManager) attributionManagerProvider.get());
            PaylaterAppInjector.setDeepLinkHandler(instance, (DeepLinkHandler) deepLinkHandler.get());
            // createFlutterBoostDelegate builds and injects a new delegate on each call; no field
            // caches it.
            PaylaterAppInjector.setFlutterBoostDelegate(instance, createFlutterBoostDelegate());
            PaylaterAppInjector.setEventTracker(instance, (PaymentIntentHelper) paymentIntentHelperProvider.get());
            PaylaterAppInjector.setEnumTypesHelper(instance, (EnumTypesHelper) enumTypesHelperProvider.get());
            PaylaterAppInjector.setReCaptchaManager(instance, (GoogleReCaptchaManager) googleReCaptchaManagerProvider.get());
            // The integrity provider from id 10 goes to setWebOfflineManager as PayIntegrityApi.
            // It is the same object SafetyAttestationService wraps.
            PaylaterAppInjector.setWebOfflineManager(instance, (PayIntegrityApi) safetyEnvProvider.get());
            // PermissionInitializer is fetched last. Its first get() also builds ids 34 and 35.
            PaylaterAppInjector.setPermissionManager(instance, (PermissionInitializer) permissionInitializerProvider.get());
            return instance;
        }

        /**
         * No caching: each call asks FlutterBoostDelegateModule for an instance and fills its two
         * members.
         */
        private AtomeFlutterBoostDelegate createFlutterBoostDelegate() {
            return injectFlutterBoostDelegate(FlutterBoostDelegateModule.provideFlutterBoostDelegate());
        }

        /**
         * Sets the deep link handler, then the FlutterRouter through setEventHandler, and returns
         * the same object.
         */
        private AtomeFlutterBoostDelegate injectFlutterBoostDelegate(AtomeFlutterBoostDelegate instance) {
            AtomeFlutterBoostDelegate_MembersInjector.setDeepLinkHandler(instance, (DeepLinkHandler) deepLinkHandler.get());
            AtomeFlutterBoostDelegate_MembersInjector.setEventHandler(instance, (FlutterRouter) flutterRouterProvider.get());
            return instance;
        }

        /**
         * Member injection for the DeepLinkHandler that case 13 has just built. All six members
         * are set before case 13 returns, and only then does DoubleCheck cache the handler, so
         * other bindings that ask for it receive it already filled.
         */
        private DeepLinkHandler injectDeepLinkHandler(DeepLinkHandler instance) {
            DeepLinkHandlerMembersInjector.injectUserRepo(instance, (UserRepo) userRepoProvider.get());
            // LoginHandler is passed wrapped in DoubleCheck.lazy rather than fetched. Building
            // LoginHandler needs the analytics session (id 29), and that needs this
            // DeepLinkHandler, so fetching it here would request the handler again while it is
            // still being built. The Lazy resolves on its first get(), after the handler is
            // cached.
            DeepLinkHandlerMembersInjector.injectLinkDelegate(instance, DoubleCheck.lazy(loginHandlerProvider));
            // The AttributionManager's first get() here also builds GoogleAds (id 24).
            DeepLinkHandlerMembersInjector.injectService(instance, (AttributionManager) attributionManagerProvider.get());
            DeepLinkHandlerMembersInjector.injectFlutterHelper(instance, (FlutterRouter) flutterRouterProvider.get());
            DeepLinkHandlerMembersInjector.injectGlobalConfig(instance, (GlobalConfigUtil) globalConfigUtilProvider.get());
            DeepLinkHandlerMembersInjector.injectEnumTypesHelper(instance, (EnumTypesHelper) enumTypesHelperProvider.get());
            return instance;
        }

        /**
         * Sets the one member GoogleAds takes after GoogleAdsModule creates it, and returns the
         * same object.
         */
        private GoogleAds injectGoogleAds(GoogleAds instance) {
            GoogleAds_MembersInjector.setAdsConfig(instance, (ApiFactory) apiProvider.get());
            return instance;
        }

        /**
         * Used by case 23. It gives the new AttributionManager the cached GoogleAds through
         * CommonService_MembersInjector.
         */
        private AttributionManager injectGoogleAdsService(AttributionManager instance) {
            CommonService_MembersInjector.setGoogleAds(instance, (GoogleAds) googleAds.get());
            return instance;
        }

        /**
         * Fills the object from case 14 before it is cached. The KYC evaluator is the only member
         * that is not read from a cached provider.
         */
        private PaymentIntentImpl injectPaymentIntent(PaymentIntentImpl instance) {
            PaymentIntentMembersInjector.injectFlowHelper(instance, (ApiFactory) apiProvider.get());
            PaymentIntentMembersInjector.injectEnumTypesHelper(instance, (EnumTypesHelper) enumTypesHelperProvider.get());
            PaymentIntentMembersInjector.injectGlobalConfig(instance, (GlobalConfigUtil) globalConfigUtilProvider.get());
            PaymentIntentMembersInjector.injectKycEvaluator(instance, createBnplKycEvaluator());
            return instance;
        }

        /**
         * Builds a new evaluator with a new FlowV3Task on each call. injectPaymentIntent calls it,
         * and case 14 runs once per component under DoubleCheck, so the cached payment intent ends
         * up with one evaluator.
         */
        private BnplKycEvaluator createBnplKycEvaluator() {
            return new BnplKycEvaluator((ProcessCreditApplicationRepo) processCreditApplicationRepoProvider.get(),
                (EnumTypesHelper) enumTypesHelperProvider.get(), new FlowV3Task());
        }
    /**
     * Id 25: PersonalInfoRepository, read only by LoginHandler.
     */
    private Provider personalInfoRepositoryProvider;

    /**
     * Id 35: PopupPolicyInstaller, read only by PermissionInitializer.
     */
    private Provider permissionPopupProvider;

    /**
     * Id 21: AppInstanceIdReporter, shared by LoginHandler and the splash view model.
     */
    private Provider appInstanceIdReporterProvider;
  }

    /**
     * Builder for the push service subcomponent; service(Service) must be called with a non-null service
     * before build.
     */
    private static final class PushServiceSubcomponentBuilder implements dagger.hilt.android.internal.builders.ServiceComponentBuilder {

        private final AppComponentImpl appComponent;

        /**
         * Stays null until service() is called, and build refuses to proceed while it is null.
         */
        private Service service;

        private PushServiceSubcomponentBuilder(AppComponentImpl appComponentImpl) {
            this.appComponent = appComponentImpl;
        }

        @Override
        public PushServiceSubcomponentBuilder service(Service service) {
            // Null throws NullPointerException here. A later call replaces the stored service.
            this.service = Preconditions.checkNotNull(service);
            return this;
        }

        @Override
        public FirebaseMessagingComponentBase build() {
            Preconditions.checkBuilderRequirement(service, Service.class);
            // Each build gives a new MessagingServiceInjector tied to this builder's app
            // component, so every such component shares the app's cached push bindings.
            return new MessagingServiceInjector(appComponent, service);
        }
  }

    /**
     * Service-level scope for the push messaging service. It has no providers of its own: each
     * member it sets comes from the app component's cached providers, so every service injected
     * through any instance shares one PushMessageRepo and one analytics session.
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

        private AtomeFirebaseMessagingService injectPushService(
                AtomeFirebaseMessagingService instance) {
            AtomeFirebaseMessagingServiceMembersInjector.injectPushMessageRepo(instance,
                    (PushMessageRepo) appComponent.pushMessageRepoProvider.get());
            AtomeFirebaseMessagingServiceMembersInjector.injectConfig(instance,
                    (AnalyticsSession) appComponent.analyticsSessionProvider.get());
            return instance;
        }
        private final MessagingServiceInjector serviceComponentImpl = this;

        private AtomeFirebaseMessagingService injectMembers(AtomeFirebaseMessagingService service) {
            AtomeFirebaseMessagingServiceMembersInjector.injectPushMessageRepo(service,
                    (PushMessageRepo) appComponent.pushMessageRepoProvider.get());
            AtomeFirebaseMessagingServiceMembersInjector.injectConfig(service,
                    (AnalyticsSession) appComponent.analyticsSessionProvider.get());
            return service;
        }

        /**
         * Public entry that sets the same two members through injectMembers.
         */
        public void injectAtomeFirebaseMessagingService(AtomeFirebaseMessagingService service) {
            injectMembers(service);
        }
    private final MessagingServiceInjector serviceCImpl = this;

    private AtomeFirebaseMessagingService injectAtomeFirebaseMessagingService2(
        AtomeFirebaseMessagingService service) {
      AtomeFirebaseMessagingServiceMembersInjector.injectPushMessageRepo(service, (PushMessageRepo) appComponent.pushMessageRepoProvider.get());
      AtomeFirebaseMessagingServiceMembersInjector.injectConfig(service, (AnalyticsSession) appComponent.analyticsSessionProvider.get());
      return service;
    }
  }
    /**
     * Builder for the service subcomponent; the module is required and null is rejected in savedStateHandleHolder().
     */
    private static final class ServiceComponentBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {

        private final AppComponentImpl appComponent;

        /**
         * Holds the SavedStateHandleHolder until build, and stays null until
         * savedStateHandleHolder() is called.
         */
        private SavedStateHandleHolder module;

        private ServiceComponentBuilder(AppComponentImpl appComponentImpl) {
            this.appComponent = appComponentImpl;
        }

        @Override
        public ServiceComponentBuilder savedStateHandleHolder(SavedStateHandleHolder module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public ActivityComponentBase2 build() {
            // Throws IllegalStateException if savedStateHandleHolder() was never called.
            Preconditions.checkBuilderRequirement(module, SavedStateHandleHolder.class);
            // Each build creates a new ServiceSubComponent, so its PaymentSDKHelper and SdkHelper
            // caches start out empty.
            return new ServiceSubComponent(appComponent, module);
        }

  }

  /**
   * Collects the Fragment for one FragmentComponent. It carries all three ancestor components,
   * which the fragment component needs for app bindings, the activity's WebTaskFactory and the KYC
   * submission handler.
   */
  private static final class FragmentComponentBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
    private Fragment fragment;

    private final AppComponentImpl appComponent;

    private final ServiceSubComponent serviceComponent;

    private final ActivityComponentImpl activityComponent;

    /**
     * Created by ActivityComponentImpl.fragmentComponentBuilder, which passes itself as the
     * activity component.
     */
    private FragmentComponentBuilder(AppComponentImpl appComponent,
        ServiceSubComponent serviceComponent, ActivityComponentImpl activityComponent) {
      this.appComponent = appComponent;
      this.serviceComponent = serviceComponent;
      this.activityComponent = activityComponent;
    }

    @Override
    public FragmentComponentBase build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      // Each build gives a new FragmentComponent with its own cached IqaCameraPresenter.
      return new FragmentComponent(appComponent, serviceComponent, activityComponent, fragment);
    }

    @Override
    public FragmentComponentBuilder fragment(Fragment fragment) {
      // Rejects null straight away. A repeated call replaces the stored fragment.
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

  }

  /**
   * Collects the Activity for one ActivityComponentImpl, tied to the retained component that
   * created this builder.
   */
  private static final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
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
      // Null is rejected here with NullPointerException. A later call replaces the stored
      // activity.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivityComponentBase build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      // A new component per build. Its six task-factory providers start empty, so each activity
      // gets factories of its own.
      return new ActivityComponentImpl(appComponent, serviceComponent, activity);
    }
  }

  /**
   * Retained-lifecycle scope, sitting between the app component and activities. It caches its own
   * ActivityRetainedLifecycle, SdkHelper and PaymentSDKHelper. Activity and view-model components
   * created under it read the PaymentSDKHelper from here, so they share one instance for as long
   * as this component lives.
   */
  private static final class ServiceSubComponent extends ActivityComponentBase2 {
    /**
     * Id 0: the SdkHelper from ModuleSdkFactory.create, cached by DoubleCheck and returned by
     * sdkHelper().
     */
    private Provider moduleSdkProvider;

    /**
     * One lifecycle object per retained component, returned by getActivityRetainedLifecycle.
     */
    private Provider provideActivityRetainedLifecycleProvider;

    /**
     * Id 1 without caching. On its own, each get() would make a new PaymentSDKHelper.
     */
    private Provider paymentSdkHelperProvider;

    /**
     * The caching wrapper around paymentSdkHelperProvider. All three readers in this file use this
     * field and read it as BindBankCardService: the card view model in case 9,
     * BindBankCardActivity and DebugActivity. They therefore share one PaymentSDKHelper per
     * retained component.
     */
    private Provider paymentSdkHelperLazyProvider;

    private final ServiceSubComponent self = this;

    private final AppComponentImpl appComponent;

    private ServiceSubComponent(AppComponentImpl appComponent,
        SavedStateHandleHolder lifecycleParam) {
      this.appComponent = appComponent;
      initialize(lifecycleParam);
    }

    /**
     * Only provider wrappers are created here. No SDK object exists until the first get().
     */
    private void initialize(SavedStateHandleHolder lifecycleParam) {
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.create());
      this.moduleSdkProvider = DoubleCheck.provider(new SwitchingProvider(appComponent, self, 0));
      this.paymentSdkHelperProvider = new SwitchingProvider(appComponent, self, 1);
      // DoubleCheck.provider wraps the unscoped provider rather than replacing it, so the inner
      // provider stays reachable through paymentSdkHelperProvider.
      this.paymentSdkHelperLazyProvider = DoubleCheck.provider(paymentSdkHelperProvider);
    }

    @Override
    public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
      // Each call returns a new builder. Every activity component built from it shares this
      // retained component's PaymentSDKHelper.
      return new ActivityComponentBuilder(appComponent, self);
    }

    public SdkHelper sdkHelper() {
      return (SdkHelper) moduleSdkProvider.get();
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return (ActivityRetainedLifecycle) provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Builds the two retained-scope bindings by id. Any id other than 0 or 1 throws
     * AssertionError.
     */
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
   * Per-view-model scope. One instance is built for each view model that the view-model factory
   * creates through LifecycleComponentBuilder. It keeps that view model's SavedStateHandle, one
   * unscoped provider per view-model id and two DoubleCheck providers for the OCR helpers. All
   * other bindings are read from its app and retained parents.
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

    /**
     * savedStateHandle and lifecycleOwner are set to the same handle. The cases pass
     * lifecycleOwner to every view model constructor that takes a SavedStateHandle.
     */
    private ViewModelComponentImpl(AppComponentImpl appComponent, ServiceSubComponent serviceComponent,
        SavedStateHandle savedStateHandleParam, ViewModelLifecycle viewModelLifecycleParam) {
      this.appComponent = appComponent;
      this.serviceComponent = serviceComponent;
      this.savedStateHandle = savedStateHandleParam;
      this.lifecycleOwner = savedStateHandleParam;
      // initialize only creates SwitchingProviders, so no view model exists until a provider in
      // the map is asked for one.
      initialize(savedStateHandleParam, viewModelLifecycleParam);
    }

    /**
     * Each call makes a new MainStateMachine with two separate SubStateMachine objects.
     * CameraViewModel and IqaCameraViewModel each get their own, so their state machines never
     * share progress.
     */
    private MainStateMachine createKycStateMachine() {
      return new MainStateMachine(new SubStateMachine(), new SubStateMachine());
    }

    /**
     * A new auth use case per call, wrapping the app-level repository read as MyInfoRepository.
     * Cases 23 and 60 each get their own.
     */
    private MyInfoAuthUseCase createMyInfoAuthUseCase() {
      return new MyInfoAuthUseCase((MyInfoRepository) appComponent.myInfoAuthRepoProvider.get());
    }

    /**
     * A new PasswordRepo per call over the shared ApiFactory, used by the passcode view models in
     * cases 66 and 68.
     */
    private PasswordRepo createPasswordRepo() {
      return new PasswordRepo((ApiFactory) appComponent.apiProvider.get());
    }

    /**
     * The repository is new on each call, but every one of them wraps the same app-level
     * WebSocketManager.
     */
    private WebSocketRepository createWebSocketRepo() {
      return new WebSocketRepository((WebSocketManager) appComponent.webSocketManagerProvider.get());
    }

    /**
     * Used only by PaymentCodeViewModel (case 58). Each call builds a new source over a new
     * repository.
     */
    private BarcodeSocketSource createWebSocketUseCase() {
      return new BarcodeSocketSource(createWebSocketRepo());
    }

    /**
     * A new ChallengeRepo per call. Cases 13, 16, 17, 18 and 25 each get their own instance over
     * the shared ApiFactory.
     */
    private ChallengeRepo createChallengeRepo() {
      return new ChallengeRepo((ApiFactory) appComponent.apiProvider.get());
    }

    /**
     * Feeds the OcrIdTypeController in case 51, which is cached, so in practice this runs at most
     * once per component.
     */
    private IdTypeResolver createNewOcrHelper() {
      return new IdTypeResolver((EnumTypesHelper) appComponent.enumTypesHelperProvider.get());
    }

        /**
         * The SavedStateHandle of the view model this component serves. Every case that takes a
         * SavedStateHandle passes it this field.
         */
        private final SavedStateHandle lifecycleOwner;

        private final ViewModelComponentImpl viewModelComponentImpl = this;

        /**
         * Providers 0 to 83, except 51 and 52, are unscoped, so each get() builds a new view
         * model. Only the map returned by getHiltViewModelMap exposes them to callers.
         */
        private Provider viewModelProvider0;

        private Provider viewModelProvider1;

        private Provider viewModelProvider2;

        private Provider viewModelProvider3;

        private Provider viewModelProvider4;

        private Provider viewModelProvider5;

        private Provider viewModelProvider6;

        private Provider viewModelProvider7;

        private Provider viewModelProvider8;

        private Provider viewModelProvider9;

        private Provider viewModelProvider10;

        private Provider viewModelProvider11;

        private Provider viewModelProvider12;

        private Provider viewModelProvider13;

        private Provider viewModelProvider14;

        private Provider viewModelProvider15;

        private Provider viewModelProvider16;

        private Provider viewModelProvider17;

        private Provider viewModelProvider18;

        private Provider viewModelProvider19;

        private Provider viewModelProvider20;

        private Provider viewModelProvider21;

        private Provider viewModelProvider22;

        private Provider viewModelProvider23;

        private Provider viewModelProvider24;

        private Provider viewModelProvider25;

        private Provider viewModelProvider26;

        private Provider viewModelProvider27;

        private Provider viewModelProvider28;

        private Provider viewModelProvider29;

        private Provider viewModelProvider30;

        private Provider viewModelProvider31;

        private Provider viewModelProvider32;

        private Provider viewModelProvider33;

        private Provider viewModelProvider34;

        private Provider viewModelProvider35;

        private Provider viewModelProvider36;

        private Provider viewModelProvider37;

        private Provider viewModelProvider38;

        private Provider viewModelProvider39;

        private Provider viewModelProvider40;

        private Provider viewModelProvider41;

        private Provider viewModelProvider42;

        private Provider viewModelProvider43;

        private Provider viewModelProvider44;

        private Provider viewModelProvider45;

        private Provider viewModelProvider46;

        private Provider viewModelProvider47;

        private Provider viewModelProvider48;

        private Provider viewModelProvider49;

        private Provider viewModelProvider50;

        /**
         * Id 51: OcrIdTypeController, cached for this component. OcrPageViewModel gets the same
         * one on every build within it.
         */
        private Provider scopedProvider51;

        /**
         * Id 52: OcrPageStateMachine, cached in the same way as id 51.
         */
        private Provider scopedProvider52;

        private Provider viewModelProvider53;

        private Provider viewModelProvider54;

        private Provider viewModelProvider55;

        private Provider viewModelProvider56;

        private Provider viewModelProvider57;

        private Provider viewModelProvider58;

        private Provider viewModelProvider59;

        private Provider viewModelProvider60;

        private Provider viewModelProvider61;

        private Provider viewModelProvider62;

        private Provider viewModelProvider63;

        private Provider viewModelProvider64;

        private Provider viewModelProvider65;

        private Provider viewModelProvider66;

        private Provider viewModelProvider67;

        private Provider viewModelProvider68;

        private Provider viewModelProvider69;

        private Provider viewModelProvider70;

        private Provider viewModelProvider71;

        private Provider viewModelProvider72;

        private Provider viewModelProvider73;

        private Provider viewModelProvider74;

        private Provider viewModelProvider75;

        private Provider viewModelProvider76;

        private Provider viewModelProvider77;

        private Provider viewModelProvider78;

        private Provider viewModelProvider79;

        private Provider viewModelProvider80;

        private Provider viewModelProvider81;

        private Provider viewModelProvider82;

        private Provider viewModelProvider83;

        /**
         * Creates one provider per view-model id, and calls no get(), so building the component
         * builds no view model.
         */
        private void initialize(final SavedStateHandle lifecycleOwnerParam,
            final ViewModelLifecycle viewModelLifecycleParam) {
            viewModelProvider0 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 0);
            viewModelProvider1 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 1);
            viewModelProvider2 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 2);
            viewModelProvider3 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 3);
            viewModelProvider4 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 4);
            viewModelProvider5 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 5);
            viewModelProvider6 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 6);
            viewModelProvider7 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 7);
            viewModelProvider8 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 8);
            viewModelProvider9 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 9);
            viewModelProvider10 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 10);
            viewModelProvider11 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 11);
            viewModelProvider12 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 12);
            viewModelProvider13 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 13);
            viewModelProvider14 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 14);
            viewModelProvider15 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 15);
            viewModelProvider16 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 16);
            viewModelProvider17 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 17);
            viewModelProvider18 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 18);
            viewModelProvider19 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 19);
            viewModelProvider20 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 20);
            viewModelProvider21 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 21);
            viewModelProvider22 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 22);
            viewModelProvider23 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 23);
            viewModelProvider24 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 24);
            viewModelProvider25 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 25);
            viewModelProvider26 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 26);
            viewModelProvider27 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 27);
            viewModelProvider28 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 28);
            viewModelProvider29 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 29);
            viewModelProvider30 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 30);
            viewModelProvider31 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 31);
            viewModelProvider32 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 32);
            viewModelProvider33 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 33);
            viewModelProvider34 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 34);
            viewModelProvider35 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 35);
            viewModelProvider36 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 36);
            viewModelProvider37 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 37);
            viewModelProvider38 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 38);
            viewModelProvider39 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 39);
            viewModelProvider40 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 40);
            viewModelProvider41 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 41);
            viewModelProvider42 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 42);
            viewModelProvider43 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 43);
            viewModelProvider44 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 44);
            viewModelProvider45 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 45);
            viewModelProvider46 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 46);
            viewModelProvider47 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 47);
            viewModelProvider48 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 48);
            viewModelProvider49 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 49);
            // Scoped bindings: created once and cached for the lifetime of this component
            scopedProvider51 = DoubleCheck.provider(new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 51));
            scopedProvider52 = DoubleCheck.provider(new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 52));
            // Provider 50 is created after the two scoped ones. The order does not matter, because
            // OcrPageViewModel reads scopedProvider51 and scopedProvider52 only when its own get()
            // runs.
            viewModelProvider50 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 50);
            viewModelProvider53 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 53);
            viewModelProvider54 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 54);
            viewModelProvider55 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 55);
            viewModelProvider56 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 56);
            viewModelProvider57 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 57);
            viewModelProvider58 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 58);
            viewModelProvider59 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 59);
            viewModelProvider60 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 60);
            viewModelProvider61 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 61);
            viewModelProvider62 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 62);
            viewModelProvider63 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 63);
            viewModelProvider64 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 64);
            viewModelProvider65 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 65);
            viewModelProvider66 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 66);
            viewModelProvider67 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 67);
            viewModelProvider68 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 68);
            viewModelProvider69 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 69);
            viewModelProvider70 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 70);
            viewModelProvider71 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 71);
            viewModelProvider72 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 72);
            viewModelProvider73 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 73);
            viewModelProvider74 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 74);
            viewModelProvider75 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 75);
            viewModelProvider76 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 76);
            viewModelProvider77 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 77);
            viewModelProvider78 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 78);
            viewModelProvider79 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 79);
            viewModelProvider80 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 80);
            viewModelProvider81 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 81);
            viewModelProvider82 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 82);
            viewModelProvider83 = new SwitchingProvider(appComponent, serviceComponent, viewModelComponentImpl, 83);
        }

        /**
         * Fills the core service into an already-built ViewModel and returns that same instance.
         * The cast is required because the provider's result is not typed as AppSettings.
         */
        private ChallengeOTPViewModel injectChallengeOTPViewModel(ChallengeOTPViewModel instance) {
            OtpViewModelMembersInjector.injectDependency(instance, (AppSettings) appComponent.mobileServiceProvider.get());
            return instance;
        }

        /**
         * Each of the three passcode view models gets UserRepo after construction through
         * PasscodeUserRepoInjector. This method and the two below differ only in the type they
         * accept.
         */
        private SecureChallengeViewModel injectSecureChallengeViewModel(SecureChallengeViewModel instance) {
            PasscodeUserRepoInjector.injectUserRepo(instance, (UserRepo) appComponent.userRepoProvider.get());
            return instance;
        }

        private CreateSecurePasscodeViewModel injectCreateSecurePasscodeViewModel(CreateSecurePasscodeViewModel instance) {
            PasscodeUserRepoInjector.injectUserRepo(instance, (UserRepo) appComponent.userRepoProvider.get());
            return instance;
        }

        private SecureRetypeViewModel injectSecureRetypeViewModel(SecureRetypeViewModel instance) {
            PasscodeUserRepoInjector.injectUserRepo(instance, (UserRepo) appComponent.userRepoProvider.get());
            return instance;
        }

        /**
         * Gives the splash view model a new WebOfflineViewModel from the app component, not shared
         * with any activity's view model.
         */
        private SplashViewModel injectSplashViewModel(SplashViewModel instance) {
            SplashViewModel_MembersInjector.injectWebOfflineViewModel(instance, appComponent.getViewModel());
            return instance;
        }

        /**
         * Builds a new handler on each call from five app-level bindings, and casts the payment
         * intent to PaymentIntentImpl here. ActivityComponentImpl has a method of the same name
         * that builds it the same way.
         */
        private KycSubmissionResponseHandler kycSubmissionResponseHandler() {
            return new KycSubmissionResponseHandler((DeepLinkHandler) appComponent.deepLinkHandler.get(),
                    (PaymentIntentImpl) appComponent.paymentIntentHelperProvider.get(),
                    (AttributionManager) appComponent.attributionManagerProvider.get(),
                    (EnumTypesHelper) appComponent.enumTypesHelperProvider.get(),
                    (AppSettings) appComponent.mobileServiceProvider.get());
        }

        @Override
        public Map getHiltViewModelMap() {
            // The map holds 82 entries: ids 0 to 50 give 51 and ids 53 to 83 give 31, so 51 + 31 =
            // 82. Ids 51 and 52 are left out; they are the scoped bindings held only in their
            // DoubleCheck fields. The expected size is just a sizing hint, but keeping it equal to
            // the entry count avoids regrowth. Guava's builder rejects a null value in put and a
            // repeated key in build, so initialize must have set every provider field first, and
            // each key may appear only once.
            return LazyClassKeyMap.of(ImmutableMap.<String, Provider>builderWithExpectedSize(82)
                    .put(ViewModelClassNames.addressLevelViewModel, viewModelProvider0)
                    .put(ViewModelClassNames.atomeCardInfoViewModel, viewModelProvider1)
                    .put(ViewModelClassNames.bindViewModelB, viewModelProvider2)
                    .put(ViewModelClassNames.kycViewModelA, viewModelProvider3)
                    .put(ViewModelClassNames.baseLivenessPageViewModel, viewModelProvider4)
                    .put(ViewModelClassNames.billsIdViewModel, viewModelProvider5)
                    .put(ViewModelClassNames.billsViewModel, viewModelProvider6)
                    .put(ViewModelClassNames.bindBankAccountViewModel, viewModelProvider7)
                    .put(ViewModelClassNames.v1BindViewModel, viewModelProvider8)
                    .put(ViewModelClassNames.bindCardViewModel, viewModelProvider9)
                    .put(ViewModelClassNames.v1BindCardViewModel, viewModelProvider10)
                    .put(ViewModelClassNames.biometricsEnableViewModel, viewModelProvider11)
                    .put(ViewModelClassNames.cameraViewModel, viewModelProvider12)
                    .put(ViewModelClassNames.challengeBiometricsViewModel, viewModelProvider13)
                    .put(ViewModelClassNames.captchViewModelE, viewModelProvider14)
                    .put(ViewModelClassNames.challengeEmailViewModel, viewModelProvider15)
                    .put(ViewModelClassNames.challengeIdentityViewModel, viewModelProvider16)
                    .put(ViewModelClassNames.challengeOtpViewModel, viewModelProvider17)
                    .put(ViewModelClassNames.commonSettingsViewModel, viewModelProvider18)
                    .put(ViewModelClassNames.contractModule, viewModelProvider19)
                    .put(ViewModelClassNames.createPaymentViewModel, viewModelProvider20)
                    .put(ViewModelClassNames.s2ViewModel, viewModelProvider21)
                    .put(ViewModelClassNames.emailModule, viewModelProvider22)
                    .put(ViewModelClassNames.enhancedKycViewModel, viewModelProvider23)
                    .put(ViewModelClassNames.favoriteViewModel, viewModelProvider24)
                    .put(ViewModelClassNames.confirmH, viewModelProvider25)
                    .put(ViewModelClassNames.homeViewModelE, viewModelProvider26)
                    .put(ViewModelClassNames.giftCardViewModel, viewModelProvider27)
                    .put(ViewModelClassNames.commonViewModel, viewModelProvider28)
                    .put(ViewModelClassNames.iqaCameraViewModel, viewModelProvider29)
                    .put(ViewModelClassNames.ivsLivenessViewModel, viewModelProvider30)
                    .put(ViewModelClassNames.kycLivenessViewModel, viewModelProvider31)
                    .put(ViewModelClassNames.d2ViewModel, viewModelProvider32)
                    .put(ViewModelClassNames.livenessViewModelB, viewModelProvider33)
                    .put(ViewModelClassNames.localGuideViewModel, viewModelProvider34)
                    .put(ViewModelClassNames.loginNewViewModel, viewModelProvider35)
                    .put(ViewModelClassNames.mainViewModel, viewModelProvider36)
                    .put(ViewModelClassNames.managePaymentMethodViewModel, viewModelProvider37)
                    .put(ViewModelClassNames.homeViewModelH, viewModelProvider38)
                    .put(ViewModelClassNames.merchantHomePageV2ViewModel, viewModelProvider39)
                    .put(ViewModelClassNames.messagesViewModel, viewModelProvider40)
                    .put(ViewModelClassNames.myVoucherViewModel, viewModelProvider41)
                    .put(ViewModelClassNames.ndidDopaViewModel, viewModelProvider42)
                    .put(ViewModelClassNames.ndidPersonalViewModel, viewModelProvider43)
                    .put(ViewModelClassNames.homeViewModelJ, viewModelProvider44)
                    .put(ViewModelClassNames.newHomeGuideViewModel, viewModelProvider45)
                    .put(ViewModelClassNames.newHomeViewModel, viewModelProvider46)
                    .put(ViewModelClassNames.newSkuViewModel, viewModelProvider47)
                    .put(ViewModelClassNames.noMerchantHomeViewModel, viewModelProvider48)
                    .put(ViewModelClassNames.notificationPermissionViewModel, viewModelProvider49)
                    .put(ViewModelClassNames.ocrPageViewModel, viewModelProvider50)
                    .put(ViewModelClassNames.offlineOutletsViewModel, viewModelProvider53)
                    .put(ViewModelClassNames.opsCategoryViewModel, viewModelProvider54)
                    .put(ViewModelClassNames.orderViewModel, viewModelProvider55)
                    .put(ViewModelClassNames.overduePaymentViewModel, viewModelProvider56)
                    .put(ViewModelClassNames.overdueViewModelB, viewModelProvider57)
                    .put(ViewModelClassNames.paymentCodeViewModel, viewModelProvider58)
                    .put(ViewModelClassNames.paymentSuccessViewModel, viewModelProvider59)
                    .put(ViewModelClassNames.personalInfoEntryViewModel, viewModelProvider60)
                    .put(ViewModelClassNames.h2ViewModel, viewModelProvider61)
                    .put(ViewModelClassNames.paymentResultViewModelB, viewModelProvider62)
                    .put(ViewModelClassNames.userViewModel, viewModelProvider63)
                    .put(ViewModelClassNames.qrViewModel, viewModelProvider64)
                    .put(ViewModelClassNames.searchModel, viewModelProvider65)
                    .put(ViewModelClassNames.secureChallengeViewModel, viewModelProvider66)
                    .put(ViewModelClassNames.passcodeViewModelC, viewModelProvider67)
                    .put(ViewModelClassNames.secureRetypeViewModel, viewModelProvider68)
                    .put(ViewModelClassNames.splashViewModel, viewModelProvider69)
                    .put(ViewModelClassNames.trackOrderViewModel, viewModelProvider70)
                    .put(ViewModelClassNames.visitHistoryViewModel, viewModelProvider71)
                    .put(ViewModelClassNames.voucherHistoryViewModel, viewModelProvider72)
                    .put(ViewModelClassNames.voucherPartyViewModel, viewModelProvider73)
                    .put(ViewModelClassNames.webMerchantViewModel, viewModelProvider74)
                    .put(ViewModelClassNames.webViewModel, viewModelProvider75)
                    .put(ViewModelClassNames.auditingViewModel, viewModelProvider76)
                    .put(ViewModelClassNames.dealsViewModel, viewModelProvider77)
                    .put(ViewModelClassNames.scanQrCaptureViewModel, viewModelProvider78)
                    .put(ViewModelClassNames.cardQrViewModel, viewModelProvider79)
                    .put(ViewModelClassNames.verifyViewModel, viewModelProvider80)
                    .put(ViewModelClassNames.ocrModuleViewModel, viewModelProvider81)
                    .put(ViewModelClassNames.challengeLivenessViewModel, viewModelProvider82)
                    .put(ViewModelClassNames.biometricsKycLivenessViewModel, viewModelProvider83)
                    .build());
        }

        @Override
        public Map getHiltViewModelAssistedMap() {
            return ImmutableMap.of();
        }

        // Supplies the binding selected by id
        private static final class SwitchingProvider implements Provider {
            private final AppComponentImpl appComponent;

            private final ServiceSubComponent serviceComponent;

            private final ViewModelComponentImpl viewModelComponentImpl;

            private final int id;

            SwitchingProvider(AppComponentImpl appComponent, ServiceSubComponent serviceComponent,
                ViewModelComponentImpl viewModelComponentImpl, int id) {
                this.appComponent = appComponent;
                this.serviceComponent = serviceComponent;
                this.viewModelComponentImpl = viewModelComponentImpl;
                this.id = id;
            }

            // Creates the view model that belongs to this provider's index.
            @Override
            public Object get() {
                switch (id) {
                    case 0:
                        // Case 0 needs only its repository. Many later cases follow the same
                        // pattern of one or two app-level repositories.
                        return new AddressLevelViewModel((AddressLevelRepo) appComponent.addressLevelRepoProvider.get());
                    case 1:
                        // Case 1: view models that take lifecycleOwner receive this component's
                        // SavedStateHandle, so anything they store in it belongs to that one view
                        // model.
                        return new AtomeCardInfoViewModel((WebViewRepo) appComponent.webViewRepoProvider.get(),
                                viewModelComponentImpl.lifecycleOwner);
                    case 2:
                        // Case 2 takes no constructor arguments, as do cases 14, 26, 28 and 33.
                        return new com.briretia.payment.bind.ui.viewModel.ImproveInfoViewModel();
                    case 3:
                        return new com.briretia.paylater.moudle.kyc.KycViewModel(
                                (DeviceInfoService) appComponent.deviceInfoServiceProvider.get(),
                                (EnumTypesHelper) appComponent.enumTypesHelperProvider.get());
                    case 4:
                        // A new LivenessViewModel is constructed for every view model, so liveness
                        // state held in it is not shared across view models. Cases 30 and 31 do
                        // the same.
                        return new BaseLivenessPageViewModel(new com.briretia.liveness.LivenessViewModel(),
                                (com.briretia.paylater.moudle.kyc.liveness.LivenessService) appComponent.livenessServiceProvider.get(),
                                (LivenessRepo) appComponent.livenessRepoProvider.get(), viewModelComponentImpl.lifecycleOwner);
                    case 5:
                        return new BillsIdViewModel((BillsRepo) appComponent.billsRepoProvider.get(),
                                (GlobalConfigUtil) appComponent.globalConfigUtilProvider.get());
                    case 6:
                        return new BillsViewModel((BillsRepo) appComponent.billsRepoProvider.get(),
                                (UserRepo) appComponent.userRepoProvider.get());
                    case 7:
                        return new BindBankAccountViewModel((BindBankAccountRepo) appComponent.bindBankAccountRepoProvider.get(),
                                (UserRepo) appComponent.userRepoProvider.get(), viewModelComponentImpl.lifecycleOwner);
                    case 8:
                        return new com.briretia.payment.v1.bind.ui.viewModel.BindPaymentViewModel(
                                (BindPaymentMethodRepo) appComponent.bindPaymentMethodRepoProvider.get(),
                                (UserRepo) appComponent.userRepoProvider.get());
                    case 9:
                        // Case 9: the card service comes from the retained component. View models
                        // and bind activities under one retained component therefore share one
                        // PaymentSDKHelper.
                        return new BindCardViewModel((BindCardRepo) appComponent.bindCardRepoProvider.get(),
                                (BindBankCardService) serviceComponent.paymentSdkHelperLazyProvider.get());
                    case 10:
                        // Case 10 builds the v1 class with the same simple name as case 9, with
                        // different dependencies. The fully qualified name keeps the two apart.
                        return new com.briretia.payment.v1.bind.ui.viewModel.BindCardViewModel(
                                (BindPaymentMethodRepo) appComponent.bindPaymentMethodRepoProvider.get(),
                                (UserRepo) appComponent.userRepoProvider.get());
                    case 11:
                        return new BiometricsEnableViewModel((UserRepo) appComponent.userRepoProvider.get(),
                                (BiometricService) appComponent.biometricServiceProvider.get());
                    case 12:
                        // createKycStateMachine() and kycSubmissionResponseHandler() are called once per creation,
                        // as is createChallengeRepo() in other cases. The arguments are evaluated left
                        // to right in the order written.
                        return new CameraViewModel((PhotoRepo) appComponent.photoRepoProvider.get(),
                                viewModelComponentImpl.createKycStateMachine(), (UserRepo) appComponent.userRepoProvider.get(),
                                viewModelComponentImpl.lifecycleOwner,
                                (ProcessCreditApplicationRepo) appComponent.processCreditApplicationRepoProvider.get(),
                                viewModelComponentImpl.kycSubmissionResponseHandler());
                    case 13:
                        // Case 13: gets a new ChallengeRepo from createChallengeRepo, plus this
                        // view model's SavedStateHandle.
                        return new ChallengeBiometricsViewModel(viewModelComponentImpl.createChallengeRepo(),
                                viewModelComponentImpl.lifecycleOwner);
                    case 14:
                        return new com.briretia.paylater.challenge.captch.ChallengeCaptchaViewModel();
                    case 15:
                        return new ChallengeEmailViewModel((EmailRepo) appComponent.emailRepoProvider.get(),
                                (UserRepo) appComponent.userRepoProvider.get(), viewModelComponentImpl.lifecycleOwner);
                    case 16:
                        return new ChallengeIdentityViewModel(viewModelComponentImpl.createChallengeRepo(),
                                (UserRepo) appComponent.userRepoProvider.get());
                    case 17:
                        // Constructed through a factory and then passed through a member-injection
                        // routine. Fields set by injectChallengeOTPViewModel are not yet available
                        // inside the constructor. Cases 66 to 69 follow the same two-step pattern.
                        return viewModelComponentImpl.injectChallengeOTPViewModel(
                                com.briretia.paylater.challenge.otp.OtpViewModelFactory.createViewModel(
                                        viewModelComponentImpl.createChallengeRepo(), (UserRepo) appComponent.userRepoProvider.get(),
                                        viewModelComponentImpl.lifecycleOwner));
                    case 18:
                        // Case 18 is the one view model here that takes LoginHandler. On a fresh
                        // app graph, its first get() builds the whole LoginHandler chain.
                        return new CommonSettingsViewModel((MainRepo) appComponent.mainRepoProvider.get(),
                                (LoginRepo) appComponent.loginRepoProvider.get(),
                                (UserRepo) appComponent.userRepoProvider.get(), viewModelComponentImpl.createChallengeRepo(),
                                (BiometricService) appComponent.biometricServiceProvider.get(),
                                (GlobalConfigUtil) appComponent.globalConfigUtilProvider.get(),
                                (LoginHandler) appComponent.loginHandlerProvider.get());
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
                        // Case 23: a new auth use case per view model. Case 60 builds another in
                        // the same way.
                        return new EnhancedKycViewModel(viewModelComponentImpl.createMyInfoAuthUseCase(), viewModelComponentImpl.lifecycleOwner);
                    case 24:
                        return new FavoriteViewModel((FavoriteRepo) appComponent.favoriteRepoProvider.get(),
                                (DeepLinkHandler) appComponent.deepLinkHandler.get());
                    case 25:
                        // Case 25: six arguments in constructor order, with a new ChallengeRepo in
                        // third place and the SavedStateHandle in fifth.
                        return new PaymentConfirmViewModel((PaymentRepo) appComponent.paymentRepoProvider.get(),
                                (UserRepo) appComponent.userRepoProvider.get(), viewModelComponentImpl.createChallengeRepo(),
                                (DeviceInfoService) appComponent.deviceInfoServiceProvider.get(),
                                viewModelComponentImpl.lifecycleOwner,
                                (GlobalConfigUtil) appComponent.globalConfigUtilProvider.get());
                    case 26:
                        return new com.briretia.paylater.moudle.main.ui.viewModel.ViewModelBase();
                    case 27:
                        return new com.briretia.paylater.moudle.stylewebview.giftCard.GiftCardViewModel(
                                (GiftCardsRepo) appComponent.giftCardsRepoProvider.get());
                    case 28:
                        return new com.briretia.paylater.moudle.common.ImportantNoticeViewModel();
                    case 29:
                        // Case 29 mirrors case 12 without the credit-application repository and
                        // the submission handler.
                        return new IqaCameraViewModel((PhotoRepo) appComponent.photoRepoProvider.get(),
                                viewModelComponentImpl.createKycStateMachine(), (UserRepo) appComponent.userRepoProvider.get(),
                                viewModelComponentImpl.lifecycleOwner);
                    case 30:
                        return new IvsLivenessViewModel(new com.briretia.liveness.LivenessViewModel(),
                                (com.briretia.paylater.moudle.kyc.liveness.LivenessService) appComponent.livenessServiceProvider.get(),
                                (LivenessRepo) appComponent.livenessRepoProvider.get(), viewModelComponentImpl.lifecycleOwner);
                    case 31:
                        // The argument order differs from cases 4 and 30: the repo comes before
                        // the SavedStateHandle, and the LivenessViewModel comes last. It must match
                        // this class's constructor, not its siblings'.
                        return new KycLivenessViewModel((LivenessRepo) appComponent.livenessRepoProvider.get(),
                                viewModelComponentImpl.lifecycleOwner,
                                (com.briretia.paylater.moudle.kyc.liveness.LivenessService) appComponent.livenessServiceProvider.get(),
                                (ProcessCreditApplicationRepo) appComponent.processCreditApplicationRepoProvider.get(),
                                new com.briretia.liveness.LivenessViewModel());
                    case 32:
                        // Case 32: the CreditApplicationViewModel from the paylater.kyc package.
                        // Case 63 builds a different class of the same simple name from the
                        // commonbiz.user package.
                        return new paylater.kyc.CreditApplicationViewModel(
                                (ProcessCreditApplicationRepo) appComponent.processCreditApplicationRepoProvider.get(),
                                (DeviceInfoService) appComponent.deviceInfoServiceProvider.get(),
                                (EnumTypesHelper) appComponent.enumTypesHelperProvider.get(), viewModelComponentImpl.lifecycleOwner);
                    case 33:
                        return new com.briretia.liveness.vm.LivenessPageViewModel();
                    case 34:
                        return new LocalGuideViewModel(
                                (com.briretia.paylater.moudle.kyc.liveness.LivenessService) appComponent.livenessServiceProvider.get(),
                                (LivenessRepo) appComponent.livenessRepoProvider.get());
                    case 35:
                        return new LoginNewViewModel((GlobalConfigUtil) appComponent.globalConfigUtilProvider.get());
                    case 36:
                        // Case 36: seven app-level bindings in argument order, including the
                        // reCAPTCHA manager and FlutterPreferences.
                        return new MainViewModel((MainRepo) appComponent.mainRepoProvider.get(),
                                (UserRepo) appComponent.userRepoProvider.get(),
                                (CheckIntegrityRepo) appComponent.checkIntegrityRepoProvider.get(),
                                (ApiFactory) appComponent.apiProvider.get(),
                                (FlutterPreferences) appComponent.flutterPreferencesProvider.get(),
                                (GoogleReCaptchaManager) appComponent.googleReCaptchaManagerProvider.get(),
                                (ContractPageData) appComponent.paymentLinkNotifier.get());
                    case 37:
                        return new ManagePaymentMethodViewModel((PaymentMethodRepo) appComponent.paymentMethodRepoProvider.get());
                    case 38:
                        return new com.briretia.paylater.moudle.main.ui.viewModel.MeViewModel(
                                (MeMenuProvider) appComponent.meMenuProvider.get(),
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
                        // Case 46 reads HomePopupHelper and the deep link handler, both app-wide
                        // singletons, so home view models on different screens share them.
                        return new NewHomeViewModel((NewHomeRepo) appComponent.newHomeRepoProvider.get(),
                                (HomePopupHelper) appComponent.homePopupHelperProvider.get(),
                                (DeepLinkHandler) appComponent.deepLinkHandler.get(),
                                (GlobalConfigUtil) appComponent.globalConfigUtilProvider.get(),
                                (BroadCastUtil) appComponent.broadCastUtilProvider.get());
                    case 47:
                        return new NewSkuViewModel((MerchantRepo) appComponent.merchantRepoProvider.get(),
                                viewModelComponentImpl.lifecycleOwner);
                    case 48:
                        return new NoMerchantHomeViewModel((UserRepo) appComponent.userRepoProvider.get(),
                                (HomeRepo) appComponent.homeRepoProvider.get(),
                                (DeepLinkHandler) appComponent.deepLinkHandler.get(),
                                (HomePopupHelper) appComponent.homePopupHelperProvider.get());
                    case 49:
                        return new NotificationPermissionViewModel(
                                (ApiFactory) appComponent.apiProvider.get());
                    case 50:
                        // Case 50: the two OCR helpers come from this component's cached
                        // providers. They are built on the first OcrPageViewModel creation and
                        // reused by any later one from the same component.
                        return new OcrPageViewModel(
                                (com.briretia.paylater.moudle.kyc.newocr.OcrModuleFeature) viewModelComponentImpl.scopedProvider51.get(),
                                (ocrstate.OcrPageController) viewModelComponentImpl.scopedProvider52.get(),
                                viewModelComponentImpl.lifecycleOwner);
                    case 51:
                        // Case 51 is reached only through scopedProvider51 and has no entry in the
                        // view-model map.
                        return new iqa.camera.OcrIdTypeController(viewModelComponentImpl.createNewOcrHelper());
                    case 52:
                        // Case 52, likewise, is reached only through scopedProvider52.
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
                                (UserRepo) appComponent.userRepoProvider.get(), viewModelComponentImpl.lifecycleOwner);
                    case 57:
                        return new com.briretia.paylater.moudle.payment.overdue.ui.viewModel.PaymentLoadingViewModel(
                                (PaymentRepo) appComponent.paymentRepoProvider.get(), viewModelComponentImpl.lifecycleOwner);
                    case 58:
                        // Case 58: a new BarcodeSocketSource and WebSocketRepository per view
                        // model, over the shared WebSocketManager.
                        return new PaymentCodeViewModel(viewModelComponentImpl.createWebSocketUseCase());
                    case 59:
                        return new PaymentSuccessViewModel((GlobalConfigUtil) appComponent.globalConfigUtilProvider.get(),
                                (PaymentRecommendationRepo) appComponent.paymentRecommendationRepoProvider.get());
                    case 60:
                        return new PersonalInfoEntryViewModel(viewModelComponentImpl.createMyInfoAuthUseCase(),
                                (GlobalConfigUtil) appComponent.globalConfigUtilProvider.get(),
                                viewModelComponentImpl.lifecycleOwner);
                    case 61:
                        // Case 61 builds ChallengeState, which the map registers under the
                        // h2ViewModel key.
                        return new ChallengeState(
                                (ProcessCreditApplicationRepo) appComponent.processCreditApplicationRepoProvider.get(),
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
                        // Case 64 reads BroadCastRepo directly rather than BroadCastUtil.
                        return new QrViewModel((QrRepo) appComponent.qrRepoProvider.get(),
                                (BroadCastRepo) appComponent.broadCastRepoProvider.get(),
                                (UserRepo) appComponent.userRepoProvider.get(),
                                (GlobalConfigUtil) appComponent.globalConfigUtilProvider.get(),
                                (PaymentIntentHelper) appComponent.paymentIntentHelperProvider.get(),
                                (DeepLinkHandler) appComponent.deepLinkHandler.get());
                    case 65:
                        return new SearchModel((SearchRepo) appComponent.searchRepoProvider.get(),
                                (FavoriteRepo) appComponent.favoriteRepoProvider.get(),
                                (UserRepo) appComponent.userRepoProvider.get(),
                                (DeepLinkHandler) appComponent.deepLinkHandler.get(),
                                (GlobalConfigUtil) appComponent.globalConfigUtilProvider.get());
                    case 66:
                        // Case 66: newInstance receives the SavedStateHandle and a new
                        // PasswordRepo, and injectSecureChallengeViewModel then sets UserRepo.
                        return viewModelComponentImpl.injectSecureChallengeViewModel(
                                com.briretia.paylater.moudle.passcode.module.SecureChallengeViewModelModule.newInstance(
                                        viewModelComponentImpl.lifecycleOwner, viewModelComponentImpl.createPasswordRepo()));
                    case 67:
                        // Unlike 66 and 68, the factory takes no arguments. Everything this view
                        // model needs arrives through injectCreateSecurePasscodeViewModel after
                        // construction.
                        return viewModelComponentImpl.injectCreateSecurePasscodeViewModel(
                                com.briretia.paylater.moudle.passcode.module.ChallengeProviderModule.provideChallengeProvider());
                    case 68:
                        // Case 68: like case 66, with the BiometricService added to the factory
                        // arguments.
                        return viewModelComponentImpl.injectSecureRetypeViewModel(
                                com.briretia.paylater.moudle.passcode.module.SecureRetypeViewModelModule.newInstance(
                                        viewModelComponentImpl.lifecycleOwner, viewModelComponentImpl.createPasswordRepo(),
                                        (BiometricService) appComponent.biometricServiceProvider.get()));
                    case 69:
                        // The push message forwarder, instance-id reporter and remote config are read
                        // from app-level providers, and member injection follows. A failure in any
                        // provider surfaces here, when the splash view model is requested.
                        return viewModelComponentImpl.injectSplashViewModel(
                                com.briretia.paylater.moudle.splash.ui.viewmodel.SplashViewModelFactory.newInstance(
                                        (PushMessageForwarder) appComponent.pushMessageServiceProvider.get(),
                                        (AppInstanceIdReporter) appComponent.appInstanceIdReporterProvider.get(),
                                        (ContractPageData) appComponent.paymentLinkNotifier.get()));
                    case 70:
                        return new TrackOrderViewModel((OrderRepo) appComponent.orderRepoProvider.get(),
                                (UserRepo) appComponent.userRepoProvider.get(), viewModelComponentImpl.lifecycleOwner);
                    case 71:
                        return new VisitHistoryViewModel((MerchantRepo) appComponent.merchantRepoProvider.get());
                    case 72:
                        return new VoucherHistoryViewModel((PromotionRepo) appComponent.promotionRepoProvider.get());
                    case 73:
                        return new VoucherPartyViewModel((VoucherPartyRepo) appComponent.voucherPartyRepoProvider.get());
                    case 74:
                        return new WebMerchantViewModel((FavoriteRepo) appComponent.favoriteRepoProvider.get(),
                                (WebViewRepo) appComponent.webViewRepoProvider.get(), viewModelComponentImpl.lifecycleOwner);
                    case 75:
                        return new WebViewModel((WebViewRepo) appComponent.webViewRepoProvider.get(),
                                (MainRepo) appComponent.mainRepoProvider.get());
                    case 76:
                        // Cases 76 and 77 build their repositories inline with new, so each view
                        // model gets its own repository rather than a cached app-level one.
                        return new AuditingViewModel(new AuditingRepo((ApiFactory) appComponent.apiProvider.get()));
                    case 77:
                        return new DealsViewModel(new DealsRepo((ApiFactory) appComponent.apiProvider.get()));
                    case 78:
                        // Case 78: the QRCaptureViewModel from the scan.vm package, registered in
                        // the map as scanQrCaptureViewModel.
                        return new com.briretia.paylater.moudle.scan.vm.QRCaptureViewModel((GlobalConfigUtil) appComponent.globalConfigUtilProvider.get(),
                                (UserRepo) appComponent.userRepoProvider.get(), (PaymentIntentHelper) appComponent.paymentIntentHelperProvider.get(),
                                (PaymentRepo) appComponent.paymentRepoProvider.get());
                    case 79:
                        return new com.briretia.paylater.moudle.scan.newScan.CardQrViewModel((QrRepo) appComponent.qrRepoProvider.get(),
                                (BroadCastRepo) appComponent.broadCastRepoProvider.get());
                    case 80:
                        return new com.briretia.paylater.moudle.login.ui.viewmodel.VerifyViewModel((LoginRepo) appComponent.loginRepoProvider.get(),
                                (UserRepo) appComponent.userRepoProvider.get(), (GlobalConfigUtil) appComponent.globalConfigUtilProvider.get(),
                                (AttributionManager) appComponent.attributionManagerProvider.get(), viewModelComponentImpl.lifecycleOwner);
                    case 81:
                        return new com.briretia.paylater.moudle.kyc.ocr.OcrModuleViewModel((PhotoRepo) appComponent.photoRepoProvider.get(),
                                (UserRepo) appComponent.userRepoProvider.get());
                    case 82:
                        // Cases 82 and 83 read the liveness service as LivenessServiceImpl, the
                        // class that id 36 builds.
                        return new com.briretia.biometrics.challenge.ChallengeViewModel((LivenessRepo) appComponent.livenessRepoProvider.get(),
                                (LivenessServiceImpl) appComponent.livenessServiceProvider.get(), viewModelComponentImpl.lifecycleOwner);
                    case 83:
                        return new com.briretia.biometrics.kyc.LivenessViewModel((LivenessRepo) appComponent.livenessRepoProvider.get(),
                                (LivenessServiceImpl) appComponent.livenessServiceProvider.get());
                    default:
                        // An index outside 0 to 83 has no binding. The AssertionError carries the
                        // bad index so the misconfigured factory can be identified.
                        throw new AssertionError(id);
                }
            }
        }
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

        // Class names of the view models bound in this component, used as lazy map keys.
        private abstract static class ViewModelClassNames {
            static String atomeCardInfoViewModel = "com.briretia.paylater.widget.webview.ui.vm.AtomeCardInfoViewModel";
            static String commonSettingsViewModel = "com.briretia.paylater.moudle.main.ui.settings.CommonSettingsViewModel";
            static String s2ViewModel = "app.address.AddressEditViewModel";
            static String orderViewModel = "com.briretia.paylater.moudle.order.ui.viewmodel.OrderViewModel";
            static String opsCategoryViewModel = "com.briretia.paylater.moudle.merchant.ui.viewModel.OpsCategoryViewModel";
            static String ndidPersonalViewModel = "com.briretia.paylater.moudle.kyc.personalinfo.ndid.personal.NdidPersonalInfoSubmitter";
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
            static String passcodeViewModelC = "com.briretia.paylater.moudle.passcode.module.CreateSecurePasscodeViewModel";
            static String bindCardViewModel = "com.briretia.payment.bind.ui.viewModel.BindCardViewModel";
            static String bindViewModelB = "com.briretia.payment.bind.ui.viewModel.ImproveInfoViewModel";
            static String ocrPageViewModel = "com.briretia.paylater.moudle.kyc.newocr.vm.OcrPageViewModel";
            static String personalInfoEntryViewModel = "com.briretia.paylater.moudle.kyc.myinfo.PersonalInfoEntryViewModel";
            static String confirmH = "com.briretia.paylater.moudle.payment.confirm.PaymentConfirmViewModel";
            static String voucherHistoryViewModel = "com.briretia.paylater.moudle.promotion.ui.history.VoucherHistoryViewModel";
            static String captchViewModelE = "com.briretia.paylater.challenge.captch.ChallengeCaptchaViewModel";
            static String visitHistoryViewModel = "com.briretia.paylater.moudle.merchant.ui.viewModel.VisitHistoryViewModel";
            static String emailModule = "com.briretia.paylater.moudle.email.EmailModule";
            static String paymentResultViewModelB = "com.briretia.paylater.moudle.payment.result.ui.viewModel.DefaultPaymentResultViewModel";
            static String d2ViewModel = "paylater.kyc.CreditApplicationViewModel";
            static String ndidDopaViewModel = "com.briretia.paylater.moudle.kyc.personalinfo.ndid.dopa.NDIDDOPAPersonalInfoViewModel";
            static String offlineOutletsViewModel = "com.briretia.paylater.moudle.merchant.ui.viewModel.OfflineOutletsViewModel";
            static String h2ViewModel = "challengestate.ChallengeState";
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
            static String giftCardViewModel = "com.briretia.paylater.moudle.stylewebview.giftCard.GiftCardViewModel";
            static String v1BindCardViewModel = "com.briretia.payment.v1.bind.ui.viewModel.BindCardViewModel";
            static String notificationPermissionViewModel = "com.briretia.commonbiz.widget.NotificationPermissionViewModel";
            static String challengeEmailViewModel = "com.briretia.paylater.challenge.email.ChallengeEmailViewModel";
            static String secureChallengeViewModel = "com.briretia.paylater.moudle.passcode.module.SecureChallengeViewModel";
            static String webViewModel = "com.briretia.paylater.widget.webview.ui.vm.WebViewModel";
            static String auditingViewModel = "com.briretia.paylater.moudle.auditing.AuditingViewModel";
            static String dealsViewModel = "com.briretia.paylater.moudle.deals.ui.viewModel.DealsViewModel";
            static String scanQrCaptureViewModel = "com.briretia.paylater.moudle.scan.vm.QRCaptureViewModel";
            static String cardQrViewModel = "com.briretia.paylater.moudle.scan.newScan.CardQrViewModel";
            static String verifyViewModel = "com.briretia.paylater.moudle.login.ui.viewmodel.VerifyViewModel";
            static String ocrModuleViewModel = "com.briretia.paylater.moudle.kyc.ocr.OcrModuleViewModel";
            static String challengeLivenessViewModel = "com.briretia.biometrics.challenge.ChallengeViewModel";
            static String biometricsKycLivenessViewModel = "com.briretia.biometrics.kyc.LivenessViewModel";
            static String v1BindViewModel = "com.briretia.payment.v1.bind.ui.viewModel.BindPaymentViewModel";
            static String createPaymentViewModel = "com.briretia.paylater.moudle.payment.create.CreatePaymentViewModel";
            static String overdueViewModelB = "com.briretia.paylater.moudle.payment.overdue.ui.viewModel.PaymentLoadingViewModel";
            static String overduePaymentViewModel = "com.briretia.paylater.moudle.payment.overdue.ui.viewModel.OverduePaymentViewModel";
            static String biometricsEnableViewModel = "com.briretia.paylater.moudle.biometrics.BiometricsEnableViewModel";
            static String commonViewModel = "com.briretia.paylater.moudle.common.ImportantNoticeViewModel";
            static String challengeBiometricsViewModel = "com.briretia.paylater.challenge.biometric.ChallengeBiometricsViewModel";
            static String userViewModel = "com.briretia.commonbiz.user.CreditApplicationViewModel";
            static String trackOrderViewModel = "com.briretia.paylater.moudle.order.ui.viewmodel.TrackOrderViewModel";
            static String billsIdViewModel = "com.briretia.paylater.moudle.main.ui.viewModel.BillsIdViewModel";
            static String homeViewModelE = "com.briretia.paylater.moudle.main.ui.viewModel.ViewModelBase";
            static String challengeOtpViewModel = "com.briretia.paylater.challenge.otp.ChallengeOTPViewModel";
            static String noMerchantHomeViewModel = "com.briretia.paylater.moudle.main.ui.viewModel.NoMerchantHomeViewModel";
            static String homeViewModelJ = "com.briretia.paylater.moudle.main.ui.viewModel.PaymentViewModel";
            static String ivsLivenessViewModel = "com.briretia.liveness.ivs.IvsLivenessViewModel";
            static String localGuideViewModel = "com.briretia.liveness.vm.LocalGuideViewModel";
            static String kycViewModelA = "com.briretia.paylater.moudle.kyc.KycViewModel";
            static String myVoucherViewModel = "com.briretia.paylater.moudle.promotion.ui.voucher.MyVoucherViewModel";
            static String favoriteViewModel = "com.briretia.paylater.moudle.favorites.FavoriteViewModel";
            static String bindBankAccountViewModel = "com.briretia.payment.bind.ui.viewModel.BindBankAccountViewModel";
            static String baseLivenessPageViewModel = "com.briretia.liveness.vm.BaseLivenessPageViewModel";
            static String homeViewModelH = "com.briretia.paylater.moudle.main.ui.viewModel.MeViewModel";
            static String newHomeGuideViewModel = "com.briretia.paylater.moudle.guide.NewHomeGuideViewModel";
            static String livenessViewModelB = "com.briretia.liveness.vm.LivenessPageViewModel";
        }
    }

    /**
     * Activity-level scope. It caches six task factories per activity component, reads app
     * bindings directly and reads the PaymentSDKHelper from its retained component. Each inject
     * method fills one activity type through static member-injector calls and returns the same
     * object.
     */
    private static final class ActivityComponentImpl extends ActivityComponentBase {

        private final AppComponentImpl appComponent;

        /**
         * The retained component this activity belongs to. The same reference is also stored in
         * serviceComponent and serviceSubComponent.
         */
        private final ServiceSubComponent activityComponent;

        private final ActivityComponentImpl component = this;
        /**
         * Id 0, the FlutterTaskFactory: one factory per activity component, read by the challenge
         * and flutter activities.
         */
        private Provider taskProvider;
        /**
         * Id 1, the ForgotTaskFactory, read by the passcode activities as their challenge task.
         */
        private Provider cacheProvider;

        /**
         * Needs both parents: the task factories and most members come from the app component,
         * while the bind and debug activities read the retained PaymentSDKHelper.
         */
        private ActivityComponentImpl(
                AppComponentImpl appComponent, ServiceSubComponent activityComponent, Activity activityParam
        ) {

            this.appComponent = appComponent;
            this.activityComponent = activityComponent;
            this.serviceComponent = activityComponent;
            this.serviceSubComponent = activityComponent;
            // initialize creates the six task-factory providers and calls no get().
            initialize(activityParam);
        }

        /**
         * The event source is the PaymentIntentHelper that comes from paymentIntentHelperProvider. Every
         * PaymentIntentHelper in this component is read from that same provider.
         */
        private EnhancedKycActivity injectEnhancedKycActivityMembers(EnhancedKycActivity instance) {
            EnhancedKycActivityMembersInjector.injectEventSource(
                    instance,
                    (PaymentIntentHelper) appComponent.paymentIntentHelperProvider.get()
            );
            return instance;
        }

        private FlowEngineLite injectFlowEngineLite(FlowEngineLite instance) {
            FlowEngineLite_MembersInjector.setDeepLinkHandler(
                    instance,
                    (DeepLinkHandler) appComponent.deepLinkHandler.get()
            );
            return instance;
        }

        /**
         * Flutter activities share five base members: a new method call handler, this component's
         * FlutterTaskFactory, UserRepo, the deep link handler and EnumTypesHelper. This activity
         * adds a payment status tracker and the AttributionManager.
         */
        private FlutterConfirmPaymentActivity injectFlutterConfirmPaymentActivity(
                FlutterConfirmPaymentActivity instance) {
            BaseFlutterActivityMembersInjector.injectMethodCallHandler(instance, atomeMethodCallHandler());
            BaseFlutterActivityMembersInjector.injectChallengeTask(instance, (FlutterTaskFactory) taskProvider.get());
            BaseFlutterActivityMembersInjector.injectUserRepo(instance, (UserRepo) appComponent.userRepoProvider.get());
            BaseFlutterActivityMembersInjector.injectDeepLinkHandler(instance, (DeepLinkHandler) appComponent.deepLinkHandler.get());
            BaseFlutterActivityMembersInjector.injectEnumTypesHelper(instance, (EnumTypesHelper) appComponent.enumTypesHelperProvider.get());
            ConfirmPaymentInjector.setStatusTracker(instance, (PaymentIntentHelper) appComponent.paymentIntentHelperProvider.get());
            ConfirmPaymentInjector.setService(instance, (AttributionManager) appComponent.attributionManagerProvider.get());
            return instance;
        }

        /**
         * The same five base members as the other flutter activities, plus one tracker.
         */
        private FlutterRePaymentActivity injectFlutterRePaymentActivityMembers(FlutterRePaymentActivity instance) {
            BaseFlutterActivityMembersInjector.injectMethodCallHandler(instance, atomeMethodCallHandler());
            BaseFlutterActivityMembersInjector.injectChallengeTask(instance, (FlutterTaskFactory) taskProvider.get());
            BaseFlutterActivityMembersInjector.injectUserRepo(instance, (UserRepo) appComponent.userRepoProvider.get());
            BaseFlutterActivityMembersInjector.injectDeepLinkHandler(instance, (DeepLinkHandler) appComponent.deepLinkHandler.get());
            BaseFlutterActivityMembersInjector.injectEnumTypesHelper(instance, (EnumTypesHelper) appComponent.enumTypesHelperProvider.get());
            RePaymentInjector.setTracker(instance, (PaymentIntentHelper) appComponent.paymentIntentHelperProvider.get());
            return instance;
        }

        private ImportantNoticeActivity injectImportantNoticeActivityMembers(ImportantNoticeActivity instance) {
            ImportantNoticeMembersInjector.injectDeepLinkHandler(instance, (DeepLinkHandler) appComponent.deepLinkHandler.get());
            return instance;
        }

        /**
         * The three challenge-activity members are set first, then the one liveness-specific
         * member. getFlowEngine() is called on every injection.
         */
        private IvsLivenessActivity injectIvsLivenessActivityMembers(IvsLivenessActivity instance) {
            ChallengeActivityInjector.injectFlowEngine(instance, getFlowEngine());
            ChallengeActivityInjector.injectMethodCallHandler(instance, atomeMethodCallHandler());
            ChallengeActivityInjector.injectTask(instance, (FlutterTaskFactory) taskProvider.get());
            IvsLivenessMembersInjector.injectGlobalConfig(instance, (GlobalConfigUtil) appComponent.globalConfigUtilProvider.get());
            return instance;
        }

        /**
         * The optional member is always empty. The OAuth factory comes from id 2, whose create
         * makes a CookieApiFactory for each cookie jar it is given.
         */
        private JoliBoxInitialActivity injectJoliBoxInitialActivity(JoliBoxInitialActivity instance) {
            JoliBoxInitialActivityMembersInjector.injectOptional(instance, Optional.empty());
            JoliBoxInitialActivityMembersInjector.injectOAuthApiAssistedFactory(instance, (OAuthApiAssistedFactory) joliBoxProvider.get());
            JoliBoxInitialActivityMembersInjector.injectApiFactory(instance, (ApiFactory) appComponent.apiProvider.get());
            return instance;
        }

        /**
         * Carries the twelve members of the web-view injector plus two KYC ones. Each injection
         * gets a new submission handler and a new method call handler.
         */
        private KYCOfflineWebViewActivity injectKYCOfflineWebViewActivityMembers(KYCOfflineWebViewActivity instance) {
            WebViewActivity_MembersInjector.injectUserRepo(instance, (UserRepo) appComponent.userRepoProvider.get());
            WebViewActivity_MembersInjector.injectServiceProvider(instance, (AttributionManager) appComponent.attributionManagerProvider.get());
            WebViewActivity_MembersInjector.injectDeepLinkHandler(instance, (DeepLinkHandler) appComponent.deepLinkHandler.get());
            WebViewActivity_MembersInjector.injectGlobalConfigUtil(instance, (GlobalConfigUtil) appComponent.globalConfigUtilProvider.get());
            // getViewModel() is a method on the app component, not a provider field, so it is
            // called once per injection.
            WebViewActivity_MembersInjector.injectWebOfflineViewModel(instance, appComponent.getViewModel());
            WebViewActivity_MembersInjector.injectDeviceInfoService(instance, (DeviceInfoService) appComponent.deviceInfoServiceProvider.get());
            WebViewActivity_MembersInjector.injectAnalyticsTracker(instance, (AppSettings) appComponent.mobileServiceProvider.get());
            WebViewActivity_MembersInjector.injectEventTracker(instance, (PaymentIntentHelper) appComponent.paymentIntentHelperProvider.get());
            WebViewActivity_MembersInjector.injectEnumTypesHelper(instance, (EnumTypesHelper) appComponent.enumTypesHelperProvider.get());
            WebViewActivity_MembersInjector.injectTracker(instance, (ContractPageData) appComponent.paymentLinkNotifier.get());
            WebViewActivity_MembersInjector.injectNavigator(instance, (AnalyticsSession) appComponent.analyticsSessionProvider.get());
            WebViewActivity_MembersInjector.injectTaskHandler(instance, (WebTaskFactory) fourthTaskProvider.get());
            KYCOfflineWebViewActivity_MembersInjector.injectKycSubmissionResponseHandler(instance, kycSubmissionResponseHandler());
            KYCOfflineWebViewActivity_MembersInjector.injectMethodCallHandler(instance, atomeMethodCallHandler());
            return instance;
        }

        private KycLivenessActivity injectKycLivenessActivityMembers(KycLivenessActivity instance) {
            KycLivenessMembersInjector.injectKycSubmissionResponseHandler(instance, kycSubmissionResponseHandler());
            KycLivenessMembersInjector.injectPaymentIntentHelper(instance, (PaymentIntentHelper) appComponent.paymentIntentHelperProvider.get());
            KycLivenessMembersInjector.injectGlobalConfig(instance, (GlobalConfigUtil) appComponent.globalConfigUtilProvider.get());
            KycLivenessMembersInjector.injectAtomeMethodCallHandler(instance, atomeMethodCallHandler());
            return instance;
        }

        /**
         * Three members, each an app-wide singleton, set in this order.
         */
        private LaunchActivity injectLaunchActivityMembers(LaunchActivity instance) {
            LaunchActivityModule.injectDeepLinkHandler(instance, (DeepLinkHandler) appComponent.deepLinkHandler.get());
            LaunchActivityModule.injectUserRepo(instance, (UserRepo) appComponent.userRepoProvider.get());
            LaunchActivityModule.injectMessagesRepo(instance, (MessagesRepo) appComponent.messagesRepoProvider.get());
            return instance;
        }

        /**
         * The LoginTaskFactory comes from forgotTaskFactoryProvider, which holds id 4. Tasks it
         * creates read this same component's RequestGlobalUserInfoTaskFactory.
         */
        private LoginNewActivity injectLoginNewActivityMembers(LoginNewActivity instance) {
            LoginNewActivityModule.injectLoginHandler(instance, (LoginHandler) appComponent.loginHandlerProvider.get());
            LoginNewActivityModule.injectDeepLinkHandler(instance, (DeepLinkHandler) appComponent.deepLinkHandler.get());
            LoginNewActivityModule.injectLoginTaskFactory(instance, (LoginTaskFactory) forgotTaskFactoryProvider.get());
            return instance;
        }

        /**
         * Fourteen members. Only the web offline view model and the method call handler are new
         * objects per injection; the FlutterTaskFactory belongs to this activity component, and
         * the rest are app-wide singletons.
         */
        private MainActivity injectMainActivity(MainActivity instance) {
            MainActivityMembersInjector.injectDeepLinkHandler(instance, (DeepLinkHandler) appComponent.deepLinkHandler.get());
            MainActivityMembersInjector.injectPaymentIntentHelper(instance, (PaymentIntentHelper) appComponent.paymentIntentHelperProvider.get());
            MainActivityMembersInjector.injectPopupHelper(instance, (HomePopupHelper) appComponent.homePopupHelperProvider.get());
            MainActivityMembersInjector.injectServiceHelper(instance, (AttributionManager) appComponent.attributionManagerProvider.get());
            MainActivityMembersInjector.injectApiFactory(instance, (ApiFactory) appComponent.apiProvider.get());
            MainActivityMembersInjector.injectGlobalConfig(instance, (GlobalConfigUtil) appComponent.globalConfigUtilProvider.get());
            MainActivityMembersInjector.injectUserRepo(instance, (UserRepo) appComponent.userRepoProvider.get());
            MainActivityMembersInjector.injectWebOfflineViewModel(instance, appComponent.getViewModel());
            MainActivityMembersInjector.injectMethodCallHandler(instance, atomeMethodCallHandler());
            MainActivityMembersInjector.injectRemoteConfigService(instance, (ContractPageData) appComponent.paymentLinkNotifier.get());
            MainActivityMembersInjector.injectChallengeTask(instance, (FlutterTaskFactory) taskProvider.get());
            MainActivityMembersInjector.injectDeviceInfoService(instance, (DeviceInfoService) appComponent.deviceInfoServiceProvider.get());
            MainActivityMembersInjector.injectMoengageManager(instance, (AnalyticsSession) appComponent.analyticsSessionProvider.get());
            MainActivityMembersInjector.injectMobileService(instance, (AppSettings) appComponent.mobileServiceProvider.get());
            return instance;
        }

        private MerchantHomePageV3Activity injectMerchantHomePageV3ActivityMembers(MerchantHomePageV3Activity instance) {
            MerchantHomePageV3MembersInjector.injectDeepLinkHandler(instance, (DeepLinkHandler) appComponent.deepLinkHandler.get());
            MerchantHomePageV3MembersInjector.injectGlobalConfigUtil(instance, (GlobalConfigUtil) appComponent.globalConfigUtilProvider.get());
            MerchantHomePageV3MembersInjector.injectAttributionManager(instance, (AttributionManager) appComponent.attributionManagerProvider.get());
            return instance;
        }

        private MessageDetailActivity injectMessageDetailActivityMembers(MessageDetailActivity instance) {
            MessageDetailActivityMembersInjector.injectDeepLinkHandler(instance, (DeepLinkHandler) appComponent.deepLinkHandler.get());
            return instance;
        }

        private MessagesActivity injectMessagesActivityMembers(MessagesActivity instance) {
            MessagesActivityMembersInjector.injectDeepLinkHandler(instance, (DeepLinkHandler) appComponent.deepLinkHandler.get());
            // MessagesActivity also receives the ComponentHolder (id 3), the same object the
            // ApiFactory was built with.
            MessagesActivityMembersInjector.injectComponentHolder(instance, (ComponentHolder) appComponent.apiClientProvider.get());
            return instance;
        }

        private MyVoucherActivity injectMyVoucherActivity(MyVoucherActivity instance) {
            MyVoucherActivityDeepLinkInjector.injectDeepLinkHandler(instance, (DeepLinkHandler) appComponent.deepLinkHandler.get());
            return instance;
        }

        /**
         * Personal-info activities get the method call handler through
         * BaseProcessActivity_MembersInjector and three members through
         * PersonalInfoActivityInjector. PersonalInfoActivity adds a fourth.
         */
        private NDIDDOPAPersonalInfoActivity injectNDIDDOPAPersonalInfoActivity(NDIDDOPAPersonalInfoActivity instance) {
            BaseProcessActivity_MembersInjector.setMethodCallHandler(instance, atomeMethodCallHandler());
            PersonalInfoActivityInjector.injectOptionalProvider(instance, (PaymentIntentHelper) appComponent.paymentIntentHelperProvider.get());
            PersonalInfoActivityInjector.injectGlobalConfig(instance, (GlobalConfigUtil) appComponent.globalConfigUtilProvider.get());
            PersonalInfoActivityInjector.injectService(instance, (AttributionManager) appComponent.attributionManagerProvider.get());
            return instance;
        }

        private NDIDPersonalInfoActivity injectNDIDPersonalInfoActivity(NDIDPersonalInfoActivity instance) {
            BaseProcessActivity_MembersInjector.setMethodCallHandler(instance, atomeMethodCallHandler());
            PersonalInfoActivityInjector.injectOptionalProvider(instance, (PaymentIntentHelper) appComponent.paymentIntentHelperProvider.get());
            PersonalInfoActivityInjector.injectGlobalConfig(instance, (GlobalConfigUtil) appComponent.globalConfigUtilProvider.get());
            PersonalInfoActivityInjector.injectService(instance, (AttributionManager) appComponent.attributionManagerProvider.get());
            return instance;
        }

        private NearByFlutterActivity injectNearByFlutterActivityMembers(NearByFlutterActivity instance) {
            BaseFlutterActivityMembersInjector.injectMethodCallHandler(instance, atomeMethodCallHandler());
            BaseFlutterActivityMembersInjector.injectChallengeTask(instance, (FlutterTaskFactory) taskProvider.get());
            BaseFlutterActivityMembersInjector.injectUserRepo(instance, (UserRepo) appComponent.userRepoProvider.get());
            BaseFlutterActivityMembersInjector.injectDeepLinkHandler(instance, (DeepLinkHandler) appComponent.deepLinkHandler.get());
            BaseFlutterActivityMembersInjector.injectEnumTypesHelper(instance, (EnumTypesHelper) appComponent.enumTypesHelperProvider.get());
            return instance;
        }

        /**
         * This activity receives the LoginTaskFactory from forgotTaskFactoryProvider as its
         * challenge task manager, and the RemoteConfigManager as its guide session store.
         */
        private NewHomeGuideActivity injectNewHomeGuideActivity(NewHomeGuideActivity instance) {
            NewHomeGuideFieldInjector.injectGuideHelper(instance, (BiometricService) appComponent.biometricServiceProvider.get());
            NewHomeGuideFieldInjector.injectGuideSessionStore(instance, (ContractPageData) appComponent.paymentLinkNotifier.get());
            NewHomeGuideFieldInjector.injectLoginManager(instance, (LoginHandler) appComponent.loginHandlerProvider.get());
            NewHomeGuideFieldInjector.injectGuideConfig(instance, (AppSettings) appComponent.mobileServiceProvider.get());
            NewHomeGuideFieldInjector.injectChallengeTaskManager(instance, (LoginTaskFactory) forgotTaskFactoryProvider.get());
            return instance;
        }

        private NewPaymentSuccessActivity injectNewPaymentSuccessActivityMembers(NewPaymentSuccessActivity instance) {
            PaymentSuccessInjector.setDeepLinkHandler(instance, (DeepLinkHandler) appComponent.deepLinkHandler.get());
            return instance;
        }

        private OAuthWebViewActivity injectOAuthWebViewActivityMembers(OAuthWebViewActivity instance) {
            WebViewActivity_MembersInjector.injectUserRepo(instance, (UserRepo) appComponent.userRepoProvider.get());
            WebViewActivity_MembersInjector.injectServiceProvider(instance, (AttributionManager) appComponent.attributionManagerProvider.get());
            WebViewActivity_MembersInjector.injectDeepLinkHandler(instance, (DeepLinkHandler) appComponent.deepLinkHandler.get());
            WebViewActivity_MembersInjector.injectGlobalConfigUtil(instance, (GlobalConfigUtil) appComponent.globalConfigUtilProvider.get());
            WebViewActivity_MembersInjector.injectWebOfflineViewModel(instance, appComponent.getViewModel());
            WebViewActivity_MembersInjector.injectDeviceInfoService(instance, (DeviceInfoService) appComponent.deviceInfoServiceProvider.get());
            WebViewActivity_MembersInjector.injectAnalyticsTracker(instance, (AppSettings) appComponent.mobileServiceProvider.get());
            WebViewActivity_MembersInjector.injectEventTracker(instance, (PaymentIntentHelper) appComponent.paymentIntentHelperProvider.get());
            WebViewActivity_MembersInjector.injectEnumTypesHelper(instance, (EnumTypesHelper) appComponent.enumTypesHelperProvider.get());
            WebViewActivity_MembersInjector.injectTracker(instance, (ContractPageData) appComponent.paymentLinkNotifier.get());
            WebViewActivity_MembersInjector.injectNavigator(instance, (AnalyticsSession) appComponent.analyticsSessionProvider.get());
            WebViewActivity_MembersInjector.injectTaskHandler(instance, (WebTaskFactory) fourthTaskProvider.get());
            return instance;
        }

        /**
         * No caching: each call gets a handler from the module and fills seven members, so every
         * injection receives a handler of its own.
         */
        private AtomeMethodCallHandler atomeMethodCallHandler() {
            return injectAtomeMethodCallHandler(AtomeMethodCallHandlerModule.provideAtomeMethodCallHandler());
        }

        private OcrModuleActivity injectOcrModuleActivity(OcrModuleActivity instance) {
            OcrModuleActivityMembersInjector.injectGlobalConfig(instance, (GlobalConfigUtil) appComponent.globalConfigUtilProvider.get());
            OcrModuleActivityMembersInjector.injectDeepLinkHandler(instance, (DeepLinkHandler) appComponent.deepLinkHandler.get());
            OcrModuleActivityMembersInjector.injectEventSource(instance, (PaymentIntentHelper) appComponent.paymentIntentHelperProvider.get());
            OcrModuleActivityMembersInjector.injectEnumTypesHelper(instance, (EnumTypesHelper) appComponent.enumTypesHelperProvider.get());
            OcrModuleActivityMembersInjector.injectMethodCallHandler(instance, atomeMethodCallHandler());
            return instance;
        }

        /**
         * A new ChallengeRepo per call. Each ForgotTask built through id 1 receives one.
         */
        private ChallengeRepo challengeRepo() {
            return new ChallengeRepo((ApiFactory) appComponent.apiProvider.get());
        }

        private OfflineDebugActivity injectOfflineDebugActivityMembers(OfflineDebugActivity instance) {
            OfflineDebugActivityMembersInjector.injectOfflineDebugViewModel(instance, offlineDebugViewModel());
            return instance;
        }

        /**
         * A new FlowEngineLite per call with the deep link handler set. Only
         * BaseFlutterKycActivity uses it.
         */
        private FlowEngineLite flowEngineLite() {
            return injectFlowEngineLite(FlowEngineModule.provideFlowEngineLite());
        }

        private OpsCategoryActivity injectOpsCategoryActivityMembers(OpsCategoryActivity instance) {
            OpsCategoryActivityMembersInjector.injectDeepLinkHandler(instance, (DeepLinkHandler) appComponent.deepLinkHandler.get());
            OpsCategoryActivityMembersInjector.injectGlobalConfigUtil(instance, (GlobalConfigUtil) appComponent.globalConfigUtilProvider.get());
            return instance;
        }
        /**
         * Id 2: the OAuthApiAssistedFactory for the activity filled by
         * injectJoliBoxInitialActivity.
         */
        private Provider joliBoxProvider;
        /**
         * Id 3: the WebTaskFactory shared by this activity's web-view injectors, by its fragments'
         * web-view injectors and by getChallengeTaskRunner.
         */
        private Provider fourthTaskProvider;
        private Provider kycProvider;
        /**
         * Id 4: holds the LoginTaskFactory, cast as such by the login and guide activities.
         */
        private Provider forgotTaskFactoryProvider;

        private PasscodeNewActivity injectPasscodeNewActivityMembers(PasscodeNewActivity activity) {
            ChallengeActivityInjector.injectFlowEngine(activity, getFlowEngine());
            ChallengeActivityInjector.injectMethodCallHandler(activity, atomeMethodCallHandler());
            ChallengeActivityInjector.injectTask(activity, (FlutterTaskFactory) taskProvider.get());
            // The value from biometricServiceProvider is used as a BiometricService. Any change to
            // what that provider supplies must keep that type.
            PasscodeActivityMembersInjector.setAnalytics(activity, (BiometricService) appComponent.biometricServiceProvider.get());
            PasscodeActivityMembersInjector.setAppService(activity, (AttributionManager) appComponent.attributionManagerProvider.get());
            PasscodeActivityMembersInjector.setGlobalConfig(activity, (GlobalConfigUtil) appComponent.globalConfigUtilProvider.get());
            PasscodeActivityMembersInjector.setDeviceInfoService(activity, (DeviceInfoService) appComponent.deviceInfoServiceProvider.get());
            PasscodeActivityMembersInjector.setMessageService(activity, (PushMessageForwarder) appComponent.pushMessageServiceProvider.get());
            PasscodeActivityMembersInjector.setUserRepo(activity, (UserRepo) appComponent.userRepoProvider.get());
            // The RequestGlobalUserInfoTaskFactory comes from the id-5 provider, and the ForgotTaskFactory below
            // comes from the id-1 provider. Swapping these two fields would break both casts.
            PasscodeActivityMembersInjector.setChallengeTaskQueue(activity, (RequestGlobalUserInfoTaskFactory) kycProvider.get());
            PasscodeActivityMembersInjector.setChallengeTask(activity, (ForgotTaskFactory) cacheProvider.get());
            return activity;
        }

        // Scoped task providers, created once per activity component.
        private void initialize(Activity activity) {
            // Each of the six providers is a DoubleCheck, so each factory is built once per
            // activity component. The factories themselves build a new task on every create call.
            taskProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider(appComponent, activityComponent, component, 0));
            cacheProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider(appComponent, activityComponent, component, 1));
            joliBoxProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider(appComponent, activityComponent, component, 2));
            fourthTaskProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider(appComponent, activityComponent, component, 3));
            // Id 5 is the one whose result is cast to RequestGlobalUserInfoTaskFactory in
            // injectPasscodeNewActivity.
            kycProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider(appComponent, activityComponent, component, 5));
            // Id 4, the LoginTaskFactory. Its create reads kycProvider only when a task is made,
            // so the order of these two assignments does not matter.
            forgotTaskFactoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider(appComponent, activityComponent, component, 4));
        }

        /**
         * Needs only the global config and the payment intent helper. The helper is read from
         * paymentIntentHelperProvider, the same source as every other PaymentIntentHelper in this class.
         */
        private PaymentCodeActivity injectPaymentCodeActivity(PaymentCodeActivity activity) {
            PaymentCodeActivityFieldInjector.injectGlobalConfigUtil(activity, (GlobalConfigUtil) appComponent.globalConfigUtilProvider.get());
            PaymentCodeActivityFieldInjector.injectCodeDependency(activity, (PaymentIntentHelper) appComponent.paymentIntentHelperProvider.get());
            return activity;
        }

        /**
         * The payment intent is cast to PaymentIntentImpl here, but to PaymentIntentHelper
         * elsewhere, from the same paymentIntentHelperProvider. Whatever that provider supplies has to
         * satisfy both casts.
         */
        private AtomeMethodCallHandler injectAtomeMethodCallHandler(AtomeMethodCallHandler handler) {
            AtomeMethodCallHandler_MembersInjector.setUserRepo(handler, (UserRepo) appComponent.userRepoProvider.get());
            AtomeMethodCallHandler_MembersInjector.setGlobalConfig(handler, (GlobalConfigUtil) appComponent.globalConfigUtilProvider.get());
            AtomeMethodCallHandler_MembersInjector.setPaymentIntent(handler, (PaymentIntentImpl) appComponent.paymentIntentHelperProvider.get());
            // AttributionManager is read from attributionManagerProvider, as in every other injector in
            // this class.
            AtomeMethodCallHandler_MembersInjector.setServiceHandler(handler, (AttributionManager) appComponent.attributionManagerProvider.get());
            AtomeMethodCallHandler_MembersInjector.setTrackingService(handler, (AppSettings) appComponent.mobileServiceProvider.get());
            AtomeMethodCallHandler_MembersInjector.setDeviceInfoService(handler, (DeviceInfoService) appComponent.deviceInfoServiceProvider.get());
            AtomeMethodCallHandler_MembersInjector.setDeepLinkHandler(handler, (DeepLinkHandler) appComponent.deepLinkHandler.get());
            return handler;
        }

        private PaymentMethodListActivity injectPaymentMethodListActivityMembers(PaymentMethodListActivity activity) {
            PaymentMethodListMembersInjector.injectMembers(activity, (PaymentIntentHelper) appComponent.paymentIntentHelperProvider.get());
            return activity;
        }

        private BaseDeepLinkActivity injectFlowDeepLink(BaseDeepLinkActivity flowRouter) {
            FlowDeepLinkInjector.setDeepLinkHandler(flowRouter, (DeepLinkHandler) appComponent.deepLinkHandler.get());
            return flowRouter;
        }

        private PaymentRequestMiddlePageActivity injectPaymentRequestMiddlePageActivityMembers(PaymentRequestMiddlePageActivity activity) {
            MiddlePageMembersInjector.injectDeepLinkHandler(activity, (DeepLinkHandler) appComponent.deepLinkHandler.get());
            MiddlePageMembersInjector.injectPaymentIntentHelper(activity, (PaymentIntentHelper) appComponent.paymentIntentHelperProvider.get());
            return activity;
        }

        private BaseFlutterActivity injectBaseFlutterActivityMembers(BaseFlutterActivity activity) {
            BaseFlutterActivityMembersInjector.injectMethodCallHandler(activity, atomeMethodCallHandler());
            BaseFlutterActivityMembersInjector.injectChallengeTask(activity, (FlutterTaskFactory) taskProvider.get());
            BaseFlutterActivityMembersInjector.injectUserRepo(activity, (UserRepo) appComponent.userRepoProvider.get());
            BaseFlutterActivityMembersInjector.injectDeepLinkHandler(activity, (DeepLinkHandler) appComponent.deepLinkHandler.get());
            BaseFlutterActivityMembersInjector.injectEnumTypesHelper(activity, (EnumTypesHelper) appComponent.enumTypesHelperProvider.get());
            return activity;
        }

        /**
         * PersonalInfoActivityModule sets a second GlobalConfigUtil member from the same cached
         * provider.
         */
        private PersonalInfoActivity injectPersonalInfoActivityMembers(PersonalInfoActivity activity) {
            BaseProcessActivity_MembersInjector.setMethodCallHandler(activity, atomeMethodCallHandler());
            PersonalInfoActivityInjector.injectOptionalProvider(activity, (PaymentIntentHelper) appComponent.paymentIntentHelperProvider.get());
            PersonalInfoActivityInjector.injectGlobalConfig(activity, (GlobalConfigUtil) appComponent.globalConfigUtilProvider.get());
            PersonalInfoActivityInjector.injectService(activity, (AttributionManager) appComponent.attributionManagerProvider.get());
            PersonalInfoActivityModule.injectGlobalConfig(activity, (GlobalConfigUtil) appComponent.globalConfigUtilProvider.get());
            return activity;
        }

        private BaseFlutterKycActivity injectBaseFlutterKycActivityMembers(BaseFlutterKycActivity activity) {
            BaseFlutterActivityMembersInjector.injectMethodCallHandler(activity, atomeMethodCallHandler());
            BaseFlutterActivityMembersInjector.injectChallengeTask(activity, (FlutterTaskFactory) taskProvider.get());
            BaseFlutterActivityMembersInjector.injectUserRepo(activity, (UserRepo) appComponent.userRepoProvider.get());
            BaseFlutterActivityMembersInjector.injectDeepLinkHandler(activity, (DeepLinkHandler) appComponent.deepLinkHandler.get());
            BaseFlutterActivityMembersInjector.injectEnumTypesHelper(activity, (EnumTypesHelper) appComponent.enumTypesHelperProvider.get());
            // Only this flutter activity also receives a FlowEngineLite, built fresh by
            // flowEngineLite().
            NdidKycActivityModule.injectFlowEngine(activity, flowEngineLite());
            return activity;
        }

        private PersonalInfoEntryActivity injectPersonalInfoEntryActivity(PersonalInfoEntryActivity activity) {
            PersonalInfoEntryMembersInjector.injectEventSource(activity, (PaymentIntentHelper) appComponent.paymentIntentHelperProvider.get());
            return activity;
        }

        private BillsActivity injectBillsActivityMembers(BillsActivity activity) {
            BillsActivityMembersInjector.injectGlobalConfigUtil(activity, (GlobalConfigUtil) appComponent.globalConfigUtilProvider.get());
            return activity;
        }

        private QRCaptureActivity injectQRCaptureActivity(QRCaptureActivity activity) {
            QRCaptureActivity_MembersInjector.injectGlobalConfig(activity, (GlobalConfigUtil) appComponent.globalConfigUtilProvider.get());
            QRCaptureActivity_MembersInjector.injectDeepLinkHandler(activity, (DeepLinkHandler) appComponent.deepLinkHandler.get());
            QRCaptureActivity_MembersInjector.injectCallback(activity, (PaymentIntentHelper) appComponent.paymentIntentHelperProvider.get());
            return activity;
        }

        private BindBankAccountActivity injectBindBankAccountActivityMembers(BindBankAccountActivity activity) {
            // Bind activities share four base members. The card variant adds the retained
            // PaymentSDKHelper, and the v1 variants add BroadCastUtil and the deep link handler.
            BaseBindActivityInjector.injectPaymentIntentHelper(activity, (PaymentIntentHelper) appComponent.paymentIntentHelperProvider.get());
            BaseBindActivityInjector.injectGlobalConfigUtil(activity, (GlobalConfigUtil) appComponent.globalConfigUtilProvider.get());
            BaseBindActivityInjector.injectAttributionManager(activity, (AttributionManager) appComponent.attributionManagerProvider.get());
            BaseBindActivityInjector.injectFlutterHelper(activity, (FlutterRouter) appComponent.flutterRouterProvider.get());
            return activity;
        }

        private SavingManagementFlutterActivity injectSavingManagementFlutterActivityMembers(SavingManagementFlutterActivity activity) {
            BaseFlutterActivityMembersInjector.injectMethodCallHandler(activity, atomeMethodCallHandler());
            BaseFlutterActivityMembersInjector.injectChallengeTask(activity, (FlutterTaskFactory) taskProvider.get());
            BaseFlutterActivityMembersInjector.injectUserRepo(activity, (UserRepo) appComponent.userRepoProvider.get());
            BaseFlutterActivityMembersInjector.injectDeepLinkHandler(activity, (DeepLinkHandler) appComponent.deepLinkHandler.get());
            BaseFlutterActivityMembersInjector.injectEnumTypesHelper(activity, (EnumTypesHelper) appComponent.enumTypesHelperProvider.get());
            return activity;
        }

        private com.briretia.payment.v1.bind.ui.BindBankAccountActivity injectBindBankAccountActivityV1(com.briretia.payment.v1.bind.ui.BindBankAccountActivity activity) {
            BaseBindActivityV1Injector.injectPaymentIntentHelper(activity, (PaymentIntentHelper) appComponent.paymentIntentHelperProvider.get());
            BaseBindActivityV1Injector.injectGlobalConfigUtil(activity, (GlobalConfigUtil) appComponent.globalConfigUtilProvider.get());
            BaseBindActivityV1Injector.injectAttributionManager(activity, (AttributionManager) appComponent.attributionManagerProvider.get());
            BaseBindActivityV1Injector.injectFlutterHelper(activity, (FlutterRouter) appComponent.flutterRouterProvider.get());
            BindBankAccountActivityV1Injector.injectBroadCastUtil(activity, (BroadCastUtil) appComponent.broadCastUtilProvider.get());
            BindBankAccountActivityV1Injector.injectDeepLinkHandler(activity, (DeepLinkHandler) appComponent.deepLinkHandler.get());
            return activity;
        }

        private SearchActivity injectSearchActivity(SearchActivity activity) {
            SearchActivity_MembersInjector.injectDeepLinkHandler(activity, (DeepLinkHandler) appComponent.deepLinkHandler.get());
            SearchActivity_MembersInjector.injectMethodCallHandler(activity, atomeMethodCallHandler());
            return activity;
        }

        private BindBankCardActivity injectBindBankCardActivityMembers(BindBankCardActivity activity) {
            BaseBindActivityInjector.injectPaymentIntentHelper(activity, (PaymentIntentHelper) appComponent.paymentIntentHelperProvider.get());
            BaseBindActivityInjector.injectGlobalConfigUtil(activity, (GlobalConfigUtil) appComponent.globalConfigUtilProvider.get());
            BaseBindActivityInjector.injectAttributionManager(activity, (AttributionManager) appComponent.attributionManagerProvider.get());
            BaseBindActivityInjector.injectFlutterHelper(activity, (FlutterRouter) appComponent.flutterRouterProvider.get());
            // The requester is the retained component's cached PaymentSDKHelper, the same object
            // the card view model in case 9 receives.
            BindBankCardActivityMembersInjector.injectRequester(activity, (BindBankCardService) activityComponent.paymentSdkHelperLazyProvider.get());
            return activity;
        }

        private SecondPersonalInfoActivity injectSecondPersonalInfoActivityMembers(SecondPersonalInfoActivity activity) {
            BaseProcessActivity_MembersInjector.setMethodCallHandler(activity, atomeMethodCallHandler());
            PersonalInfoActivityInjector.injectOptionalProvider(activity, (PaymentIntentHelper) appComponent.paymentIntentHelperProvider.get());
            PersonalInfoActivityInjector.injectGlobalConfig(activity, (GlobalConfigUtil) appComponent.globalConfigUtilProvider.get());
            PersonalInfoActivityInjector.injectService(activity, (AttributionManager) appComponent.attributionManagerProvider.get());
            return activity;
        }

        private com.briretia.payment.v1.bind.ui.BindBankCardActivity injectBindBankCardActivityV1(com.briretia.payment.v1.bind.ui.BindBankCardActivity activity) {
            BaseBindActivityV1Injector.injectPaymentIntentHelper(activity, (PaymentIntentHelper) appComponent.paymentIntentHelperProvider.get());
            BaseBindActivityV1Injector.injectGlobalConfigUtil(activity, (GlobalConfigUtil) appComponent.globalConfigUtilProvider.get());
            BaseBindActivityV1Injector.injectAttributionManager(activity, (AttributionManager) appComponent.attributionManagerProvider.get());
            BaseBindActivityV1Injector.injectFlutterHelper(activity, (FlutterRouter) appComponent.flutterRouterProvider.get());
            BindBankCardActivityV1Injector.injectBroadCastUtil(activity, (BroadCastUtil) appComponent.broadCastUtilProvider.get());
            BindBankCardActivityV1Injector.injectDeepLinkHandler(activity, (DeepLinkHandler) appComponent.deepLinkHandler.get());
            return activity;
        }

        private SelectFpxSchemesActivity injectSelectFpxSchemesActivityMembers(SelectFpxSchemesActivity activity) {
            BaseBindActivityV1Injector.injectPaymentIntentHelper(activity, (PaymentIntentHelper) appComponent.paymentIntentHelperProvider.get());
            BaseBindActivityV1Injector.injectGlobalConfigUtil(activity, (GlobalConfigUtil) appComponent.globalConfigUtilProvider.get());
            BaseBindActivityV1Injector.injectAttributionManager(activity, (AttributionManager) appComponent.attributionManagerProvider.get());
            BaseBindActivityV1Injector.injectFlutterHelper(activity, (FlutterRouter) appComponent.flutterRouterProvider.get());
            // SelectFpxSchemesActivity gets its extra members through the v1 bank-account
            // injectors, not the v1 card ones.
            BindBankAccountActivityV1Injector.injectBroadCastUtil(activity, (BroadCastUtil) appComponent.broadCastUtilProvider.get());
            BindBankAccountActivityV1Injector.injectDeepLinkHandler(activity, (DeepLinkHandler) appComponent.deepLinkHandler.get());
            return activity;
        }

        private BindDebitCardActivity injectBindDebitCardActivityMembers(BindDebitCardActivity activity) {
            BaseBindActivityInjector.injectPaymentIntentHelper(activity, (PaymentIntentHelper) appComponent.paymentIntentHelperProvider.get());
            BaseBindActivityInjector.injectGlobalConfigUtil(activity, (GlobalConfigUtil) appComponent.globalConfigUtilProvider.get());
            BaseBindActivityInjector.injectAttributionManager(activity, (AttributionManager) appComponent.attributionManagerProvider.get());
            BaseBindActivityInjector.injectFlutterHelper(activity, (FlutterRouter) appComponent.flutterRouterProvider.get());
            return activity;
        }

        private ShowIntegrityActivity injectShowIntegrityActivityMembers(ShowIntegrityActivity activity) {
            ShowIntegrityActivityInjector.injectDeepLinkHandler(activity, (DeepLinkHandler) appComponent.deepLinkHandler.get());
            return activity;
        }

        /**
         * The BiometricService again comes from biometricServiceProvider.
         */
        private BiometricsEnableActivity injectBiometricsEnableActivityMembers(BiometricsEnableActivity activity) {
            BiometricsEnableMembersInjector.injectNavigator(activity, (AppSettings) appComponent.mobileServiceProvider.get());
            BiometricsEnableMembersInjector.injectViewModelFactory(activity, (BiometricService) appComponent.biometricServiceProvider.get());
            return activity;
        }

        private SplashActivity injectSplashActivity(SplashActivity activity) {
            SplashActivity_MembersInjector.injectUserRepo(activity, (UserRepo) appComponent.userRepoProvider.get());
            SplashActivity_MembersInjector.injectPushMessageForwarder(activity, (PushMessageForwarder) appComponent.pushMessageServiceProvider.get());
            SplashActivity_MembersInjector.injectGlobalConfigUtil(activity, (GlobalConfigUtil) appComponent.globalConfigUtilProvider.get());
            return activity;
        }

        /**
         * Each challenge activity gets a new FlowEngine, a new method call handler and this
         * component's cached FlutterTaskFactory, in that order. This one then adds the
         * BiometricService and the mobile service.
         */
        private ChallengeBiometricActivity injectChallengeBiometricActivityMembers(ChallengeBiometricActivity activity) {
            ChallengeActivityInjector.injectFlowEngine(activity, getFlowEngine());
            ChallengeActivityInjector.injectMethodCallHandler(activity, atomeMethodCallHandler());
            ChallengeActivityInjector.injectTask(activity, (FlutterTaskFactory) taskProvider.get());
            BiometricActivityModule.injectBiometricService(activity, (BiometricService) appComponent.biometricServiceProvider.get());
            BiometricActivityModule.injectAppSettings(activity, (AppSettings) appComponent.mobileServiceProvider.get());
            return activity;
        }

        private SupportActivity injectSupportActivityMembers(SupportActivity activity) {
            BaseFlutterActivityMembersInjector.injectMethodCallHandler(activity, atomeMethodCallHandler());
            BaseFlutterActivityMembersInjector.injectChallengeTask(activity, (FlutterTaskFactory) taskProvider.get());
            BaseFlutterActivityMembersInjector.injectUserRepo(activity, (UserRepo) appComponent.userRepoProvider.get());
            BaseFlutterActivityMembersInjector.injectDeepLinkHandler(activity, (DeepLinkHandler) appComponent.deepLinkHandler.get());
            BaseFlutterActivityMembersInjector.injectEnumTypesHelper(activity, (EnumTypesHelper) appComponent.enumTypesHelperProvider.get());
            return activity;
        }

        private ChallengeBiometricBottomSheetActivity injectChallengeBiometricBottomSheetActivity(ChallengeBiometricBottomSheetActivity activity) {
            ChallengeActivityInjector.injectFlowEngine(activity, getFlowEngine());
            ChallengeActivityInjector.injectMethodCallHandler(activity, atomeMethodCallHandler());
            ChallengeActivityInjector.injectTask(activity, (FlutterTaskFactory) taskProvider.get());
            BiometricBottomSheetModule.injectBiometricService(activity, (BiometricService) appComponent.biometricServiceProvider.get());
            BiometricBottomSheetModule.injectAppSettings(activity, (AppSettings) appComponent.mobileServiceProvider.get());
            return activity;
        }

        private TrackOrderActivity injectTrackOrderActivityMembers(TrackOrderActivity activity) {
            TrackOrderActivityMembersInjector.injectGlobalConfigUtil(activity, (GlobalConfigUtil) appComponent.globalConfigUtilProvider.get());
            return activity;
        }

        private ChallengeCaptchaActivity injectChallengeCaptchaActivity(ChallengeCaptchaActivity activity) {
            ChallengeActivityInjector.injectFlowEngine(activity, getFlowEngine());
            ChallengeActivityInjector.injectMethodCallHandler(activity, atomeMethodCallHandler());
            ChallengeActivityInjector.injectTask(activity, (FlutterTaskFactory) taskProvider.get());
            return activity;
        }

        /**
         * The widest injector in this class. getViewModel() is called directly on the app
         * component rather than through a provider. The WebTaskFactory comes from the
         * component-scoped fourthTaskProvider, so web tasks created through one component share a
         * factory.
         */
        private WebViewActivity injectWebViewActivityMembers(WebViewActivity activity) {
            WebViewActivity_MembersInjector.injectUserRepo(activity, (UserRepo) appComponent.userRepoProvider.get());
            WebViewActivity_MembersInjector.injectServiceProvider(activity, (AttributionManager) appComponent.attributionManagerProvider.get());
            WebViewActivity_MembersInjector.injectDeepLinkHandler(activity, (DeepLinkHandler) appComponent.deepLinkHandler.get());
            WebViewActivity_MembersInjector.injectGlobalConfigUtil(activity, (GlobalConfigUtil) appComponent.globalConfigUtilProvider.get());
            WebViewActivity_MembersInjector.injectWebOfflineViewModel(activity, appComponent.getViewModel());
            WebViewActivity_MembersInjector.injectDeviceInfoService(activity, (DeviceInfoService) appComponent.deviceInfoServiceProvider.get());
            WebViewActivity_MembersInjector.injectAnalyticsTracker(activity, (AppSettings) appComponent.mobileServiceProvider.get());
            WebViewActivity_MembersInjector.injectEventTracker(activity, (PaymentIntentHelper) appComponent.paymentIntentHelperProvider.get());
            WebViewActivity_MembersInjector.injectEnumTypesHelper(activity, (EnumTypesHelper) appComponent.enumTypesHelperProvider.get());
            WebViewActivity_MembersInjector.injectTracker(activity, (ContractPageData) appComponent.paymentLinkNotifier.get());
            WebViewActivity_MembersInjector.injectNavigator(activity, (AnalyticsSession) appComponent.analyticsSessionProvider.get());
            WebViewActivity_MembersInjector.injectTaskHandler(activity, (WebTaskFactory) fourthTaskProvider.get());
            return activity;
        }

        private ChallengeCaptchaCfActivity injectChallengeCaptchaCfActivityMembers(ChallengeCaptchaCfActivity activity) {
            ChallengeActivityInjector.injectFlowEngine(activity, getFlowEngine());
            ChallengeActivityInjector.injectMethodCallHandler(activity, atomeMethodCallHandler());
            ChallengeActivityInjector.injectTask(activity, (FlutterTaskFactory) taskProvider.get());
            return activity;
        }

        /**
         * Builds the handler the same way as the view-model component's method of this name, and
         * makes a new one on each call. KycLivenessActivity, KYCOfflineWebViewActivity and
         * OcrReviewOfflineFragment therefore each get their own.
         */
        private KycSubmissionResponseHandler kycSubmissionResponseHandler() {
            return new KycSubmissionResponseHandler((DeepLinkHandler) appComponent.deepLinkHandler.get(), (PaymentIntentImpl) appComponent.paymentIntentHelperProvider.get(),
                    (AttributionManager) appComponent.attributionManagerProvider.get(), (EnumTypesHelper) appComponent.enumTypesHelperProvider.get(), (AppSettings) appComponent.mobileServiceProvider.get());
        }

        private ChallengeEmailOTPActivity injectChallengeEmailOTPActivity(ChallengeEmailOTPActivity activity) {
            ChallengeActivityInjector.injectFlowEngine(activity, getFlowEngine());
            ChallengeActivityInjector.injectMethodCallHandler(activity, atomeMethodCallHandler());
            ChallengeActivityInjector.injectTask(activity, (FlutterTaskFactory) taskProvider.get());
            return activity;
        }

        /**
         * A new repository per call, reached only through offlineDebugViewModel().
         */
        private OfflineDebugRepo offlineDebugRepo() {
            return new OfflineDebugRepo((ApiFactory) appComponent.apiProvider.get());
        }

        private ChallengeGoogleCaptchaActivity injectChallengeGoogleCaptchaActivityMembers(ChallengeGoogleCaptchaActivity activity) {
            ChallengeActivityInjector.injectFlowEngine(activity, getFlowEngine());
            ChallengeActivityInjector.injectMethodCallHandler(activity, atomeMethodCallHandler());
            ChallengeActivityInjector.injectTask(activity, (FlutterTaskFactory) taskProvider.get());
            GoogleCaptchaMembersInjector.injectReCaptchaManager(activity, (GoogleReCaptchaManager) appComponent.googleReCaptchaManagerProvider.get());
            return activity;
        }

        /**
         * A new view model for each OfflineDebugActivity injection.
         */
        private OfflineDebugViewModel offlineDebugViewModel() {
            return new OfflineDebugViewModel(offlineDebugRepo());
        }

        private ChallengeIdentityActivity injectChallengeIdentityActivityMembers(ChallengeIdentityActivity activity) {
            ChallengeActivityInjector.injectFlowEngine(activity, getFlowEngine());
            ChallengeActivityInjector.injectMethodCallHandler(activity, atomeMethodCallHandler());
            ChallengeActivityInjector.injectTask(activity, (FlutterTaskFactory) taskProvider.get());
            return activity;
        }

        private ChallengeOTPActivity injectChallengeOTPActivityMembers(ChallengeOTPActivity activity) {
            ChallengeActivityInjector.injectFlowEngine(activity, getFlowEngine());
            ChallengeActivityInjector.injectMethodCallHandler(activity, atomeMethodCallHandler());
            ChallengeActivityInjector.injectTask(activity, (FlutterTaskFactory) taskProvider.get());
            OtpActivityMembersInjector.injectUserRepo(activity, (UserRepo) appComponent.userRepoProvider.get());
            OtpActivityMembersInjector.injectLoginHandler(activity, (LoginHandler) appComponent.loginHandlerProvider.get());
            OtpActivityMembersInjector.injectDeepLinkHandler(activity, (DeepLinkHandler) appComponent.deepLinkHandler.get());
            return activity;
        }
        private Provider challengeTaskProvider;

        private Provider scopedBindingProvider;

        private Provider lazyBindingProvider;

        private final ActivityComponentImpl self = this;

        /**
         * The retained component, also held in activityComponent. The fragment builder and the
         * view-model builders are given this reference.
         */
        private final ServiceSubComponent serviceComponent;

        /**
         * Injection order is: engine, method call handler, task, forgot task, then user repo. Each
         * injected activity gets its own FlowEngine from getFlowEngine(). The task manager and
         * passcode task come from providers held by this activity component, so they are shared
         * only within one activity's graph. The user repo comes from the app component.
         */
        private ChallengePasscodeBottomSheetActivity injectChallengePasscodeBottomSheetActivityMembers(ChallengePasscodeBottomSheetActivity activity) {
            ChallengeActivityInjector.injectFlowEngine(activity, getFlowEngine());
            ChallengeActivityInjector.injectMethodCallHandler(activity, atomeMethodCallHandler());
            ChallengeActivityInjector.injectTask(activity, (FlutterTaskFactory) taskProvider.get());
            com.briretia.paylater.challenge.passcode.PasscodeMembersInjector.injectTaskHandler(activity, (ForgotTaskFactory) cacheProvider.get());
            com.briretia.paylater.challenge.passcode.PasscodeMembersInjector.injectUserRepo(activity, (UserRepo) appComponent.userRepoProvider.get());
            return activity;
        }

        private ChatBotActivity injectChatBotActivityMembers(ChatBotActivity activity) {
            com.briretia.paylater.moudle.chat.ChatBotMembersInjector.injectGlobalConfigUtil(activity, (GlobalConfigUtil) appComponent.globalConfigUtilProvider.get());
            return activity;
        }

        private Code429Activity injectCode429ActivityMembers(Code429Activity activity) {
            com.briretia.paylater.moudle.code429.Code429MembersInjector.injectDeepLinkHandler(activity, (DeepLinkHandler) appComponent.deepLinkHandler.get());
            return activity;
        }

        private CommonSettingsActivity injectCommonSettingsActivityMembers(CommonSettingsActivity activity) {
            com.briretia.paylater.moudle.main.ui.settings.CommonSettingsActivityMembersInjector.injectFlutterHelper(activity, (FlutterRouter) appComponent.flutterRouterProvider.get());
            com.briretia.paylater.moudle.main.ui.settings.CommonSettingsActivityMembersInjector.injectCommonHelper(activity, (BiometricService) appComponent.biometricServiceProvider.get());
            com.briretia.paylater.moudle.main.ui.settings.CommonSettingsActivityMembersInjector.injectDeepLinkHandler(activity, (DeepLinkHandler) appComponent.deepLinkHandler.get());
            return activity;
        }

        private CreatePaymentActivity injectCreatePaymentActivityMembers(CreatePaymentActivity activity) {
            com.briretia.paylater.moudle.payment.create.CreatePaymentInjector.setTracker(activity, (PaymentIntentHelper) appComponent.paymentIntentHelperProvider.get());
            return activity;
        }

        private DebugActivity injectDebugActivityMembers(DebugActivity activity) {
            DebugActivityMembersInjector.injectDeviceInfoService(activity, (DeviceInfoService) appComponent.deviceInfoServiceProvider.get());
            DebugActivityMembersInjector.injectUserRepo(activity, (UserRepo) appComponent.userRepoProvider.get());
            DebugActivityMembersInjector.injectDeepLinkHandler(activity, (DeepLinkHandler) appComponent.deepLinkHandler.get());
            // getViewModel() is called on every injection, unlike the provider-backed members
            // above.
            DebugActivityMembersInjector.injectWebOfflineViewModel(activity, appComponent.getViewModel());
            // The card binding service comes from the service scope, not the app scope. A
            // DebugActivity therefore sees the same session as other consumers of this service
            // component, not one held by the whole app.
            DebugActivityMembersInjector.injectBindBankCardService(activity, (BindBankCardService) serviceComponent.paymentSdkHelperLazyProvider.get());
            DebugActivityMembersInjector.injectEnumTypesHelper(activity, (EnumTypesHelper) appComponent.enumTypesHelperProvider.get());
            DebugActivityMembersInjector.injectContractPageData(activity, (ContractPageData) appComponent.paymentLinkNotifier.get());
            DebugActivityMembersInjector.injectOptionalDependency(activity, Optional.empty());
            return activity;
        }

        @Override
        public void injectImportantNotice(ImportantNoticeActivity activity) {
            injectImportantNoticeActivityMembers(activity);
        }

        @Override
        public void injectCode429(Code429Activity activity) {
            injectCode429ActivityMembers(activity);
        }

        @Override
        public void injectPaymentRequestMiddlePageActivity(PaymentRequestMiddlePageActivity activity) {
            injectPaymentRequestMiddlePageActivityMembers(activity);
        }

        @Override
        public void injectSelectFpxSchemes(SelectFpxSchemesActivity activity) {
            injectSelectFpxSchemesActivityMembers(activity);
        }

        @Override
        public void injectActivity(ChallengeIdentityActivity activity) {
            injectChallengeIdentityActivityMembers(activity);
        }

        @Override
        public void injectActivity(ChallengeCaptchaCfActivity activity) {
            injectChallengeCaptchaCfActivityMembers(activity);
        }

        /**
         * Sets nothing: EditAddressActivity receives no members from this component.
         */
        @Override
        public void injectEditAddress(EditAddressActivity activity) {}

        @Override
        public void injectActivity(ChallengeOTPActivity activity) {
            injectChallengeOTPActivityMembers(activity);
        }

        @Override
        public void injectActivity(ChallengeBiometricActivity activity) {
            injectChallengeBiometricActivityMembers(activity);
        }

        @Override
        public void inject(NearByFlutterActivity activity) {
            injectNearByFlutterActivityMembers(activity);
        }

        @Override
        public void injectManageBankAccountActivity(ManageBankAccountActivity activity) {}

        @Override
        public void injectPaymentMethodListActivity(PaymentMethodListActivity activity) {
            injectPaymentMethodListActivityMembers(activity);
        }

        @Override
        public void inject(ApplicationDisplayInfoActivity activity) {}

        @Override
        public void inject(EnhancedKycActivity activity) {
            injectEnhancedKycActivityMembers(activity);
        }

        @Override
        public void inject(WebViewActivity activity) {
            injectWebViewActivityMembers(activity);
        }

        @Override
        public void injectPersonalInfoActivity(PersonalInfoActivity activity) {
            injectPersonalInfoActivityMembers(activity);
        }

        @Override
        public void injectChatBot(ChatBotActivity activity) {
            injectChatBotActivityMembers(activity);
        }

        /**
         * Returns the app-level AttributionManager. Its first call also builds GoogleAds.
         */
        @Override
        public AttributionManager getCommonService() {
            return (AttributionManager) appComponent.attributionManagerProvider.get();
        }

        @Override
        public void injectAuditingActivity(com.briretia.paylater.moudle.auditing.AuditingActivity activity) {
            com.briretia.paylater.moudle.auditing.AuditingActivity_MembersInjector.injectDeepLinkHandler(activity, (DeepLinkHandler) appComponent.deepLinkHandler.get());
        }

        @Override
        public void injectScanQRCaptureActivity(com.briretia.paylater.moudle.scan.QRCaptureActivity activity) {
            com.briretia.paylater.moudle.scan.QRCaptureActivity_MembersInjector.injectGlobalConfigUtil(activity, (GlobalConfigUtil) appComponent.globalConfigUtilProvider.get());
            com.briretia.paylater.moudle.scan.QRCaptureActivity_MembersInjector.injectDeepLinkHandler(activity, (DeepLinkHandler) appComponent.deepLinkHandler.get());
            com.briretia.paylater.moudle.scan.QRCaptureActivity_MembersInjector.injectPaymentIntentHelper(activity, (PaymentIntentHelper) appComponent.paymentIntentHelperProvider.get());
        }

        @Override
        public void injectCardQRCaptureActivity(com.briretia.paylater.moudle.scan.newScan.CardQRCaptureActivity activity) {
            com.briretia.paylater.moudle.scan.newScan.CardQRCaptureActivity_MembersInjector.injectGlobalConfigUtil(activity, (GlobalConfigUtil) appComponent.globalConfigUtilProvider.get());
        }

        @Override
        public void injectOTPVerifyActivity(com.briretia.paylater.moudle.login.ui.OTPVerifyActivity activity) {
            com.briretia.paylater.moudle.login.ui.OTPVerifyActivityModule.injectIBiometricService(activity, (BiometricService) appComponent.biometricServiceProvider.get());
        }

        /**
         * This activity is filled partly through its own setters rather than a members injector;
         * the method call handler still goes through BaseProcessActivity_MembersInjector.
         */
        @Override
        public void inject(com.briretia.paylater.moudle.kyc.ocr.iqa.OcrWithIqaActivity activity) {
            BaseProcessActivity_MembersInjector.setMethodCallHandler(activity, atomeMethodCallHandler());
            activity.setPaymentIntentHelper((PaymentIntentHelper) appComponent.paymentIntentHelperProvider.get());
            activity.setGlobalConfigUtil((GlobalConfigUtil) appComponent.globalConfigUtilProvider.get());
        }

        @Override
        public void injectKycLandingPageActivity(com.briretia.paylater.moudle.kyc.landingpage.KycLandingPageActivity activity) {
            activity.setGlobalConfig((GlobalConfigUtil) appComponent.globalConfigUtilProvider.get());
        }

        @Override
        public void inject(com.briretia.biometrics.challenge.ChallengeLivenessActivity activity) {
            BaseProcessActivity_MembersInjector.setMethodCallHandler(activity, atomeMethodCallHandler());
            // The liveness service is passed as LivenessServiceImpl, the same object other screens
            // read as LivenessService.
            com.briretia.biometrics.challenge.ChallengeLivenessMembersInjector.injectILivenessService(activity, (LivenessServiceImpl) appComponent.livenessServiceProvider.get());
        }

        @Override
        public void inject(com.briretia.biometrics.kyc.KYCLivenessActivity activity) {
            BaseProcessActivity_MembersInjector.setMethodCallHandler(activity, atomeMethodCallHandler());
            com.briretia.biometrics.kyc.KYCLivenessMembersInjector.injectILivenessService(activity, (LivenessServiceImpl) appComponent.livenessServiceProvider.get());
            com.briretia.biometrics.kyc.KYCLivenessMembersInjector.injectPaymentIntentHelper(activity, (PaymentIntentHelper) appComponent.paymentIntentHelperProvider.get());
            com.briretia.biometrics.kyc.KYCLivenessMembersInjector.injectGlobalConfigUtil(activity, (GlobalConfigUtil) appComponent.globalConfigUtilProvider.get());
        }

        @Override
        public void injectLaunchActivity(LaunchActivity activity) {
            injectLaunchActivityMembers(activity);
        }

        // A new engine is created on each call.
        public FlowEngine getFlowEngine() {
            // Each engine receives the app-wide deep link handler, so the engines are separate
            // objects but all route through one handler.
            return new FlowEngine((DeepLinkHandler) appComponent.deepLinkHandler.get());
        }

        @Override
        public void injectCreatePayment(CreatePaymentActivity activity) {
            injectCreatePaymentActivityMembers(activity);
        }

        @Override
        public void injectActivity(ChallengePasscodeBottomSheetActivity activity) {
            injectChallengePasscodeBottomSheetActivityMembers(activity);
        }

        @Override
        public void inject(IvsLivenessActivity activity) {
            injectIvsLivenessActivityMembers(activity);
        }

        @Override
        public void injectBindBankAccount(com.briretia.payment.v1.bind.ui.BindBankAccountActivity activity) {
            injectBindBankAccountActivityV1(activity);
        }

        @Override
        public void injectWebViewActivity(OAuthWebViewActivity activity) {
            injectOAuthWebViewActivityMembers(activity);
        }

        @Override
        public void injectCreditCardLanding(CreditCardLandingPageActivity activity) {}

        @Override
        public void injectOfflineOutletsActivity(OfflineOutletsActivity activity) {}

        @Override
        public void injectSupportActivity(SupportActivity activity) {
            injectSupportActivityMembers(activity);
        }

        @Override
        public void injectPasscodeActivity(PasscodeNewActivity activity) {
            injectPasscodeNewActivityMembers(activity);
        }

        @Override
        public void inject(KYCOfflineWebViewActivity activity) {
            injectKYCOfflineWebViewActivityMembers(activity);
        }

        @Override
        public AppSettings getTransactionService() {
            return (AppSettings) appComponent.mobileServiceProvider.get();
        }

        @Override
        public WebTaskFactory getChallengeTaskRunner() {
            // Returns the same cached WebTaskFactory that this component's web-view activities and
            // their fragments receive.
            return (WebTaskFactory) fourthTaskProvider.get();
        }

        @Override
        public void injectActivity(ShowIntegrityActivity activity) {
            injectShowIntegrityActivityMembers(activity);
        }

        /**
         * Returns a new builder on every call. The builder needs a Fragment set through fragment() before
         * build(), and the resulting fragment scope shares this activity's providers.
         */
        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            return new FragmentComponentBuilder(appComponent, serviceComponent, self);
        }

        @Override
        public void inject(BaseFlutterKycActivity activity) {
            injectBaseFlutterKycActivityMembers(activity);
        }

        @Override
        public void injectCommonSettingsActivity(CommonSettingsActivity activity) {
            injectCommonSettingsActivityMembers(activity);
        }

        @Override
        public void injectStyleWebViewActivity(StyleWebViewActivity activity) {}

        @Override
        public PaymentIntentHelper getHttpClient() {
            // Returns the cached payment intent typed as PaymentIntentHelper.
            return (PaymentIntentHelper) appComponent.paymentIntentHelperProvider.get();
        }

        @Override
        public void inject(OfflineDebugActivity activity) {
            injectOfflineDebugActivityMembers(activity);
        }

        @Override
        public void injectPaymentSuccess(NewPaymentSuccessActivity activity) {
            injectNewPaymentSuccessActivityMembers(activity);
        }

        @Override
        public void injectBindBankCard(com.briretia.payment.v1.bind.ui.BindBankCardActivity activity) {
            injectBindBankCardActivityV1(activity);
        }

        @Override
        public void injectMultiPaymentMethodType(com.briretia.payment.v1.ui.MultiPaymentMethodTypeActivity activity) {
            com.briretia.payment.v1.ui.MultiPaymentMethodTypeActivityInjector.injectPaymentIntentHelper(activity, (PaymentIntentHelper) appComponent.paymentIntentHelperProvider.get());
            com.briretia.payment.v1.ui.MultiPaymentMethodTypeActivityInjector.injectBroadCastUtil(activity, (BroadCastUtil) appComponent.broadCastUtilProvider.get());
            com.briretia.payment.v1.ui.MultiPaymentMethodTypeActivityInjector.injectDeepLinkHandler(activity, (DeepLinkHandler) appComponent.deepLinkHandler.get());
        }

        @Override
        public void inject(SavingManagementFlutterActivity activity) {
            injectSavingManagementFlutterActivityMembers(activity);
        }

        @Override
        public void inject(BaseFlutterActivity activity) {
            injectBaseFlutterActivityMembers(activity);
        }

        @Override
        public void injectActivity(ChallengeGoogleCaptchaActivity activity) {
            injectChallengeGoogleCaptchaActivityMembers(activity);
        }

        // Keys of the view models that can be created in this activity scope.
        public Map getViewModelKeys() {
            // The map holds 82 entries, which matches the expected-size hint passed to the
            // builder. Adding an entry without raising the hint only costs a resize, and removing
            // one only leaves spare capacity. ImmutableMap does not allow duplicate keys, so each
            // ViewModelKeys constant may appear only once. Because the map is built anew on every
            // call, callers should not cache it and expect later changes to appear.
            return LazyClassKeyMap.of(ImmutableMap.<String, Boolean>builderWithExpectedSize(82)
                    .put(LazyClassKeyProvider.app_address_AddressEditViewModel, com.briretia.paylater.moudle.address.ui.AddressFeatureFlags.isEnabled())
                    .put(LazyClassKeyProvider.com_briretia_paylater_widget_webview_ui_vm_WebViewModel, com.briretia.paylater.widget.webview.ui.vm.WebViewViewModelKey.provide())
                    .put(LazyClassKeyProvider.com_briretia_payment_bind_ui_viewModel_BindBankAccountViewModel, com.briretia.payment.bind.ui.viewModel.BindBankAccountViewModelKey.provide())
                    .put(LazyClassKeyProvider.com_briretia_paylater_moudle_kyc_KycViewModel, com.briretia.paylater.moudle.kyc.KycFeatureFlags.isEnabled())
                    .put(LazyClassKeyProvider.com_briretia_liveness_vm_LivenessPageViewModel, com.briretia.liveness.vm.LivenessViewModelKey.provide())
                    .put(LazyClassKeyProvider.com_briretia_paylater_moudle_main_ui_viewModel_ViewModelBase, com.briretia.paylater.moudle.main.ui.viewModel.ApplicationDisplayInfoViewModelKey.provide())
                    .put(LazyClassKeyProvider.com_briretia_paylater_moudle_main_ui_viewModel_PaymentViewModel, com.briretia.paylater.moudle.main.ui.viewModel.FlutterContainerViewModelKey.provide())
                    .put(LazyClassKeyProvider.com_briretia_payment_bind_ui_viewModel_BindCardViewModel, com.briretia.payment.bind.ui.viewModel.BindBankCardViewModelKey.provide())
                    .put(LazyClassKeyProvider.com_briretia_payment_v1_bind_ui_viewModel_BindPaymentViewModel, com.briretia.payment.v1.bind.ui.viewModel.BankAccountBindFeatureFlags.isEnabled())
                    .put(LazyClassKeyProvider.com_briretia_payment_bind_ui_viewModel_ImproveInfoViewModel, com.briretia.payment.bind.ui.viewModel.BindPaymentMethodViewModelKey.provide())
                    .put(LazyClassKeyProvider.com_briretia_payment_v1_bind_ui_viewModel_BindCardViewModel, com.briretia.payment.v1.bind.ui.viewModel.SelectFpxSchemesViewModelKey.provide())
                    .put(LazyClassKeyProvider.com_briretia_paylater_moudle_biometrics_BiometricsEnableViewModel, com.briretia.paylater.moudle.biometrics.BiometricsFeatureFlags.isEnabled())
                    .put(LazyClassKeyProvider.com_briretia_paylater_moudle_kyc_newocr_vm_CameraViewModel, com.briretia.paylater.moudle.kyc.newocr.vm.OcrCaptureViewModelKey.provide())
                    .put(LazyClassKeyProvider.com_briretia_paylater_challenge_biometric_ChallengeBiometricsViewModel, com.briretia.paylater.challenge.biometric.ChallengeBiometricViewModelKey.provide())
                    .put(LazyClassKeyProvider.com_briretia_paylater_challenge_captch_ChallengeCaptchaViewModel, com.briretia.paylater.challenge.captch.ChallengeCaptchaViewModelKey.provide())
                    .put(LazyClassKeyProvider.com_briretia_paylater_challenge_email_ChallengeEmailViewModel, com.briretia.paylater.challenge.email.ChallengeEmailViewModelKey.provide())
                    .put(LazyClassKeyProvider.com_briretia_paylater_challenge_identity_ChallengeIdentityViewModel, com.briretia.paylater.challenge.identity.ChallengeIdentityViewModelKey.provide())
                    .put(LazyClassKeyProvider.com_briretia_paylater_challenge_otp_ChallengeOTPViewModel, com.briretia.paylater.challenge.otp.ChallengeOtpViewModelKey.provide())
                    .put(LazyClassKeyProvider.com_briretia_paylater_moudle_main_ui_settings_CommonSettingsViewModel, com.briretia.paylater.moudle.main.ui.settings.SettingsFeatureToggle.isEnabled())
                    .put(LazyClassKeyProvider.com_briretia_paylater_moudle_contract_module_ContractModule, com.briretia.paylater.moudle.contract.module.ContractModuleFlags.isEnabled())
                    .put(LazyClassKeyProvider.com_briretia_paylater_moudle_payment_create_CreatePaymentViewModel, com.briretia.paylater.moudle.payment.create.CreatePaymentFlags.isEnabled())
                    .put(LazyClassKeyProvider.com_briretia_paylater_moudle_address_ui_AddressLevelViewModel, profile.ProfileViewModelKey.provide())
                    .put(LazyClassKeyProvider.com_briretia_paylater_moudle_email_EmailModule, com.briretia.paylater.moudle.email.EmailModuleFlags.isEnabled())
                    .put(LazyClassKeyProvider.com_briretia_paylater_moudle_kyc_myinfo_EnhancedKycViewModel, com.briretia.paylater.moudle.kyc.myinfo.EnhancedKycFeatureFlags.isEnabled())
                    .put(LazyClassKeyProvider.com_briretia_paylater_moudle_favorites_FavoriteViewModel, com.briretia.paylater.moudle.favorites.FavoriteFeatureFlags.isEnabled())
                    .put(LazyClassKeyProvider.com_briretia_paylater_moudle_payment_confirm_PaymentConfirmViewModel, com.briretia.paylater.moudle.payment.confirm.ConfirmPaymentFlags.isEnabled())
                    .put(LazyClassKeyProvider.com_briretia_paylater_moudle_main_ui_viewModel_NewHomeViewModel, com.briretia.paylater.moudle.main.ui.viewModel.HomeViewModelKey.provide())
                    .put(LazyClassKeyProvider.com_briretia_paylater_moudle_stylewebview_giftCard_GiftCardViewModel, com.briretia.paylater.moudle.stylewebview.giftCard.GiftCardFeatures.isEnabled())
                    .put(LazyClassKeyProvider.com_briretia_paylater_moudle_common_ImportantNoticeViewModel, com.briretia.paylater.moudle.common.ImportantNoticeFeatureFlags.isEnabled())
                    .put(LazyClassKeyProvider.com_briretia_paylater_moudle_kyc_newocr_vm_OcrPageViewModel, com.briretia.paylater.moudle.kyc.newocr.vm.OcrResultViewModelKey.provide())
                    .put(LazyClassKeyProvider.com_briretia_liveness_ivs_IvsLivenessViewModel, com.briretia.liveness.ivs.IvsLivenessFeature.isFeatureEnabled())
                    .put(LazyClassKeyProvider.com_briretia_liveness_kyc_KycLivenessViewModel, com.briretia.liveness.kyc.KycLivenessFeature.isFeatureEnabled())
                    .put(LazyClassKeyProvider.com_briretia_paylater_moudle_main_ui_viewModel_BillsIdViewModel, rewards.RewardsViewModelKey.provide())
                    .put(LazyClassKeyProvider.com_briretia_liveness_vm_BaseLivenessPageViewModel, com.briretia.liveness.vm.LivenessResultViewModelKey.provide())
                    .put(LazyClassKeyProvider.com_briretia_liveness_vm_LocalGuideViewModel, com.briretia.liveness.vm.LivenessUploadViewModelKey.provide())
                    .put(LazyClassKeyProvider.com_briretia_paylater_moudle_login_new_LoginNewViewModel, LoginNewFeatureFlags.isFeatureEnabled())
                    .put(LazyClassKeyProvider.com_briretia_paylater_moudle_main_ui_viewModel_MainViewModel, com.briretia.paylater.moudle.main.ui.viewModel.MainViewModelKey.provide())
                    .put(LazyClassKeyProvider.com_briretia_paylater_moudle_paymentMethod_viewModel_ManagePaymentMethodViewModel, com.briretia.paylater.moudle.paymentMethod.viewModel.PaymentMethodFeatureFlag.isEnabled())
                    .put(LazyClassKeyProvider.com_briretia_paylater_moudle_main_ui_viewModel_MeViewModel, com.briretia.paylater.moudle.main.ui.viewModel.MeViewModelKey.provide())
                    .put(LazyClassKeyProvider.com_briretia_paylater_moudle_merchant_ui_viewModel_MerchantHomePageV2ViewModel, com.briretia.paylater.moudle.merchant.ui.viewModel.MerchantViewModelKey.provide())
                    .put(LazyClassKeyProvider.com_briretia_paylater_moudle_me_message_MessagesViewModel, com.briretia.paylater.moudle.me.message.MessageFlags.isMessageEnabled())
                    .put(LazyClassKeyProvider.com_briretia_paylater_moudle_promotion_ui_voucher_MyVoucherViewModel, com.briretia.paylater.moudle.promotion.ui.voucher.MyVoucherFeature.isEnabled())
                    .put(LazyClassKeyProvider.com_briretia_paylater_moudle_kyc_personalinfo_ndid_dopa_NDIDDOPAPersonalInfoViewModel, com.briretia.paylater.moudle.kyc.personalinfo.ndid.dopa.NdidDopaFlags.getEnabled())
                    .put(LazyClassKeyProvider.com_briretia_paylater_moudle_kyc_personalinfo_ndid_personal_NdidPersonalInfoSubmitter, com.briretia.paylater.moudle.kyc.personalinfo.ndid.personal.NdidPersonalFlags.getEnabled())
                    .put(LazyClassKeyProvider.challengestate_ChallengeState, com.briretia.paylater.moudle.main.ui.viewModel.NearByViewModelKey.provide())
                    .put(LazyClassKeyProvider.com_briretia_paylater_moudle_guide_NewHomeGuideViewModel, com.briretia.paylater.moudle.guide.GuideFeatureFlags.isEnabled())
                    .put(LazyClassKeyProvider.com_briretia_paylater_moudle_main_ui_viewModel_BillsViewModel, com.briretia.paylater.moudle.main.ui.viewModel.SavingManagementViewModelKey.provide())
                    .put(LazyClassKeyProvider.com_briretia_paylater_moudle_merchant_ui_viewModel_NewSkuViewModel, com.briretia.paylater.moudle.merchant.ui.viewModel.MerchantDetailViewModelKey.provide())
                    .put(LazyClassKeyProvider.com_briretia_paylater_moudle_main_ui_viewModel_NoMerchantHomeViewModel, com.briretia.paylater.moudle.main.ui.viewModel.ShopViewModelKey.provide())
                    .put(LazyClassKeyProvider.com_briretia_commonbiz_widget_NotificationPermissionViewModel, com.briretia.commonbiz.widget.FeatureToggle.isEnabled())
                    .put(LazyClassKeyProvider.com_briretia_paylater_moudle_kyc_newocr_vm_IqaCameraViewModel, NewOcrVmReadyFlag.isEnabled())
                    .put(LazyClassKeyProvider.com_briretia_paylater_moudle_merchant_ui_viewModel_OpsCategoryViewModel, com.briretia.paylater.moudle.merchant.ui.viewModel.MerchantListViewModelKey.provide())
                    .put(LazyClassKeyProvider.com_briretia_paylater_moudle_merchant_ui_viewModel_OfflineOutletsViewModel, com.briretia.paylater.moudle.merchant.ui.viewModel.OfflineOutletsViewModelKey.provide())
                    .put(LazyClassKeyProvider.com_briretia_paylater_moudle_order_ui_viewmodel_OrderViewModel, com.briretia.paylater.moudle.order.ui.viewmodel.OrderViewModelKey.provide())
                    .put(LazyClassKeyProvider.com_briretia_paylater_moudle_payment_overdue_ui_viewModel_OverduePaymentViewModel, com.briretia.paylater.moudle.payment.overdue.ui.viewModel.OverdueViewModelKey.provide())
                    .put(LazyClassKeyProvider.com_briretia_paylater_moudle_payment_overdue_ui_viewModel_PaymentLoadingViewModel, com.briretia.paylater.moudle.payment.overdue.ui.viewModel.OverdueRepaymentViewModelKey.provide())
                    .put(LazyClassKeyProvider.com_briretia_paylater_moudle_scan_vm_PaymentCodeViewModel, com.briretia.paylater.moudle.scan.vm.ScanViewModelGate.isEnabled())
                    .put(LazyClassKeyProvider.com_briretia_paylater_moudle_payment_result_ui_viewModel_DefaultPaymentResultViewModel, com.briretia.paylater.moudle.payment.result.ui.viewModel.PaymentResultViewModelKey.provide())
                    .put(LazyClassKeyProvider.com_briretia_paylater_moudle_kyc_myinfo_PersonalInfoEntryViewModel, MyInfoFeatureFlags.isEnabled())
                    .put(LazyClassKeyProvider.paylater_kyc_CreditApplicationViewModel, feature.FeatureViewModelKey.provide())
                    .put(LazyClassKeyProvider.com_briretia_paylater_moudle_payment_result_ui_viewModel_PaymentSuccessViewModel, com.briretia.paylater.moudle.payment.result.ui.viewModel.NewPaymentSuccessViewModelKey.provide())
                    .put(LazyClassKeyProvider.com_briretia_commonbiz_user_CreditApplicationViewModel, com.briretia.commonbiz.user.UserFeatureChecker.isAllowed())
                    .put(LazyClassKeyProvider.com_briretia_paylater_moudle_scan_newScan_QrViewModel, com.briretia.paylater.moudle.scan.newScan.ScanFeatureGate.isEnabled())
                    .put(LazyClassKeyProvider.com_briretia_paylater_moudle_search_SearchModel, com.briretia.paylater.moudle.search.SearchFeatureGate.isEnabled())
                    .put(LazyClassKeyProvider.com_briretia_paylater_moudle_passcode_module_CreateSecurePasscodeViewModel, com.briretia.paylater.moudle.passcode.module.PasscodeViewModelKey.provide())
                    .put(LazyClassKeyProvider.com_briretia_paylater_moudle_passcode_module_SecureChallengeViewModel, com.briretia.paylater.moudle.passcode.module.PasscodeNewViewModelKey.provide())
                    .put(LazyClassKeyProvider.com_briretia_paylater_moudle_passcode_module_SecureRetypeViewModel, com.briretia.paylater.moudle.passcode.module.PasscodeVerifyViewModelKey.provide())
                    .put(LazyClassKeyProvider.com_briretia_paylater_moudle_splash_ui_viewmodel_SplashViewModel, com.briretia.paylater.moudle.splash.ui.viewmodel.SplashViewModelGate.isEnabled())
                    .put(LazyClassKeyProvider.com_briretia_paylater_moudle_order_ui_viewmodel_TrackOrderViewModel, com.briretia.paylater.moudle.order.ui.viewmodel.TrackOrderViewModelKey.provide())
                    .put(LazyClassKeyProvider.com_briretia_paylater_moudle_merchant_ui_viewModel_VisitHistoryViewModel, com.briretia.paylater.moudle.merchant.ui.viewModel.StoreViewModelKey.provide())
                    .put(LazyClassKeyProvider.com_briretia_paylater_moudle_promotion_ui_history_VoucherHistoryViewModel, com.briretia.paylater.moudle.promotion.ui.history.VoucherHistoryFeature.isEnabled())
                    .put(LazyClassKeyProvider.com_briretia_paylater_moudle_stylewebview_vocher_VoucherPartyViewModel, com.briretia.paylater.moudle.stylewebview.vocher.VoucherFeatures.isEnabled())
                    .put(LazyClassKeyProvider.com_briretia_paylater_widget_webview_ui_vm_WebMerchantViewModel, com.briretia.paylater.widget.webview.ui.vm.KycOfflineWebViewModelKey.provide())
                    .put(LazyClassKeyProvider.com_briretia_paylater_widget_webview_ui_vm_AtomeCardInfoViewModel, com.briretia.paylater.widget.webview.ui.vm.CommonWebViewDialogViewModelKey.provide())
                    .put(LazyClassKeyProvider.com_briretia_paylater_moudle_auditing_AuditingViewModel, true)
                    .put(LazyClassKeyProvider.com_briretia_paylater_moudle_deals_ui_viewModel_DealsViewModel, true)
                    .put(LazyClassKeyProvider.com_briretia_paylater_moudle_scan_vm_QRCaptureViewModel, true)
                    .put(LazyClassKeyProvider.com_briretia_paylater_moudle_scan_newScan_CardQrViewModel, true)
                    .put(LazyClassKeyProvider.com_briretia_paylater_moudle_login_ui_viewmodel_VerifyViewModel, com.briretia.paylater.moudle.login.ui.viewmodel.VerifyViewModelKey.provide())
                    .put(LazyClassKeyProvider.com_briretia_paylater_moudle_kyc_ocr_OcrModuleViewModel, true)
                    .put(LazyClassKeyProvider.com_briretia_biometrics_challenge_ChallengeViewModel, true)
                    .put(LazyClassKeyProvider.com_briretia_biometrics_kyc_LivenessViewModel, true).build());
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Builds the key map anew and pairs it with a new LifecycleComponentBuilder bound to
            // this activity's app and retained components. View models made through it therefore
            // share the retained PaymentSDKHelper with the activity.
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new LifecycleComponentBuilder(appComponent, serviceComponent));
        }

        // What HiltViewModelFactory.createInternal builds its factory from (PasscodeViewModelFactory):
        // the same keys, and a fresh builder as above.
        @Override
        public dagger.hilt.android.internal.builders.ViewModelComponentBuilder getViewModelComponentBuilder() {
            return new LifecycleComponentBuilder(appComponent, serviceComponent);
        }

        @Override
        public void injectBindBankCardActivity(BindBankCardActivity activity) {
            injectBindBankCardActivityMembers(activity);
        }

        @Override
        public DeviceInfoService getDeviceInfoService() {
            return (DeviceInfoService) appComponent.deviceInfoServiceProvider.get();
        }

        @Override
        public void injectTrackOrderActivity(TrackOrderActivity activity) {
            injectTrackOrderActivityMembers(activity);
        }

        @Override
        public DeepLinkHandler getDeepLinkHandler() {
            // Reads the same deepLinkHandler that each new FlowEngine is built with.
            return (DeepLinkHandler) appComponent.deepLinkHandler.get();
        }

        @Override
        public void inject(DebugActivity activity) {
            injectDebugActivityMembers(activity);
        }

        @Override
        public void inject(CommonWebViewDialogActivity activity) {}

        @Override
        public void injectBiometricsEnable(BiometricsEnableActivity activity) {
            injectBiometricsEnableActivityMembers(activity);
        }

        @Override
        public void inject(KycLivenessActivity activity) {
            injectKycLivenessActivityMembers(activity);
        }

        @Override
        public void injectRePayment(FlutterRePaymentActivity activity) {
            injectFlutterRePaymentActivityMembers(activity);
        }

        @Override
        public EnumTypesHelper getEnumTypesHelper() {
            return (EnumTypesHelper) appComponent.enumTypesHelperProvider.get();
        }

        @Override
        public AnalyticsSession getPayLaterService() {
            return (AnalyticsSession) appComponent.analyticsSessionProvider.get();
        }

        @Override
        public void injectCheckLocaleActivity(CheckLocaleActivity activity) {}

    private final ServiceSubComponent serviceSubComponent;

    @Override
    public void injectActivity(ChallengeEmailOTPActivity challengeEmailOTPActivity) {
      injectChallengeEmailOTPActivity(challengeEmailOTPActivity);
    }

    @Override
    public void inject(VoucherHistoryActivity voucherHistoryActivity) {
    }

    @Override
    public void injectMessagesActivity(MessagesActivity messagesActivity) {
      injectMessagesActivityMembers(messagesActivity);
    }

    @Override
    public void injectActivity(NewHomeGuideActivity newHomeGuideActivity) {
      injectNewHomeGuideActivity(newHomeGuideActivity);
    }

    @Override
    public UserRepo getUserRepo() {
      return (UserRepo) appComponent.userRepoProvider.get();
    }

    @Override
    public void injectConfirmPayment(
        FlutterConfirmPaymentActivity flutterConfirmPaymentActivity) {
      injectFlutterConfirmPaymentActivity(flutterConfirmPaymentActivity);
    }

    @Override
    public void injectActivity(JoliBoxInitialActivity joliBoxInitialActivity) {
      injectJoliBoxInitialActivity(joliBoxInitialActivity);
    }

    @Override
    public void inject(DebugQRScanActivity debugQRScanActivity) {
    }

    @Override
    public void inject(MyVoucherActivity myVoucherActivity) {
      injectMyVoucherActivity(myVoucherActivity);
    }

    @Override
    public void injectMessageDetailActivity(MessageDetailActivity messageDetailActivity) {
      injectMessageDetailActivityMembers(messageDetailActivity);
    }

    @Override
    public void inject(EmailCheckActivity emailCheckActivity) {
    }

    @Override
    public void inject(MainActivity mainActivity) {
      injectMainActivity(mainActivity);
    }

    @Override
    public void inject(PersonalInfoEntryActivity personalInfoEntryActivity) {
      injectPersonalInfoEntryActivity(personalInfoEntryActivity);
    }

    @Override
    public void injectManageBankCardActivity(ManageBankCardActivity manageBankCardActivity) {
    }

    @Override
    public ApiFactory getPaymentRepo() {
      return (ApiFactory) appComponent.apiProvider.get();
    }

    @Override
    public void injectActivity(
        ChallengeBiometricBottomSheetActivity challengeBiometricBottomSheetActivity) {
      injectChallengeBiometricBottomSheetActivity(challengeBiometricBottomSheetActivity);
    }

    @Override
    public void injectActivity(SearchActivity searchActivity) {
      injectSearchActivity(searchActivity);
    }

    @Override
    public GlobalConfigUtil getGlobalConfig() {
      return (GlobalConfigUtil) appComponent.globalConfigUtilProvider.get();
    }

    @Override
    public void injectActivity(SplashActivity splashActivity) {
      injectSplashActivity(splashActivity);
    }

    @Override
    public void inject(PaymentCodeActivity paymentCodeActivity) {
      injectPaymentCodeActivity(paymentCodeActivity);
    }

    @Override
    public void inject(NDIDResultActivity ndidResultActivity) {
    }

    @Override
    public void injectFlow(BaseDeepLinkActivity baseDeepLinkActivity) {
      injectFlowDeepLink(baseDeepLinkActivity);
    }

    @Override
    public void inject(OcrModuleActivity ocrModuleActivity) {
      injectOcrModuleActivity(ocrModuleActivity);
    }

    @Override
    public void inject(NDIDPersonalInfoActivity ndidPersonalInfoActivity) {
      injectNDIDPersonalInfoActivity(ndidPersonalInfoActivity);
    }

    @Override
    public void inject(EmailEditActivity emailEditActivity) {
    }

    @Override
    public void injectMerchantHomePageV3Activity(
        MerchantHomePageV3Activity merchantHomePageV3Activity) {
      injectMerchantHomePageV3ActivityMembers(merchantHomePageV3Activity);
    }

    @Override
    public void injectBindDebitCardActivity(BindDebitCardActivity bindDebitCardActivity) {
      injectBindDebitCardActivityMembers(bindDebitCardActivity);
    }

    @Override
    public void injectLoginNewActivity(LoginNewActivity loginNewActivity) {
      injectLoginNewActivityMembers(loginNewActivity);
    }

    @Override
    public void injectActivity(SimpleWebViewActivity simpleWebViewActivity) {
    }

    @Override
    public void inject(
        NDIDDOPAPersonalInfoActivity ndiddopaPersonalInfoActivity) {
      injectNDIDDOPAPersonalInfoActivity(ndiddopaPersonalInfoActivity);
    }

    @Override
    public void injectAccountDeleted(AccountDeletedActivity accountDeletedActivity) {
    }

    @Override
    public void injectVisitHistoryActivity(VisitHistoryActivity visitHistoryActivity) {
    }

    @Override
    public void injectBillsActivity(BillsActivity billsActivity) {
      injectBillsActivityMembers(billsActivity);
    }

    @Override
    public void injectBindBankAccountActivity(BindBankAccountActivity bindBankAccountActivity) {
      injectBindBankAccountActivityMembers(bindBankAccountActivity);
    }

    @Override
    public void injectSecondPersonalInfoActivity(
        SecondPersonalInfoActivity secondPersonalInfoActivity) {
      injectSecondPersonalInfoActivityMembers(secondPersonalInfoActivity);
    }

    @Override
    public void injectActivity(QRCaptureActivity qrCaptureActivity) {
      injectQRCaptureActivity(qrCaptureActivity);
    }

    @Override
    public void injectOpsCategoryActivity(OpsCategoryActivity opsCategoryActivity) {
      injectOpsCategoryActivityMembers(opsCategoryActivity);
    }

    @Override
    public void injectActivity(FavoriteListActivity favoriteListActivity) {
    }

    @Override
    public void inject(ChallengeCaptchaActivity challengeCaptchaActivity) {
      injectChallengeCaptchaActivity(challengeCaptchaActivity);
    }

    /**
     * Builds the six activity-scoped task factories by id. Each factory is an anonymous class
     * whose create method builds a new task per call, reading app bindings and this activity
     * component's helpers at that moment.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AppComponentImpl appComponent;

      private final ServiceSubComponent serviceSubComponent;

      private final ActivityComponentImpl activityCImpl;

      private final int id;

      SwitchingProvider(AppComponentImpl appComponent, ServiceSubComponent serviceSubComponent,
          ActivityComponentImpl activityCImpl, int id) {
        this.appComponent = appComponent;
        this.serviceSubComponent = serviceSubComponent;
        this.activityCImpl = activityCImpl;
        this.id = id;
      }

      @Override
      public T get() {
        switch (id) {
          case 0: // com.briretia.paylater.challenge.task.FlutterTaskFactory
          // Case 0: each FlutterTask gets the URL and the app-wide deep link handler.
          return (T) new FlutterTaskFactory() {
            @Override
            public FlutterTask create(String url) {
              return new FlutterTask(url, (DeepLinkHandler) appComponent.deepLinkHandler.get());
            }
          };

          case 1: // com.briretia.paylater.challenge.task.ForgotTaskFactory
          // Case 1: each ForgotTask gets a new ChallengeRepo from activityCImpl, followed by the
          // four caller arguments unchanged and in order.
          return (T) new ForgotTaskFactory() {
            @Override
            public ForgotTask create(String emailEncode, String email, String mobileNo,
                Boolean fromForget) {
              return new ForgotTask(activityCImpl.challengeRepo(), emailEncode, email, mobileNo, fromForget);
            }
          };

          case 2: // api.OAuthApiAssistedFactory
          // Case 2: each call builds a CookieApiFactory from the Application, the ComponentHolder
          // and the RemoteConfigManager, plus the cookie jar the caller passes.
          return (T) new OAuthApiAssistedFactory() {
            @Override
            public CookieApiFactory create(PersistentCookieJar frontCookieJar) {
              return new CookieApiFactory(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.appModule), (ComponentHolder) appComponent.apiClientProvider.get(), (ContractPageData) appComponent.paymentLinkNotifier.get(), frontCookieJar);
            }
          };

          case 3: // com.briretia.paylater.challenge.task.WebTaskFactory
          // Case 3: works like case 0 but produces a WebTask.
          return (T) new WebTaskFactory() {
            @Override
            public WebTask create(String url) {
              return new WebTask(url, (DeepLinkHandler) appComponent.deepLinkHandler.get());
            }
          };

          case 4: // com.briretia.paylater.challenge.task.LoginTaskFactory
          // Case 4: five bindings come first, then the nine caller arguments in the order
          // received. The RequestGlobalUserInfoTaskFactory is read from this activity component's
          // kycProvider, so it is the same factory the passcode activity receives.
          return (T) new LoginTaskFactory() {
            @Override
            public LoginTask create(String firstText, Long firstNumber, String secondText,
                String thirdText, String fourthText, String fifthText, Long secondNumber,
                String sixthText, Map extras) {
              return new LoginTask((LoginRepo) appComponent.loginRepoProvider.get(), (AttributionManager) appComponent.attributionManagerProvider.get(), (LoginHandler) appComponent.loginHandlerProvider.get(), (RequestGlobalUserInfoTaskFactory) activityCImpl.kycProvider.get(), (BiometricService) appComponent.biometricServiceProvider.get(), firstText, firstNumber, secondText, thirdText, fourthText, fifthText, secondNumber, sixthText, extras);
            }
          };

          case 5: // com.briretia.paylater.challenge.task.RequestGlobalUserInfoTaskFactory
          // Case 5: five app-level bindings first, then the caller's five values in the order
          // received.
          return (T) new RequestGlobalUserInfoTaskFactory() {
            @Override
            public RequestGlobalUserInfoTask create(String jwt, Boolean isNewUser,
                Boolean canDelayPrivacy, String branchShortUrl, String appsflyerId) {
              return new RequestGlobalUserInfoTask((UserRepo) appComponent.userRepoProvider.get(), (LoginHandler) appComponent.loginHandlerProvider.get(), (BiometricService) appComponent.biometricServiceProvider.get(), (GlobalConfigUtil) appComponent.globalConfigUtilProvider.get(), (DeviceInfoService) appComponent.deviceInfoServiceProvider.get(), jwt, isNewUser, canDelayPrivacy, branchShortUrl, appsflyerId);
            }
          };

          // Reached only for ids outside 0 to 5; initialize creates none with such an id.
          default: throw new AssertionError(id);
        }
      }
    }

    // Class-name keys of the lazily keyed view model map.
    private abstract static class LazyClassKeyProvider {
      static String com_briretia_paylater_moudle_kyc_myinfo_PersonalInfoEntryViewModel = "com.briretia.paylater.moudle.kyc.myinfo.PersonalInfoEntryViewModel";
      static String com_briretia_paylater_moudle_splash_ui_viewmodel_SplashViewModel = "com.briretia.paylater.moudle.splash.ui.viewmodel.SplashViewModel";
      static String com_briretia_paylater_challenge_email_ChallengeEmailViewModel = "com.briretia.paylater.challenge.email.ChallengeEmailViewModel";
      static String app_address_AddressEditViewModel = "app.address.AddressEditViewModel";
      static String com_briretia_payment_v1_bind_ui_viewModel_BindPaymentViewModel = "com.briretia.payment.v1.bind.ui.viewModel.BindPaymentViewModel";
      static String com_briretia_paylater_moudle_kyc_newocr_vm_CameraViewModel = "com.briretia.paylater.moudle.kyc.newocr.vm.CameraViewModel";
      static String com_briretia_paylater_challenge_otp_ChallengeOTPViewModel = "com.briretia.paylater.challenge.otp.ChallengeOTPViewModel";
      static String com_briretia_paylater_moudle_promotion_ui_history_VoucherHistoryViewModel = "com.briretia.paylater.moudle.promotion.ui.history.VoucherHistoryViewModel";
      static String com_briretia_paylater_moudle_kyc_myinfo_EnhancedKycViewModel = "com.briretia.paylater.moudle.kyc.myinfo.EnhancedKycViewModel";
      static String com_briretia_paylater_moudle_common_ImportantNoticeViewModel = "com.briretia.paylater.moudle.common.ImportantNoticeViewModel";
      static String com_briretia_paylater_moudle_login_new_LoginNewViewModel = "com.briretia.paylater.moudle.login_new.LoginNewViewModel";
      static String com_briretia_paylater_moudle_main_ui_viewModel_NoMerchantHomeViewModel = "com.briretia.paylater.moudle.main.ui.viewModel.NoMerchantHomeViewModel";
      static String com_briretia_paylater_moudle_merchant_ui_viewModel_OfflineOutletsViewModel = "com.briretia.paylater.moudle.merchant.ui.viewModel.OfflineOutletsViewModel";
      static String com_briretia_paylater_challenge_biometric_ChallengeBiometricsViewModel = "com.briretia.paylater.challenge.biometric.ChallengeBiometricsViewModel";
      static String com_briretia_paylater_moudle_order_ui_viewmodel_OrderViewModel = "com.briretia.paylater.moudle.order.ui.viewmodel.OrderViewModel";
      static String com_briretia_paylater_moudle_payment_overdue_ui_viewModel_OverduePaymentViewModel = "com.briretia.paylater.moudle.payment.overdue.ui.viewModel.OverduePaymentViewModel";
      static String com_briretia_paylater_moudle_biometrics_BiometricsEnableViewModel = "com.briretia.paylater.moudle.biometrics.BiometricsEnableViewModel";
      static String com_briretia_paylater_moudle_stylewebview_giftCard_GiftCardViewModel = "com.briretia.paylater.moudle.stylewebview.giftCard.GiftCardViewModel";
      static String com_briretia_paylater_moudle_scan_vm_PaymentCodeViewModel = "com.briretia.paylater.moudle.scan.vm.PaymentCodeViewModel";
      static String com_briretia_paylater_moudle_favorites_FavoriteViewModel = "com.briretia.paylater.moudle.favorites.FavoriteViewModel";
      static String com_briretia_paylater_moudle_payment_result_ui_viewModel_DefaultPaymentResultViewModel = "com.briretia.paylater.moudle.payment.result.ui.viewModel.DefaultPaymentResultViewModel";
      static String com_briretia_payment_bind_ui_viewModel_ImproveInfoViewModel = "com.briretia.payment.bind.ui.viewModel.ImproveInfoViewModel";
      static String com_briretia_paylater_moudle_email_EmailModule = "com.briretia.paylater.moudle.email.EmailModule";
      static String com_briretia_paylater_moudle_stylewebview_vocher_VoucherPartyViewModel = "com.briretia.paylater.moudle.stylewebview.vocher.VoucherPartyViewModel";
      static String com_briretia_paylater_moudle_main_ui_viewModel_NewHomeViewModel = "com.briretia.paylater.moudle.main.ui.viewModel.NewHomeViewModel";
      static String paylater_kyc_CreditApplicationViewModel = "paylater.kyc.CreditApplicationViewModel";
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
      static String com_briretia_liveness_vm_LivenessPageViewModel = "com.briretia.liveness.vm.LivenessPageViewModel";
      static String com_briretia_payment_v1_bind_ui_viewModel_BindCardViewModel = "com.briretia.payment.v1.bind.ui.viewModel.BindCardViewModel";
      static String com_briretia_paylater_moudle_main_ui_viewModel_PaymentViewModel = "com.briretia.paylater.moudle.main.ui.viewModel.PaymentViewModel";
      static String com_briretia_paylater_challenge_identity_ChallengeIdentityViewModel = "com.briretia.paylater.challenge.identity.ChallengeIdentityViewModel";
      static String com_briretia_paylater_moudle_payment_result_ui_viewModel_PaymentSuccessViewModel = "com.briretia.paylater.moudle.payment.result.ui.viewModel.PaymentSuccessViewModel";
      static String com_briretia_paylater_moudle_me_message_MessagesViewModel = "com.briretia.paylater.moudle.me.message.MessagesViewModel";
      static String com_briretia_paylater_moudle_search_SearchModel = "com.briretia.paylater.moudle.search.SearchModel";
      static String com_briretia_paylater_moudle_order_ui_viewmodel_TrackOrderViewModel = "com.briretia.paylater.moudle.order.ui.viewmodel.TrackOrderViewModel";
      static String com_briretia_paylater_moudle_merchant_ui_viewModel_OpsCategoryViewModel = "com.briretia.paylater.moudle.merchant.ui.viewModel.OpsCategoryViewModel";
      static String com_briretia_paylater_moudle_main_ui_viewModel_BillsIdViewModel = "com.briretia.paylater.moudle.main.ui.viewModel.BillsIdViewModel";
      static String com_briretia_payment_bind_ui_viewModel_BindBankAccountViewModel = "com.briretia.payment.bind.ui.viewModel.BindBankAccountViewModel";
      static String com_briretia_paylater_moudle_payment_confirm_PaymentConfirmViewModel = "com.briretia.paylater.moudle.payment.confirm.PaymentConfirmViewModel";
      static String com_briretia_paylater_moudle_kyc_newocr_vm_OcrPageViewModel = "com.briretia.paylater.moudle.kyc.newocr.vm.OcrPageViewModel";
      static String com_briretia_payment_bind_ui_viewModel_BindCardViewModel = "com.briretia.payment.bind.ui.viewModel.BindCardViewModel";
      static String com_briretia_paylater_moudle_main_ui_viewModel_ViewModelBase = "com.briretia.paylater.moudle.main.ui.viewModel.ViewModelBase";
      static String com_briretia_paylater_moudle_payment_overdue_ui_viewModel_PaymentLoadingViewModel = "com.briretia.paylater.moudle.payment.overdue.ui.viewModel.PaymentLoadingViewModel";
      static String com_briretia_paylater_moudle_guide_NewHomeGuideViewModel = "com.briretia.paylater.moudle.guide.NewHomeGuideViewModel";
      static String com_briretia_paylater_moudle_address_ui_AddressLevelViewModel = "com.briretia.paylater.moudle.address.ui.AddressLevelViewModel";
      static String com_briretia_paylater_moudle_kyc_personalinfo_ndid_personal_NdidPersonalInfoSubmitter = "com.briretia.paylater.moudle.kyc.personalinfo.ndid.personal.NdidPersonalInfoSubmitter";
      static String com_briretia_liveness_vm_BaseLivenessPageViewModel = "com.briretia.liveness.vm.BaseLivenessPageViewModel";
      static String com_briretia_commonbiz_user_CreditApplicationViewModel = "com.briretia.commonbiz.user.CreditApplicationViewModel";
      static String com_briretia_paylater_moudle_merchant_ui_viewModel_MerchantHomePageV2ViewModel = "com.briretia.paylater.moudle.merchant.ui.viewModel.MerchantHomePageV2ViewModel";
      static String com_briretia_paylater_moudle_scan_newScan_QrViewModel = "com.briretia.paylater.moudle.scan.newScan.QrViewModel";
      static String com_briretia_paylater_moudle_contract_module_ContractModule = "com.briretia.paylater.moudle.contract.module.ContractModule";
      static String com_briretia_paylater_moudle_main_ui_viewModel_MainViewModel = "com.briretia.paylater.moudle.main.ui.viewModel.MainViewModel";
      static String com_briretia_paylater_moudle_main_ui_viewModel_MeViewModel = "com.briretia.paylater.moudle.main.ui.viewModel.MeViewModel";
      static String challengestate_ChallengeState = "challengestate.ChallengeState";
      static String com_briretia_liveness_ivs_IvsLivenessViewModel = "com.briretia.liveness.ivs.IvsLivenessViewModel";
      static String com_briretia_paylater_moudle_kyc_personalinfo_ndid_dopa_NDIDDOPAPersonalInfoViewModel = "com.briretia.paylater.moudle.kyc.personalinfo.ndid.dopa.NDIDDOPAPersonalInfoViewModel";
      static String com_briretia_paylater_moudle_passcode_module_CreateSecurePasscodeViewModel = "com.briretia.paylater.moudle.passcode.module.CreateSecurePasscodeViewModel";
      static String com_briretia_paylater_moudle_kyc_KycViewModel = "com.briretia.paylater.moudle.kyc.KycViewModel";
      static String com_briretia_paylater_challenge_captch_ChallengeCaptchaViewModel = "com.briretia.paylater.challenge.captch.ChallengeCaptchaViewModel";
      static String com_briretia_liveness_vm_LocalGuideViewModel = "com.briretia.liveness.vm.LocalGuideViewModel";
      static String com_briretia_paylater_moudle_promotion_ui_voucher_MyVoucherViewModel = "com.briretia.paylater.moudle.promotion.ui.voucher.MyVoucherViewModel";
      static String com_briretia_paylater_moudle_paymentMethod_viewModel_ManagePaymentMethodViewModel = "com.briretia.paylater.moudle.paymentMethod.viewModel.ManagePaymentMethodViewModel";
      static String com_briretia_paylater_moudle_passcode_module_SecureChallengeViewModel = "com.briretia.paylater.moudle.passcode.module.SecureChallengeViewModel";
      static String com_briretia_paylater_widget_webview_ui_vm_WebViewModel = "com.briretia.paylater.widget.webview.ui.vm.WebViewModel";
      static String com_briretia_paylater_moudle_merchant_ui_viewModel_NewSkuViewModel = "com.briretia.paylater.moudle.merchant.ui.viewModel.NewSkuViewModel";
      static String com_briretia_paylater_moudle_auditing_AuditingViewModel = "com.briretia.paylater.moudle.auditing.AuditingViewModel";
      static String com_briretia_paylater_moudle_deals_ui_viewModel_DealsViewModel = "com.briretia.paylater.moudle.deals.ui.viewModel.DealsViewModel";
      static String com_briretia_paylater_moudle_scan_vm_QRCaptureViewModel = "com.briretia.paylater.moudle.scan.vm.QRCaptureViewModel";
      static String com_briretia_paylater_moudle_scan_newScan_CardQrViewModel = "com.briretia.paylater.moudle.scan.newScan.CardQrViewModel";
      static String com_briretia_paylater_moudle_login_ui_viewmodel_VerifyViewModel = "com.briretia.paylater.moudle.login.ui.viewmodel.VerifyViewModel";
      static String com_briretia_paylater_moudle_kyc_ocr_OcrModuleViewModel = "com.briretia.paylater.moudle.kyc.ocr.OcrModuleViewModel";
      static String com_briretia_biometrics_challenge_ChallengeViewModel = "com.briretia.biometrics.challenge.ChallengeViewModel";
      static String com_briretia_biometrics_kyc_LivenessViewModel = "com.briretia.biometrics.kyc.LivenessViewModel";
    }
  }

    /**
     * Both savedStateHandle() and viewModelLifecycle() are required, in either
     * order. Calling a setter again replaces the earlier value, and a null value is rejected at
     * the setter.
     */
    private static final class LifecycleComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
        private final AppComponentImpl appComponent;

        private final ServiceSubComponent serviceComponent;

        private SavedStateHandle lifecycleOwner;

        private ViewModelLifecycle dependency;

        private LifecycleComponentBuilder(AppComponentImpl appComponent, ServiceSubComponent serviceComponent) {
            this.appComponent = appComponent;
            this.serviceComponent = serviceComponent;
        }

        @Override
        public LifecycleComponentBase build() {
            Preconditions.checkBuilderRequirement(lifecycleOwner, SavedStateHandle.class);
            Preconditions.checkBuilderRequirement(dependency, ViewModelLifecycle.class);
            // A new ViewModelComponentImpl per build, so each view model gets its own
            // SavedStateHandle and its own OCR helper caches.
            return new ViewModelComponentImpl(appComponent, serviceComponent, lifecycleOwner, dependency);
        }

        @Override
        public LifecycleComponentBuilder savedStateHandle(SavedStateHandle lifecycleOwner) {
            this.lifecycleOwner = Preconditions.checkNotNull(lifecycleOwner);
            return this;
        }

        @Override
        public LifecycleComponentBuilder viewModelLifecycle(ViewModelLifecycle dependency) {
            this.dependency = Preconditions.checkNotNull(dependency);
            return this;
        }
  }

  /**
   * Fragment-level scope. It caches one IqaCameraPresenter and otherwise reads app bindings, the
   * activity component's WebTaskFactory and its KYC submission handler. Fragment types that need
   * no members have empty inject methods.
   */
  private static final class FragmentComponent extends FragmentComponentBase {

    /**
     * Builds fragment-scoped bindings by id. Only id 0, the IqaCameraPresenter, exists; any other
     * id throws AssertionError.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AppComponentImpl appComponent;

      private final ServiceSubComponent serviceSubComponent;

      private final ActivityComponentImpl activityCImpl;

      private final FragmentComponent fragmentCImpl;

      private final int id;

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
          case 0: // iqa.camera.IqaCameraPresenter
          return (T) new IqaCameraPresenter();

          default: throw new AssertionError(id);
        }
      }
    }

    /**
     * The cached IqaCameraPresenter, read as OcrCameraService by IqaCameraFragment and
     * OcrCameraWithIqaFragment, which therefore share it within one fragment component.
     */
    private Provider fragmentFactoryProvider;

    private final FragmentComponent fragmentCImpl = this;

    private final AppComponentImpl appComponent;

    private final ServiceSubComponent serviceSubComponent;

    private final ActivityComponentImpl activityCImpl;

    /**
     * Each ancestor is stored under two names, and both fields of each pair point to the same
     * object.
     */
    private FragmentComponent(AppComponentImpl appComponent,
        ServiceSubComponent serviceSubComponent, ActivityComponentImpl activityCImpl,
        Fragment fragmentInstance) {
      this.appComponent = appComponent;
      this.serviceSubComponent = serviceSubComponent;
      this.serviceComponent = serviceSubComponent;
      this.activityCImpl = activityCImpl;
      this.activityComponent = activityCImpl;

      initialize(fragmentInstance);

    }

    private void initialize(final Fragment fragmentInstance) {
      // DoubleCheck caches the first value it gets, so every get() on fragmentFactoryProvider
      // during this component's life returns the same IqaCameraPresenter. The bare
      // SwitchingProvider would build a new one on each call.
      this.fragmentFactoryProvider = DoubleCheck.provider(new SwitchingProvider(appComponent, serviceSubComponent, activityCImpl, fragmentCImpl, 0));
    }

    private BillsFragmentV1 injectBillsFragmentMembers(BillsFragmentV1 billsFragmentV1) {
      BillsFragmentMembersInjector.injectGlobalConfig(billsFragmentV1, (GlobalConfigUtil) appComponent.globalConfigUtilProvider.get());
      return billsFragmentV1;
    }

    /**
     * WebTabFragment gets the same twelve web-view members as the other web-view fragments, in the
     * same order.
     */
    private WebTabFragment injectWebView(WebTabFragment webTabFragment) {
      // A new WebOfflineViewModel per injection.
      WebViewFragment_MembersInjector.injectWebOfflineViewModel(webTabFragment, appComponent.getViewModel());
      WebViewFragment_MembersInjector.injectGlobalConfigUtil(webTabFragment, (GlobalConfigUtil) appComponent.globalConfigUtilProvider.get());
      WebViewFragment_MembersInjector.injectServiceProvider(webTabFragment, (AttributionManager) appComponent.attributionManagerProvider.get());
      WebViewFragment_MembersInjector.injectDeviceInfoService(webTabFragment, (DeviceInfoService) appComponent.deviceInfoServiceProvider.get());
      WebViewFragment_MembersInjector.injectUserRepo(webTabFragment, (UserRepo) appComponent.userRepoProvider.get());
      WebViewFragment_MembersInjector.injectDeepLinkHandler(webTabFragment, (DeepLinkHandler) appComponent.deepLinkHandler.get());
      WebViewFragment_MembersInjector.injectAnalyticsTracker(webTabFragment, (AppSettings) appComponent.mobileServiceProvider.get());
      WebViewFragment_MembersInjector.injectEventTracker(webTabFragment, (PaymentIntentHelper) appComponent.paymentIntentHelperProvider.get());
      WebViewFragment_MembersInjector.injectEnumTypesHelper(webTabFragment, (EnumTypesHelper) appComponent.enumTypesHelperProvider.get());
      WebViewFragment_MembersInjector.injectTracker(webTabFragment, (ContractPageData) appComponent.paymentLinkNotifier.get());
      WebViewFragment_MembersInjector.injectNavigator(webTabFragment, (AnalyticsSession) appComponent.analyticsSessionProvider.get());
      // Uses the activity component's fourthTaskProvider. This fragment component has no
      // provider of its own for it, so the activity's component must already hold it.
      WebViewFragment_MembersInjector.injectTaskHandler(webTabFragment, (WebTaskFactory) activityCImpl.fourthTaskProvider.get());
      return webTabFragment;
    }

    private CloudFlareWebViewFragment injectCaptchaFragment(CloudFlareWebViewFragment cloudFlareWebViewFragment) {
      CaptchaCfFragmentModule.injectGlobalConfig(cloudFlareWebViewFragment, (GlobalConfigUtil) appComponent.globalConfigUtilProvider.get());
      return cloudFlareWebViewFragment;
    }

    /**
     * Ten members: the web-view set without the RemoteConfigManager tracker and without a task
     * handler, so this dialog needs nothing from the activity component.
     */
    private CommonWebViewDialogFragment injectCommonWebViewDialog(CommonWebViewDialogFragment commonWebViewDialogFragment) {
      CommonWebViewDialogFragment_MembersInjector.injectGlobalConfigUtil(commonWebViewDialogFragment, (GlobalConfigUtil) appComponent.globalConfigUtilProvider.get());
      CommonWebViewDialogFragment_MembersInjector.injectServiceProvider(commonWebViewDialogFragment, (AttributionManager) appComponent.attributionManagerProvider.get());
      CommonWebViewDialogFragment_MembersInjector.injectDeviceInfoService(commonWebViewDialogFragment, (DeviceInfoService) appComponent.deviceInfoServiceProvider.get());
      CommonWebViewDialogFragment_MembersInjector.injectUserRepo(commonWebViewDialogFragment, (UserRepo) appComponent.userRepoProvider.get());
      CommonWebViewDialogFragment_MembersInjector.injectDeepLinkHandler(commonWebViewDialogFragment, (DeepLinkHandler) appComponent.deepLinkHandler.get());
      CommonWebViewDialogFragment_MembersInjector.injectAnalyticsTracker(commonWebViewDialogFragment, (AppSettings) appComponent.mobileServiceProvider.get());
      CommonWebViewDialogFragment_MembersInjector.injectWebOfflineViewModel(commonWebViewDialogFragment, appComponent.getViewModel());
      CommonWebViewDialogFragment_MembersInjector.injectEventTracker(commonWebViewDialogFragment, (PaymentIntentHelper) appComponent.paymentIntentHelperProvider.get());
      CommonWebViewDialogFragment_MembersInjector.injectEnumTypesHelper(commonWebViewDialogFragment, (EnumTypesHelper) appComponent.enumTypesHelperProvider.get());
      CommonWebViewDialogFragment_MembersInjector.injectNavigator(commonWebViewDialogFragment, (AnalyticsSession) appComponent.analyticsSessionProvider.get());
      return commonWebViewDialogFragment;
    }

    private final ServiceSubComponent serviceComponent;

    private final ActivityComponentImpl activityComponent;

    private final FragmentComponent self = this;

    @Override
    public void inject(VoucherPartyFragment fragment) {
    }

    @Override
    public void injectFragment(WebTaskFragment u_) {
      bindWebTask(u_);
    }

    @Override
    public void inject(WebTabFragment d_) {
      injectWebView(d_);
    }

    @Override
    public void inject(OcrReviewOfflineFragment fragment) {
      bindOcrReview(fragment);
    }

    @Override
    public void inject(LivenessFragment fragment) {
      bindLiveness(fragment);
    }

    @Override
    public void inject(NewHomeFragment fragment) {
      bindNewHome(fragment);
    }

    @Override
    public void injectFragment(KycLandingPageFragment fragment) {
      bindKycLandingPage(fragment);
    }

    @Override
    public void injectSavePagesSheet(MerchantSavePagesBottomSheet sheet) {
      bindMerchantSavePages(sheet);
    }

    @Override
    public void inject(FlutterMeFragment fragment) {
      bindFlutterMe(fragment);
    }

    @Override
    public void injectMerchantInfoSheet(MerchantInfoBottomSheet sheet) {
    }

    @Override
    public void inject(WebViewFragment fragment) {
      bindWebViewFragment(fragment);
    }

    public void injectIntoPaymentMethodDialog2(PaymentMethodDialogFragment2 s_) {
      bindPaymentMethodDialog2(s_);
    }

    @Override
    public void injectComponent(FlutterBottomSheetFragment t_) {
    }

    @Override
    public void inject(DatePickerDialogFragment i_) {
    }

    @Override
    public void inject(app.injection.FinanceInstructionDialogFragment fragment) {
    }

    @Override
    public void injectBillsFragment(BillsFragmentV1 v) {
      injectBillsFragmentMembers(v);
    }

    @Override
    public void injectFragment(CloudFlareWebViewFragment i_) {
      injectCaptchaFragment(i_);
    }

    @Override
    public void injectRewardsPagesSheet(MerchantRewardsPagesBottomSheet sheet) {
      bindMerchantRewardsPages(sheet);
    }

    public void injectIntoPaymentMethodDialog(PaymentMethodDialogFragment j_) {
    }

    @Override
    public void inject(TransparentFlutterFragment e_) {
    }

    @Override
    public void inject(NoMerchantHomeFragment fragment) {
      bindNoMerchantHome(fragment);
    }

    @Override
    public void inject(CameraStyleTwoFragment fragment) {
    }

    @Override
    public void injectBindBankAccountTransferPage(BindBankAccountTransferPage page) {
    }

    @Override
    public void inject(GiftCardFragment fragment) {
    }

    @Override
    public void inject(CameraStyleOneFragment fragment) {
    }

    @Override
    public void injectPaylaterBillsFragment(PaylaterBillsFragment fragment) {
      bindPaylaterBills(fragment);
    }

    @Override
    public void inject(FlutterHomePageFragment fragment) {
      bindFlutterHomePage(fragment);
    }

    @Override
    public void inject(CommonWebViewDialogFragment fragment) {
      injectCommonWebViewDialog(fragment);
    }

    @Override
    public void inject(ContractBrowserDialogFragment fragment) {
      bindContractBrowser(fragment);
    }

    @Override
    public void inject(GuideFragment fragment) {
    }

    @Override
    public void injectPromotionBannersSheet(MerchantPromotionBannersBottomSheet sheet) {
      bindMerchantPromotionBanners(sheet);
    }

    @Override
    public void injectMerchantOutletsSheet(MerchantOutletsBottomSheet sheet) {
    }

    @Override
    public void inject(IqaCameraFragment fragment) {
      bindIqaCamera(fragment);
    }

    @Override
    public void inject(VoucherAvailableDialog dialog) {
      bindVoucherAvailable(dialog);
    }

    @Override
    public void injectLandingPage(LivenessLandingPageOfflineFragment fragment) {
      bindLivenessLandingPageOffline(fragment);
    }

    @Override
    public void inject(TransparentWebViewFragment fragment) {
      bindTransparentWebView(fragment);
    }

    @Override
    public void inject(ExternalWebViewFragment fragment) {
      bindExternalWebView(fragment);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates to the activity component, so fragment view models are created under the
      // activity's retained component with a freshly built key map.
      return activityComponent.getHiltInternalFactoryFactory();
    }

    @Override
    public void injectSkuListFragment(SkuListFragment fragment) {
      bindSkuList(fragment);
    }

    @Override
    public void inject(com.briretia.paylater.moudle.kyc.ocr.iqa.OcrCameraWithIqaFragment fragment) {
      // Set through the fragment's own setters. The camera service is this fragment component's
      // cached presenter.
      fragment.setPaymentIntentHelper((PaymentIntentHelper) appComponent.paymentIntentHelperProvider.get());
      fragment.setOcrCameraService((prisano.OcrCameraService) fragmentFactoryProvider.get());
    }

    @Override
    public void injectVerifyFragment(com.briretia.paylater.moudle.login.ui.VerifyFragment fragment) {
      com.briretia.paylater.moudle.login.ui.VerifyFragmentModule.injectGlobalConfigUtil(fragment, (GlobalConfigUtil) appComponent.globalConfigUtilProvider.get());
      // A new FirebaseToken per injection, built from PushMessageRepo and the mobile service.
      com.briretia.paylater.moudle.login.ui.VerifyFragmentModule.injectFirebaseToken(fragment, new com.briretia.paylater.service.message.FirebaseToken(
          (PushMessageRepo) appComponent.pushMessageRepoProvider.get(), (AppSettings) appComponent.mobileServiceProvider.get()));
      com.briretia.paylater.moudle.login.ui.VerifyFragmentModule.injectAppsFlyer(fragment, (AttributionManager) appComponent.attributionManagerProvider.get());
      com.briretia.paylater.moudle.login.ui.VerifyFragmentModule.injectDeviceInfoService(fragment, (DeviceInfoService) appComponent.deviceInfoServiceProvider.get());
      com.briretia.paylater.moudle.login.ui.VerifyFragmentModule.injectIBiometricService(fragment, (BiometricService) appComponent.biometricServiceProvider.get());
    }

    @Override
    public void injectBankSelectorDialogFragment(BankSelectorDialogFragment fragment) {
    }

    @Override
    public void injectAtomeCardInfoSheet(AtomeCardInfoBottomSheet sheet) {
    }

    @Override
    public void injectNotificationPermissionDialog(NotificationPermissionDialog dialog) {
      bindNotificationPermission(dialog);
    }

    @Override
    public void inject(UsedRewardDialog dialog) {
    }

    @Override
    public void inject(PpobWebViewFragment fragment) {
      bindPpobWebView(fragment);
    }

    /**
     * Draws on the same app-level providers as the web-view binders but sets no task handler, so
     * it needs nothing from the activity component. Setter names differ from the web-view
     * injector's for the same value: setPaymentHelper here and injectNavigator there both receive
     * analyticsSessionProvider.get().
     */
    private com.briretia.paylater.widget.ContractBrowserDialogFragment bindContractBrowser(
        ContractBrowserDialogFragment contractBrowserFragment) {
      ContractBrowserMembersInjector.setGlobalConfigUtil(contractBrowserFragment, (GlobalConfigUtil) appComponent.globalConfigUtilProvider.get());
      ContractBrowserMembersInjector.setCommonService(contractBrowserFragment, (AttributionManager) appComponent.attributionManagerProvider.get());
      ContractBrowserMembersInjector.setDeviceInfoService(contractBrowserFragment, (DeviceInfoService) appComponent.deviceInfoServiceProvider.get());
      ContractBrowserMembersInjector.setUserRepo(contractBrowserFragment, (UserRepo) appComponent.userRepoProvider.get());
      ContractBrowserMembersInjector.setDeepLinkHandler(contractBrowserFragment, (DeepLinkHandler) appComponent.deepLinkHandler.get());
      ContractBrowserMembersInjector.setTrackerHelper(contractBrowserFragment, (AppSettings) appComponent.mobileServiceProvider.get());
      ContractBrowserMembersInjector.setWebOfflineViewModel(contractBrowserFragment, appComponent.getViewModel());
      ContractBrowserMembersInjector.setSessionHelper(contractBrowserFragment, (PaymentIntentHelper) appComponent.paymentIntentHelperProvider.get());
      ContractBrowserMembersInjector.setEnumTypesHelper(contractBrowserFragment, (EnumTypesHelper) appComponent.enumTypesHelperProvider.get());
      ContractBrowserMembersInjector.setTrackerEvents(contractBrowserFragment, (ContractPageData) appComponent.paymentLinkNotifier.get());
      ContractBrowserMembersInjector.setPaymentHelper(contractBrowserFragment, (AnalyticsSession) appComponent.analyticsSessionProvider.get());
      return contractBrowserFragment;
    }

    private com.briretia.paylater.moudle.merchant.ui.SkuListFragment bindSkuList(
        SkuListFragment skuListFragment) {
      SkuListFragmentMembersInjector.injectDeepLinkHandler(skuListFragment, (DeepLinkHandler) appComponent.deepLinkHandler.get());
      return skuListFragment;
    }

    private PpobWebViewFragment bindPpobWebView(PpobWebViewFragment ppobWebViewFragment) {
      PpobDeepLinkInjector.setDeepLinkHandler(ppobWebViewFragment, (DeepLinkHandler) appComponent.deepLinkHandler.get());
      return ppobWebViewFragment;
    }

    private com.briretia.paylater.moudle.stylewebview.external.ExternalWebViewFragment bindExternalWebView(
        com.briretia.paylater.moudle.stylewebview.external.ExternalWebViewFragment objectExternalWebViewFragment) {
      ExternalWebViewDeepLinkInjector.injectDeepLinkHandler(objectExternalWebViewFragment, (DeepLinkHandler) appComponent.deepLinkHandler.get());
      return objectExternalWebViewFragment;
    }

    private com.briretia.paylater.moudle.kyc.newocr.fragment.IqaCameraFragment bindIqaCamera(
        IqaCameraFragment iqaCameraFragment) {
      // The camera presenter is this fragment component's scoped binding (id 0).
      IqaCameraFragmentMembersInjector.injectCallback(iqaCameraFragment, (prisano.OcrCameraService) fragmentFactoryProvider.get());
      return iqaCameraFragment;
    }

    /**
     * The twelve web-view members in a fixed order: the offline view model first, the task handler
     * last. The task handler comes from the activity component's fourthTaskProvider.
     */
    private WebViewFragment bindWebViewFragment(WebViewFragment webViewFragment) {
      WebViewFragment_MembersInjector.injectWebOfflineViewModel(webViewFragment, appComponent.getViewModel());
      WebViewFragment_MembersInjector.injectGlobalConfigUtil(webViewFragment, (GlobalConfigUtil) appComponent.globalConfigUtilProvider.get());
      WebViewFragment_MembersInjector.injectServiceProvider(webViewFragment, (AttributionManager) appComponent.attributionManagerProvider.get());
      WebViewFragment_MembersInjector.injectDeviceInfoService(webViewFragment, (DeviceInfoService) appComponent.deviceInfoServiceProvider.get());
      WebViewFragment_MembersInjector.injectUserRepo(webViewFragment, (UserRepo) appComponent.userRepoProvider.get());
      WebViewFragment_MembersInjector.injectDeepLinkHandler(webViewFragment, (DeepLinkHandler) appComponent.deepLinkHandler.get());
      WebViewFragment_MembersInjector.injectAnalyticsTracker(webViewFragment, (AppSettings) appComponent.mobileServiceProvider.get());
      WebViewFragment_MembersInjector.injectEventTracker(webViewFragment, (PaymentIntentHelper) appComponent.paymentIntentHelperProvider.get());
      WebViewFragment_MembersInjector.injectEnumTypesHelper(webViewFragment, (EnumTypesHelper) appComponent.enumTypesHelperProvider.get());
      WebViewFragment_MembersInjector.injectTracker(webViewFragment, (ContractPageData) appComponent.paymentLinkNotifier.get());
      WebViewFragment_MembersInjector.injectNavigator(webViewFragment, (AnalyticsSession) appComponent.analyticsSessionProvider.get());
      WebViewFragment_MembersInjector.injectTaskHandler(webViewFragment, (WebTaskFactory) activityComponent.fourthTaskProvider.get());
      return webViewFragment;
    }

    private com.briretia.paylater.moudle.promotion.ui.voucher.VoucherAvailableDialog bindVoucherAvailable(
        VoucherAvailableDialog voucherAvailableDialog) {
      VoucherAvailableDialogDeepLinkInjector.injectDeepLinkHandler(voucherAvailableDialog, (DeepLinkHandler) appComponent.deepLinkHandler.get());
      return voucherAvailableDialog;
    }

    private com.briretia.paylater.moudle.main.ui.FlutterMeFragment bindFlutterMe(
        FlutterMeFragment flutterMeFragment) {
      FlutterMeFragmentMembersInjector.injectFragmentHelper(flutterMeFragment, (PaymentIntentHelper) appComponent.paymentIntentHelperProvider.get());
      return flutterMeFragment;
    }

    private PaymentMethodDialogFragment2 bindPaymentMethodDialog2(
        PaymentMethodDialogFragment2 paymentMethodDialogFragment2) {
      // The value from paymentIntentHelperProvider goes in as the event tracker, as it does for the
      // web-view fragments; FlutterMeFragment receives it as its fragment helper.
      PaymentMethodDialogFragment2_MembersInjector.injectEventTracker(paymentMethodDialogFragment2, appComponent.paymentIntentHelperProvider.get());
      return paymentMethodDialogFragment2;
    }

    /**
     * WebTaskFragment gets the same twelve members as WebViewFragment, including the activity's
     * WebTaskFactory.
     */
    private com.briretia.paylater.challenge.task.WebTaskFragment bindWebTask(
        WebTaskFragment webTaskFragment) {
      WebViewFragment_MembersInjector.injectWebOfflineViewModel(webTaskFragment, appComponent.getViewModel());
      WebViewFragment_MembersInjector.injectGlobalConfigUtil(webTaskFragment, (GlobalConfigUtil) appComponent.globalConfigUtilProvider.get());
      WebViewFragment_MembersInjector.injectServiceProvider(webTaskFragment, (AttributionManager) appComponent.attributionManagerProvider.get());
      WebViewFragment_MembersInjector.injectDeviceInfoService(webTaskFragment, (DeviceInfoService) appComponent.deviceInfoServiceProvider.get());
      WebViewFragment_MembersInjector.injectUserRepo(webTaskFragment, (UserRepo) appComponent.userRepoProvider.get());
      WebViewFragment_MembersInjector.injectDeepLinkHandler(webTaskFragment, (DeepLinkHandler) appComponent.deepLinkHandler.get());
      WebViewFragment_MembersInjector.injectAnalyticsTracker(webTaskFragment, (AppSettings) appComponent.mobileServiceProvider.get());
      WebViewFragment_MembersInjector.injectEventTracker(webTaskFragment, (PaymentIntentHelper) appComponent.paymentIntentHelperProvider.get());
      WebViewFragment_MembersInjector.injectEnumTypesHelper(webTaskFragment, (EnumTypesHelper) appComponent.enumTypesHelperProvider.get());
      WebViewFragment_MembersInjector.injectTracker(webTaskFragment, (ContractPageData) appComponent.paymentLinkNotifier.get());
      WebViewFragment_MembersInjector.injectNavigator(webTaskFragment, (AnalyticsSession) appComponent.analyticsSessionProvider.get());
      WebViewFragment_MembersInjector.injectTaskHandler(webTaskFragment, (WebTaskFactory) activityComponent.fourthTaskProvider.get());
      return webTaskFragment;
    }

    private FlutterHomePageFragment bindFlutterHomePage(FlutterHomePageFragment fragment) {
      FlutterHomePageFragmentMembersInjector.injectPopupHelper(fragment, (HomePopupHelper) appComponent.homePopupHelperProvider.get());
      return (fragment);
    }

    private MerchantSavePagesBottomSheet bindMerchantSavePages(
        MerchantSavePagesBottomSheet merchantSavePagesBottomSheet) {
      SavePagesSheetDeepLinkInjector.injectDeepLinkHandler(merchantSavePagesBottomSheet, (DeepLinkHandler) appComponent.deepLinkHandler.get());
      return merchantSavePagesBottomSheet;
    }

    private LivenessFragment bindLiveness(LivenessFragment livenessFragment) {
      // The liveness service is the fragment's one injected member.
      LivenessFragmentMembersInjector.injectILivenessService(livenessFragment, (LivenessService) appComponent.livenessServiceProvider.get());
      return livenessFragment;
    }

    private TransparentWebViewFragment bindTransparentWebView(
        TransparentWebViewFragment transparentWebViewFragment) {
      WebViewFragment_MembersInjector.injectWebOfflineViewModel(transparentWebViewFragment, appComponent.getViewModel());
      WebViewFragment_MembersInjector.injectGlobalConfigUtil(transparentWebViewFragment, (GlobalConfigUtil) appComponent.globalConfigUtilProvider.get());
      WebViewFragment_MembersInjector.injectServiceProvider(transparentWebViewFragment, (AttributionManager) appComponent.attributionManagerProvider.get());
      WebViewFragment_MembersInjector.injectDeviceInfoService(transparentWebViewFragment, (DeviceInfoService) appComponent.deviceInfoServiceProvider.get());
      WebViewFragment_MembersInjector.injectUserRepo(transparentWebViewFragment, (UserRepo) appComponent.userRepoProvider.get());
      WebViewFragment_MembersInjector.injectDeepLinkHandler(transparentWebViewFragment, (DeepLinkHandler) appComponent.deepLinkHandler.get());
      WebViewFragment_MembersInjector.injectAnalyticsTracker(transparentWebViewFragment, (AppSettings) appComponent.mobileServiceProvider.get());
      WebViewFragment_MembersInjector.injectEventTracker(transparentWebViewFragment, (PaymentIntentHelper) appComponent.paymentIntentHelperProvider.get());
      WebViewFragment_MembersInjector.injectEnumTypesHelper(transparentWebViewFragment, (EnumTypesHelper) appComponent.enumTypesHelperProvider.get());
      WebViewFragment_MembersInjector.injectTracker(transparentWebViewFragment, (ContractPageData) appComponent.paymentLinkNotifier.get());
      WebViewFragment_MembersInjector.injectNavigator(transparentWebViewFragment, (AnalyticsSession) appComponent.analyticsSessionProvider.get());
      WebViewFragment_MembersInjector.injectTaskHandler(transparentWebViewFragment, (WebTaskFactory) activityComponent.fourthTaskProvider.get());
      return transparentWebViewFragment;
    }

    /**
     * The web-view set plus LivenessRepo, which is set last.
     */
    private LivenessLandingPageOfflineFragment bindLivenessLandingPageOffline(
        LivenessLandingPageOfflineFragment livenessLandingPageOfflineFragment) {
      WebViewFragment_MembersInjector.injectWebOfflineViewModel(livenessLandingPageOfflineFragment, appComponent.getViewModel());
      WebViewFragment_MembersInjector.injectGlobalConfigUtil(livenessLandingPageOfflineFragment, (GlobalConfigUtil) appComponent.globalConfigUtilProvider.get());
      WebViewFragment_MembersInjector.injectServiceProvider(livenessLandingPageOfflineFragment, (AttributionManager) appComponent.attributionManagerProvider.get());
      WebViewFragment_MembersInjector.injectDeviceInfoService(livenessLandingPageOfflineFragment, (DeviceInfoService) appComponent.deviceInfoServiceProvider.get());
      WebViewFragment_MembersInjector.injectUserRepo(livenessLandingPageOfflineFragment, (UserRepo) appComponent.userRepoProvider.get());
      WebViewFragment_MembersInjector.injectDeepLinkHandler(livenessLandingPageOfflineFragment, (DeepLinkHandler) appComponent.deepLinkHandler.get());
      WebViewFragment_MembersInjector.injectAnalyticsTracker(livenessLandingPageOfflineFragment, (AppSettings) appComponent.mobileServiceProvider.get());
      WebViewFragment_MembersInjector.injectEventTracker(livenessLandingPageOfflineFragment, (PaymentIntentHelper) appComponent.paymentIntentHelperProvider.get());
      WebViewFragment_MembersInjector.injectEnumTypesHelper(livenessLandingPageOfflineFragment, (EnumTypesHelper) appComponent.enumTypesHelperProvider.get());
      WebViewFragment_MembersInjector.injectTracker(livenessLandingPageOfflineFragment, (ContractPageData) appComponent.paymentLinkNotifier.get());
      WebViewFragment_MembersInjector.injectNavigator(livenessLandingPageOfflineFragment, (AnalyticsSession) appComponent.analyticsSessionProvider.get());
      WebViewFragment_MembersInjector.injectTaskHandler(livenessLandingPageOfflineFragment, (WebTaskFactory) activityComponent.fourthTaskProvider.get());
      LivenessLandingPageFieldInjector.injectLivenessRepo(livenessLandingPageOfflineFragment, (LivenessRepo) appComponent.livenessRepoProvider.get());
      return livenessLandingPageOfflineFragment;
    }

    private NotificationPermissionDialog bindNotificationPermission(
        NotificationPermissionDialog dialog) {
      // The dialog's one member is the FlutterRouter, passed to setFlutterHost.
      NotificationDialogModule.setFlutterHost(dialog, (FlutterRouter) appComponent.flutterRouterProvider.get());
      return dialog;
    }

    private KycLandingPageFragment bindKycLandingPage(KycLandingPageFragment kycLandingPageFragment) {
  WebViewFragment_MembersInjector.injectWebOfflineViewModel(kycLandingPageFragment, appComponent.getViewModel());
  WebViewFragment_MembersInjector.injectGlobalConfigUtil(kycLandingPageFragment, (GlobalConfigUtil) appComponent.globalConfigUtilProvider.get());
  WebViewFragment_MembersInjector.injectServiceProvider(kycLandingPageFragment, (AttributionManager) appComponent.attributionManagerProvider.get());
  WebViewFragment_MembersInjector.injectDeviceInfoService(kycLandingPageFragment, (DeviceInfoService) appComponent.deviceInfoServiceProvider.get());
  WebViewFragment_MembersInjector.injectUserRepo(kycLandingPageFragment, (UserRepo) appComponent.userRepoProvider.get());
  WebViewFragment_MembersInjector.injectDeepLinkHandler(kycLandingPageFragment, (DeepLinkHandler) appComponent.deepLinkHandler.get());
  WebViewFragment_MembersInjector.injectAnalyticsTracker(kycLandingPageFragment, (AppSettings) appComponent.mobileServiceProvider.get());
  WebViewFragment_MembersInjector.injectEventTracker(kycLandingPageFragment, (PaymentIntentHelper) appComponent.paymentIntentHelperProvider.get());
  WebViewFragment_MembersInjector.injectEnumTypesHelper(kycLandingPageFragment, (EnumTypesHelper) appComponent.enumTypesHelperProvider.get());
  WebViewFragment_MembersInjector.injectTracker(kycLandingPageFragment, (ContractPageData) appComponent.paymentLinkNotifier.get());
  WebViewFragment_MembersInjector.injectNavigator(kycLandingPageFragment, (AnalyticsSession) appComponent.analyticsSessionProvider.get());
  WebViewFragment_MembersInjector.injectTaskHandler(kycLandingPageFragment, (WebTaskFactory) activityComponent.fourthTaskProvider.get());
  return kycLandingPageFragment;
    }

    /**
     * The web-view set plus a KYC submission handler.
     */
    private OcrReviewOfflineFragment bindOcrReview(OcrReviewOfflineFragment ocrReviewFragment) {
      WebViewFragment_MembersInjector.injectWebOfflineViewModel(ocrReviewFragment, appComponent.getViewModel());
      WebViewFragment_MembersInjector.injectGlobalConfigUtil(ocrReviewFragment, (GlobalConfigUtil) appComponent.globalConfigUtilProvider.get());
      WebViewFragment_MembersInjector.injectServiceProvider(ocrReviewFragment, (AttributionManager) appComponent.attributionManagerProvider.get());
      WebViewFragment_MembersInjector.injectDeviceInfoService(ocrReviewFragment, (DeviceInfoService) appComponent.deviceInfoServiceProvider.get());
      WebViewFragment_MembersInjector.injectUserRepo(ocrReviewFragment, (UserRepo) appComponent.userRepoProvider.get());
      WebViewFragment_MembersInjector.injectDeepLinkHandler(ocrReviewFragment, (DeepLinkHandler) appComponent.deepLinkHandler.get());
      WebViewFragment_MembersInjector.injectAnalyticsTracker(ocrReviewFragment, (AppSettings) appComponent.mobileServiceProvider.get());
      WebViewFragment_MembersInjector.injectEventTracker(ocrReviewFragment, (PaymentIntentHelper) appComponent.paymentIntentHelperProvider.get());
      WebViewFragment_MembersInjector.injectEnumTypesHelper(ocrReviewFragment, (EnumTypesHelper) appComponent.enumTypesHelperProvider.get());
      WebViewFragment_MembersInjector.injectTracker(ocrReviewFragment, (ContractPageData) appComponent.paymentLinkNotifier.get());
      WebViewFragment_MembersInjector.injectNavigator(ocrReviewFragment, (AnalyticsSession) appComponent.analyticsSessionProvider.get());
      WebViewFragment_MembersInjector.injectTaskHandler(ocrReviewFragment, (WebTaskFactory) activityComponent.fourthTaskProvider.get());
      // kycSubmissionResponseHandler is called on the activity component, and each call builds a
      // new handler.
      OcrReviewOfflineFragmentMembersInjector.injectOcrReviewDependency(ocrReviewFragment, activityComponent.kycSubmissionResponseHandler());
      return ocrReviewFragment;
    }

    private MerchantPromotionBannersBottomSheet bindMerchantPromotionBanners(
        MerchantPromotionBannersBottomSheet sheet) {
      PromotionBannersSheetDeepLinkInjector.injectDeepLinkHandler(sheet, (DeepLinkHandler) appComponent.deepLinkHandler.get());
      return sheet;
    }

    private MerchantRewardsPagesBottomSheet bindMerchantRewardsPages(
        MerchantRewardsPagesBottomSheet sheet) {
      RewardsPagesSheetDeepLinkInjector.injectDeepLinkHandler(sheet, (DeepLinkHandler) appComponent.deepLinkHandler.get());
      return sheet;
    }

    /**
     * The home binders share homePopupHelperProvider and globalConfigUtilProvider. NewHomeFragment
     * additionally takes the deep-link handler and the value from attributionManagerProvider.
     */
    private NewHomeFragment bindNewHome(NewHomeFragment fragment) {
      NewHomeFragmentMembersInjector.injectDeepLinkHandler(fragment, (DeepLinkHandler) appComponent.deepLinkHandler.get());
      NewHomeFragmentMembersInjector.injectServiceHelper(fragment, (AttributionManager) appComponent.attributionManagerProvider.get());
      NewHomeFragmentMembersInjector.injectPopupHelper(fragment, (HomePopupHelper) appComponent.homePopupHelperProvider.get());
      NewHomeFragmentMembersInjector.injectGlobalConfig(fragment, (GlobalConfigUtil) appComponent.globalConfigUtilProvider.get());
      return fragment;
    }

    /**
     * NoMerchantHomeFragment takes only two of the four members NewHomeFragment gets.
     */
    private NoMerchantHomeFragment bindNoMerchantHome(NoMerchantHomeFragment fragment) {
      NoMerchantHomeFragmentMembersInjector.injectPopupHelper(fragment, (HomePopupHelper) appComponent.homePopupHelperProvider.get());
      NoMerchantHomeFragmentMembersInjector.injectGlobalConfig(fragment, (GlobalConfigUtil) appComponent.globalConfigUtilProvider.get());
      return fragment;
    }

    private PaylaterBillsFragment bindPaylaterBills(PaylaterBillsFragment fragment) {
      PaylaterBillsFragmentMembersInjector.injectFlutterHelper(fragment, (FlutterRouter) appComponent.flutterRouterProvider.get());
      PaylaterBillsFragmentMembersInjector.injectGlobalConfig(fragment, (GlobalConfigUtil) appComponent.globalConfigUtilProvider.get());
      return fragment;
    }

    // Creates the fragment-scoped binding selected by switchId.
    private static final class FragmentFactoryProvider<T> implements Provider<T> {

      private final AppComponentImpl appComponent;

      private final ServiceSubComponent serviceComponent;

      private final ActivityComponentImpl activityComponent;

      private final FragmentComponent fragmentComponent;

      private final int switchId;

      FragmentFactoryProvider(AppComponentImpl appComponent,
          ServiceSubComponent serviceComponent, ActivityComponentImpl activityComponent,
          FragmentComponent fragmentComponent, int switchId) {
        this.appComponent = appComponent;
        this.serviceComponent = serviceComponent;
        this.activityComponent = activityComponent;
        this.fragmentComponent = fragmentComponent;
        this.switchId = switchId;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (switchId) {
          case 0:  {
            return (T) new IqaCameraPresenter();
          }
          default: {
            throw new AssertionError(switchId);
          }
        }
      }
    }
  }
}
