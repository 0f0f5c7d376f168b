/*
 * Defines a protobuf-lite enum of numbered action codes, along with the lookups that turn wire
 * integers back into constants. Each constant stores its wire number through its constructor. A
 * public int field repeats that number under the constant's name plus _VALUE, and a case in
 * forNumber maps the number back to the constant. forNumber is the single lookup: valueOf(int),
 * the value map handed to the runtime and the verifier all delegate to it. A number without a case
 * is therefore null to the first three and out of range to the verifier. UNRECOGNIZED stands apart
 * with a placeholder of -1, which getNumber refuses to hand out.
 */
package proto;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Internal;

/**
 * Serves only as the outer holder for the Action enum and the extension hook. It declares no
 * fields, so code names the enum as ActionOuterClass.Action and nothing at this level carries
 * state from one call to the next.
 */
public final class ActionOuterClass {
    /**
     * Private with an empty body, so no instance of the outer class can be created from another
     * class. Every member meant for use from outside is static or nested, so none of them needs an
     * instance.
     */
    private ActionOuterClass() {}

    /**
     * The body is empty, so the registry argument is never read or changed. The call is a no-op
     * for any argument, including null, and repeated calls are harmless. Setup code can call it
     * the same way as any other registerAllExtensions method, and it adds nothing.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {}

    /**
     * Each constant pairs a Java name with the int it carries on the wire, which getNumber reads
     * back. That number is independent of ordinal(): ordinals count declarations from zero, while
     * the numbers skip several whole ranges, so ordinal() must never stand in for getNumber().
     * Constants are declared in rising number order. UNRECOGNIZED is placed last as a sentinel,
     * not a real code. Implementing Internal.EnumLite is what lets the protobuf-lite runtime read
     * and write these constants through getNumber.
     */
    public enum Action implements Internal.EnumLite {
        /**
         * Carries zero and is declared first. Whether an unset enum field falls back to the first
         * value or to the zero value, it lands on ActionNull either way. forNumber(0) returns it
         * through the very first case. A caller that treats a null lookup as "no action" must
         * handle ActionNull on its own, because zero never produces null.
         */
        ActionNull(0),
        /**
         * From ActionNull at 0 up to PlayButtonShow at 435, the numbers rise by exactly one per
         * line, so in that stretch ordinal() equals the number. EnterLogin, for example, has
         * ordinal 1 and number 1. The coincidence ends at PlayClick. Code tested only on early
         * constants can therefore hide a mix-up between ordinal and number that shows up only for
         * later ones.
         */
        EnterLogin(1),
        DownloadLinkClick(2),
        TermsAgreeClick(3),
        TermsOfServiceClick(4),
        /**
         * The argument in parentheses is the value that is stored or sent; the Java name is not.
         * Renaming PrivacyPolicyClick would leave encoded data unaffected. Changing its 5,
         * however, would stop forNumber(5) from returning it, and older data carrying 5 would
         * decode to whatever then holds that number, or to null.
         */
        PrivacyPolicyClick(5),
        NextClick(6),
        NextClickResult(7),
        ResendSmsDisplay(8),
        ResendSmsClick(9),
        SmsOtpVerifyResult(10),
        /**
         * Adding a code takes three coordinated edits: a constant with a number no other constant
         * uses, a matching _VALUE field, and a case in forNumber. If the case is left out,
         * forNumber, valueOf(int), the value map and the verifier all treat the new number as
         * unknown, even though the constant exists and getNumber returns it.
         */
        EnterHome(11),
        GetMeReadyClick(12),
        ScanCodeClick(13),
        /**
         * AccessCameraWindowDisplay, AccessCameraWindowClickOk and AccessCameraWindowClickNo take
         * 14, 15 and 16. They share a stem but not a number, and forNumber has a separate case for
         * each. Decoding 15 therefore always yields the ClickOk constant, never the Display or
         * ClickNo one.
         */
        AccessCameraWindowDisplay(14),
        AccessCameraWindowClickOk(15),
        AccessCameraWindowClickNo(16),
        AccountBlockedWindowDisplay(17),
        /**
         * OpenSettingWindowDisplay, OpenSettingWindowClickOk and OpenSettingWindowClickNo hold 18
         * to 20. OpenSettingDialogDisplay, OpenSettingDialogConfirm and OpenSettingDialogCancel
         * sit much later, at 98 to 100. The names are close but the numbers are never shared, so
         * choosing the Window family or the Dialog family changes the code that goes on the wire.
         */
        OpenSettingWindowDisplay(18),
        OpenSettingWindowClickOk(19),
        OpenSettingWindowClickNo(20),
        /**
         * ErrorDialogDisplay holds 21, while ErrorDialogConfirm only appears at 97. Members of one
         * name stem need not be adjacent. A range test such as "between Display and Confirm" would
         * sweep in unrelated codes, for example PageEvent at 23 and every payment-amount code
         * after it.
         */
        ErrorDialogDisplay(21),
        ScanCodeResult(22),
        PageEvent(23),
        /**
         * PaymentAmountClick through PaymentAmountAllDelete occupy 24 to 28 in one unbroken run.
         * forNumber(26) returns PaymentAmountInputError, and forNumber(29) already returns
         * InputFocus. Code that tests membership of this group should list the five constants
         * rather than assume the range continues past 28.
         */
        PaymentAmountClick(24),
        PaymentAmountInput(25),
        PaymentAmountInputError(26),
        PaymentAmountDelete(27),
        PaymentAmountAllDelete(28),
        /**
         * InputFocus, InputBlur, InputStart and InputDelete hold 29 to 32, but InputChange is 78.
         * A check on the Input group by the range 29 to 32 would miss InputChange. Grouping by
         * constant, for example with an EnumSet, avoids that trap.
         */
        InputFocus(29),
        InputBlur(30),
        InputStart(31),
        InputDelete(32),
        EnterBankInfo(33),
        UploadFrontSideImageClick(34),
        UploadBackSideImageClick(35),
        PhotoTakeClick(36),
        PhotoCancelClick(37),
        ApplicationSubmitResult(38),
        /**
         * ConfirmPaymentClick is 39 and ConfirmPaymentResult is 42, with HowItWorksClick and
         * ButtonClick in between. A Click and its Result need not be adjacent. The Result is a
         * separate code of its own, not a variant or flag of the Click code.
         */
        ConfirmPaymentClick(39),
        HowItWorksClick(40),
        ButtonClick(41),
        ConfirmPaymentResult(42),
        WhatHappenNextClick(43),
        BillListClick(44),
        BillDetailClick(45),
        EditBasicInfoClick(46),
        PaymentMethodClick(47),
        SaveClick(48),
        EditPaymentMethodClick(49),
        SettingClick(50),
        ContactUsClick(51),
        /**
         * LogoutDialogHide and LogoutDialogClickLogout take 52 and 53, while
         * LogoutDialogClickCancel is 93 and LogoutClick is 102. All four are independent codes,
         * each resolved through its own case in forNumber. Nothing in the enum links them, so
         * adding a fifth logout code means choosing another free number.
         */
        LogoutDialogHide(52),
        LogoutDialogClickLogout(53),
        TapToUploadClick(54),
        UploadClick(55),
        FillWithSingPassClick(56),
        FillManuallyClick(57),
        /**
         * ConfirmClick holds 58 and ConfirmClickResult holds 61. Further down, ConfirmResult
         * (1221) and ConfirmButtonClick (1415) are yet more separate codes with similar names.
         * Only the exact constant, not a name pattern, decides which number is written.
         */
        ConfirmClick(58),
        ReturnToHomeClick(59),
        PhotoResult(60),
        ConfirmClickResult(61),
        /**
         * Its Confirm and Cancel partners are 79 and 80, seventeen numbers later, whereas several
         * other dialog families here keep their members side by side. Nothing in forNumber or the
         * verifier depends on adjacency, so both layouts decode the same way. Tooling that guesses
         * partners by number offset, however, would fail on this family.
         */
        MyInfoLeaveWindowDialogDisplay(62),
        OverdueCheckDialogDisplay(63),
        OverdueCheckDialogCancel(64),
        OverdueCheckDialogConfirm(65),
        CheckPayClick(66),
        TotalAmountDetailClick(67),
        AdminFeeQuestionClick(68),
        ExistedCardClick(69),
        UseNewCardClick(70),
        ConfirmOverduePaymentClick(71),
        ConfirmOverduePaymentClickResult(72),
        OKClick(73),
        OrderClick(74),
        ViewAllClick(75),
        MerchantClick(76),
        SaveClickResult(77),
        InputChange(78),
        MyInfoLeaveWindowDialogConfirm(79),
        MyInfoLeaveWindowDialogCancel(80),
        /**
         * HttpQuality holds 81 and, like every constant below 436, has an equal ordinal. Its name
         * has a different form from the Click and Display codes around it. The enum still treats
         * it like any other constant: a number, a _VALUE field and a case.
         */
        HttpQuality(81),
        InvalidEntryDialogDisplay(82),
        InvalidEntryDialogConfirm(83),
        /**
         * ApplicationErrorDialogDisplay and ApplicationErrorDialogConfirm hold 84 and 85, and
         * ApplicationErrorDialogHide has 109. Decoding 109 returns the Hide constant, which is
         * distinct from Confirm. A consumer that only knows the first two would see 109 as a code
         * of its own.
         */
        ApplicationErrorDialogDisplay(84),
        ApplicationErrorDialogConfirm(85),
        LeaveCardInfoDialogDisplay(86),
        LeaveCardInfoDialogConfirm(87),
        LeaveCardInfoDialogCancel(88),
        /**
         * PaymentErrorDialogDisplay and PaymentErrorDialogConfirm hold 89 and 90. No Cancel or
         * Hide member shares this stem, and forNumber(91) already returns PaymentContractClick.
         * Code must not infer that every Display has a Cancel neighbour one number on.
         */
        PaymentErrorDialogDisplay(89),
        PaymentErrorDialogConfirm(90),
        PaymentContractClick(91),
        GroundExchange(92),
        LogoutDialogClickCancel(93),
        ContactUsDialogDisplay(94),
        ContactUsDialogConfirm(95),
        ContactUsDialogCancel(96),
        /**
         * ErrorDialogConfirm holds 97, far from ErrorDialogDisplay at 21. OpenSettingDialogDisplay
         * follows directly at 98, so numerical order here says nothing about which codes belong
         * together.
         */
        ErrorDialogConfirm(97),
        OpenSettingDialogDisplay(98),
        OpenSettingDialogConfirm(99),
        OpenSettingDialogCancel(100),
        FAQClick(101),
        LogoutClick(102),
        EnterWebsite(103),
        DownloadButtonClick(104),
        /**
         * SendOTPClick and ResendOTPClick are 105 and 106, ResendOTPDisplay is 118, and the
         * earlier ResendSmsDisplay and ResendSmsClick are 8 and 9. Each is a separate code:
         * decoding 106 yields ResendOTPClick and never ResendSmsClick.
         */
        SendOTPClick(105),
        ResendOTPClick(106),
        /**
         * DownloadButtonMouseEnter and DownloadButtonMouseLeave take 107 and 108. They sit apart
         * from DownloadButtonClick at 104 and from DownloadLinkClick at 2 and DownloadClick at
         * 128. Each name resolves only through its own number.
         */
        DownloadButtonMouseEnter(107),
        DownloadButtonMouseLeave(108),
        ApplicationErrorDialogHide(109),
        OverdueDialogDisplay(110),
        OverdueDialogConfirm(111),
        OverdueDialogHide(112),
        /**
         * LeaveDialogDisplay, LeaveDialogConfirm and LeaveDialogCancel hold 113 to 115, one of the
         * families whose Display, Confirm and Cancel members are consecutive.
         * LeaveCardInfoDialogDisplay and its partners at 86 to 88 are a separate set with their
         * own numbers.
         */
        LeaveDialogDisplay(113),
        LeaveDialogConfirm(114),
        LeaveDialogCancel(115),
        BackToMerchantClick(116),
        BackToMerchant(117),
        ResendOTPDisplay(118),
        /**
         * CreditApplicationResult holds 119. A differently spelled CreditApplicaitonResult holds
         * 189. The two spellings are separate constants with separate numbers and cases, so
         * decoding 119 never yields the 189 constant, and the reverse holds as well.
         */
        CreditApplicationResult(119),
        OtpApplicationResult(120),
        MessageDeleteClick(121),
        MessageDeleteDialogDelete(122),
        MessageDeleteDialogCancel(123),
        MessageClick(124),
        DetailMessageClick(125),
        DetailMessageDelete(126),
        /**
         * EntrySource holds 127. Like every constant, it exposes nothing beyond its number. Any
         * detail of a source would have to travel outside this enum, because Action fields carry
         * only the int returned by getNumber.
         */
        EntrySource(127),
        DownloadClick(128),
        URLClick(129),
        MyVouchersClick(130),
        VoucherCampaignClick(131),
        VoucherDescription(132),
        VoucherHistoryClick(133),
        BannerClick(134),
        AvailableVoucherClick(135),
        VoucherClick(136),
        VoucherDescriptionClick(137),
        ConfirmVoucherClick(138),
        /**
         * MerchantObserve (139), BannerObserve (140), SKUObserve (143) and ShopObserve (145) share
         * an Observe suffix, but many more Observe codes appear later, up to numbers above 1600.
         * No number range captures the family; selecting it means listing constants or matching
         * names.
         */
        MerchantObserve(139),
        BannerObserve(140),
        SKUIconClick(141),
        SKUClick(142),
        SKUObserve(143),
        ShopClick(144),
        ShopObserve(145),
        /**
         * The constant name is used exactly as written, with its capital L, in the _VALUE field
         * and in forNumber. A lookup by name through the inherited valueOf(String) must match that
         * spelling. Lookups by number 146 are unaffected by it.
         */
        NewUserVoucherClaimCLick(146),
        PromotionCancelClick(147),
        PromotionApplyClick(148),
        PromotionApplyResult(149),
        PromotionRemoveClick(150),
        /**
         * CampaignDialogDisplay, CampaignDialogConfirm and CampaignDialogCancel hold 151 to 153.
         * PromotionVerifyResult follows at 154, sitting between them and the campaign float-button
         * codes at 228 and 229.
         */
        CampaignDialogDisplay(151),
        CampaignDialogConfirm(152),
        CampaignDialogCancel(153),
        PromotionVerifyResult(154),
        StoreClick(155),
        ContainerClick(156),
        CoverClick(157),
        CoverObserve(158),
        ToStoreClick(159),
        /**
         * PushDisplay and PushClick hold 160 and 161, and PushAccess is 192. Later codes such as
         * ReceivePushToOpenClick (1081) and ReceivePushButtonShow (1087) share part of the name
         * but none of these numbers.
         */
        PushDisplay(160),
        PushClick(161),
        VoucherShow(162),
        VoucherClaimClick(163),
        VoucherFAQClick(164),
        NavigationClick(165),
        IOSDownloadClick(166),
        AndroidDownloadClick(167),
        FollowUsIconClick(168),
        LoadMoreClick(169),
        EmailSubmitClick(170),
        HelpClick(171),
        BlogClick(172),
        ShareButtonClick(173),
        TabClick(174),
        QuestionClick(175),
        /**
         * The search codes from SearchBoxClick to SearchHistoryClick fill 176 to 184 without a
         * hole. The later SearchHistoryMoreClick (256), SearchHistoryCleanClick (259), the
         * autocomplete codes (486, 487) and SearchBoxDisplay (1307) sit outside that range.
         */
        SearchBoxClick(176),
        SearchBoxFocus(177),
        SearchBoxChange(178),
        SearchBoxClean(179),
        SearchCancel(180),
        SearchResult(181),
        SearchResultClick(182),
        SearchHistoryShow(183),
        SearchHistoryClick(184),
        PayUsingAPPClick(185),
        LoginToPayClick(186),
        ContinueClick(187),
        APPQRCodeShow(188),
        /**
         * CreditApplicaitonResult holds 189 and is used with this spelling everywhere it appears,
         * including its _VALUE field and its case. It is independent of CreditApplicationResult at
         * 119; changing either constant's number would affect only the data that carries that
         * number.
         */
        CreditApplicaitonResult(189),
        /**
         * SlideSkipObserve holds 190. Many other SlideSkipObserve codes follow with their own
         * numbers, for example 208, 209, 300, 324 and 396 and several above 1000. Each decodes
         * only to itself, so the bare stem does not name one code.
         */
        SlideSkipObserve(190),
        SlideEnd(191),
        PushAccess(192),
        LeavePage(193),
        AddressSavedSuccessToastShow(194),
        BackClick(195),
        ForwardClick(196),
        CloseInnerBrowserClick(197),
        PrefillByAtomeClick(198),
        PrefillInfoDialogDisplay(199),
        PrefillInfoDialogConfirm(200),
        PrefillInfoDialogCancel(201),
        MyAddressClick(202),
        SaveResult(203),
        MarketingConsentDataClick(204),
        GenderClick(205),
        NationDropdownClick(206),
        NationClick(207),
        MerchantSlideSkipObserve(208),
        SKUSlideSkipObserve(209),
        WebViewLoad(210),
        /**
         * TabSwitch holds 211. TabWitch (235), ProductsInspirationTabSwitch (325),
         * InviteHistoryTabSwitch (382), RewardsTabSwtich (484), RewardsTabSwitch (625) and
         * CardTypeTabSwitch (1103) are all separate constants. Choosing among them by name alone
         * would pick a different number each time.
         */
        TabSwitch(211),
        RankClick(212),
        StartClick(213),
        GenderDropdownClick(214),
        LanguageClick(215),
        BackTopClick(216),
        FavoriteIconClick(217),
        MyFavoritesClick(218),
        TakeUploadPhotoClick(219),
        RetakeClick(220),
        PhotoUploadResult(221),
        ReceiveVoucherDialogDisplay(222),
        ReceiveVoucherDialogConfirm(223),
        ReceiveVoucherDialogHide(224),
        SwitchManuallyDialogDisplay(225),
        SwitchManuallyDialogConfirm(226),
        ShareChannelClick(227),
        CampaignFloatButtonDisplay(228),
        CampaignFloatButtonClick(229),
        EnterChristmasActivity(230),
        WelcomeDialogDisplay(231),
        WelcomeDialogConfirm(232),
        WelcomeDialogCancel(233),
        HowToWinClick(234),
        /**
         * TabWitch holds 235 and is written this way in its _VALUE field and in forNumber. Nothing
         * in the enum connects it to TabSwitch at 211, so data with 235 decodes only to TabWitch.
         */
        TabWitch(235),
        MysteryBoxClick(236),
        CongratsDialogDisplay(237),
        CongratsDialogCancel(238),
        CongratsDialogConfirm(239),
        NoAccessDialogDisplay(240),
        NoAccessDialogCancel(241),
        NoAccessDialogConfirm(242),
        TokenListLinkClick(243),
        CheckPrizeClick(244),
        CheckMyResultsClick(245),
        CheckWinnerClick(246),
        InviteFriendsClick(247),
        ShopWithAtomeHover(248),
        CategoryClick(249),
        ShowMeClick(250),
        GetInTouchClick(251),
        EmailAddressClick(252),
        SocialMediaClick(253),
        EnterFavorite(254),
        EnterBills(255),
        SearchHistoryMoreClick(256),
        SearchRecommendKeyWordsShow(257),
        SearchRecommendKeyWordsClick(258),
        SearchHistoryCleanClick(259),
        ReadAllClick(260),
        ReadAllDialogDisplay(261),
        ReadAllDialogConfirm(262),
        ReadAllDialogCancel(263),
        AppBrowserPaymentResult(264),
        CardClick(265),
        ChoosePaymentMethodDialogCancel(266),
        AddNewCardClick(267),
        DeleteCardClick(268),
        /**
         * DeleteCardDialogShow, DeleteCardDialogConfirm and DeleteCardDialogCancel take 269 to
         * 271, and DeleteCardClick is just before them at 268. This family uses Show where most
         * other families in the list use Display, and the name difference has no effect on
         * decoding.
         */
        DeleteCardDialogShow(269),
        DeleteCardDialogConfirm(270),
        DeleteCardDialogCancel(271),
        /**
         * ChoosePrimaryCardDialogShow is 272, ChoosePrimaryCardClick 273 and
         * ChoosePrimaryCardDialogCancel 278. Between them sit SetPrimaryResult, PayNowClick,
         * BillClick and SetAsPrimaryClick, so this dialog's members are not contiguous.
         */
        ChoosePrimaryCardDialogShow(272),
        ChoosePrimaryCardClick(273),
        SetPrimaryResult(274),
        PayNowClick(275),
        BillClick(276),
        SetAsPrimaryClick(277),
        ChoosePrimaryCardDialogCancel(278),
        /**
         * The codes from HongbaoGuideShow to HongbaoOpenResult lie between 279 and 292,
         * interleaved with unrelated ones such as BrandClick at 281 and ClaimClick at 286.
         */
        HongbaoGuideShow(279),
        ActivityHelpIconClick(280),
        BrandClick(281),
        HongbaoHelpIconClick(282),
        HongbaoSendClick(283),
        HowToPlayClick(284),
        ClaimButtonStaus(285),
        ClaimClick(286),
        /**
         * Win8IconsDialogShow and Win8IconsDialogConfirm hold 287 and 288; the next two constants,
         * at 289 and 290, use a different stem. Each decodes by exact number, so the shared
         * Show/Confirm wording ties nothing together at run time.
         */
        Win8IconsDialogShow(287),
        Win8IconsDialogConfirm(288),
        UnopenedHongbaoDialogShow(289),
        UnopenedHongbaoDialogConfirm(290),
        HongbaoClaimResult(291),
        HongbaoOpenResult(292),
        EnterMerchantHome(293),
        MerchantHomeGetAppClick(294),
        VisitMerchantSiteClick(295),
        MerchantHomeReccomendMerchantClick(296),
        TopIconClick(297),
        OpsCategoryClick(298),
        MerchantBrandObserve(299),
        MerchantBrandSlideSkipObserve(300),
        MerchantBrandClick(301),
        ViewHistoryCleanClick(302),
        EnterCategoryMerchantBrandList(303),
        MerchantBrandHomeRequestResult(304),
        ViewOnWebsiteClick(305),
        InStoreClick(306),
        OfflineOutletClick(307),
        EnterPaymentConfirm(308),
        VoucherDetailClick(309),
        /**
         * PageRequestResult is one of many RequestResult codes scattered from 304 up to 1694. Each
         * has its own number and case, so a consumer interested in every request result must
         * enumerate them.
         */
        PageRequestResult(310),
        VoucherRequestResult(311),
        CallMeDisplay(312),
        CallMeClick(313),
        MaritalDropdownClick(314),
        MaritalClick(315),
        ContentObserve(316),
        SlidePicture(317),
        PictureClick(318),
        LikeClick(319),
        PictureEnlarge(320),
        MoreClick(321),
        LinkClick(322),
        LabelClick(323),
        ContentSlideSkipObserve(324),
        ProductsInspirationTabSwitch(325),
        /**
         * CreditApplicationFlowResult holds 326. DecideCreditApplicationFlowResult (458) and
         * ReloadCreditApplicationFlowResult (1439) extend the same stem with separate numbers.
         * Decoding any of the three yields exactly one of them.
         */
        CreditApplicationFlowResult(326),
        IncreaseCreditResult(327),
        StartVerifyClick(328),
        FaceVerifyResult(329),
        TryAgainClick(330),
        FaceVerifySubmitResult(331),
        RedirectResult(332),
        CloseClick(333),
        UserInfoRequestResult(334),
        DealsSlide(335),
        DealsObserve(336),
        DealsClick(337),
        DealsRequestResult(338),
        VerifyNowClick(339),
        MerchantBrandIconClick(340),
        AtomePointsClick(341),
        ReferFriendsClick(342),
        PointsClick(343),
        MoreOptionsClick(344),
        MoreActivityClick(345),
        AtomePointsRequestResult(346),
        PrimaryCardRequestResult(347),
        /**
         * PerfDeferredDeeplink holds 348, in the middle of unrelated payment codes. The enum
         * carries no grouping or category for it, so any classification of codes lives outside
         * this type.
         */
        PerfDeferredDeeplink(348),
        ChooseMethodClick(349),
        ApplePayBubbleShow(350),
        ApplePayBubbleClick(351),
        ApplePayClick(352),
        BackToHomeClick(353),
        /**
         * InputPasscodeDialogDisplay and InputPasscodeDialogCancel hold 354 and 355, and no
         * Confirm member follows them: 356 is PasscodeLinkClick. The pattern of Display, Confirm
         * and Cancel is therefore not something code can assume for every dialog.
         */
        InputPasscodeDialogDisplay(354),
        InputPasscodeDialogCancel(355),
        PasscodeLinkClick(356),
        PasscodeVerifyResult(357),
        SetPasscodePopUpShow(358),
        PasscodeClick(359),
        ResendClick(360),
        VerifyClick(361),
        VerifyClickResult(362),
        BankDropdownClick(363),
        BankClick(364),
        NavigationTipsDialogDisplay(365),
        NavigationTipsDialogCancel(366),
        SaveCardResult(367),
        /**
         * BindingCardInquiryDialogDisplay, BindingCardInquiryDialogConfirm and
         * BindingCardInquiryDialogCancel take 368 to 370 in the usual Display, Confirm, Cancel
         * order. SaveCardResult precedes them at 367.
         */
        BindingCardInquiryDialogDisplay(368),
        BindingCardInquiryDialogConfirm(369),
        BindingCardInquiryDialogCancel(370),
        SelectorClick(371),
        SelectorDropdownClick(372),
        ContentClick(373),
        SKULabelClick(374),
        SKULabelObserve(375),
        MoreRewardsClick(376),
        RewardsVoucherRedeemClick(377),
        RedeemSlide(378),
        RedeemSlideResult(379),
        InviteNowClick(380),
        InviteHistoryClick(381),
        InviteHistoryTabSwitch(382),
        ReadMoreClick(383),
        CopyLinkClick(384),
        SendInvitesClick(385),
        RewardsVoucherShow(386),
        ReferFriendsLinkShow(387),
        ShopOnlineClick(388),
        PromotionCodeCopyClick(389),
        VoucherClaimResult(390),
        WithdrawalHistoryClick(391),
        BankAccountClick(392),
        AddNewAccountClick(393),
        WithdrawBalanceClick(394),
        SubmitWithdrawBalanceResult(395),
        DealsSlideSkipObserve(396),
        ChannelClick(397),
        RefundBalanceClick(398),
        MyInfoErrorDialogDisplay(399),
        MyInfoErrorDialogConfirm(400),
        MyInfoErrorDialogCancel(401),
        /**
         * AFonAppOpenAttribution holds 402. Its name has an upper-case second letter, which places
         * its _VALUE field first in the name-ordered block below, ahead of every constant starting
         * with "Ab". The number itself follows ordinary rising order.
         */
        AFonAppOpenAttribution(402),
        ConnectErrorMsg(403),
        BScanCodeResult(404),
        ShowQRCodeClick(405),
        TAndCClick(406),
        ContentSlide(407),
        ContentButtonShow(408),
        ContentButtonClick(409),
        DeductTextShow(410),
        MoreScheduleClick(411),
        InstallmentDetailsClick(412),
        ProcessingFeeRequestResult(413),
        SaveAccountResult(414),
        /**
         * The ChoosePrimaryAccount codes run Click 415, DialogCancel 416, DialogConfirm 417 and
         * DialogShow 418. Here Show carries the highest number of the set, the reverse of families
         * that open with Display. The order has no effect on decoding, only on where each number
         * sits.
         */
        ChoosePrimaryAccountClick(415),
        ChoosePrimaryAccountDialogCancel(416),
        ChoosePrimaryAccountDialogConfirm(417),
        ChoosePrimaryAccountDialogShow(418),
        DeleteAccountClick(419),
        DeleteAccountDialogCancel(420),
        DeleteAccountDialogConfirm(421),
        DeleteAccountDialogShow(422),
        /**
         * ChoosePrimaryPaymentMethodDialogCancel, DialogConfirm, DialogShow and
         * ChoosePrimaryPaymentMethodClick take 423 to 426 in that order. The later
         * ChoosePaymentMethodClick at 431 is a different constant with a shorter name.
         */
        ChoosePrimaryPaymentMethodDialogCancel(423),
        ChoosePrimaryPaymentMethodDialogConfirm(424),
        ChoosePrimaryPaymentMethodDialogShow(425),
        ChoosePrimaryPaymentMethodClick(426),
        AddNewPaymentMethodClick(427),
        /**
         * DeletePaymentMethodDialogCancel, Confirm and Show take 428 to 430.
         * DeletePaymentMethodDialogDisplay holds 699 and DeletePaymentMethodClick holds 433. Show
         * and Display are two separate codes here, so decoding 430 and decoding 699 give different
         * constants.
         */
        DeletePaymentMethodDialogCancel(428),
        DeletePaymentMethodDialogConfirm(429),
        DeletePaymentMethodDialogShow(430),
        ChoosePaymentMethodClick(431),
        PrimaryPaymentMethodRequestResult(432),
        DeletePaymentMethodClick(433),
        SpinTheWheelClick(434),
        /**
         * PlayButtonShow at 435 ends the unbroken run that started at zero. Up to here, ordinal
         * and number agree: this constant is the 436th declared and holds 435.
         */
        PlayButtonShow(435),
        /**
         * No constant holds 436, so PlayClick takes 437 while its ordinal is 436. From here on,
         * ordinal() is smaller than getNumber() for every constant, and the difference grows at
         * each later gap. forNumber(436) falls to the default branch and returns null.
         */
        PlayClick(437),
        PlayResult(438),
        PrizeObserve(439),
        PrizeClick(440),
        MyPrizesHistoryClick(441),
        /**
         * No constant holds 442. EnterShippingAddressClick is at 443, directly after
         * MyPrizesHistoryClick at 441. forNumber(442) returns null, and the verifier reports 442
         * as out of range.
         */
        EnterShippingAddressClick(443),
        SubmitAddressClick(444),
        /**
         * No constant holds 445, so EditNowClick follows SubmitAddressClick (444) at 446. The
         * numbers then stay contiguous up to 530.
         */
        EditNowClick(446),
        LaterClick(447),
        SubmitClick(448),
        ConfirmToSubmitClick(449),
        SubmitResult(450),
        BackToEdittingClick(451),
        DoneClick(452),
        ReviewAddressClick(453),
        BannerSkipObserve(454),
        BlockClick(455),
        SelectorChange(456),
        RadioButtonClick(457),
        /**
         * DecideCreditApplicationFlowResult holds 458. It sits amid unrelated codes such as
         * RadioButtonClick (457) and the delete-account error dialog (459, 460), which shows that
         * numbers were assigned in sequence rather than by topic.
         */
        DecideCreditApplicationFlowResult(458),
        DeleteAccountErrorDialogDisplay(459),
        DeleteAccountErrorDialogConfirm(460),
        ConfirmDeleteDialogDisplay(461),
        ConfirmDeleteDialogConfirm(462),
        ConfirmDeleteDialogCancel(463),
        DeleteNoticeShow(464),
        DeleteClick(465),
        DoNotDeleteclick(466),
        AppUpdateDialogDisplay(467),
        AppUpdateDialogConfirm(468),
        AppUpdateDialogCancel(469),
        ByeClick(470),
        SeeRewardClick(471),
        SortClick(472),
        SortTypeClick(473),
        ShopNowClick(474),
        SeeOutletsClick(475),
        DigitalgoodsDetailRequestResult(476),
        UsedRewardClick(477),
        CopyPromotionCodeClick(478),
        GoToWebsiteClick(479),
        /**
         * MarkRewardsDialogDisplay is 480 and MarkRewardsDialogConfirm is 481, then
         * UsedRewardResult takes 482 and MarkRewardsDialogCancel 483. An unrelated result sits
         * inside the dialog's number span.
         */
        MarkRewardsDialogDisplay(480),
        MarkRewardsDialogConfirm(481),
        UsedRewardResult(482),
        MarkRewardsDialogCancel(483),
        /**
         * RewardsTabSwtich holds 484, and RewardsTabSwitch holds 625. Both spellings are live
         * constants with their own _VALUE fields and cases. Data with 484 decodes to this
         * constant, data with 625 to the other, and neither maps to both.
         */
        RewardsTabSwtich(484),
        DeleteAccountRequestResult(485),
        SearchAutocompleterClick(486),
        SearchAutocompleterResult(487),
        ScratchcardDrawResult(488),
        ScratchcardDialogCancel(489),
        ScratchcardDialogDisplay(490),
        CreateAngpowClick(491),
        CreateAngpowResult(492),
        ShareLinkClick(493),
        SendClick(494),
        OpenAngpowResult(495),
        OpenAngpowClick(496),
        AddVoucherClick(497),
        MyScratchcardRewardsClick(498),
        ReceiveAngpowResult(499),
        /**
         * StartBuffering holds 500, while StopBuffering holds 571. The seven video codes after
         * this one, 501 to 507 and VideoStopDisplay at 508, lie between them. A start/stop pair
         * cannot be found by adding a fixed offset.
         */
        StartBuffering(500),
        VideoSlide(501),
        VideoPlayClick(502),
        VideoPauseClick(503),
        VideoPlayResult(504),
        VideoSourceUrlRequestResult(505),
        VideoStopPlay(506),
        VideoStartPlay(507),
        VideoStopDisplay(508),
        FollowClick(509),
        UnFollowClick(510),
        FollowingMerchantBrandSlideSkipObserve(511),
        FollowingMerchantBrandObserve(512),
        FollowingMerchantBrandClick(513),
        FollowingMerchantUpdateRequestResult(514),
        FollowingMerchantListUpdateRequestResult(515),
        FollowingMerchantListLinkClick(516),
        UnfollowDialogDisplay(517),
        UnfollowDialogCancel(518),
        UnfollowDialogConfirm(519),
        SKUListRequestResult(520),
        /**
         * The only constant whose name begins with a lower-case letter. Its _VALUE field therefore
         * comes last in the name-ordered block below, after every upper-case name. Its number,
         * 521, follows normal rising order between SKUListRequestResult and
         * LoanDisburseRequestResult.
         */
        inspirationListRequestResult(521),
        LoanDisburseRequestResult(522),
        OpenCashAccountRequestResult(523),
        OpenCashAccountAgreementsRequestResult(524),
        CashAccountRequestResult(525),
        LoanApplicationRequestResult(526),
        RiskPrejudgmentRequestResult(527),
        AtomeCashFAQClick(528),
        RequestLoanClick(529),
        AgreementLoadResult(530),
        /**
         * No constant holds 531, so OpenCashAccountAgreementClick takes 532 right after
         * AgreementLoadResult at 530. forNumber(531) returns null.
         */
        OpenCashAccountAgreementClick(532),
        OneTapApplyClick(533),
        SeeAllPendingRequestsClick(534),
        PageCloseClick(535),
        ApplyCashClick(536),
        AtomeCashIntroductionClick(537),
        RepaymentPlanRequestResult(538),
        ChooseReceiveAccountClick(539),
        RequestLoanAgreementClick(540),
        OnlineClick(541),
        SearchStoreClick(542),
        InStoreTabClick(543),
        BlockObserve(544),
        PricingInfoClick(545),
        GiftCreateResult(546),
        GiftOpenResult(547),
        CreateGiftClick(548),
        OpenGiftClick(549),
        MoreSkuListClick(550),
        MoreInspirationListClick(551),
        AvailableVoucherReminderShow(552),
        ShareClick(553),
        AvailableVoucherReminderClick(554),
        InStoreComponentClick(555),
        PromotionCardObserve(556),
        PromotionCardClick(557),
        SaveContentEntryClick(558),
        RemoveContentDialogCancel(559),
        RemoveContentDialogConfirm(560),
        RemoveContentDialogDisplay(561),
        RemoveClick(562),
        ExpandMoreClick(563),
        PaymentPlansClick(564),
        ExpandBillSummaryClick(565),
        AvailableVoucherNumClick(566),
        AvailableVoucherNumShow(567),
        SurveySubmitClick(568),
        OTPVerifyErrorDialogConfirm(569),
        OTPVerifyErrorDialogDisplay(570),
        /**
         * StopBuffering holds 571, next to VideoPlayFailed (572), AutoStartPlay (573) and the
         * StartLoading and StopLoading pair at 574 and 575. Each of these decodes independently.
         */
        StopBuffering(571),
        VideoPlayFailed(572),
        AutoStartPlay(573),
        StartLoading(574),
        StopLoading(575),
        AgreementsRequestResult(576),
        AgreementOpenResult(577),
        CustomerSupportDialogDisplay(578),
        CustomerSupportDialogConfirm(579),
        CustomerSupportDialogCancel(580),
        AgreementRadioButtonClick(581),
        /**
         * PromotionShow at 582 is followed by an eleven-number stretch, 583 to 593, that no
         * constant holds. forNumber returns null for each of those, and the verifier reports them
         * as out of range.
         */
        PromotionShow(582),
        /**
         * EditEmailClick takes 594 after the unassigned 583 to 593. A new code could use any
         * number in that stretch as long as the constructor, the _VALUE field and the forNumber
         * case all agree on it.
         */
        EditEmailClick(594),
        HowToIdentityClick(595),
        OtherMethodClick(596),
        ResendEmailClick(597),
        SecurityVerificationFailedDialogConfirm(598),
        SecurityVerificationFailedDialogDisplay(599),
        SecurityVerificationRequiredDialogConfirm(600),
        SecurityVerificationRequiredDialogDisplay(601),
        ExceedMaxTryDialogConfirm(602),
        ExceedMaxTryDialogDisplay(603),
        EmailOtpVerifyResult(604),
        /**
         * DialogCancel, DialogConfirm and DialogDisplay take 605, 606 and 607, with Cancel lowest.
         * They are generic codes, separate from the named-dialog families, and DialogButtonClick
         * at 1663 is separate from all three.
         */
        DialogCancel(605),
        DialogConfirm(606),
        DialogDisplay(607),
        MerchantDescriptionMoreClick(608),
        BillsObserve(609),
        SavedEntryClick(610),
        PageSlideSkipObserve(611),
        PageObserve(612),
        PagesRemoveClick(613),
        PagesClick(614),
        ContentRemoveClick(615),
        UserRoleRequestResult(616),
        AutofillInfoCancel(617),
        AutofillInfoConfirm(618),
        AutofillInfoClick(619),
        SavedPagesClick(620),
        MenuClick(621),
        RewardsVoucherClick(622),
        RewardsVoucherSlideSkipObserve(623),
        RewardsVoucherObserve(624),
        RewardsTabSwitch(625),
        ConfigCampaignClick(626),
        ConfigCampaignShowMoreClick(627),
        ConfigCampaignRequestResult(628),
        BannerSlideSkipObserve(629),
        CashBackClick(630),
        OrderDetailsClick(631),
        MessageRequestResult(632),
        BannerShow(633),
        CurrentMerchantBrandObserve(634),
        CurrentMerchantBrandClick(635),
        IVSVerifyResult(636),
        /**
         * BannerObserveFinalReport holds 637, and RewardsVoucherObserveFinalReport (638) and
         * GiftCardObserveFinalReport (686) follow the same naming. Each is distinct from the plain
         * Observe code of the same stem, for example BannerObserve at 140.
         */
        BannerObserveFinalReport(637),
        RewardsVoucherObserveFinalReport(638),
        CurrentMerchantBrandFollowClick(639),
        OpenEsignAgreementResult(640),
        AgreeClick(641),
        DisagreeClick(642),
        PaymentMethodChange(643),
        ApplyClick(644),
        StatementAmountExplainClick(645),
        MinPaymentExplainClick(646),
        CurrentClick(647),
        ToHomeClick(648),
        HuaweiDownloadClick(649),
        ConvenienceStoreClick(650),
        PendingPaymentClick(651),
        BillsSelectedClick(652),
        PaymentInstructionsClick(653),
        LinkedAccountsClick(654),
        UnlinkClick(655),
        LinkAccountClick(656),
        LinkAccountRedeemClick(657),
        LinkAccountRedeemResult(658),
        NearbyClick(659),
        CallCarrierClick(660),
        DeleteOrderClick(661),
        CarrierClick(662),
        CopyTrackingNumberClick(663),
        AddOrderClick(664),
        ChooseCarrierClick(665),
        TrackResult(666),
        TrackClick(667),
        AddEmailAccountClick(668),
        ConnectAccountClick(669),
        OrderFilterClick(670),
        AddOrderManuallyClick(671),
        ManageEmailAccountClick(672),
        BottomTabClick(673),
        LinkAccountResult(674),
        GoToShopClick(675),
        CopyCodeClick(676),
        PayClickResult(677),
        TermsAndConditionsClick(678),
        MoreDetailsClick(679),
        GiftCardClick(680),
        GiftCardSlideSkipObserve(681),
        GiftCardObserve(682),
        PocketClick(683),
        EnterMyVouchers(684),
        ShopMoreGiftCardClick(685),
        GiftCardObserveFinalReport(686),
        HotareaObserve(687),
        HeroBannerClick(688),
        HeroBannerObserve(689),
        SPUSlideSkipObserve(690),
        SPUObserve(691),
        AdditionalVerificationClick(692),
        AdditionalVerificationButtonShow(693),
        AccountClick(694),
        FilterObserve(695),
        RewardsVoucherSlide(696),
        HeroBannerSlide(697),
        SetAsDefaultConfirmClick(698),
        /**
         * DeletePaymentMethodDialogDisplay holds 699, distinct from DeletePaymentMethodDialogShow
         * at 430. Decoding 699 yields this constant only.
         */
        DeletePaymentMethodDialogDisplay(699),
        UnlinkResult(700),
        DeleteResult(701),
        SelectBankAccountClick(702),
        BankAccountLinkResult(703),
        ExitClick(704),
        BankAccountUnlinkResult(705),
        LanguageSettingRequestResult(706),
        FacialVerificationCompletedSaveClick(707),
        AddCreditCardClick(708),
        DoNotHaveCreditCardClick(709),
        GetStartedClick(710),
        BusinessLineTabShow(711),
        ManagementModuleDisplay(712),
        ManageClick(713),
        InfomationTooltipClick(714),
        QuickFilterTabClick(715),
        FilterClick(716),
        FilterCleanClick(717),
        FilterApplyClick(718),
        ManagementModuleAutoHide(719),
        GetBillsTabsRequestResult(720),
        SystemCheckingRequestResult(721),
        AppStoreVersionRequestResult(722),
        UpdateDialogDisplay(723),
        UpdateDialogConfirm(724),
        UpdateDialogCancel(725),
        UpdateInformationEntryClick(726),
        BasicInfoModuleRequestResult(727),
        AccountSecurityClick(728),
        CurrentDetailsClick(729),
        RetakePhotoButtonClick(730),
        NeedPhycicalCardClick(731),
        AllowSmsAccessClick(732),
        /**
         * EnterCardRetryIntro at 733 is the last constant before a large unassigned range. No
         * constant holds any number from 734 to 999, so forNumber returns null for all 266 of
         * them.
         */
        EnterCardRetryIntro(733),
        /**
         * InstallmentClick opens the numbers from 1000 after the unassigned 734 to 999. Here,
         * ordinal and number are far apart: this constant's ordinal is 719 while its number is
         * 1000.
         */
        InstallmentClick(1000),
        LoanAgreementClick(1001),
        EmailClick(1002),
        EmailInput(1003),
        EducationClick(1004),
        EducationSelect(1005),
        MaritalStatusClick(1006),
        MaritalStatusSelect(1007),
        HomePhoneClick(1008),
        HomePhoneInput(1009),
        AreaClick(1010),
        AreaSelect(1011),
        OtherVillageClick(1012),
        OtherVillageInput(1013),
        ZipcodeClick(1014),
        ZipcodeInput(1015),
        HomeAddressClick(1016),
        HomeAddressInput(1017),
        RelationClick(1018),
        RelationSelect(1019),
        EmergencyNameClick(1020),
        EmergencyNameInput(1021),
        EmergencyPhoneClick(1022),
        EmergencyPhoneInput(1023),
        ReadContactsClick(1024),
        /**
         * ReadContactsCb holds 1025, right after ReadContactsClick at 1024. Its name is used as it
         * stands in its _VALUE field and case. SubmitInfo and SubmitInfoResult follow at 1026 and
         * 1027.
         */
        ReadContactsCb(1025),
        SubmitInfo(1026),
        SubmitInfoResult(1027),
        CameraAccessAuthResult(1028),
        FlashIconClick(1029),
        TakeKtpPhotoClick(1030),
        UploadKtpPhotoResult(1031),
        SwitchCameraClick(1032),
        TakeSelfieClick(1033),
        SubmitSelfieClick(1034),
        UploadSelfieResult(1035),
        AllBillsClick(1036),
        CheckBillHistoryClick(1037),
        EnterBillsRequestResult(1038),
        BalanceClick(1039),
        OrdersClick(1040),
        EmployerNameClick(1041),
        EmployerNameInput(1042),
        JobIndustryClick(1043),
        JobIndustrySelect(1044),
        MonthlySalaryClick(1045),
        MonthlySalarySelect(1046),
        MotherMaidenNameClick(1047),
        MotherMaidenNameInput(1048),
        ProvinceClick(1049),
        ProvinceSelect(1050),
        CityClick(1051),
        CitySelect(1052),
        DistrictClick(1053),
        DistrictSelect(1054),
        VillageClick(1055),
        VillageSelect(1056),
        PaymentsScheduleSwitch(1057),
        AddNewMethodClick(1058),
        ApplePayBubbleClose(1059),
        BonusPointsShow(1060),
        ActivatePaymentCodeClick(1061),
        MyPaymentCodeClick(1062),
        TapToViewClick(1063),
        RefreshClick(1064),
        PaymentCodeStatusRequestResult(1065),
        QRCodeClick(1066),
        RiskAttentionDialogDisplay(1067),
        RiskAttentionDialogConfirm(1068),
        RiskAttentionDialogCancel(1069),
        PayAllBillsClick(1070),
        InPlanClick(1071),
        PaidOffClick(1072),
        AgreementClick(1073),
        VoucherObserve(1074),
        /**
         * VoucherSlideSkipObserve holds 1075. No constant holds 1076, so forNumber(1076) returns
         * null, and the next code, SwitchTab, takes 1077.
         */
        VoucherSlideSkipObserve(1075),
        /**
         * SwitchTab takes 1077 after the unassigned 1076. It is distinct from TabSwitch at 211
         * even though the two names use the same words.
         */
        SwitchTab(1077),
        VideoDetailContentObserve(1078),
        GoToOTPClick(1079),
        SavedContentCheckClick(1080),
        ReceivePushToOpenClick(1081),
        MessageCategoryShow(1082),
        CloseSettingReminderClick(1083),
        ToOpenMessageNotificationClick(1084),
        MessageSettingReminderShow(1085),
        MessageCategoryClick(1086),
        ReceivePushButtonShow(1087),
        StatementClick(1088),
        SetPinClick(1089),
        ChangePinClick(1090),
        ActivatePhysicalCardClick(1091),
        ApplyPhysicalCardRequestResult(1092),
        SendPhysicalCardClick(1093),
        EditAddressClick(1094),
        GetPhysicalCardClick(1095),
        UnbilledClick(1096),
        PaymentCardClick(1097),
        CreditLimitExplainClick(1098),
        UnlockCardClick(1099),
        LockCardClick(1100),
        CopyNumberClick(1101),
        ShowDetailsClick(1102),
        CardTypeTabSwitch(1103),
        ConfirmPinClickResult(1104),
        ConfirmPinClick(1105),
        CardLastFourDigitsVerifyResult(1106),
        TopIconObserve(1107),
        CardFlashResult(1108),
        CardHomeRequestResult(1109),
        ApplyCardStatusRequestResult(1110),
        ActivityClick(1111),
        ActivityObserve(1112),
        MonthFilterClick(1113),
        PayClick(1114),
        ManageCardClick(1115),
        ApplyAtomeCardClick(1116),
        VerifyMeClick(1117),
        EnterAllStoresList(1118),
        SubOpsCategoryClick(1119),
        ApplicableShopClick(1120),
        SeeAllVouchersClick(1121),
        VoucherIconClick(1122),
        /**
         * UnavailableVouchersUnfoldClick holds 1123. No constant holds 1124, so the next code,
         * ClaimMoreVouchersClick, is 1125, and the verifier rejects 1124.
         */
        UnavailableVouchersUnfoldClick(1123),
        ClaimMoreVouchersClick(1125),
        ProfileWebsiteLinkClick(1126),
        AuthorClick(1127),
        MyProfileIconClick(1128),
        MyProfileIconShow(1129),
        UpdateNearbyClick(1130),
        CurrentLocationClick(1131),
        MerchantBrandCardHide(1132),
        MapViewClick(1133),
        ListViewClick(1134),
        ConnectEmailAccountClick(1135),
        EmailAccountConnectResult(1136),
        OrderTrackingClick(1137),
        MailAddressConfirmClick(1138),
        FilterResult(1139),
        SeeGiftCardDetailsClick(1140),
        AnnouncementDisplay(1141),
        SignNowClick(1142),
        LoanRequestResult(1143),
        AuthorizationResult(1144),
        AnnouncementClick(1145),
        CatchCertificateType(1146),
        CertificateClick(1147),
        PaymentReceiptClick(1148),
        InvoiceClick(1149),
        CopyClick(1150),
        CatchFormStep(1151),
        RepaymentTypeSelected(1152),
        AddressInfoRequestResult(1153),
        LinkStatusRequestResult(1154),
        AmountDetailExplainClick(1155),
        PEPCheckBoxClick(1156),
        InterestExplainClick(1157),
        OverdueBillExplainClick(1158),
        /**
         * TakeUploadPhotoButtonShow at 1159 is the last code before another unassigned stretch.
         * Nothing holds 1160 to 1199, so all forty of those numbers decode to null.
         */
        TakeUploadPhotoButtonShow(1159),
        /**
         * EditAmountClick starts the numbers at 1200 after the unassigned 1160 to 1199. The run
         * then continues without a hole up to 1293.
         */
        EditAmountClick(1200),
        GetVirtualAccountClick(1201),
        SaveToPhotoClick(1202),
        SaveToPhotoResult(1203),
        PaymentCodeRequestResult(1204),
        PromotionDisplay(1205),
        ViewAllBillsClick(1206),
        LoanDetailClick(1207),
        TrackingInfoClick(1208),
        CardSettingClick(1209),
        AmountDetailClick(1210),
        CheckboxStatusChange(1211),
        AgreementNoClick(1212),
        ApplyNowClick(1213),
        PaymentPasscodeClick(1214),
        AccountManagementClick(1215),
        AboutAtomeClick(1216),
        MessageSettingsClick(1217),
        InstallmentInfoRequestResult(1218),
        BillExplainClick(1219),
        PaymentPlanClick(1220),
        ConfirmResult(1221),
        HalfScreenDialogDisplay(1222),
        HalfScreenDialogConfirm(1223),
        HalfScreenDialogCancel(1224),
        InstapayMembersClick(1225),
        ChangePaymentMethodButtonClick(1226),
        WindowDisplay(1227),
        ForgotPasscodeClick(1228),
        PasscodeConfirmResult(1229),
        CreatePasscodeNextClick(1230),
        QuickLoginEntryDisplay(1231),
        QuickLoginClick(1232),
        QuickLoginResult(1233),
        SecurePasscodeVerifyResult(1234),
        UseSMSOTPClick(1235),
        EnableNowClick(1236),
        SetUpLaterClick(1237),
        EnableBiometricsResult(1238),
        EnablePasscodeForTransactionsClick(1239),
        TurnOnBiometricsResult(1240),
        BiometricsToggleClick(1241),
        NotificationToggleClick(1242),
        IDVerificationConfirmClick(1243),
        IDVerificationConfirmResult(1244),
        CheckboxClick(1245),
        UpdateAppClick(1246),
        AgreementScroll(1247),
        IVSPuzzleSliderVerifyResult(1248),
        IVSPuzzleSliderClose(1249),
        TermsAgreeButtonShow(1250),
        ScrollToBottomClick(1251),
        TermsAgreeClickResult(1252),
        ContractClick(1253),
        GetContractDisplayRequestResult(1254),
        PayNowButtonDisplay(1255),
        EnterMyAtomeCards(1256),
        ApplicationBannerObserve(1257),
        RegisterSuccess(1258),
        GetAppNowClick(1259),
        ShareLinkObserve(1260),
        CardDetailRequestResult(1261),
        CardLockRequestResult(1262),
        CardUnlockRequestResult(1263),
        ContinueClickResult(1264),
        LivenessCheckResult(1265),
        SelectAmountConfirmClick(1266),
        PayEarlyButtonDisplay(1267),
        PayEarlyClick(1268),
        StatementObserve(1269),
        StatementShowMoreClick(1270),
        RecentPaidStatementObserve(1271),
        RecentPaidStatementClick(1272),
        ViewRecentTransactionsClick(1273),
        SkipClick(1274),
        IncreaseSpendingLimitRequestResult(1275),
        ICLDialogDisplay(1276),
        ICLDialogButtonClick(1277),
        /**
         * OnUIEvent, OnAccountCreated, OnAccountConnected, OnAccountError, OnTokenExpired,
         * OnAccountRemoved and OnClose hold 1278 to 1284 in one run. OnTokenExpired at 1282 is
         * separate from TokenExpired at 1330.
         */
        OnUIEvent(1278),
        OnAccountCreated(1279),
        OnAccountConnected(1280),
        OnAccountError(1281),
        OnTokenExpired(1282),
        OnAccountRemoved(1283),
        OnClose(1284),
        MoreFollowingMerchantBrandClick(1285),
        EnterPhoneNumberVerification(1286),
        OtpVerifyResult(1287),
        LoginWithOTPClick(1288),
        EnterOTPVerification(1289),
        OtherVerificationMethodClick(1290),
        FinancialWidgetRequestResult(1291),
        FinancialWidgetClick(1292),
        /**
         * HideAmountClick holds 1293. No constant holds 1294, so MessageObserve is 1295.
         */
        HideAmountClick(1293),
        MessageObserve(1295),
        /**
         * No constant holds 1296, so MessageShowMoreClick takes 1297 after MessageObserve at 1295.
         * forNumber(1296) returns null.
         */
        MessageShowMoreClick(1297),
        MessageIgnoreClick(1298),
        FeedsObserve(1299),
        FeedsSlideSkipObserve(1300),
        FeedsClick(1301),
        FeedsButtonClick(1302),
        FeedsRequestResult(1303),
        FeedsShowMoreClick(1304),
        VoucherCenterClick(1305),
        MoreDealsClick(1306),
        SearchBoxDisplay(1307),
        EnterOTPChannelSelection(1308),
        AgreeAndContinueClick(1309),
        LoginResult(1310),
        /**
         * IncreaceSpendingLimitDisplay and IncreaceSpendingLimitClick hold 1311 and 1312 with this
         * spelling. IncreaseSpendingLimitRequestResult, spelled differently, is at 1275. All three
         * are separate codes.
         */
        IncreaceSpendingLimitDisplay(1311),
        IncreaceSpendingLimitClick(1312),
        ChangeMobilePreCheckRequestResult(1313),
        EnterChangeMobileLandingPage(1314),
        ChangeMobileRequestResult(1315),
        BackToMeTabClick(1316),
        IVSRevalidate(1317),
        CanReceiveOTPClick(1318),
        CannotReceiveClick(1319),
        ChangePhoneNumberClick(1320),
        EnterImportantNotice(1321),
        GetBankList(1322),
        BankObserve(1323),
        AddNewPaymentMethodDisplay(1324),
        ChangeButtonClick(1325),
        LivenessCheckStatusRequestResult(1326),
        EnterBillPaymentConfirm(1327),
        DetailMessageObserve(1328),
        DetailMessageSlideSkipObserve(1329),
        /**
         * TokenExpired holds 1330 and OnTokenExpired holds 1282. Decoding either number yields
         * exactly its own constant; neither name is an alias of the other.
         */
        TokenExpired(1330),
        LoadingCompleted(1331),
        VirtualAccountClick(1332),
        BillInfoShow(1333),
        PaymentCodeClick(1334),
        GetPaymentCodeClick(1335),
        AtomeCardButtonShow(1336),
        AtomeCardButtonClick(1337),
        CheckMyCardClick(1338),
        InsuranceInfoClick(1339),
        InsuranceClick(1340),
        InsuranceIdCopyClick(1341),
        InsuranceClaimClick(1342),
        BillDetailsClick(1343),
        PolicyNumberCopyClick(1344),
        InsuranceDetailClick(1345),
        InsuranceDetailObserve(1346),
        PaymentSummaryClick(1347),
        InsuranceSwitchUpdate(1348),
        BillInsuranceClick(1349),
        FeesExplainClick(1350),
        TotalLimitClick(1351),
        PhoneNumberClick(1352),
        CustomerServiceClick(1353),
        FPXClick(1354),
        AtomePointsIntroClick(1355),
        SuccessfulInviteHistory(1356),
        InviteFriendHistory(1357),
        AtomeCardLimitHistoryClick(1358),
        AtomePointsHistoryClick(1359),
        IVSRequestResult(1360),
        RegisterClick(1361),
        SaveEWalletResult(1362),
        EwalletClick(1363),
        EwalletTypeClick(1364),
        LoanAgreementEntryClick(1365),
        InstallmentAgreementClick(1366),
        EnterSubPage(1367),
        CopyCardInfoClick(1368),
        GoToBillsClick(1369),
        SupportBankClick(1370),
        PaymentMethodResult(1371),
        BackToBillsClick(1372),
        FeeTipsResult(1373),
        MorePaymentMethodClick(1374),
        SubChannelClick(1375),
        BillAmountIconObserve(1376),
        EditAmountObserve(1377),
        FeeTipsClick(1378),
        BillAmountIconClick(1379),
        BusinessLineClick(1380),
        ConfirmPaymentMethodClick(1381),
        SmileEntryObserve(1382),
        JoinNowClick(1383),
        TaskButtonClick(1384),
        /**
         * EnterTaskCenter holds 1385. No constant holds 1386, so TaskDetailClick follows at 1387,
         * and forNumber(1386) returns null.
         */
        EnterTaskCenter(1385),
        TaskDetailClick(1387),
        TaskObserve(1388),
        RewardsClick(1389),
        RewardsSummaryMoreClick(1390),
        TaskHistoryClick(1391),
        AtomePointsHomeClick(1392),
        ViewSpendingLimitHistoryClick(1393),
        RewardObserve(1394),
        RewardActionClick(1395),
        AllLinkClick(1396),
        AllLinkShow(1397),
        RegisterResult(1398),
        PromotionButtonClick(1399),
        /**
         * PromotionButtonObserve at 1400 is followed by ten unassigned numbers, 1401 to 1410.
         */
        PromotionButtonObserve(1400),
        /**
         * CodeExpired takes 1411 after the unassigned 1401 to 1410. The numbers then run without a
         * hole to 1453.
         */
        CodeExpired(1411),
        AccessAuthResult(1412),
        ScanPhotoResult(1413),
        ScanTryAgainClick(1414),
        ConfirmButtonClick(1415),
        CTAButtonClick(1416),
        PolicyInfoRequest(1417),
        MyPolicyClick(1418),
        EnterSavingsTransfer(1419),
        SelectTransferMethodClick(1420),
        AddTransferMethodButtonClick(1421),
        MoreTransferMethodClick(1422),
        ReviewAllInfoClick(1423),
        TransactionDetailClick(1424),
        FilterDetailClick(1425),
        FilterDetailResult(1426),
        EnterSavingsTransferResult(1427),
        TransferConfirmClickResult(1428),
        TransferConfirmClick(1429),
        EnterSavingsManagement(1430),
        ActivateAccountClick(1431),
        DepositClick(1432),
        TransferClick(1433),
        ViewAllTransactionsClick(1434),
        VoucherUseClick(1435),
        VoucherExplainClick(1436),
        ConfirmVoucherResult(1437),
        DepositMethodDetailClick(1438),
        ReloadCreditApplicationFlowResult(1439),
        AmountExplainClick(1440),
        WithdrawClick(1441),
        InterestInfoClick(1442),
        InterestHistoryClick(1443),
        OverdueModuleClick(1444),
        OverdueModuleDisplay(1445),
        PayOrConfirmPlanClick(1446),
        PayOrChangeMethodClick(1447),
        PayandConfirmPlanClick(1448),
        TermsPanelContinueClick(1449),
        TermsPanelContinueButtonShow(1450),
        TermsPanelSelectAllClick(1451),
        TermsPanelExpandClick(1452),
        /**
         * TermsPanelDisplay holds 1453. No constant holds 1454, so DeleteUploadClick takes 1455.
         */
        TermsPanelDisplay(1453),
        DeleteUploadClick(1455),
        SwitchToUploadClick(1456),
        UploadResult(1457),
        SelfClaimClick(1458),
        UploadMethodClick(1459),
        IVSVerificationResult(1460),
        CardTemplateClick(1461),
        CardTemplateDisplay(1462),
        ChangeIDTypeClick(1463),
        ChooseIDTypeClick(1464),
        LearnMoreClick(1465),
        ManualCheckFailure(1466),
        EnterQRPaymentConfirm(1467),
        CountDownDisplay(1468),
        AppAccessResult(1469),
        AccessAuthUpdateResult(1470),
        InstallmentInfoRequestError(1471),
        PayButtonClick(1472),
        VAPayLaterClick(1473),
        ScanToPayClick(1474),
        EnterVAPayLaterManagement(1475),
        SupportBanksClick(1476),
        MessageDisplay(1477),
        CtaButtonDisplay(1478),
        OpenAccountSuccessPanel(1479),
        SendMessage(1480),
        CreateConnection(1481),
        CaptchaDialogDisplay(1482),
        CaptchaVerifyResult(1483),
        PersonalInfoModuleRequestResult(1484),
        UpdateInformationEntryButtonDisplay(1485),
        PayNowDisplay(1486),
        EnterAtomeCardInviteeRegistrationPage(1487),
        FilterButtonClick(1488),
        SignNowPanelSignButtonClick(1489),
        ProductSummaryPanelShow(1490),
        DeclareClick(1491),
        SignNowDisplay(1492),
        SignNowPanelSignButtonShow(1493),
        SignNowPanelDisplay(1494),
        LimitLevelClick(1495),
        UnlockHigherLimitClick(1496),
        CreditLimitHistoryClick(1497),
        CheckBillClick(1498),
        CheckBillResult(1499),
        CicilNowClick(1500),
        CicilNowButtonDisplay(1501),
        CicilNowHistoryClick(1502),
        InformationTooltipClick(1503),
        TransactionDetailsClick(1504),
        CicilNowRequestResult(1505),
        EnterApplyBmiResult(1506),
        EnterBmiCardManagement(1507),
        TransactionSelectClick(1508),
        SelectAllClick(1509),
        CicilNowExplainClick(1510),
        ReplaceMyCardClick(1511),
        ShopRequestResult(1512),
        WhiteLabelBillsClick(1513),
        BiometricVerifyResult(1514),
        CreditRequestResult(1515),
        InviteDetailClick(1516),
        TaskRequestResult(1517),
        SubmitClickResult(1518),
        SelectTransactionClick(1519),
        SelectDateClick(1520),
        ChangeDateClick(1521),
        GameDialogDisplay(1522),
        SmashDisplay(1523),
        TaskClick(1524),
        SmashClick(1525),
        RewardRecordClick(1526),
        InviteClick(1527),
        EnterApplyCardResult(1528),
        TermsAndAgreementsClick(1529),
        AtomeTownClick(1530),
        PhysicalCardActivationResult(1531),
        SetPinRequestResult(1532),
        AutoInstallmentButtonClick(1533),
        AutoInstallmentToggleClick(1534),
        ChangePlanClick(1535),
        SelectAutoInstallmentPlanClick(1536),
        Screenshot(1537),
        WithdrawButtonDisplay(1538),
        RewardButtonClick(1539),
        PointsListClick(1540),
        CreditTagCloseClick(1541),
        IVSProcessRequestResult(1542),
        SelectPhotoClick(1543),
        SelectPhotoResult(1544),
        RoadTaxDetailsClick(1545),
        InsuranceDetailsClick(1546),
        TabShow(1547),
        SubTabClick(1548),
        GetFreeQuoteResult(1549),
        SelectCarPopupDisplay(1550),
        GetFreeQuoteButtonDisplay(1551),
        GetFreeQuoteClick(1552),
        InsuranceOrderResult(1553),
        CheckoutFormResult(1554),
        CheckoutClick(1555),
        EditAdressSaveClick(1556),
        ViewAddOnClick(1557),
        QuoteConfirmResult(1558),
        QuoteConfirmClick(1559),
        OrderSummaryClick(1560),
        AddOnInfoClick(1561),
        /**
         * SelectAddOnClick holds 1562. No constant holds 1563, so EditPlanClick takes 1564.
         */
        SelectAddOnClick(1562),
        EditPlanClick(1564),
        AddOnDetailsClick(1565),
        EditAdressClick(1566),
        /**
         * AmountDetailsClick at 1567 is followed by the unassigned 1568 to 1577.
         */
        AmountDetailsClick(1567),
        /**
         * InsuranceDetailDisplay takes 1578 after the unassigned 1568 to 1577. Only four
         * consecutive codes, up to 1581, follow before the next unassigned number.
         */
        InsuranceDetailDisplay(1578),
        TermsAgreeButtonDisplay(1579),
        MyInsuranceClick(1580),
        /**
         * FAQComponentClick holds 1581, and no constant holds 1582. NextButtonDisplay opens the
         * last regular run at 1583.
         */
        FAQComponentClick(1581),
        NextButtonDisplay(1583),
        MessageCardDisplay(1584),
        MessageCardClick(1585),
        SelectOtherOptionsClick(1586),
        AutofillClick(1587),
        RebateClick(1588),
        WithdrawModuleDisplay(1589),
        DisputeHistoryClick(1590),
        SubmitButtonDisplay(1591),
        SelectClick(1592),
        SpinButtonShow(1593),
        EarnedPrizeClick(1594),
        EarnedPrizeDisplay(1595),
        EarnedPrizeCloseClick(1596),
        SpinClick(1597),
        SpinResult(1598),
        ExplorePrizePoolClick(1599),
        MilestoneObserve(1600),
        MilestoneClick(1601),
        MilestoneInfoClick(1602),
        MyTaskClick(1603),
        UserGuideDialogDisplay(1604),
        UserGuideDialogConfirm(1605),
        UserGuideDialogCancel(1606),
        AmountClick(1607),
        BayadPaymentStatusRequestResult(1608),
        RelatedOrderClick(1609),
        FreeSpinHistoryClick(1610),
        EggClick(1611),
        BayadCategoryObserve(1612),
        BayadPayClick(1613),
        PendingAmountClick(1614),
        AccessAuthRequestResult(1615),
        MoreCashbackClick(1616),
        SuspiciousTransactionClick(1617),
        SuspiciousTransactionDisplay(1618),
        SuspiciousTransactionDialogConfirm(1619),
        CardError(1620),
        ActivatePhysicalCardDisplay(1621),
        ForgetSecurityAnswersClick(1622),
        UpdateClick(1623),
        RecoveryOptionClick(1624),
        ShowFullInformationClick(1625),
        SecurityAnswesrDisplay(1626),
        RetryUploadClick(1627),
        UploadAttachmentButtonDisplay(1628),
        SelectAttachmentClick(1629),
        UploadAttachmentClick(1630),
        UploadAttachmentResult(1631),
        ResendAttachmentClick(1632),
        SendAttachmentFailureDisplay(1633),
        InsuranceCardDisplay(1634),
        AtomeCardProtectShieldClick(1635),
        BillViewClick(1636),
        SubmitError(1637),
        InsuranceToggleClick(1638),
        EnterCashManagement(1639),
        EnterRequestLoan(1640),
        ScrollToBottom(1641),
        LimitChangeRequestResult(1642),
        DepositMethodClick(1643),
        VerificationResult(1644),
        AutoInstallmentEntranceDisplay(1645),
        AutoInstallmentClick(1646),
        JoliboxEvent(1647),
        LimitInfoClick(1648),
        PaidHistoryClick(1649),
        RequestLoanSectionDisplay(1650),
        AccountBalanceResult(1651),
        GetAccountBalance(1652),
        PageRender(1653),
        AppAccessDialogCancel(1654),
        AppAccessDialogConfirm(1655),
        AppAccessDialogDisplay(1656),
        EnableNotificationClick(1657),
        EnableNotificationDisplay(1658),
        ThreeDSMessageClick(1659),
        ThreeDSMessageObserve(1660),
        HeaderIconClick(1661),
        HeaderIconRequestResult(1662),
        DialogButtonClick(1663),
        PaymentCodeButtonClick(1664),
        PaymentCodeButtonShow(1665),
        SelectPhotoButtonShow(1666),
        QRRequestResult(1667),
        GoToSettingsClick(1668),
        NotificationSettingsRequestResult(1669),
        EmailSettingsClick(1670),
        BackToEditClick(1671),
        SecondConfirmationDisplay(1672),
        SelectPlanClick(1673),
        SharePanelDisplay(1674),
        BuyAgainClick(1675),
        BuyAgainDisplay(1676),
        BuyLoadsPaymentStatusRequestResult(1677),
        BuyLoadsClick(1678),
        ShortcutWidgetButtonClick(1679),
        ShortcutWidgetClick(1680),
        ShortcutWidgetObserve(1681),
        EnterCampaignLandingPage(1682),
        ApplyResult(1683),
        GracePeriodModuleDisplay(1684),
        GracePeriodModuleClick(1685),
        AmountEditSubmitResult(1686),
        LoadingErrorRetryClick(1687),
        LoadingErrorDisplay(1688),
        AmountEdit(1689),
        AmountSlide(1690),
        SelectTenorClick(1691),
        AmountAdjustClick(1692),
        CheckInHistoryClick(1693),
        PPOBPaymentStatusRequestResult(1694),
        PreviousAccountClick(1695),
        UpdatePhoneNumber(1696),
        PayUtilityClick(1697),
        ReceiveAccountEditModeClick(1698),
        ReceiveAccountEditDetailsClick(1699),
        ReceiveAccountDeleteClick(1700),
        DeleteAccountResult(1701),
        ConfirmationPanelDisplay(1702),
        /**
         * ConfirmationPanelClick at 1703 has the highest number of the regular codes. Everything
         * from 1704 up to 10000000 is unassigned, so forNumber returns null there.
         */
        ConfirmationPanelClick(1703),
        /**
         * This constant and the three after it use numbers from 10000001 to 10000004, far above
         * the regular codes. They still fit in an int and go through the same constructor, _VALUE
         * field and forNumber case as every other constant.
         */
        DEV_IOS_Prevent_push_wake_up(10000001),
        ATOME_APP_DEBUG(10000002),
        APP_MODULE_LOAD(10000003),
        DEV_APP_MAIN_POINT(10000004),
        /**
         * The sentinel the runtime uses for a number it cannot map. Its -1 is stored in value but
         * never handed out: getNumber throws for it, and forNumber has no case for -1.
         * forNumber(-1) therefore returns null, not UNRECOGNIZED.
         */
        UNRECOGNIZED(-1);
        /**
         * The _VALUE fields restate the numbers given in the constructor calls, listed by name
         * instead of by number. Nothing ties a field to its constant at compile time, so a change
         * to one must be made by hand to the other and to forNumber's case. As compile-time
         * constants, they can also serve as case labels in a switch on an int.
         */
        public static final int AFonAppOpenAttribution_VALUE = 402;
        public static final int APPQRCodeShow_VALUE = 188;
        /**
         * APP_MODULE_LOAD_VALUE and the other three high codes keep their eight-digit numbers
         * here. Code that stores these numbers in a narrower type than int would not be able to
         * hold them.
         */
        public static final int APP_MODULE_LOAD_VALUE = 10000003;
        public static final int ATOME_APP_DEBUG_VALUE = 10000002;
        public static final int AboutAtomeClick_VALUE = 1216;
        public static final int AccessAuthRequestResult_VALUE = 1615;
        public static final int AccessAuthResult_VALUE = 1412;
        public static final int AccessAuthUpdateResult_VALUE = 1470;
        public static final int AccessCameraWindowClickNo_VALUE = 16;
        public static final int AccessCameraWindowClickOk_VALUE = 15;
        public static final int AccessCameraWindowDisplay_VALUE = 14;
        public static final int AccountBalanceResult_VALUE = 1651;
        public static final int AccountBlockedWindowDisplay_VALUE = 17;
        public static final int AccountClick_VALUE = 694;
        public static final int AccountManagementClick_VALUE = 1215;
        public static final int AccountSecurityClick_VALUE = 728;
        /**
         * Holds zero, matching ActionNull. Comparing a raw int against it is equivalent to asking
         * forNumber for ActionNull, except that it does not produce an enum and cannot return
         * null.
         */
        public static final int ActionNull_VALUE = 0;
        public static final int ActivateAccountClick_VALUE = 1431;
        public static final int ActivatePaymentCodeClick_VALUE = 1061;
        public static final int ActivatePhysicalCardClick_VALUE = 1091;
        public static final int ActivatePhysicalCardDisplay_VALUE = 1621;
        public static final int ActivityClick_VALUE = 1111;
        public static final int ActivityHelpIconClick_VALUE = 280;
        public static final int ActivityObserve_VALUE = 1112;
        public static final int AddCreditCardClick_VALUE = 708;
        public static final int AddEmailAccountClick_VALUE = 668;
        public static final int AddNewAccountClick_VALUE = 393;
        public static final int AddNewCardClick_VALUE = 267;
        public static final int AddNewMethodClick_VALUE = 1058;
        public static final int AddNewPaymentMethodClick_VALUE = 427;
        public static final int AddNewPaymentMethodDisplay_VALUE = 1324;
        public static final int AddOnDetailsClick_VALUE = 1565;
        public static final int AddOnInfoClick_VALUE = 1561;
        public static final int AddOrderClick_VALUE = 664;
        public static final int AddOrderManuallyClick_VALUE = 671;
        public static final int AddTransferMethodButtonClick_VALUE = 1421;
        public static final int AddVoucherClick_VALUE = 497;
        public static final int AdditionalVerificationButtonShow_VALUE = 693;
        public static final int AdditionalVerificationClick_VALUE = 692;
        public static final int AddressInfoRequestResult_VALUE = 1153;
        public static final int AddressSavedSuccessToastShow_VALUE = 194;
        public static final int AdminFeeQuestionClick_VALUE = 68;
        public static final int AgreeAndContinueClick_VALUE = 1309;
        public static final int AgreeClick_VALUE = 641;
        public static final int AgreementClick_VALUE = 1073;
        public static final int AgreementLoadResult_VALUE = 530;
        public static final int AgreementNoClick_VALUE = 1212;
        public static final int AgreementOpenResult_VALUE = 577;
        public static final int AgreementRadioButtonClick_VALUE = 581;
        public static final int AgreementScroll_VALUE = 1247;
        public static final int AgreementsRequestResult_VALUE = 576;
        public static final int AllBillsClick_VALUE = 1036;
        public static final int AllLinkClick_VALUE = 1396;
        public static final int AllLinkShow_VALUE = 1397;
        public static final int AllowSmsAccessClick_VALUE = 732;
        public static final int AmountAdjustClick_VALUE = 1692;
        public static final int AmountClick_VALUE = 1607;
        public static final int AmountDetailClick_VALUE = 1210;
        public static final int AmountDetailExplainClick_VALUE = 1155;
        public static final int AmountDetailsClick_VALUE = 1567;
        public static final int AmountEdit_VALUE = 1689;
        public static final int AmountEditSubmitResult_VALUE = 1686;
        public static final int AmountExplainClick_VALUE = 1440;
        public static final int AmountSlide_VALUE = 1690;
        public static final int AndroidDownloadClick_VALUE = 167;
        public static final int AnnouncementClick_VALUE = 1145;
        public static final int AnnouncementDisplay_VALUE = 1141;
        public static final int AppAccessDialogCancel_VALUE = 1654;
        public static final int AppAccessDialogConfirm_VALUE = 1655;
        public static final int AppAccessDialogDisplay_VALUE = 1656;
        public static final int AppAccessResult_VALUE = 1469;
        public static final int AppBrowserPaymentResult_VALUE = 264;
        public static final int AppStoreVersionRequestResult_VALUE = 722;
        public static final int AppUpdateDialogCancel_VALUE = 469;
        public static final int AppUpdateDialogConfirm_VALUE = 468;
        public static final int AppUpdateDialogDisplay_VALUE = 467;
        public static final int ApplePayBubbleClick_VALUE = 351;
        public static final int ApplePayBubbleClose_VALUE = 1059;
        public static final int ApplePayBubbleShow_VALUE = 350;
        public static final int ApplePayClick_VALUE = 352;
        public static final int ApplicableShopClick_VALUE = 1120;
        public static final int ApplicationBannerObserve_VALUE = 1257;
        public static final int ApplicationErrorDialogConfirm_VALUE = 85;
        public static final int ApplicationErrorDialogDisplay_VALUE = 84;
        public static final int ApplicationErrorDialogHide_VALUE = 109;
        public static final int ApplicationSubmitResult_VALUE = 38;
        public static final int ApplyAtomeCardClick_VALUE = 1116;
        public static final int ApplyCardStatusRequestResult_VALUE = 1110;
        public static final int ApplyCashClick_VALUE = 536;
        public static final int ApplyClick_VALUE = 644;
        public static final int ApplyNowClick_VALUE = 1213;
        public static final int ApplyPhysicalCardRequestResult_VALUE = 1092;
        public static final int ApplyResult_VALUE = 1683;
        public static final int AreaClick_VALUE = 1010;
        public static final int AreaSelect_VALUE = 1011;
        public static final int AtomeCardButtonClick_VALUE = 1337;
        public static final int AtomeCardButtonShow_VALUE = 1336;
        public static final int AtomeCardLimitHistoryClick_VALUE = 1358;
        public static final int AtomeCardProtectShieldClick_VALUE = 1635;
        public static final int AtomeCashFAQClick_VALUE = 528;
        public static final int AtomeCashIntroductionClick_VALUE = 537;
        public static final int AtomePointsClick_VALUE = 341;
        public static final int AtomePointsHistoryClick_VALUE = 1359;
        public static final int AtomePointsHomeClick_VALUE = 1392;
        public static final int AtomePointsIntroClick_VALUE = 1355;
        public static final int AtomePointsRequestResult_VALUE = 346;
        public static final int AtomeTownClick_VALUE = 1530;
        public static final int AuthorClick_VALUE = 1127;
        public static final int AuthorizationResult_VALUE = 1144;
        public static final int AutoInstallmentButtonClick_VALUE = 1533;
        public static final int AutoInstallmentClick_VALUE = 1646;
        public static final int AutoInstallmentEntranceDisplay_VALUE = 1645;
        public static final int AutoInstallmentToggleClick_VALUE = 1534;
        public static final int AutoStartPlay_VALUE = 573;
        public static final int AutofillClick_VALUE = 1587;
        public static final int AutofillInfoCancel_VALUE = 617;
        public static final int AutofillInfoClick_VALUE = 619;
        public static final int AutofillInfoConfirm_VALUE = 618;
        public static final int AvailableVoucherClick_VALUE = 135;
        public static final int AvailableVoucherNumClick_VALUE = 566;
        public static final int AvailableVoucherNumShow_VALUE = 567;
        public static final int AvailableVoucherReminderClick_VALUE = 554;
        public static final int AvailableVoucherReminderShow_VALUE = 552;
        /**
         * BScanCodeResult_VALUE is 404, separate from ScanCodeResult_VALUE at 22. The leading B is
         * part of the name, so each field holds only its own constant's number.
         */
        public static final int BScanCodeResult_VALUE = 404;
        public static final int BackClick_VALUE = 195;
        public static final int BackToBillsClick_VALUE = 1372;
        public static final int BackToEditClick_VALUE = 1671;
        public static final int BackToEdittingClick_VALUE = 451;
        public static final int BackToHomeClick_VALUE = 353;
        public static final int BackToMeTabClick_VALUE = 1316;
        /**
         * BackToMerchant_VALUE is 117 and BackToMerchantClick_VALUE is 116. The shorter name
         * carries the higher number here, so name order in this block does not follow number
         * order.
         */
        public static final int BackToMerchant_VALUE = 117;
        public static final int BackToMerchantClick_VALUE = 116;
        public static final int BackTopClick_VALUE = 216;
        public static final int BalanceClick_VALUE = 1039;
        public static final int BankAccountClick_VALUE = 392;
        public static final int BankAccountLinkResult_VALUE = 703;
        public static final int BankAccountUnlinkResult_VALUE = 705;
        public static final int BankClick_VALUE = 364;
        public static final int BankDropdownClick_VALUE = 363;
        public static final int BankObserve_VALUE = 1323;
        public static final int BannerClick_VALUE = 134;
        public static final int BannerObserve_VALUE = 140;
        public static final int BannerObserveFinalReport_VALUE = 637;
        public static final int BannerShow_VALUE = 633;
        public static final int BannerSkipObserve_VALUE = 454;
        public static final int BannerSlideSkipObserve_VALUE = 629;
        public static final int BasicInfoModuleRequestResult_VALUE = 727;
        public static final int BayadCategoryObserve_VALUE = 1612;
        public static final int BayadPayClick_VALUE = 1613;
        public static final int BayadPaymentStatusRequestResult_VALUE = 1608;
        public static final int BillAmountIconClick_VALUE = 1379;
        public static final int BillAmountIconObserve_VALUE = 1376;
        public static final int BillClick_VALUE = 276;
        public static final int BillDetailClick_VALUE = 45;
        public static final int BillDetailsClick_VALUE = 1343;
        public static final int BillExplainClick_VALUE = 1219;
        public static final int BillInfoShow_VALUE = 1333;
        public static final int BillInsuranceClick_VALUE = 1349;
        public static final int BillListClick_VALUE = 44;
        public static final int BillViewClick_VALUE = 1636;
        public static final int BillsObserve_VALUE = 609;
        public static final int BillsSelectedClick_VALUE = 652;
        public static final int BindingCardInquiryDialogCancel_VALUE = 370;
        public static final int BindingCardInquiryDialogConfirm_VALUE = 369;
        public static final int BindingCardInquiryDialogDisplay_VALUE = 368;
        public static final int BiometricVerifyResult_VALUE = 1514;
        public static final int BiometricsToggleClick_VALUE = 1241;
        public static final int BlockClick_VALUE = 455;
        public static final int BlockObserve_VALUE = 544;
        public static final int BlogClick_VALUE = 172;
        public static final int BonusPointsShow_VALUE = 1060;
        public static final int BottomTabClick_VALUE = 673;
        public static final int BrandClick_VALUE = 281;
        public static final int BusinessLineClick_VALUE = 1380;
        public static final int BusinessLineTabShow_VALUE = 711;
        public static final int ButtonClick_VALUE = 41;
        public static final int BuyAgainClick_VALUE = 1675;
        public static final int BuyAgainDisplay_VALUE = 1676;
        public static final int BuyLoadsClick_VALUE = 1678;
        public static final int BuyLoadsPaymentStatusRequestResult_VALUE = 1677;
        public static final int ByeClick_VALUE = 470;
        /**
         * CTAButtonClick_VALUE (1416) and CtaButtonDisplay_VALUE (1478) differ in capitalisation
         * as well as in suffix. Because Java names are case sensitive, these are unrelated fields
         * that refer to unrelated constants.
         */
        public static final int CTAButtonClick_VALUE = 1416;
        public static final int CallCarrierClick_VALUE = 660;
        public static final int CallMeClick_VALUE = 313;
        public static final int CallMeDisplay_VALUE = 312;
        public static final int CameraAccessAuthResult_VALUE = 1028;
        public static final int CampaignDialogCancel_VALUE = 153;
        public static final int CampaignDialogConfirm_VALUE = 152;
        public static final int CampaignDialogDisplay_VALUE = 151;
        public static final int CampaignFloatButtonClick_VALUE = 229;
        public static final int CampaignFloatButtonDisplay_VALUE = 228;
        public static final int CanReceiveOTPClick_VALUE = 1318;
        public static final int CannotReceiveClick_VALUE = 1319;
        public static final int CaptchaDialogDisplay_VALUE = 1482;
        public static final int CaptchaVerifyResult_VALUE = 1483;
        public static final int CardClick_VALUE = 265;
        public static final int CardDetailRequestResult_VALUE = 1261;
        public static final int CardError_VALUE = 1620;
        public static final int CardFlashResult_VALUE = 1108;
        public static final int CardHomeRequestResult_VALUE = 1109;
        public static final int CardLastFourDigitsVerifyResult_VALUE = 1106;
        public static final int CardLockRequestResult_VALUE = 1262;
        public static final int CardSettingClick_VALUE = 1209;
        public static final int CardTemplateClick_VALUE = 1461;
        public static final int CardTemplateDisplay_VALUE = 1462;
        public static final int CardTypeTabSwitch_VALUE = 1103;
        public static final int CardUnlockRequestResult_VALUE = 1263;
        public static final int CarrierClick_VALUE = 662;
        public static final int CashAccountRequestResult_VALUE = 525;
        public static final int CashBackClick_VALUE = 630;
        public static final int CatchCertificateType_VALUE = 1146;
        public static final int CatchFormStep_VALUE = 1151;
        public static final int CategoryClick_VALUE = 249;
        public static final int CertificateClick_VALUE = 1147;
        public static final int ChangeButtonClick_VALUE = 1325;
        public static final int ChangeDateClick_VALUE = 1521;
        public static final int ChangeIDTypeClick_VALUE = 1463;
        public static final int ChangeMobilePreCheckRequestResult_VALUE = 1313;
        public static final int ChangeMobileRequestResult_VALUE = 1315;
        public static final int ChangePaymentMethodButtonClick_VALUE = 1226;
        public static final int ChangePhoneNumberClick_VALUE = 1320;
        public static final int ChangePinClick_VALUE = 1090;
        public static final int ChangePlanClick_VALUE = 1535;
        public static final int ChannelClick_VALUE = 397;
        public static final int CheckBillClick_VALUE = 1498;
        public static final int CheckBillHistoryClick_VALUE = 1037;
        public static final int CheckBillResult_VALUE = 1499;
        public static final int CheckInHistoryClick_VALUE = 1693;
        public static final int CheckMyCardClick_VALUE = 1338;
        public static final int CheckMyResultsClick_VALUE = 245;
        public static final int CheckPayClick_VALUE = 66;
        public static final int CheckPrizeClick_VALUE = 244;
        public static final int CheckWinnerClick_VALUE = 246;
        public static final int CheckboxClick_VALUE = 1245;
        public static final int CheckboxStatusChange_VALUE = 1211;
        public static final int CheckoutClick_VALUE = 1555;
        public static final int CheckoutFormResult_VALUE = 1554;
        public static final int ChooseCarrierClick_VALUE = 665;
        public static final int ChooseIDTypeClick_VALUE = 1464;
        public static final int ChooseMethodClick_VALUE = 349;
        public static final int ChoosePaymentMethodClick_VALUE = 431;
        public static final int ChoosePaymentMethodDialogCancel_VALUE = 266;
        public static final int ChoosePrimaryAccountClick_VALUE = 415;
        public static final int ChoosePrimaryAccountDialogCancel_VALUE = 416;
        public static final int ChoosePrimaryAccountDialogConfirm_VALUE = 417;
        public static final int ChoosePrimaryAccountDialogShow_VALUE = 418;
        public static final int ChoosePrimaryCardClick_VALUE = 273;
        public static final int ChoosePrimaryCardDialogCancel_VALUE = 278;
        public static final int ChoosePrimaryCardDialogShow_VALUE = 272;
        public static final int ChoosePrimaryPaymentMethodClick_VALUE = 426;
        public static final int ChoosePrimaryPaymentMethodDialogCancel_VALUE = 423;
        public static final int ChoosePrimaryPaymentMethodDialogConfirm_VALUE = 424;
        public static final int ChoosePrimaryPaymentMethodDialogShow_VALUE = 425;
        public static final int ChooseReceiveAccountClick_VALUE = 539;
        public static final int CicilNowButtonDisplay_VALUE = 1501;
        public static final int CicilNowClick_VALUE = 1500;
        public static final int CicilNowExplainClick_VALUE = 1510;
        public static final int CicilNowHistoryClick_VALUE = 1502;
        public static final int CicilNowRequestResult_VALUE = 1505;
        public static final int CityClick_VALUE = 1051;
        public static final int CitySelect_VALUE = 1052;
        public static final int ClaimButtonStaus_VALUE = 285;
        public static final int ClaimClick_VALUE = 286;
        public static final int ClaimMoreVouchersClick_VALUE = 1125;
        public static final int CloseClick_VALUE = 333;
        public static final int CloseInnerBrowserClick_VALUE = 197;
        public static final int CloseSettingReminderClick_VALUE = 1083;
        public static final int CodeExpired_VALUE = 1411;
        public static final int ConfigCampaignClick_VALUE = 626;
        public static final int ConfigCampaignRequestResult_VALUE = 628;
        public static final int ConfigCampaignShowMoreClick_VALUE = 627;
        public static final int ConfirmButtonClick_VALUE = 1415;
        public static final int ConfirmClick_VALUE = 58;
        public static final int ConfirmClickResult_VALUE = 61;
        public static final int ConfirmDeleteDialogCancel_VALUE = 463;
        public static final int ConfirmDeleteDialogConfirm_VALUE = 462;
        public static final int ConfirmDeleteDialogDisplay_VALUE = 461;
        public static final int ConfirmOverduePaymentClick_VALUE = 71;
        public static final int ConfirmOverduePaymentClickResult_VALUE = 72;
        public static final int ConfirmPaymentClick_VALUE = 39;
        public static final int ConfirmPaymentMethodClick_VALUE = 1381;
        public static final int ConfirmPaymentResult_VALUE = 42;
        public static final int ConfirmPinClick_VALUE = 1105;
        public static final int ConfirmPinClickResult_VALUE = 1104;
        public static final int ConfirmResult_VALUE = 1221;
        public static final int ConfirmToSubmitClick_VALUE = 449;
        public static final int ConfirmVoucherClick_VALUE = 138;
        public static final int ConfirmVoucherResult_VALUE = 1437;
        public static final int ConfirmationPanelClick_VALUE = 1703;
        public static final int ConfirmationPanelDisplay_VALUE = 1702;
        public static final int CongratsDialogCancel_VALUE = 238;
        public static final int CongratsDialogConfirm_VALUE = 239;
        public static final int CongratsDialogDisplay_VALUE = 237;
        public static final int ConnectAccountClick_VALUE = 669;
        public static final int ConnectEmailAccountClick_VALUE = 1135;
        public static final int ConnectErrorMsg_VALUE = 403;
        public static final int ContactUsClick_VALUE = 51;
        public static final int ContactUsDialogCancel_VALUE = 96;
        public static final int ContactUsDialogConfirm_VALUE = 95;
        public static final int ContactUsDialogDisplay_VALUE = 94;
        public static final int ContainerClick_VALUE = 156;
        public static final int ContentButtonClick_VALUE = 409;
        public static final int ContentButtonShow_VALUE = 408;
        public static final int ContentClick_VALUE = 373;
        public static final int ContentObserve_VALUE = 316;
        public static final int ContentRemoveClick_VALUE = 615;
        public static final int ContentSlide_VALUE = 407;
        public static final int ContentSlideSkipObserve_VALUE = 324;
        public static final int ContinueClick_VALUE = 187;
        public static final int ContinueClickResult_VALUE = 1264;
        public static final int ContractClick_VALUE = 1253;
        public static final int ConvenienceStoreClick_VALUE = 650;
        public static final int CopyCardInfoClick_VALUE = 1368;
        public static final int CopyClick_VALUE = 1150;
        public static final int CopyCodeClick_VALUE = 676;
        public static final int CopyLinkClick_VALUE = 384;
        public static final int CopyNumberClick_VALUE = 1101;
        public static final int CopyPromotionCodeClick_VALUE = 478;
        public static final int CopyTrackingNumberClick_VALUE = 663;
        public static final int CountDownDisplay_VALUE = 1468;
        public static final int CoverClick_VALUE = 157;
        public static final int CoverObserve_VALUE = 158;
        public static final int CreateAngpowClick_VALUE = 491;
        public static final int CreateAngpowResult_VALUE = 492;
        public static final int CreateConnection_VALUE = 1481;
        public static final int CreateGiftClick_VALUE = 548;
        public static final int CreatePasscodeNextClick_VALUE = 1230;
        /**
         * CreditApplicaitonResult_VALUE holds 189 under this spelling, and
         * CreditApplicationResult_VALUE holds 119 two lines below. Picking the wrong field by name
         * yields a different number.
         */
        public static final int CreditApplicaitonResult_VALUE = 189;
        public static final int CreditApplicationFlowResult_VALUE = 326;
        public static final int CreditApplicationResult_VALUE = 119;
        public static final int CreditLimitExplainClick_VALUE = 1098;
        public static final int CreditLimitHistoryClick_VALUE = 1497;
        public static final int CreditRequestResult_VALUE = 1515;
        public static final int CreditTagCloseClick_VALUE = 1541;
        public static final int CtaButtonDisplay_VALUE = 1478;
        public static final int CurrentClick_VALUE = 647;
        public static final int CurrentDetailsClick_VALUE = 729;
        public static final int CurrentLocationClick_VALUE = 1131;
        public static final int CurrentMerchantBrandClick_VALUE = 635;
        public static final int CurrentMerchantBrandFollowClick_VALUE = 639;
        public static final int CurrentMerchantBrandObserve_VALUE = 634;
        public static final int CustomerServiceClick_VALUE = 1353;
        public static final int CustomerSupportDialogCancel_VALUE = 580;
        public static final int CustomerSupportDialogConfirm_VALUE = 579;
        public static final int CustomerSupportDialogDisplay_VALUE = 578;
        /**
         * DEV_APP_MAIN_POINT_VALUE and DEV_IOS_Prevent_push_wake_up_VALUE hold 10000004 and
         * 10000001. They sort here by name, apart from their neighbours by number.
         */
        public static final int DEV_APP_MAIN_POINT_VALUE = 10000004;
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
        public static final int DeleteAccountRequestResult_VALUE = 485;
        public static final int DeleteAccountResult_VALUE = 1701;
        public static final int DeleteCardClick_VALUE = 268;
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
         * (430) sit one line apart but hold numbers 269 apart.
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
        public static final int EditAdressClick_VALUE = 1566;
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
        public static final int ExplorePrizePoolClick_VALUE = 1599;
        /**
         * FAQClick_VALUE is 101 and FAQComponentClick_VALUE is 1581. Both names start with the
         * same three upper-case letters, but each maps only to its own constant.
         */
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
        /**
         * HttpQuality_VALUE is 81, the same as HttpQuality's constructor argument and its
         * forNumber case. All three places must change together if that number ever does.
         */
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
        public static final int IncreaceSpendingLimitClick_VALUE = 1312;
        public static final int IncreaceSpendingLimitDisplay_VALUE = 1311;
        public static final int IncreaseCreditResult_VALUE = 327;
        public static final int IncreaseSpendingLimitRequestResult_VALUE = 1275;
        /**
         * InfomationTooltipClick_VALUE (714) and InformationTooltipClick_VALUE (1503) are spelled
         * differently and hold different numbers. Each refers only to the constant with the
         * identical spelling.
         */
        public static final int InfomationTooltipClick_VALUE = 714;
        public static final int InformationTooltipClick_VALUE = 1503;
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
         * LoanApplicationRequestResult_VALUE is 526. The blank line after it separates nothing:
         * the name-ordered list simply continues with LoanDetailClick_VALUE.
         */
        public static final int LoanApplicationRequestResult_VALUE = 526;
        
