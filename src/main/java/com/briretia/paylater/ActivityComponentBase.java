package com.briretia.paylater;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import com.briretia.commonbiz.deeplink.DeepLinkActivityInjector;
import com.briretia.commonbiz.mvvm.base.BaseActivityInjector;
import com.briretia.commonbiz.utils.flows.FlowsActivityInjector;
import com.briretia.liveness.ivs.IvsActivityInjector;
import com.briretia.liveness.kyc.LivenessKycActivityInjector;
import com.briretia.paylater.challenge.biometric.BiometricActivityComponent;
import com.briretia.paylater.challenge.biometric.BiometricBottomSheetComponent;
import com.briretia.paylater.challenge.captch.ChallengeCaptchaComponent;
import com.briretia.paylater.challenge.captch.cf.CaptchaCfActivityComponent;
import com.briretia.paylater.challenge.captch.google.GoogleCaptchaInjector;
import com.briretia.paylater.challenge.email.EmailOTPActivityInjector;
import com.briretia.paylater.challenge.identity.IdentityActivityInjector;
import com.briretia.paylater.challenge.otp.OtpActivityInjector;
import com.briretia.paylater.jolibox.JoliBoxActivityInjector;
import com.briretia.paylater.moudle.address.ui.AddressActivityInjector;
import com.briretia.paylater.moudle.biometrics.BiometricsActivityInjector;
import com.briretia.paylater.moudle.chat.ChatActivityInjector;
import com.briretia.paylater.moudle.code429.Code429ActivityInjector;
import com.briretia.paylater.moudle.common.CommonActivityInjector;
import com.briretia.paylater.moudle.debug.DebugActivityInjector;
import com.briretia.paylater.moudle.debug.DebugToolsActivityInjector;
import com.briretia.paylater.moudle.debug.offline.OfflineDebugActivityInjector;
import com.briretia.paylater.moudle.email.check.EmailCheckActivityInjector;
import com.briretia.paylater.moudle.email.edit.EmailEditActivityInjector;
import com.briretia.paylater.moudle.favorites.FavoritesActivityInjector;
import com.briretia.paylater.moudle.guide.GuideActivityInjector;
import com.briretia.paylater.moudle.kyc.myinfo.MyInfoActivityInjector;
import com.briretia.paylater.moudle.kyc.myinfo.MyInfoAuthActivityInjector;
import com.briretia.paylater.moudle.kyc.newocr.NewOcrActivityInjector;
import com.briretia.paylater.moudle.kyc.personalinfo.ndid.NdidActivityInjector;
import com.briretia.paylater.moudle.kyc.personalinfo.ndid.dopa.DopaActivityInjector;
import com.briretia.paylater.moudle.kyc.personalinfo.ndid.personal.NdidPersonalActivityInjector;
import com.briretia.paylater.moudle.kyc.personalinfo.ndid.result.NdidResultActivityInjector;
import com.briretia.paylater.moudle.kyc.personalinfo.ui.PersonalInfoActivityInjector;
import com.briretia.paylater.moudle.kyc.personalinfo.ui.PersonalInfoEditActivityInjector;
import com.briretia.paylater.moudle.language.ui.LanguageActivityInjector;
import com.briretia.paylater.moudle.launcher.LauncherActivityInjector;
import com.briretia.paylater.moudle.login_new.LoginActivityInjector;
import com.briretia.paylater.moudle.main.ui.MainActivityInjector;
import com.briretia.paylater.moudle.main.ui.MainDialogActivityInjector;
import com.briretia.paylater.moudle.main.ui.MainEntryActivityInjector;
import com.briretia.paylater.moudle.main.ui.MainHomeActivityInjector;
import com.briretia.paylater.moudle.main.ui.MainTabActivityInjector;
import com.briretia.paylater.moudle.main.ui.settings.SettingsActivityInjector;
import com.briretia.paylater.moudle.me.message.MessageActivityInjector;
import com.briretia.paylater.moudle.me.message.MessageDetailActivityInjector;
import com.briretia.paylater.moudle.merchant.ui.MerchantActivityInjector;
import com.briretia.paylater.moudle.merchant.ui.MerchantDetailActivityInjector;
import com.briretia.paylater.moudle.merchant.ui.MerchantListActivityInjector;
import com.briretia.paylater.moudle.merchant.ui.MerchantStoreActivityInjector;
import com.briretia.paylater.moudle.order.ui.OrderActivityInjector;
import com.briretia.paylater.moudle.order.ui.OrderDetailActivityInjector;
import com.briretia.paylater.moudle.passcode.PasscodeActivityInjector;
import com.briretia.paylater.moudle.payment.confirm.PaymentConfirmActivityInjector;
import com.briretia.paylater.moudle.payment.confirm.PaymentConfirmCheckoutActivityInjector;
import com.briretia.paylater.moudle.payment.confirm.PaymentConfirmInstallmentActivityInjector;
import com.briretia.paylater.moudle.payment.create.CreatePaymentActivityInjector;
import com.briretia.paylater.moudle.payment.result.PaymentResultActivityInjector;
import com.briretia.paylater.moudle.promotion.ui.history.PromotionHistoryActivityInjector;
import com.briretia.paylater.moudle.promotion.ui.voucher.VoucherActivityInjector;
import com.briretia.paylater.moudle.scan.ScanActivityInjector;
import com.briretia.paylater.moudle.scan.newScan.NewScanActivityInjector;
import com.briretia.paylater.moudle.search.SearchActivityInjector;
import com.briretia.paylater.moudle.splash.SplashActivityInjector;
import com.briretia.paylater.widget.webview.CommonWebViewDialogActivityInjector;
import com.briretia.paylater.widget.webview.ui.KYCOfflineWebViewActivityInjector;
import com.briretia.paylater.widget.webview.ui.WebViewActivityInjector;
import com.briretia.paylater.widget.webview2.ActivityInjector;
import com.briretia.payment.bind.ui.BindCardActivityInjector;
import com.briretia.payment.bind.ui.BindCardResultActivityInjector;
import com.briretia.payment.bind.ui.BindCardVerifyActivityInjector;
import com.briretia.payment.paymentMethod.ui.PaymentMethodActivityInjector;
import com.briretia.payment.paymentMethod.ui.PaymentMethodListActivityInjector;
import com.briretia.payment.paymentMethod.ui.PaymentMethodManageActivityInjector;
import com.briretia.payment.v1.bind.ui.V1BindCardActivityInjector;
import com.briretia.payment.v1.bind.ui.V1BindCardResultActivityInjector;
import com.briretia.payment.v1.bind.ui.V1BindCardVerifyActivityInjector;

