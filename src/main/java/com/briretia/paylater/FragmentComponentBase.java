package com.briretia.paylater;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;
import com.briretia.commonbiz.flutter.FlutterFragmentInjector;
import com.briretia.commonbiz.widget.CommonWidgetFragmentInjector;
import com.briretia.liveness.fragment.LivenessFragmentInjector;
import com.briretia.liveness.fragment.LivenessResultFragmentInjector;
import com.briretia.paylater.challenge.captch.cf.CfCaptchaFragmentInjector;
import com.briretia.paylater.challenge.task.ChallengeTaskFragmentInjector;
import com.briretia.paylater.challenge.task.ChallengeTaskListFragmentInjector;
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
import com.briretia.paylater.widget.WidgetFragmentInjector;
import com.briretia.paylater.widget.webview.WebViewFragmentInjector;
import com.briretia.paylater.widget.webview.ui.WebViewUiFragmentInjector;
import com.briretia.paylater.widget.webview.ui.sheet.BottomSheetFragmentInjector;
import com.briretia.paylater.widget.webview.ui.sheet.DialogSheetFragmentInjector;
import com.briretia.paylater.widget.webview.ui.sheet.FullSheetFragmentInjector;
import com.briretia.paylater.widget.webview.ui.sheet.HalfSheetFragmentInjector;
import com.briretia.paylater.widget.webview.ui.sheet.PopupSheetFragmentInjector;
import com.briretia.paylater.widget.webview.ui.sheet.SheetFragmentInjector;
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
        LivenessFragmentInjector, LivenessResultFragmentInjector, CfCaptchaFragmentInjector,
        ChallengeTaskFragmentInjector, ChallengeTaskListFragmentInjector, TabFragmentInjector, TabHomeFragmentInjector,
        TabListFragmentInjector, TabDetailFragmentInjector, KycLandingFragmentInjector,
        KycLandingDetailFragmentInjector, NewOcrFragmentInjector, NewOcrCaptureFragmentInjector,
        NewOcrResultFragmentInjector, OcrFragmentInjector, MainFragmentInjector,
        MainHomeFragmentInjector, MainTabFragmentInjector, MainMeFragmentInjector, BillFragmentInjector,
        BillDetailFragmentInjector, MerchantFragmentInjector,
        VoucherFragmentInjector, ExternalWebFragmentInjector,
        GiftCardFragmentInjector, PpobFragmentInjector, VocherFragmentInjector,
        VocherDetailFragmentInjector, PanelFragmentInjector, PanelDetailFragmentInjector, WidgetFragmentInjector,
        WebViewFragmentInjector, WebViewUiFragmentInjector,
        SheetFragmentInjector, BottomSheetFragmentInjector,
        FullSheetFragmentInjector, HalfSheetFragmentInjector,
        DialogSheetFragmentInjector, PopupSheetFragmentInjector,
        BindCardFragmentInjector, BindCardFormFragmentInjector, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent {
}