        /**
         * LoanDetailClick_VALUE holds 1207, while LoanRequestResult_VALUE and
         * LoanDisburseRequestResult_VALUE nearby hold 1143 and 522. Names that sort together here
         * can lie far apart in number.
         */
        public static final int LoanDetailClick_VALUE = 1207;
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
        public static final int MessageIgnoreClick_VALUE = 1298;
        public static final int MessageObserve_VALUE = 1295;
        public static final int MessageRequestResult_VALUE = 632;
        public static final int MessageSettingReminderShow_VALUE = 1085;
        public static final int MessageSettingsClick_VALUE = 1217;
        public static final int MessageShowMoreClick_VALUE = 1297;
        public static final int MilestoneClick_VALUE = 1601;
        public static final int MilestoneInfoClick_VALUE = 1602;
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
         * NextClickResult_VALUE is 7 and NextClick_VALUE is 6. The Result field sorts first in
         * this block while carrying the higher number.
         */
        public static final int NextClickResult_VALUE = 7;
        public static final int NextClick_VALUE = 6;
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
        public static final int PhotoCancelClick_VALUE = 37;
        public static final int PhotoResult_VALUE = 60;
        public static final int PhotoTakeClick_VALUE = 36;
        public static final int PhotoUploadResult_VALUE = 221;
        public static final int PhysicalCardActivationResult_VALUE = 1531;
        public static final int PictureClick_VALUE = 318;
        public static final int PictureEnlarge_VALUE = 320;
        public static final int PlayButtonShow_VALUE = 435;
        /**
         * PlayClick_VALUE is 437, not 436, matching PlayClick's constructor argument and its case.
         * The missing 436 shows up only in the number order, never in this name-ordered list.
         */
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
         * RewardsTabSwitch_VALUE holds 625 and RewardsTabSwtich_VALUE, on the next line, holds
         * 484. The two names differ only in letter order, so a comparison against the wrong one
         * silently tests a different code.
         */
        public static final int RewardsTabSwitch_VALUE = 625;
        public static final int RewardsTabSwtich_VALUE = 484;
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
        /**
         * Screenshot_VALUE holds 1537. Its name has no Click, Display or Result suffix, but the
         * field behaves like every other _VALUE field.
         */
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
        /**
         * TabWitch_VALUE holds 235, while TabSwitch_VALUE two lines up holds 211. Each refers only
         * to the constant of the identical name.
         */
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
         * inspirationListRequestResult_VALUE comes last because its name starts with a lower-case
         * letter. It holds 521.
         */
        public static final int inspirationListRequestResult_VALUE = 521;
        // Maps wire numbers back to enum constants for the protobuf runtime.
        private static final Internal.EnumLiteMap<Action> internalValueMap = new Internal.EnumLiteMap<Action>() {
            // Satisfies the runtime's EnumLiteMap contract by deferring to forNumber. It inherits
            // forNumber's gaps and its null for any number without a case, for example 436 or -1.
            @Override
            public Action findValueByNumber(int i) {
                // The map keeps no table of its own, so nothing here can drift out of step with
                // the switch. Every lookup goes through the same cases.
                return Action.forNumber(i);
            }
        };
        /**
         * The wire number passed to the constructor. It is final, so it cannot change after the
         * enum initialises. For UNRECOGNIZED it is -1, which getNumber never returns.
         */
        private final int value;