import feature.FeatureActivityInjector;

import hub.HubActivityInjector;

import page.PageActivityInjector;

import portal.PortalActivityInjector;

import screen.ScreenActivityInjector;

/**
 * Declares no members of its own; every method comes from the listed injector interfaces. A new
 * activity needing injection through this type needs its injector interface added to this list.
 */
public abstract class ActivityComponentBase implements DeepLinkActivityInjector, BaseActivityInjector, FlowsActivityInjector,
        IvsActivityInjector, LivenessKycActivityInjector, BiometricActivityComponent, BiometricBottomSheetComponent,
        ChallengeCaptchaComponent, CaptchaCfActivityComponent, GoogleCaptchaInjector, EmailOTPActivityInjector,
        IdentityActivityInjector, OtpActivityInjector, com.briretia.paylater.challenge.passcode.PasscodeActivityInjector,
        com.briretia.paylater.jolibox.WebViewActivityInjector, JoliBoxActivityInjector, AddressActivityInjector, BiometricsActivityInjector,
        ChatActivityInjector, Code429ActivityInjector, CommonActivityInjector,
        DebugActivityInjector, DebugToolsActivityInjector, OfflineDebugActivityInjector, EmailCheckActivityInjector,
        EmailEditActivityInjector, FavoritesActivityInjector, GuideActivityInjector, FeatureActivityInjector,
        MyInfoActivityInjector, MyInfoAuthActivityInjector, NewOcrActivityInjector, NdidActivityInjector,
        DopaActivityInjector,
        NdidPersonalActivityInjector,
        NdidResultActivityInjector, PersonalInfoActivityInjector,
        PersonalInfoEditActivityInjector, LanguageActivityInjector,
        LauncherActivityInjector, LoginActivityInjector,
        MainActivityInjector, MainHomeActivityInjector, MainTabActivityInjector, MainEntryActivityInjector,
        MainDialogActivityInjector, SettingsActivityInjector,
        ScreenActivityInjector, MessageActivityInjector, MessageDetailActivityInjector, PageActivityInjector,
        MerchantActivityInjector, MerchantDetailActivityInjector, MerchantListActivityInjector, MerchantStoreActivityInjector,
        OrderActivityInjector, OrderDetailActivityInjector,
        PasscodeActivityInjector, PaymentConfirmActivityInjector, PaymentConfirmCheckoutActivityInjector,
        PaymentConfirmInstallmentActivityInjector, CreatePaymentActivityInjector,
        PaymentResultActivityInjector, PromotionHistoryActivityInjector,
        VoucherActivityInjector, ScanActivityInjector, NewScanActivityInjector,
        SearchActivityInjector, SplashActivityInjector, PortalActivityInjector,
        CommonWebViewDialogActivityInjector, WebViewActivityInjector,
        KYCOfflineWebViewActivityInjector, ActivityInjector, HubActivityInjector,
        BindCardActivityInjector, BindCardResultActivityInjector, BindCardVerifyActivityInjector,
        PaymentMethodActivityInjector, PaymentMethodListActivityInjector,
        PaymentMethodManageActivityInjector, V1BindCardActivityInjector, V1BindCardResultActivityInjector,
        V1BindCardVerifyActivityInjector,
        ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
}
