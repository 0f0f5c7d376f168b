package proto;

import com.google.protobuf.Internal;

/**
 * Holder class for the Action enum. It keeps no state of its own, so callers only use the static
 * numbers declared inside Action.
 */
public final class ActionOuterClass {
    /**
     * The enum body opens with a bare semicolon, so Action declares no constants. Action.values()
     * returns an empty array and Action.valueOf throws IllegalArgumentException for every name,
     * which leaves the int fields below as the only way this code names an action.
     */
    public enum Action implements Internal.EnumLite {
        ;
        
        /**
         * Each _VALUE field is a compile-time constant, so javac copies the number into every
         * class that reads it, and the field can be used as a switch case label. A changed number
         * only reaches a caller once that caller is recompiled. A number already sent or stored
         * keeps meaning whatever it meant when it was written. Fields are listed by name, not by
         * number (1207 sits above 522), so a field's position in this list means nothing.
         */
        public static final int LoanDetailClick_VALUE = 1207;
        /**
         * Every number in this list is distinct. Keep it that way: mapping a number back to a name
         * would otherwise be ambiguous, and two equal case labels in one switch do not compile.
         */
        public static final int LoanDisburseRequestResult_VALUE = 522;
        public static final int LoanRequestResult_VALUE = 1143;
        public static final int LockCardClick_VALUE = 1100;
        public static final int LoginResult_VALUE = 1310;
        public static final int LoginToPayClick_VALUE = 186;
        public static final int LoginWithOTPClick_VALUE = 1288;
        public static final int LogoutClick_VALUE = 102;
        public static final int LogoutDialogClickCancel_VALUE = 93;
        public static final int LogoutDialogClickLogout_VALUE = 53;
        public static final int LogoutDialogHide_VALUE = 52;
        public static final int MailAddressConfirmClick_VALUE = 1138;
        public static final int ManageCardClick_VALUE = 1115;
        public static final int ManageClick_VALUE = 713;
        public static final int ManageEmailAccountClick_VALUE = 672;
        public static final int ManagementModuleAutoHide_VALUE = 719;
        public static final int ManagementModuleDisplay_VALUE = 712;
        public static final int ManualCheckFailure_VALUE = 1466;
        public static final int MapViewClick_VALUE = 1133;
        public static final int MaritalClick_VALUE = 315;
        public static final int MaritalDropdownClick_VALUE = 314;
        public static final int MaritalStatusClick_VALUE = 1006;
        public static final int MaritalStatusSelect_VALUE = 1007;
        public static final int MarkRewardsDialogCancel_VALUE = 483;
        public static final int MarkRewardsDialogConfirm_VALUE = 481;
        /**
         * The three MarkRewardsDialog actions use 480 (Display), 481 (Confirm) and 483 (Cancel).
         * 482 is not used anywhere in this list.
         */
        public static final int MarkRewardsDialogDisplay_VALUE = 480;
        public static final int MarketingConsentDataClick_VALUE = 204;
        public static final int MenuClick_VALUE = 621;
        public static final int MerchantBrandCardHide_VALUE = 1132;
        public static final int MerchantBrandClick_VALUE = 301;
        public static final int MerchantBrandHomeRequestResult_VALUE = 304;
        public static final int MerchantBrandIconClick_VALUE = 340;
        public static final int MerchantBrandObserve_VALUE = 299;
        public static final int MerchantBrandSlideSkipObserve_VALUE = 300;
        public static final int MerchantClick_VALUE = 76;
        public static final int MerchantDescriptionMoreClick_VALUE = 608;
        public static final int MerchantHomeGetAppClick_VALUE = 294;
        public static final int MerchantHomeReccomendMerchantClick_VALUE = 296;
        public static final int MerchantObserve_VALUE = 139;
        public static final int MerchantSlideSkipObserve_VALUE = 208;
        public static final int MessageCardClick_VALUE = 1585;
        public static final int MessageCardDisplay_VALUE = 1584;
        public static final int MessageCategoryClick_VALUE = 1086;
        public static final int MessageCategoryShow_VALUE = 1082;
        public static final int MessageClick_VALUE = 124;
        public static final int MessageDeleteClick_VALUE = 121;
        public static final int MessageDeleteDialogCancel_VALUE = 123;
        public static final int MessageDeleteDialogDelete_VALUE = 122;
        public static final int MessageDisplay_VALUE = 1477;
        /**
         * MessageIgnoreClick 1298 and MessageShowMoreClick 1297 sit beside MessageObserve 1295,
         * while MessageClick is 124 and MessageDeleteClick is 121. The message actions therefore
         * span two distant ranges.
         */
        public static final int MessageIgnoreClick_VALUE = 1298;
        public static final int MessageObserve_VALUE = 1295;
        public static final int MessageRequestResult_VALUE = 632;
        public static final int MessageSettingReminderShow_VALUE = 1085;
        public static final int MessageSettingsClick_VALUE = 1217;
        public static final int MessageShowMoreClick_VALUE = 1297;
        public static final int MilestoneClick_VALUE = 1601;
        public static final int MilestoneInfoClick_VALUE = 1602;
        /**
         * MilestoneObserve 1600, MilestoneClick 1601 and MilestoneInfoClick 1602 are consecutive.
         * MyTaskClick takes the next number, 1603, so a new Milestone action cannot continue this
         * run.
         */
        public static final int MilestoneObserve_VALUE = 1600;
        public static final int MinPaymentExplainClick_VALUE = 646;
        public static final int MonthFilterClick_VALUE = 1113;
        public static final int MonthlySalaryClick_VALUE = 1045;
        public static final int MonthlySalarySelect_VALUE = 1046;
        public static final int MoreActivityClick_VALUE = 345;
        public static final int MoreCashbackClick_VALUE = 1616;
        public static final int MoreClick_VALUE = 321;
        public static final int MoreDealsClick_VALUE = 1306;
        public static final int MoreDetailsClick_VALUE = 679;
        public static final int MoreFollowingMerchantBrandClick_VALUE = 1285;
        public static final int MoreInspirationListClick_VALUE = 551;
        public static final int MoreOptionsClick_VALUE = 344;
        public static final int MorePaymentMethodClick_VALUE = 1374;
        public static final int MoreRewardsClick_VALUE = 376;
        public static final int MoreScheduleClick_VALUE = 411;
        public static final int MoreSkuListClick_VALUE = 550;
        public static final int MoreTransferMethodClick_VALUE = 1422;
        public static final int MotherMaidenNameClick_VALUE = 1047;
        public static final int MotherMaidenNameInput_VALUE = 1048;
        public static final int MyAddressClick_VALUE = 202;
        public static final int MyFavoritesClick_VALUE = 218;
        public static final int MyInfoErrorDialogCancel_VALUE = 401;
        public static final int MyInfoErrorDialogConfirm_VALUE = 400;
        public static final int MyInfoErrorDialogDisplay_VALUE = 399;
        public static final int MyInfoLeaveWindowDialogCancel_VALUE = 80;
        public static final int MyInfoLeaveWindowDialogConfirm_VALUE = 79;
        public static final int MyInfoLeaveWindowDialogDisplay_VALUE = 62;
        public static final int MyInsuranceClick_VALUE = 1580;
        public static final int MyPaymentCodeClick_VALUE = 1062;
        public static final int MyPolicyClick_VALUE = 1418;
        public static final int MyPrizesHistoryClick_VALUE = 441;
        public static final int MyProfileIconClick_VALUE = 1128;
        public static final int MyProfileIconShow_VALUE = 1129;
        public static final int MyScratchcardRewardsClick_VALUE = 498;
        public static final int MyTaskClick_VALUE = 1603;
        public static final int MyVouchersClick_VALUE = 130;
        public static final int MysteryBoxClick_VALUE = 236;
        public static final int NationClick_VALUE = 207;
        public static final int NationDropdownClick_VALUE = 206;
        public static final int NavigationClick_VALUE = 165;
        public static final int NavigationTipsDialogCancel_VALUE = 366;
        public static final int NavigationTipsDialogDisplay_VALUE = 365;
        public static final int NearbyClick_VALUE = 659;
        public static final int NeedPhycicalCardClick_VALUE = 731;
        public static final int NewUserVoucherClaimCLick_VALUE = 146;
        public static final int NextButtonDisplay_VALUE = 1583;
        /**
         * NextClick and NextClickResult happen to be adjacent (6 and 7).
         */
        public static final int NextClickResult_VALUE = 7;
        /**
         * Protobuf writes enum numbers as varints. Values up to 127 take one byte on the wire
         * (NextClick is 6), and values from 128 up to 16383 take two (ReceiveAccountDeleteClick is
         * 1700). So any new number above 127 costs a second byte each time it is sent.
         */
        public static final int NextClick_VALUE = 6;
        /**
         * The order within a dialog group is not fixed. NoAccessDialog uses Display 240, Cancel
         * 241, Confirm 242, while MyInfoErrorDialog uses Display 399, Confirm 400, Cancel 401 and
         * OverdueCheckDialog uses Display 63, Cancel 64, Confirm 65. Never derive a Confirm or
         * Cancel number by adding an offset to Display.
         */
        public static final int NoAccessDialogCancel_VALUE = 241;
        public static final int NoAccessDialogConfirm_VALUE = 242;
        public static final int NoAccessDialogDisplay_VALUE = 240;
        public static final int NotificationSettingsRequestResult_VALUE = 1669;
        public static final int NotificationToggleClick_VALUE = 1242;
        public static final int OKClick_VALUE = 73;
        public static final int OTPVerifyErrorDialogConfirm_VALUE = 569;
        public static final int OTPVerifyErrorDialogDisplay_VALUE = 570;
        public static final int OfflineOutletClick_VALUE = 307;
        public static final int OnAccountConnected_VALUE = 1280;
        public static final int OnAccountCreated_VALUE = 1279;
        public static final int OnAccountError_VALUE = 1281;
        public static final int OnAccountRemoved_VALUE = 1283;
        public static final int OnClose_VALUE = 1284;
        public static final int OnTokenExpired_VALUE = 1282;
        /**
         * OnUIEvent through OnClose hold 1278 to 1284 without a gap, with OnTokenExpired at 1282
         * between OnAccountError (1281) and OnAccountRemoved (1283). The name order in this list
         * scatters them.
         */
        public static final int OnUIEvent_VALUE = 1278;
        public static final int OneTapApplyClick_VALUE = 533;
        public static final int OnlineClick_VALUE = 541;
        public static final int OpenAccountSuccessPanel_VALUE = 1479;
        public static final int OpenAngpowClick_VALUE = 496;
        public static final int OpenAngpowResult_VALUE = 495;
        public static final int OpenCashAccountAgreementClick_VALUE = 532;
        public static final int OpenCashAccountAgreementsRequestResult_VALUE = 524;
        public static final int OpenCashAccountRequestResult_VALUE = 523;
        public static final int OpenEsignAgreementResult_VALUE = 640;
        public static final int OpenGiftClick_VALUE = 549;
        public static final int OpenSettingDialogCancel_VALUE = 100;
        public static final int OpenSettingDialogConfirm_VALUE = 99;
        public static final int OpenSettingDialogDisplay_VALUE = 98;
        public static final int OpenSettingWindowClickNo_VALUE = 20;
        public static final int OpenSettingWindowClickOk_VALUE = 19;
        public static final int OpenSettingWindowDisplay_VALUE = 18;
        public static final int OpsCategoryClick_VALUE = 298;
        public static final int OrderClick_VALUE = 74;
        public static final int OrderDetailsClick_VALUE = 631;
        public static final int OrderFilterClick_VALUE = 670;
        public static final int OrderSummaryClick_VALUE = 1560;
        public static final int OrderTrackingClick_VALUE = 1137;
        public static final int OrdersClick_VALUE = 1040;
        public static final int OtherMethodClick_VALUE = 596;
        public static final int OtherVerificationMethodClick_VALUE = 1290;
        public static final int OtherVillageClick_VALUE = 1012;
        public static final int OtherVillageInput_VALUE = 1013;
        public static final int OtpApplicationResult_VALUE = 120;
        public static final int OtpVerifyResult_VALUE = 1287;
        public static final int OverdueBillExplainClick_VALUE = 1158;
        public static final int OverdueCheckDialogCancel_VALUE = 64;
        public static final int OverdueCheckDialogConfirm_VALUE = 65;
        public static final int OverdueCheckDialogDisplay_VALUE = 63;
        public static final int OverdueDialogConfirm_VALUE = 111;
        public static final int OverdueDialogDisplay_VALUE = 110;
        public static final int OverdueDialogHide_VALUE = 112;
        public static final int OverdueModuleClick_VALUE = 1444;
        public static final int OverdueModuleDisplay_VALUE = 1445;
        public static final int PEPCheckBoxClick_VALUE = 1156;
        public static final int PPOBPaymentStatusRequestResult_VALUE = 1694;
        public static final int PageCloseClick_VALUE = 535;
        /**
         * PageEvent is 23, well below the page-level actions PageRequestResult (310), PageObserve
         * (612) and PageRender (1653). Despite the shared prefix, these names follow no shared
         * numbering.
         */
        public static final int PageEvent_VALUE = 23;
        public static final int PageObserve_VALUE = 612;
        public static final int PageRender_VALUE = 1653;
        public static final int PageRequestResult_VALUE = 310;
        public static final int PageSlideSkipObserve_VALUE = 611;
        public static final int PagesClick_VALUE = 614;
        public static final int PagesRemoveClick_VALUE = 613;
        public static final int PaidHistoryClick_VALUE = 1649;
        public static final int PaidOffClick_VALUE = 1072;
        public static final int PasscodeClick_VALUE = 359;
        public static final int PasscodeConfirmResult_VALUE = 1229;
        public static final int PasscodeLinkClick_VALUE = 356;
        public static final int PasscodeVerifyResult_VALUE = 357;
        public static final int PayAllBillsClick_VALUE = 1070;
        public static final int PayButtonClick_VALUE = 1472;
        /**
         * PayClickResult is 677 while PayClick is 1114. A Result number cannot be computed from
         * its Click number, so look each one up by name.
         */
        public static final int PayClickResult_VALUE = 677;
        public static final int PayClick_VALUE = 1114;
        public static final int PayEarlyButtonDisplay_VALUE = 1267;
        public static final int PayEarlyClick_VALUE = 1268;
        public static final int PayNowButtonDisplay_VALUE = 1255;
        public static final int PayNowClick_VALUE = 275;
        public static final int PayNowDisplay_VALUE = 1486;
        public static final int PayOrChangeMethodClick_VALUE = 1447;
        public static final int PayOrConfirmPlanClick_VALUE = 1446;
        public static final int PayUsingAPPClick_VALUE = 185;
        public static final int PayUtilityClick_VALUE = 1697;
        public static final int PayandConfirmPlanClick_VALUE = 1448;
        /**
         * The amount-entry actions fill 24 to 28: Click 24, Input 25, InputError 26, Delete 27,
         * AllDelete 28. Some of these numbers are lower than the Click value they relate to, so
         * there is no rule that a follow-up number is larger than the action it follows.
         */
        public static final int PaymentAmountAllDelete_VALUE = 28;
        public static final int PaymentAmountClick_VALUE = 24;
        public static final int PaymentAmountDelete_VALUE = 27;
        public static final int PaymentAmountInputError_VALUE = 26;
        public static final int PaymentAmountInput_VALUE = 25;
        public static final int PaymentCardClick_VALUE = 1097;
        public static final int PaymentCodeButtonClick_VALUE = 1664;
        public static final int PaymentCodeButtonShow_VALUE = 1665;
        public static final int PaymentCodeClick_VALUE = 1334;
        public static final int PaymentCodeRequestResult_VALUE = 1204;
        public static final int PaymentCodeStatusRequestResult_VALUE = 1065;
        public static final int PaymentContractClick_VALUE = 91;
        public static final int PaymentErrorDialogConfirm_VALUE = 90;
        public static final int PaymentErrorDialogDisplay_VALUE = 89;
        public static final int PaymentInstructionsClick_VALUE = 653;
        public static final int PaymentMethodChange_VALUE = 643;
        public static final int PaymentMethodClick_VALUE = 47;
        public static final int PaymentMethodResult_VALUE = 1371;
        public static final int PaymentPasscodeClick_VALUE = 1214;
        public static final int PaymentPlanClick_VALUE = 1220;
        public static final int PaymentPlansClick_VALUE = 564;
        public static final int PaymentReceiptClick_VALUE = 1148;
        public static final int PaymentSummaryClick_VALUE = 1347;
        public static final int PaymentsScheduleSwitch_VALUE = 1057;
        public static final int PendingAmountClick_VALUE = 1614;
        public static final int PendingPaymentClick_VALUE = 651;
        public static final int PerfDeferredDeeplink_VALUE = 348;
        public static final int PersonalInfoModuleRequestResult_VALUE = 1484;
        public static final int PhoneNumberClick_VALUE = 1352;
        /**
         * The photo actions are not one block: PhotoTakeClick 36 and PhotoCancelClick 37 are
         * adjacent, but PhotoResult is 60 and PhotoUploadResult is 221.
         */
        public static final int PhotoCancelClick_VALUE = 37;
        public static final int PhotoResult_VALUE = 60;
        public static final int PhotoTakeClick_VALUE = 36;
        public static final int PhotoUploadResult_VALUE = 221;
        public static final int PhysicalCardActivationResult_VALUE = 1531;
        public static final int PictureClick_VALUE = 318;
        public static final int PictureEnlarge_VALUE = 320;
        public static final int PlayButtonShow_VALUE = 435;
        public static final int PlayClick_VALUE = 437;
        public static final int PlayResult_VALUE = 438;
        public static final int PocketClick_VALUE = 683;
        public static final int PointsClick_VALUE = 343;
        public static final int PointsListClick_VALUE = 1540;
        public static final int PolicyInfoRequest_VALUE = 1417;
        public static final int PolicyNumberCopyClick_VALUE = 1344;
        public static final int PrefillByAtomeClick_VALUE = 198;
        public static final int PrefillInfoDialogCancel_VALUE = 201;
        public static final int PrefillInfoDialogConfirm_VALUE = 200;
        public static final int PrefillInfoDialogDisplay_VALUE = 199;
        public static final int PreviousAccountClick_VALUE = 1695;
        public static final int PricingInfoClick_VALUE = 545;
        public static final int PrimaryCardRequestResult_VALUE = 347;
        public static final int PrimaryPaymentMethodRequestResult_VALUE = 432;
        /**
         * PrivacyPolicyClick is 5, the smallest number in this list. No field here uses 0.
         */
        public static final int PrivacyPolicyClick_VALUE = 5;
        public static final int PrizeClick_VALUE = 440;
        public static final int PrizeObserve_VALUE = 439;
        public static final int ProcessingFeeRequestResult_VALUE = 413;
        public static final int ProductSummaryPanelShow_VALUE = 1490;
        public static final int ProductsInspirationTabSwitch_VALUE = 325;
        public static final int ProfileWebsiteLinkClick_VALUE = 1126;
        public static final int PromotionApplyClick_VALUE = 148;
        public static final int PromotionApplyResult_VALUE = 149;
        public static final int PromotionButtonClick_VALUE = 1399;
        public static final int PromotionButtonObserve_VALUE = 1400;
        public static final int PromotionCancelClick_VALUE = 147;
        public static final int PromotionCardClick_VALUE = 557;
        public static final int PromotionCardObserve_VALUE = 556;
        public static final int PromotionCodeCopyClick_VALUE = 389;
        public static final int PromotionDisplay_VALUE = 1205;
        public static final int PromotionRemoveClick_VALUE = 150;
        public static final int PromotionShow_VALUE = 582;
        public static final int PromotionVerifyResult_VALUE = 154;
        public static final int ProvinceClick_VALUE = 1049;
        public static final int ProvinceSelect_VALUE = 1050;
        public static final int PushAccess_VALUE = 192;
        public static final int PushClick_VALUE = 161;
        public static final int PushDisplay_VALUE = 160;
        public static final int QRCodeClick_VALUE = 1066;
        public static final int QRRequestResult_VALUE = 1667;
        public static final int QuestionClick_VALUE = 175;
        public static final int QuickFilterTabClick_VALUE = 715;
        public static final int QuickLoginClick_VALUE = 1232;
        public static final int QuickLoginEntryDisplay_VALUE = 1231;
        public static final int QuickLoginResult_VALUE = 1233;
        public static final int QuoteConfirmClick_VALUE = 1559;
        public static final int QuoteConfirmResult_VALUE = 1558;
        public static final int RadioButtonClick_VALUE = 457;
        public static final int RankClick_VALUE = 212;
        public static final int ReadAllClick_VALUE = 260;
        public static final int ReadAllDialogCancel_VALUE = 263;
        public static final int ReadAllDialogConfirm_VALUE = 262;
        public static final int ReadAllDialogDisplay_VALUE = 261;
        public static final int ReadContactsCb_VALUE = 1025;
        public static final int ReadContactsClick_VALUE = 1024;
        public static final int ReadMoreClick_VALUE = 383;
        public static final int RebateClick_VALUE = 1588;
        public static final int ReceiveAccountDeleteClick_VALUE = 1700;
        public static final int ReceiveAccountEditDetailsClick_VALUE = 1699;
        /**
         * ReceiveAccountEditModeClick 1698, ReceiveAccountEditDetailsClick 1699 and
         * ReceiveAccountDeleteClick 1700 run in a block, and 1700 is the largest number in this
         * list.
         */
        public static final int ReceiveAccountEditModeClick_VALUE = 1698;
        public static final int ReceiveAngpowResult_VALUE = 499;
        public static final int ReceivePushButtonShow_VALUE = 1087;
        public static final int ReceivePushToOpenClick_VALUE = 1081;
        public static final int ReceiveVoucherDialogConfirm_VALUE = 223;
        public static final int ReceiveVoucherDialogDisplay_VALUE = 222;
        public static final int ReceiveVoucherDialogHide_VALUE = 224;
        public static final int RecentPaidStatementClick_VALUE = 1272;
        public static final int RecentPaidStatementObserve_VALUE = 1271;
        public static final int RecoveryOptionClick_VALUE = 1624;
        public static final int RedeemSlideResult_VALUE = 379;
        public static final int RedeemSlide_VALUE = 378;
        public static final int RedirectResult_VALUE = 332;
        public static final int ReferFriendsClick_VALUE = 342;
        public static final int ReferFriendsLinkShow_VALUE = 387;
        public static final int RefreshClick_VALUE = 1064;
        public static final int RefundBalanceClick_VALUE = 398;
        public static final int RegisterClick_VALUE = 1361;
        public static final int RegisterResult_VALUE = 1398;
        public static final int RegisterSuccess_VALUE = 1258;
        public static final int RelatedOrderClick_VALUE = 1609;
        public static final int RelationClick_VALUE = 1018;
        public static final int RelationSelect_VALUE = 1019;
        public static final int ReloadCreditApplicationFlowResult_VALUE = 1439;
        public static final int RemoveClick_VALUE = 562;
        public static final int RemoveContentDialogCancel_VALUE = 559;
        public static final int RemoveContentDialogConfirm_VALUE = 560;
        public static final int RemoveContentDialogDisplay_VALUE = 561;
        public static final int RepaymentPlanRequestResult_VALUE = 538;
        public static final int RepaymentTypeSelected_VALUE = 1152;
        public static final int ReplaceMyCardClick_VALUE = 1511;
        public static final int RequestLoanAgreementClick_VALUE = 540;
        public static final int RequestLoanClick_VALUE = 529;
        public static final int RequestLoanSectionDisplay_VALUE = 1650;
        public static final int ResendAttachmentClick_VALUE = 1632;
        public static final int ResendClick_VALUE = 360;
        public static final int ResendEmailClick_VALUE = 597;
        public static final int ResendOTPClick_VALUE = 106;
        public static final int ResendOTPDisplay_VALUE = 118;
        public static final int ResendSmsClick_VALUE = 9;
        public static final int ResendSmsDisplay_VALUE = 8;
        public static final int RetakeClick_VALUE = 220;
        public static final int RetakePhotoButtonClick_VALUE = 730;
        public static final int RetryUploadClick_VALUE = 1627;
        public static final int ReturnToHomeClick_VALUE = 59;
        public static final int ReviewAddressClick_VALUE = 453;
        public static final int ReviewAllInfoClick_VALUE = 1423;
        public static final int RewardActionClick_VALUE = 1395;
        public static final int RewardButtonClick_VALUE = 1539;
        public static final int RewardObserve_VALUE = 1394;
        public static final int RewardRecordClick_VALUE = 1526;
        public static final int RewardsClick_VALUE = 1389;
        public static final int RewardsSummaryMoreClick_VALUE = 1390;
        /**
         * RewardsTabSwitch (625) and RewardsTabSwtich (484) are two separate constants whose names
         * differ only in the order of two letters. A caller gets whichever number matches the
         * exact spelling it references, so choose by the number that readers of the event expect.
         */
        public static final int RewardsTabSwitch_VALUE = 625;
        /**
         * Renaming this field breaks every caller that references it by name. It does not change
         * the number 484 that is already compiled into those callers.
         */
        public static final int RewardsTabSwtich_VALUE = 484;
    }
}