        /**
         * Calls compile with a deprecation warning. forNumber returns the same result without one.
         */
        @Deprecated
        public static Action valueOf(int i) {
            // Delegates straight to forNumber, so valueOf(437) returns PlayClick and valueOf(436)
            // returns null rather than throwing. This differs from the inherited valueOf(String),
            // which throws for an unknown name.
            return forNumber(i);
        }

        /**
         * Called once per constant when the enum initialises. It only stores the number; it does
         * no range or uniqueness check.
         */
        Action(int value) {
            // Keeping the number in a field lets getNumber answer without a lookup. The reverse
            // direction, from number to constant, needs the switch.
            this.value = value;
        }

        /**
         * Maps a wire number to its constant. Every number without a case returns null, not
         * UNRECOGNIZED, so callers must handle null.
         */
        public static Action forNumber(int number) {
            // A switch on int literals with one case per constant except UNRECOGNIZED. Java
            // rejects duplicate case labels, so the switch also guarantees that no two of these
            // constants share a number.
            switch (number) {
                // The first case maps 0 to ActionNull, so a zero from the wire always decodes to a
                // constant and never to null.
                case 0:
                    return ActionNull;
                case 1:
                    return EnterLogin;
                case 2:
                    return DownloadLinkClick;
                case 3:
                    return TermsAgreeClick;
                case 4:
                    return TermsOfServiceClick;
                case 5:
                    return PrivacyPolicyClick;
                case 6:
                    return NextClick;
                case 7:
                    return NextClickResult;
                case 8:
                    return ResendSmsDisplay;
                case 9:
                    return ResendSmsClick;
                case 10:
                    return SmsOtpVerifyResult;
                case 11:
                    return EnterHome;
                case 12:
                    return GetMeReadyClick;
                case 13:
                    return ScanCodeClick;
                case 14:
                    return AccessCameraWindowDisplay;
                case 15:
                    return AccessCameraWindowClickOk;
                case 16:
                    return AccessCameraWindowClickNo;
                case 17:
                    return AccountBlockedWindowDisplay;
                case 18:
                    return OpenSettingWindowDisplay;
                case 19:
                    return OpenSettingWindowClickOk;
                case 20:
                    return OpenSettingWindowClickNo;
                case 21:
                    return ErrorDialogDisplay;
                case 22:
                    return ScanCodeResult;
                case 23:
                    return PageEvent;
                case 24:
                    return PaymentAmountClick;
                case 25:
                    return PaymentAmountInput;
                case 26:
                    return PaymentAmountInputError;
                case 27:
                    return PaymentAmountDelete;
                case 28:
                    return PaymentAmountAllDelete;
                case 29:
                    return InputFocus;
                case 30:
                    return InputBlur;
                case 31:
                    return InputStart;
                case 32:
                    return InputDelete;
                case 33:
                    return EnterBankInfo;
                case 34:
                    return UploadFrontSideImageClick;
                case 35:
                    return UploadBackSideImageClick;
                case 36:
                    return PhotoTakeClick;
                case 37:
                    return PhotoCancelClick;
                case 38:
                    return ApplicationSubmitResult;
                case 39:
                    return ConfirmPaymentClick;
                case 40:
                    return HowItWorksClick;
                case 41:
                    return ButtonClick;
                case 42:
                    return ConfirmPaymentResult;
                case 43:
                    return WhatHappenNextClick;
                case 44:
                    return BillListClick;
                case 45:
                    return BillDetailClick;
                case 46:
                    return EditBasicInfoClick;
                case 47:
                    return PaymentMethodClick;
                case 48:
                    return SaveClick;
                case 49:
                    return EditPaymentMethodClick;
                case 50:
                    return SettingClick;
                case 51:
                    return ContactUsClick;
                case 52:
                    return LogoutDialogHide;
                case 53:
                    return LogoutDialogClickLogout;
                case 54:
                    return TapToUploadClick;
                case 55:
                    return UploadClick;
                case 56:
                    return FillWithSingPassClick;
                case 57:
                    return FillManuallyClick;
                case 58:
                    return ConfirmClick;
                case 59:
                    return ReturnToHomeClick;
                case 60:
                    return PhotoResult;
                case 61:
                    return ConfirmClickResult;
                case 62:
                    return MyInfoLeaveWindowDialogDisplay;
                case 63:
                    return OverdueCheckDialogDisplay;
                case 64:
                    return OverdueCheckDialogCancel;
                case 65:
                    return OverdueCheckDialogConfirm;
                case 66:
                    return CheckPayClick;
                case 67:
                    return TotalAmountDetailClick;
                case 68:
                    return AdminFeeQuestionClick;
                case 69:
                    return ExistedCardClick;
                case 70:
                    return UseNewCardClick;
                case 71:
                    return ConfirmOverduePaymentClick;
                case 72:
                    return ConfirmOverduePaymentClickResult;
                case 73:
                    return OKClick;
                case 74:
                    return OrderClick;
                case 75:
                    return ViewAllClick;
                case 76:
                    return MerchantClick;
                case 77:
                    return SaveClickResult;
                case 78:
                    return InputChange;
                case 79:
                    return MyInfoLeaveWindowDialogConfirm;
                case 80:
                    return MyInfoLeaveWindowDialogCancel;
                case 81:
                    return HttpQuality;
                case 82:
                    return InvalidEntryDialogDisplay;
                case 83:
                    return InvalidEntryDialogConfirm;
                case 84:
                    return ApplicationErrorDialogDisplay;
                case 85:
                    return ApplicationErrorDialogConfirm;
                case 86:
                    return LeaveCardInfoDialogDisplay;
                case 87:
                    return LeaveCardInfoDialogConfirm;
                case 88:
                    return LeaveCardInfoDialogCancel;
                case 89:
                    return PaymentErrorDialogDisplay;
                case 90:
                    return PaymentErrorDialogConfirm;
                case 91:
                    return PaymentContractClick;
                case 92:
                    return GroundExchange;
                case 93:
                    return LogoutDialogClickCancel;
                case 94:
                    return ContactUsDialogDisplay;
                case 95:
                    return ContactUsDialogConfirm;
                case 96:
                    return ContactUsDialogCancel;
                case 97:
                    return ErrorDialogConfirm;
                case 98:
                    return OpenSettingDialogDisplay;
                case 99:
                    return OpenSettingDialogConfirm;
                case 100:
                    return OpenSettingDialogCancel;
                case 101:
                    return FAQClick;
                case 102:
                    return LogoutClick;
                case 103:
                    return EnterWebsite;
                case 104:
                    return DownloadButtonClick;
                case 105:
                    return SendOTPClick;
                case 106:
                    return ResendOTPClick;
                case 107:
                    return DownloadButtonMouseEnter;
                case 108:
                    return DownloadButtonMouseLeave;
                case 109:
                    return ApplicationErrorDialogHide;
                case 110:
                    return OverdueDialogDisplay;
                case 111:
                    return OverdueDialogConfirm;
                case 112:
                    return OverdueDialogHide;
                case 113:
                    return LeaveDialogDisplay;
                case 114:
                    return LeaveDialogConfirm;
                case 115:
                    return LeaveDialogCancel;
                case 116:
                    return BackToMerchantClick;
                case 117:
                    return BackToMerchant;
                case 118:
                    return ResendOTPDisplay;
                case 119:
                    return CreditApplicationResult;
                case 120:
                    return OtpApplicationResult;
                case 121:
                    return MessageDeleteClick;
                case 122:
                    return MessageDeleteDialogDelete;
                case 123:
                    return MessageDeleteDialogCancel;
                case 124:
                    return MessageClick;
                case 125:
                    return DetailMessageClick;
                case 126:
                    return DetailMessageDelete;
                case 127:
                    return EntrySource;
                case 128:
                    return DownloadClick;
                case 129:
                    return URLClick;
                case 130:
                    return MyVouchersClick;
                case 131:
                    return VoucherCampaignClick;
                case 132:
                    return VoucherDescription;
                case 133:
                    return VoucherHistoryClick;
                case 134:
                    return BannerClick;
                case 135:
                    return AvailableVoucherClick;
                case 136:
                    return VoucherClick;
                case 137:
                    return VoucherDescriptionClick;
                case 138:
                    return ConfirmVoucherClick;
                case 139:
                    return MerchantObserve;
                case 140:
                    return BannerObserve;
                case 141:
                    return SKUIconClick;
                case 142:
                    return SKUClick;
                case 143:
                    return SKUObserve;
                case 144:
                    return ShopClick;
                case 145:
                    return ShopObserve;
                case 146:
                    return NewUserVoucherClaimCLick;
                case 147:
                    return PromotionCancelClick;
                case 148:
                    return PromotionApplyClick;
                case 149:
                    return PromotionApplyResult;
                case 150:
                    return PromotionRemoveClick;
                case 151:
                    return CampaignDialogDisplay;
                case 152:
                    return CampaignDialogConfirm;
                case 153:
                    return CampaignDialogCancel;
                case 154:
                    return PromotionVerifyResult;
                case 155:
                    return StoreClick;
                case 156:
                    return ContainerClick;
                case 157:
                    return CoverClick;
                case 158:
                    return CoverObserve;
                case 159:
                    return ToStoreClick;
                case 160:
                    return PushDisplay;
                case 161:
                    return PushClick;
                case 162:
                    return VoucherShow;
                case 163:
                    return VoucherClaimClick;
                case 164:
                    return VoucherFAQClick;
                case 165:
                    return NavigationClick;
                case 166:
                    return IOSDownloadClick;
                case 167:
                    return AndroidDownloadClick;
                case 168:
                    return FollowUsIconClick;
                case 169:
                    return LoadMoreClick;
                case 170:
                    return EmailSubmitClick;
                case 171:
                    return HelpClick;
                case 172:
                    return BlogClick;
                case 173:
                    return ShareButtonClick;
                case 174:
                    return TabClick;
                case 175:
                    return QuestionClick;
                case 176:
                    return SearchBoxClick;
                case 177:
                    return SearchBoxFocus;
                case 178:
                    return SearchBoxChange;
                case 179:
                    return SearchBoxClean;
                case 180:
                    return SearchCancel;
                case 181:
                    return SearchResult;
                case 182:
                    return SearchResultClick;
                case 183:
                    return SearchHistoryShow;
                case 184:
                    return SearchHistoryClick;
                case 185:
                    return PayUsingAPPClick;
                case 186:
                    return LoginToPayClick;
                case 187:
                    return ContinueClick;
                case 188:
                    return APPQRCodeShow;
                case 189:
                    return CreditApplicaitonResult;
                case 190:
                    return SlideSkipObserve;
                case 191:
                    return SlideEnd;
                case 192:
                    return PushAccess;
                case 193:
                    return LeavePage;
                case 194:
                    return AddressSavedSuccessToastShow;
                case 195:
                    return BackClick;
                case 196:
                    return ForwardClick;
                case 197:
                    return CloseInnerBrowserClick;
                case 198:
                    return PrefillByAtomeClick;
                case 199:
                    return PrefillInfoDialogDisplay;
                case 200:
                    return PrefillInfoDialogConfirm;
                case 201:
                    return PrefillInfoDialogCancel;
                case 202:
                    return MyAddressClick;
                case 203:
                    return SaveResult;
                case 204:
                    return MarketingConsentDataClick;
                case 205:
                    return GenderClick;
                case 206:
                    return NationDropdownClick;
                case 207:
                    return NationClick;
                case 208:
                    return MerchantSlideSkipObserve;
                case 209:
                    return SKUSlideSkipObserve;
                case 210:
                    return WebViewLoad;
                case 211:
                    return TabSwitch;
                case 212:
                    return RankClick;
                case 213:
                    return StartClick;
                case 214:
                    return GenderDropdownClick;
                case 215:
                    return LanguageClick;
                case 216:
                    return BackTopClick;
                case 217:
                    return FavoriteIconClick;
                case 218:
                    return MyFavoritesClick;
                case 219:
                    return TakeUploadPhotoClick;
                case 220:
                    return RetakeClick;
                case 221:
                    return PhotoUploadResult;
                case 222:
                    return ReceiveVoucherDialogDisplay;
                case 223:
                    return ReceiveVoucherDialogConfirm;
                case 224:
                    return ReceiveVoucherDialogHide;
                case 225:
                    return SwitchManuallyDialogDisplay;
                case 226:
                    return SwitchManuallyDialogConfirm;
                case 227:
                    return ShareChannelClick;
                case 228:
                    return CampaignFloatButtonDisplay;
                case 229:
                    return CampaignFloatButtonClick;
                case 230:
                    return EnterChristmasActivity;
                case 231:
                    return WelcomeDialogDisplay;
                case 232:
                    return WelcomeDialogConfirm;
                case 233:
                    return WelcomeDialogCancel;
                case 234:
                    return HowToWinClick;
                case 235:
                    return TabWitch;
                case 236:
                    return MysteryBoxClick;
                case 237:
                    return CongratsDialogDisplay;
                case 238:
                    return CongratsDialogCancel;
                case 239:
                    return CongratsDialogConfirm;
                case 240:
                    return NoAccessDialogDisplay;
                case 241:
                    return NoAccessDialogCancel;
                case 242:
                    return NoAccessDialogConfirm;
                case 243:
                    return TokenListLinkClick;
                case 244:
                    return CheckPrizeClick;
                case 245:
                    return CheckMyResultsClick;
                case 246:
                    return CheckWinnerClick;
                case 247:
                    return InviteFriendsClick;
                case 248:
                    return ShopWithAtomeHover;
                case 249:
                    return CategoryClick;
                case 250:
                    return ShowMeClick;
                case 251:
                    return GetInTouchClick;
                case 252:
                    return EmailAddressClick;
                case 253:
                    return SocialMediaClick;
                case 254:
                    return EnterFavorite;
                case 255:
                    return EnterBills;
                case 256:
                    return SearchHistoryMoreClick;
                case 257:
                    return SearchRecommendKeyWordsShow;
                case 258:
                    return SearchRecommendKeyWordsClick;
                case 259:
                    return SearchHistoryCleanClick;
                case 260:
                    return ReadAllClick;
                case 261:
                    return ReadAllDialogDisplay;
                case 262:
                    return ReadAllDialogConfirm;
                case 263:
                    return ReadAllDialogCancel;
                case 264:
                    return AppBrowserPaymentResult;
                case 265:
                    return CardClick;
                case 266:
                    return ChoosePaymentMethodDialogCancel;
                case 267:
                    return AddNewCardClick;
                case 268:
                    return DeleteCardClick;
                case 269:
                    return DeleteCardDialogShow;
                case 270:
                    return DeleteCardDialogConfirm;
                case 271:
                    return DeleteCardDialogCancel;
                case 272:
                    return ChoosePrimaryCardDialogShow;
                case 273:
                    return ChoosePrimaryCardClick;
                case 274:
                    return SetPrimaryResult;
                case 275:
                    return PayNowClick;
                case 276:
                    return BillClick;
                case 277:
                    return SetAsPrimaryClick;
                case 278:
                    return ChoosePrimaryCardDialogCancel;
                case 279:
                    return HongbaoGuideShow;
                case 280:
                    return ActivityHelpIconClick;
                case 281:
                    return BrandClick;
                case 282:
                    return HongbaoHelpIconClick;
                case 283:
                    return HongbaoSendClick;
                case 284:
                    return HowToPlayClick;
                case 285:
                    return ClaimButtonStaus;
                case 286:
                    return ClaimClick;
                case 287:
                    return Win8IconsDialogShow;
                case 288:
                    return Win8IconsDialogConfirm;
                case 289:
                    return UnopenedHongbaoDialogShow;
                case 290:
                    return UnopenedHongbaoDialogConfirm;
                case 291:
                    return HongbaoClaimResult;
                case 292:
                    return HongbaoOpenResult;
                case 293:
                    return EnterMerchantHome;
                case 294:
                    return MerchantHomeGetAppClick;
                case 295:
                    return VisitMerchantSiteClick;
                case 296:
                    return MerchantHomeReccomendMerchantClick;
                case 297:
                    return TopIconClick;
                case 298:
                    return OpsCategoryClick;
                case 299:
                    return MerchantBrandObserve;
                case 300:
                    return MerchantBrandSlideSkipObserve;
                case 301:
                    return MerchantBrandClick;
                case 302:
                    return ViewHistoryCleanClick;
                case 303:
                    return EnterCategoryMerchantBrandList;
                case 304:
                    return MerchantBrandHomeRequestResult;
                case 305:
                    return ViewOnWebsiteClick;
                case 306:
                    return InStoreClick;
                case 307:
                    return OfflineOutletClick;
                case 308:
                    return EnterPaymentConfirm;
                case 309:
                    return VoucherDetailClick;
                case 310:
                    return PageRequestResult;
                case 311:
                    return VoucherRequestResult;
                case 312:
                    return CallMeDisplay;
                case 313:
                    return CallMeClick;
                case 314:
                    return MaritalDropdownClick;
                case 315:
                    return MaritalClick;
                case 316:
                    return ContentObserve;
                case 317:
                    return SlidePicture;
                case 318:
                    return PictureClick;
                case 319:
                    return LikeClick;
                case 320:
                    return PictureEnlarge;
                case 321:
                    return MoreClick;
                case 322:
                    return LinkClick;
                case 323:
                    return LabelClick;
                case 324:
                    return ContentSlideSkipObserve;
                case 325:
                    return ProductsInspirationTabSwitch;
                case 326:
                    return CreditApplicationFlowResult;
                case 327:
                    return IncreaseCreditResult;
                case 328:
                    return StartVerifyClick;
                case 329:
                    return FaceVerifyResult;
                case 330:
                    return TryAgainClick;
                case 331:
                    return FaceVerifySubmitResult;
                case 332:
                    return RedirectResult;
                case 333:
                    return CloseClick;
                case 334:
                    return UserInfoRequestResult;
                case 335:
                    return DealsSlide;
                case 336:
                    return DealsObserve;
                case 337:
                    return DealsClick;
                case 338:
                    return DealsRequestResult;
                case 339:
                    return VerifyNowClick;
                case 340:
                    return MerchantBrandIconClick;
                case 341:
                    return AtomePointsClick;
                case 342:
                    return ReferFriendsClick;
                case 343:
                    return PointsClick;
                case 344:
                    return MoreOptionsClick;
                case 345:
                    return MoreActivityClick;
                case 346:
                    return AtomePointsRequestResult;
                case 347:
                    return PrimaryCardRequestResult;
                case 348:
                    return PerfDeferredDeeplink;
                case 349:
                    return ChooseMethodClick;
                case 350:
                    return ApplePayBubbleShow;
                case 351:
                    return ApplePayBubbleClick;
                case 352:
                    return ApplePayClick;
                case 353:
                    return BackToHomeClick;
                case 354:
                    return InputPasscodeDialogDisplay;
                case 355:
                    return InputPasscodeDialogCancel;
                case 356:
                    return PasscodeLinkClick;
                case 357:
                    return PasscodeVerifyResult;
                case 358:
                    return SetPasscodePopUpShow;
                case 359:
                    return PasscodeClick;
                case 360:
                    return ResendClick;
                case 361:
                    return VerifyClick;
                case 362:
                    return VerifyClickResult;
                case 363:
                    return BankDropdownClick;
                case 364:
                    return BankClick;
                case 365:
                    return NavigationTipsDialogDisplay;
                case 366:
                    return NavigationTipsDialogCancel;
                case 367:
                    return SaveCardResult;
                case 368:
                    return BindingCardInquiryDialogDisplay;
                case 369:
                    return BindingCardInquiryDialogConfirm;
                case 370:
                    return BindingCardInquiryDialogCancel;
                case 371:
                    return SelectorClick;
                case 372:
                    return SelectorDropdownClick;
                case 373:
                    return ContentClick;
                case 374:
                    return SKULabelClick;
                case 375:
                    return SKULabelObserve;
                case 376:
                    return MoreRewardsClick;
                case 377:
                    return RewardsVoucherRedeemClick;
                case 378:
                    return RedeemSlide;
                case 379:
                    return RedeemSlideResult;
                case 380:
                    return InviteNowClick;
                case 381:
                    return InviteHistoryClick;
                case 382:
                    return InviteHistoryTabSwitch;
                case 383:
                    return ReadMoreClick;
                case 384:
                    return CopyLinkClick;
                case 385:
                    return SendInvitesClick;
                case 386:
                    return RewardsVoucherShow;
                case 387:
                    return ReferFriendsLinkShow;
                case 388:
                    return ShopOnlineClick;
                case 389:
                    return PromotionCodeCopyClick;
                case 390:
                    return VoucherClaimResult;
                case 391:
                    return WithdrawalHistoryClick;
                case 392:
                    return BankAccountClick;
                case 393:
                    return AddNewAccountClick;
                case 394:
                    return WithdrawBalanceClick;
                case 395:
                    return SubmitWithdrawBalanceResult;
                case 396:
                    return DealsSlideSkipObserve;
                case 397:
                    return ChannelClick;
                case 398:
                    return RefundBalanceClick;
                case 399:
                    return MyInfoErrorDialogDisplay;
                case 400:
                    return MyInfoErrorDialogConfirm;
                case 401:
                    return MyInfoErrorDialogCancel;
                case 402:
                    return AFonAppOpenAttribution;
                case 403:
                    return ConnectErrorMsg;
                case 404:
                    return BScanCodeResult;
                case 405:
                    return ShowQRCodeClick;
                case 406:
                    return TAndCClick;
                case 407:
                    return ContentSlide;
                case 408:
                    return ContentButtonShow;
                case 409:
                    return ContentButtonClick;
                case 410:
                    return DeductTextShow;
                case 411:
                    return MoreScheduleClick;
                case 412:
                    return InstallmentDetailsClick;
                case 413:
                    return ProcessingFeeRequestResult;
                case 414:
                    return SaveAccountResult;
                case 415:
                    return ChoosePrimaryAccountClick;
                case 416:
                    return ChoosePrimaryAccountDialogCancel;
                case 417:
                    return ChoosePrimaryAccountDialogConfirm;
                case 418:
                    return ChoosePrimaryAccountDialogShow;
                case 419:
                    return DeleteAccountClick;
                case 420:
                    return DeleteAccountDialogCancel;
                case 421:
                    return DeleteAccountDialogConfirm;
                case 422:
                    return DeleteAccountDialogShow;
                case 423:
                    return ChoosePrimaryPaymentMethodDialogCancel;
                case 424:
                    return ChoosePrimaryPaymentMethodDialogConfirm;
                case 425:
                    return ChoosePrimaryPaymentMethodDialogShow;
                case 426:
                    return ChoosePrimaryPaymentMethodClick;
                case 427:
                    return AddNewPaymentMethodClick;
                case 428:
                    return DeletePaymentMethodDialogCancel;
                case 429:
                    return DeletePaymentMethodDialogConfirm;
                case 430:
                    return DeletePaymentMethodDialogShow;
                case 431:
                    return ChoosePaymentMethodClick;
                case 432:
                    return PrimaryPaymentMethodRequestResult;
                case 433:
                    return DeletePaymentMethodClick;
                case 434:
                    return SpinTheWheelClick;
                // Returns PlayButtonShow for 435, the last number of the run that starts at zero.
                case 435:
                    return PlayButtonShow;
                // The cases jump from 435 to 437. There is no label for 436, so forNumber(436)
                // reaches the default branch and returns null.
                case 437:
                    return PlayClick;
                case 438:
                    return PlayResult;
                case 439:
                    return PrizeObserve;
                case 440:
                    return PrizeClick;
                case 441:
                    return MyPrizesHistoryClick;
                // The cases jump from 441 to 443. The number 442 has no label and returns null.
                case 443:
                    return EnterShippingAddressClick;
                case 444:
                    return SubmitAddressClick;
                // The cases jump from 444 to 446. The number 445 has no label and returns null.
                case 446:
                    return EditNowClick;
                case 447:
                    return LaterClick;
                case 448:
                    return SubmitClick;
                case 449:
                    return ConfirmToSubmitClick;
                case 450:
                    return SubmitResult;
                case 451:
                    return BackToEdittingClick;
                case 452:
                    return DoneClick;
                case 453:
                    return ReviewAddressClick;
                case 454:
                    return BannerSkipObserve;
                case 455:
                    return BlockClick;
                case 456:
                    return SelectorChange;
                case 457:
                    return RadioButtonClick;
                case 458:
                    return DecideCreditApplicationFlowResult;
                case 459:
                    return DeleteAccountErrorDialogDisplay;
                case 460:
                    return DeleteAccountErrorDialogConfirm;
                case 461:
                    return ConfirmDeleteDialogDisplay;
                case 462:
                    return ConfirmDeleteDialogConfirm;
                case 463:
                    return ConfirmDeleteDialogCancel;
                case 464:
                    return DeleteNoticeShow;
                case 465:
                    return DeleteClick;
                case 466:
                    return DoNotDeleteclick;
                case 467:
                    return AppUpdateDialogDisplay;
                case 468:
                    return AppUpdateDialogConfirm;
                case 469:
                    return AppUpdateDialogCancel;
                case 470:
                    return ByeClick;
                case 471:
                    return SeeRewardClick;
                case 472:
                    return SortClick;
                case 473:
                    return SortTypeClick;
                case 474:
                    return ShopNowClick;
                case 475:
                    return SeeOutletsClick;
                case 476:
                    return DigitalgoodsDetailRequestResult;
                case 477:
                    return UsedRewardClick;
                case 478:
                    return CopyPromotionCodeClick;
                case 479:
                    return GoToWebsiteClick;
                case 480:
                    return MarkRewardsDialogDisplay;
                case 481:
                    return MarkRewardsDialogConfirm;
                case 482:
                    return UsedRewardResult;
                case 483:
                    return MarkRewardsDialogCancel;
                case 484:
                    return RewardsTabSwtich;
                case 485:
                    return DeleteAccountRequestResult;
                case 486:
                    return SearchAutocompleterClick;
                case 487:
                    return SearchAutocompleterResult;
                case 488:
                    return ScratchcardDrawResult;
                case 489:
                    return ScratchcardDialogCancel;
                case 490:
                    return ScratchcardDialogDisplay;
                case 491:
                    return CreateAngpowClick;
                case 492:
                    return CreateAngpowResult;
                case 493:
                    return ShareLinkClick;
                case 494:
                    return SendClick;
                case 495:
                    return OpenAngpowResult;
                case 496:
                    return OpenAngpowClick;
                case 497:
                    return AddVoucherClick;
                case 498:
                    return MyScratchcardRewardsClick;
                case 499:
                    return ReceiveAngpowResult;
                case 500:
                    return StartBuffering;
                case 501:
                    return VideoSlide;
                case 502:
                    return VideoPlayClick;
                case 503:
                    return VideoPauseClick;
                case 504:
                    return VideoPlayResult;
                case 505:
                    return VideoSourceUrlRequestResult;
                case 506:
                    return VideoStopPlay;
                case 507:
                    return VideoStartPlay;
                case 508:
                    return VideoStopDisplay;
                case 509:
                    return FollowClick;
                case 510:
                    return UnFollowClick;
                case 511:
                    return FollowingMerchantBrandSlideSkipObserve;
                case 512:
                    return FollowingMerchantBrandObserve;
                case 513:
                    return FollowingMerchantBrandClick;
                case 514:
                    return FollowingMerchantUpdateRequestResult;
                case 515:
                    return FollowingMerchantListUpdateRequestResult;
                case 516:
                    return FollowingMerchantListLinkClick;
                case 517:
                    return UnfollowDialogDisplay;
                case 518:
                    return UnfollowDialogCancel;
                case 519:
                    return UnfollowDialogConfirm;
                case 520:
                    return SKUListRequestResult;
                case 521:
                    return inspirationListRequestResult;
                case 522:
                    return LoanDisburseRequestResult;
                case 523:
                    return OpenCashAccountRequestResult;
                case 524:
                    return OpenCashAccountAgreementsRequestResult;
                case 525:
                    return CashAccountRequestResult;
                case 526:
                    return LoanApplicationRequestResult;
                case 527:
                    return RiskPrejudgmentRequestResult;
                case 528:
                    return AtomeCashFAQClick;
                case 529:
                    return RequestLoanClick;
                case 530:
                    return AgreementLoadResult;
                // The cases jump from 530 to 532. The number 531 has no label and returns null.
                case 532:
                    return OpenCashAccountAgreementClick;
                case 533:
                    return OneTapApplyClick;
                case 534:
                    return SeeAllPendingRequestsClick;
                case 535:
                    return PageCloseClick;
                case 536:
                    return ApplyCashClick;
                case 537:
                    return AtomeCashIntroductionClick;
                case 538:
                    return RepaymentPlanRequestResult;
                case 539:
                    return ChooseReceiveAccountClick;
                case 540:
                    return RequestLoanAgreementClick;
                case 541:
                    return OnlineClick;
                case 542:
                    return SearchStoreClick;
                case 543:
                    return InStoreTabClick;
                case 544:
                    return BlockObserve;
                case 545:
                    return PricingInfoClick;
                case 546:
                    return GiftCreateResult;
                case 547:
                    return GiftOpenResult;
                case 548:
                    return CreateGiftClick;
                case 549:
                    return OpenGiftClick;
                case 550:
                    return MoreSkuListClick;
                case 551:
                    return MoreInspirationListClick;
                case 552:
                    return AvailableVoucherReminderShow;
                case 553:
                    return ShareClick;
                case 554:
                    return AvailableVoucherReminderClick;
                case 555:
                    return InStoreComponentClick;
                case 556:
                    return PromotionCardObserve;
                case 557:
                    return PromotionCardClick;
                case 558:
                    return SaveContentEntryClick;
                case 559:
                    return RemoveContentDialogCancel;
                case 560:
                    return RemoveContentDialogConfirm;
                case 561:
                    return RemoveContentDialogDisplay;
                case 562:
                    return RemoveClick;
                case 563:
                    return ExpandMoreClick;
                case 564:
                    return PaymentPlansClick;
                case 565:
                    return ExpandBillSummaryClick;
                case 566:
                    return AvailableVoucherNumClick;
                case 567:
                    return AvailableVoucherNumShow;
                case 568:
                    return SurveySubmitClick;
                case 569:
                    return OTPVerifyErrorDialogConfirm;
                case 570:
                    return OTPVerifyErrorDialogDisplay;
                case 571:
                    return StopBuffering;
                case 572:
                    return VideoPlayFailed;
                case 573:
                    return AutoStartPlay;
                case 574:
                    return StartLoading;
                case 575:
                    return StopLoading;
                case 576:
                    return AgreementsRequestResult;
                case 577:
                    return AgreementOpenResult;
                case 578:
                    return CustomerSupportDialogDisplay;
                case 579:
                    return CustomerSupportDialogConfirm;
                case 580:
                    return CustomerSupportDialogCancel;
                case 581:
                    return AgreementRadioButtonClick;
                case 582:
                    return PromotionShow;
                // The cases jump from 582 to 594. Every number from 583 to 593 reaches the default
                // branch.
                case 594:
                    return EditEmailClick;
                case 595:
                    return HowToIdentityClick;
                case 596:
                    return OtherMethodClick;
                case 597:
                    return ResendEmailClick;
                case 598:
                    return SecurityVerificationFailedDialogConfirm;
                case 599:
                    return SecurityVerificationFailedDialogDisplay;
                case 600:
                    return SecurityVerificationRequiredDialogConfirm;
                case 601:
                    return SecurityVerificationRequiredDialogDisplay;
                case 602:
                    return ExceedMaxTryDialogConfirm;
                case 603:
                    return ExceedMaxTryDialogDisplay;
                case 604:
                    return EmailOtpVerifyResult;
                case 605:
                    return DialogCancel;
                case 606:
                    return DialogConfirm;
                case 607:
                    return DialogDisplay;
                case 608:
                    return MerchantDescriptionMoreClick;
                case 609:
                    return BillsObserve;
                case 610:
                    return SavedEntryClick;
                case 611:
                    return PageSlideSkipObserve;
                case 612:
                    return PageObserve;
                case 613:
                    return PagesRemoveClick;
                case 614:
                    return PagesClick;
                case 615:
                    return ContentRemoveClick;
                case 616:
                    return UserRoleRequestResult;
                case 617:
                    return AutofillInfoCancel;
                case 618:
                    return AutofillInfoConfirm;
                case 619:
                    return AutofillInfoClick;
                case 620:
                    return SavedPagesClick;
                case 621:
                    return MenuClick;
                case 622:
                    return RewardsVoucherClick;
                case 623:
                    return RewardsVoucherSlideSkipObserve;
                case 624:
                    return RewardsVoucherObserve;
                case 625:
                    return RewardsTabSwitch;
                case 626:
                    return ConfigCampaignClick;
                case 627:
                    return ConfigCampaignShowMoreClick;
                case 628:
                    return ConfigCampaignRequestResult;
                case 629:
                    return BannerSlideSkipObserve;
                case 630:
                    return CashBackClick;
                case 631:
                    return OrderDetailsClick;
                case 632:
                    return MessageRequestResult;
                case 633:
                    return BannerShow;
                case 634:
                    return CurrentMerchantBrandObserve;
                case 635:
                    return CurrentMerchantBrandClick;
                case 636:
                    return IVSVerifyResult;
                case 637:
                    return BannerObserveFinalReport;
                case 638:
                    return RewardsVoucherObserveFinalReport;
                case 639:
                    return CurrentMerchantBrandFollowClick;
                case 640:
                    return OpenEsignAgreementResult;
                case 641:
                    return AgreeClick;
                case 642:
                    return DisagreeClick;
                case 643:
                    return PaymentMethodChange;
                case 644:
                    return ApplyClick;
                case 645:
                    return StatementAmountExplainClick;
                case 646:
                    return MinPaymentExplainClick;
                case 647:
                    return CurrentClick;
                case 648:
                    return ToHomeClick;
                case 649:
                    return HuaweiDownloadClick;
                case 650:
                    return ConvenienceStoreClick;
                case 651:
                    return PendingPaymentClick;
                case 652:
                    return BillsSelectedClick;
                case 653:
                    return PaymentInstructionsClick;
                case 654:
                    return LinkedAccountsClick;
                case 655:
                    return UnlinkClick;
                case 656:
                    return LinkAccountClick;
                case 657:
                    return LinkAccountRedeemClick;
                case 658:
                    return LinkAccountRedeemResult;
                case 659:
                    return NearbyClick;
                case 660:
                    return CallCarrierClick;
                case 661:
                    return DeleteOrderClick;
                case 662:
                    return CarrierClick;
                case 663:
                    return CopyTrackingNumberClick;
                case 664:
                    return AddOrderClick;
                case 665:
                    return ChooseCarrierClick;
                case 666:
                    return TrackResult;
                case 667:
                    return TrackClick;
                case 668:
                    return AddEmailAccountClick;
                case 669:
                    return ConnectAccountClick;
                case 670:
                    return OrderFilterClick;
                case 671:
                    return AddOrderManuallyClick;
                case 672:
                    return ManageEmailAccountClick;
                case 673:
                    return BottomTabClick;
                case 674:
                    return LinkAccountResult;
                case 675:
                    return GoToShopClick;
                case 676:
                    return CopyCodeClick;
                case 677:
                    return PayClickResult;
                case 678:
                    return TermsAndConditionsClick;
                case 679:
                    return MoreDetailsClick;
                case 680:
                    return GiftCardClick;
                case 681:
                    return GiftCardSlideSkipObserve;
                case 682:
                    return GiftCardObserve;
                case 683:
                    return PocketClick;
                case 684:
                    return EnterMyVouchers;
                case 685:
                    return ShopMoreGiftCardClick;
                case 686:
                    return GiftCardObserveFinalReport;
                case 687:
                    return HotareaObserve;
                case 688:
                    return HeroBannerClick;
                case 689:
                    return HeroBannerObserve;
                case 690:
                    return SPUSlideSkipObserve;
                case 691:
                    return SPUObserve;
                case 692:
                    return AdditionalVerificationClick;
                case 693:
                    return AdditionalVerificationButtonShow;
                case 694:
                    return AccountClick;
                case 695:
                    return FilterObserve;
                case 696:
                    return RewardsVoucherSlide;
                case 697:
                    return HeroBannerSlide;
                case 698:
                    return SetAsDefaultConfirmClick;
                case 699:
                    return DeletePaymentMethodDialogDisplay;
                case 700:
                    return UnlinkResult;
                case 701:
                    return DeleteResult;
                case 702:
                    return SelectBankAccountClick;
                case 703:
                    return BankAccountLinkResult;
                case 704:
                    return ExitClick;
                case 705:
                    return BankAccountUnlinkResult;
                case 706:
                    return LanguageSettingRequestResult;
                case 707:
                    return FacialVerificationCompletedSaveClick;
                case 708:
                    return AddCreditCardClick;
                case 709:
                    return DoNotHaveCreditCardClick;
                case 710:
                    return GetStartedClick;
                case 711:
                    return BusinessLineTabShow;
                case 712:
                    return ManagementModuleDisplay;
                case 713:
                    return ManageClick;
                case 714:
                    return InfomationTooltipClick;
                case 715:
                    return QuickFilterTabClick;
                case 716:
                    return FilterClick;
                case 717:
                    return FilterCleanClick;
                case 718:
                    return FilterApplyClick;
                case 719:
                    return ManagementModuleAutoHide;
                case 720:
                    return GetBillsTabsRequestResult;
                case 721:
                    return SystemCheckingRequestResult;
                case 722:
                    return AppStoreVersionRequestResult;
                case 723:
                    return UpdateDialogDisplay;
                case 724:
                    return UpdateDialogConfirm;
                case 725:
                    return UpdateDialogCancel;
                case 726:
                    return UpdateInformationEntryClick;
                case 727:
                    return BasicInfoModuleRequestResult;
                case 728:
                    return AccountSecurityClick;
                case 729:
                    return CurrentDetailsClick;
                case 730:
                    return RetakePhotoButtonClick;
                case 731:
                    return NeedPhycicalCardClick;
                case 732:
                    return AllowSmsAccessClick;
                // Returns EnterCardRetryIntro for 733. No case covers 734 to 999.
                case 733:
                    return EnterCardRetryIntro;
                // Resumes at 1000. forNumber(999) and forNumber(734) both return null, while
                // forNumber(1000) returns InstallmentClick.
                case 1000:
                    return InstallmentClick;
                case 1001:
                    return LoanAgreementClick;
                case 1002:
                    return EmailClick;
                case 1003:
                    return EmailInput;
                case 1004:
                    return EducationClick;
                case 1005:
                    return EducationSelect;
                case 1006:
                    return MaritalStatusClick;
                case 1007:
                    return MaritalStatusSelect;
                case 1008:
                    return HomePhoneClick;
                case 1009:
                    return HomePhoneInput;
                case 1010:
                    return AreaClick;
                case 1011:
                    return AreaSelect;
                case 1012:
                    return OtherVillageClick;
                case 1013:
                    return OtherVillageInput;
                case 1014:
                    return ZipcodeClick;
                case 1015:
                    return ZipcodeInput;
                case 1016:
                    return HomeAddressClick;
                case 1017:
                    return HomeAddressInput;
                case 1018:
                    return RelationClick;
                case 1019:
                    return RelationSelect;
                case 1020:
                    return EmergencyNameClick;
                case 1021:
                    return EmergencyNameInput;
                case 1022:
                    return EmergencyPhoneClick;
                case 1023:
                    return EmergencyPhoneInput;
                case 1024:
                    return ReadContactsClick;
                case 1025:
                    return ReadContactsCb;
                case 1026:
                    return SubmitInfo;
                case 1027:
                    return SubmitInfoResult;
                case 1028:
                    return CameraAccessAuthResult;
                case 1029:
                    return FlashIconClick;
                case 1030:
                    return TakeKtpPhotoClick;
                case 1031:
                    return UploadKtpPhotoResult;
                case 1032:
                    return SwitchCameraClick;
                case 1033:
                    return TakeSelfieClick;
                case 1034:
                    return SubmitSelfieClick;
                case 1035:
                    return UploadSelfieResult;
                case 1036:
                    return AllBillsClick;
                case 1037:
                    return CheckBillHistoryClick;
                case 1038:
                    return EnterBillsRequestResult;
                case 1039:
                    return BalanceClick;
                case 1040:
                    return OrdersClick;
                case 1041:
                    return EmployerNameClick;
                case 1042:
                    return EmployerNameInput;
                case 1043:
                    return JobIndustryClick;
                case 1044:
                    return JobIndustrySelect;
                case 1045:
                    return MonthlySalaryClick;
                case 1046:
                    return MonthlySalarySelect;
                case 1047:
                    return MotherMaidenNameClick;
                case 1048:
                    return MotherMaidenNameInput;
                case 1049:
                    return ProvinceClick;
                case 1050:
                    return ProvinceSelect;
                case 1051:
                    return CityClick;
                case 1052:
                    return CitySelect;
                case 1053:
                    return DistrictClick;
                case 1054:
                    return DistrictSelect;
                case 1055:
                    return VillageClick;
                case 1056:
                    return VillageSelect;
                case 1057:
                    return PaymentsScheduleSwitch;
                case 1058:
                    return AddNewMethodClick;
                case 1059:
                    return ApplePayBubbleClose;
                case 1060:
                    return BonusPointsShow;
                case 1061:
                    return ActivatePaymentCodeClick;
                case 1062:
                    return MyPaymentCodeClick;
                case 1063:
                    return TapToViewClick;
                case 1064:
                    return RefreshClick;
                case 1065:
                    return PaymentCodeStatusRequestResult;
                case 1066:
                    return QRCodeClick;
                case 1067:
                    return RiskAttentionDialogDisplay;
                case 1068:
                    return RiskAttentionDialogConfirm;
                case 1069:
                    return RiskAttentionDialogCancel;
                case 1070:
                    return PayAllBillsClick;
                case 1071:
                    return InPlanClick;
                case 1072:
                    return PaidOffClick;
                case 1073:
                    return AgreementClick;
                case 1074:
                    return VoucherObserve;
                case 1075:
                    return VoucherSlideSkipObserve;
                // The cases jump from 1075 to 1077. The number 1076 has no label and returns null.
                case 1077:
                    return SwitchTab;
                case 1078:
                    return VideoDetailContentObserve;
                case 1079:
                    return GoToOTPClick;
                case 1080:
                    return SavedContentCheckClick;
                case 1081:
                    return ReceivePushToOpenClick;
                case 1082:
                    return MessageCategoryShow;
                case 1083:
                    return CloseSettingReminderClick;
                case 1084:
                    return ToOpenMessageNotificationClick;
                case 1085:
                    return MessageSettingReminderShow;
                case 1086:
                    return MessageCategoryClick;
                case 1087:
                    return ReceivePushButtonShow;
                case 1088:
                    return StatementClick;
                case 1089:
                    return SetPinClick;
                case 1090:
                    return ChangePinClick;
                case 1091:
                    return ActivatePhysicalCardClick;
                case 1092:
                    return ApplyPhysicalCardRequestResult;
                case 1093:
                    return SendPhysicalCardClick;
                case 1094:
                    return EditAddressClick;
                case 1095:
                    return GetPhysicalCardClick;
                case 1096:
                    return UnbilledClick;
                case 1097:
                    return PaymentCardClick;
                case 1098:
                    return CreditLimitExplainClick;
                case 1099:
                    return UnlockCardClick;
                case 1100:
                    return LockCardClick;
                case 1101:
                    return CopyNumberClick;
                case 1102:
                    return ShowDetailsClick;
                case 1103:
                    return CardTypeTabSwitch;
                case 1104:
                    return ConfirmPinClickResult;
                case 1105:
                    return ConfirmPinClick;
                case 1106:
                    return CardLastFourDigitsVerifyResult;
                case 1107:
                    return TopIconObserve;
                case 1108:
                    return CardFlashResult;
                case 1109:
                    return CardHomeRequestResult;
                case 1110:
                    return ApplyCardStatusRequestResult;
                case 1111:
                    return ActivityClick;
                case 1112:
                    return ActivityObserve;
                case 1113:
                    return MonthFilterClick;
                case 1114:
                    return PayClick;
                case 1115:
                    return ManageCardClick;
                case 1116:
                    return ApplyAtomeCardClick;
                case 1117:
                    return VerifyMeClick;
                case 1118:
                    return EnterAllStoresList;
                case 1119:
                    return SubOpsCategoryClick;
                case 1120:
                    return ApplicableShopClick;
                case 1121:
                    return SeeAllVouchersClick;
                case 1122:
                    return VoucherIconClick;
                case 1123:
                    return UnavailableVouchersUnfoldClick;
                // The cases jump from 1123 to 1125. The number 1124 has no label and returns null.
                case 1125:
                    return ClaimMoreVouchersClick;
                case 1126:
                    return ProfileWebsiteLinkClick;
                case 1127:
                    return AuthorClick;
                case 1128:
                    return MyProfileIconClick;
                case 1129:
                    return MyProfileIconShow;
                case 1130:
                    return UpdateNearbyClick;
                case 1131:
                    return CurrentLocationClick;
                case 1132:
                    return MerchantBrandCardHide;
                case 1133:
                    return MapViewClick;
                case 1134:
                    return ListViewClick;
                case 1135:
                    return ConnectEmailAccountClick;
                case 1136:
                    return EmailAccountConnectResult;
                case 1137:
                    return OrderTrackingClick;
                case 1138:
                    return MailAddressConfirmClick;
                case 1139:
                    return FilterResult;
                case 1140:
                    return SeeGiftCardDetailsClick;
                case 1141:
                    return AnnouncementDisplay;
                case 1142:
                    return SignNowClick;
                case 1143:
                    return LoanRequestResult;
                case 1144:
                    return AuthorizationResult;
                case 1145:
                    return AnnouncementClick;
                case 1146:
                    return CatchCertificateType;
                case 1147:
                    return CertificateClick;
                case 1148:
                    return PaymentReceiptClick;
                case 1149:
                    return InvoiceClick;
                case 1150:
                    return CopyClick;
                case 1151:
                    return CatchFormStep;
                case 1152:
                    return RepaymentTypeSelected;
                case 1153:
                    return AddressInfoRequestResult;
                case 1154:
                    return LinkStatusRequestResult;
                case 1155:
                    return AmountDetailExplainClick;
                case 1156:
                    return PEPCheckBoxClick;
                case 1157:
                    return InterestExplainClick;
                case 1158:
                    return OverdueBillExplainClick;
                case 1159:
                    return TakeUploadPhotoButtonShow;
                // Resumes at 1200 after the last label at 1159, so the forty numbers from 1160 to
                // 1199 return null.
                case 1200:
                    return EditAmountClick;
                case 1201:
                    return GetVirtualAccountClick;
                case 1202:
                    return SaveToPhotoClick;
                case 1203:
                    return SaveToPhotoResult;
                case 1204:
                    return PaymentCodeRequestResult;
                case 1205:
                    return PromotionDisplay;
                case 1206:
                    return ViewAllBillsClick;
                case 1207:
                    return LoanDetailClick;
                case 1208:
                    return TrackingInfoClick;
                case 1209:
                    return CardSettingClick;
                case 1210:
                    return AmountDetailClick;
                case 1211:
                    return CheckboxStatusChange;
                case 1212:
                    return AgreementNoClick;
                case 1213:
                    return ApplyNowClick;
                case 1214:
                    return PaymentPasscodeClick;
                case 1215:
                    return AccountManagementClick;
                case 1216:
                    return AboutAtomeClick;
                case 1217:
                    return MessageSettingsClick;
                case 1218:
                    return InstallmentInfoRequestResult;
                case 1219:
                    return BillExplainClick;
                case 1220:
                    return PaymentPlanClick;
                case 1221:
                    return ConfirmResult;
                case 1222:
                    return HalfScreenDialogDisplay;
                case 1223:
                    return HalfScreenDialogConfirm;
                case 1224:
                    return HalfScreenDialogCancel;
                case 1225:
                    return InstapayMembersClick;
                case 1226:
                    return ChangePaymentMethodButtonClick;
                case 1227:
                    return WindowDisplay;
                case 1228:
                    return ForgotPasscodeClick;
                case 1229:
                    return PasscodeConfirmResult;
                case 1230:
                    return CreatePasscodeNextClick;
                case 1231:
                    return QuickLoginEntryDisplay;
                case 1232:
                    return QuickLoginClick;
                case 1233:
                    return QuickLoginResult;
                case 1234:
                    return SecurePasscodeVerifyResult;
                case 1235:
                    return UseSMSOTPClick;
                case 1236:
                    return EnableNowClick;
                case 1237:
                    return SetUpLaterClick;
                case 1238:
                    return EnableBiometricsResult;
                case 1239:
                    return EnablePasscodeForTransactionsClick;
                case 1240:
                    return TurnOnBiometricsResult;
                case 1241:
                    return BiometricsToggleClick;
                case 1242:
                    return NotificationToggleClick;
                case 1243:
                    return IDVerificationConfirmClick;
                case 1244:
                    return IDVerificationConfirmResult;
                case 1245:
                    return CheckboxClick;
                case 1246:
                    return UpdateAppClick;
                case 1247:
                    return AgreementScroll;
                case 1248:
                    return IVSPuzzleSliderVerifyResult;
                case 1249:
                    return IVSPuzzleSliderClose;
                case 1250:
                    return TermsAgreeButtonShow;
                case 1251:
                    return ScrollToBottomClick;
                case 1252:
                    return TermsAgreeClickResult;
                case 1253:
                    return ContractClick;
                case 1254:
                    return GetContractDisplayRequestResult;
                case 1255:
                    return PayNowButtonDisplay;
                case 1256:
                    return EnterMyAtomeCards;
                case 1257:
                    return ApplicationBannerObserve;
                case 1258:
                    return RegisterSuccess;
                case 1259:
                    return GetAppNowClick;
                case 1260:
                    return ShareLinkObserve;
                case 1261:
                    return CardDetailRequestResult;
                case 1262:
                    return CardLockRequestResult;
                case 1263:
                    return CardUnlockRequestResult;
                case 1264:
                    return ContinueClickResult;
                case 1265:
                    return LivenessCheckResult;
                case 1266:
                    return SelectAmountConfirmClick;
                case 1267:
                    return PayEarlyButtonDisplay;
                case 1268:
                    return PayEarlyClick;
                case 1269:
                    return StatementObserve;
                case 1270:
                    return StatementShowMoreClick;
                case 1271:
                    return RecentPaidStatementObserve;
                case 1272:
                    return RecentPaidStatementClick;
                case 1273:
                    return ViewRecentTransactionsClick;
                case 1274:
                    return SkipClick;
                case 1275:
                    return IncreaseSpendingLimitRequestResult;
                case 1276:
                    return ICLDialogDisplay;
                case 1277:
                    return ICLDialogButtonClick;
                case 1278:
                    return OnUIEvent;
                case 1279:
                    return OnAccountCreated;
                case 1280:
                    return OnAccountConnected;
                case 1281:
                    return OnAccountError;
                case 1282:
                    return OnTokenExpired;
                case 1283:
                    return OnAccountRemoved;
                case 1284:
                    return OnClose;
                case 1285:
                    return MoreFollowingMerchantBrandClick;
                case 1286:
                    return EnterPhoneNumberVerification;
                case 1287:
                    return OtpVerifyResult;
                case 1288:
                    return LoginWithOTPClick;
                case 1289:
                    return EnterOTPVerification;
                case 1290:
                    return OtherVerificationMethodClick;
                case 1291:
                    return FinancialWidgetRequestResult;
                case 1292:
                    return FinancialWidgetClick;
                case 1293:
                    return HideAmountClick;
                // Resumes at 1295. The number 1294 has no label.
                case 1295:
                    return MessageObserve;
                // Resumes at 1297. The number 1296 has no label and returns null.
                case 1297:
                    return MessageShowMoreClick;
                case 1298:
                    return MessageIgnoreClick;
                case 1299:
                    return FeedsObserve;
                case 1300:
                    return FeedsSlideSkipObserve;
                case 1301:
                    return FeedsClick;
                case 1302:
                    return FeedsButtonClick;
                case 1303:
                    return FeedsRequestResult;
                case 1304:
                    return FeedsShowMoreClick;
                case 1305:
                    return VoucherCenterClick;
                case 1306:
                    return MoreDealsClick;
                case 1307:
                    return SearchBoxDisplay;
                case 1308:
                    return EnterOTPChannelSelection;
                case 1309:
                    return AgreeAndContinueClick;
                case 1310:
                    return LoginResult;
                case 1311:
                    return IncreaceSpendingLimitDisplay;
                case 1312:
                    return IncreaceSpendingLimitClick;
                case 1313:
                    return ChangeMobilePreCheckRequestResult;
                case 1314:
                    return EnterChangeMobileLandingPage;
                case 1315:
                    return ChangeMobileRequestResult;
                case 1316:
                    return BackToMeTabClick;
                case 1317:
                    return IVSRevalidate;
                case 1318:
                    return CanReceiveOTPClick;
                case 1319:
                    return CannotReceiveClick;
                case 1320:
                    return ChangePhoneNumberClick;
                case 1321:
                    return EnterImportantNotice;
                case 1322:
                    return GetBankList;
                case 1323:
                    return BankObserve;
                case 1324:
                    return AddNewPaymentMethodDisplay;
                case 1325:
                    return ChangeButtonClick;
                case 1326:
                    return LivenessCheckStatusRequestResult;
                case 1327:
                    return EnterBillPaymentConfirm;
                case 1328:
                    return DetailMessageObserve;
                case 1329:
                    return DetailMessageSlideSkipObserve;
                case 1330:
                    return TokenExpired;
                case 1331:
                    return LoadingCompleted;
                case 1332:
                    return VirtualAccountClick;
                case 1333:
                    return BillInfoShow;
                case 1334:
                    return PaymentCodeClick;
                case 1335:
                    return GetPaymentCodeClick;
                case 1336:
                    return AtomeCardButtonShow;
                case 1337:
                    return AtomeCardButtonClick;
                case 1338:
                    return CheckMyCardClick;
                case 1339:
                    return InsuranceInfoClick;
                case 1340:
                    return InsuranceClick;
                case 1341:
                    return InsuranceIdCopyClick;
                case 1342:
                    return InsuranceClaimClick;
                case 1343:
                    return BillDetailsClick;
                case 1344:
                    return PolicyNumberCopyClick;
                case 1345:
                    return InsuranceDetailClick;
                case 1346:
                    return InsuranceDetailObserve;
                case 1347:
                    return PaymentSummaryClick;
                case 1348:
                    return InsuranceSwitchUpdate;
                case 1349:
                    return BillInsuranceClick;
                case 1350:
                    return FeesExplainClick;
                case 1351:
                    return TotalLimitClick;
                case 1352:
                    return PhoneNumberClick;
                case 1353:
                    return CustomerServiceClick;
                case 1354:
                    return FPXClick;
                case 1355:
                    return AtomePointsIntroClick;
                case 1356:
                    return SuccessfulInviteHistory;
                case 1357:
                    return InviteFriendHistory;
                case 1358:
                    return AtomeCardLimitHistoryClick;
                case 1359:
                    return AtomePointsHistoryClick;
                case 1360:
                    return IVSRequestResult;
                case 1361:
                    return RegisterClick;
                case 1362:
                    return SaveEWalletResult;
                case 1363:
                    return EwalletClick;
                case 1364:
                    return EwalletTypeClick;
                case 1365:
                    return LoanAgreementEntryClick;
                case 1366:
                    return InstallmentAgreementClick;
                case 1367:
                    return EnterSubPage;
                case 1368:
                    return CopyCardInfoClick;
                case 1369:
                    return GoToBillsClick;
                case 1370:
                    return SupportBankClick;
                case 1371:
                    return PaymentMethodResult;
                case 1372:
                    return BackToBillsClick;
                case 1373:
                    return FeeTipsResult;
                case 1374:
                    return MorePaymentMethodClick;
                case 1375:
                    return SubChannelClick;
                case 1376:
                    return BillAmountIconObserve;
                case 1377:
                    return EditAmountObserve;
                case 1378:
                    return FeeTipsClick;
                case 1379:
                    return BillAmountIconClick;
                case 1380:
                    return BusinessLineClick;
                case 1381:
                    return ConfirmPaymentMethodClick;
                case 1382:
                    return SmileEntryObserve;
                case 1383:
                    return JoinNowClick;
                case 1384:
                    return TaskButtonClick;
                case 1385:
                    return EnterTaskCenter;
                // Resumes at 1387. The number 1386 has no label and returns null.
                case 1387:
                    return TaskDetailClick;
                case 1388:
                    return TaskObserve;
                case 1389:
                    return RewardsClick;
                case 1390:
                    return RewardsSummaryMoreClick;
                case 1391:
                    return TaskHistoryClick;
                case 1392:
                    return AtomePointsHomeClick;
                case 1393:
                    return ViewSpendingLimitHistoryClick;
                case 1394:
                    return RewardObserve;
                case 1395:
                    return RewardActionClick;
                case 1396:
                    return AllLinkClick;
                case 1397:
                    return AllLinkShow;
                case 1398:
                    return RegisterResult;
                case 1399:
                    return PromotionButtonClick;
                case 1400:
                    return PromotionButtonObserve;
                // Resumes at 1411 after 1400, so 1401 to 1410 return null.
                case 1411:
                    return CodeExpired;
                case 1412:
                    return AccessAuthResult;
                case 1413:
                    return ScanPhotoResult;
                case 1414:
                    return ScanTryAgainClick;
                case 1415:
                    return ConfirmButtonClick;
                case 1416:
                    return CTAButtonClick;
                case 1417:
                    return PolicyInfoRequest;
                case 1418:
                    return MyPolicyClick;
                case 1419:
                    return EnterSavingsTransfer;
                case 1420:
                    return SelectTransferMethodClick;
                case 1421:
                    return AddTransferMethodButtonClick;
                case 1422:
                    return MoreTransferMethodClick;
                case 1423:
                    return ReviewAllInfoClick;
                case 1424:
                    return TransactionDetailClick;
                case 1425:
                    return FilterDetailClick;
                case 1426:
                    return FilterDetailResult;
                case 1427:
                    return EnterSavingsTransferResult;
                case 1428:
                    return TransferConfirmClickResult;
                case 1429:
                    return TransferConfirmClick;
                case 1430:
                    return EnterSavingsManagement;
                case 1431:
                    return ActivateAccountClick;
                case 1432:
                    return DepositClick;
                case 1433:
                    return TransferClick;
                case 1434:
                    return ViewAllTransactionsClick;
                case 1435:
                    return VoucherUseClick;
                case 1436:
                    return VoucherExplainClick;
                case 1437:
                    return ConfirmVoucherResult;
                case 1438:
                    return DepositMethodDetailClick;
                case 1439:
                    return ReloadCreditApplicationFlowResult;
                case 1440:
                    return AmountExplainClick;
                case 1441:
                    return WithdrawClick;
                case 1442:
                    return InterestInfoClick;
                case 1443:
                    return InterestHistoryClick;
                case 1444:
                    return OverdueModuleClick;
                case 1445:
                    return OverdueModuleDisplay;
                case 1446:
                    return PayOrConfirmPlanClick;
                case 1447:
                    return PayOrChangeMethodClick;
                case 1448:
                    return PayandConfirmPlanClick;
                case 1449:
                    return TermsPanelContinueClick;
                case 1450:
                    return TermsPanelContinueButtonShow;
                case 1451:
                    return TermsPanelSelectAllClick;
                case 1452:
                    return TermsPanelExpandClick;
                case 1453:
                    return TermsPanelDisplay;
                // Resumes at 1455. The number 1454 has no label and returns null.
                case 1455:
                    return DeleteUploadClick;
                case 1456:
                    return SwitchToUploadClick;
                case 1457:
                    return UploadResult;
                case 1458:
                    return SelfClaimClick;
                case 1459:
                    return UploadMethodClick;
                case 1460:
                    return IVSVerificationResult;
                case 1461:
                    return CardTemplateClick;
                case 1462:
                    return CardTemplateDisplay;
                case 1463:
                    return ChangeIDTypeClick;
                case 1464:
                    return ChooseIDTypeClick;
                case 1465:
                    return LearnMoreClick;
                case 1466:
                    return ManualCheckFailure;
                case 1467:
                    return EnterQRPaymentConfirm;
                case 1468:
                    return CountDownDisplay;
                case 1469:
                    return AppAccessResult;
                case 1470:
                    return AccessAuthUpdateResult;
                case 1471:
                    return InstallmentInfoRequestError;
                case 1472:
                    return PayButtonClick;
                case 1473:
                    return VAPayLaterClick;
                case 1474:
                    return ScanToPayClick;
                case 1475:
                    return EnterVAPayLaterManagement;
                case 1476:
                    return SupportBanksClick;
                case 1477:
                    return MessageDisplay;
                case 1478:
                    return CtaButtonDisplay;
                case 1479:
                    return OpenAccountSuccessPanel;
                case 1480:
                    return SendMessage;
                case 1481:
                    return CreateConnection;
                case 1482:
                    return CaptchaDialogDisplay;
                case 1483:
                    return CaptchaVerifyResult;
                case 1484:
                    return PersonalInfoModuleRequestResult;
                case 1485:
                    return UpdateInformationEntryButtonDisplay;
                case 1486:
                    return PayNowDisplay;
                case 1487:
                    return EnterAtomeCardInviteeRegistrationPage;
                case 1488:
                    return FilterButtonClick;
                case 1489:
                    return SignNowPanelSignButtonClick;
                case 1490:
                    return ProductSummaryPanelShow;
                case 1491:
                    return DeclareClick;
                case 1492:
                    return SignNowDisplay;
                case 1493:
                    return SignNowPanelSignButtonShow;
                case 1494:
                    return SignNowPanelDisplay;
                case 1495:
                    return LimitLevelClick;
                case 1496:
                    return UnlockHigherLimitClick;
                case 1497:
                    return CreditLimitHistoryClick;
                case 1498:
                    return CheckBillClick;
                case 1499:
                    return CheckBillResult;
                case 1500:
                    return CicilNowClick;
                case 1501:
                    return CicilNowButtonDisplay;
                case 1502:
                    return CicilNowHistoryClick;
                case 1503:
                    return InformationTooltipClick;
                case 1504:
                    return TransactionDetailsClick;
                case 1505:
                    return CicilNowRequestResult;
                case 1506:
                    return EnterApplyBmiResult;
                case 1507:
                    return EnterBmiCardManagement;
                case 1508:
                    return TransactionSelectClick;
                case 1509:
                    return SelectAllClick;
                case 1510:
                    return CicilNowExplainClick;
                case 1511:
                    return ReplaceMyCardClick;
                case 1512:
                    return ShopRequestResult;
                case 1513:
                    return WhiteLabelBillsClick;
                case 1514:
                    return BiometricVerifyResult;
                case 1515:
                    return CreditRequestResult;
                case 1516:
                    return InviteDetailClick;
                case 1517:
                    return TaskRequestResult;
                case 1518:
                    return SubmitClickResult;
                case 1519:
                    return SelectTransactionClick;
                case 1520:
                    return SelectDateClick;
                case 1521:
                    return ChangeDateClick;
                case 1522:
                    return GameDialogDisplay;
                case 1523:
                    return SmashDisplay;
                case 1524:
                    return TaskClick;
                case 1525:
                    return SmashClick;
                case 1526:
                    return RewardRecordClick;
                case 1527:
                    return InviteClick;
                case 1528:
                    return EnterApplyCardResult;
                case 1529:
                    return TermsAndAgreementsClick;
                case 1530:
                    return AtomeTownClick;
                case 1531:
                    return PhysicalCardActivationResult;
                case 1532:
                    return SetPinRequestResult;
                case 1533:
                    return AutoInstallmentButtonClick;
                case 1534:
                    return AutoInstallmentToggleClick;
                case 1535:
                    return ChangePlanClick;
                case 1536:
                    return SelectAutoInstallmentPlanClick;
                case 1537:
                    return Screenshot;
                case 1538:
                    return WithdrawButtonDisplay;
                case 1539:
                    return RewardButtonClick;
                case 1540:
                    return PointsListClick;
                case 1541:
                    return CreditTagCloseClick;
                case 1542:
                    return IVSProcessRequestResult;
                case 1543:
                    return SelectPhotoClick;
                case 1544:
                    return SelectPhotoResult;
                case 1545:
                    return RoadTaxDetailsClick;
                case 1546:
                    return InsuranceDetailsClick;
                case 1547:
                    return TabShow;
                case 1548:
                    return SubTabClick;
                case 1549:
                    return GetFreeQuoteResult;
                case 1550:
                    return SelectCarPopupDisplay;
                case 1551:
                    return GetFreeQuoteButtonDisplay;
                case 1552:
                    return GetFreeQuoteClick;
                case 1553:
                    return InsuranceOrderResult;
                case 1554:
                    return CheckoutFormResult;
                case 1555:
                    return CheckoutClick;
                case 1556:
                    return EditAdressSaveClick;
                case 1557:
                    return ViewAddOnClick;
                case 1558:
                    return QuoteConfirmResult;
                case 1559:
                    return QuoteConfirmClick;
                case 1560:
                    return OrderSummaryClick;
                case 1561:
                    return AddOnInfoClick;
                case 1562:
                    return SelectAddOnClick;
                // Resumes at 1564. The number 1563 has no label and returns null.
                case 1564:
                    return EditPlanClick;
                case 1565:
                    return AddOnDetailsClick;
                case 1566:
                    return EditAdressClick;
                case 1567:
                    return AmountDetailsClick;
                // Resumes at 1578 after 1567, so 1568 to 1577 return null.
                case 1578:
                    return InsuranceDetailDisplay;
                case 1579:
                    return TermsAgreeButtonDisplay;
                case 1580:
                    return MyInsuranceClick;
                case 1581:
                    return FAQComponentClick;
                // Resumes at 1583. The number 1582 has no label and returns null.
                case 1583:
                    return NextButtonDisplay;
                case 1584:
                    return MessageCardDisplay;
                case 1585:
                    return MessageCardClick;
                case 1586:
                    return SelectOtherOptionsClick;
                case 1587:
                    return AutofillClick;
                case 1588:
                    return RebateClick;
                case 1589:
                    return WithdrawModuleDisplay;
                case 1590:
                    return DisputeHistoryClick;
                case 1591:
                    return SubmitButtonDisplay;
                case 1592:
                    return SelectClick;
                case 1593:
                    return SpinButtonShow;
                case 1594:
                    return EarnedPrizeClick;
                case 1595:
                    return EarnedPrizeDisplay;
                case 1596:
                    return EarnedPrizeCloseClick;
                case 1597:
                    return SpinClick;
                case 1598:
                    return SpinResult;
                case 1599:
                    return ExplorePrizePoolClick;
                case 1600:
                    return MilestoneObserve;
                case 1601:
                    return MilestoneClick;
                case 1602:
                    return MilestoneInfoClick;
                case 1603:
                    return MyTaskClick;
                case 1604:
                    return UserGuideDialogDisplay;
                case 1605:
                    return UserGuideDialogConfirm;
                case 1606:
                    return UserGuideDialogCancel;
                case 1607:
                    return AmountClick;
                case 1608:
                    return BayadPaymentStatusRequestResult;
                case 1609:
                    return RelatedOrderClick;
                case 1610:
                    return FreeSpinHistoryClick;
                case 1611:
                    return EggClick;
                case 1612:
                    return BayadCategoryObserve;
                case 1613:
                    return BayadPayClick;
                case 1614:
                    return PendingAmountClick;
                case 1615:
                    return AccessAuthRequestResult;
                case 1616:
                    return MoreCashbackClick;
                case 1617:
                    return SuspiciousTransactionClick;
                case 1618:
                    return SuspiciousTransactionDisplay;
                case 1619:
                    return SuspiciousTransactionDialogConfirm;
                case 1620:
                    return CardError;
                case 1621:
                    return ActivatePhysicalCardDisplay;
                case 1622:
                    return ForgetSecurityAnswersClick;
                case 1623:
                    return UpdateClick;
                case 1624:
                    return RecoveryOptionClick;
                case 1625:
                    return ShowFullInformationClick;
                case 1626:
                    return SecurityAnswesrDisplay;
                case 1627:
                    return RetryUploadClick;
                case 1628:
                    return UploadAttachmentButtonDisplay;
                case 1629:
                    return SelectAttachmentClick;
                case 1630:
                    return UploadAttachmentClick;
                case 1631:
                    return UploadAttachmentResult;
                case 1632:
                    return ResendAttachmentClick;
                case 1633:
                    return SendAttachmentFailureDisplay;
                case 1634:
                    return InsuranceCardDisplay;
                case 1635:
                    return AtomeCardProtectShieldClick;
                case 1636:
                    return BillViewClick;
                case 1637:
                    return SubmitError;
                case 1638:
                    return InsuranceToggleClick;
                case 1639:
                    return EnterCashManagement;
                case 1640:
                    return EnterRequestLoan;
                case 1641:
                    return ScrollToBottom;
                case 1642:
                    return LimitChangeRequestResult;
                case 1643:
                    return DepositMethodClick;
                case 1644:
                    return VerificationResult;
                case 1645:
                    return AutoInstallmentEntranceDisplay;
                case 1646:
                    return AutoInstallmentClick;
                case 1647:
                    return JoliboxEvent;
                case 1648:
                    return LimitInfoClick;
                case 1649:
                    return PaidHistoryClick;
                case 1650:
                    return RequestLoanSectionDisplay;
                case 1651:
                    return AccountBalanceResult;
                case 1652:
                    return GetAccountBalance;
                case 1653:
                    return PageRender;
                case 1654:
                    return AppAccessDialogCancel;
                case 1655:
                    return AppAccessDialogConfirm;
                case 1656:
                    return AppAccessDialogDisplay;
                case 1657:
                    return EnableNotificationClick;
                case 1658:
                    return EnableNotificationDisplay;
                case 1659:
                    return ThreeDSMessageClick;
                case 1660:
                    return ThreeDSMessageObserve;
                case 1661:
                    return HeaderIconClick;
                case 1662:
                    return HeaderIconRequestResult;
                case 1663:
                    return DialogButtonClick;
                case 1664:
                    return PaymentCodeButtonClick;
                case 1665:
                    return PaymentCodeButtonShow;
                case 1666:
                    return SelectPhotoButtonShow;
                case 1667:
                    return QRRequestResult;
                case 1668:
                    return GoToSettingsClick;
                case 1669:
                    return NotificationSettingsRequestResult;
                case 1670:
                    return EmailSettingsClick;
                case 1671:
                    return BackToEditClick;
                case 1672:
                    return SecondConfirmationDisplay;
                case 1673:
                    return SelectPlanClick;
                case 1674:
                    return SharePanelDisplay;
                case 1675:
                    return BuyAgainClick;
                case 1676:
                    return BuyAgainDisplay;
                case 1677:
                    return BuyLoadsPaymentStatusRequestResult;
                case 1678:
                    return BuyLoadsClick;
                case 1679:
                    return ShortcutWidgetButtonClick;
                case 1680:
                    return ShortcutWidgetClick;
                case 1681:
                    return ShortcutWidgetObserve;
                case 1682:
                    return EnterCampaignLandingPage;
                case 1683:
                    return ApplyResult;
                case 1684:
                    return GracePeriodModuleDisplay;
                case 1685:
                    return GracePeriodModuleClick;
                case 1686:
                    return AmountEditSubmitResult;
                case 1687:
                    return LoadingErrorRetryClick;
                case 1688:
                    return LoadingErrorDisplay;
                case 1689:
                    return AmountEdit;
                case 1690:
                    return AmountSlide;
                case 1691:
                    return SelectTenorClick;
                case 1692:
                    return AmountAdjustClick;
                case 1693:
                    return CheckInHistoryClick;
                case 1694:
                    return PPOBPaymentStatusRequestResult;
                case 1695:
                    return PreviousAccountClick;
                case 1696:
                    return UpdatePhoneNumber;
                case 1697:
                    return PayUtilityClick;
                case 1698:
                    return ReceiveAccountEditModeClick;
                case 1699:
                    return ReceiveAccountEditDetailsClick;
                case 1700:
                    return ReceiveAccountDeleteClick;
                case 1701:
                    return DeleteAccountResult;
                case 1702:
                    return ConfirmationPanelDisplay;
                // Maps 1703, the highest regular number, to ConfirmationPanelClick. Every int from
                // 1704 to 10000000 reaches the default branch.
                case 1703:
                    return ConfirmationPanelClick;
                // The last four labels cover 10000001 to 10000004. forNumber(10000001) returns
                // DEV_IOS_Prevent_push_wake_up, and forNumber(10000005) returns null.
                case 10000001:
                    return DEV_IOS_Prevent_push_wake_up;
                case 10000002:
                    return ATOME_APP_DEBUG;
                case 10000003:
                    return APP_MODULE_LOAD;
                case 10000004:
                    return DEV_APP_MAIN_POINT;
                // Reached for every unassigned number, for all negative numbers and for -1 itself,
                // since UNRECOGNIZED has no case. valueOf(int), the value map and the verifier all
                // pass this outcome through.
                default:
                    // Returning null rather than UNRECOGNIZED is what lets ActionVerifier tell
                    // known numbers from unknown ones with a plain null check.
                    return null;
            }
        }

