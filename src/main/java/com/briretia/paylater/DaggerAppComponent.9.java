package com.briretia.paylater;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import android.app.Activity;
import android.app.Service;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import camera.IqaCameraCallback;
import iqa.camera.IqaCameraPresenter;

import com.briretia.AtomeFirebaseMessagingService;
import com.briretia.AtomeFirebaseMessagingServiceMembersInjector;
import com.briretia.commonbiz.flutter.FlutterBottomSheetFragment;
import com.briretia.commonbiz.widget.NotificationDialogModule;
import com.briretia.commonbiz.widget.NotificationPermissionDialog;
import com.briretia.liveness.fragment.GuideFragment;
import com.briretia.liveness.fragment.LivenessFragment;
import com.briretia.liveness.fragment.LivenessFragmentMembersInjector;
import com.briretia.paylater.challenge.captch.cf.CloudFlareWebViewFragment;
import com.briretia.paylater.challenge.task.TransparentFlutterFragment;
import com.briretia.paylater.challenge.task.WebTaskFragment;
import com.briretia.paylater.moudle.kyc.landingpage.KycLandingPageFragment;
import com.briretia.paylater.moudle.kyc.landingpage.LivenessLandingPageOfflineFragment;
import com.briretia.paylater.moudle.kyc.landingpage.LivenessLandingPageOfflineFragmentMembersInjector;
import com.briretia.paylater.moudle.kyc.newocr.fragment.CameraStyleOneFragment;
import com.briretia.paylater.moudle.kyc.newocr.fragment.CameraStyleTwoFragment;
import com.briretia.paylater.moudle.kyc.newocr.fragment.IqaCameraFragment;
import com.briretia.paylater.moudle.kyc.newocr.fragment.IqaCameraFragmentMembersInjector;
import com.briretia.paylater.moudle.kyc.ocr.fragment.OcrReviewOfflineFragment;
import com.briretia.paylater.moudle.kyc.ocr.fragment.OcrReviewOfflineFragmentMembersInjector;
import com.briretia.paylater.moudle.main.ui.FlutterHomePageFragment;
import com.briretia.paylater.moudle.main.ui.FlutterHomePageFragmentMembersInjector;
import com.briretia.paylater.moudle.main.ui.FlutterMeFragment;
import com.briretia.paylater.moudle.main.ui.FlutterMeFragmentMembersInjector;
import com.briretia.paylater.moudle.main.ui.NewHomeFragmentMembersInjector;
import com.briretia.paylater.moudle.main.ui.NewHomeFragment;
import com.briretia.paylater.moudle.main.ui.NoMerchantHomeFragment;
import com.briretia.paylater.moudle.main.ui.NoMerchantHomeFragmentMembersInjector;
import com.briretia.paylater.moudle.main.ui.bill.BillsFragmentV1;
import com.briretia.paylater.moudle.main.ui.bill.PaylaterBillsFragment;
import com.briretia.paylater.moudle.main.ui.bill.PaylaterBillsFragmentMembersInjector;
import com.briretia.paylater.moudle.merchant.ui.SkuListFragment;
import com.briretia.paylater.moudle.merchant.ui.SkuListFragmentMembersInjector;
import com.briretia.paylater.moudle.promotion.ui.voucher.VoucherAvailableDialog;
import com.briretia.paylater.moudle.promotion.ui.voucher.VoucherAvailableDialogDeepLinkInjector;
import com.briretia.paylater.moudle.stylewebview.external.ExternalWebViewFragment;
import com.briretia.paylater.moudle.stylewebview.external.ExternalWebViewFragmentMembersInjector;
import com.briretia.paylater.moudle.stylewebview.giftCard.GiftCardFragment;
import com.briretia.paylater.moudle.stylewebview.ppob.PpobDeepLinkInjector;
import com.briretia.paylater.moudle.stylewebview.ppob.PpobWebViewFragment;
import com.briretia.paylater.moudle.stylewebview.vocher.UsedRewardDialog;
import com.briretia.paylater.moudle.stylewebview.vocher.VoucherPartyFragment;
import com.briretia.paylater.widget.ContractBrowserDialogFragment;
import com.briretia.paylater.widget.ContractBrowserMembersInjector;
import com.briretia.paylater.widget.webview.CommonWebViewDialogFragment;
import com.briretia.paylater.widget.webview.ui.WebViewFragment;
import com.briretia.paylater.widget.webview.ui.WebViewFragment_MembersInjector;
import com.briretia.paylater.widget.webview.ui.sheet.AtomeCardInfoBottomSheet;
import com.briretia.paylater.widget.webview.ui.sheet.MerchantInfoBottomSheet;
import com.briretia.paylater.widget.webview.ui.sheet.MerchantOutletsBottomSheet;
import com.briretia.paylater.widget.webview.ui.sheet.MerchantPromotionBannersBottomSheet;
import com.briretia.paylater.widget.webview.ui.sheet.MerchantPromotionBannersBottomSheetMembersInjector;
import com.briretia.paylater.widget.webview.ui.sheet.MerchantRewardsPagesBottomSheet;
import com.briretia.paylater.widget.webview.ui.sheet.MerchantRewardsPagesBottomSheetMembersInjector;
import com.briretia.paylater.widget.webview.ui.sheet.MerchantSavePagesBottomSheet;
import com.briretia.paylater.widget.webview.ui.sheet.SavePagesSheetDeepLinkInjector;
import com.briretia.payment.bind.ui.BankSelectorDialogFragment;
import com.briretia.payment.bind.ui.BindBankAccountTransferPage;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import fragments.BasicFragment;
import app.injection.DatePickerDialogFragment;
import app.injection.TransparentWebViewFragment;
import app.injection.WebTabFragment;

