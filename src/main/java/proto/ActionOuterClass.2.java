package proto;

import com.google.protobuf.Internal;

public final class ActionOuterClass {

    /**
     * Action exposes only int constants: the constant list is empty, so no Action instance exists,
     * and callers pass these numbers as plain ints. Each number is the value written for this enum
     * in protobuf data. Renumbering an entry makes data written under the old number decode as a
     * different action, or as an unrecognised one. New entries should take a number not already
     * used here.
     */
    public enum Action implements Internal.EnumLite {
        /**
         * This lone semicolon ends the empty constant list. Java requires it before any fields in
         * an enum body, so the declarations below do not compile without it.
         */
        ;
        /**
         * Every _VALUE field is a static final int set from a literal, which makes it a
         * compile-time constant. Java copies its value into each class that reads it at compile
         * time. After changing a number, recompile every class that uses it, or those classes keep
         * sending the old value. Entries are ordered by name in character-code order, not by
         * number. Adjacent lines often carry unrelated numbers, such as 639 and then 634.
         */
        public static final int CurrentMerchantBrandFollowClick_VALUE = 639;
        public static final int CurrentMerchantBrandObserve_VALUE = 634;
        public static final int CustomerServiceClick_VALUE = 1353;
        public static final int CustomerSupportDialogCancel_VALUE = 580;
        public static final int CustomerSupportDialogConfirm_VALUE = 579;
        public static final int CustomerSupportDialogDisplay_VALUE = 578;
        /**
         * The two DEV_ entries sit far above the rest, which stay below 2000 in this list.
         * Protobuf writes enum numbers as varints, so these take more bytes. 10000004 lies between
         * 2^21 and 2^28 and encodes in 4 bytes. A value such as 639 falls in the 128 to 16383
         * range and needs 2 bytes. Values up to 127, such as 1 or 2, need 1 byte.
         */
        public static final int DEV_APP_MAIN_POINT_VALUE = 10000004;
        /**
         * Its underscore spelling is part of the identifier and must match exactly at every use.
         * Its number, 10000001, is three below DEV_APP_MAIN_POINT_VALUE.
         */
        public static final int DEV_IOS_Prevent_push_wake_up_VALUE = 10000001;
        public static final int DealsClick_VALUE = 337;
        public static final int DealsObserve_VALUE = 336;
        public static final int DealsRequestResult_VALUE = 338;
        public static final int DealsSlideSkipObserve_VALUE = 396;
        public static final int DealsSlide_VALUE = 335;
        public static final int DecideCreditApplicationFlowResult_VALUE = 458;
        public static final int DeclareClick_VALUE = 1491;
        public static final int DeductTextShow_VALUE = 410;
        public static final int DeleteAccountClick_VALUE = 419;
        public static final int DeleteAccountDialogCancel_VALUE = 420;
        public static final int DeleteAccountDialogConfirm_VALUE = 421;
        public static final int DeleteAccountDialogShow_VALUE = 422;
        public static final int DeleteAccountErrorDialogConfirm_VALUE = 460;
        public static final int DeleteAccountErrorDialogDisplay_VALUE = 459;
        /**
         * DeleteAccountRequestResult_VALUE (485) and DeleteAccountResult_VALUE (1701) are distinct
         * numbers, so data recorded under one will not match a filter on the other.
         */
        public static final int DeleteAccountRequestResult_VALUE = 485;
        public static final int DeleteAccountResult_VALUE = 1701;
        public static final int DeleteCardClick_VALUE = 268;
        /**
         * The three DeleteCardDialog entries run Show 269, Confirm 270, Cancel 271. The
         * DeletePaymentMethodDialog entries run Cancel 428, Confirm 429, Show 430. No fixed offset
         * links a Show, Confirm or Cancel action to its siblings, so look each one up by name
         * rather than computing it.
         */
        public static final int DeleteCardDialogCancel_VALUE = 271;
        public static final int DeleteCardDialogConfirm_VALUE = 270;
        public static final int DeleteCardDialogShow_VALUE = 269;
        public static final int DeleteClick_VALUE = 465;
        public static final int DeleteNoticeShow_VALUE = 464;
        public static final int DeleteOrderClick_VALUE = 661;
        public static final int DeletePaymentMethodClick_VALUE = 433;
        public static final int DeletePaymentMethodDialogCancel_VALUE = 428;
        public static final int DeletePaymentMethodDialogConfirm_VALUE = 429;
        /**
         * DeletePaymentMethodDialogDisplay_VALUE (699) and DeletePaymentMethodDialogShow_VALUE
         * (430) are separate entries. Using one for the other records a different number.
         */
        public static final int DeletePaymentMethodDialogDisplay_VALUE = 699;
        public static final int DeletePaymentMethodDialogShow_VALUE = 430;
        public static final int DeleteResult_VALUE = 701;
        public static final int DeleteUploadClick_VALUE = 1455;
        public static final int DepositClick_VALUE = 1432;
        public static final int DepositMethodClick_VALUE = 1643;
        public static final int DepositMethodDetailClick_VALUE = 1438;
        public static final int DetailMessageClick_VALUE = 125;
        public static final int DetailMessageDelete_VALUE = 126;
        public static final int DetailMessageObserve_VALUE = 1328;
        public static final int DetailMessageSlideSkipObserve_VALUE = 1329;
        public static final int DialogButtonClick_VALUE = 1663;
        public static final int DialogCancel_VALUE = 605;
        public static final int DialogConfirm_VALUE = 606;
        public static final int DialogDisplay_VALUE = 607;
        public static final int DigitalgoodsDetailRequestResult_VALUE = 476;
        public static final int DisagreeClick_VALUE = 642;
        public static final int DisputeHistoryClick_VALUE = 1590;
        public static final int DistrictClick_VALUE = 1053;
        public static final int DistrictSelect_VALUE = 1054;
        /**
         * The lowercase "click" is part of this identifier as written. A reference spelled with
         * "Click" does not resolve to it.
         */
        public static final int DoNotDeleteclick_VALUE = 466;
        public static final int DoNotHaveCreditCardClick_VALUE = 709;
        public static final int DoneClick_VALUE = 452;
        public static final int DownloadButtonClick_VALUE = 104;
        public static final int DownloadButtonMouseEnter_VALUE = 107;
        public static final int DownloadButtonMouseLeave_VALUE = 108;
        public static final int DownloadClick_VALUE = 128;
        public static final int DownloadLinkClick_VALUE = 2;
        public static final int EarnedPrizeClick_VALUE = 1594;
        public static final int EarnedPrizeCloseClick_VALUE = 1596;
        public static final int EarnedPrizeDisplay_VALUE = 1595;
        public static final int EditAddressClick_VALUE = 1094;
        /**
         * EditAdressClick_VALUE (1566) and EditAddressClick_VALUE (1094) are two separate entries.
         * Picking one by spelling alone sends a different number than the other.
         */
        public static final int EditAdressClick_VALUE = 1566;
        /**
         * EditAdressSaveClick_VALUE has no counterpart spelled with a double "d" in this list.
         */
        public static final int EditAdressSaveClick_VALUE = 1556;
        public static final int EditAmountClick_VALUE = 1200;
        public static final int EditAmountObserve_VALUE = 1377;
        public static final int EditBasicInfoClick_VALUE = 46;
        public static final int EditEmailClick_VALUE = 594;
        public static final int EditNowClick_VALUE = 446;
        public static final int EditPaymentMethodClick_VALUE = 49;
        public static final int EditPlanClick_VALUE = 1564;
        public static final int EducationClick_VALUE = 1004;
        public static final int EducationSelect_VALUE = 1005;
        public static final int EggClick_VALUE = 1611;
        public static final int EmailAccountConnectResult_VALUE = 1136;
        public static final int EmailAddressClick_VALUE = 252;
        public static final int EmailClick_VALUE = 1002;
        public static final int EmailInput_VALUE = 1003;
        public static final int EmailOtpVerifyResult_VALUE = 604;
        public static final int EmailSettingsClick_VALUE = 1670;
        public static final int EmailSubmitClick_VALUE = 170;
        public static final int EmergencyNameClick_VALUE = 1020;
        public static final int EmergencyNameInput_VALUE = 1021;
        public static final int EmergencyPhoneClick_VALUE = 1022;
        public static final int EmergencyPhoneInput_VALUE = 1023;
        public static final int EmployerNameClick_VALUE = 1041;
        public static final int EmployerNameInput_VALUE = 1042;
        public static final int EnableBiometricsResult_VALUE = 1238;
        public static final int EnableNotificationClick_VALUE = 1657;
        public static final int EnableNotificationDisplay_VALUE = 1658;
        public static final int EnableNowClick_VALUE = 1236;
        public static final int EnablePasscodeForTransactionsClick_VALUE = 1239;
        public static final int EnterAllStoresList_VALUE = 1118;
        public static final int EnterApplyBmiResult_VALUE = 1506;
        public static final int EnterApplyCardResult_VALUE = 1528;
        public static final int EnterAtomeCardInviteeRegistrationPage_VALUE = 1487;
        public static final int EnterBankInfo_VALUE = 33;
        public static final int EnterBillPaymentConfirm_VALUE = 1327;
        public static final int EnterBillsRequestResult_VALUE = 1038;
        public static final int EnterBills_VALUE = 255;
        public static final int EnterBmiCardManagement_VALUE = 1507;
        public static final int EnterCampaignLandingPage_VALUE = 1682;
        public static final int EnterCardRetryIntro_VALUE = 733;
        public static final int EnterCashManagement_VALUE = 1639;
        public static final int EnterCategoryMerchantBrandList_VALUE = 303;
        public static final int EnterChangeMobileLandingPage_VALUE = 1314;
        public static final int EnterChristmasActivity_VALUE = 230;
        public static final int EnterFavorite_VALUE = 254;
        public static final int EnterHome_VALUE = 11;
        public static final int EnterImportantNotice_VALUE = 1321;
        /**
         * EnterLogin_VALUE holds 1, the smallest number in this list, and DownloadLinkClick_VALUE
         * holds 2. No entry here uses 0.
         */
        public static final int EnterLogin_VALUE = 1;
        public static final int EnterMerchantHome_VALUE = 293;
        public static final int EnterMyAtomeCards_VALUE = 1256;
        public static final int EnterMyVouchers_VALUE = 684;
        public static final int EnterOTPChannelSelection_VALUE = 1308;
        public static final int EnterOTPVerification_VALUE = 1289;
        public static final int EnterPaymentConfirm_VALUE = 308;
        public static final int EnterPhoneNumberVerification_VALUE = 1286;
        public static final int EnterQRPaymentConfirm_VALUE = 1467;
        public static final int EnterRequestLoan_VALUE = 1640;
        public static final int EnterSavingsManagement_VALUE = 1430;
        public static final int EnterSavingsTransferResult_VALUE = 1427;
        public static final int EnterSavingsTransfer_VALUE = 1419;
        public static final int EnterShippingAddressClick_VALUE = 443;
        public static final int EnterSubPage_VALUE = 1367;
        public static final int EnterTaskCenter_VALUE = 1385;
        public static final int EnterVAPayLaterManagement_VALUE = 1475;
        public static final int EnterWebsite_VALUE = 103;
        public static final int EntrySource_VALUE = 127;
        public static final int ErrorDialogConfirm_VALUE = 97;
        public static final int ErrorDialogDisplay_VALUE = 21;
        public static final int EwalletClick_VALUE = 1363;
        public static final int EwalletTypeClick_VALUE = 1364;
        public static final int ExceedMaxTryDialogConfirm_VALUE = 602;
        public static final int ExceedMaxTryDialogDisplay_VALUE = 603;
        public static final int ExistedCardClick_VALUE = 69;
        public static final int ExitClick_VALUE = 704;
        public static final int ExpandBillSummaryClick_VALUE = 565;
        public static final int ExpandMoreClick_VALUE = 563;
        /**
         * No two constants in this list share a number. A lookup from number to name over these
         * entries gives at most one name per number.
         */
        public static final int ExplorePrizePoolClick_VALUE = 1599;
        public static final int FAQClick_VALUE = 101;
        public static final int FAQComponentClick_VALUE = 1581;
        public static final int FPXClick_VALUE = 1354;
        public static final int FaceVerifyResult_VALUE = 329;
        public static final int FaceVerifySubmitResult_VALUE = 331;
        public static final int FacialVerificationCompletedSaveClick_VALUE = 707;
        public static final int FavoriteIconClick_VALUE = 217;
        public static final int FeeTipsClick_VALUE = 1378;
        public static final int FeeTipsResult_VALUE = 1373;
        public static final int FeedsButtonClick_VALUE = 1302;
        public static final int FeedsClick_VALUE = 1301;
        public static final int FeedsObserve_VALUE = 1299;
        public static final int FeedsRequestResult_VALUE = 1303;
        public static final int FeedsShowMoreClick_VALUE = 1304;
        public static final int FeedsSlideSkipObserve_VALUE = 1300;
        public static final int FeesExplainClick_VALUE = 1350;
        public static final int FillManuallyClick_VALUE = 57;
        public static final int FillWithSingPassClick_VALUE = 56;
        public static final int FilterApplyClick_VALUE = 718;
        public static final int FilterButtonClick_VALUE = 1488;
        public static final int FilterCleanClick_VALUE = 717;
        public static final int FilterClick_VALUE = 716;
        public static final int FilterDetailClick_VALUE = 1425;
        public static final int FilterDetailResult_VALUE = 1426;
        public static final int FilterObserve_VALUE = 695;
        public static final int FilterResult_VALUE = 1139;
        public static final int FinancialWidgetClick_VALUE = 1292;
        public static final int FinancialWidgetRequestResult_VALUE = 1291;
        public static final int FlashIconClick_VALUE = 1029;
        public static final int FollowClick_VALUE = 509;
        public static final int FollowUsIconClick_VALUE = 168;
        public static final int FollowingMerchantBrandClick_VALUE = 513;
        public static final int FollowingMerchantBrandObserve_VALUE = 512;
        public static final int FollowingMerchantBrandSlideSkipObserve_VALUE = 511;
        public static final int FollowingMerchantListLinkClick_VALUE = 516;
        public static final int FollowingMerchantListUpdateRequestResult_VALUE = 515;
        public static final int FollowingMerchantUpdateRequestResult_VALUE = 514;
        public static final int ForgetSecurityAnswersClick_VALUE = 1622;
        public static final int ForgotPasscodeClick_VALUE = 1228;
        public static final int ForwardClick_VALUE = 196;
        public static final int FreeSpinHistoryClick_VALUE = 1610;
        public static final int GameDialogDisplay_VALUE = 1522;
        public static final int GenderClick_VALUE = 205;
        public static final int GenderDropdownClick_VALUE = 214;
        public static final int GetAccountBalance_VALUE = 1652;
        public static final int GetAppNowClick_VALUE = 1259;
        public static final int GetBankList_VALUE = 1322;
        public static final int GetBillsTabsRequestResult_VALUE = 720;
        public static final int GetContractDisplayRequestResult_VALUE = 1254;
        public static final int GetFreeQuoteButtonDisplay_VALUE = 1551;
        public static final int GetFreeQuoteClick_VALUE = 1552;
        public static final int GetFreeQuoteResult_VALUE = 1549;
        public static final int GetInTouchClick_VALUE = 251;
        public static final int GetMeReadyClick_VALUE = 12;
        public static final int GetPaymentCodeClick_VALUE = 1335;
        public static final int GetPhysicalCardClick_VALUE = 1095;
        public static final int GetStartedClick_VALUE = 710;
        public static final int GetVirtualAccountClick_VALUE = 1201;
        public static final int GiftCardClick_VALUE = 680;
        /**
         * GiftCardObserveFinalReport_VALUE (686) is not in sequence with its siblings
         * GiftCardClick 680, GiftCardSlideSkipObserve 681 and GiftCardObserve 682.
         */
        public static final int GiftCardObserveFinalReport_VALUE = 686;
        public static final int GiftCardObserve_VALUE = 682;
        public static final int GiftCardSlideSkipObserve_VALUE = 681;
        public static final int GiftCreateResult_VALUE = 546;
        public static final int GiftOpenResult_VALUE = 547;
        public static final int GoToBillsClick_VALUE = 1369;
        public static final int GoToOTPClick_VALUE = 1079;
        public static final int GoToSettingsClick_VALUE = 1668;
        public static final int GoToShopClick_VALUE = 675;
        public static final int GoToWebsiteClick_VALUE = 479;
        public static final int GracePeriodModuleClick_VALUE = 1685;
        public static final int GracePeriodModuleDisplay_VALUE = 1684;
        /**
         * Related names do not share a number range. The Input entries below use 29 to 32 and 78,
         * while the InputPasscodeDialog entries use 354 and 355.
         */
        public static final int GroundExchange_VALUE = 92;
        public static final int HalfScreenDialogCancel_VALUE = 1224;
        public static final int HalfScreenDialogConfirm_VALUE = 1223;
        public static final int HalfScreenDialogDisplay_VALUE = 1222;
        public static final int HeaderIconClick_VALUE = 1661;
        public static final int HeaderIconRequestResult_VALUE = 1662;
        public static final int HelpClick_VALUE = 171;
        public static final int HeroBannerClick_VALUE = 688;
        public static final int HeroBannerObserve_VALUE = 689;
        public static final int HeroBannerSlide_VALUE = 697;
        public static final int HideAmountClick_VALUE = 1293;
        public static final int HomeAddressClick_VALUE = 1016;
        public static final int HomeAddressInput_VALUE = 1017;
        public static final int HomePhoneClick_VALUE = 1008;
        public static final int HomePhoneInput_VALUE = 1009;
        public static final int HongbaoClaimResult_VALUE = 291;
        public static final int HongbaoGuideShow_VALUE = 279;
        public static final int HongbaoHelpIconClick_VALUE = 282;
        public static final int HongbaoOpenResult_VALUE = 292;
        public static final int HongbaoSendClick_VALUE = 283;
        public static final int HotareaObserve_VALUE = 687;
        public static final int HowItWorksClick_VALUE = 40;
        public static final int HowToIdentityClick_VALUE = 595;
        public static final int HowToPlayClick_VALUE = 284;
        public static final int HowToWinClick_VALUE = 234;
        public static final int HttpQuality_VALUE = 81;
        public static final int HuaweiDownloadClick_VALUE = 649;
        public static final int ICLDialogButtonClick_VALUE = 1277;
        public static final int ICLDialogDisplay_VALUE = 1276;
        public static final int IDVerificationConfirmClick_VALUE = 1243;
        public static final int IDVerificationConfirmResult_VALUE = 1244;
        public static final int IOSDownloadClick_VALUE = 166;
        public static final int IVSProcessRequestResult_VALUE = 1542;
        public static final int IVSPuzzleSliderClose_VALUE = 1249;
        public static final int IVSPuzzleSliderVerifyResult_VALUE = 1248;
        public static final int IVSRequestResult_VALUE = 1360;
        public static final int IVSRevalidate_VALUE = 1317;
        public static final int IVSVerificationResult_VALUE = 1460;
        public static final int IVSVerifyResult_VALUE = 636;
        public static final int InPlanClick_VALUE = 1071;
        public static final int InStoreClick_VALUE = 306;
        public static final int InStoreComponentClick_VALUE = 555;
        public static final int InStoreTabClick_VALUE = 543;
        /**
         * IncreaceSpendingLimitClick_VALUE (1312) and IncreaceSpendingLimitDisplay_VALUE (1311)
         * use this spelling. IncreaseSpendingLimitRequestResult_VALUE (1275) uses the other one.
         * Code that finds these by name needs both spellings.
         */
        public static final int IncreaceSpendingLimitClick_VALUE = 1312;
        public static final int IncreaceSpendingLimitDisplay_VALUE = 1311;
        public static final int IncreaseCreditResult_VALUE = 327;
        public static final int IncreaseSpendingLimitRequestResult_VALUE = 1275;
        /**
         * InfomationTooltipClick_VALUE (714) and InformationTooltipClick_VALUE (1503) are distinct
         * entries with different numbers, so one cannot stand in for the other.
         */
        public static final int InfomationTooltipClick_VALUE = 714;
        public static final int InformationTooltipClick_VALUE = 1503;
        /**
         * InputChange_VALUE (78) sits outside the 29 to 32 block used by InputFocus, InputBlur,
         * InputStart and InputDelete. Do not treat that block as contiguous when matching input
         * actions by range.
         */
        public static final int InputBlur_VALUE = 30;
        public static final int InputChange_VALUE = 78;
        public static final int InputDelete_VALUE = 32;
        public static final int InputFocus_VALUE = 29;
        public static final int InputPasscodeDialogCancel_VALUE = 355;
        public static final int InputPasscodeDialogDisplay_VALUE = 354;
        public static final int InputStart_VALUE = 31;
        public static final int InstallmentAgreementClick_VALUE = 1366;
        public static final int InstallmentClick_VALUE = 1000;
        public static final int InstallmentDetailsClick_VALUE = 412;
        public static final int InstallmentInfoRequestError_VALUE = 1471;
        public static final int InstallmentInfoRequestResult_VALUE = 1218;
        public static final int InstapayMembersClick_VALUE = 1225;
        public static final int InsuranceCardDisplay_VALUE = 1634;
        public static final int InsuranceClaimClick_VALUE = 1342;
        public static final int InsuranceClick_VALUE = 1340;
        public static final int InsuranceDetailClick_VALUE = 1345;
        public static final int InsuranceDetailDisplay_VALUE = 1578;
        public static final int InsuranceDetailObserve_VALUE = 1346;
        public static final int InsuranceDetailsClick_VALUE = 1546;
        public static final int InsuranceIdCopyClick_VALUE = 1341;
        public static final int InsuranceInfoClick_VALUE = 1339;
        public static final int InsuranceOrderResult_VALUE = 1553;
        public static final int InsuranceSwitchUpdate_VALUE = 1348;
        public static final int InsuranceToggleClick_VALUE = 1638;
        public static final int InterestExplainClick_VALUE = 1157;
        public static final int InterestHistoryClick_VALUE = 1443;
        public static final int InterestInfoClick_VALUE = 1442;
        public static final int InvalidEntryDialogConfirm_VALUE = 83;
        public static final int InvalidEntryDialogDisplay_VALUE = 82;
        public static final int InviteClick_VALUE = 1527;
        public static final int InviteDetailClick_VALUE = 1516;
        public static final int InviteFriendHistory_VALUE = 1357;
        public static final int InviteFriendsClick_VALUE = 247;
        public static final int InviteHistoryClick_VALUE = 381;
        public static final int InviteHistoryTabSwitch_VALUE = 382;
        public static final int InviteNowClick_VALUE = 380;
        public static final int InvoiceClick_VALUE = 1149;
        public static final int JobIndustryClick_VALUE = 1043;
        public static final int JobIndustrySelect_VALUE = 1044;
        public static final int JoinNowClick_VALUE = 1383;
        public static final int JoliboxEvent_VALUE = 1647;
        public static final int LabelClick_VALUE = 323;
        public static final int LanguageClick_VALUE = 215;
        public static final int LanguageSettingRequestResult_VALUE = 706;
        public static final int LaterClick_VALUE = 447;
        public static final int LearnMoreClick_VALUE = 1465;
        public static final int LeaveCardInfoDialogCancel_VALUE = 88;
        public static final int LeaveCardInfoDialogConfirm_VALUE = 87;
        public static final int LeaveCardInfoDialogDisplay_VALUE = 86;
        public static final int LeaveDialogCancel_VALUE = 115;
        public static final int LeaveDialogConfirm_VALUE = 114;
        public static final int LeaveDialogDisplay_VALUE = 113;
        public static final int LeavePage_VALUE = 193;
        public static final int LikeClick_VALUE = 319;
        public static final int LimitChangeRequestResult_VALUE = 1642;
        public static final int LimitInfoClick_VALUE = 1648;
        public static final int LimitLevelClick_VALUE = 1495;
        public static final int LinkAccountClick_VALUE = 656;
        public static final int LinkAccountRedeemClick_VALUE = 657;
        public static final int LinkAccountRedeemResult_VALUE = 658;
        public static final int LinkAccountResult_VALUE = 674;
        public static final int LinkClick_VALUE = 322;
        public static final int LinkStatusRequestResult_VALUE = 1154;
        public static final int LinkedAccountsClick_VALUE = 654;
        public static final int ListViewClick_VALUE = 1134;
        public static final int LivenessCheckResult_VALUE = 1265;
        public static final int LivenessCheckStatusRequestResult_VALUE = 1326;
        public static final int LoadMoreClick_VALUE = 169;
        public static final int LoadingCompleted_VALUE = 1331;
        public static final int LoadingErrorDisplay_VALUE = 1688;
        public static final int LoadingErrorRetryClick_VALUE = 1687;
        public static final int LoanAgreementClick_VALUE = 1001;
        public static final int LoanAgreementEntryClick_VALUE = 1365;
        /**
         * LoanApplicationRequestResult_VALUE (526) is far below LoanAgreementClick_VALUE (1001)
         * and LoanAgreementEntryClick_VALUE (1365), even though it appears after them. Position in
         * this list says nothing about numeric order.
         */
        public static final int LoanApplicationRequestResult_VALUE = 526;
    }
}