        /**
         * Returns the single shared map instance created when the enum initialises. Repeated calls
         * return the same object.
         */
        public static Internal.EnumLiteMap<Action> internalGetValueMap() {
            // The field holds an anonymous class whose only behaviour is to call forNumber, so
            // using the map is equivalent to calling forNumber directly.
            return internalValueMap;
        }

        /**
         * Returns the verifier singleton, which lets the runtime check a number before it tries to
         * map it to a constant.
         */
        public static Internal.EnumVerifier internalGetVerifier() {
            // INSTANCE is created once when ActionVerifier initialises and has no state, so
            // sharing it is fine.
            return ActionVerifier.INSTANCE;
        }

        /**
         * "In range" means exactly "has a case in forNumber", so the gaps carry over.
         */
        private static final class ActionVerifier implements Internal.EnumVerifier {
            /**
             * A single stateless instance is enough, because isInRange reads nothing but its
             * argument and the switch in forNumber.
             */
            static final Internal.EnumVerifier INSTANCE = new ActionVerifier();

            /**
             * Worked cases: isInRange(0) and isInRange(1703) are true, while isInRange(436),
             * isInRange(999) and isInRange(-1) are false. Being between two valid numbers does not
             * make a number valid.
             */
            @Override
            public boolean isInRange(int number) {
                // The null test mirrors the default branch of forNumber. Adding a case there
                // widens the verifier's range with no change to this class.
                return Action.forNumber(number) != null;
            }
        }

        /**
         * Implements EnumLite.getNumber, the accessor the runtime reads when writing a constant.
         * final prevents any constant body from overriding it.
         */
        @Override
        public final int getNumber() {
            // UNRECOGNIZED has no number that may be read back: asking for it throws.
            if (this == UNRECOGNIZED) {
                // The check compares by identity, so only the sentinel is refused. ActionNull,
                // whose number is 0, passes and returns 0.
                throw new java.lang.IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            // For every constant other than UNRECOGNIZED, this is the constructor argument, for
            // example 437 for PlayClick and 10000004 for DEV_APP_MAIN_POINT.
            return value;
        }
    }
}