import app.paymentdialog.PaymentMethodDialogFragment;
import app.paymentdialog.PaymentMethodDialogFragment2;
import paymentmethod.PaymentMethodDialogFragment2_MembersInjector;

// Generated dependency graph: subcomponent implementations, their builders and the
// member-injection helpers for services and fragments.
public abstract class DaggerAppComponent {
  /**
   * Injects an AtomeFirebaseMessagingService with two app-level values: the push message
   * repository and the value from messagingProvider.
   */
  private static final class MessagingServiceInjector extends FirebaseMessagingComponentBase {
    private final AppComponentImpl appComponent;

    private final MessagingServiceInjector self = this;

    private MessagingServiceInjector(AppComponentImpl appComponent, Service objectService) {

      this.appComponent = appComponent;
    }

    @Override
    public void injectService(AtomeFirebaseMessagingService atomeFirebaseService) {
      // The returned instance is ignored; injection works on the passed service in place.
      injectPushService(atomeFirebaseService);
    }

    /**
     * Returns its argument unchanged, allowing chaining. It never creates a service.
     */
    private AtomeFirebaseMessagingService injectPushService(
        AtomeFirebaseMessagingService instance) {
      AtomeFirebaseMessagingServiceMembersInjector.injectPushMessageRepo(instance, appComponent.pushMessageRepoProvider.get());
      AtomeFirebaseMessagingServiceMembersInjector.injectConfig(instance, appComponent.messagingProvider.get());
      return instance;
    }
  }

  /**
   * Per-fragment graph. It reaches into the app, service and activity components for every member
   * it hands out. Of the providers it uses, viewModelFactoryProvider is the only one it holds
   * itself.
   */
  private static final class FragmentComponent extends FragmentComponent2 {

    /**
     * Not initialised where declared; bindIqaCamera is the only reader in this class.
     */
    private Provider<IqaCameraCallback> viewModelFactoryProvider;

    private final AppComponentImpl appComponent;

    private final ServiceSubComponent serviceComponent;

    private final ActivityComponentImpl activityComponent;

    private final FragmentComponent self = this;

    /**
     * Empty body: this fragment takes nothing from the graph, so the call has no effect. The same
     * holds for every other empty inject method in this class.
     */
    @Override
    public void injectIntoVoucherParty(VoucherPartyFragment fragment) {
    }

    @Override
    public void injectIntoWebTask(WebTaskFragment u_) {
      bindWebTask(u_);
    }

    @Override
    public void injectIntoWebTabFragment(WebTabFragment d_) {
      injectWebView(d_);
    }

    @Override
    public void injectIntoOcrReview(OcrReviewOfflineFragment fragment) {
      bindOcrReview(fragment);
    }

    @Override
    public void injectIntoLiveness(LivenessFragment fragment) {
      bindLiveness(fragment);
    }

    @Override
    public void injectIntoNewHomeFragment(NewHomeFragment fragment) {
      bindNewHome(fragment);
    }

    @Override
    public void injectIntoKycLandingPage(KycLandingPageFragment p_) {
      bindKycLandingPage(p_);
    }

    @Override
    public void injectIntoMerchantSavePages(MerchantSavePagesBottomSheet sheet) {
      bindMerchantSavePages(sheet);
    }

    @Override
    public void injectIntoFlutterMe(FlutterMeFragment fragment) {
      bindFlutterMe(fragment);
    }

    @Override
    public void injectIntoMerchantInfo(MerchantInfoBottomSheet sheet) {
    }

    @Override
    public void injectIntoWebViewFragment(WebViewFragment fragment) {
      bindWebViewFragment(fragment);
    }

    @Override
    public void injectIntoPaymentMethodDialog2(PaymentMethodDialogFragment2 s_) {
      bindPaymentMethodDialog2(s_);
    }

    @Override
    public void injectIntoFlutterBottomSheet(FlutterBottomSheetFragment t_) {
    }

    @Override
    public void injectIntoDatePickerDialog(DatePickerDialogFragment i_) {
    }

