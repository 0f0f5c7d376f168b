package proto;
import com.google.protobuf.Internal;

/**
 * The class is final and serves only as a holder for the nested Action type. Code refers to the
 * enum as ActionOuterClass.Action.
 */
public final class ActionOuterClass {

    /**
     * The protobuf lite runtime uses this type through Internal.EnumLite, identifying each
     * constant by its number. The number is held in the value field, independent of ordinal().
     * Adding or reordering constants changes ordinal() and leaves the numbers unchanged. Code that
     * persists or sends an action should therefore store the number, not the ordinal.
     */
    public enum Action implements Internal.EnumLite {
        /**
         * The semicolon closes the list of enum constants. Java requires it before any fields,
         * constructors or methods in an enum body, even when the list is empty.
         */
        ;
        /**
         * These numbers are the values written to the wire, not the ordinals. Once events carrying
         * a number have been sent or stored, changing that number makes readers decode them as a
         * different action or as an unknown one. Renaming a constant leaves the wire format
         * unchanged. A retired number should not be given to a new action, because older data
         * would then be read with the new meaning.
         */
        public static final int RewardsVoucherClick_VALUE = 622;
        public static final int RewardsVoucherObserveFinalReport_VALUE = 638;
        public static final int RewardsVoucherObserve_VALUE = 624;
        public static final int RewardsVoucherRedeemClick_VALUE = 377;
        public static final int RewardsVoucherShow_VALUE = 386;
        public static final int RewardsVoucherSlideSkipObserve_VALUE = 623;
        public static final int RewardsVoucherSlide_VALUE = 696;
        public static final int RiskAttentionDialogCancel_VALUE = 1069;
        public static final int RiskAttentionDialogConfirm_VALUE = 1068;
        public static final int RiskAttentionDialogDisplay_VALUE = 1067;
        public static final int RiskPrejudgmentRequestResult_VALUE = 527;
        public static final int RoadTaxDetailsClick_VALUE = 1545;
        public static final int SKUClick_VALUE = 142;
        public static final int SKUIconClick_VALUE = 141;
        public static final int SKULabelClick_VALUE = 374;
        public static final int SKULabelObserve_VALUE = 375;
        public static final int SKUListRequestResult_VALUE = 520;
        public static final int SKUObserve_VALUE = 143;
        public static final int SKUSlideSkipObserve_VALUE = 209;
        public static final int SPUObserve_VALUE = 691;
        public static final int SPUSlideSkipObserve_VALUE = 690;
        public static final int SaveAccountResult_VALUE = 414;
        public static final int SaveCardResult_VALUE = 367;
        public static final int SaveClickResult_VALUE = 77;
        public static final int SaveClick_VALUE = 48;
        public static final int SaveContentEntryClick_VALUE = 558;
        public static final int SaveEWalletResult_VALUE = 1362;
        public static final int SaveResult_VALUE = 203;
        public static final int SaveToPhotoClick_VALUE = 1202;
        public static final int SaveToPhotoResult_VALUE = 1203;
        public static final int SavedContentCheckClick_VALUE = 1080;
        public static final int SavedEntryClick_VALUE = 610;
        public static final int SavedPagesClick_VALUE = 620;
        public static final int ScanCodeClick_VALUE = 13;
        public static final int ScanCodeResult_VALUE = 22;
        public static final int ScanPhotoResult_VALUE = 1413;
        public static final int ScanToPayClick_VALUE = 1474;
        public static final int ScanTryAgainClick_VALUE = 1414;
        public static final int ScratchcardDialogCancel_VALUE = 489;
        public static final int ScratchcardDialogDisplay_VALUE = 490;
        public static final int ScratchcardDrawResult_VALUE = 488;
        public static final int Screenshot_VALUE = 1537;
        public static final int ScrollToBottomClick_VALUE = 1251;
        public static final int ScrollToBottom_VALUE = 1641;
        public static final int SearchAutocompleterClick_VALUE = 486;
        public static final int SearchAutocompleterResult_VALUE = 487;
        public static final int SearchBoxChange_VALUE = 178;
        public static final int SearchBoxClean_VALUE = 179;
        public static final int SearchBoxClick_VALUE = 176;
        public static final int SearchBoxDisplay_VALUE = 1307;
        public static final int SearchBoxFocus_VALUE = 177;
        public static final int SearchCancel_VALUE = 180;
        public static final int SearchHistoryCleanClick_VALUE = 259;
        public static final int SearchHistoryClick_VALUE = 184;
        public static final int SearchHistoryMoreClick_VALUE = 256;
        public static final int SearchHistoryShow_VALUE = 183;
        public static final int SearchRecommendKeyWordsClick_VALUE = 258;
        public static final int SearchRecommendKeyWordsShow_VALUE = 257;
        public static final int SearchResultClick_VALUE = 182;
        public static final int SearchResult_VALUE = 181;
        public static final int SearchStoreClick_VALUE = 542;
        public static final int SecondConfirmationDisplay_VALUE = 1672;
        public static final int SecurePasscodeVerifyResult_VALUE = 1234;
        public static final int SecurityAnswesrDisplay_VALUE = 1626;
        public static final int SecurityVerificationFailedDialogConfirm_VALUE = 598;
        public static final int SecurityVerificationFailedDialogDisplay_VALUE = 599;
        public static final int SecurityVerificationRequiredDialogConfirm_VALUE = 600;
        public static final int SecurityVerificationRequiredDialogDisplay_VALUE = 601;
        public static final int SeeAllPendingRequestsClick_VALUE = 534;
        public static final int SeeAllVouchersClick_VALUE = 1121;
        public static final int SeeGiftCardDetailsClick_VALUE = 1140;
        public static final int SeeOutletsClick_VALUE = 475;
        public static final int SeeRewardClick_VALUE = 471;
        public static final int SelectAddOnClick_VALUE = 1562;
        public static final int SelectAllClick_VALUE = 1509;
        public static final int SelectAmountConfirmClick_VALUE = 1266;
        public static final int SelectAttachmentClick_VALUE = 1629;
        public static final int SelectAutoInstallmentPlanClick_VALUE = 1536;
        public static final int SelectBankAccountClick_VALUE = 702;
        public static final int SelectCarPopupDisplay_VALUE = 1550;
        public static final int SelectClick_VALUE = 1592;
        public static final int SelectDateClick_VALUE = 1520;
        public static final int SelectOtherOptionsClick_VALUE = 1586;
        public static final int SelectPhotoButtonShow_VALUE = 1666;
        public static final int SelectPhotoClick_VALUE = 1543;
        public static final int SelectPhotoResult_VALUE = 1544;
        public static final int SelectPlanClick_VALUE = 1673;
        public static final int SelectTenorClick_VALUE = 1691;
        public static final int SelectTransactionClick_VALUE = 1519;
        public static final int SelectTransferMethodClick_VALUE = 1420;
        public static final int SelectorChange_VALUE = 456;
        public static final int SelectorClick_VALUE = 371;
        public static final int SelectorDropdownClick_VALUE = 372;
        public static final int SelfClaimClick_VALUE = 1458;
        public static final int SendAttachmentFailureDisplay_VALUE = 1633;
        public static final int SendClick_VALUE = 494;
        public static final int SendInvitesClick_VALUE = 385;
        public static final int SendMessage_VALUE = 1480;
        public static final int SendOTPClick_VALUE = 105;
        public static final int SendPhysicalCardClick_VALUE = 1093;
        public static final int SetAsDefaultConfirmClick_VALUE = 698;
        public static final int SetAsPrimaryClick_VALUE = 277;
        public static final int SetPasscodePopUpShow_VALUE = 358;
        public static final int SetPinClick_VALUE = 1089;
        public static final int SetPinRequestResult_VALUE = 1532;
        public static final int SetPrimaryResult_VALUE = 274;
        public static final int SetUpLaterClick_VALUE = 1237;
        public static final int SettingClick_VALUE = 50;
        public static final int ShareButtonClick_VALUE = 173;
        public static final int ShareChannelClick_VALUE = 227;
        public static final int ShareClick_VALUE = 553;
        public static final int ShareLinkClick_VALUE = 493;
        public static final int ShareLinkObserve_VALUE = 1260;
        public static final int SharePanelDisplay_VALUE = 1674;
        public static final int ShopClick_VALUE = 144;
        public static final int ShopMoreGiftCardClick_VALUE = 685;
        public static final int ShopNowClick_VALUE = 474;
        public static final int ShopObserve_VALUE = 145;
        public static final int ShopOnlineClick_VALUE = 388;
        public static final int ShopRequestResult_VALUE = 1512;
        public static final int ShopWithAtomeHover_VALUE = 248;
        public static final int ShortcutWidgetButtonClick_VALUE = 1679;
        public static final int ShortcutWidgetClick_VALUE = 1680;
        public static final int ShortcutWidgetObserve_VALUE = 1681;
        public static final int ShowDetailsClick_VALUE = 1102;
        public static final int ShowFullInformationClick_VALUE = 1625;
        public static final int ShowMeClick_VALUE = 250;
        public static final int ShowQRCodeClick_VALUE = 405;
        public static final int SignNowClick_VALUE = 1142;
        public static final int SignNowDisplay_VALUE = 1492;
        public static final int SignNowPanelDisplay_VALUE = 1494;
        public static final int SignNowPanelSignButtonClick_VALUE = 1489;
        public static final int SignNowPanelSignButtonShow_VALUE = 1493;
        public static final int SkipClick_VALUE = 1274;
        public static final int SlideEnd_VALUE = 191;
        public static final int SlidePicture_VALUE = 317;
        public static final int SlideSkipObserve_VALUE = 190;
        public static final int SmashClick_VALUE = 1525;
        public static final int SmashDisplay_VALUE = 1523;
        public static final int SmileEntryObserve_VALUE = 1382;
        public static final int SmsOtpVerifyResult_VALUE = 10;
        public static final int SocialMediaClick_VALUE = 253;
        public static final int SortClick_VALUE = 472;
        public static final int SortTypeClick_VALUE = 473;
        public static final int SpinButtonShow_VALUE = 1593;
        public static final int SpinClick_VALUE = 1597;
        public static final int SpinResult_VALUE = 1598;
        public static final int SpinTheWheelClick_VALUE = 434;
        public static final int StartBuffering_VALUE = 500;
        public static final int StartClick_VALUE = 213;
        public static final int StartLoading_VALUE = 574;
        public static final int StartVerifyClick_VALUE = 328;
        public static final int StatementAmountExplainClick_VALUE = 645;
        public static final int StatementClick_VALUE = 1088;
        public static final int StatementObserve_VALUE = 1269;
        public static final int StatementShowMoreClick_VALUE = 1270;
        public static final int StopBuffering_VALUE = 571;
        public static final int StopLoading_VALUE = 575;
        public static final int StoreClick_VALUE = 155;
        public static final int SubChannelClick_VALUE = 1375;
        public static final int SubOpsCategoryClick_VALUE = 1119;
        public static final int SubTabClick_VALUE = 1548;
        public static final int SubmitAddressClick_VALUE = 444;
        public static final int SubmitButtonDisplay_VALUE = 1591;
        public static final int SubmitClickResult_VALUE = 1518;
        public static final int SubmitClick_VALUE = 448;
        public static final int SubmitError_VALUE = 1637;
        public static final int SubmitInfoResult_VALUE = 1027;
        public static final int SubmitInfo_VALUE = 1026;
        public static final int SubmitResult_VALUE = 450;
        public static final int SubmitSelfieClick_VALUE = 1034;
        public static final int SubmitWithdrawBalanceResult_VALUE = 395;
        public static final int SuccessfulInviteHistory_VALUE = 1356;
        public static final int SupportBankClick_VALUE = 1370;
        public static final int SupportBanksClick_VALUE = 1476;
        public static final int SurveySubmitClick_VALUE = 568;
        public static final int SuspiciousTransactionClick_VALUE = 1617;
        public static final int SuspiciousTransactionDialogConfirm_VALUE = 1619;
        public static final int SuspiciousTransactionDisplay_VALUE = 1618;
        public static final int SwitchCameraClick_VALUE = 1032;
        public static final int SwitchManuallyDialogConfirm_VALUE = 226;
        public static final int SwitchManuallyDialogDisplay_VALUE = 225;
        public static final int SwitchTab_VALUE = 1077;
        public static final int SwitchToUploadClick_VALUE = 1456;
        public static final int SystemCheckingRequestResult_VALUE = 721;
        public static final int TAndCClick_VALUE = 406;
        public static final int TabClick_VALUE = 174;
        public static final int TabShow_VALUE = 1547;
        public static final int TabSwitch_VALUE = 211;
        public static final int TabWitch_VALUE = 235;
        public static final int TakeKtpPhotoClick_VALUE = 1030;
        public static final int TakeSelfieClick_VALUE = 1033;
        public static final int TakeUploadPhotoButtonShow_VALUE = 1159;
        public static final int TakeUploadPhotoClick_VALUE = 219;
        public static final int TapToUploadClick_VALUE = 54;
        public static final int TapToViewClick_VALUE = 1063;
        public static final int TaskButtonClick_VALUE = 1384;
        public static final int TaskClick_VALUE = 1524;
        public static final int TaskDetailClick_VALUE = 1387;
        public static final int TaskHistoryClick_VALUE = 1391;
        public static final int TaskObserve_VALUE = 1388;
        public static final int TaskRequestResult_VALUE = 1517;
        public static final int TermsAgreeButtonDisplay_VALUE = 1579;
        public static final int TermsAgreeButtonShow_VALUE = 1250;
        public static final int TermsAgreeClickResult_VALUE = 1252;
        /**
         * Protobuf encodes enum values as varints, 7 bits per byte. A value from 0 to 127 takes
         * one byte. For example, 3 encodes as 0x03. A value from 128 to 16383 takes two bytes. For
         * example, 1696 is 13 * 128 + 32 and encodes as 0xA0 0x0D. Every value in this list is
         * positive and below 16384, so each one fits in one or two bytes.
         */
        public static final int TermsAgreeClick_VALUE = 3;
        public static final int TermsAndAgreementsClick_VALUE = 1529;
        public static final int TermsAndConditionsClick_VALUE = 678;
        public static final int TermsOfServiceClick_VALUE = 4;
        public static final int TermsPanelContinueButtonShow_VALUE = 1450;
        public static final int TermsPanelContinueClick_VALUE = 1449;
        public static final int TermsPanelDisplay_VALUE = 1453;
        public static final int TermsPanelExpandClick_VALUE = 1452;
        public static final int TermsPanelSelectAllClick_VALUE = 1451;
        public static final int ThreeDSMessageClick_VALUE = 1659;
        public static final int ThreeDSMessageObserve_VALUE = 1660;
        public static final int ToHomeClick_VALUE = 648;
        public static final int ToOpenMessageNotificationClick_VALUE = 1084;
        public static final int ToStoreClick_VALUE = 159;
        public static final int TokenExpired_VALUE = 1330;
        public static final int TokenListLinkClick_VALUE = 243;
        public static final int TopIconClick_VALUE = 297;
        public static final int TopIconObserve_VALUE = 1107;
        public static final int TotalAmountDetailClick_VALUE = 67;
        public static final int TotalLimitClick_VALUE = 1351;
        public static final int TrackClick_VALUE = 667;
        public static final int TrackResult_VALUE = 666;
        public static final int TrackingInfoClick_VALUE = 1208;
        public static final int TransactionDetailClick_VALUE = 1424;
        public static final int TransactionDetailsClick_VALUE = 1504;
        public static final int TransactionSelectClick_VALUE = 1508;
        public static final int TransferClick_VALUE = 1433;
        public static final int TransferConfirmClickResult_VALUE = 1428;
        public static final int TransferConfirmClick_VALUE = 1429;
        public static final int TryAgainClick_VALUE = 330;
        public static final int TurnOnBiometricsResult_VALUE = 1240;
        public static final int URLClick_VALUE = 129;
        public static final int UnFollowClick_VALUE = 510;
        public static final int UnavailableVouchersUnfoldClick_VALUE = 1123;
        public static final int UnbilledClick_VALUE = 1096;
        public static final int UnfollowDialogCancel_VALUE = 518;
        public static final int UnfollowDialogConfirm_VALUE = 519;
        public static final int UnfollowDialogDisplay_VALUE = 517;
        public static final int UnlinkClick_VALUE = 655;
        public static final int UnlinkResult_VALUE = 700;
        public static final int UnlockCardClick_VALUE = 1099;
        public static final int UnlockHigherLimitClick_VALUE = 1496;
        public static final int UnopenedHongbaoDialogConfirm_VALUE = 290;
        public static final int UnopenedHongbaoDialogShow_VALUE = 289;
        public static final int UpdateAppClick_VALUE = 1246;
        public static final int UpdateClick_VALUE = 1623;
        public static final int UpdateDialogCancel_VALUE = 725;
        public static final int UpdateDialogConfirm_VALUE = 724;
        public static final int UpdateDialogDisplay_VALUE = 723;
        public static final int UpdateInformationEntryButtonDisplay_VALUE = 1485;
        public static final int UpdateInformationEntryClick_VALUE = 726;
        public static final int UpdateNearbyClick_VALUE = 1130;
        public static final int UpdatePhoneNumber_VALUE = 1696;
        public static final int UploadAttachmentButtonDisplay_VALUE = 1628;
        public static final int UploadAttachmentClick_VALUE = 1630;
        public static final int UploadAttachmentResult_VALUE = 1631;
        public static final int UploadBackSideImageClick_VALUE = 35;
        public static final int UploadClick_VALUE = 55;
        public static final int UploadFrontSideImageClick_VALUE = 34;
        public static final int UploadKtpPhotoResult_VALUE = 1031;
        public static final int UploadMethodClick_VALUE = 1459;
        public static final int UploadResult_VALUE = 1457;
        public static final int UploadSelfieResult_VALUE = 1035;
        public static final int UseNewCardClick_VALUE = 70;
        public static final int UseSMSOTPClick_VALUE = 1235;
        public static final int UsedRewardClick_VALUE = 477;
        public static final int UsedRewardResult_VALUE = 482;
        public static final int UserGuideDialogCancel_VALUE = 1606;
        public static final int UserGuideDialogConfirm_VALUE = 1605;
        public static final int UserGuideDialogDisplay_VALUE = 1604;
        public static final int UserInfoRequestResult_VALUE = 334;
        public static final int UserRoleRequestResult_VALUE = 616;
        public static final int VAPayLaterClick_VALUE = 1473;
        public static final int VerificationResult_VALUE = 1644;
        public static final int VerifyClickResult_VALUE = 362;
        public static final int VerifyClick_VALUE = 361;
        public static final int VerifyMeClick_VALUE = 1117;
        public static final int VerifyNowClick_VALUE = 339;
        public static final int VideoDetailContentObserve_VALUE = 1078;
        public static final int VideoPauseClick_VALUE = 503;
        public static final int VideoPlayClick_VALUE = 502;
        public static final int VideoPlayFailed_VALUE = 572;
        public static final int VideoPlayResult_VALUE = 504;
        public static final int VideoSlide_VALUE = 501;
        public static final int VideoSourceUrlRequestResult_VALUE = 505;
        public static final int VideoStartPlay_VALUE = 507;
        public static final int VideoStopDisplay_VALUE = 508;
        public static final int VideoStopPlay_VALUE = 506;
        public static final int ViewAddOnClick_VALUE = 1557;
        public static final int ViewAllBillsClick_VALUE = 1206;
        public static final int ViewAllClick_VALUE = 75;
        public static final int ViewAllTransactionsClick_VALUE = 1434;
        public static final int ViewHistoryCleanClick_VALUE = 302;
        public static final int ViewOnWebsiteClick_VALUE = 305;
        public static final int ViewRecentTransactionsClick_VALUE = 1273;
        public static final int ViewSpendingLimitHistoryClick_VALUE = 1393;
        public static final int VillageClick_VALUE = 1055;
        public static final int VillageSelect_VALUE = 1056;
        public static final int VirtualAccountClick_VALUE = 1332;
        public static final int VisitMerchantSiteClick_VALUE = 295;
        public static final int VoucherCampaignClick_VALUE = 131;
        public static final int VoucherCenterClick_VALUE = 1305;
        public static final int VoucherClaimClick_VALUE = 163;
        public static final int VoucherClaimResult_VALUE = 390;
        public static final int VoucherClick_VALUE = 136;
        public static final int VoucherDescriptionClick_VALUE = 137;
        public static final int VoucherDescription_VALUE = 132;
        public static final int VoucherDetailClick_VALUE = 309;
        public static final int VoucherExplainClick_VALUE = 1436;
        public static final int VoucherFAQClick_VALUE = 164;
        public static final int VoucherHistoryClick_VALUE = 133;
        public static final int VoucherIconClick_VALUE = 1122;
        public static final int VoucherObserve_VALUE = 1074;
        public static final int VoucherRequestResult_VALUE = 311;
        public static final int VoucherShow_VALUE = 162;
        public static final int VoucherSlideSkipObserve_VALUE = 1075;
        public static final int VoucherUseClick_VALUE = 1435;
        public static final int WebViewLoad_VALUE = 210;
        public static final int WelcomeDialogCancel_VALUE = 233;
        public static final int WelcomeDialogConfirm_VALUE = 232;
        public static final int WelcomeDialogDisplay_VALUE = 231;
        public static final int WhatHappenNextClick_VALUE = 43;
        public static final int WhiteLabelBillsClick_VALUE = 1513;
        public static final int Win8IconsDialogConfirm_VALUE = 288;
        public static final int Win8IconsDialogShow_VALUE = 287;
        public static final int WindowDisplay_VALUE = 1227;
        public static final int WithdrawBalanceClick_VALUE = 394;
        public static final int WithdrawButtonDisplay_VALUE = 1538;
        public static final int WithdrawClick_VALUE = 1441;
        public static final int WithdrawModuleDisplay_VALUE = 1589;
        public static final int WithdrawalHistoryClick_VALUE = 391;
        public static final int ZipcodeClick_VALUE = 1014;
        public static final int ZipcodeInput_VALUE = 1015;
        /**
         * The name starts with a lower-case letter, which sorts after every upper-case letter.
         * That is why it comes last in the name-ordered list. Code that refers to it must use this
         * exact spelling.
         */
        public static final int inspirationListRequestResult_VALUE = 521;
        // Maps wire numbers back to enum constants for the protobuf runtime.
        private static final Internal.EnumLiteMap<Action> internalValueMap = new Internal.EnumLiteMap<Action>() {
            // The runtime calls this while parsing, to turn a number read from the wire into a
            // constant. Whatever forNumber returns is passed back unchanged, so this map and
            // forNumber always agree for every input.
            @Override
            public Action findValueByNumber(int i) {
                // The map adds no lookup of its own. Any number that forNumber accepts or rejects
                // is accepted or rejected here in the same way.
                return Action.forNumber(i);
            }
        };
        /**
         * The field is final and assigned only in the constructor. Each constant's number is fixed
         * for the life of the class and cannot drift after startup.
         */
        private final int value;

        /**
         * This overload takes an int. It does not clash with the valueOf(String) that Java
         * generates for every enum, which looks constants up by name. The two can give different
         * results: this one matches on the wire number, the other on the declared name.
         */
        @Deprecated
        public static Action valueOf(int i) {
            // It delegates straight to forNumber, so calling forNumber directly gives the same
            // result for every input.
            return forNumber(i);
        }

        /**
         * Enum constructors are implicitly private. Only the constant declarations in this body
         * can run this, so no other code can create an Action with an arbitrary number.
         */
        Action(int value) {
            // The number given in a constant's declaration is stored once here and never
            // reassigned.
            this.value = value;
        }
    }
}
