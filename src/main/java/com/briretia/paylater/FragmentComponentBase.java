/*
 * Gathers into one abstract type with no body the injection contracts for fragment-level screens.
 * These cover web view fragments and sheets, captcha and verification fragments, OCR camera and
 * review fragments, and liveness guide and capture fragments. They also cover Flutter home and me
 * fragments, bill lists, voucher and reward dialogs, KYC landing pages and bank binding pages.
 * Hilt's FragmentComponent, the fragment ViewModel factory entry point and the GeneratedComponent
 * marker are included too. The class declares nothing, so every inherited abstract method is left
 * to a concrete subclass.
 */
package com.briretia.paylater;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;
import com.briretia.paylater.challenge.captch.cf.CaptchaCfFragmentComponent;
import com.briretia.paylater.challenge.task.ComponentInjector;
import com.briretia.paylater.widget.ContractBrowserInjector;
import com.briretia.paylater.widget.webview.CommonWebViewDialogFragmentInjector;
import com.briretia.paylater.widget.webview.ui.WebViewFragmentInjector;
import com.briretia.paylater.widget.webview.ui.sheet.AtomeCardInfoSheetComponent;
import com.briretia.paylater.widget.webview.ui.sheet.MerchantInfoSheetComponent;
import com.briretia.paylater.widget.webview.ui.sheet.MerchantOutletsSheetComponent;
import com.briretia.paylater.widget.webview.ui.sheet.PromotionBannersSheetComponent;
import com.briretia.paylater.widget.webview.ui.sheet.RewardsPagesSheetComponent;
import com.briretia.paylater.widget.webview.ui.sheet.SavePagesSheetComponent;
import com.briretia.commonbiz.widget.NotificationDialogComponent;
import com.briretia.liveness.fragment.GuideFragmentComponent;
import com.briretia.liveness.fragment.LivenessFragmentComponent;
import com.briretia.paylater.moudle.kyc.newocr.fragment.CameraStyleOneFragmentComponent;
import com.briretia.paylater.moudle.kyc.newocr.fragment.CameraStyleTwoFragmentComponent;
import com.briretia.paylater.moudle.kyc.newocr.fragment.IqaCameraFragmentComponent;
import com.briretia.paylater.moudle.main.ui.FlutterHomePageFragmentInjector;
import com.briretia.paylater.moudle.main.ui.FlutterMeFragmentInjector;
import com.briretia.paylater.moudle.main.ui.bill.BillsFragmentInjector;
import com.briretia.paylater.moudle.main.ui.bill.PaylaterBillsFragmentInjector;
import com.briretia.paylater.moudle.merchant.ui.SkuListFragmentInjector;
import com.briretia.paylater.moudle.promotion.ui.voucher.VoucherAvailableDialogInjector;
import com.briretia.paylater.moudle.stylewebview.external.ExternalWebViewInjector;
import com.briretia.paylater.moudle.stylewebview.giftCard.GiftCardInjector;
import com.briretia.paylater.moudle.stylewebview.ppob.PpobWebViewInjector;
import com.briretia.paylater.moudle.stylewebview.vocher.UsedRewardDialogInjector;
import com.briretia.paylater.moudle.stylewebview.vocher.VoucherPartyInjector;

/**
 * Three interfaces here are named ComponentInjector: the imported challenge.task one, and
 * app.injection and commonbiz.flutter written in full. Two are named WebViewFragmentInjector: the
 * imported widget.webview.ui one and challenge.task written in full. Only one interface of each
 * simple name can be imported, so the others must stay fully qualified. If two of these interfaces
 * declare the same method signature, one implementation in a subclass serves both.
 */
public abstract class FragmentComponentBase implements CaptchaCfFragmentComponent, com.briretia.paylater.moudle.login.ui.VerifyFragmentComponent, com.briretia.paylater.moudle.kyc.ocr.iqa.OcrCameraWithIqaFragmentComponent, ComponentInjector, com.briretia.paylater.challenge.task.WebViewFragmentInjector,
        ContractBrowserInjector, CommonWebViewDialogFragmentInjector, WebViewFragmentInjector,
        SavePagesSheetComponent, AtomeCardInfoSheetComponent, MerchantOutletsSheetComponent,
        PromotionBannersSheetComponent, MerchantInfoSheetComponent, RewardsPagesSheetComponent,
        BillsFragmentInjector, CameraStyleOneFragmentComponent, CameraStyleTwoFragmentComponent,
        app.injection.ComponentInjector, com.briretia.commonbiz.flutter.ComponentInjector, ExternalWebViewInjector,
        FlutterHomePageFragmentInjector, FlutterMeFragmentInjector, GiftCardInjector, GuideFragmentComponent,
        IqaCameraFragmentComponent, LivenessFragmentComponent, NotificationDialogComponent,
        PaylaterBillsFragmentInjector, PpobWebViewInjector, SkuListFragmentInjector, UsedRewardDialogInjector,
        VoucherAvailableDialogInjector, VoucherPartyInjector, app.injection.SheetInjector, app.injection.DataInjector,
        app.injection.ActivityInjector, com.briretia.paylater.moudle.main.ui.NewHomeFragmentInjector,
        com.briretia.paylater.moudle.main.ui.NoMerchantHomeFragmentInjector, com.briretia.paylater.moudle.kyc.landingpage.LivenessLandingPageComponent,
        com.briretia.paylater.moudle.kyc.landingpage.LandingPageFragmentComponent, com.briretia.paylater.moudle.kyc.ocr.fragment.OcrReviewFragmentComponent,
        com.briretia.payment.bind.ui.BindBankAccountTransferPageComponent, com.briretia.payment.bind.ui.BankSelectorDialogFragmentComponent, FragmentComponent,
        DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent {
}