    @Override
    public void injectIntoBasicFragment(BasicFragment k_) {
    }

    @Override
    public void injectIntoBillsFragment(BillsFragmentV1 v) {
      injectBillsFragment(v);
    }

    @Override
    public void injectIntoCloudFlareWebView(CloudFlareWebViewFragment i_) {
      injectCaptchaFragment(i_);
    }

    @Override
    public void injectIntoMerchantRewardsPages(MerchantRewardsPagesBottomSheet sheet) {
      bindMerchantRewardsPages(sheet);
    }

    @Override
    public void injectIntoPaymentMethodDialog(PaymentMethodDialogFragment j_) {
    }

    @Override
    public void injectIntoTransparentFlutter(TransparentFlutterFragment e_) {
    }

    @Override
    public void injectIntoNoMerchantHome(NoMerchantHomeFragment fragment) {
      bindNoMerchantHome(fragment);
    }

    @Override
    public void injectIntoCameraStyleTwo(CameraStyleTwoFragment fragment) {
    }

    @Override
    public void injectIntoBindBankAccountTransfer(BindBankAccountTransferPage page) {
    }

    @Override
    public void injectIntoGiftCard(GiftCardFragment fragment) {
    }

    @Override
    public void injectIntoCameraStyleOne(CameraStyleOneFragment fragment) {
    }

    @Override
    public void injectIntoPaylaterBills(PaylaterBillsFragment fragment) {
      bindPaylaterBills(fragment);
    }

    @Override
    public void injectIntoFlutterHomePage(FlutterHomePageFragment fragment) {
      bindFlutterHomePage(fragment);
    }

    @Override
    public void injectIntoCommonWebViewDialog(CommonWebViewDialogFragment fragment) {
      injectCommonWebViewDialog(fragment);
    }

    @Override
    public void injectIntoContractBrowser(ContractBrowserDialogFragment fragment) {
      bindContractBrowser(fragment);
    }

    @Override
    public void injectIntoGuide(GuideFragment fragment) {
    }

    @Override
    public void injectIntoMerchantPromotionBanners(MerchantPromotionBannersBottomSheet sheet) {
      bindMerchantPromotionBanners(sheet);
    }

    @Override
    public void injectIntoMerchantOutlets(MerchantOutletsBottomSheet sheet) {
    }

    @Override
    public void injectIntoIqaCamera(IqaCameraFragment fragment) {
      bindIqaCamera(fragment);
    }

    @Override
    public void injectIntoVoucherAvailableDialog(VoucherAvailableDialog dialog) {
      bindVoucherAvailable(dialog);
    }

    @Override
    public void injectIntoLivenessLandingPageOffline(LivenessLandingPageOfflineFragment fragment) {
      bindLivenessLandingPageOffline(fragment);
    }

    @Override
    public void injectIntoTransparentWebView(TransparentWebViewFragment p_) {
      bindTransparentWebView(p_);
    }

    @Override
    public void injectIntoExternalWebView(ExternalWebViewFragment fragment) {
      bindExternalWebView(fragment);
    }

    /**
     * Not built in this component. The value comes straight from the enclosing activity component,
     * so the fragment and its activity draw from the same source.
     */
    @Override
    public DefaultViewModelFactories.c_2 a() {
      return activityComponent.a();
    }

    @Override
    public void injectIntoSkuList(SkuListFragment fragment) {
      bindSkuList(fragment);
    }

    @Override
    public void injectIntoBankSelectorDialog(BankSelectorDialogFragment fragment) {
    }

    @Override
    public void injectIntoAtomeCardInfo(AtomeCardInfoBottomSheet sheet) {
    }

    @Override
    public void injectIntoNotificationPermission(NotificationPermissionDialog dialog) {
      bindNotificationPermission(dialog);
    }

    @Override
    public void injectIntoUsedReward(UsedRewardDialog dialog) {
    }

    @Override
    public void injectIntoPpobWebView(PpobWebViewFragment fragment) {
      bindPpobWebView(fragment);
    }

