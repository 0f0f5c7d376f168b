/*
 * Fills the caller's route map with every route of the "path" group, one Map.put per entry, so a
 * lookup by key returns a RouteMeta holding route type, target class, lowercase path, group name,
 * an optional parameter map and two trailing numbers (-1 and Integer.MIN_VALUE on each entry
 * here). Every target is an activity except /path/payment/management, which is registered as a
 * provider. loadInto keeps no state and only writes into the map it is given; running it again
 * just replaces each entry with a fresh RouteMeta under the same key.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.briretia.commonbiz.deeplink.PaymentRequestMiddlePageActivity;
import com.briretia.commonbiz.utils.flows.BackPoint1Activity;
import com.briretia.commonbiz.utils.flows.BackPoint2Activity;
import com.briretia.commonbiz.utils.flows.BackPoint3Activity;
import com.briretia.commonbiz.utils.flows.BackPoint4Activity;
import com.briretia.commonbiz.utils.flows.BackPoint5Activity;
import com.briretia.paylater.challenge.biometric.ChallengeBiometricActivity;
import com.briretia.paylater.challenge.biometric.ChallengeBiometricBottomSheetActivity;
import com.briretia.paylater.challenge.captch.ChallengeCaptchaActivity;
import com.briretia.paylater.challenge.captch.cf.ChallengeCaptchaCfActivity;
import com.briretia.paylater.challenge.captch.google.ChallengeGoogleCaptchaActivity;
import com.briretia.paylater.challenge.email.ChallengeEmailOTPActivity;
import com.briretia.paylater.challenge.identity.ChallengeIdentityActivity;
import com.briretia.paylater.challenge.otp.ChallengeOTPActivity;
import com.briretia.paylater.challenge.passcode.ChallengePasscodeBottomSheetActivity;
import com.briretia.paylater.jolibox.JoliBoxInitialActivity;
import com.briretia.paylater.jolibox.OAuthWebViewActivity;
import com.briretia.paylater.moudle.address.ui.EditAddressActivity;
import com.briretia.paylater.moudle.biometrics.BiometricsEnableActivity;
import com.briretia.paylater.moudle.chat.ChatBotActivity;
import com.briretia.paylater.moudle.code429.Code429Activity;
import com.briretia.paylater.moudle.common.ImportantNoticeActivity;
import com.briretia.paylater.moudle.contract.display.StylePageWebViewActivity;
import com.briretia.paylater.moudle.deals.DealsActivity;
import com.briretia.paylater.moudle.debug.DebugActivity;
import com.briretia.paylater.moudle.debug.DebugQRScanActivity;
import com.briretia.paylater.moudle.debug.LottiePreviewActivity;
import com.briretia.paylater.moudle.email.check.EmailCheckActivity;
import com.briretia.paylater.moudle.email.edit.EmailEditActivity;
import com.briretia.paylater.moudle.favorites.FavoriteListActivity;
import com.briretia.paylater.moudle.guide.NewHomeGuideActivity;
import com.briretia.paylater.moudle.integrity.ShowIntegrityActivity;
import com.briretia.paylater.moudle.kyc.landingpage.KycLandingPageActivity;
import com.briretia.paylater.moudle.kyc.landingpage.ReturnKycLandingPageActivity;
import com.briretia.paylater.moudle.kyc.myinfo.EnhancedKycActivity;
import com.briretia.paylater.moudle.kyc.myinfo.PersonalInfoEntryActivity;
import com.briretia.paylater.moudle.kyc.newocr.OcrModuleActivity;
import com.briretia.paylater.moudle.kyc.ocr.iqa.OcrWithIqaActivity;
import com.briretia.paylater.moudle.kyc.personalinfo.ndid.dopa.NDIDDOPAPersonalInfoActivity;
import com.briretia.paylater.moudle.kyc.personalinfo.ndid.personal.NDIDPersonalInfoActivity;
import com.briretia.paylater.moudle.kyc.personalinfo.ndid.result.NDIDResultActivity;
import com.briretia.paylater.moudle.kyc.personalinfo.ui.PersonalInfoActivity;
import com.briretia.paylater.moudle.kyc.personalinfo.ui.SecondPersonalInfoActivity;
import com.briretia.paylater.moudle.language.ui.CheckLocaleActivity;
import com.briretia.paylater.moudle.launcher.LaunchActivity;
import com.briretia.paylater.moudle.login.ui.OTPVerifyActivity;
import com.briretia.paylater.moudle.login_new.LoginNewActivity;
import com.briretia.paylater.moudle.main.ui.ApplicationDisplayInfoActivity;
import com.briretia.paylater.moudle.main.ui.BaseFlutterActivity;
import com.briretia.paylater.moudle.main.ui.MainActivity;
import com.briretia.paylater.moudle.main.ui.settings.CommonSettingsActivity;
import com.briretia.paylater.moudle.me.account.AccountDeletedActivity;
import com.briretia.paylater.moudle.me.message.MessageDetailActivity;
import com.briretia.paylater.moudle.me.message.MessagesActivity;
import com.briretia.paylater.moudle.merchant.ui.MerchantHomePageV3Activity;
import com.briretia.paylater.moudle.merchant.ui.OfflineOutletsActivity;
import com.briretia.paylater.moudle.merchant.ui.OpsCategoryActivity;
import com.briretia.paylater.moudle.merchant.ui.VisitHistoryActivity;
import com.briretia.paylater.moudle.order.ui.BillsActivity;
import com.briretia.paylater.moudle.order.ui.TrackOrderActivity;
import com.briretia.paylater.moudle.passcode.PasscodeNewActivity;
import com.briretia.paylater.moudle.payment.confirm.CreditCardLandingPageActivity;
import com.briretia.paylater.moudle.payment.confirm.FlutterConfirmPaymentActivity;
import com.briretia.paylater.moudle.payment.create.CreatePaymentActivity;
import com.briretia.paylater.moudle.payment.overdue.ui.OverdueDetailActivity;
import com.briretia.paylater.moudle.payment.overdue.ui.OverduePaymentResultActivity;
import com.briretia.paylater.moudle.payment.result.NewPaymentSuccessActivity;
import com.briretia.paylater.moudle.paymentMethod.viewModel.PaymentManagementCenter;
import com.briretia.paylater.moudle.promotion.ui.history.VoucherHistoryActivity;
import com.briretia.paylater.moudle.promotion.ui.voucher.MyVoucherActivity;
import com.briretia.paylater.moudle.scan.PaymentCodeActivity;
import com.briretia.paylater.moudle.scan.newScan.QRCaptureActivity;
import com.briretia.paylater.moudle.search.SearchActivity;
import com.briretia.paylater.moudle.splash.SplashActivity;
import com.briretia.paylater.moudle.stylewebview.StyleWebViewActivity;
import com.briretia.paylater.widget.webview.CommonWebViewDialogActivity;
import com.briretia.paylater.widget.webview.ui.CardKYCLandingPageOfflineActivity;
import com.briretia.paylater.widget.webview.ui.CardKYCOfflineWebViewActivity;
import com.briretia.paylater.widget.webview.ui.KYCLandingPageOfflineActivity;
import com.briretia.paylater.widget.webview.ui.KYCOfflineWebViewActivity;
import com.briretia.paylater.widget.webview.ui.WebViewActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Has no fields, so every call to loadInto produces the same set of entries.
 */
