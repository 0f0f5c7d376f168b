/*
 * Builds the data-binding object for a root view inflated from one of this module's layouts, and
 * maps root-view tag strings back to layout resource ids. A getDataBinder call turns the Android
 * resource id into a small local key through the layoutIds table, checks the root view's tag
 * against the one string that layout must carry, and then constructs the binding class that case
 * names. Layouts this mapper does not own give null or 0, and collectDependencies names three
 * other mappers that a combining caller can try instead. Both lookup tables are filled by static
 * initializers and only read afterwards; the tag table sits in a nested class, so it is built on
 * the first getLayoutId call.
 */
package com.briretia.commonbiz;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briretia.commonbiz.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding.ByeBindingImpl;
import app.databinding.SkeletonBinding2;
import app.databinding.SkeletonSearchBindingImpl;
import app.databinding.RoundedCornersBindingImpl;
import app.databinding.OrderPaymentBindingImpl;
import app.databinding.ErrorStateBinding;
import app.databinding.ScrollableButtonBindingImpl;
import app.databinding.InStoreTipBindingImpl;
import app.databinding.AutoFillBinding;
import app.databinding.VerificationItemBinding;
import app.databinding.EmptyStateBinding;
import app.databinding.EmptyStateBindingImpl2;
import app.databinding.EmptyStateBindingImpl;
import app.databinding.OrDividerBinding;
import app.databinding.RoadTaxDetailBinding;
import app.databinding.TipsBindingImpl;
import app.databinding.TrackOrderBindingImpl;
import app.databinding.RecyclerItemBinding;
import app.databinding.ShimmerLoadingBindingImpl;
import app.databinding.HomeBinding2;
import app.databinding.HomePageBinding;
import app.databinding.EddaFormBindingImpl;
import app.databinding.AuthConnectingBindingImpl;
import app.databinding.WebKeyboardBindingImpl;
import app.databinding.WebViewCardBindingImpl;
import app.databinding.StyleWebViewBinding2;
import app.databinding.OrderHistoryWebPageBinding;
import app.databinding.CardListBinding;
import app.databinding.DebitCardListBinding;
import app.databinding.HomeStateScreenBindingImpl;
import app.databinding.SkuListBindingImpl;
import app.databinding.SearchBinding;
import app.databinding.WebViewBindingImpl2;
import app.databinding.IdCaptureBindingImpl;
import app.databinding.IdentityCardBinding;
import app.databinding.ConstraintContainerBinding;
import app.databinding.NotReceivedTipBinding;
import app.databinding.CardQrGuideBindingImpl;
import app.databinding.QrHeaderBindingImpl;
import app.databinding.QrActionGroupBindingImpl;
import app.databinding.WebViewBindingImpl;
import app.databinding.BottomSheetBinding;
import app.databinding.OtpChannelBindingImpl;
import app.databinding.VoucherDetailDialogBindingImpl;
import app.databinding.StoreListDialogBindingImpl;
import app.databinding.BankListBinding;
import app.databinding.AddressSelectorDialogBindingImpl;
import app.databinding.CardInfoBindingImpl;
import app.databinding.AvailableVoucherBindingImpl;
import app.databinding.TopBarListBinding;
import app.databinding.TopBarRecyclerBinding;
import app.databinding.PermissionGuildDialogBindingImpl;
import app.databinding.LocationPermissionBindingImpl;
import app.databinding.PaymentMethodChangeBinding;
import app.databinding.ListLayoutBindingImpl;
import app.databinding.MerchantPromotionBindingImpl;
import app.databinding.GuideBindingImpl;
import app.databinding.PickerBinding;
import app.databinding.PickerBindingImpl;
import app.databinding.MainFragmentBinding;
import app.databinding.StatusPageBindingImpl;
import app.databinding.WebContainerBindingImpl;
import app.databinding.PaymentResultBinding3;
import app.databinding.ToolbarFragmentBinding2;
import app.databinding.BiometricPromptBinding;
import app.databinding.BiometricPromptBinding2;
import app.databinding.BiometricDialogBindingImpl;
import app.databinding.DialogContainerBindingImpl;
import app.databinding.CaptchaBindingImpl;
import app.databinding.SimpleConstraintBindingImpl;
import app.databinding.ActivityChallengeIdentityBinding;
import app.databinding.VerifyOtpBinding;
import app.databinding.PasscodeBinding;
import app.databinding.ChatBotBindingImpl;
import app.databinding.EmailCheckBindingImpl;
import app.databinding.NoticeBinding;
import app.databinding.AppVersionBinding;
import app.databinding.ContainerBindingImpl;
import app.databinding.ScanQrCodeBindingImpl;
import app.databinding.CreatePaymentBinding2;
import app.databinding.AddCardBinding;
import app.databinding.IndicatorPagerBinding;
import app.databinding.CollapsingToolbarBinding;
import app.databinding.ScanActivityBinding;
import app.databinding.ScanBindingImpl;
import app.databinding.KycStepBinding;
import app.databinding.CreditFormBaseBindingImpl;
import app.databinding.EmailEditBindingImpl;
import app.databinding.ToolbarBinding2;
import app.databinding.FavoriteFragmentBinding;
import app.databinding.FrameBinding;
import app.databinding.DialogNoticeBindingImpl;
import app.databinding.LandingPageBindingImpl;
import app.databinding.KycToolbarBindingImpl;
import app.databinding.RadioGroupToolbarBindingImpl;
import app.databinding.ActivityLoginBinding;
import app.databinding.LottieLoadBinding;
import app.databinding.MainActivityBinding;
import app.databinding.MerchantHomepageBindingImpl;
import app.databinding.MerchantHomeBindingImpl;
import app.databinding.MessageDetailBindingImpl;
import app.databinding.MessagesBinding2;
import app.databinding.VoucherListBindingImpl;
import app.databinding.KycPortraitBindingImpl;
import app.databinding.ContentToolbarBindingImpl;
import app.databinding.GuideBinding;
import app.databinding.QrScanBinding;
import app.databinding.KycToolbarBinding;
import app.databinding.EnvVersionBinding;
import app.databinding.TitleBindingImpl;
import app.databinding.OfflineOutletsFragmentBinding;
import app.databinding.OpsCategoryBindingImpl;
import app.databinding.OrderDetailBindingImpl2;
import app.databinding.FragmentContainerBinding2;
import app.databinding.OverdueListBinding;
import app.databinding.OverduePaymentBinding;
import app.databinding.PaymentSummaryBindingImpl;
import app.databinding.OverdueListBindingImpl;
import app.databinding.PasswordBindingImpl;
import app.databinding.PasscodeBindingImpl;
import app.databinding.PaymentCodeBindingImpl;
import app.databinding.ActivityPaymentRequestMiddlePageBinding;
import app.databinding.KycTipBinding;
import app.databinding.RetrieveInfoBinding;
import app.databinding.KycTipsBindingImpl;
import app.databinding.PaymentResultBindingImpl;
import app.databinding.SearchBinding3;
import app.databinding.ToolbarNextBinding;
import app.databinding.VoucherDetailBindingImpl;
import app.databinding.ToolbarFragmentBindingImpl;
import app.databinding.SimpleRootBindingImpl;
import app.databinding.FrameLayoutBinding2;
import app.databinding.BindEmailBinding;
import app.databinding.PaymentCodeVerifyBinding;
import app.databinding.VisitHistoryBinding2;
import app.databinding.EmptyBindingImpl;
import app.databinding.VoucherHistoryFragmentBinding;
import app.databinding.WebMerchantBindingImpl;
import app.databinding.ConfirmDialogBinding;
import app.databinding.GotItDialogBindingImpl;
import app.databinding.AddressLayoutBindingImpl;
import app.databinding.DialogOutletsBinding;
import databinding.DialogRedirectingToSelectionBindingImpl;
import databinding.FragmentBankAccountTransferPageBindingImpl;
import app.databinding.BillsBinding2;
import databinding.FragmentBillsIdBindingImpl;
import app.databinding.BillsFragmentBinding;
import app.databinding.BillTabsBindingImpl;
import app.databinding.WebErrorBindingImpl;
import app.databinding.WebViewBinding2;
import app.databinding.SingleFrameBindingImpl;
import app.databinding.CampaignBindingImpl;
import app.databinding.FrameLayoutBindingImpl;
import app.databinding.FragmentHomeNoMerchantBinding;
import app.databinding.TopBarBinding;
import app.databinding.SkuListStateBindingImpl;
import databinding.FragmentOcrIqaCameraBindingImpl;
import app.databinding.ContainerTopBarBinding;
import databinding.FragmentPhotoPreviewBindingImpl;
import app.databinding.TopBarMenuBindingImpl;
import databinding.FragmentPromotionBindingImpl;
import app.databinding.TopBarCardBinding;
import app.databinding.ErrorStateBindingImpl;
import app.databinding.ErrorStateBindingImpl2;
import app.databinding.ItemSkeletonContentBinding;
import app.databinding.LocationPackageBinding;
import app.databinding.BankCardBinding;
import app.databinding.BankCardBindingImpl;
import app.databinding.PaymentSuccessBinding;
import app.databinding.EmptyStateBinding3;
import app.databinding.EmptyBillBinding;
import app.databinding.TopBarButtonsBinding;
import app.databinding.DialogImageBinding;
import app.databinding.PaymentAmountBinding;
import app.databinding.PromoCodeBindingImpl;
import app.databinding.ScrollContentBindingImpl;
import app.databinding.ShimmerItemsBindingImpl;
import app.databinding.LinearRootBinding;
import app.databinding.LinearLayoutBinding;
import app.databinding.FrameContainerBindingImpl;
import databinding.LayoutEmptyPaymentMethodStyle1BindingImpl;
import app.databinding.SingleLayoutBinding;
import app.databinding.LayoutFavoriteEmptyBinding;
import app.databinding.LoadingStateBinding;
import app.databinding.PaymentOptionBindingImpl;
import app.databinding.RewardItemBindingImpl;
import databinding.LayoutLoadingMerchantWebBindingImpl;
import app.databinding.VoucherBinding;
import app.databinding.PaymentMethodItemBinding;
import app.databinding.IdTypeChangeBinding;
import databinding.LayoutOrderInfoBindingImpl;
import app.databinding.PaymentDetailBindingImpl;
import app.databinding.ShimmerViewsBindingImpl;
import app.databinding.BarCodeBindingImpl;
import app.databinding.PaymentSuccessfulBindingImpl;
import app.databinding.ReceivedPointsBinding;
import app.databinding.AtomePlusBinding;
import app.databinding.QrGuideBindingImpl;
import app.databinding.ShimmerPlaceholderBindingImpl;
import app.databinding.SwitcherBinding;
import app.databinding.ThreeTextItemBinding;
import app.databinding.PaymentStatusBindingImpl;
import app.databinding.MerchantStoreBindingImpl;
import app.databinding.PhotoUploadItemBinding;