    /**
     * Draws on the same app-level providers as the web-view binders but sets no task handler, so
     * it needs nothing from the activity component. Setter names differ from the web-view
     * injector's for the same value: setPaymentHelper here and injectNavigator there both receive
     * messagingProvider.get().
     */
    private com.briretia.paylater.widget.ContractBrowserDialogFragment bindContractBrowser(
        ContractBrowserDialogFragment contractBrowserFragment) {
      ContractBrowserMembersInjector.setGlobalConfigUtil(contractBrowserFragment, appComponent.globalConfigProvider.get());
      ContractBrowserMembersInjector.setCommonService(contractBrowserFragment, appComponent.pushServiceProvider.get());
      ContractBrowserMembersInjector.setDeviceInfoService(contractBrowserFragment, appComponent.deviceInfoProvider.get());
      ContractBrowserMembersInjector.setUserRepo(contractBrowserFragment, appComponent.userRepo.get());
      ContractBrowserMembersInjector.setDeepLinkHandler(contractBrowserFragment, appComponent.deepLinkHandler.get());
      ContractBrowserMembersInjector.setTrackerHelper(contractBrowserFragment, appComponent.tokenStoreProvider.get());
      ContractBrowserMembersInjector.setWebOfflineViewModel(contractBrowserFragment, appComponent.getViewModel());
      ContractBrowserMembersInjector.setSessionHelper(contractBrowserFragment, appComponent.deepLinkDataProvider.get());
      ContractBrowserMembersInjector.setEnumTypesHelper(contractBrowserFragment, appComponent.enumTypesHelper.get());
      ContractBrowserMembersInjector.setTrackerEvents(contractBrowserFragment, appComponent.paymentLinkNotifier.get());
      ContractBrowserMembersInjector.setPaymentHelper(contractBrowserFragment, appComponent.messagingProvider.get());
      return contractBrowserFragment;
    }

    private com.briretia.paylater.moudle.merchant.ui.SkuListFragment bindSkuList(
        SkuListFragment skuListFragment) {
      // Like the PPOB, external web-view, voucher and merchant sheet binders, this sets only the
      // deep-link handler, but through its own injector class.
      SkuListFragmentMembersInjector.injectDeepLinkHandler(skuListFragment, appComponent.deepLinkHandler.get());
      return skuListFragment;
    }

    private PpobWebViewFragment bindPpobWebView(PpobWebViewFragment ppobWebViewFragment) {
      PpobDeepLinkInjector.setDeepLinkHandler(ppobWebViewFragment, appComponent.deepLinkHandler.get());
      return ppobWebViewFragment;
    }

    private com.briretia.paylater.moudle.stylewebview.external.ExternalWebViewFragment bindExternalWebView(
        com.briretia.paylater.moudle.stylewebview.external.ExternalWebViewFragment objectExternalWebViewFragment) {
      ExternalWebViewFragmentMembersInjector.injectDeepLinkHandler(objectExternalWebViewFragment, appComponent.deepLinkHandler.get());
      return objectExternalWebViewFragment;
    }

    private com.briretia.paylater.moudle.kyc.newocr.fragment.IqaCameraFragment bindIqaCamera(
        IqaCameraFragment iqaCameraFragment) {
      // viewModelFactoryProvider is neither final nor set at its declaration. It must be assigned
      // before an IqaCameraFragment is injected, or this line throws NullPointerException.
      IqaCameraFragmentMembersInjector.injectCallback(iqaCameraFragment, viewModelFactoryProvider.get());
      return iqaCameraFragment;
    }

    /**
     * These twelve calls are repeated verbatim in bindWebTask, bindTransparentWebView,
     * bindLivenessLandingPageOffline, bindKycLandingPage and bindOcrReview. A member added to or
     * dropped from this list has to change in all six places.
     */
    private WebViewFragment bindWebViewFragment(WebViewFragment webViewFragment) {
      WebViewFragment_MembersInjector.injectWebOfflineViewModel(webViewFragment, appComponent.getViewModel());
      WebViewFragment_MembersInjector.injectGlobalConfigUtil(webViewFragment, appComponent.globalConfigProvider.get());
      WebViewFragment_MembersInjector.injectServiceProvider(webViewFragment, appComponent.pushServiceProvider.get());
      WebViewFragment_MembersInjector.injectDeviceInfoService(webViewFragment, appComponent.deviceInfoProvider.get());
      WebViewFragment_MembersInjector.injectUserRepo(webViewFragment, appComponent.userRepo.get());
      WebViewFragment_MembersInjector.injectDeepLinkHandler(webViewFragment, appComponent.deepLinkHandler.get());
      WebViewFragment_MembersInjector.injectAnalyticsTracker(webViewFragment, appComponent.tokenStoreProvider.get());
      WebViewFragment_MembersInjector.injectEventTracker(webViewFragment, appComponent.deepLinkDataProvider.get());
      WebViewFragment_MembersInjector.injectEnumTypesHelper(webViewFragment, appComponent.enumTypesHelper.get());
      WebViewFragment_MembersInjector.injectTracker(webViewFragment, appComponent.paymentLinkNotifier.get());
      WebViewFragment_MembersInjector.injectNavigator(webViewFragment, appComponent.messagingProvider.get());
      // The task handler is the one web-view member taken from the activity component. A web-view
      // fragment can therefore only be injected by a FragmentComponent created with a non-null
      // activity component.
      WebViewFragment_MembersInjector.injectTaskHandler(webViewFragment, activityComponent.fourthTaskProvider.get());
      return webViewFragment;
    }

