/*
 * Collects the injection contracts of the app's activity-level screens into one abstract type with
 * no body. They are feature injector and component interfaces from the payment, KYC, liveness,
 * challenge, web view, scan, order, merchant and settings packages. Hilt's ActivityComponent sits
 * beside them, along with the Hilt entry points for default ViewModel factories, the Hilt
 * ViewModel activity creator and the fragment component builder. GeneratedComponent marks it as a
 * Hilt component type. The class declares nothing itself, so all of its behaviour lies in the
 * abstract methods it inherits, and a concrete subclass must implement every one of them before it
 * can be instantiated.
 */
package com.briretia.paylater;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import com.briretia.commonbiz.deeplink.DeepLinkActivityInjector;
import com.briretia.paylater.challenge.biometric.BiometricActivityComponent;
import com.briretia.paylater.challenge.biometric.BiometricBottomSheetComponent;
import com.briretia.paylater.challenge.captch.ChallengeCaptchaComponent;
import com.briretia.paylater.challenge.captch.cf.CaptchaCfActivityComponent;
import com.briretia.paylater.challenge.captch.google.GoogleCaptchaInjector;
import com.briretia.paylater.challenge.email.EmailOTPActivityInjector;
import com.briretia.paylater.challenge.identity.IdentityActivityInjector;
import com.briretia.paylater.challenge.otp.OtpActivityInjector;
import com.briretia.paylater.jolibox.JoliBoxActivityInjector;
import com.briretia.paylater.moudle.main.ui.MainActivityInjector;
import com.briretia.paylater.moudle.passcode.PasscodeActivityInjector;
import com.briretia.paylater.moudle.search.SearchActivityInjector;
import com.briretia.paylater.moudle.splash.SplashActivityInjector;
import com.briretia.paylater.widget.webview.CommonWebViewDialogActivityInjector;
import com.briretia.paylater.widget.webview.ui.KYCOfflineWebViewActivityInjector;
import com.briretia.paylater.widget.webview.ui.WebViewActivityInjector;
import com.briretia.paylater.widget.webview2.ActivityInjector;
import com.briretia.commonbiz.utils.flows.FlowComponent;
import com.briretia.commonbiz.mvvm.base.FlowEngineEntryPoint;
import com.briretia.liveness.ivs.IvsLivenessComponent;
import com.briretia.liveness.kyc.KycLivenessComponent;
import com.briretia.paylater.moudle.address.ui.EditAddressInjector;
import com.briretia.paylater.moudle.biometrics.BiometricsEnableInjector;
import com.briretia.paylater.moudle.chat.ChatBotInjector;
import com.briretia.paylater.moudle.code429.Code429Injector;
import com.briretia.paylater.moudle.common.ImportantNoticeInjector;
import com.briretia.paylater.moudle.debug.DebugActivityComponent;
import com.briretia.paylater.moudle.debug.DebugQRScanActivityComponent;
import com.briretia.paylater.moudle.debug.offline.OfflineDebugActivityComponent;
import com.briretia.paylater.moudle.email.check.EmailCheckActivityComponent;
import com.briretia.paylater.moudle.email.edit.EmailEditActivityComponent;
import com.briretia.paylater.moudle.favorites.FavoriteListActivityComponent;
import com.briretia.paylater.moudle.guide.NewHomeGuideActivityComponent;
import com.briretia.paylater.moudle.kyc.myinfo.EnhancedKycActivityComponent;
import com.briretia.paylater.moudle.kyc.myinfo.PersonalInfoEntryComponent;
import com.briretia.paylater.moudle.kyc.newocr.OcrModuleActivityComponent;
import com.briretia.paylater.moudle.kyc.personalinfo.ndid.dopa.NdidDopaActivityComponent;
import com.briretia.paylater.moudle.kyc.personalinfo.ndid.personal.NdidPersonalActivityComponent;
import com.briretia.paylater.moudle.kyc.personalinfo.ndid.result.NdidResultActivityComponent;
import com.briretia.paylater.moudle.kyc.personalinfo.ui.PersonalInfoActivityComponent;
import com.briretia.paylater.moudle.kyc.personalinfo.ui.SecondPersonalInfoActivityComponent;
import com.briretia.paylater.moudle.language.ui.CheckLocaleActivityComponent;
import com.briretia.paylater.moudle.launcher.LaunchActivityComponent;
import com.briretia.paylater.moudle.login_new.LoginNewActivityComponent;
import com.briretia.paylater.moudle.main.ui.BaseFlutterActivityInjector;
import com.briretia.paylater.moudle.main.ui.DisplayInfoActivityInjector;
import com.briretia.paylater.moudle.main.ui.settings.CommonSettingsActivityInjector;
import com.briretia.paylater.moudle.me.message.MessageDetailInjector;
import com.briretia.paylater.moudle.me.message.MessagesInjector;
import com.briretia.paylater.moudle.merchant.ui.MerchantHomePageV3Injector;
import com.briretia.paylater.moudle.merchant.ui.OfflineOutletsInjector;
import com.briretia.paylater.moudle.merchant.ui.OpsCategoryInjector;
import com.briretia.paylater.moudle.merchant.ui.VisitHistoryInjector;
import com.briretia.paylater.moudle.order.ui.BillsActivityInjector;
import com.briretia.paylater.moudle.order.ui.TrackOrderActivityInjector;
import com.briretia.paylater.moudle.payment.confirm.ConfirmPaymentComponent;
import com.briretia.paylater.moudle.payment.confirm.CreditCardLandingComponent;
import com.briretia.paylater.moudle.payment.confirm.RePaymentComponent;
import com.briretia.paylater.moudle.payment.create.CreatePaymentComponent;
import com.briretia.paylater.moudle.payment.result.PaymentSuccessComponent;
import com.briretia.paylater.moudle.promotion.ui.history.VoucherHistoryActivityInjector;
import com.briretia.paylater.moudle.promotion.ui.voucher.MyVoucherActivityInjector;
import com.briretia.paylater.moudle.scan.PaymentCodeActivityInjector;
import com.briretia.paylater.moudle.scan.newScan.QRCaptureActivityInjector;
import com.briretia.payment.paymentMethod.ui.ManageBankAccountInjector;
import com.briretia.payment.paymentMethod.ui.ManageBankCardInjector;
import com.briretia.payment.paymentMethod.ui.PaymentMethodListInjector;
import com.briretia.payment.v1.bind.ui.BindBankAccountInjector;
import com.briretia.payment.v1.bind.ui.BindBankCardInjector;
import integrity.IntegrityActivityComponent;