/**
 * Extends the binding library's DataBinderMapper and overrides its per-layout lookups and
 * dependency list. Every lookup table is a static field that the static blocks fill and that
 * nothing here writes again. Because of that, any instance answers exactly like any other, and
 * creating one allocates nothing beyond the object itself.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local keys that the switch in getDataBinder dispatches on. Each key must be above zero,
   * because SparseIntArray.get returns 0 for a resource id that was never put, and getDataBinder
   * reads 0 as "not one of this mapper's layouts". Each key must also differ from every other key:
   * two layouts sharing a value would both reach one case, and the second would always fail that
   * case's tag check.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTDELETED = 1;
  private static final int LAYOUT_ACTIVITYAPPLICATIONDISPLAYINFO = 2;
  private static final int LAYOUT_ACTIVITYAUDITING = 3;
  private static final int LAYOUT_ACTIVITYAUTOWEB = 4;
  private static final int LAYOUT_ACTIVITYBASEPAYMENTSUCCESS = 5;
  private static final int LAYOUT_ACTIVITYBILLS = 6;
  private static final int LAYOUT_ACTIVITYBIOMETRICSENABLE = 7;
  private static final int LAYOUT_ACTIVITYCHALLENGEBIOMETRIC = 8;
  private static final int LAYOUT_ACTIVITYCHALLENGEBIOMETRICBOTTOMSHEET = 9;
  private static final int LAYOUT_ACTIVITYCHALLENGECAPTCHA = 10;
  private static final int LAYOUT_ACTIVITYCHALLENGECAPTCHACF = 11;
  private static final int LAYOUT_ACTIVITYCHALLENGEGOOGLECAPTCHA = 12;
  private static final int LAYOUT_ACTIVITYCHALLENGEIDENTITY = 13;
  private static final int LAYOUT_ACTIVITYCHALLENGEOTP = 14;
  private static final int LAYOUT_ACTIVITYCHALLENGEPASSCODE = 15;
  private static final int LAYOUT_ACTIVITYCHATBOT = 16;
  private static final int LAYOUT_ACTIVITYCHECKEMAIL = 17;
  private static final int LAYOUT_ACTIVITYCODE429 = 18;
  private static final int LAYOUT_ACTIVITYCOMMONSETTINGS = 19;
  private static final int LAYOUT_ACTIVITYCOMMONWEBVIEWDIALOG = 20;
  private static final int LAYOUT_ACTIVITYCONGRATULATIONS = 21;
  private static final int LAYOUT_ACTIVITYCREATEPAYMENT = 22;
  private static final int LAYOUT_ACTIVITYCREDITCARDLANDINGPAGE = 23;
  private static final int LAYOUT_ACTIVITYDEALS = 24;
  private static final int LAYOUT_ACTIVITYDEBUG = 25;
  private static final int LAYOUT_ACTIVITYDEBUGQRSCAN = 26;
  private static final int LAYOUT_ACTIVITYDEFAULTQRCAPTURE = 27;
  private static final int LAYOUT_ACTIVITYDOPAPERSONALINFO = 28;
  private static final int LAYOUT_ACTIVITYEDITADDRESS = 29;
  private static final int LAYOUT_ACTIVITYEDITEMAIL = 30;
  private static final int LAYOUT_ACTIVITYENHANCEDKYC = 31;
  private static final int LAYOUT_ACTIVITYFAVORITE = 32;
  private static final int LAYOUT_ACTIVITYFINDPWD = 33;
  private static final int LAYOUT_ACTIVITYIMPORTANTNOTICE = 34;
  private static final int LAYOUT_ACTIVITYJOLIBOXINITIAL = 35;
  private static final int LAYOUT_ACTIVITYKYCLANDINGPAGE = 36;
  private static final int LAYOUT_ACTIVITYKYCOFFLINEWEB = 37;
  private static final int LAYOUT_ACTIVITYLANGUAGE = 38;
  /**
   * Key 39 takes part in this trace: getDataBinder(component, view, R.layout.activity_login) reads
   * 39 from layoutIds and enters case LAYOUT_ACTIVITYLOGIN. The put and the case both refer to the
   * constant by name, so the literal 39 could change without breaking anything, as long as it
   * stays positive and unique.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 39;
  private static final int LAYOUT_ACTIVITYLOTTIEPREVIEW = 40;
  /**
   * Key 41 is reached from R.layout.activity_main and accepts only the tag
   * "layout/activity_main_0". A caller passing the activity_main resource id with a view inflated
   * from another layout gets an IllegalArgumentException instead of a binding.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 41;
  private static final int LAYOUT_ACTIVITYMERCHANTHOMEPAGEV2 = 42;
  private static final int LAYOUT_ACTIVITYMERCHANTHOMEPAGEV3 = 43;
  private static final int LAYOUT_ACTIVITYMESSAGEDETAIL = 44;
  private static final int LAYOUT_ACTIVITYMESSAGES = 45;
  private static final int LAYOUT_ACTIVITYMYVOUCHER = 46;
  private static final int LAYOUT_ACTIVITYNDIDPERSONALINFO = 47;
  private static final int LAYOUT_ACTIVITYNDIDRESULT = 48;
  private static final int LAYOUT_ACTIVITYNEWHOMEGUIDE = 49;
  private static final int LAYOUT_ACTIVITYNEWQRCAPTRUE = 50;
  private static final int LAYOUT_ACTIVITYOCRMODULE = 51;
  private static final int LAYOUT_ACTIVITYOFFLINEDEBUG = 52;
  private static final int LAYOUT_ACTIVITYOFFLINEDEBUGLISTITEM = 53;
  private static final int LAYOUT_ACTIVITYOFFLINEOUTLETS = 54;
  private static final int LAYOUT_ACTIVITYOPSCATEGORY = 55;
  private static final int LAYOUT_ACTIVITYORDERDETAILS = 56;
  private static final int LAYOUT_ACTIVITYOTPVERIFY = 57;
  private static final int LAYOUT_ACTIVITYOVERDUEDETAIL = 58;
  private static final int LAYOUT_ACTIVITYOVERDUEPAYMENT = 59;
  private static final int LAYOUT_ACTIVITYOVERDUEPAYMENTRESULT = 60;
  private static final int LAYOUT_ACTIVITYOVERDUEREPAYMENTDETAIL = 61;
  private static final int LAYOUT_ACTIVITYPAYPASSWORD = 62;
  private static final int LAYOUT_ACTIVITYPAYPASSWORDSETTING = 63;
  private static final int LAYOUT_ACTIVITYPAYMENTCODE = 64;
  private static final int LAYOUT_ACTIVITYPAYMENTREQUESTMIDDLEPAGE = 65;
  private static final int LAYOUT_ACTIVITYPERSONALINFO = 66;
  private static final int LAYOUT_ACTIVITYPERSONALINFOENTRY = 67;
  private static final int LAYOUT_ACTIVITYPHCARDPERSONALINFO = 68;
  private static final int LAYOUT_ACTIVITYPREPAYMENTSUCCESS = 69;
  private static final int LAYOUT_ACTIVITYSEARCH = 70;
  private static final int LAYOUT_ACTIVITYSECONDPERSONALINFO = 71;
  private static final int LAYOUT_ACTIVITYSHOWINTEGRITY = 72;
  private static final int LAYOUT_ACTIVITYSKULIST = 73;
  private static final int LAYOUT_ACTIVITYSPLASH = 74;
  private static final int LAYOUT_ACTIVITYSTYLEWEBVIEWCONTAINER = 75;
  private static final int LAYOUT_ACTIVITYTRACKORDER = 76;
  private static final int LAYOUT_ACTIVITYVERIFYEMAIL = 77;
  private static final int LAYOUT_ACTIVITYVISITHISTORY = 78;
  private static final int LAYOUT_ACTIVITYVNREPAYMENT = 79;
  private static final int LAYOUT_ACTIVITYVOUCHERHISTORY = 80;
  private static final int LAYOUT_ACTIVITYWEBVIEW = 81;
  /**
   * The keys are numbered in alphabetical order of the layout file names across the activity_,
   * bottom_sheet_, content_, dialog_, fragment_, item_, layout_, merchant_, popup_ and view_
   * prefixes. Nothing reads that order: the switch and the SparseIntArray depend only on the
   * values being distinct.
   */
  private static final int LAYOUT_BOTTOMSHEETPICKER = 82;
  private static final int LAYOUT_BOTTOMSHEETVERSION = 83;
  private static final int LAYOUT_CONTENTSCROLLING = 84;
  private static final int LAYOUT_DIALOGCOMMONDOUBLEBTN = 85;
  private static final int LAYOUT_DIALOGHOMEQRTABGUIDE = 86;
  private static final int LAYOUT_DIALOGLINKCARD = 87;
  private static final int LAYOUT_DIALOGMAILINGADDRESSCONFIRM = 88;
  private static final int LAYOUT_DIALOGMERCHANTINFO = 89;
  private static final int LAYOUT_DIALOGONLINEMERCHANTPROMOTIONBANNERS = 90;
  private static final int LAYOUT_DIALOGOUTLETS = 91;
  private static final int LAYOUT_DIALOGPAYMENTMETHODCHANGE = 92;
  private static final int LAYOUT_DIALOGREDIRECTINGTOSELECTION = 93;
  private static final int LAYOUT_DIALOGREQUESTLOCATIONPERMISSION = 94;
  private static final int LAYOUT_DIALOGREQUESTPERMGUILD = 95;
  private static final int LAYOUT_DIALOGREWARDSPAGE = 96;
  private static final int LAYOUT_DIALOGSAVEPAGES = 97;
  private static final int LAYOUT_DIALOGVOUCHERAVAILABLE = 98;
  private static final int LAYOUT_DIALOGWEBVIEWCARDINFO = 99;
  /**
   * Fragment layouts are numbered in the same run as activities and dialogs. getDataBinder makes
   * no distinction between screen kinds; it only matches resource ids and tags.
   */
  private static final int LAYOUT_FRAGMENTADDRESSSELECTORDIALOG = 100;
  private static final int LAYOUT_FRAGMENTBANKACCOUNTTRANSFERPAGE = 101;
  private static final int LAYOUT_FRAGMENTBANKSELECTORDIALOG = 102;
  private static final int LAYOUT_FRAGMENTBILLS = 103;
  private static final int LAYOUT_FRAGMENTBILLSCARD = 104;
  private static final int LAYOUT_FRAGMENTBILLSID = 105;
  private static final int LAYOUT_FRAGMENTBILLSPAYLATER = 106;
  private static final int LAYOUT_FRAGMENTBILLSV1 = 107;
  private static final int LAYOUT_FRAGMENTBOTTOMSHEETDIALOGCOMMONWEBVIEW = 108;
  private static final int LAYOUT_FRAGMENTCAMERASTYLEONEOCR = 109;
  private static final int LAYOUT_FRAGMENTCAMERASTYLETWOOCR = 110;
  private static final int LAYOUT_FRAGMENTCOMMONNOBRIDGEWEBVIEW = 111;
  private static final int LAYOUT_FRAGMENTCONVENIENCESTORELISTDIALOG = 112;
  private static final int LAYOUT_FRAGMENTEXTERNALWEBVIEW = 113;
  private static final int LAYOUT_FRAGMENTFLUTTERFINANCE = 114;
  private static final int LAYOUT_FRAGMENTFLUTTERHOME = 115;
  private static final int LAYOUT_FRAGMENTFLUTTERME = 116;
  private static final int LAYOUT_FRAGMENTHOMENOMERCHANT = 117;
  private static final int LAYOUT_FRAGMENTINTERESTTIPDIALOG = 118;
  private static final int LAYOUT_FRAGMENTKYCSEARCH = 119;
  private static final int LAYOUT_FRAGMENTMERCHANTSKULIST = 120;
  private static final int LAYOUT_FRAGMENTNEWHOME = 121;
  private static final int LAYOUT_FRAGMENTNEWHOMESTATENORMAL = 122;
  private static final int LAYOUT_FRAGMENTNEWHOMESTATESKELETONSCREEN = 123;
  private static final int LAYOUT_FRAGMENTNEWSKULIST = 124;
  private static final int LAYOUT_FRAGMENTNEWSKULISTSKELETONSCREEN = 125;
  private static final int LAYOUT_FRAGMENTNEWSKULISTSTATENORMAL = 126;
  private static final int LAYOUT_FRAGMENTOCRIQACAMERA = 127;
  private static final int LAYOUT_FRAGMENTPAYMENTMETHODDIALOGLIST = 128;
  private static final int LAYOUT_FRAGMENTPAYMENTMETHODDIALOGSUBCHANNEL = 129;
  private static final int LAYOUT_FRAGMENTPAYMENTMETHODSELECTORDIALOG = 130;
  private static final int LAYOUT_FRAGMENTPHOTOPREVIEW = 131;
  private static final int LAYOUT_FRAGMENTPPOBWEBVIEW = 132;
  private static final int LAYOUT_FRAGMENTPRODUCTSORTMENUSDIALOG = 133;
  private static final int LAYOUT_FRAGMENTPROMOTION = 134;
  private static final int LAYOUT_FRAGMENTSTYLEWEBVIEWGIFTCARD = 135;
  private static final int LAYOUT_FRAGMENTSTYLEWEBVIEWVOCHERPARTER = 136;
  private static final int LAYOUT_FRAGMENTVOUCHERCONGRATULATIONSDIALOG = 137;
  private static final int LAYOUT_FRAGMENTVOUCHERDETAILDIALOG = 138;
  private static final int LAYOUT_FRAGMENTWEBVIEW = 139;
  /**
   * Item layouts, the kind usually inflated inside lists, get keys 140 to 143 and are bound the
   * same way as whole screens. Each inflation still pays for one SparseIntArray lookup and one
   * string comparison.
   */
  private static final int LAYOUT_ITEMLOADERROR = 140;
  private static final int LAYOUT_ITEMOTPCHANNEL = 141;
  private static final int LAYOUT_ITEMSESSIONEXPIRED = 142;
  private static final int LAYOUT_ITEMSKELETONCONTENT = 143;
  /**
   * Keys 144 to 201 cover the layout_ files that other layouts or views embed. A view inflated
   * from one of them still has to carry its own root tag to pass the check in its case.
   */
  private static final int LAYOUT_LAYOUTAPPLISTANDLOCATIONCONTENT = 144;
  private static final int LAYOUT_LAYOUTBANKACCOUNT = 145;
  private static final int LAYOUT_LAYOUTBANKCARD = 146;
  private static final int LAYOUT_LAYOUTBASEPAYMENTSUCCESS = 147;
  private static final int LAYOUT_LAYOUTBILLSEMPTY = 148;
  private static final int LAYOUT_LAYOUTBILLSIDEMPTY = 149;
  private static final int LAYOUT_LAYOUTBINDEMAIL = 150;
  private static final int LAYOUT_LAYOUTBINDEMAILEMPTY = 151;
  private static final int LAYOUT_LAYOUTCAMPAIGNBOTTOMSHEET = 152;
  private static final int LAYOUT_LAYOUTCAMPAIGNPOPUP = 153;
  private static final int LAYOUT_LAYOUTCARINSURANCE = 154;
  private static final int LAYOUT_LAYOUTCASHBACKDETAILBOTTOMSHEET = 155;
  private static final int LAYOUT_LAYOUTCONFIRMPAYMENTAMOUNT = 156;
  private static final int LAYOUT_LAYOUTCONFIRMPAYMENTDISCOUNT = 157;
  private static final int LAYOUT_LAYOUTDEALSEMPTY = 158;
  private static final int LAYOUT_LAYOUTDEALSSKELETON = 159;
  private static final int LAYOUT_LAYOUTDEFAULTWEBCONTAINER = 160;
  private static final int LAYOUT_LAYOUTDIVIDERWITHOR = 161;
  private static final int LAYOUT_LAYOUTEMPTYBANKACCOUNT = 162;
  private static final int LAYOUT_LAYOUTEMPTYBANKCARD = 163;
  private static final int LAYOUT_LAYOUTEMPTYDEBITCARD = 164;
  private static final int LAYOUT_LAYOUTEMPTYPAYMENTMETHODSTYLE1 = 165;
  private static final int LAYOUT_LAYOUTEMPTYPAYMENTMETHODSTYLE2 = 166;
  private static final int LAYOUT_LAYOUTEMPTYSKU = 167;
  private static final int LAYOUT_LAYOUTERRORSKU = 168;
  private static final int LAYOUT_LAYOUTFAVORITEEMPTY = 169;
  private static final int LAYOUT_LAYOUTHISTORYEMPTY = 170;
  private static final int LAYOUT_LAYOUTIQASCANSTAE = 171;
  private static final int LAYOUT_LAYOUTITEMPAYMENTMETHODASSETSSTYLE1 = 172;
  private static final int LAYOUT_LAYOUTITEMPAYMENTMETHODASSETSSTYLE2 = 173;
  private static final int LAYOUT_LAYOUTIVSCHANGEOTHER = 174;
  private static final int LAYOUT_LAYOUTKEYBOARDFRAME = 175;
  private static final int LAYOUT_LAYOUTKYCTIP = 176;
  private static final int LAYOUT_LAYOUTLOADFAILED = 177;
  private static final int LAYOUT_LAYOUTLOADINGMERCHANTWEB = 178;
  private static final int LAYOUT_LAYOUTMERCHANTHOMEPAGEBOTTOMVIEW = 179;
  private static final int LAYOUT_LAYOUTNEWPAYMENTMETHOD = 180;
  private static final int LAYOUT_LAYOUTNONETCONNECTION = 181;
  private static final int LAYOUT_LAYOUTOCRIDTYPECOLUMN = 182;
  private static final int LAYOUT_LAYOUTORDERINFO = 183;
  private static final int LAYOUT_LAYOUTOVERDUEREPAYMENTBILLDETAIL = 184;
  private static final int LAYOUT_LAYOUTPAYMENTCODEPLACEHOLDER = 185;
  private static final int LAYOUT_LAYOUTPAYMENTCODETIPS = 186;
  private static final int LAYOUT_LAYOUTPAYMENTSUCCESS = 187;
  private static final int LAYOUT_LAYOUTPAYMENTSUCCESSFULPOINTS = 188;
  private static final int LAYOUT_LAYOUTPAYMENTSUCCESSFULSIMPLEPOINTS = 189;
  private static final int LAYOUT_LAYOUTPREPAYMENTSUCCESSNOTE = 190;
  private static final int LAYOUT_LAYOUTQRACTIONGROUP = 191;
  private static final int LAYOUT_LAYOUTQRHEADERGROUP = 192;
  private static final int LAYOUT_LAYOUTQRSCANGUIDE = 193;
  private static final int LAYOUT_LAYOUTRECOINSPIRATIONSKELETON = 194;
  private static final int LAYOUT_LAYOUTRESENDTEXT = 195;
  private static final int LAYOUT_LAYOUTSETCARDASPRIMARY = 196;
  private static final int LAYOUT_LAYOUTSETTINGITEM = 197;
  private static final int LAYOUT_LAYOUTSKELETONLOADINGSEARCHITEM = 198;
  private static final int LAYOUT_LAYOUTSKELETONLOADINGSEARCHRESULT = 199;
  private static final int LAYOUT_LAYOUTSKELETONMERCHANTHOMEPAGEV2 = 200;
  private static final int LAYOUT_LAYOUTWEBVIEWBOTTOM = 201;
  private static final int LAYOUT_MERCHANTHOMEPAGETOPCONTENT = 202;
  private static final int LAYOUT_POPUPCARDQRGUIDE = 203;
  /**
   * Key 204 closes the alphabetically numbered run. The keys declared after it sit outside that
   * order but follow the same rules: positive, distinct, and each paired once in layoutIds and
   * once as a case label.
   */
  private static final int LAYOUT_VIEWIDCARDLAYOUT = 204;

  /**
   * Values 205 to 207 continue directly after the alphabetical run. Nothing depends on them being
   * consecutive, because the switch only compares for equality.
   */
  private static final int LAYOUT_FRAGMENTDEALSLIST = 205;

  private static final int LAYOUT_ACTIVITYRETURNKYCLANDINGPAGE = 206;

  private static final int LAYOUT_ACTIVITYCARDQRCAPTURE = 207;
  /**
   * Value 215 is used in exactly two places: as the layoutIds value for fragment_verify and as the
   * label of that layout's case. Any positive int that no other key uses would behave the same.
   */
  private static final int LAYOUT_FRAGMENTVERIFY = 215;

  /**
   * Maps R.layout resource ids, which are large numbers assigned by the platform's resource build,
   * to the compact keys above so the switch can dispatch on them. SparseIntArray avoids boxing and
   * stores keys in a sorted array searched by binary search. The constructor argument is only an
   * initial capacity, and the array grows when more entries are put.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(204);

  static {
    // Runs once, when the class is initialized, and pairs every layout this mapper serves with its
    // key. Trace: R.layout.activity_login is stored with value 39, so a later lookup by that id
    // yields 39. A layout missing from this block is never dispatched even if a case exists for
    // it, because the lookup returns 0 and getDataBinder returns null at once. Adding a layout
    // takes a key constant, a put here, a case in getDataBinder and a tag entry in LayoutTags.
    layoutIds.put(R.layout.activity_account_deleted, LAYOUT_ACTIVITYACCOUNTDELETED);
    layoutIds.put(R.layout.activity_application_display_info, LAYOUT_ACTIVITYAPPLICATIONDISPLAYINFO);
    layoutIds.put(R.layout.activity_auditing, LAYOUT_ACTIVITYAUDITING);
    layoutIds.put(R.layout.activity_auto_web, LAYOUT_ACTIVITYAUTOWEB);
    layoutIds.put(R.layout.activity_base_payment_success, LAYOUT_ACTIVITYBASEPAYMENTSUCCESS);
    layoutIds.put(R.layout.activity_bills, LAYOUT_ACTIVITYBILLS);
    layoutIds.put(R.layout.activity_biometrics_enable, LAYOUT_ACTIVITYBIOMETRICSENABLE);
    layoutIds.put(R.layout.activity_challenge_biometric, LAYOUT_ACTIVITYCHALLENGEBIOMETRIC);
    layoutIds.put(R.layout.activity_challenge_biometric_bottom_sheet, LAYOUT_ACTIVITYCHALLENGEBIOMETRICBOTTOMSHEET);
    layoutIds.put(R.layout.activity_challenge_captcha, LAYOUT_ACTIVITYCHALLENGECAPTCHA);
    layoutIds.put(R.layout.activity_challenge_captcha_cf, LAYOUT_ACTIVITYCHALLENGECAPTCHACF);
    layoutIds.put(R.layout.activity_challenge_google_captcha, LAYOUT_ACTIVITYCHALLENGEGOOGLECAPTCHA);
    layoutIds.put(R.layout.activity_challenge_identity, LAYOUT_ACTIVITYCHALLENGEIDENTITY);
    layoutIds.put(R.layout.activity_challenge_otp, LAYOUT_ACTIVITYCHALLENGEOTP);
    layoutIds.put(R.layout.activity_challenge_passcode, LAYOUT_ACTIVITYCHALLENGEPASSCODE);
    layoutIds.put(R.layout.activity_chat_bot, LAYOUT_ACTIVITYCHATBOT);
    layoutIds.put(R.layout.activity_check_email, LAYOUT_ACTIVITYCHECKEMAIL);
    // Pairs the resource id for activity_code_429 with key 18. The digits are part of the file
    // name and have no link to the key value.
    layoutIds.put(R.layout.activity_code_429, LAYOUT_ACTIVITYCODE429);
    layoutIds.put(R.layout.activity_common_settings, LAYOUT_ACTIVITYCOMMONSETTINGS);
    layoutIds.put(R.layout.activity_common_web_view_dialog, LAYOUT_ACTIVITYCOMMONWEBVIEWDIALOG);
    layoutIds.put(R.layout.activity_congratulations, LAYOUT_ACTIVITYCONGRATULATIONS);
    layoutIds.put(R.layout.activity_create_payment, LAYOUT_ACTIVITYCREATEPAYMENT);
    layoutIds.put(R.layout.activity_credit_card_landing_page, LAYOUT_ACTIVITYCREDITCARDLANDINGPAGE);
    layoutIds.put(R.layout.activity_deals, LAYOUT_ACTIVITYDEALS);
    layoutIds.put(R.layout.activity_debug, LAYOUT_ACTIVITYDEBUG);
    layoutIds.put(R.layout.activity_debug_qr_scan, LAYOUT_ACTIVITYDEBUGQRSCAN);
    layoutIds.put(R.layout.activity_default_qr_capture, LAYOUT_ACTIVITYDEFAULTQRCAPTURE);
    layoutIds.put(R.layout.activity_dopa_personal_info, LAYOUT_ACTIVITYDOPAPERSONALINFO);
    layoutIds.put(R.layout.activity_edit_address, LAYOUT_ACTIVITYEDITADDRESS);
    layoutIds.put(R.layout.activity_edit_email, LAYOUT_ACTIVITYEDITEMAIL);
    layoutIds.put(R.layout.activity_enhanced_kyc, LAYOUT_ACTIVITYENHANCEDKYC);
    layoutIds.put(R.layout.activity_favorite, LAYOUT_ACTIVITYFAVORITE);
    layoutIds.put(R.layout.activity_find_pwd, LAYOUT_ACTIVITYFINDPWD);
    layoutIds.put(R.layout.activity_important_notice, LAYOUT_ACTIVITYIMPORTANTNOTICE);
    layoutIds.put(R.layout.activity_joli_box_initial, LAYOUT_ACTIVITYJOLIBOXINITIAL);
    layoutIds.put(R.layout.activity_kyc_landing_page, LAYOUT_ACTIVITYKYCLANDINGPAGE);
    layoutIds.put(R.layout.activity_kyc_offline_web, LAYOUT_ACTIVITYKYCOFFLINEWEB);
    layoutIds.put(R.layout.activity_language, LAYOUT_ACTIVITYLANGUAGE);
    // Trace for activity_login: this put makes layoutIds.get(R.layout.activity_login) return 39.
    // Without it the same call returns 0, and getDataBinder returns null for a login view even
    // though its case below is intact.
    layoutIds.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    layoutIds.put(R.layout.activity_lottie_preview, LAYOUT_ACTIVITYLOTTIEPREVIEW);
    layoutIds.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    layoutIds.put(R.layout.activity_merchant_home_page_v2, LAYOUT_ACTIVITYMERCHANTHOMEPAGEV2);
    layoutIds.put(R.layout.activity_merchant_home_page_v3, LAYOUT_ACTIVITYMERCHANTHOMEPAGEV3);
    layoutIds.put(R.layout.activity_message_detail, LAYOUT_ACTIVITYMESSAGEDETAIL);
    layoutIds.put(R.layout.activity_messages, LAYOUT_ACTIVITYMESSAGES);
    layoutIds.put(R.layout.activity_my_voucher, LAYOUT_ACTIVITYMYVOUCHER);
    layoutIds.put(R.layout.activity_ndid_personal_info, LAYOUT_ACTIVITYNDIDPERSONALINFO);
    layoutIds.put(R.layout.activity_ndid_result, LAYOUT_ACTIVITYNDIDRESULT);
    layoutIds.put(R.layout.activity_new_home_guide, LAYOUT_ACTIVITYNEWHOMEGUIDE);
    layoutIds.put(R.layout.activity_new_qr_captrue, LAYOUT_ACTIVITYNEWQRCAPTRUE);
    layoutIds.put(R.layout.activity_ocr_module, LAYOUT_ACTIVITYOCRMODULE);
    layoutIds.put(R.layout.activity_offline_debug, LAYOUT_ACTIVITYOFFLINEDEBUG);
    layoutIds.put(R.layout.activity_offline_debug_list_item, LAYOUT_ACTIVITYOFFLINEDEBUGLISTITEM);
    layoutIds.put(R.layout.activity_offline_outlets, LAYOUT_ACTIVITYOFFLINEOUTLETS);
    layoutIds.put(R.layout.activity_ops_category, LAYOUT_ACTIVITYOPSCATEGORY);
    layoutIds.put(R.layout.activity_order_details, LAYOUT_ACTIVITYORDERDETAILS);
    // R.layout field names follow the layout file names exactly, so this reference spells
    // otpverify without a separator. The case for this key compares against a tag with the same
    // spelling.
    layoutIds.put(R.layout.activity_otpverify, LAYOUT_ACTIVITYOTPVERIFY);
    layoutIds.put(R.layout.activity_overdue_detail, LAYOUT_ACTIVITYOVERDUEDETAIL);
    layoutIds.put(R.layout.activity_overdue_payment, LAYOUT_ACTIVITYOVERDUEPAYMENT);
    layoutIds.put(R.layout.activity_overdue_payment_result, LAYOUT_ACTIVITYOVERDUEPAYMENTRESULT);
    layoutIds.put(R.layout.activity_overdue_repayment_detail, LAYOUT_ACTIVITYOVERDUEREPAYMENTDETAIL);
    layoutIds.put(R.layout.activity_pay_password, LAYOUT_ACTIVITYPAYPASSWORD);
    layoutIds.put(R.layout.activity_pay_password_setting, LAYOUT_ACTIVITYPAYPASSWORDSETTING);
    layoutIds.put(R.layout.activity_payment_code, LAYOUT_ACTIVITYPAYMENTCODE);
    layoutIds.put(R.layout.activity_payment_request_middle_page, LAYOUT_ACTIVITYPAYMENTREQUESTMIDDLEPAGE);
    layoutIds.put(R.layout.activity_personal_info, LAYOUT_ACTIVITYPERSONALINFO);
    layoutIds.put(R.layout.activity_personal_info_entry, LAYOUT_ACTIVITYPERSONALINFOENTRY);
    layoutIds.put(R.layout.activity_ph_card_personal_info, LAYOUT_ACTIVITYPHCARDPERSONALINFO);
    layoutIds.put(R.layout.activity_pre_payment_success, LAYOUT_ACTIVITYPREPAYMENTSUCCESS);
    layoutIds.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    layoutIds.put(R.layout.activity_second_personal_info, LAYOUT_ACTIVITYSECONDPERSONALINFO);
    layoutIds.put(R.layout.activity_show_integrity, LAYOUT_ACTIVITYSHOWINTEGRITY);
    layoutIds.put(R.layout.activity_sku_list, LAYOUT_ACTIVITYSKULIST);
    layoutIds.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    layoutIds.put(R.layout.activity_style_webview_container, LAYOUT_ACTIVITYSTYLEWEBVIEWCONTAINER);
    layoutIds.put(R.layout.activity_track_order, LAYOUT_ACTIVITYTRACKORDER);
    layoutIds.put(R.layout.activity_verify_email, LAYOUT_ACTIVITYVERIFYEMAIL);
    layoutIds.put(R.layout.activity_visit_history, LAYOUT_ACTIVITYVISITHISTORY);
    layoutIds.put(R.layout.activity_vn_repayment, LAYOUT_ACTIVITYVNREPAYMENT);
    layoutIds.put(R.layout.activity_voucher_history, LAYOUT_ACTIVITYVOUCHERHISTORY);
    layoutIds.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    // From here the entries cover bottom sheets, dialogs, fragments, list items and embedded
    // layouts. getDataBinder treats them exactly like the activity layouts above.
    layoutIds.put(R.layout.bottom_sheet_picker, LAYOUT_BOTTOMSHEETPICKER);
    layoutIds.put(R.layout.bottom_sheet_version, LAYOUT_BOTTOMSHEETVERSION);
    layoutIds.put(R.layout.content_scrolling, LAYOUT_CONTENTSCROLLING);
    layoutIds.put(R.layout.dialog_common_double_btn, LAYOUT_DIALOGCOMMONDOUBLEBTN);
    layoutIds.put(R.layout.dialog_home_qr_tab_guide, LAYOUT_DIALOGHOMEQRTABGUIDE);
    // The resource name and the constant name differ here, and this put is the only place that
    // joins them. Renaming the layout file means updating this reference, the tag literal in the
    // case and the LayoutTags key; the constant can keep its name.
    layoutIds.put(R.layout.dialog_link_atome_card, LAYOUT_DIALOGLINKCARD);
    layoutIds.put(R.layout.dialog_mailing_address_confirm, LAYOUT_DIALOGMAILINGADDRESSCONFIRM);
    layoutIds.put(R.layout.dialog_merchant_info, LAYOUT_DIALOGMERCHANTINFO);
    layoutIds.put(R.layout.dialog_online_merchant_promotion_banners, LAYOUT_DIALOGONLINEMERCHANTPROMOTIONBANNERS);
    layoutIds.put(R.layout.dialog_outlets, LAYOUT_DIALOGOUTLETS);
    layoutIds.put(R.layout.dialog_payment_method_change, LAYOUT_DIALOGPAYMENTMETHODCHANGE);
    layoutIds.put(R.layout.dialog_redirecting_to_selection, LAYOUT_DIALOGREDIRECTINGTOSELECTION);
    layoutIds.put(R.layout.dialog_request_location_permission, LAYOUT_DIALOGREQUESTLOCATIONPERMISSION);
    layoutIds.put(R.layout.dialog_request_perm_guild, LAYOUT_DIALOGREQUESTPERMGUILD);
    layoutIds.put(R.layout.dialog_rewards_page, LAYOUT_DIALOGREWARDSPAGE);
    layoutIds.put(R.layout.dialog_save_pages, LAYOUT_DIALOGSAVEPAGES);
    layoutIds.put(R.layout.dialog_voucher_available, LAYOUT_DIALOGVOUCHERAVAILABLE);
    layoutIds.put(R.layout.dialog_webview_card_info, LAYOUT_DIALOGWEBVIEWCARDINFO);
    layoutIds.put(R.layout.fragment_address_selector_dialog, LAYOUT_FRAGMENTADDRESSSELECTORDIALOG);
    layoutIds.put(R.layout.fragment_bank_account_transfer_page, LAYOUT_FRAGMENTBANKACCOUNTTRANSFERPAGE);
    layoutIds.put(R.layout.fragment_bank_selector_dialog, LAYOUT_FRAGMENTBANKSELECTORDIALOG);
    layoutIds.put(R.layout.fragment_bills, LAYOUT_FRAGMENTBILLS);
    // Another pairing where the resource name is longer than the constant name. The same three
    // places have to change together if the layout file is renamed.
    layoutIds.put(R.layout.fragment_bills_atome_card, LAYOUT_FRAGMENTBILLSCARD);
    layoutIds.put(R.layout.fragment_bills_id, LAYOUT_FRAGMENTBILLSID);
    layoutIds.put(R.layout.fragment_bills_paylater, LAYOUT_FRAGMENTBILLSPAYLATER);
    layoutIds.put(R.layout.fragment_bills_v1, LAYOUT_FRAGMENTBILLSV1);
    layoutIds.put(R.layout.fragment_bottom_sheet_dialog_common_webview, LAYOUT_FRAGMENTBOTTOMSHEETDIALOGCOMMONWEBVIEW);
    layoutIds.put(R.layout.fragment_camera_style_one_ocr, LAYOUT_FRAGMENTCAMERASTYLEONEOCR);
    layoutIds.put(R.layout.fragment_camera_style_two_ocr, LAYOUT_FRAGMENTCAMERASTYLETWOOCR);
    layoutIds.put(R.layout.fragment_common_no_bridge_webview, LAYOUT_FRAGMENTCOMMONNOBRIDGEWEBVIEW);
    layoutIds.put(R.layout.fragment_convenience_store_list_dialog, LAYOUT_FRAGMENTCONVENIENCESTORELISTDIALOG);
    layoutIds.put(R.layout.fragment_external_webview, LAYOUT_FRAGMENTEXTERNALWEBVIEW);
    layoutIds.put(R.layout.fragment_flutter_finance, LAYOUT_FRAGMENTFLUTTERFINANCE);
    layoutIds.put(R.layout.fragment_flutter_home, LAYOUT_FRAGMENTFLUTTERHOME);
    layoutIds.put(R.layout.fragment_flutter_me, LAYOUT_FRAGMENTFLUTTERME);
    layoutIds.put(R.layout.fragment_home_no_merchant, LAYOUT_FRAGMENTHOMENOMERCHANT);
    layoutIds.put(R.layout.fragment_interest_tip_dialog, LAYOUT_FRAGMENTINTERESTTIPDIALOG);
    layoutIds.put(R.layout.fragment_kyc_search, LAYOUT_FRAGMENTKYCSEARCH);
    layoutIds.put(R.layout.fragment_merchant_sku_list, LAYOUT_FRAGMENTMERCHANTSKULIST);
    layoutIds.put(R.layout.fragment_new_home, LAYOUT_FRAGMENTNEWHOME);
    layoutIds.put(R.layout.fragment_new_home_state_normal, LAYOUT_FRAGMENTNEWHOMESTATENORMAL);
    layoutIds.put(R.layout.fragment_new_home_state_skeleton_screen, LAYOUT_FRAGMENTNEWHOMESTATESKELETONSCREEN);
    layoutIds.put(R.layout.fragment_new_sku_list, LAYOUT_FRAGMENTNEWSKULIST);
    layoutIds.put(R.layout.fragment_new_sku_list_skeleton_screen, LAYOUT_FRAGMENTNEWSKULISTSKELETONSCREEN);
    layoutIds.put(R.layout.fragment_new_sku_list_state_normal, LAYOUT_FRAGMENTNEWSKULISTSTATENORMAL);
    layoutIds.put(R.layout.fragment_ocr_iqa_camera, LAYOUT_FRAGMENTOCRIQACAMERA);
    layoutIds.put(R.layout.fragment_payment_method_dialog_list, LAYOUT_FRAGMENTPAYMENTMETHODDIALOGLIST);
    layoutIds.put(R.layout.fragment_payment_method_dialog_sub_channel, LAYOUT_FRAGMENTPAYMENTMETHODDIALOGSUBCHANNEL);
    layoutIds.put(R.layout.fragment_payment_method_selector_dialog, LAYOUT_FRAGMENTPAYMENTMETHODSELECTORDIALOG);
    layoutIds.put(R.layout.fragment_photo_preview, LAYOUT_FRAGMENTPHOTOPREVIEW);
    layoutIds.put(R.layout.fragment_ppob_web_view, LAYOUT_FRAGMENTPPOBWEBVIEW);
    layoutIds.put(R.layout.fragment_product_sort_menus_dialog, LAYOUT_FRAGMENTPRODUCTSORTMENUSDIALOG);
    layoutIds.put(R.layout.fragment_promotion, LAYOUT_FRAGMENTPROMOTION);
    layoutIds.put(R.layout.fragment_style_webview_gift_card, LAYOUT_FRAGMENTSTYLEWEBVIEWGIFTCARD);
    layoutIds.put(R.layout.fragment_style_webview_vocher_parter, LAYOUT_FRAGMENTSTYLEWEBVIEWVOCHERPARTER);
    layoutIds.put(R.layout.fragment_voucher_congratulations_dialog, LAYOUT_FRAGMENTVOUCHERCONGRATULATIONSDIALOG);
    layoutIds.put(R.layout.fragment_voucher_detail_dialog, LAYOUT_FRAGMENTVOUCHERDETAILDIALOG);
    layoutIds.put(R.layout.fragment_webview, LAYOUT_FRAGMENTWEBVIEW);
    // Item layouts are registered like every other layout. The SparseIntArray lookup is a binary
    // search over the sorted keys, so a lookup costs about the same whether the layout is a screen
    // or a list row.
    layoutIds.put(R.layout.item_load_error, LAYOUT_ITEMLOADERROR);
    layoutIds.put(R.layout.item_otp_channel, LAYOUT_ITEMOTPCHANNEL);
    layoutIds.put(R.layout.item_session_expired, LAYOUT_ITEMSESSIONEXPIRED);
    layoutIds.put(R.layout.item_skeleton_content, LAYOUT_ITEMSKELETONCONTENT);
    layoutIds.put(R.layout.layout_applist_and_location_content, LAYOUT_LAYOUTAPPLISTANDLOCATIONCONTENT);
    layoutIds.put(R.layout.layout_bank_account, LAYOUT_LAYOUTBANKACCOUNT);
    layoutIds.put(R.layout.layout_bank_card, LAYOUT_LAYOUTBANKCARD);
    layoutIds.put(R.layout.layout_base_payment_success, LAYOUT_LAYOUTBASEPAYMENTSUCCESS);
    layoutIds.put(R.layout.layout_bills_empty, LAYOUT_LAYOUTBILLSEMPTY);
    layoutIds.put(R.layout.layout_bills_id_empty, LAYOUT_LAYOUTBILLSIDEMPTY);
    layoutIds.put(R.layout.layout_bind_email, LAYOUT_LAYOUTBINDEMAIL);
    layoutIds.put(R.layout.layout_bind_email_empty, LAYOUT_LAYOUTBINDEMAILEMPTY);
    layoutIds.put(R.layout.layout_campaign_bottom_sheet, LAYOUT_LAYOUTCAMPAIGNBOTTOMSHEET);
    layoutIds.put(R.layout.layout_campaign_popup, LAYOUT_LAYOUTCAMPAIGNPOPUP);
    layoutIds.put(R.layout.layout_car_insurance, LAYOUT_LAYOUTCARINSURANCE);
    layoutIds.put(R.layout.layout_cashback_detail_bottom_sheet, LAYOUT_LAYOUTCASHBACKDETAILBOTTOMSHEET);
    layoutIds.put(R.layout.layout_confirm_payment_amount, LAYOUT_LAYOUTCONFIRMPAYMENTAMOUNT);
    layoutIds.put(R.layout.layout_confirm_payment_discount, LAYOUT_LAYOUTCONFIRMPAYMENTDISCOUNT);
    layoutIds.put(R.layout.layout_deals_empty, LAYOUT_LAYOUTDEALSEMPTY);
    layoutIds.put(R.layout.layout_deals_skeleton, LAYOUT_LAYOUTDEALSSKELETON);
    layoutIds.put(R.layout.layout_default_web_container, LAYOUT_LAYOUTDEFAULTWEBCONTAINER);
    layoutIds.put(R.layout.layout_divider_with_or, LAYOUT_LAYOUTDIVIDERWITHOR);
    layoutIds.put(R.layout.layout_empty_bank_account, LAYOUT_LAYOUTEMPTYBANKACCOUNT);
    layoutIds.put(R.layout.layout_empty_bank_card, LAYOUT_LAYOUTEMPTYBANKCARD);
    layoutIds.put(R.layout.layout_empty_debit_card, LAYOUT_LAYOUTEMPTYDEBITCARD);
    // The style1 and style2 variants are separate files with separate keys, 165 and 166. Mixing up
    // the two references would send each variant's views into the other's case, where the tag
    // check would reject them.
    layoutIds.put(R.layout.layout_empty_payment_method_style1, LAYOUT_LAYOUTEMPTYPAYMENTMETHODSTYLE1);
    layoutIds.put(R.layout.layout_empty_payment_method_style2, LAYOUT_LAYOUTEMPTYPAYMENTMETHODSTYLE2);
    layoutIds.put(R.layout.layout_empty_sku, LAYOUT_LAYOUTEMPTYSKU);
    layoutIds.put(R.layout.layout_error_sku, LAYOUT_LAYOUTERRORSKU);
    layoutIds.put(R.layout.layout_favorite_empty, LAYOUT_LAYOUTFAVORITEEMPTY);
    layoutIds.put(R.layout.layout_history_empty, LAYOUT_LAYOUTHISTORYEMPTY);
    layoutIds.put(R.layout.layout_iqa_scan_stae, LAYOUT_LAYOUTIQASCANSTAE);
    layoutIds.put(R.layout.layout_item_payment_method_assets_style1, LAYOUT_LAYOUTITEMPAYMENTMETHODASSETSSTYLE1);
    layoutIds.put(R.layout.layout_item_payment_method_assets_style2, LAYOUT_LAYOUTITEMPAYMENTMETHODASSETSSTYLE2);
    layoutIds.put(R.layout.layout_ivs_change_other, LAYOUT_LAYOUTIVSCHANGEOTHER);
    layoutIds.put(R.layout.layout_keyboard_frame, LAYOUT_LAYOUTKEYBOARDFRAME);
    layoutIds.put(R.layout.layout_kyc_tip, LAYOUT_LAYOUTKYCTIP);
    layoutIds.put(R.layout.layout_load_failed, LAYOUT_LAYOUTLOADFAILED);
    layoutIds.put(R.layout.layout_loading_merchant_web, LAYOUT_LAYOUTLOADINGMERCHANTWEB);
    layoutIds.put(R.layout.layout_merchant_home_page_bottom_view, LAYOUT_LAYOUTMERCHANTHOMEPAGEBOTTOMVIEW);
    layoutIds.put(R.layout.layout_new_payment_method, LAYOUT_LAYOUTNEWPAYMENTMETHOD);
    layoutIds.put(R.layout.layout_no_net_connection, LAYOUT_LAYOUTNONETCONNECTION);
    layoutIds.put(R.layout.layout_ocr_id_type_column, LAYOUT_LAYOUTOCRIDTYPECOLUMN);
    layoutIds.put(R.layout.layout_order_info, LAYOUT_LAYOUTORDERINFO);
    layoutIds.put(R.layout.layout_overdue_repayment_bill_detail, LAYOUT_LAYOUTOVERDUEREPAYMENTBILLDETAIL);
    layoutIds.put(R.layout.layout_payment_code_place_holder, LAYOUT_LAYOUTPAYMENTCODEPLACEHOLDER);
    layoutIds.put(R.layout.layout_payment_code_tips, LAYOUT_LAYOUTPAYMENTCODETIPS);
    layoutIds.put(R.layout.layout_payment_success, LAYOUT_LAYOUTPAYMENTSUCCESS);
    layoutIds.put(R.layout.layout_payment_successful_points, LAYOUT_LAYOUTPAYMENTSUCCESSFULPOINTS);
    layoutIds.put(R.layout.layout_payment_successful_simple_points, LAYOUT_LAYOUTPAYMENTSUCCESSFULSIMPLEPOINTS);
    layoutIds.put(R.layout.layout_prepayment_success_note, LAYOUT_LAYOUTPREPAYMENTSUCCESSNOTE);
    layoutIds.put(R.layout.layout_qr_action_group, LAYOUT_LAYOUTQRACTIONGROUP);
    layoutIds.put(R.layout.layout_qr_header_group, LAYOUT_LAYOUTQRHEADERGROUP);
    layoutIds.put(R.layout.layout_qr_scan_guide, LAYOUT_LAYOUTQRSCANGUIDE);
    layoutIds.put(R.layout.layout_reco_inspiration_skeleton, LAYOUT_LAYOUTRECOINSPIRATIONSKELETON);
    layoutIds.put(R.layout.layout_resend_text, LAYOUT_LAYOUTRESENDTEXT);
    layoutIds.put(R.layout.layout_set_card_as_primary, LAYOUT_LAYOUTSETCARDASPRIMARY);
    layoutIds.put(R.layout.layout_setting_item, LAYOUT_LAYOUTSETTINGITEM);
    layoutIds.put(R.layout.layout_skeleton_loading_search_item, LAYOUT_LAYOUTSKELETONLOADINGSEARCHITEM);
    layoutIds.put(R.layout.layout_skeleton_loading_search_result, LAYOUT_LAYOUTSKELETONLOADINGSEARCHRESULT);
    layoutIds.put(R.layout.layout_skeleton_merchant_homepage_v2, LAYOUT_LAYOUTSKELETONMERCHANTHOMEPAGEV2);
    layoutIds.put(R.layout.layout_webview_bottom, LAYOUT_LAYOUTWEBVIEWBOTTOM);
    layoutIds.put(R.layout.merchant_home_page_top_content, LAYOUT_MERCHANTHOMEPAGETOPCONTENT);
    layoutIds.put(R.layout.popup_card_qr_guide, LAYOUT_POPUPCARDQRGUIDE);
    layoutIds.put(R.layout.view_id_card_layout, LAYOUT_VIEWIDCARDLAYOUT);
    // Entries set after the alphabetical run. Their position in this block does not matter,
    // because SparseIntArray keeps its keys sorted whatever order they are put in. A second put
    // with the same resource id would replace the earlier value.
    layoutIds.put(R.layout.fragment_deals_list, LAYOUT_FRAGMENTDEALSLIST);
    layoutIds.put(R.layout.activity_return_kyc_landing_page, LAYOUT_ACTIVITYRETURNKYCLANDINGPAGE);
    layoutIds.put(R.layout.activity_card_qr_capture, LAYOUT_ACTIVITYCARDQRCAPTURE);
    // fragment_verify is paired with 215, the same value its case label uses through
    // LAYOUT_FRAGMENTVERIFY, so the lookup and the switch agree.
    layoutIds.put(R.layout.fragment_verify, LAYOUT_FRAGMENTVERIFY);
  }

  /**
   * Names the mappers that own layouts outside this module. A caller that merges mappers can ask
   * them about ids for which this class returns null or 0. Each call builds a new list holding new
   * mapper instances; nothing here caches them.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 3 matches the three adds that follow, so the list does not resize while it is
    // filled. Adding a dependency takes another add and, ideally, a larger capacity.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The binding library's own base-adapters mapper comes first. A caller that walks the list in
    // order will consult it before the two module mappers that follow.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The core and flowengine mappers are created through fully qualified names because their
    // simple class name is the same as this class's own.
    result.add(new com.briretia.core.DataBinderMapperImpl());
    result.add(new com.briretia.flowengine.DataBinderMapperImpl());
    // The caller receives the mutable ArrayList directly. Changes it makes affect only that
    // returned list, since the next call builds a new one.
    return result;
  }

  /**
   * Builds the binding for a single inflated root view. First it turns layoutId into a local key
   * and returns null when the key is 0. For a known layout it then requires a non-null tag, picks
   * the case by key, and constructs that case's binding class only when the tag equals the exact
   * string expected for that layout. Trace: R.layout.activity_main gives key 41, the tag must be
   * "layout/activity_main_0", and the result is a new MainActivityBinding. Any other tag throws
   * IllegalArgumentException naming the layout and the tag received.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // The key is 0 whenever layoutId was never put in layoutIds, for example a layout owned by a
    // dependency mapper. In that case the tag is never read and the method ends at the final
    // return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    // The positive check depends on every key constant being above zero. A key of 0 or below would
    // make its layout unreachable even with a put and a case in place.
    if(localizedLayoutId > 0) {
      // The tag is read once and reused both for the null check and for the comparison in every
      // case. It is the only property of the view this method inspects before constructing a
      // binding.
      final Object tag = view.getTag();
      // A known layout whose root carries no tag cannot be verified. This throws RuntimeException
      // instead of returning null, so null keeps the single meaning "layout not owned here".
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case compares with the literal on the left, as "literal".equals(tag). That is simply
      // false for a tag that is not a String, so such a tag reaches the IllegalArgumentException
      // instead of a ClassCastException. Every case ends in return or throw, so no case falls
      // through into the next even though none has a break. A key that is in layoutIds but has no
      // case leaves the switch and returns null.
      switch(localizedLayoutId) {
        // Key 1, reached from R.layout.activity_account_deleted. Trace: the tag
        // "layout/activity_account_deleted_0" builds a ByeBindingImpl. The tag
        // "layout/activity_main_0" skips the if and throws with "Received: layout/activity_main_0"
        // in the message.
        case  LAYOUT_ACTIVITYACCOUNTDELETED: {
          if ("layout/activity_account_deleted_0".equals(tag)) {
            return new ByeBindingImpl(bindingComponent, view);
          }
          // The mapper throws here rather than returning null because the layout id says this
          // mapper owns the view, so a wrong tag means the view tree and the requested layout
          // disagree. The message names the expected layout and appends the tag received through
          // string concatenation, so a non-String tag appears as its toString value.
          throw new IllegalArgumentException("The tag for activity_account_deleted is invalid. Received: " + tag);
        }
        // The binding class names often do not echo the layout names; the pairing is fixed only
        // inside each case. The tag check confirms which layout the view came from, not which
        // class is built. Changing the class in a case changes what every inflation of that layout
        // receives.
        case  LAYOUT_ACTIVITYAPPLICATIONDISPLAYINFO: {
          if ("layout/activity_application_display_info_0".equals(tag)) {
            return new MainFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_application_display_info is invalid. Received: " + tag);
        }
        // Key 3 from activity_auditing. The comparison is exact and case-sensitive, so
        // "Layout/activity_auditing_0" or a tag with trailing spaces fails and throws.
        case  LAYOUT_ACTIVITYAUDITING: {
          if ("layout/activity_auditing_0".equals(tag)) {
            return new StatusPageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_auditing is invalid. Received: " + tag);
        }
        // Key 4 from activity_auto_web; only the tag "layout/activity_auto_web_0" constructs
        // WebContainerBindingImpl, and any other non-null tag throws.
        case  LAYOUT_ACTIVITYAUTOWEB: {
          if ("layout/activity_auto_web_0".equals(tag)) {
            return new WebContainerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_auto_web is invalid. Received: " + tag);
        }
        // Key 5. The activity_base_payment_success layout and the layout_base_payment_success
        // layout under key 147 are different resources with different tags, so neither case
        // accepts the other's root view.
        case  LAYOUT_ACTIVITYBASEPAYMENTSUCCESS: {
          if ("layout/activity_base_payment_success_0".equals(tag)) {
            return new PaymentResultBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_base_payment_success is invalid. Received: " + tag);
        }
        // Key 6 from activity_bills. The fragment_bills layout has its own key, 103, and its own
        // tag, so the two are told apart even though their names share a word.
        case  LAYOUT_ACTIVITYBILLS: {
          if ("layout/activity_bills_0".equals(tag)) {
            return new ToolbarFragmentBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_bills is invalid. Received: " + tag);
        }
        // Key 7. The biometrics_enable layout and the challenge_biometric layout under key 8 build
        // BiometricPromptBinding and BiometricPromptBinding2 respectively. The tag decides which
        // case runs, never the class name.
        case  LAYOUT_ACTIVITYBIOMETRICSENABLE: {
          if ("layout/activity_biometrics_enable_0".equals(tag)) {
            return new BiometricPromptBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_biometrics_enable is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHALLENGEBIOMETRIC: {
          if ("layout/activity_challenge_biometric_0".equals(tag)) {
            return new BiometricPromptBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_challenge_biometric is invalid. Received: " + tag);
        }
        // Key 9 from the bottom-sheet variant of the biometric challenge. Its tag is the longer
        // string, so a view from the plain challenge_biometric layout fails this case's check.
        case  LAYOUT_ACTIVITYCHALLENGEBIOMETRICBOTTOMSHEET: {
          if ("layout/activity_challenge_biometric_bottom_sheet_0".equals(tag)) {
            return new BiometricDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_challenge_biometric_bottom_sheet is invalid. Received: " + tag);
        }
        // Key 10. The captcha layout and the captcha_cf layout under key 11 share a name prefix,
        // but the equality test compares whole strings, so a prefix match is not enough.
        case  LAYOUT_ACTIVITYCHALLENGECAPTCHA: {
          if ("layout/activity_challenge_captcha_0".equals(tag)) {
            return new DialogContainerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_challenge_captcha is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHALLENGECAPTCHACF: {
          if ("layout/activity_challenge_captcha_cf_0".equals(tag)) {
            return new CaptchaBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_challenge_captcha_cf is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHALLENGEGOOGLECAPTCHA: {
          if ("layout/activity_challenge_google_captcha_0".equals(tag)) {
            return new SimpleConstraintBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_challenge_google_captcha is invalid. Received: " + tag);
        }
        // Key 13 from activity_challenge_identity; here the binding class name matches the layout
        // name. The tag check works the same way whether or not the names match.
        case  LAYOUT_ACTIVITYCHALLENGEIDENTITY: {
          if ("layout/activity_challenge_identity_0".equals(tag)) {
            return new ActivityChallengeIdentityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_challenge_identity is invalid. Received: " + tag);
        }
        // Key 14 from activity_challenge_otp. Trace:
        // layoutIds.get(R.layout.activity_challenge_otp) is 14, the tag
        // "layout/activity_challenge_otp_0" passes, and a VerifyOtpBinding is returned.
        case  LAYOUT_ACTIVITYCHALLENGEOTP: {
          if ("layout/activity_challenge_otp_0".equals(tag)) {
            return new VerifyOtpBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_challenge_otp is invalid. Received: " + tag);
        }
        // Key 15. PasscodeBinding here and PasscodeBindingImpl under key 63 are distinct classes,
        // each paired with its own layout. Swapping the two constructors would still pass both tag
        // checks.
        case  LAYOUT_ACTIVITYCHALLENGEPASSCODE: {
          if ("layout/activity_challenge_passcode_0".equals(tag)) {
            return new PasscodeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_challenge_passcode is invalid. Received: " + tag);
        }
        // Key 16 from activity_chat_bot. Like every case, the binding is constructed with the same
        // bindingComponent the caller passed in; this method adds nothing to it.
        case  LAYOUT_ACTIVITYCHATBOT: {
          if ("layout/activity_chat_bot_0".equals(tag)) {
            return new ChatBotBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat_bot is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHECKEMAIL: {
          if ("layout/activity_check_email_0".equals(tag)) {
            return new EmailCheckBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_check_email is invalid. Received: " + tag);
        }
        // Key 18 from activity_code_429. The digits in the tag literal are part of the layout name
        // and must appear exactly as in the resource file name.
        case  LAYOUT_ACTIVITYCODE429: {
          if ("layout/activity_code_429_0".equals(tag)) {
            return new NoticeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_code_429 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMONSETTINGS: {
          if ("layout/activity_common_settings_0".equals(tag)) {
            return new AppVersionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_common_settings is invalid. Received: " + tag);
        }
        // Key 20. A layout whose name mentions a dialog is still resolved here by its resource id
        // and tag alone; how it is shown is not this method's concern.
        case  LAYOUT_ACTIVITYCOMMONWEBVIEWDIALOG: {
          if ("layout/activity_common_web_view_dialog_0".equals(tag)) {
            return new ContainerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_common_web_view_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONGRATULATIONS: {
          if ("layout/activity_congratulations_0".equals(tag)) {
            return new ScanQrCodeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_congratulations is invalid. Received: " + tag);
        }
        // Key 22 from activity_create_payment. A null bindingComponent is passed through unchanged
        // to the constructor; this method never checks it.
        case  LAYOUT_ACTIVITYCREATEPAYMENT: {
          if ("layout/activity_create_payment_0".equals(tag)) {
            return new CreatePaymentBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREDITCARDLANDINGPAGE: {
          if ("layout/activity_credit_card_landing_page_0".equals(tag)) {
            return new AddCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_credit_card_landing_page is invalid. Received: " + tag);
        }
        // Key 24 from activity_deals. The fragment_deals_list layout has key 205 and builds a
        // class from another package, so the two deals layouts share no code path here.
        case  LAYOUT_ACTIVITYDEALS: {
          if ("layout/activity_deals_0".equals(tag)) {
            return new IndicatorPagerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_deals is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEBUG: {
          if ("layout/activity_debug_0".equals(tag)) {
            return new CollapsingToolbarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_debug is invalid. Received: " + tag);
        }
        // Key 26. The debug_qr_scan and default_qr_capture layouts under key 27 build different
        // scan bindings; each accepts only its own tag.
        case  LAYOUT_ACTIVITYDEBUGQRSCAN: {
          if ("layout/activity_debug_qr_scan_0".equals(tag)) {
            return new ScanActivityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_debug_qr_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEFAULTQRCAPTURE: {
          if ("layout/activity_default_qr_capture_0".equals(tag)) {
            return new ScanBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_default_qr_capture is invalid. Received: " + tag);
        }
        // Key 28. The personal-info layouts under keys 28, 47, 66, 67, 68 and 71 each map to a
        // different binding class, and none of their tags is accepted by another's case.
        case  LAYOUT_ACTIVITYDOPAPERSONALINFO: {
          if ("layout/activity_dopa_personal_info_0".equals(tag)) {
            return new KycStepBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_dopa_personal_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITADDRESS: {
          if ("layout/activity_edit_address_0".equals(tag)) {
            return new CreditFormBaseBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_address is invalid. Received: " + tag);
        }
        // Key 30 from activity_edit_email. The check_email layout under key 17 is a separate
        // resource with its own binding class and tag.
        case  LAYOUT_ACTIVITYEDITEMAIL: {
          if ("layout/activity_edit_email_0".equals(tag)) {
            return new EmailEditBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_email is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYENHANCEDKYC: {
          if ("layout/activity_enhanced_kyc_0".equals(tag)) {
            return new ToolbarBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_enhanced_kyc is invalid. Received: " + tag);
        }
        // Key 32 from activity_favorite. The layout_favorite_empty layout under key 169 has its
        // own tag, so an empty-state root passed with this layout's id would throw here.
        case  LAYOUT_ACTIVITYFAVORITE: {
          if ("layout/activity_favorite_0".equals(tag)) {
            return new FavoriteFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_favorite is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFINDPWD: {
          if ("layout/activity_find_pwd_0".equals(tag)) {
            return new FrameBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_find_pwd is invalid. Received: " + tag);
        }
        // Key 34 from activity_important_notice; only that layout's exact tag constructs
        // DialogNoticeBindingImpl.
        case  LAYOUT_ACTIVITYIMPORTANTNOTICE: {
          if ("layout/activity_important_notice_0".equals(tag)) {
            return new DialogNoticeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_important_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYJOLIBOXINITIAL: {
          if ("layout/activity_joli_box_initial_0".equals(tag)) {
            return new AuthConnectingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_joli_box_initial is invalid. Received: " + tag);
        }
        // Key 36. The kyc_landing_page layout and activity_return_kyc_landing_page under key 206
        // differ in tag, so neither case accepts the other's view.
        case  LAYOUT_ACTIVITYKYCLANDINGPAGE: {
          if ("layout/activity_kyc_landing_page_0".equals(tag)) {
            return new LandingPageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_kyc_landing_page is invalid. Received: " + tag);
        }
        // Key 37. KycToolbarBindingImpl here and KycToolbarBinding under key 51 are separate
        // classes for separate layouts. Their similar names give no sharing at this level.
        case  LAYOUT_ACTIVITYKYCOFFLINEWEB: {
          if ("layout/activity_kyc_offline_web_0".equals(tag)) {
            return new KycToolbarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_kyc_offline_web is invalid. Received: " + tag);
        }
        // Key 38 from activity_language. Trace: a view whose tag is "layout/activity_language_0"
        // yields a RadioGroupToolbarBindingImpl; a null tag never gets this far because the
        // earlier check throws RuntimeException.
        case  LAYOUT_ACTIVITYLANGUAGE: {
          if ("layout/activity_language_0".equals(tag)) {
            return new RadioGroupToolbarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_language is invalid. Received: " + tag);
        }
        // Key 39, the same key as in the layoutIds example. With the login resource id and a
        // tagged login root, an ActivityLoginBinding is returned; with an untagged root,
        // RuntimeException is thrown before the switch.
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOTTIEPREVIEW: {
          if ("layout/activity_lottie_preview_0".equals(tag)) {
            return new LottieLoadBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_lottie_preview is invalid. Received: " + tag);
        }
        // Key 41 from activity_main. getLayoutId("layout/activity_main_0") returns
        // R.layout.activity_main, and feeding that id back here selects this case, so the two
        // directions round-trip through the same tag.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new MainActivityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        // Key 42. The v2 and v3 merchant home layouts are separate resources; each case accepts
        // only the tag that ends in its own version suffix.
        case  LAYOUT_ACTIVITYMERCHANTHOMEPAGEV2: {
          if ("layout/activity_merchant_home_page_v2_0".equals(tag)) {
            return new MerchantHomepageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_merchant_home_page_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMERCHANTHOMEPAGEV3: {
          if ("layout/activity_merchant_home_page_v3_0".equals(tag)) {
            return new MerchantHomeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_merchant_home_page_v3 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGEDETAIL: {
          if ("layout/activity_message_detail_0".equals(tag)) {
            return new MessageDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_message_detail is invalid. Received: " + tag);
        }
        // Key 45 from activity_messages. The message_detail layout under key 44 is a separate case
        // with its own class and tag.
        case  LAYOUT_ACTIVITYMESSAGES: {
          if ("layout/activity_messages_0".equals(tag)) {
            return new MessagesBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_messages is invalid. Received: " + tag);
        }
        // Key 46 from activity_my_voucher. The voucher layouts under keys 46, 80, 98, 137 and 138
        // each have their own case and binding class.
        case  LAYOUT_ACTIVITYMYVOUCHER: {
          if ("layout/activity_my_voucher_0".equals(tag)) {
            return new VoucherListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_voucher is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNDIDPERSONALINFO: {
          if ("layout/activity_ndid_personal_info_0".equals(tag)) {
            return new KycPortraitBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_ndid_personal_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNDIDRESULT: {
          if ("layout/activity_ndid_result_0".equals(tag)) {
            return new ContentToolbarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_ndid_result is invalid. Received: " + tag);
        }
        // Key 49 from activity_new_home_guide. GuideBinding here and GuideBindingImpl under key 87
        // are different classes paired with different layouts.
        case  LAYOUT_ACTIVITYNEWHOMEGUIDE: {
          if ("layout/activity_new_home_guide_0".equals(tag)) {
            return new GuideBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_home_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWQRCAPTRUE: {
          if ("layout/activity_new_qr_captrue_0".equals(tag)) {
            return new QrScanBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_qr_captrue is invalid. Received: " + tag);
        }
        // Key 51 from activity_ocr_module; only the tag "layout/activity_ocr_module_0" constructs
        // KycToolbarBinding.
        case  LAYOUT_ACTIVITYOCRMODULE: {
          if ("layout/activity_ocr_module_0".equals(tag)) {
            return new KycToolbarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_ocr_module is invalid. Received: " + tag);
        }
        // Key 52. The offline_debug layout and its list-item layout under key 53 share a prefix
        // but not a tag, and equals compares whole strings.
        case  LAYOUT_ACTIVITYOFFLINEDEBUG: {
          if ("layout/activity_offline_debug_0".equals(tag)) {
            return new EnvVersionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_offline_debug is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOFFLINEDEBUGLISTITEM: {
          if ("layout/activity_offline_debug_list_item_0".equals(tag)) {
            return new TitleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_offline_debug_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOFFLINEOUTLETS: {
          if ("layout/activity_offline_outlets_0".equals(tag)) {
            return new OfflineOutletsFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_offline_outlets is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOPSCATEGORY: {
          if ("layout/activity_ops_category_0".equals(tag)) {
            return new OpsCategoryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_ops_category is invalid. Received: " + tag);
        }
        // Key 56 from activity_order_details; OrderDetailBindingImpl2 is returned only for that
        // layout's exact tag.
        case  LAYOUT_ACTIVITYORDERDETAILS: {
          if ("layout/activity_order_details_0".equals(tag)) {
            return new OrderDetailBindingImpl2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_details is invalid. Received: " + tag);
        }
        // Key 57 from activity_otpverify. The tag spells otpverify without a separator, matching
        // the resource name, and the string in LayoutTags has the same spelling.
        case  LAYOUT_ACTIVITYOTPVERIFY: {
          if ("layout/activity_otpverify_0".equals(tag)) {
            return new FragmentContainerBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_otpverify is invalid. Received: " + tag);
        }
        // Key 58. OverdueListBinding here and OverdueListBindingImpl under key 61 are different
        // classes. The overdue_detail and overdue_repayment_detail tags keep them apart.
        case  LAYOUT_ACTIVITYOVERDUEDETAIL: {
          if ("layout/activity_overdue_detail_0".equals(tag)) {
            return new OverdueListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_overdue_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOVERDUEPAYMENT: {
          if ("layout/activity_overdue_payment_0".equals(tag)) {
            return new OverduePaymentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_overdue_payment is invalid. Received: " + tag);
        }
        // Key 60 from activity_overdue_payment_result. The overdue_payment layout under key 59 has
        // a shorter tag, which this case does not accept.
        case  LAYOUT_ACTIVITYOVERDUEPAYMENTRESULT: {
          if ("layout/activity_overdue_payment_result_0".equals(tag)) {
            return new PaymentSummaryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_overdue_payment_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOVERDUEREPAYMENTDETAIL: {
          if ("layout/activity_overdue_repayment_detail_0".equals(tag)) {
            return new OverdueListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_overdue_repayment_detail is invalid. Received: " + tag);
        }
        // Key 62. PasswordBindingImpl is built for pay_password, and PasscodeBindingImpl under key
        // 63 for pay_password_setting; only the tag chooses between them.
        case  LAYOUT_ACTIVITYPAYPASSWORD: {
          if ("layout/activity_pay_password_0".equals(tag)) {
            return new PasswordBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYPASSWORDSETTING: {
          if ("layout/activity_pay_password_setting_0".equals(tag)) {
            return new PasscodeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_password_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYMENTCODE: {
          if ("layout/activity_payment_code_0".equals(tag)) {
            return new PaymentCodeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_payment_code is invalid. Received: " + tag);
        }
        // Key 65 from activity_payment_request_middle_page; the binding class name follows the
        // layout name here, but the dispatch rule is unchanged.
        case  LAYOUT_ACTIVITYPAYMENTREQUESTMIDDLEPAGE: {
          if ("layout/activity_payment_request_middle_page_0".equals(tag)) {
            return new ActivityPaymentRequestMiddlePageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_payment_request_middle_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONALINFO: {
          if ("layout/activity_personal_info_0".equals(tag)) {
            return new KycTipBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_personal_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONALINFOENTRY: {
          if ("layout/activity_personal_info_entry_0".equals(tag)) {
            return new RetrieveInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_personal_info_entry is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHCARDPERSONALINFO: {
          if ("layout/activity_ph_card_personal_info_0".equals(tag)) {
            return new KycTipsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_ph_card_personal_info is invalid. Received: " + tag);
        }
        // Key 69 from activity_pre_payment_success. The payment-result and payment-success layouts
        // under keys 5, 69, 147 and 187 each build a different class.
        case  LAYOUT_ACTIVITYPREPAYMENTSUCCESS: {
          if ("layout/activity_pre_payment_success_0".equals(tag)) {
            return new PaymentResultBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_pre_payment_success is invalid. Received: " + tag);
        }
        // Key 70 from activity_search. SearchBinding3 here and SearchBinding under key 119 are
        // separate classes for separate layouts.
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new SearchBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSECONDPERSONALINFO: {
          if ("layout/activity_second_personal_info_0".equals(tag)) {
            return new ToolbarNextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_second_personal_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOWINTEGRITY: {
          if ("layout/activity_show_integrity_0".equals(tag)) {
            return new VoucherDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_show_integrity is invalid. Received: " + tag);
        }
        // Key 73. ToolbarFragmentBindingImpl here and ToolbarFragmentBinding2 under key 6 are
        // distinct; each is built only after its own layout's tag matches.
        case  LAYOUT_ACTIVITYSKULIST: {
          if ("layout/activity_sku_list_0".equals(tag)) {
            return new ToolbarFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_sku_list is invalid. Received: " + tag);
        }
        // Key 74 from activity_splash. Like every other layout, it pays one SparseIntArray lookup
        // and one string comparison before the binding is constructed.
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new SimpleRootBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTYLEWEBVIEWCONTAINER: {
          if ("layout/activity_style_webview_container_0".equals(tag)) {
            return new FrameLayoutBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_style_webview_container is invalid. Received: " + tag);
        }
        // Key 76 from activity_track_order; the class built is BindEmailBinding. The
        // layout_bind_email layout under key 150 builds TrackOrderBindingImpl, so the names cross
        // over, but each case is fixed by its tag.
        case  LAYOUT_ACTIVITYTRACKORDER: {
          if ("layout/activity_track_order_0".equals(tag)) {
            return new BindEmailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_track_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVERIFYEMAIL: {
          if ("layout/activity_verify_email_0".equals(tag)) {
            return new PaymentCodeVerifyBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_verify_email is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVISITHISTORY: {
          if ("layout/activity_visit_history_0".equals(tag)) {
            return new VisitHistoryBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_visit_history is invalid. Received: " + tag);
        }
        // Key 79 from activity_vn_repayment; only its exact tag constructs EmptyBindingImpl.
        case  LAYOUT_ACTIVITYVNREPAYMENT: {
          if ("layout/activity_vn_repayment_0".equals(tag)) {
            return new EmptyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_vn_repayment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVOUCHERHISTORY: {
          if ("layout/activity_voucher_history_0".equals(tag)) {
            return new VoucherHistoryFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_voucher_history is invalid. Received: " + tag);
        }
        // Key 81 from activity_webview. The several webview layouts under keys 81, 111, 113, 135,
        // 136, 139 and 160 each have their own case and class.
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new WebMerchantBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        // Key 82. PickerBindingImpl is built for bottom_sheet_picker, and PickerBinding under key
        // 83 for bottom_sheet_version. Only the tag check separates the two.
        case  LAYOUT_BOTTOMSHEETPICKER: {
          if ("layout/bottom_sheet_picker_0".equals(tag)) {
            return new PickerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETVERSION: {
          if ("layout/bottom_sheet_version_0".equals(tag)) {
            return new PickerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_version is invalid. Received: " + tag);
        }
        // Key 84 from content_scrolling, the only content_ layout here; its tag must be
        // "layout/content_scrolling_0".
        case  LAYOUT_CONTENTSCROLLING: {
          if ("layout/content_scrolling_0".equals(tag)) {
            return new EddaFormBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for content_scrolling is invalid. Received: " + tag);
        }
        // Key 85 from dialog_common_double_btn. Dialog layouts follow the same rule as screens: a
        // known id with a wrong tag throws, it never returns null.
        case  LAYOUT_DIALOGCOMMONDOUBLEBTN: {
          if ("layout/dialog_common_double_btn_0".equals(tag)) {
            return new ConfirmDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_common_double_btn is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGHOMEQRTABGUIDE: {
          if ("layout/dialog_home_qr_tab_guide_0".equals(tag)) {
            return new GotItDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_home_qr_tab_guide is invalid. Received: " + tag);
        }
        // Key 87. The resource and tag names are longer than the constant name; only the put in
        // layoutIds links this key to that layout.
        case  LAYOUT_DIALOGLINKCARD: {
          if ("layout/dialog_link_atome_card_0".equals(tag)) {
            return new GuideBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_link_atome_card is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMAILINGADDRESSCONFIRM: {
          if ("layout/dialog_mailing_address_confirm_0".equals(tag)) {
            return new AddressLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_mailing_address_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMERCHANTINFO: {
          if ("layout/dialog_merchant_info_0".equals(tag)) {
            return new MerchantPromotionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_merchant_info is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGONLINEMERCHANTPROMOTIONBANNERS: {
          if ("layout/dialog_online_merchant_promotion_banners_0".equals(tag)) {
            return new ListLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_online_merchant_promotion_banners is invalid. Received: " + tag);
        }
        // Key 91 from dialog_outlets. The activity_offline_outlets layout under key 54 has a
        // different tag and class.
        case  LAYOUT_DIALOGOUTLETS: {
          if ("layout/dialog_outlets_0".equals(tag)) {
            return new DialogOutletsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_outlets is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPAYMENTMETHODCHANGE: {
          if ("layout/dialog_payment_method_change_0".equals(tag)) {
            return new PaymentMethodChangeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_payment_method_change is invalid. Received: " + tag);
        }
        // Key 93. DialogRedirectingToSelectionBindingImpl is imported from the databinding package
        // rather than app.databinding, which is where most of the other classes come from.
        case  LAYOUT_DIALOGREDIRECTINGTOSELECTION: {
          if ("layout/dialog_redirecting_to_selection_0".equals(tag)) {
            return new DialogRedirectingToSelectionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_redirecting_to_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREQUESTLOCATIONPERMISSION: {
          if ("layout/dialog_request_location_permission_0".equals(tag)) {
            return new LocationPermissionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_request_location_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREQUESTPERMGUILD: {
          if ("layout/dialog_request_perm_guild_0".equals(tag)) {
            return new PermissionGuildDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_request_perm_guild is invalid. Received: " + tag);
        }
        // Key 96. TopBarRecyclerBinding here and TopBarListBinding under key 97 are separate
        // classes, paired respectively with the rewards-page and save-pages dialogs.
        case  LAYOUT_DIALOGREWARDSPAGE: {
          if ("layout/dialog_rewards_page_0".equals(tag)) {
            return new TopBarRecyclerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_rewards_page is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSAVEPAGES: {
          if ("layout/dialog_save_pages_0".equals(tag)) {
            return new TopBarListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_save_pages is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVOUCHERAVAILABLE: {
          if ("layout/dialog_voucher_available_0".equals(tag)) {
            return new AvailableVoucherBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_voucher_available is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWEBVIEWCARDINFO: {
          if ("layout/dialog_webview_card_info_0".equals(tag)) {
            return new CardInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_webview_card_info is invalid. Received: " + tag);
        }
        // Key 100 from fragment_address_selector_dialog; only its exact tag constructs
        // AddressSelectorDialogBindingImpl.
        case  LAYOUT_FRAGMENTADDRESSSELECTORDIALOG: {
          if ("layout/fragment_address_selector_dialog_0".equals(tag)) {
            return new AddressSelectorDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_address_selector_dialog is invalid. Received: " + tag);
        }
        // Key 101; FragmentBankAccountTransferPageBindingImpl is also imported from the
        // databinding package.
        case  LAYOUT_FRAGMENTBANKACCOUNTTRANSFERPAGE: {
          if ("layout/fragment_bank_account_transfer_page_0".equals(tag)) {
            return new FragmentBankAccountTransferPageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bank_account_transfer_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBANKSELECTORDIALOG: {
          if ("layout/fragment_bank_selector_dialog_0".equals(tag)) {
            return new BankListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bank_selector_dialog is invalid. Received: " + tag);
        }
        // Key 103 from fragment_bills. The bills fragment layouts under keys 103 to 107 each have
        // a distinct tag and binding class, so none can stand in for another.
        case  LAYOUT_FRAGMENTBILLS: {
          if ("layout/fragment_bills_0".equals(tag)) {
            return new BillsBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bills is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBILLSCARD: {
          if ("layout/fragment_bills_atome_card_0".equals(tag)) {
            return new ConstraintContainerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bills_atome_card is invalid. Received: " + tag);
        }
        // Key 105 from fragment_bills_id. The layout_bills_id_empty layout under key 149 is
        // separate; its tag fails this case.
        case  LAYOUT_FRAGMENTBILLSID: {
          if ("layout/fragment_bills_id_0".equals(tag)) {
            return new FragmentBillsIdBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bills_id is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBILLSPAYLATER: {
          if ("layout/fragment_bills_paylater_0".equals(tag)) {
            return new BillsFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bills_paylater is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBILLSV1: {
          if ("layout/fragment_bills_v1_0".equals(tag)) {
            return new BillTabsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bills_v1 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOTTOMSHEETDIALOGCOMMONWEBVIEW: {
          if ("layout/fragment_bottom_sheet_dialog_common_webview_0".equals(tag)) {
            return new WebErrorBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bottom_sheet_dialog_common_webview is invalid. Received: " + tag);
        }
        // Key 109. The two OCR camera styles under keys 109 and 110 build IdentityCardBinding and
        // IdCaptureBindingImpl respectively; each accepts only its own style's tag.
        case  LAYOUT_FRAGMENTCAMERASTYLEONEOCR: {
          if ("layout/fragment_camera_style_one_ocr_0".equals(tag)) {
            return new IdentityCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_camera_style_one_ocr is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCAMERASTYLETWOOCR: {
          if ("layout/fragment_camera_style_two_ocr_0".equals(tag)) {
            return new IdCaptureBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_camera_style_two_ocr is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMONNOBRIDGEWEBVIEW: {
          if ("layout/fragment_common_no_bridge_webview_0".equals(tag)) {
            return new WebViewBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_common_no_bridge_webview is invalid. Received: " + tag);
        }
        // Key 112 from fragment_convenience_store_list_dialog; only that tag constructs
        // StoreListDialogBindingImpl.
        case  LAYOUT_FRAGMENTCONVENIENCESTORELISTDIALOG: {
          if ("layout/fragment_convenience_store_list_dialog_0".equals(tag)) {
            return new StoreListDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_convenience_store_list_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXTERNALWEBVIEW: {
          if ("layout/fragment_external_webview_0".equals(tag)) {
            return new WebViewBindingImpl2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_external_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFLUTTERFINANCE: {
          if ("layout/fragment_flutter_finance_0".equals(tag)) {
            return new SingleFrameBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_flutter_finance is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFLUTTERHOME: {
          if ("layout/fragment_flutter_home_0".equals(tag)) {
            return new CampaignBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_flutter_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFLUTTERME: {
          if ("layout/fragment_flutter_me_0".equals(tag)) {
            return new FrameLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_flutter_me is invalid. Received: " + tag);
        }
        // Key 117 from fragment_home_no_merchant; the binding class name follows the layout name,
        // and the dispatch is the same as everywhere else.
        case  LAYOUT_FRAGMENTHOMENOMERCHANT: {
          if ("layout/fragment_home_no_merchant_0".equals(tag)) {
            return new FragmentHomeNoMerchantBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_no_merchant is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINTERESTTIPDIALOG: {
          if ("layout/fragment_interest_tip_dialog_0".equals(tag)) {
            return new TopBarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_interest_tip_dialog is invalid. Received: " + tag);
        }
        // Key 119 from fragment_kyc_search; SearchBinding is returned only for that layout's exact
        // tag.
        case  LAYOUT_FRAGMENTKYCSEARCH: {
          if ("layout/fragment_kyc_search_0".equals(tag)) {
            return new SearchBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_kyc_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMERCHANTSKULIST: {
          if ("layout/fragment_merchant_sku_list_0".equals(tag)) {
            return new SkuListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_merchant_sku_list is invalid. Received: " + tag);
        }
        // Key 121 from fragment_new_home. Its state layouts, normal under key 122 and skeleton
        // screen under key 123, are separate resources with separate tags and classes.
        case  LAYOUT_FRAGMENTNEWHOME: {
          if ("layout/fragment_new_home_0".equals(tag)) {
            return new HomeStateScreenBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWHOMESTATENORMAL: {
          if ("layout/fragment_new_home_state_normal_0".equals(tag)) {
            return new HomePageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_home_state_normal is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWHOMESTATESKELETONSCREEN: {
          if ("layout/fragment_new_home_state_skeleton_screen_0".equals(tag)) {
            return new HomeBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_home_state_skeleton_screen is invalid. Received: " + tag);
        }
        // Key 124 from fragment_new_sku_list. Its normal and skeleton state layouts under keys 126
        // and 125 are separate cases too.
        case  LAYOUT_FRAGMENTNEWSKULIST: {
          if ("layout/fragment_new_sku_list_0".equals(tag)) {
            return new SkuListStateBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_sku_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWSKULISTSKELETONSCREEN: {
          if ("layout/fragment_new_sku_list_skeleton_screen_0".equals(tag)) {
            return new ShimmerLoadingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_sku_list_skeleton_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWSKULISTSTATENORMAL: {
          if ("layout/fragment_new_sku_list_state_normal_0".equals(tag)) {
            return new RecyclerItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_sku_list_state_normal is invalid. Received: " + tag);
        }
        // Key 127; FragmentOcrIqaCameraBindingImpl is imported from the databinding package.
        case  LAYOUT_FRAGMENTOCRIQACAMERA: {
          if ("layout/fragment_ocr_iqa_camera_0".equals(tag)) {
            return new FragmentOcrIqaCameraBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ocr_iqa_camera is invalid. Received: " + tag);
        }
        // Key 128. The three payment-method fragment layouts under keys 128, 129 and 130 build
        // DebitCardListBinding, CardListBinding and ContainerTopBarBinding respectively.
        case  LAYOUT_FRAGMENTPAYMENTMETHODDIALOGLIST: {
          if ("layout/fragment_payment_method_dialog_list_0".equals(tag)) {
            return new DebitCardListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payment_method_dialog_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYMENTMETHODDIALOGSUBCHANNEL: {
          if ("layout/fragment_payment_method_dialog_sub_channel_0".equals(tag)) {
            return new CardListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payment_method_dialog_sub_channel is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYMENTMETHODSELECTORDIALOG: {
          if ("layout/fragment_payment_method_selector_dialog_0".equals(tag)) {
            return new ContainerTopBarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payment_method_selector_dialog is invalid. Received: " + tag);
        }
        // Key 131; FragmentPhotoPreviewBindingImpl is imported from the databinding package.
        case  LAYOUT_FRAGMENTPHOTOPREVIEW: {
          if ("layout/fragment_photo_preview_0".equals(tag)) {
            return new FragmentPhotoPreviewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_photo_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPPOBWEBVIEW: {
          if ("layout/fragment_ppob_web_view_0".equals(tag)) {
            return new OrderHistoryWebPageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ppob_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRODUCTSORTMENUSDIALOG: {
          if ("layout/fragment_product_sort_menus_dialog_0".equals(tag)) {
            return new TopBarMenuBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_product_sort_menus_dialog is invalid. Received: " + tag);
        }
        // Key 134 from fragment_promotion; its class is imported from the databinding package. The
        // dialog with promotion banners under key 90 is a separate case.
        case  LAYOUT_FRAGMENTPROMOTION: {
          if ("layout/fragment_promotion_0".equals(tag)) {
            return new FragmentPromotionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_promotion is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTYLEWEBVIEWGIFTCARD: {
          if ("layout/fragment_style_webview_gift_card_0".equals(tag)) {
            return new StyleWebViewBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_style_webview_gift_card is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTYLEWEBVIEWVOCHERPARTER: {
          if ("layout/fragment_style_webview_vocher_parter_0".equals(tag)) {
            return new WebViewCardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_style_webview_vocher_parter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVOUCHERCONGRATULATIONSDIALOG: {
          if ("layout/fragment_voucher_congratulations_dialog_0".equals(tag)) {
            return new TopBarCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_voucher_congratulations_dialog is invalid. Received: " + tag);
        }
        // Key 138 from fragment_voucher_detail_dialog. The activity_show_integrity layout under
        // key 72 builds VoucherDetailBindingImpl, a different class.
        case  LAYOUT_FRAGMENTVOUCHERDETAILDIALOG: {
          if ("layout/fragment_voucher_detail_dialog_0".equals(tag)) {
            return new VoucherDetailDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_voucher_detail_dialog is invalid. Received: " + tag);
        }
        // Key 139 from fragment_webview; only that exact tag constructs WebKeyboardBindingImpl.
        case  LAYOUT_FRAGMENTWEBVIEW: {
          if ("layout/fragment_webview_0".equals(tag)) {
            return new WebKeyboardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_webview is invalid. Received: " + tag);
        }
        // Key 140 from item_load_error. ErrorStateBindingImpl here, ErrorStateBindingImpl2 under
        // key 142 and ErrorStateBinding under key 181 are three classes for three layouts.
        case  LAYOUT_ITEMLOADERROR: {
          if ("layout/item_load_error_0".equals(tag)) {
            return new ErrorStateBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_load_error is invalid. Received: " + tag);
        }
        // Key 141 from item_otp_channel. A list row whose root lacks the tag throws
        // RuntimeException at the earlier null check before reaching this case.
        case  LAYOUT_ITEMOTPCHANNEL: {
          if ("layout/item_otp_channel_0".equals(tag)) {
            return new OtpChannelBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_otp_channel is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSESSIONEXPIRED: {
          if ("layout/item_session_expired_0".equals(tag)) {
            return new ErrorStateBindingImpl2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_session_expired is invalid. Received: " + tag);
        }
        // Key 143 from item_skeleton_content; the class name matches the layout name, and the tag
        // must be exactly "layout/item_skeleton_content_0".
        case  LAYOUT_ITEMSKELETONCONTENT: {
          if ("layout/item_skeleton_content_0".equals(tag)) {
            return new ItemSkeletonContentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_skeleton_content is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTAPPLISTANDLOCATIONCONTENT: {
          if ("layout/layout_applist_and_location_content_0".equals(tag)) {
            return new LocationPackageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_applist_and_location_content is invalid. Received: " + tag);
        }
        // Key 145. BankCardBinding is built for layout_bank_account and BankCardBindingImpl under
        // key 146 for layout_bank_card; the tags decide which.
        case  LAYOUT_LAYOUTBANKACCOUNT: {
          if ("layout/layout_bank_account_0".equals(tag)) {
            return new BankCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_bank_account is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBANKCARD: {
          if ("layout/layout_bank_card_0".equals(tag)) {
            return new BankCardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_bank_card is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBASEPAYMENTSUCCESS: {
          if ("layout/layout_base_payment_success_0".equals(tag)) {
            return new PaymentSuccessBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_base_payment_success is invalid. Received: " + tag);
        }
        // Key 148 from layout_bills_empty. The empty-state layouts under keys 148, 149, 167, 168,
        // 169 and 170 each map to their own class.
        case  LAYOUT_LAYOUTBILLSEMPTY: {
          if ("layout/layout_bills_empty_0".equals(tag)) {
            return new EmptyStateBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_bills_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBILLSIDEMPTY: {
          if ("layout/layout_bills_id_empty_0".equals(tag)) {
            return new EmptyBillBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_bills_id_empty is invalid. Received: " + tag);
        }
        // Key 150 from layout_bind_email; the empty variant under key 151 builds TipsBindingImpl
        // instead.
        case  LAYOUT_LAYOUTBINDEMAIL: {
          if ("layout/layout_bind_email_0".equals(tag)) {
            return new TrackOrderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_bind_email is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBINDEMAILEMPTY: {
          if ("layout/layout_bind_email_empty_0".equals(tag)) {
            return new TipsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_bind_email_empty is invalid. Received: " + tag);
        }
        // Key 152. The campaign bottom sheet and the campaign popup under key 153 are separate
        // layouts with separate tags.
        case  LAYOUT_LAYOUTCAMPAIGNBOTTOMSHEET: {
          if ("layout/layout_campaign_bottom_sheet_0".equals(tag)) {
            return new TopBarButtonsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_campaign_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCAMPAIGNPOPUP: {
          if ("layout/layout_campaign_popup_0".equals(tag)) {
            return new DialogImageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_campaign_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCARINSURANCE: {
          if ("layout/layout_car_insurance_0".equals(tag)) {
            return new RoadTaxDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_car_insurance is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCASHBACKDETAILBOTTOMSHEET: {
          if ("layout/layout_cashback_detail_bottom_sheet_0".equals(tag)) {
            return new BottomSheetBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_cashback_detail_bottom_sheet is invalid. Received: " + tag);
        }
        // Key 156. The confirm-payment amount and discount layouts under keys 156 and 157 build
        // PaymentAmountBinding and PromoCodeBindingImpl respectively.
        case  LAYOUT_LAYOUTCONFIRMPAYMENTAMOUNT: {
          if ("layout/layout_confirm_payment_amount_0".equals(tag)) {
            return new PaymentAmountBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_confirm_payment_amount is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCONFIRMPAYMENTDISCOUNT: {
          if ("layout/layout_confirm_payment_discount_0".equals(tag)) {
            return new PromoCodeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_confirm_payment_discount is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDEALSEMPTY: {
          if ("layout/layout_deals_empty_0".equals(tag)) {
            return new ScrollContentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_deals_empty is invalid. Received: " + tag);
        }
        // Key 159 from layout_deals_skeleton. The skeleton and shimmer layouts under keys 159,
        // 185, 194, 198, 199 and 200 each have their own case.
        case  LAYOUT_LAYOUTDEALSSKELETON: {
          if ("layout/layout_deals_skeleton_0".equals(tag)) {
            return new ShimmerItemsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_deals_skeleton is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDEFAULTWEBCONTAINER: {
          if ("layout/layout_default_web_container_0".equals(tag)) {
            return new WebViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_default_web_container is invalid. Received: " + tag);
        }
        // Key 161 from layout_divider_with_or; only that exact tag constructs OrDividerBinding.
        case  LAYOUT_LAYOUTDIVIDERWITHOR: {
          if ("layout/layout_divider_with_or_0".equals(tag)) {
            return new OrDividerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_divider_with_or is invalid. Received: " + tag);
        }
        // Key 162. The three empty payment-card layouts under keys 162, 163 and 164 build
        // LinearRootBinding, LinearLayoutBinding and FrameContainerBindingImpl respectively.
        case  LAYOUT_LAYOUTEMPTYBANKACCOUNT: {
          if ("layout/layout_empty_bank_account_0".equals(tag)) {
            return new LinearRootBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_empty_bank_account is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEMPTYBANKCARD: {
          if ("layout/layout_empty_bank_card_0".equals(tag)) {
            return new LinearLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_empty_bank_card is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEMPTYDEBITCARD: {
          if ("layout/layout_empty_debit_card_0".equals(tag)) {
            return new FrameContainerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_empty_debit_card is invalid. Received: " + tag);
        }
        // Key 165; LayoutEmptyPaymentMethodStyle1BindingImpl is imported from the databinding
        // package. The style2 variant under key 166 builds SingleLayoutBinding.
        case  LAYOUT_LAYOUTEMPTYPAYMENTMETHODSTYLE1: {
          if ("layout/layout_empty_payment_method_style1_0".equals(tag)) {
            return new LayoutEmptyPaymentMethodStyle1BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_empty_payment_method_style1 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEMPTYPAYMENTMETHODSTYLE2: {
          if ("layout/layout_empty_payment_method_style2_0".equals(tag)) {
            return new SingleLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_empty_payment_method_style2 is invalid. Received: " + tag);
        }
        // Key 167. EmptyStateBindingImpl here and EmptyStateBindingImpl2 under key 168 are
        // separate classes for the empty and error sku layouts.
        case  LAYOUT_LAYOUTEMPTYSKU: {
          if ("layout/layout_empty_sku_0".equals(tag)) {
            return new EmptyStateBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_empty_sku is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTERRORSKU: {
          if ("layout/layout_error_sku_0".equals(tag)) {
            return new EmptyStateBindingImpl2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_error_sku is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFAVORITEEMPTY: {
          if ("layout/layout_favorite_empty_0".equals(tag)) {
            return new LayoutFavoriteEmptyBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_favorite_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHISTORYEMPTY: {
          if ("layout/layout_history_empty_0".equals(tag)) {
            return new EmptyStateBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_history_empty is invalid. Received: " + tag);
        }
        // Key 171. The tag spells the layout name exactly as the resource file does, so any other
        // spelling fails the comparison.
        case  LAYOUT_LAYOUTIQASCANSTAE: {
          if ("layout/layout_iqa_scan_stae_0".equals(tag)) {
            return new LoadingStateBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_iqa_scan_stae is invalid. Received: " + tag);
        }
        // Key 172. The two assets-style item layouts under keys 172 and 173 build
        // PaymentOptionBindingImpl and RewardItemBindingImpl respectively.
        case  LAYOUT_LAYOUTITEMPAYMENTMETHODASSETSSTYLE1: {
          if ("layout/layout_item_payment_method_assets_style1_0".equals(tag)) {
            return new PaymentOptionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_payment_method_assets_style1 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMPAYMENTMETHODASSETSSTYLE2: {
          if ("layout/layout_item_payment_method_assets_style2_0".equals(tag)) {
            return new RewardItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_payment_method_assets_style2 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTIVSCHANGEOTHER: {
          if ("layout/layout_ivs_change_other_0".equals(tag)) {
            return new VerificationItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_ivs_change_other is invalid. Received: " + tag);
        }
        // Key 175 from layout_keyboard_frame; only that tag constructs AutoFillBinding.
        case  LAYOUT_LAYOUTKEYBOARDFRAME: {
          if ("layout/layout_keyboard_frame_0".equals(tag)) {
            return new AutoFillBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_keyboard_frame is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTKYCTIP: {
          if ("layout/layout_kyc_tip_0".equals(tag)) {
            return new InStoreTipBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_kyc_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLOADFAILED: {
          if ("layout/layout_load_failed_0".equals(tag)) {
            return new ScrollableButtonBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_load_failed is invalid. Received: " + tag);
        }
        // Key 178; LayoutLoadingMerchantWebBindingImpl is imported from the databinding package.
        case  LAYOUT_LAYOUTLOADINGMERCHANTWEB: {
          if ("layout/layout_loading_merchant_web_0".equals(tag)) {
            return new LayoutLoadingMerchantWebBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_loading_merchant_web is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMERCHANTHOMEPAGEBOTTOMVIEW: {
          if ("layout/layout_merchant_home_page_bottom_view_0".equals(tag)) {
            return new VoucherBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_merchant_home_page_bottom_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNEWPAYMENTMETHOD: {
          if ("layout/layout_new_payment_method_0".equals(tag)) {
            return new PaymentMethodItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_new_payment_method is invalid. Received: " + tag);
        }
        // Key 181 from layout_no_net_connection; ErrorStateBinding is returned only for that
        // layout's tag.
        case  LAYOUT_LAYOUTNONETCONNECTION: {
          if ("layout/layout_no_net_connection_0".equals(tag)) {
            return new ErrorStateBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_no_net_connection is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTOCRIDTYPECOLUMN: {
          if ("layout/layout_ocr_id_type_column_0".equals(tag)) {
            return new IdTypeChangeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_ocr_id_type_column is invalid. Received: " + tag);
        }
        // Key 183; LayoutOrderInfoBindingImpl is imported from the databinding package.
        case  LAYOUT_LAYOUTORDERINFO: {
          if ("layout/layout_order_info_0".equals(tag)) {
            return new LayoutOrderInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_order_info is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTOVERDUEREPAYMENTBILLDETAIL: {
          if ("layout/layout_overdue_repayment_bill_detail_0".equals(tag)) {
            return new PaymentDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_overdue_repayment_bill_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPAYMENTCODEPLACEHOLDER: {
          if ("layout/layout_payment_code_place_holder_0".equals(tag)) {
            return new ShimmerViewsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_payment_code_place_holder is invalid. Received: " + tag);
        }
        // Key 186 from layout_payment_code_tips. The payment-code placeholder under key 185 builds
        // ShimmerViewsBindingImpl instead.
        case  LAYOUT_LAYOUTPAYMENTCODETIPS: {
          if ("layout/layout_payment_code_tips_0".equals(tag)) {
            return new BarCodeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_payment_code_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPAYMENTSUCCESS: {
          if ("layout/layout_payment_success_0".equals(tag)) {
            return new PaymentSuccessfulBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_payment_success is invalid. Received: " + tag);
        }
        // Key 188. The points layout and the simple-points layout under key 189 have separate
        // tags, so each case accepts only its own variant.
        case  LAYOUT_LAYOUTPAYMENTSUCCESSFULPOINTS: {
          if ("layout/layout_payment_successful_points_0".equals(tag)) {
            return new ReceivedPointsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_payment_successful_points is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPAYMENTSUCCESSFULSIMPLEPOINTS: {
          if ("layout/layout_payment_successful_simple_points_0".equals(tag)) {
            return new AtomePlusBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_payment_successful_simple_points is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPREPAYMENTSUCCESSNOTE: {
          if ("layout/layout_prepayment_success_note_0".equals(tag)) {
            return new OrderPaymentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_prepayment_success_note is invalid. Received: " + tag);
        }
        // Key 191. The QR action group, header group and scan guide under keys 191 to 193 each
        // build their own class.
        case  LAYOUT_LAYOUTQRACTIONGROUP: {
          if ("layout/layout_qr_action_group_0".equals(tag)) {
            return new QrActionGroupBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_qr_action_group is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTQRHEADERGROUP: {
          if ("layout/layout_qr_header_group_0".equals(tag)) {
            return new QrHeaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_qr_header_group is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTQRSCANGUIDE: {
          if ("layout/layout_qr_scan_guide_0".equals(tag)) {
            return new QrGuideBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_qr_scan_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTRECOINSPIRATIONSKELETON: {
          if ("layout/layout_reco_inspiration_skeleton_0".equals(tag)) {
            return new ShimmerPlaceholderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_reco_inspiration_skeleton is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTRESENDTEXT: {
          if ("layout/layout_resend_text_0".equals(tag)) {
            return new NotReceivedTipBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_resend_text is invalid. Received: " + tag);
        }
        // Key 196 from layout_set_card_as_primary; only that tag constructs SwitcherBinding.
        case  LAYOUT_LAYOUTSETCARDASPRIMARY: {
          if ("layout/layout_set_card_as_primary_0".equals(tag)) {
            return new SwitcherBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_set_card_as_primary is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSETTINGITEM: {
          if ("layout/layout_setting_item_0".equals(tag)) {
            return new ThreeTextItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_setting_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSKELETONLOADINGSEARCHITEM: {
          if ("layout/layout_skeleton_loading_search_item_0".equals(tag)) {
            return new RoundedCornersBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_skeleton_loading_search_item is invalid. Received: " + tag);
        }
        // Key 199. The search-result skeleton and the search-item skeleton under key 198 differ
        // only in their last word, which is enough for equals to tell them apart.
        case  LAYOUT_LAYOUTSKELETONLOADINGSEARCHRESULT: {
          if ("layout/layout_skeleton_loading_search_result_0".equals(tag)) {
            return new SkeletonSearchBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_skeleton_loading_search_result is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSKELETONMERCHANTHOMEPAGEV2: {
          if ("layout/layout_skeleton_merchant_homepage_v2_0".equals(tag)) {
            return new SkeletonBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_skeleton_merchant_homepage_v2 is invalid. Received: " + tag);
        }
        // Key 201 from layout_webview_bottom; the class built is PaymentStatusBindingImpl.
        case  LAYOUT_LAYOUTWEBVIEWBOTTOM: {
          if ("layout/layout_webview_bottom_0".equals(tag)) {
            return new PaymentStatusBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_webview_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_MERCHANTHOMEPAGETOPCONTENT: {
          if ("layout/merchant_home_page_top_content_0".equals(tag)) {
            return new MerchantStoreBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for merchant_home_page_top_content is invalid. Received: " + tag);
        }
        // Key 203 from popup_card_qr_guide. The activity_card_qr_capture layout under key 207 is a
        // separate case that builds a class from another package.
        case  LAYOUT_POPUPCARDQRGUIDE: {
          if ("layout/popup_card_qr_guide_0".equals(tag)) {
            return new CardQrGuideBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for popup_card_qr_guide is invalid. Received: " + tag);
        }
        // Key 204 closes the alphabetical run; view_id_card_layout builds PhotoUploadItemBinding.
        case  LAYOUT_VIEWIDCARDLAYOUT: {
          if ("layout/view_id_card_layout_0".equals(tag)) {
            return new PhotoUploadItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_id_card_layout is invalid. Received: " + tag);
        }
        // Key 205. The class is named by its full package because it is not among the imports; it
        // lives in the databinding package rather than app.databinding.
        case  LAYOUT_FRAGMENTDEALSLIST: {
          if ("layout/fragment_deals_list_0".equals(tag)) {
            return new databinding.FragmentDealsListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_deals_list is invalid. Received: " + tag);
        }
        // Key 206; the class is also named by its full databinding package path. The tag must be
        // "layout/activity_return_kyc_landing_page_0".
        case  LAYOUT_ACTIVITYRETURNKYCLANDINGPAGE: {
          if ("layout/activity_return_kyc_landing_page_0".equals(tag)) {
            return new databinding.ActivityReturnKycLandingPageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_return_kyc_landing_page is invalid. Received: " + tag);
        }
        // Key 207; the binding class comes from a feature package and is named by its full path.
        // The tag check is the same as in every other case.
        case  LAYOUT_ACTIVITYCARDQRCAPTURE: {
          if ("layout/activity_card_qr_capture_0".equals(tag)) {
            return new com.briretia.paylater.moudle.scan.newScan.ActivityCardQrCaptureBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_card_qr_capture is invalid. Received: " + tag);
        }
        // Key 215, the last case. With R.layout.fragment_verify and a view tagged
        // "layout/fragment_verify_0", a databinding.FragmentVerifyBindingImpl is returned.
        case  LAYOUT_FRAGMENTVERIFY: {
          if ("layout/fragment_verify_0".equals(tag)) {
            return new databinding.FragmentVerifyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_verify is invalid. Received: " + tag);
        }
      }
    }
    // Reached when layoutIds has no entry for layoutId, or when a key has no case. Returning null,
    // instead of throwing, tells a combining caller that this mapper does not serve the layout.
    return null;
  }

  /**
   * Variant for layouts whose inflated result is several root views. It returns null for a null or
   * empty array before any lookup. For a layout this mapper owns, it requires a tag on the first
   * view and throws RuntimeException if it is missing; otherwise it returns null, since no case
   * here builds a binding from several roots.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
    // Guarding first keeps view[0] from throwing ArrayIndexOutOfBoundsException on an empty array
    // or NullPointerException on a null one.
    if(view == null || view.length == 0) {
      return null;
    }
    // Same lookup as in the single-view method: 0 means the layout is not registered here, and the
    // method goes straight to return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is examined; the other elements of the array are never
      // read.
      final Object tag = view[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, so a caller always gets null from this variant,
    // whatever the layout.
    return null;
  }

  /**
   * Reverse lookup from a root-view tag to its R.layout id, returning 0 for a null or unknown tag.
   * Trace: "layout/fragment_webview_0" gives R.layout.fragment_webview, while
   * "layout/fragment_webview_1" is not a key and gives 0. Feeding a nonzero result into
   * getDataBinder selects the case whose literal equals that same tag.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early for null means a null tag never causes LayoutTags to load, so its table is
    // built only when a real tag is looked up.
    if (tag == null) {
      return 0;
    }
    // The first access to LayoutTags.layoutTags runs that class's static block and fills the map;
    // later calls only read it. The JVM runs class initialization once under its own lock, so
    // concurrent first calls all see the filled map.
    Integer tmpVal = LayoutTags.layoutTags.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a missing tag is turned into 0
    // explicitly. The platform never assigns 0 as a resource id, which makes 0 unambiguous as "not
    // found".
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Abstract and never instantiated; it exists only to hold the tag table, so the table is built
   * on the first getLayoutId call instead of when the outer class loads. getDataBinder never
   * touches it; that method compares tags against literals written in each case.
   */
  private static abstract class LayoutTags {

    /**
     * Keys are the exact tag strings the cases in getDataBinder compare against, and values are
     * R.layout ids. Each key must spell the same string as its case's literal, or getLayoutId and
     * getDataBinder would disagree about the layout. The constructor argument only sizes the
     * initial table; HashMap resizes as entries are added.
     */
    static final HashMap<String, Integer> layoutTags = new HashMap<String, Integer>(204);

    static {
      // Round-trip trace: getLayoutId("layout/activity_account_deleted_0") returns
      // R.layout.activity_account_deleted; layoutIds maps that id to 1; case 1 accepts the same
      // tag and builds ByeBindingImpl.
      layoutTags.put("layout/activity_account_deleted_0", R.layout.activity_account_deleted);
      layoutTags.put("layout/activity_application_display_info_0", R.layout.activity_application_display_info);
      layoutTags.put("layout/activity_auditing_0", R.layout.activity_auditing);
      layoutTags.put("layout/activity_auto_web_0", R.layout.activity_auto_web);
      layoutTags.put("layout/activity_base_payment_success_0", R.layout.activity_base_payment_success);
      layoutTags.put("layout/activity_bills_0", R.layout.activity_bills);
      layoutTags.put("layout/activity_biometrics_enable_0", R.layout.activity_biometrics_enable);
      layoutTags.put("layout/activity_challenge_biometric_0", R.layout.activity_challenge_biometric);
      layoutTags.put("layout/activity_challenge_biometric_bottom_sheet_0", R.layout.activity_challenge_biometric_bottom_sheet);
      layoutTags.put("layout/activity_challenge_captcha_0", R.layout.activity_challenge_captcha);
      layoutTags.put("layout/activity_challenge_captcha_cf_0", R.layout.activity_challenge_captcha_cf);
      layoutTags.put("layout/activity_challenge_google_captcha_0", R.layout.activity_challenge_google_captcha);
      layoutTags.put("layout/activity_challenge_identity_0", R.layout.activity_challenge_identity);
      layoutTags.put("layout/activity_challenge_otp_0", R.layout.activity_challenge_otp);
      layoutTags.put("layout/activity_challenge_passcode_0", R.layout.activity_challenge_passcode);
      layoutTags.put("layout/activity_chat_bot_0", R.layout.activity_chat_bot);
      layoutTags.put("layout/activity_check_email_0", R.layout.activity_check_email);
      // The tag and the resource field both keep the digits from the file name; a tag without them
      // would miss this entry and give 0.
      layoutTags.put("layout/activity_code_429_0", R.layout.activity_code_429);
      layoutTags.put("layout/activity_common_settings_0", R.layout.activity_common_settings);
      layoutTags.put("layout/activity_common_web_view_dialog_0", R.layout.activity_common_web_view_dialog);
      layoutTags.put("layout/activity_congratulations_0", R.layout.activity_congratulations);
      layoutTags.put("layout/activity_create_payment_0", R.layout.activity_create_payment);
      layoutTags.put("layout/activity_credit_card_landing_page_0", R.layout.activity_credit_card_landing_page);
      layoutTags.put("layout/activity_deals_0", R.layout.activity_deals);
      layoutTags.put("layout/activity_debug_0", R.layout.activity_debug);
      layoutTags.put("layout/activity_debug_qr_scan_0", R.layout.activity_debug_qr_scan);
      layoutTags.put("layout/activity_default_qr_capture_0", R.layout.activity_default_qr_capture);
      layoutTags.put("layout/activity_dopa_personal_info_0", R.layout.activity_dopa_personal_info);
      layoutTags.put("layout/activity_edit_address_0", R.layout.activity_edit_address);
      layoutTags.put("layout/activity_edit_email_0", R.layout.activity_edit_email);
      layoutTags.put("layout/activity_enhanced_kyc_0", R.layout.activity_enhanced_kyc);
      layoutTags.put("layout/activity_favorite_0", R.layout.activity_favorite);
      layoutTags.put("layout/activity_find_pwd_0", R.layout.activity_find_pwd);
      layoutTags.put("layout/activity_important_notice_0", R.layout.activity_important_notice);
      layoutTags.put("layout/activity_joli_box_initial_0", R.layout.activity_joli_box_initial);
      layoutTags.put("layout/activity_kyc_landing_page_0", R.layout.activity_kyc_landing_page);
      layoutTags.put("layout/activity_kyc_offline_web_0", R.layout.activity_kyc_offline_web);
      layoutTags.put("layout/activity_language_0", R.layout.activity_language);
      // Round trip for login: this entry gives R.layout.activity_login, layoutIds gives 39, and
      // case 39 accepts the same tag string.
      layoutTags.put("layout/activity_login_0", R.layout.activity_login);
      layoutTags.put("layout/activity_lottie_preview_0", R.layout.activity_lottie_preview);
      // Trace: getLayoutId("layout/activity_main_0") returns R.layout.activity_main. A tag that
      // differs only in letter case gives 0, because HashMap keys match on String.equals.
      layoutTags.put("layout/activity_main_0", R.layout.activity_main);
      layoutTags.put("layout/activity_merchant_home_page_v2_0", R.layout.activity_merchant_home_page_v2);
      layoutTags.put("layout/activity_merchant_home_page_v3_0", R.layout.activity_merchant_home_page_v3);
      layoutTags.put("layout/activity_message_detail_0", R.layout.activity_message_detail);
      layoutTags.put("layout/activity_messages_0", R.layout.activity_messages);
      layoutTags.put("layout/activity_my_voucher_0", R.layout.activity_my_voucher);
      layoutTags.put("layout/activity_ndid_personal_info_0", R.layout.activity_ndid_personal_info);
      layoutTags.put("layout/activity_ndid_result_0", R.layout.activity_ndid_result);
      layoutTags.put("layout/activity_new_home_guide_0", R.layout.activity_new_home_guide);
      layoutTags.put("layout/activity_new_qr_captrue_0", R.layout.activity_new_qr_captrue);
      layoutTags.put("layout/activity_ocr_module_0", R.layout.activity_ocr_module);
      layoutTags.put("layout/activity_offline_debug_0", R.layout.activity_offline_debug);
      layoutTags.put("layout/activity_offline_debug_list_item_0", R.layout.activity_offline_debug_list_item);
      layoutTags.put("layout/activity_offline_outlets_0", R.layout.activity_offline_outlets);
      layoutTags.put("layout/activity_ops_category_0", R.layout.activity_ops_category);
      layoutTags.put("layout/activity_order_details_0", R.layout.activity_order_details);
      // The key spells otpverify exactly as the case literal does; a tag with an underscore
      // between otp and verify would give 0.
      layoutTags.put("layout/activity_otpverify_0", R.layout.activity_otpverify);
      layoutTags.put("layout/activity_overdue_detail_0", R.layout.activity_overdue_detail);
      layoutTags.put("layout/activity_overdue_payment_0", R.layout.activity_overdue_payment);
      layoutTags.put("layout/activity_overdue_payment_result_0", R.layout.activity_overdue_payment_result);
      layoutTags.put("layout/activity_overdue_repayment_detail_0", R.layout.activity_overdue_repayment_detail);
      layoutTags.put("layout/activity_pay_password_0", R.layout.activity_pay_password);
      layoutTags.put("layout/activity_pay_password_setting_0", R.layout.activity_pay_password_setting);
      layoutTags.put("layout/activity_payment_code_0", R.layout.activity_payment_code);
      layoutTags.put("layout/activity_payment_request_middle_page_0", R.layout.activity_payment_request_middle_page);
      layoutTags.put("layout/activity_personal_info_0", R.layout.activity_personal_info);
      layoutTags.put("layout/activity_personal_info_entry_0", R.layout.activity_personal_info_entry);
      layoutTags.put("layout/activity_ph_card_personal_info_0", R.layout.activity_ph_card_personal_info);
      layoutTags.put("layout/activity_pre_payment_success_0", R.layout.activity_pre_payment_success);
      layoutTags.put("layout/activity_search_0", R.layout.activity_search);
      layoutTags.put("layout/activity_second_personal_info_0", R.layout.activity_second_personal_info);
      layoutTags.put("layout/activity_show_integrity_0", R.layout.activity_show_integrity);
      layoutTags.put("layout/activity_sku_list_0", R.layout.activity_sku_list);
      layoutTags.put("layout/activity_splash_0", R.layout.activity_splash);
      layoutTags.put("layout/activity_style_webview_container_0", R.layout.activity_style_webview_container);
      layoutTags.put("layout/activity_track_order_0", R.layout.activity_track_order);
      layoutTags.put("layout/activity_verify_email_0", R.layout.activity_verify_email);
      layoutTags.put("layout/activity_visit_history_0", R.layout.activity_visit_history);
      layoutTags.put("layout/activity_vn_repayment_0", R.layout.activity_vn_repayment);
      layoutTags.put("layout/activity_voucher_history_0", R.layout.activity_voucher_history);
      layoutTags.put("layout/activity_webview_0", R.layout.activity_webview);
      // Entries for non-activity layouts follow. A tag from a dependency module's layout is absent
      // from this map and gives 0 here.
      layoutTags.put("layout/bottom_sheet_picker_0", R.layout.bottom_sheet_picker);
      layoutTags.put("layout/bottom_sheet_version_0", R.layout.bottom_sheet_version);
      layoutTags.put("layout/content_scrolling_0", R.layout.content_scrolling);
      layoutTags.put("layout/dialog_common_double_btn_0", R.layout.dialog_common_double_btn);
      layoutTags.put("layout/dialog_home_qr_tab_guide_0", R.layout.dialog_home_qr_tab_guide);
      layoutTags.put("layout/dialog_link_atome_card_0", R.layout.dialog_link_atome_card);
      layoutTags.put("layout/dialog_mailing_address_confirm_0", R.layout.dialog_mailing_address_confirm);
      layoutTags.put("layout/dialog_merchant_info_0", R.layout.dialog_merchant_info);
      layoutTags.put("layout/dialog_online_merchant_promotion_banners_0", R.layout.dialog_online_merchant_promotion_banners);
      layoutTags.put("layout/dialog_outlets_0", R.layout.dialog_outlets);
      layoutTags.put("layout/dialog_payment_method_change_0", R.layout.dialog_payment_method_change);
      // The resource id stored here is the one that layoutIds maps to key 93, so a tag looked up
      // here leads back to the case that checks the same string.
      layoutTags.put("layout/dialog_redirecting_to_selection_0", R.layout.dialog_redirecting_to_selection);
      layoutTags.put("layout/dialog_request_location_permission_0", R.layout.dialog_request_location_permission);
      layoutTags.put("layout/dialog_request_perm_guild_0", R.layout.dialog_request_perm_guild);
      layoutTags.put("layout/dialog_rewards_page_0", R.layout.dialog_rewards_page);
      layoutTags.put("layout/dialog_save_pages_0", R.layout.dialog_save_pages);
      layoutTags.put("layout/dialog_voucher_available_0", R.layout.dialog_voucher_available);
      layoutTags.put("layout/dialog_webview_card_info_0", R.layout.dialog_webview_card_info);
      layoutTags.put("layout/fragment_address_selector_dialog_0", R.layout.fragment_address_selector_dialog);
      layoutTags.put("layout/fragment_bank_account_transfer_page_0", R.layout.fragment_bank_account_transfer_page);
      layoutTags.put("layout/fragment_bank_selector_dialog_0", R.layout.fragment_bank_selector_dialog);
      layoutTags.put("layout/fragment_bills_0", R.layout.fragment_bills);
      layoutTags.put("layout/fragment_bills_atome_card_0", R.layout.fragment_bills_atome_card);
      layoutTags.put("layout/fragment_bills_id_0", R.layout.fragment_bills_id);
      layoutTags.put("layout/fragment_bills_paylater_0", R.layout.fragment_bills_paylater);
      layoutTags.put("layout/fragment_bills_v1_0", R.layout.fragment_bills_v1);
      layoutTags.put("layout/fragment_bottom_sheet_dialog_common_webview_0", R.layout.fragment_bottom_sheet_dialog_common_webview);
      layoutTags.put("layout/fragment_camera_style_one_ocr_0", R.layout.fragment_camera_style_one_ocr);
      layoutTags.put("layout/fragment_camera_style_two_ocr_0", R.layout.fragment_camera_style_two_ocr);
      layoutTags.put("layout/fragment_common_no_bridge_webview_0", R.layout.fragment_common_no_bridge_webview);
      layoutTags.put("layout/fragment_convenience_store_list_dialog_0", R.layout.fragment_convenience_store_list_dialog);
      layoutTags.put("layout/fragment_external_webview_0", R.layout.fragment_external_webview);
      layoutTags.put("layout/fragment_flutter_finance_0", R.layout.fragment_flutter_finance);
      layoutTags.put("layout/fragment_flutter_home_0", R.layout.fragment_flutter_home);
      layoutTags.put("layout/fragment_flutter_me_0", R.layout.fragment_flutter_me);
      layoutTags.put("layout/fragment_home_no_merchant_0", R.layout.fragment_home_no_merchant);
      layoutTags.put("layout/fragment_interest_tip_dialog_0", R.layout.fragment_interest_tip_dialog);
      layoutTags.put("layout/fragment_kyc_search_0", R.layout.fragment_kyc_search);
      layoutTags.put("layout/fragment_merchant_sku_list_0", R.layout.fragment_merchant_sku_list);
      // The new-home layout and its two state layouts have three distinct keys here, each mapping
      // to its own resource id.
      layoutTags.put("layout/fragment_new_home_0", R.layout.fragment_new_home);
      layoutTags.put("layout/fragment_new_home_state_normal_0", R.layout.fragment_new_home_state_normal);
      layoutTags.put("layout/fragment_new_home_state_skeleton_screen_0", R.layout.fragment_new_home_state_skeleton_screen);
      layoutTags.put("layout/fragment_new_sku_list_0", R.layout.fragment_new_sku_list);
      layoutTags.put("layout/fragment_new_sku_list_skeleton_screen_0", R.layout.fragment_new_sku_list_skeleton_screen);
      layoutTags.put("layout/fragment_new_sku_list_state_normal_0", R.layout.fragment_new_sku_list_state_normal);
      layoutTags.put("layout/fragment_ocr_iqa_camera_0", R.layout.fragment_ocr_iqa_camera);
      layoutTags.put("layout/fragment_payment_method_dialog_list_0", R.layout.fragment_payment_method_dialog_list);
      layoutTags.put("layout/fragment_payment_method_dialog_sub_channel_0", R.layout.fragment_payment_method_dialog_sub_channel);
      layoutTags.put("layout/fragment_payment_method_selector_dialog_0", R.layout.fragment_payment_method_selector_dialog);
      layoutTags.put("layout/fragment_photo_preview_0", R.layout.fragment_photo_preview);
      layoutTags.put("layout/fragment_ppob_web_view_0", R.layout.fragment_ppob_web_view);
      layoutTags.put("layout/fragment_product_sort_menus_dialog_0", R.layout.fragment_product_sort_menus_dialog);
      layoutTags.put("layout/fragment_promotion_0", R.layout.fragment_promotion);
      layoutTags.put("layout/fragment_style_webview_gift_card_0", R.layout.fragment_style_webview_gift_card);
      layoutTags.put("layout/fragment_style_webview_vocher_parter_0", R.layout.fragment_style_webview_vocher_parter);
      layoutTags.put("layout/fragment_voucher_congratulations_dialog_0", R.layout.fragment_voucher_congratulations_dialog);
      layoutTags.put("layout/fragment_voucher_detail_dialog_0", R.layout.fragment_voucher_detail_dialog);
      layoutTags.put("layout/fragment_webview_0", R.layout.fragment_webview);
      // Item-layout tags are looked up the same way as screen tags; the map does not record what
      // kind of layout each id belongs to.
      layoutTags.put("layout/item_load_error_0", R.layout.item_load_error);
      layoutTags.put("layout/item_otp_channel_0", R.layout.item_otp_channel);
      layoutTags.put("layout/item_session_expired_0", R.layout.item_session_expired);
      layoutTags.put("layout/item_skeleton_content_0", R.layout.item_skeleton_content);
      layoutTags.put("layout/layout_applist_and_location_content_0", R.layout.layout_applist_and_location_content);
      layoutTags.put("layout/layout_bank_account_0", R.layout.layout_bank_account);
      layoutTags.put("layout/layout_bank_card_0", R.layout.layout_bank_card);
      layoutTags.put("layout/layout_base_payment_success_0", R.layout.layout_base_payment_success);
      layoutTags.put("layout/layout_bills_empty_0", R.layout.layout_bills_empty);
      layoutTags.put("layout/layout_bills_id_empty_0", R.layout.layout_bills_id_empty);
      layoutTags.put("layout/layout_bind_email_0", R.layout.layout_bind_email);
      layoutTags.put("layout/layout_bind_email_empty_0", R.layout.layout_bind_email_empty);
      layoutTags.put("layout/layout_campaign_bottom_sheet_0", R.layout.layout_campaign_bottom_sheet);
      layoutTags.put("layout/layout_campaign_popup_0", R.layout.layout_campaign_popup);
      layoutTags.put("layout/layout_car_insurance_0", R.layout.layout_car_insurance);
      layoutTags.put("layout/layout_cashback_detail_bottom_sheet_0", R.layout.layout_cashback_detail_bottom_sheet);
      layoutTags.put("layout/layout_confirm_payment_amount_0", R.layout.layout_confirm_payment_amount);
      layoutTags.put("layout/layout_confirm_payment_discount_0", R.layout.layout_confirm_payment_discount);
      layoutTags.put("layout/layout_deals_empty_0", R.layout.layout_deals_empty);
      layoutTags.put("layout/layout_deals_skeleton_0", R.layout.layout_deals_skeleton);
      layoutTags.put("layout/layout_default_web_container_0", R.layout.layout_default_web_container);
      layoutTags.put("layout/layout_divider_with_or_0", R.layout.layout_divider_with_or);
      layoutTags.put("layout/layout_empty_bank_account_0", R.layout.layout_empty_bank_account);
      layoutTags.put("layout/layout_empty_bank_card_0", R.layout.layout_empty_bank_card);
      layoutTags.put("layout/layout_empty_debit_card_0", R.layout.layout_empty_debit_card);
      // The style1 and style2 tags differ by one character, and HashMap compares whole strings, so
      // each resolves to its own resource id.
      layoutTags.put("layout/layout_empty_payment_method_style1_0", R.layout.layout_empty_payment_method_style1);
      layoutTags.put("layout/layout_empty_payment_method_style2_0", R.layout.layout_empty_payment_method_style2);
      layoutTags.put("layout/layout_empty_sku_0", R.layout.layout_empty_sku);
      layoutTags.put("layout/layout_error_sku_0", R.layout.layout_error_sku);
      layoutTags.put("layout/layout_favorite_empty_0", R.layout.layout_favorite_empty);
      layoutTags.put("layout/layout_history_empty_0", R.layout.layout_history_empty);
      layoutTags.put("layout/layout_iqa_scan_stae_0", R.layout.layout_iqa_scan_stae);
      layoutTags.put("layout/layout_item_payment_method_assets_style1_0", R.layout.layout_item_payment_method_assets_style1);
      layoutTags.put("layout/layout_item_payment_method_assets_style2_0", R.layout.layout_item_payment_method_assets_style2);
      layoutTags.put("layout/layout_ivs_change_other_0", R.layout.layout_ivs_change_other);
      layoutTags.put("layout/layout_keyboard_frame_0", R.layout.layout_keyboard_frame);
      layoutTags.put("layout/layout_kyc_tip_0", R.layout.layout_kyc_tip);
      layoutTags.put("layout/layout_load_failed_0", R.layout.layout_load_failed);
      layoutTags.put("layout/layout_loading_merchant_web_0", R.layout.layout_loading_merchant_web);
      layoutTags.put("layout/layout_merchant_home_page_bottom_view_0", R.layout.layout_merchant_home_page_bottom_view);
      layoutTags.put("layout/layout_new_payment_method_0", R.layout.layout_new_payment_method);
      layoutTags.put("layout/layout_no_net_connection_0", R.layout.layout_no_net_connection);
      layoutTags.put("layout/layout_ocr_id_type_column_0", R.layout.layout_ocr_id_type_column);
      // The value is R.layout.layout_order_info, which layoutIds maps to key 183; that case checks
      // this same tag before building its binding.
      layoutTags.put("layout/layout_order_info_0", R.layout.layout_order_info);
      layoutTags.put("layout/layout_overdue_repayment_bill_detail_0", R.layout.layout_overdue_repayment_bill_detail);
      layoutTags.put("layout/layout_payment_code_place_holder_0", R.layout.layout_payment_code_place_holder);
      layoutTags.put("layout/layout_payment_code_tips_0", R.layout.layout_payment_code_tips);
      layoutTags.put("layout/layout_payment_success_0", R.layout.layout_payment_success);
      layoutTags.put("layout/layout_payment_successful_points_0", R.layout.layout_payment_successful_points);
      layoutTags.put("layout/layout_payment_successful_simple_points_0", R.layout.layout_payment_successful_simple_points);
      layoutTags.put("layout/layout_prepayment_success_note_0", R.layout.layout_prepayment_success_note);
      layoutTags.put("layout/layout_qr_action_group_0", R.layout.layout_qr_action_group);
      layoutTags.put("layout/layout_qr_header_group_0", R.layout.layout_qr_header_group);
      layoutTags.put("layout/layout_qr_scan_guide_0", R.layout.layout_qr_scan_guide);
      layoutTags.put("layout/layout_reco_inspiration_skeleton_0", R.layout.layout_reco_inspiration_skeleton);
      layoutTags.put("layout/layout_resend_text_0", R.layout.layout_resend_text);
      layoutTags.put("layout/layout_set_card_as_primary_0", R.layout.layout_set_card_as_primary);
      layoutTags.put("layout/layout_setting_item_0", R.layout.layout_setting_item);
      layoutTags.put("layout/layout_skeleton_loading_search_item_0", R.layout.layout_skeleton_loading_search_item);
      layoutTags.put("layout/layout_skeleton_loading_search_result_0", R.layout.layout_skeleton_loading_search_result);
      layoutTags.put("layout/layout_skeleton_merchant_homepage_v2_0", R.layout.layout_skeleton_merchant_homepage_v2);
      layoutTags.put("layout/layout_webview_bottom_0", R.layout.layout_webview_bottom);
      layoutTags.put("layout/merchant_home_page_top_content_0", R.layout.merchant_home_page_top_content);
      layoutTags.put("layout/popup_card_qr_guide_0", R.layout.popup_card_qr_guide);
      // view_id_card_layout is the last layout in the alphabetical run; its id maps to key 204 in
      // layoutIds.
      layoutTags.put("layout/view_id_card_layout_0", R.layout.view_id_card_layout);
      // Entries after the alphabetical run. Insertion order has no effect on HashMap lookups, so
      // their position here changes nothing.
      layoutTags.put("layout/fragment_deals_list_0", R.layout.fragment_deals_list);
      layoutTags.put("layout/activity_return_kyc_landing_page_0", R.layout.activity_return_kyc_landing_page);
      layoutTags.put("layout/activity_card_qr_capture_0", R.layout.activity_card_qr_capture);
      // The last entry; its resource id reaches key 215 through layoutIds. A layout added later
      // needs an entry here as well as a constant, a layoutIds put and a case, or getLayoutId
      // would return 0 for its tag.
      layoutTags.put("layout/fragment_verify_0", R.layout.fragment_verify);
    }
  }
}