    private com.briretia.paylater.moudle.promotion.ui.voucher.VoucherAvailableDialog bindVoucherAvailable(
        VoucherAvailableDialog voucherAvailableDialog) {
      VoucherAvailableDialogDeepLinkInjector.injectDeepLinkHandler(voucherAvailableDialog, appComponent.deepLinkHandler.get());
      return voucherAvailableDialog;
    }

    private com.briretia.paylater.moudle.main.ui.FlutterMeFragment bindFlutterMe(
        FlutterMeFragment flutterMeFragment) {
      FlutterMeFragmentMembersInjector.injectFragmentHelper(flutterMeFragment, appComponent.deepLinkDataProvider.get());
      return flutterMeFragment;
    }

    private PaymentMethodDialogFragment2 bindPaymentMethodDialog2(
        PaymentMethodDialogFragment2 paymentMethodDialogFragment2) {
      // The value from deepLinkDataProvider goes in as the event tracker, as it does for the
      // web-view fragments; FlutterMeFragment receives it as its fragment helper.
      PaymentMethodDialogFragment2_MembersInjector.injectEventTracker(paymentMethodDialogFragment2, appComponent.deepLinkDataProvider.get());
      return paymentMethodDialogFragment2;
    }

    private com.briretia.paylater.challenge.task.WebTaskFragment bindWebTask(
        WebTaskFragment webTaskFragment) {
      // WebTaskFragment is filled through WebViewFragment's injector, so it receives exactly the
      // members a plain WebViewFragment gets and nothing of its own.
      WebViewFragment_MembersInjector.injectWebOfflineViewModel(webTaskFragment, appComponent.getViewModel());
      WebViewFragment_MembersInjector.injectGlobalConfigUtil(webTaskFragment, appComponent.globalConfigProvider.get());
      WebViewFragment_MembersInjector.injectServiceProvider(webTaskFragment, appComponent.pushServiceProvider.get());
      WebViewFragment_MembersInjector.injectDeviceInfoService(webTaskFragment, appComponent.deviceInfoProvider.get());
      WebViewFragment_MembersInjector.injectUserRepo(webTaskFragment, appComponent.userRepo.get());
      WebViewFragment_MembersInjector.injectDeepLinkHandler(webTaskFragment, appComponent.deepLinkHandler.get());
      WebViewFragment_MembersInjector.injectAnalyticsTracker(webTaskFragment, appComponent.tokenStoreProvider.get());
      WebViewFragment_MembersInjector.injectEventTracker(webTaskFragment, appComponent.deepLinkDataProvider.get());
      WebViewFragment_MembersInjector.injectEnumTypesHelper(webTaskFragment, appComponent.enumTypesHelper.get());
      WebViewFragment_MembersInjector.injectTracker(webTaskFragment, appComponent.paymentLinkNotifier.get());
      WebViewFragment_MembersInjector.injectNavigator(webTaskFragment, appComponent.messagingProvider.get());
      WebViewFragment_MembersInjector.injectTaskHandler(webTaskFragment, activityComponent.fourthTaskProvider.get());
      return webTaskFragment;
    }

    private FlutterHomePageFragment bindFlutterHomePage(FlutterHomePageFragment fragment) {
      // The popup helper is the only member; NewHomeFragment and NoMerchantHomeFragment receive
      // the same helper binding.
      FlutterHomePageFragmentMembersInjector.injectPopupHelper(fragment, appComponent.homePopupHelperProvider.get());
      return (fragment);
    }

    private MerchantSavePagesBottomSheet bindMerchantSavePages(
        MerchantSavePagesBottomSheet merchantSavePagesBottomSheet) {
      SavePagesSheetDeepLinkInjector.injectDeepLinkHandler(merchantSavePagesBottomSheet, appComponent.deepLinkHandler.get());
      return merchantSavePagesBottomSheet;
    }

    private LivenessFragment bindLiveness(LivenessFragment livenessFragment) {
      // All liveness dependencies arrive as one object from livenessDependencyProvider rather than
      // field by field.
      LivenessFragmentMembersInjector.injectMembers(livenessFragment, appComponent.livenessDependencyProvider.get());
      return livenessFragment;
    }