/**
 * Some interfaces here share a simple name with an imported one, so they are written with their
 * full package. Examples are challenge.passcode.PasscodeActivityInjector beside the imported
 * moudle.passcode one, and jolibox.WebViewActivityInjector beside the imported widget.webview.ui
 * one. Keep that form when adding entries, because a second import of the same simple name would
 * not compile. KYCLivenessComponent from biometrics.kyc and KycLivenessComponent from liveness.kyc
 * differ only in case and are separate interfaces. Where two listed interfaces declare the same
 * method signature, one implementation satisfies both. The same name and parameters with
 * incompatible return types would make this declaration fail to compile.
 */
public abstract class ActivityComponentBase implements FlowEngineEntryPoint, com.briretia.paylater.moudle.auditing.AuditingActivityComponent, com.briretia.paylater.moudle.scan.QRCaptureActivityComponent, com.briretia.paylater.moudle.login.ui.OTPVerifyActivityComponent, com.briretia.paylater.moudle.kyc.ocr.iqa.OcrWithIqaActivityComponent,
        com.briretia.biometrics.challenge.ChallengeLivenessComponent, com.briretia.paylater.moudle.kyc.landingpage.KycLandingPageActivityComponent, com.briretia.biometrics.kyc.KYCLivenessComponent,
        com.briretia.paylater.moudle.scan.newScan.CardQRCaptureActivityComponent, ConfirmPaymentComponent, RePaymentComponent, DeepLinkActivityInjector, BiometricActivityComponent, BiometricBottomSheetComponent,
        ChallengeCaptchaComponent, CaptchaCfActivityComponent, GoogleCaptchaInjector, EmailOTPActivityInjector,
        IdentityActivityInjector, OtpActivityInjector,
        com.briretia.paylater.challenge.passcode.PasscodeActivityInjector,
        com.briretia.paylater.jolibox.WebViewActivityInjector, JoliBoxActivityInjector, MainActivityInjector,
        PasscodeActivityInjector, SearchActivityInjector, SplashActivityInjector,
        CommonWebViewDialogActivityInjector, WebViewActivityInjector, KYCOfflineWebViewActivityInjector,
        ActivityInjector, BaseFlutterActivityInjector, BillsActivityInjector, BindBankAccountInjector,
        BindBankCardInjector, com.briretia.payment.v1.ui.MultiPaymentMethodTypeInjector, BiometricsEnableInjector, ChatBotInjector, CheckLocaleActivityComponent,
        Code429Injector, CommonSettingsActivityInjector, CreatePaymentComponent, CreditCardLandingComponent,
        DebugActivityComponent, DebugQRScanActivityComponent, DisplayInfoActivityInjector, EditAddressInjector,
        EmailCheckActivityComponent, EmailEditActivityComponent, EnhancedKycActivityComponent,
        FavoriteListActivityComponent, FlowComponent, IntegrityActivityComponent, ImportantNoticeInjector, IvsLivenessComponent,
        KycLivenessComponent, LaunchActivityComponent, LoginNewActivityComponent, ManageBankAccountInjector,
        ManageBankCardInjector, MerchantHomePageV3Injector, MessageDetailInjector, MessagesInjector,
        MyVoucherActivityInjector, NdidDopaActivityComponent, NdidPersonalActivityComponent,
        NdidResultActivityComponent, NewHomeGuideActivityComponent, OcrModuleActivityComponent,
        OfflineDebugActivityComponent, OfflineOutletsInjector, OpsCategoryInjector, PaymentCodeActivityInjector,
        PaymentMethodListInjector, PaymentSuccessComponent, PersonalInfoActivityComponent,
        PersonalInfoEntryComponent, QRCaptureActivityInjector, SecondPersonalInfoActivityComponent,
        TrackOrderActivityInjector, VisitHistoryInjector, VoucherHistoryActivityInjector, di.SupportComponent, account.AccountDeletedActivityInjector, app.webview2.ServiceProvider,
        com.briretia.paylater.moudle.kyc.personalinfo.ndid.NdidKycActivityComponent, com.briretia.paylater.moudle.main.ui.SavingManagementActivityInjector,
        com.briretia.paylater.moudle.main.ui.NearByFlutterActivityInjector, com.briretia.payment.v1.bind.ui.SelectFpxSchemesInjector,
        com.briretia.payment.bind.ui.BindBankCardActivityComponent, com.briretia.payment.bind.ui.BindBankAccountActivityComponent,
        com.briretia.payment.bind.ui.BindDebitCardActivityComponent, app.fragment.StyleWebViewActivityInjector, ActivityComponent,
        DefaultViewModelFactories.ActivityEntryPoint, dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        GeneratedComponent {
}
