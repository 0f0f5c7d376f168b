package com.briretia.paylater;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;
import com.briretia.commonbiz.flutter.FlutterFragmentInjector;
import com.briretia.commonbiz.widget.CommonWidgetFragmentInjector;
import com.briretia.liveness.fragment.LivenessFragmentInjector;
import com.briretia.liveness.fragment.LivenessResultFragmentInjector;
import com.briretia.paylater.challenge.captch.cf.CaptchaCfFragmentComponent;
import com.briretia.paylater.challenge.task.ComponentInjector;
import com.briretia.paylater.moudle.kyc.landingpage.KycLandingDetailFragmentInjector;
import com.briretia.paylater.moudle.kyc.landingpage.KycLandingFragmentInjector;
import com.briretia.paylater.moudle.kyc.newocr.fragment.NewOcrCaptureFragmentInjector;
import com.briretia.paylater.moudle.kyc.newocr.fragment.NewOcrFragmentInjector;
import com.briretia.paylater.moudle.kyc.newocr.fragment.NewOcrResultFragmentInjector;
import com.briretia.paylater.moudle.kyc.ocr.fragment.OcrFragmentInjector;
import com.briretia.paylater.moudle.main.ui.MainFragmentInjector;
import com.briretia.paylater.moudle.main.ui.MainHomeFragmentInjector;
import com.briretia.paylater.moudle.main.ui.MainMeFragmentInjector;
import com.briretia.paylater.moudle.main.ui.MainTabFragmentInjector;
import com.briretia.paylater.moudle.main.ui.bill.BillDetailFragmentInjector;
import com.briretia.paylater.moudle.main.ui.bill.BillFragmentInjector;
import com.briretia.paylater.moudle.merchant.ui.MerchantFragmentInjector;
import com.briretia.paylater.moudle.promotion.ui.voucher.VoucherFragmentInjector;
import com.briretia.paylater.moudle.stylewebview.external.ExternalWebFragmentInjector;
import com.briretia.paylater.moudle.stylewebview.giftCard.GiftCardFragmentInjector;
import com.briretia.paylater.moudle.stylewebview.ppob.PpobFragmentInjector;
import com.briretia.paylater.moudle.stylewebview.vocher.VocherDetailFragmentInjector;
import com.briretia.paylater.moudle.stylewebview.vocher.VocherFragmentInjector;
import com.briretia.paylater.widget.ContractBrowserInjector;
import com.briretia.paylater.widget.webview.CommonWebViewDialogFragmentInjector;
import com.briretia.paylater.widget.webview.ui.WebViewFragmentInjector;
import com.briretia.paylater.widget.webview.ui.sheet.AtomeCardInfoSheetComponent;
import com.briretia.paylater.widget.webview.ui.sheet.MerchantInfoSheetComponent;
import com.briretia.paylater.widget.webview.ui.sheet.MerchantOutletsSheetComponent;
import com.briretia.paylater.widget.webview.ui.sheet.PromotionBannersSheetComponent;
import com.briretia.paylater.widget.webview.ui.sheet.RewardsPagesSheetComponent;
import com.briretia.paylater.widget.webview.ui.sheet.SavePagesSheetComponent;
import com.briretia.payment.bind.ui.BindCardFormFragmentInjector;
import com.briretia.payment.bind.ui.BindCardFragmentInjector;

import panel.PanelDetailFragmentInjector;
import panel.PanelFragmentInjector;

import tabs.TabDetailFragmentInjector;
import tabs.TabFragmentInjector;
import tabs.TabHomeFragmentInjector;
import tabs.TabListFragmentInjector;

/**
 * Declares no members; every method comes from the listed fragment injector interfaces. A new
 * fragment needing injection through this type needs its injector interface added here.
 */
public abstract class FragmentComponentBase implements FlutterFragmentInjector, CommonWidgetFragmentInjector,
        LivenessFragmentInjector, LivenessResultFragmentInjector, CaptchaCfFragmentComponent,
        ComponentInjector, com.briretia.paylater.challenge.task.WebViewFragmentInjector, TabFragmentInjector, TabHomeFragmentInjector,
        TabListFragmentInjector, TabDetailFragmentInjector, KycLandingFragmentInjector,
        KycLandingDetailFragmentInjector, NewOcrFragmentInjector, NewOcrCaptureFragmentInjector,
        NewOcrResultFragmentInjector, OcrFragmentInjector, MainFragmentInjector,
        MainHomeFragmentInjector, MainTabFragmentInjector, MainMeFragmentInjector, BillFragmentInjector,
        BillDetailFragmentInjector, MerchantFragmentInjector,
        VoucherFragmentInjector, ExternalWebFragmentInjector,
        GiftCardFragmentInjector, PpobFragmentInjector, VocherFragmentInjector,
        VocherDetailFragmentInjector, PanelFragmentInjector, PanelDetailFragmentInjector, ContractBrowserInjector,
        CommonWebViewDialogFragmentInjector, WebViewFragmentInjector,
        SavePagesSheetComponent, AtomeCardInfoSheetComponent,
        MerchantOutletsSheetComponent, PromotionBannersSheetComponent,
        MerchantInfoSheetComponent, RewardsPagesSheetComponent,
        BindCardFragmentInjector, BindCardFormFragmentInjector, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent {
}