    private TransparentWebViewFragment bindTransparentWebView(
        TransparentWebViewFragment transparentWebViewFragment) {
      WebViewFragment_MembersInjector.injectWebOfflineViewModel(transparentWebViewFragment, appComponent.getViewModel());
      WebViewFragment_MembersInjector.injectGlobalConfigUtil(transparentWebViewFragment, appComponent.globalConfigProvider.get());
      WebViewFragment_MembersInjector.injectServiceProvider(transparentWebViewFragment, appComponent.pushServiceProvider.get());
      WebViewFragment_MembersInjector.injectDeviceInfoService(transparentWebViewFragment, appComponent.deviceInfoProvider.get());
      WebViewFragment_MembersInjector.injectUserRepo(transparentWebViewFragment, appComponent.userRepo.get());
      WebViewFragment_MembersInjector.injectDeepLinkHandler(transparentWebViewFragment, appComponent.deepLinkHandler.get());
      WebViewFragment_MembersInjector.injectAnalyticsTracker(transparentWebViewFragment, appComponent.tokenStoreProvider.get());
      WebViewFragment_MembersInjector.injectEventTracker(transparentWebViewFragment, appComponent.deepLinkDataProvider.get());
      WebViewFragment_MembersInjector.injectEnumTypesHelper(transparentWebViewFragment, appComponent.enumTypesHelper.get());
      WebViewFragment_MembersInjector.injectTracker(transparentWebViewFragment, appComponent.paymentLinkNotifier.get());
      WebViewFragment_MembersInjector.injectNavigator(transparentWebViewFragment, appComponent.messagingProvider.get());
      WebViewFragment_MembersInjector.injectTaskHandler(transparentWebViewFragment, activityComponent.fourthTaskProvider.get());
      return transparentWebViewFragment;
    }

    private LivenessLandingPageOfflineFragment bindLivenessLandingPageOffline(
        LivenessLandingPageOfflineFragment livenessLandingPageOfflineFragment) {
      WebViewFragment_MembersInjector.injectWebOfflineViewModel(livenessLandingPageOfflineFragment, appComponent.getViewModel());
      WebViewFragment_MembersInjector.injectGlobalConfigUtil(livenessLandingPageOfflineFragment, appComponent.globalConfigProvider.get());
      WebViewFragment_MembersInjector.injectServiceProvider(livenessLandingPageOfflineFragment, appComponent.pushServiceProvider.get());
      WebViewFragment_MembersInjector.injectDeviceInfoService(livenessLandingPageOfflineFragment, appComponent.deviceInfoProvider.get());
      WebViewFragment_MembersInjector.injectUserRepo(livenessLandingPageOfflineFragment, appComponent.userRepo.get());
      WebViewFragment_MembersInjector.injectDeepLinkHandler(livenessLandingPageOfflineFragment, appComponent.deepLinkHandler.get());
      WebViewFragment_MembersInjector.injectAnalyticsTracker(livenessLandingPageOfflineFragment, appComponent.tokenStoreProvider.get());
      WebViewFragment_MembersInjector.injectEventTracker(livenessLandingPageOfflineFragment, appComponent.deepLinkDataProvider.get());
      WebViewFragment_MembersInjector.injectEnumTypesHelper(livenessLandingPageOfflineFragment, appComponent.enumTypesHelper.get());
      WebViewFragment_MembersInjector.injectTracker(livenessLandingPageOfflineFragment, appComponent.paymentLinkNotifier.get());
      WebViewFragment_MembersInjector.injectNavigator(livenessLandingPageOfflineFragment, appComponent.messagingProvider.get());
      WebViewFragment_MembersInjector.injectTaskHandler(livenessLandingPageOfflineFragment, activityComponent.fourthTaskProvider.get());
      // The subclass member comes after the shared web-view block. The base calls above never set
      // it, so dropping this line leaves the liveness repository unset.
      LivenessLandingPageOfflineFragmentMembersInjector.injectLivenessRepo(livenessLandingPageOfflineFragment, appComponent.livenessRepoProvider.get());
      return livenessLandingPageOfflineFragment;
    }

    private NotificationPermissionDialog bindNotificationPermission(
        NotificationPermissionDialog dialog) {
      // The dialog's only member is the Flutter host config. It is set through
      // NotificationDialogModule rather than a members-injector class.
      NotificationDialogModule.setFlutterHost(dialog, appComponent.flutterBoostConfig.get());
      return dialog;
    }

    private KycLandingPageFragment bindKycLandingPage(KycLandingPageFragment kycLandingPageFragment) {
  WebViewFragment_MembersInjector.injectWebOfflineViewModel(kycLandingPageFragment, appComponent.getViewModel());
  WebViewFragment_MembersInjector.injectGlobalConfigUtil(kycLandingPageFragment, appComponent.globalConfigProvider.get());
  WebViewFragment_MembersInjector.injectServiceProvider(kycLandingPageFragment, appComponent.pushServiceProvider.get());
  WebViewFragment_MembersInjector.injectDeviceInfoService(kycLandingPageFragment, appComponent.deviceInfoProvider.get());
  WebViewFragment_MembersInjector.injectUserRepo(kycLandingPageFragment, appComponent.userRepo.get());
  WebViewFragment_MembersInjector.injectDeepLinkHandler(kycLandingPageFragment, appComponent.deepLinkHandler.get());
  WebViewFragment_MembersInjector.injectAnalyticsTracker(kycLandingPageFragment, appComponent.tokenStoreProvider.get());
  WebViewFragment_MembersInjector.injectEventTracker(kycLandingPageFragment, appComponent.deepLinkDataProvider.get());
  WebViewFragment_MembersInjector.injectEnumTypesHelper(kycLandingPageFragment, appComponent.enumTypesHelper.get());
  WebViewFragment_MembersInjector.injectTracker(kycLandingPageFragment, appComponent.paymentLinkNotifier.get());
  WebViewFragment_MembersInjector.injectNavigator(kycLandingPageFragment, appComponent.messagingProvider.get());
  WebViewFragment_MembersInjector.injectTaskHandler(kycLandingPageFragment, activityComponent.fourthTaskProvider.get());
  return kycLandingPageFragment;
    }