public class ARouter$$Group$$path implements IRouteGroup {
  /**
   * Map.put replaces any value already held for a key, and within this method each key is put
   * once, so the map ends with exactly the entries listed here plus whatever it held under other
   * keys.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps its mixed case while the third argument is the same text lowercased, e.g. key
    // /path/AccountDeletedActivity is stored with path /path/accountdeletedactivity; the fourth
    // argument is "path", the first segment of every key in this method.
    atlas.put("/path/AccountDeletedActivity", RouteMeta.build(RouteType.ACTIVITY, AccountDeletedActivity.class, "/path/accountdeletedactivity", "path", null, -1, Integer.MIN_VALUE));
    // /path/BNPLListPage opens BillsActivity; several keys in this group name a screen differently
    // from the class they start, so trace navigation by key rather than by class name.
    atlas.put("/path/BNPLListPage", RouteMeta.build(RouteType.ACTIVITY, BillsActivity.class, "/path/bnpllistpage", "path", null, -1, Integer.MIN_VALUE));
    // The five BackPoint keys end in Path and map in order onto BackPoint1Activity through
    // BackPoint5Activity.
    atlas.put("/path/BackPoint1Path", RouteMeta.build(RouteType.ACTIVITY, BackPoint1Activity.class, "/path/backpoint1path", "path", null, -1, Integer.MIN_VALUE));
    atlas.put("/path/BackPoint2Path", RouteMeta.build(RouteType.ACTIVITY, BackPoint2Activity.class, "/path/backpoint2path", "path", null, -1, Integer.MIN_VALUE));
    atlas.put("/path/BackPoint3Path", RouteMeta.build(RouteType.ACTIVITY, BackPoint3Activity.class, "/path/backpoint3path", "path", null, -1, Integer.MIN_VALUE));
    atlas.put("/path/BackPoint4Path", RouteMeta.build(RouteType.ACTIVITY, BackPoint4Activity.class, "/path/backpoint4path", "path", null, -1, Integer.MIN_VALUE));
    atlas.put("/path/BackPoint5Path", RouteMeta.build(RouteType.ACTIVITY, BackPoint5Activity.class, "/path/backpoint5path", "path", null, -1, Integer.MIN_VALUE));
    // The Challenge keys from here to ChallengeReCaptchacGoogleActivity each lead to one challenge
    // screen; the biometric check has both a full-screen key and a bottom-sheet key, while the
    // email OTP challenge sits under /path/ivs/ instead.
    atlas.put("/path/ChallengeBiometricActivity", RouteMeta.build(RouteType.ACTIVITY, ChallengeBiometricActivity.class, "/path/challengebiometricactivity", "path", null, -1, Integer.MIN_VALUE));
    atlas.put("/path/ChallengeBiometricBottomSheetActivity", RouteMeta.build(RouteType.ACTIVITY, ChallengeBiometricBottomSheetActivity.class, "/path/challengebiometricbottomsheetactivity", "path", null, -1, Integer.MIN_VALUE));
    atlas.put("/path/ChallengeCaptchaActivity", RouteMeta.build(RouteType.ACTIVITY, ChallengeCaptchaActivity.class, "/path/challengecaptchaactivity", "path", null, -1, Integer.MIN_VALUE));
    atlas.put("/path/ChallengeCaptchaCfActivity", RouteMeta.build(RouteType.ACTIVITY, ChallengeCaptchaCfActivity.class, "/path/challengecaptchacfactivity", "path", null, -1, Integer.MIN_VALUE));
    atlas.put("/path/ChallengeIdentityActivity", RouteMeta.build(RouteType.ACTIVITY, ChallengeIdentityActivity.class, "/path/challengeidentityactivity", "path", null, -1, Integer.MIN_VALUE));
    atlas.put("/path/ChallengeOTPActivity", RouteMeta.build(RouteType.ACTIVITY, ChallengeOTPActivity.class, "/path/challengeotpactivity", "path", null, -1, Integer.MIN_VALUE));
    // The key omits BottomSheet: /path/ChallengePasscodeActivity resolves to
    // ChallengePasscodeBottomSheetActivity.
    atlas.put("/path/ChallengePasscodeActivity", RouteMeta.build(RouteType.ACTIVITY, ChallengePasscodeBottomSheetActivity.class, "/path/challengepasscodeactivity", "path", null, -1, Integer.MIN_VALUE));
    // The key spelling ChallengeReCaptchacGoogleActivity differs from the target
    // ChallengeGoogleCaptchaActivity and must be matched exactly as written.
    atlas.put("/path/ChallengeReCaptchacGoogleActivity", RouteMeta.build(RouteType.ACTIVITY, ChallengeGoogleCaptchaActivity.class, "/path/challengerecaptchacgoogleactivity", "path", null, -1, Integer.MIN_VALUE));
    atlas.put("/path/CommonWebViewDialogActivity", RouteMeta.build(RouteType.ACTIVITY, CommonWebViewDialogActivity.class, "/path/commonwebviewdialogactivity", "path", null, -1, Integer.MIN_VALUE));
    atlas.put("/path/CreditCardLandingPageActivity", RouteMeta.build(RouteType.ACTIVITY, CreditCardLandingPageActivity.class, "/path/creditcardlandingpageactivity", "path", null, -1, Integer.MIN_VALUE));
    atlas.put("/path/DealsActivity", RouteMeta.build(RouteType.ACTIVITY, DealsActivity.class, "/path/dealsactivity", "path", null, -1, Integer.MIN_VALUE));
    atlas.put("/path/FavoriteList", RouteMeta.build(RouteType.ACTIVITY, FavoriteListActivity.class, "/path/favoritelist", "path", null, -1, Integer.MIN_VALUE));
    atlas.put("/path/KycLandingPageActivity", RouteMeta.build(RouteType.ACTIVITY, KycLandingPageActivity.class, "/path/kyclandingpageactivity", "path", null, -1, Integer.MIN_VALUE));
    // The three NDID keys lead to separate DOPA personal-info, personal-info and result screens,
    // none with a parameter map.
    atlas.put("/path/NDIDDOPAPersonalInfoActivity", RouteMeta.build(RouteType.ACTIVITY, NDIDDOPAPersonalInfoActivity.class, "/path/ndiddopapersonalinfoactivity", "path", null, -1, Integer.MIN_VALUE));
    atlas.put("/path/NDIDPersonalInfoActivity", RouteMeta.build(RouteType.ACTIVITY, NDIDPersonalInfoActivity.class, "/path/ndidpersonalinfoactivity", "path", null, -1, Integer.MIN_VALUE));
    atlas.put("/path/NDIDResultActivity", RouteMeta.build(RouteType.ACTIVITY, NDIDResultActivity.class, "/path/ndidresultactivity", "path", null, -1, Integer.MIN_VALUE));
    atlas.put("/path/NewHomeGuideActivity", RouteMeta.build(RouteType.ACTIVITY, NewHomeGuideActivity.class, "/path/newhomeguideactivity", "path", null, -1, Integer.MIN_VALUE));
    // /path/NewMerchantHomePageActivity opens MerchantHomePageV3Activity, not a class bearing the
    // key's name.
    atlas.put("/path/NewMerchantHomePageActivity", RouteMeta.build(RouteType.ACTIVITY, MerchantHomePageV3Activity.class, "/path/newmerchanthomepageactivity", "path", null, -1, Integer.MIN_VALUE));
    atlas.put("/path/OcrModuleActivity", RouteMeta.build(RouteType.ACTIVITY, OcrModuleActivity.class, "/path/ocrmoduleactivity", "path", null, -1, Integer.MIN_VALUE));
    // Unlike the null entries, this route passes a parameter map built by double-brace
    // initialisation: an anonymous HashMap subclass whose initializer puts "arguments" with code
    // 11, so the RouteMeta records that one parameter name; a new map object is created on every
    // run of loadInto.
    atlas.put("/path/OcrWithIqaActivity", RouteMeta.build(RouteType.ACTIVITY, OcrWithIqaActivity.class, "/path/ocrwithiqaactivity", "path", new HashMap<String, Integer>() {{put("arguments", 11); }}, -1, Integer.MIN_VALUE));
    atlas.put("/path/PaymentRequestMiddlePageActivity", RouteMeta.build(RouteType.ACTIVITY, PaymentRequestMiddlePageActivity.class, "/path/paymentrequestmiddlepageactivity", "path", null, -1, Integer.MIN_VALUE));
    // PersonalInfoActivity is also the target of /app/personalInformationEditActivity in the "app"
    // group, so two keys from two groups reach the same class.
    atlas.put("/path/PersonalInfoActivity", RouteMeta.build(RouteType.ACTIVITY, PersonalInfoActivity.class, "/path/personalinfoactivity", "path", null, -1, Integer.MIN_VALUE));
    atlas.put("/path/ReturnKycLandingPageActivity", RouteMeta.build(RouteType.ACTIVITY, ReturnKycLandingPageActivity.class, "/path/returnkyclandingpageactivity", "path", null, -1, Integer.MIN_VALUE));
    atlas.put("/path/SecondPersonalInfoActivity", RouteMeta.build(RouteType.ACTIVITY, SecondPersonalInfoActivity.class, "/path/secondpersonalinfoactivity", "path", null, -1, Integer.MIN_VALUE));
    atlas.put("/path/ShowIntegrity", RouteMeta.build(RouteType.ACTIVITY, ShowIntegrityActivity.class, "/path/showintegrity", "path", null, -1, Integer.MIN_VALUE));
    atlas.put("/path/StyleWebViewActivity", RouteMeta.build(RouteType.ACTIVITY, StyleWebViewActivity.class, "/path/stylewebviewactivity", "path", null, -1, Integer.MIN_VALUE));
    // Keys may have more segments after /path, as /path/application/process does, yet the group
    // argument stays "path", the first segment.
    atlas.put("/path/application/process", RouteMeta.build(RouteType.ACTIVITY, ApplicationDisplayInfoActivity.class, "/path/application/process", "path", null, -1, Integer.MIN_VALUE));
    // The capital F of baseFlutter survives in the key and is lowered only in the stored path
    // /path/baseflutter.
    atlas.put("/path/baseFlutter", RouteMeta.build(RouteType.ACTIVITY, BaseFlutterActivity.class, "/path/baseflutter", "path", null, -1, Integer.MIN_VALUE));
    atlas.put("/path/biometrics_enable_activity", RouteMeta.build(RouteType.ACTIVITY, BiometricsEnableActivity.class, "/path/biometrics_enable_activity", "path", null, -1, Integer.MIN_VALUE));
    atlas.put("/path/bnpl/payment_create_page", RouteMeta.build(RouteType.ACTIVITY, CreatePaymentActivity.class, "/path/bnpl/payment_create_page", "path", null, -1, Integer.MIN_VALUE));
    // The card KYC pair mirrors /path/kyc_offline_web_view and /path/landing_page_kyc further
    // down, but of the four only the non-card web view declares a parameter map.
    atlas.put("/path/card_kyc_offline_web_view", RouteMeta.build(RouteType.ACTIVITY, CardKYCOfflineWebViewActivity.class, "/path/card_kyc_offline_web_view", "path", null, -1, Integer.MIN_VALUE));
    atlas.put("/path/card_landing_page_kyc", RouteMeta.build(RouteType.ACTIVITY, CardKYCLandingPageOfflineActivity.class, "/path/card_landing_page_kyc", "path", null, -1, Integer.MIN_VALUE));
    atlas.put("/path/chat_bot", RouteMeta.build(RouteType.ACTIVITY, ChatBotActivity.class, "/path/chat_bot", "path", null, -1, Integer.MIN_VALUE));
    atlas.put("/path/code_429", RouteMeta.build(RouteType.ACTIVITY, Code429Activity.class, "/path/code_429", "path", null, -1, Integer.MIN_VALUE));
    atlas.put("/path/common_settings_activity", RouteMeta.build(RouteType.ACTIVITY, CommonSettingsActivity.class, "/path/common_settings_activity", "path", null, -1, Integer.MIN_VALUE));
    // The contract web view declares the same single "arguments" entry with code 11 as
    // /path/OcrWithIqaActivity, /path/kyc_offline_web_view and /path/webview, and
    // /path/third_part_auth_page includes it among its four.
    atlas.put("/path/contract_webview", RouteMeta.build(RouteType.ACTIVITY, StylePageWebViewActivity.class, "/path/contract_webview", "path", new HashMap<String, Integer>() {{put("arguments", 11); }}, -1, Integer.MIN_VALUE));
    // The three debug-named routes, /path/debug/lottiePreview, /path/debugscan and /path/develop,
    // are put into the map unconditionally, like every other entry.
    atlas.put("/path/debug/lottiePreview", RouteMeta.build(RouteType.ACTIVITY, LottiePreviewActivity.class, "/path/debug/lottiepreview", "path", null, -1, Integer.MIN_VALUE));
    atlas.put("/path/debugscan", RouteMeta.build(RouteType.ACTIVITY, DebugQRScanActivity.class, "/path/debugscan", "path", null, -1, Integer.MIN_VALUE));
    atlas.put("/path/develop", RouteMeta.build(RouteType.ACTIVITY, DebugActivity.class, "/path/develop", "path", null, -1, Integer.MIN_VALUE));
    atlas.put("/path/enhancedkyc", RouteMeta.build(RouteType.ACTIVITY, EnhancedKycActivity.class, "/path/enhancedkyc", "path", null, -1, Integer.MIN_VALUE));
    atlas.put("/path/important_notice_activity", RouteMeta.build(RouteType.ACTIVITY, ImportantNoticeActivity.class, "/path/important_notice_activity", "path", null, -1, Integer.MIN_VALUE));
    // The email routes live under /path/ivs/, so this challenge key is not grouped with the other
    // Challenge keys above.
    atlas.put("/path/ivs/ChallengeEmailOTPActivity", RouteMeta.build(RouteType.ACTIVITY, ChallengeEmailOTPActivity.class, "/path/ivs/challengeemailotpactivity", "path", null, -1, Integer.MIN_VALUE));
    // The check and edit email routes each declare one parameter, "From" and "SCENARIO", both with
    // code 8, and their keys read CheckEmail and EditEmail while the classes are
    // EmailCheckActivity and EmailEditActivity.
    atlas.put("/path/ivs/CheckEmailActivity", RouteMeta.build(RouteType.ACTIVITY, EmailCheckActivity.class, "/path/ivs/checkemailactivity", "path", new HashMap<String, Integer>() {{put("From", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/path/ivs/EditEmailActivity", RouteMeta.build(RouteType.ACTIVITY, EmailEditActivity.class, "/path/ivs/editemailactivity", "path", new HashMap<String, Integer>() {{put("SCENARIO", 8); }}, -1, Integer.MIN_VALUE));
    // The JoliBox initial page declares a single parameter, arg_jolibox_type, with code 8.
    atlas.put("/path/jolibox_initial_page", RouteMeta.build(RouteType.ACTIVITY, JoliBoxInitialActivity.class, "/path/jolibox_initial_page", "path", new HashMap<String, Integer>() {{put("arg_jolibox_type", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/path/kyc_offline_web_view", RouteMeta.build(RouteType.ACTIVITY, KYCOfflineWebViewActivity.class, "/path/kyc_offline_web_view", "path", new HashMap<String, Integer>() {{put("arguments", 11); }}, -1, Integer.MIN_VALUE));
    atlas.put("/path/landing_page_kyc", RouteMeta.build(RouteType.ACTIVITY, KYCLandingPageOfflineActivity.class, "/path/landing_page_kyc", "path", null, -1, Integer.MIN_VALUE));
    atlas.put("/path/language/setting_page", RouteMeta.build(RouteType.ACTIVITY, CheckLocaleActivity.class, "/path/language/setting_page", "path", null, -1, Integer.MIN_VALUE));
    // /path/launcher and /path/splash below are separate keys for LaunchActivity and
    // SplashActivity.
    atlas.put("/path/launcher", RouteMeta.build(RouteType.ACTIVITY, LaunchActivity.class, "/path/launcher", "path", null, -1, Integer.MIN_VALUE));
    atlas.put("/path/login", RouteMeta.build(RouteType.ACTIVITY, LoginNewActivity.class, "/path/login", "path", null, -1, Integer.MIN_VALUE));
    atlas.put("/path/main", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/path/main", "path", null, -1, Integer.MIN_VALUE));
    atlas.put("/path/me/edit_address", RouteMeta.build(RouteType.ACTIVITY, EditAddressActivity.class, "/path/me/edit_address", "path", null, -1, Integer.MIN_VALUE));
    atlas.put("/path/me/message_detail", RouteMeta.build(RouteType.ACTIVITY, MessageDetailActivity.class, "/path/me/message_detail", "path", null, -1, Integer.MIN_VALUE));
    atlas.put("/path/me/messages", RouteMeta.build(RouteType.ACTIVITY, MessagesActivity.class, "/path/me/messages", "path", null, -1, Integer.MIN_VALUE));
    // A parameter map may hold several names; "title" and "categoryId" both carry code 8, and
    // since HashMap keeps no insertion order, the order written in the initializer is not kept.
    atlas.put("/path/merchant/category", RouteMeta.build(RouteType.ACTIVITY, OpsCategoryActivity.class, "/path/merchant/category", "path", new HashMap<String, Integer>() {{put("title", 8); put("categoryId", 8); }}, -1, Integer.MIN_VALUE));
    // merchantId, with code 8, is the only declared parameter for offline outlets.
    atlas.put("/path/merchant/offline_outlets", RouteMeta.build(RouteType.ACTIVITY, OfflineOutletsActivity.class, "/path/merchant/offline_outlets", "path", new HashMap<String, Integer>() {{put("merchantId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/path/merchant/visit_history", RouteMeta.build(RouteType.ACTIVITY, VisitHistoryActivity.class, "/path/merchant/visit_history", "path", null, -1, Integer.MIN_VALUE));
    // Two different classes named QRCaptureActivity are routed: this key takes the imported
    // newScan one, and /path/scan below names the class from the other package in full.
    atlas.put("/path/newScan", RouteMeta.build(RouteType.ACTIVITY, QRCaptureActivity.class, "/path/newscan", "path", null, -1, Integer.MIN_VALUE));
    // Three parameters with two distinct codes: phone_number uses 8 while marketing_consent_data
    // and user_payment_passcode both use 0.
    atlas.put("/path/otpVerifyActivityPath", RouteMeta.build(RouteType.ACTIVITY, OTPVerifyActivity.class, "/path/otpverifyactivitypath", "path", new HashMap<String, Integer>() {{put("phone_number", 8); put("marketing_consent_data", 0); put("user_payment_passcode", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/path/passcodeActivity", RouteMeta.build(RouteType.ACTIVITY, PasscodeNewActivity.class, "/path/passcodeactivity", "path", null, -1, Integer.MIN_VALUE));
    // The payment code and confirm page routes carry no parameter map; /path/payment/success
    // further down is the payment route that declares parameters.
    atlas.put("/path/payment/code", RouteMeta.build(RouteType.ACTIVITY, PaymentCodeActivity.class, "/path/payment/code", "path", null, -1, Integer.MIN_VALUE));
    atlas.put("/path/payment/confirm_page", RouteMeta.build(RouteType.ACTIVITY, FlutterConfirmPaymentActivity.class, "/path/payment/confirm_page", "path", null, -1, Integer.MIN_VALUE));
    // The only PROVIDER in this group: PaymentManagementCenter is registered as a provider class
    // rather than an activity, so resolving this key yields a provider instead of starting a
    // screen.
    atlas.put("/path/payment/management", RouteMeta.build(RouteType.PROVIDER, PaymentManagementCenter.class, "/path/payment/management", "path", null, -1, Integer.MIN_VALUE));
    atlas.put("/path/payment/overdue/detail", RouteMeta.build(RouteType.ACTIVITY, OverdueDetailActivity.class, "/path/payment/overdue/detail", "path", null, -1, Integer.MIN_VALUE));
    atlas.put("/path/payment/overdue/result", RouteMeta.build(RouteType.ACTIVITY, OverduePaymentResultActivity.class, "/path/payment/overdue/result", "path", null, -1, Integer.MIN_VALUE));
    // Two parameters with different codes, order_extra 11 and order 9; no other route in this
    // group uses code 9.
    atlas.put("/path/payment/success", RouteMeta.build(RouteType.ACTIVITY, NewPaymentSuccessActivity.class, "/path/payment/success", "path", new HashMap<String, Integer>() {{put("order_extra", 11); put("order", 9); }}, -1, Integer.MIN_VALUE));
    // /path/personal opens PersonalInfoEntryActivity, a different class from the one behind
    // /path/PersonalInfoActivity.
    atlas.put("/path/personal", RouteMeta.build(RouteType.ACTIVITY, PersonalInfoEntryActivity.class, "/path/personal", "path", null, -1, Integer.MIN_VALUE));
    // The fully qualified name is required here because the simple name QRCaptureActivity already
    // refers to the newScan class imported above.
    atlas.put("/path/scan", RouteMeta.build(RouteType.ACTIVITY, com.briretia.paylater.moudle.scan.QRCaptureActivity.class, "/path/scan", "path", null, -1, Integer.MIN_VALUE));
    atlas.put("/path/search", RouteMeta.build(RouteType.ACTIVITY, SearchActivity.class, "/path/search", "path", null, -1, Integer.MIN_VALUE));
    atlas.put("/path/splash", RouteMeta.build(RouteType.ACTIVITY, SplashActivity.class, "/path/splash", "path", null, -1, Integer.MIN_VALUE));
    // The auth page declares the most parameters in this group, four: three arg_auth_ names with
    // code 8 and "arguments" with code 11.
    atlas.put("/path/third_part_auth_page", RouteMeta.build(RouteType.ACTIVITY, OAuthWebViewActivity.class, "/path/third_part_auth_page", "path", new HashMap<String, Integer>() {{put("arg_auth_request_id", 8); put("arg_auth_interceptor_url", 8); put("arguments", 11); put("arg_auth_url", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/path/track_order", RouteMeta.build(RouteType.ACTIVITY, TrackOrderActivity.class, "/path/track_order", "path", null, -1, Integer.MIN_VALUE));
    atlas.put("/path/vouchers", RouteMeta.build(RouteType.ACTIVITY, MyVoucherActivity.class, "/path/vouchers", "path", null, -1, Integer.MIN_VALUE));
    atlas.put("/path/vouchers/history", RouteMeta.build(RouteType.ACTIVITY, VoucherHistoryActivity.class, "/path/vouchers/history", "path", null, -1, Integer.MIN_VALUE));
    // The last entry; the webview route shares the code-11 "arguments" parameter with the other
    // web-view routes above.
    atlas.put("/path/webview", RouteMeta.build(RouteType.ACTIVITY, WebViewActivity.class, "/path/webview", "path", new HashMap<String, Integer>() {{put("arguments", 11); }}, -1, Integer.MIN_VALUE));
  }
}