    private OcrReviewOfflineFragment bindOcrReview(OcrReviewOfflineFragment ocrReviewFragment) {
      WebViewFragment_MembersInjector.injectWebOfflineViewModel(ocrReviewFragment, appComponent.getViewModel());
      WebViewFragment_MembersInjector.injectGlobalConfigUtil(ocrReviewFragment, appComponent.globalConfigProvider.get());
      WebViewFragment_MembersInjector.injectServiceProvider(ocrReviewFragment, appComponent.pushServiceProvider.get());
      WebViewFragment_MembersInjector.injectDeviceInfoService(ocrReviewFragment, appComponent.deviceInfoProvider.get());
      WebViewFragment_MembersInjector.injectUserRepo(ocrReviewFragment, appComponent.userRepo.get());
      WebViewFragment_MembersInjector.injectDeepLinkHandler(ocrReviewFragment, appComponent.deepLinkHandler.get());
      WebViewFragment_MembersInjector.injectAnalyticsTracker(ocrReviewFragment, appComponent.tokenStoreProvider.get());
      WebViewFragment_MembersInjector.injectEventTracker(ocrReviewFragment, appComponent.deepLinkDataProvider.get());
      WebViewFragment_MembersInjector.injectEnumTypesHelper(ocrReviewFragment, appComponent.enumTypesHelper.get());
      WebViewFragment_MembersInjector.injectTracker(ocrReviewFragment, appComponent.paymentLinkNotifier.get());
      WebViewFragment_MembersInjector.injectNavigator(ocrReviewFragment, appComponent.messagingProvider.get());
      WebViewFragment_MembersInjector.injectTaskHandler(ocrReviewFragment, activityComponent.fourthTaskProvider.get());
      // Only the offline OCR review fragment needs this dependency. The activity component returns
      // it from a method rather than a provider field.
      OcrReviewOfflineFragmentMembersInjector.injectOcrReviewDependency(ocrReviewFragment, activityComponent.ocrReviewDependency());
      return ocrReviewFragment;
    }

    private MerchantPromotionBannersBottomSheet bindMerchantPromotionBanners(
        MerchantPromotionBannersBottomSheet sheet) {
      MerchantPromotionBannersBottomSheetMembersInjector.injectDeepLinkHandler(sheet, appComponent.deepLinkHandler.get());
      return sheet;
    }

    private MerchantRewardsPagesBottomSheet bindMerchantRewardsPages(
        MerchantRewardsPagesBottomSheet sheet) {
      MerchantRewardsPagesBottomSheetMembersInjector.injectDeepLinkHandler(sheet, appComponent.deepLinkHandler.get());
      return sheet;
    }

    /**
     * The home binders share homePopupHelperProvider and globalConfigProvider. NewHomeFragment
     * additionally takes the deep-link handler and the value from pushServiceProvider.
     */
    private NewHomeFragment bindNewHome(NewHomeFragment fragment) {
      NewHomeFragmentMembersInjector.injectDeepLinkHandler(fragment, appComponent.deepLinkHandler.get());
      NewHomeFragmentMembersInjector.injectCommonService(fragment, appComponent.pushServiceProvider.get());
      NewHomeFragmentMembersInjector.injectPopupHelper(fragment, appComponent.homePopupHelperProvider.get());
      NewHomeFragmentMembersInjector.injectGlobalConfigUtil(fragment, appComponent.globalConfigProvider.get());
      return fragment;
    }

    private NoMerchantHomeFragment bindNoMerchantHome(NoMerchantHomeFragment fragment) {
      NoMerchantHomeFragmentMembersInjector.injectPopupHelper(fragment, appComponent.homePopupHelperProvider.get());
      NoMerchantHomeFragmentMembersInjector.injectGlobalConfigUtil(fragment, appComponent.globalConfigProvider.get());
      return fragment;
    }

    private PaylaterBillsFragment bindPaylaterBills(PaylaterBillsFragment fragment) {
      // The same flutterBoostConfig binding that the notification permission dialog receives.
      PaylaterBillsFragmentMembersInjector.injectFlutterBoostConfig(fragment, appComponent.flutterBoostConfig.get());
      PaylaterBillsFragmentMembersInjector.injectGlobalConfigUtil(fragment, appComponent.globalConfigProvider.get());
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
        // switchId is fixed at construction and alone decides what get() returns; only id 0 has a
        // binding here.
        switch (switchId) {
          case 0:  {
            // Not cached: every get() builds a fresh IqaCameraPresenter, so two calls through the
            // same provider never return one shared instance.
            return (T) new IqaCameraPresenter();
          }
          default: {
            // Any other id means this provider was created with a number the switch does not know.
            // That is a wiring error rather than a runtime condition, so it fails at once with the
            // id as the message.
            throw new AssertionError(switchId);
          }
        }
      }
    }
  }

  private static final class PushServiceSubcomponentBuilder implements ServiceComponentBuilder {
    private final AppComponentImpl appComponent;

    private Service service;

    private PushServiceSubcomponentBuilder(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PushServiceSubcomponentBuilder a(Service service) {
      // Rejects null immediately with NullPointerException instead of waiting for build(). A
      // second call replaces the earlier service.
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public FirebaseMessagingComponentBase build() {
      // Throws IllegalStateException if a(Service) was never called.
      Preconditions.checkBuilderRequirement(service, Service.class);
      // Each build() makes a new injector, so one builder can produce several.
      return new MessagingServiceInjector(appComponent, service);
    }
  }

  /**
   * Collects a SavedStateHandle and the nd.c_2 dependency for one ViewModelComponentImpl. The app
   * and service components are passed in as references and shared with every component this
   * builder makes.
   */
  private static final class LifecycleComponentBuilder implements ViewModelComponentBuilder {
    private final AppComponentImpl appComponent;

    private final ServiceSubComponent serviceComponent;

    private SavedStateHandle lifecycleOwner;

    private nd.c_2 dependency;

    private LifecycleComponentBuilder(AppComponentImpl appComponent,
        ServiceSubComponent serviceComponent) {
      this.appComponent = appComponent;
      this.serviceComponent = serviceComponent;
    }

    @Override
    public LifecycleComponentBuilder a(SavedStateHandle savedStateHandle) {
      this.lifecycleOwner = Preconditions.checkNotNull(savedStateHandle);
      return this;
    }

    @Override
    public LifecycleComponentBuilder b(nd.c_2 component) {
      this.dependency = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public ViewModelFactoryBase build() {
      // Both a() and b() must have been called, in either order, before build(). A missing one
      // fails here with an exception naming its type.
      Preconditions.checkBuilderRequirement(lifecycleOwner, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(dependency, nd.c_2.class);
      return new ViewModelComponentImpl(appComponent, serviceComponent, lifecycleOwner, dependency);
    }
  }

  private static final class FragmentComponentBuilder implements FragmentComponentBuilder {
    private final AppComponentImpl appComponent;

    private final ServiceSubComponent serviceComponent;

    private final ActivityComponentImpl activityComponent;

    private Fragment fragment;

    private FragmentComponentBuilder(AppComponentImpl appComponent,
        ServiceSubComponent serviceComponent,
        ActivityComponentImpl activityComponent) {
      this.appComponent = appComponent;
      this.serviceComponent = serviceComponent;
      this.activityComponent = activityComponent;
    }

    @Override
    public FragmentComponentBuilder a(
        Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public FragmentComponent2 build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      // Each build() yields a separate FragmentComponent bound to the same app, service and
      // activity components, so fragments built from one builder share their parents but not their
      // own providers.
      return new FragmentComponent(appComponent, serviceComponent, activityComponent, fragment);
    }
  }

  private static final class ActivityComponentBuilder implements ActivityComponentBuilder {
    private final AppComponentImpl appComponent;

    private final ServiceSubComponent serviceComponent;

    private Activity activity;

    private ActivityComponentBuilder(AppComponentImpl appComponent,
        ServiceSubComponent serviceComponent) {
      this.appComponent = appComponent;
      this.serviceComponent = serviceComponent;
    }

    @Override
    public ActivityComponentBuilder a(Activity activity) {
      // Null is rejected here; the later check in build() only catches a builder whose a() was
      // never called.
      this.activity = (Activity) Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivityComponent build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      // A new ActivityComponentImpl per build(), tied to this builder's app and service
      // components.
      return new ActivityComponentImpl(appComponent, serviceComponent, activity);
    }
  }

  private static final class ServiceComponentBuilder implements ActivityRetainedComponentBuilder {
    private final AppComponentImpl appComponent;

    private SavedStateHandleHolder module;

    private ServiceComponentBuilder(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ServiceComponentBuilder a(SavedStateHandleHolder module) {
      // The module is required; without this call build() throws IllegalStateException.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public ViewComponent build() {
      Preconditions.checkBuilderRequirement(module, SavedStateHandleHolder.class);
      // The service subcomponent is built from the shared app component plus the module supplied
      // through a().
      return new ServiceSubComponent(appComponent, module);
    }
  }
}
