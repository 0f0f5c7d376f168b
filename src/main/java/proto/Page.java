/*
 * Maps page identifiers to and from integer numbers in the protobuf lite enum form, with the
 * PageName enum nested in a holder class that cannot be instantiated. Each constant stores its
 * number through its constructor, and getNumber returns it. forNumber turns a number back into a
 * constant with one switch, and the deprecated valueOf(int), the value map and the verifier all
 * delegate to it. The numbers used form the runs 0–148, 400–532 and 534–683, plus 1000000; any
 * other int, -1 included, makes forNumber return null. UNRECOGNIZED has no usable number, and
 * asking it for one throws.
 */
package proto;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Internal;

/**
 * Holds no state of its own and serves only as the outer scope for PageName and the extension
 * hook, so callers reach the enum as Page.PageName. Nothing here keeps per-instance data, which is
 * why every member is static or nested.
 */
public final class Page {
    /**
     * Private and empty, so no code outside this class can construct a Page. Together with final
     * on the class, this leaves the nested enum and the static hook as the only usable members.
     */
    private Page() {

    }

    /**
     * The body is empty, so the registry passed in comes back exactly as it was and no extension
     * is added. Because the parameter is never touched, even a null argument passes through
     * without being dereferenced.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    /**
     * Implements Internal.EnumLite, so protobuf lite code reads each constant's wire number
     * through getNumber rather than through ordinal(). Because the declared numbers skip ranges,
     * ordinal and number agree only for the first 149 constants. Home has ordinal 2 and number 2,
     * but BillHistory has ordinal 149 and number 400. Storing or comparing ordinal() in place of
     * getNumber() would therefore give wrong values for every constant from BillHistory onward,
     * and reordering the declarations would change every ordinal without changing any number.
     */
    public enum PageName implements Internal.EnumLite {
        /**
         * Zero is the value a proto3 reader reports for an enum field that is absent from a
         * message, so an unset page field decodes to PageNull rather than to null. It is also the
         * first declaration and therefore has ordinal 0, the one place where the zero number and
         * the zero ordinal coincide by rule rather than by the run.
         */
        PageNull(0),
        /**
         * From PageNull through UnlinkAccount the numbers run from 0 to 148 without a gap, and the
         * declarations follow the same order. Within this run a constant's ordinal therefore
         * equals its number: Login has ordinal 1 and number 1. This equality ends at BillHistory,
         * so it must not be relied on outside the run.
         */
        Login(1),
        Home(2),
        Bills(3),
        Me(4),
        QRReader(5),
        TakePhoto(6),
        PaymentMethod(7),
        AddCardDetail(8),
        /**
         * Number 9 belongs to this spelling only. PhoneNumberVerification, further down, is a
         * separate constant with number 37, so choosing between the two names decides which wire
         * value is written, and the two never compare equal.
         */
        PhoneNumberVarification(9),
        Launch(10),
        PaymentIndex(11),
        PaymentConfirm(12),
        PaymentResult(13),
        PersonalInfoIndex(14),
        PersonalInfoAdd(15),
        PersonalInfoUpload(16),
        BillDetails(17),
        HowWorks(18),
        QREntry(19),
        PersonalInfoUploadH5(20),
        PersonalPhoto(21),
        Faq(22),
        PersonalInfoEntry(23),
        /**
         * Carries 24 and is a different constant from MyInfoConfirmation, which carries 55.
         * forNumber(24) and forNumber(55) return these two distinct constants, so code matching on
         * either one does not match the other.
         */
        MyInfoConfirm(24),
        EntryMyInfo(25),
        OverduePaymentConfirmation(26),
        OverdueAdminFeePolicy(27),
        OverduePaymentSuccess(28),
        OverdueAmountDetail(29),
        MerchantList(30),
        FillInfoProgress(31),
        Splash(32),
        WebViewPage(33),
        Congratulations(34),
        Settings(35),
        PendingOrderPaymentConfirmation(36),
        /**
         * Carries 37, while the earlier PhoneNumberVarification keeps 9. Both stay valid wire
         * values with their own cases in forNumber, so data written with either number decodes
         * back to the same constant it came from.
         */
        PhoneNumberVerification(37),
        PaymentGateway(38),
        Message(39),
        Entry(40),
        Error(41),
        MessageList(42),
        MessageDetail(43),
        MyVouchers(44),
        VoucherHistory(45),
        AvailableVouchers(46),
        SkuList(47),
        MerchantSkuList(48),
        Stores(49),
        WelcomeVoucher(50),
        MerchantDirectory(51),
        CategoryMerchantsListPage(52),
        Search(53),
        MyInfo(54),
        /**
         * Carries 55, while the similarly named MyInfoConfirm keeps 24. The numbers alone keep the
         * two apart on the wire; there is no grouping between names that look alike.
         */
        MyInfoConfirmation(55),
        AddressEditPage(56),
        Favorite(57),
        ChristmasActivity(58),
        LuckyDrawResults(59),
        PrepaymentConfirm(60),
        PrepaymentResult(61),
        ManageCard(62),
        ViewHistory(63),
        OpsCategoryMerchantBrandList(64),
        MerchantBrandHome(65),
        OfflineOutletList(66),
        OfflineOutletAddress(67),
        BasicProfile(68),
        FacialVerification(69),
        PaymentRedirect(70),
        DealsList(71),
        ShareQRCode(72),
        AtomePoints(73),
        RecentActivities(74),
        ChoosePaymentMethod(75),
        PasscodeSettings(76),
        ChangePasscode(77),
        DeletePasscode(78),
        OTPVerification(79),
        IDVerification(80),
        CreatePasscode(81),
        Inspiration(82),
        ContentDetail(83),
        RewardsCentre(84),
        RedeemRewardsDetail(85),
        RAFLandingPage(86),
        ReferQRCode(87),
        MyPaymentCode(88),
        DealsDetail(89),
        WithdrawRefund(90),
        AddAccountDetail(91),
        ManageAccount(92),
        LuckyWheel(93),
        MyPrizesHistory(94),
        MyShippingAddress(95),
        AddressDetail(96),
        LandingPage(97),
        PersonalInfoForm(98),
        SelfieUploadGuide(99),
        SelfieUpload(100),
        IdPhotoUploadGuide(101),
        IdPhotoUpload(102),
        AccountDeleted(103),
        RewardUsageDetail(104),
        AngpowLandingPage(105),
        ChooseDesign(106),
        ChooseVoucher(107),
        CreateAngpow(108),
        MyAngpowHistory(109),
        MyScratchcardRewards(110),
        ShareAngpow(111),
        WriteGreeting(112),
        AngpowFAQ(113),
        ChooseMerchantBrand(114),
        AngpowTAndC(115),
        CashIntroduction(116),
        AccountOpenResult(117),
        RequestLoan(118),
        RequestLoanResult(119),
        AgreementDocumentDetail(120),
        DisbursementResult(121),
        AllStoresList(122),
        VoucherMerchantSearch(123),
        Finance(124),
        PendingLoanRequestsList(125),
        BillDetailsCash(126),
        AllBillsCash(127),
        /**
         * Number 128 lies in the first run, while CurrentBill, declared much later, carries 411.
         * Names that share a stem can sit far apart in the numbering, so nothing about a
         * constant's number may be inferred from a similar name.
         */
        CurrentBillCash(128),
        PaymentMethodCash(129),
        ShareContentLandingPage(130),
        MerchantBrandSKUList(131),
        MyGiftHistory(132),
        ShareGift(133),
        ChooseGift(134),
        GiftLandingPage(135),
        SavedContentList(136),
        MerchantBrandInspirationList(137),
        LinkedAccounts(138),
        LinkKFAccount(139),
        LogInToLinkAccount(140),
        LinkAtomeAccount(141),
        GiftCardUsingDetails(142),
        GiftCardDetails(143),
        GiftCards(144),
        LinkLPAccount(145),
        TokenizationPreCheck(146),
        TokenizationLinkFailed(147),
        /**
         * Last constant of the first run, with number 148 and ordinal 148. The next declaration
         * jumps to 400, so no constant carries any number from 149 to 399.
         */
        UnlinkAccount(148),
        /**
         * Opens the second run. Its ordinal is 149 but its number is 400, so from here until
         * TaskHistory every ordinal is the number minus 251. For example, Shop has number 503 and
         * ordinal 252. forNumber returns null for each of 149 to 399 because no constant claims
         * them.
         */
        BillHistory(400),
        KTPPhotoGuide(401),
        TakeKTPPhoto(402),
        KTPConfirmation(403),
        TakeSelfieSelfie(404),
        SelfieConfirmation(405),
        TakeSelfieGuide(406),
        AdditionalInfo(407),
        PaymentAuditing(408),
        PaymentRevoked(409),
        GoToSingpass(410),
        CurrentBill(411),
        /**
         * Number 412 sits in the second run, while AllBillsCash, in the first run, carries 127.
         * Adjacency of names gives no hint about adjacency of numbers, and the reverse is also
         * true.
         */
        AllBills(412),
        IncreaseCreditApplicationInfo(413),
        FollowingMerchantBrandList(414),
        KYCLanding(415),
        Contract(416),
        EmailVerification(417),
        EnterNewEmail(418),
        EmailCodeVerification(419),
        SavedList(420),
        IVSFacialVerification(421),
        MessageSettings(422),
        MessageCategoryDetail(423),
        ContactUs(424),
        ContactUsSubmitSuccess(425),
        BillPaymentConfirm(426),
        BillHistoryAtomeCard(427),
        MonthlyBillList(428),
        BillPaymentResult(429),
        BillDetailsAtomeCard(430),
        MyAtomeCards(431),
        ChooseCardLook(432),
        SetPinStepOne(433),
        SetPinStepTwo(434),
        PhysicalCardActivation(435),
        AllBillsAtomeCard(436),
        AtomeCardIntro(437),
        ApplyCardResult(438),
        OverduePaymentDetail(439),
        MerchantSearch(440),
        InformationOfLender(441),
        PaymentCode(442),
        PendingPaymentsList(443),
        ApplicableShopList(444),
        VoucherCenter(445),
        ProfileDetail(446),
        MyProfileDetail(447),
        VoucherCenterMerchantSearch(448),
        NearbyStores(449),
        ChooseOrderTrackingWay(450),
        OrderDetails(451),
        AddOrderManually(452),
        ManagerEmailAccounts(453),
        YourOrders(454),
        /**
         * Number 455 is unrelated to Error, which carries 41. Each is reached by its own case in
         * forNumber, and code that treats one must name the other separately.
         */
        ErrorMsgShow(455),
        CertificateList(456),
        CertificateDetail(457),
        AddressSearch(458),
        RefundBalance(459),
        AtomeCardLoadingPage(460),
        ReturnKYCLandingPage(461),
        OverTheCounterDetail(462),
        ApplePayDetail(463),
        SelectBankAccount(464),
        LinkBankAccountLoadingPage(465),
        BillPaymentVirtualAccount(466),
        BillPaymentPaymentCode(467),
        RequestCreditCard(468),
        UnderageCheckDeny(469),
        CashManagement(470),
        CashLoanApplicationDetails(471),
        RiskPreReject(472),
        CashBillPaymentVirtualAccount(473),
        CashBillPaymentPaymentCode(474),
        CashBillPaymentConfirm(475),
        BillHistoryCash(476),
        MonthlyBillListBNPL(477),
        PayLaterIntro(478),
        LoanReferralIntermediatePage(479),
        AccountSecurity(480),
        AccountManagement(481),
        AboutAtome(482),
        AtomeCardPaymentPlan(483),
        AtomeCardCurrentDetails(484),
        BillPaymentInstapay(485),
        CreateSecurePasscode(486),
        ConfirmSecurePasscode(487),
        EnterSecurePasscode(488),
        EnableBiometrics(489),
        ImportantNotice(490),
        IVSPuzzleSliderVerification(491),
        IdPhotoConfirm(492),
        OutOfValidPage(493),
        AtomeCardInviteeRegistrationPage(494),
        AtomeCardReferrel(495),
        OfficialDefaultPage(496),
        AtomeCardRecentTransactions(497),
        TTSPersonalInfoForm(498),
        Tutorial(499),
        IncreaseSpendingLimitResult(500),
        IncreaseSpendingLimit(501),
        HandpickedForYou(502),
        Shop(503),
        IdPhotoUploadTutorial(504),
        FacialVerificationTutorial(505),
        BillPaymentInstapayCash(506),
        ChangeMobileLandingPage(507),
        OldPhoneNumberConfirm(508),
        /**
         * Carries 509, while NewMobileNumberInput carries 649. The two are distinct constants with
         * separate cases, so a check on one never matches a value written as the other.
         */
        NewPhoneNumberInput(509),
        /**
         * Carries 510, while ChangeMobileNumberResult carries 652. As with the input pair just
         * above, the two are separate values on the wire.
         */
        ChangeMobileResult(510),
        LZDAdditionalInfoForm(511),
        InsuranceList(512),
        InsuranceDetail(513),
        InsuranceIntro(514),
        HalfScreenWebViewPage(515),
        AtomeCardLimitRecord(516),
        AtomeCardSetting(517),
        AddEWalletDetail(518),
        LoanAgreementList(519),
        TakeIdPhoto(520),
        PendingPayment(521),
        PayNowQRExpired(522),
        InstapayDetail(523),
        InstapayList(524),
        CashProductSummary(525),
        PaymentMethodEducation(526),
        ChangePaymentMethod(527),
        MGMRewardHistory(528),
        TaskCenter(529),
        TaskDetail(530),
        MyRewards(531),
        /**
         * Last constant of the second run, with number 532 and ordinal 281. The following
         * declaration carries 534, so 533 belongs to no constant.
         */
        TaskHistory(532),
        /**
         * Opens the third run, with number 534 and ordinal 282. From here through PPOB every
         * ordinal is the number minus 252, one more than in the second run because of the skipped
         * 533. forNumber(533) falls to default and returns null.
         */
        VirtualAccountList(534),
        VirtualAccountRepay(535),
        VirtualAccountDetail(536),
        InstapayRepay(537),
        InsurancePaymentConfirm(538),
        InsurancePaymentResult(539),
        InsuranceManagement(540),
        ShoppingSecureInsuranceList(541),
        ShoppingSecureInsuranceDetail(542),
        SavingsTransfer(543),
        SavingsIntroPage(544),
        SetupSecurityQuestion(545),
        SavingsApplyPendingResult(546),
        SavingsApplyError(547),
        SavingsApplyFailResult(548),
        SavingsActivationFailResult(549),
        SavingsLatestTransactions(550),
        SavingsTransactionDetails(551),
        SavingsTransferResult(552),
        SavingsTransferConfirmation(553),
        SavingsAddAccountDetails(554),
        SavingsManagement(555),
        /**
         * A worked check of the third-run offset: number 556 minus 252 gives ordinal 304. This
         * matches its position as the 305th declaration, counting PageNull as the first.
         */
        SavingsDeposit(556),
        InterestDetail(557),
        OverdueCardPaymentPlan(558),
        CardRetryIntro(559),
        IVSFacialVerificationTutorial(560),
        ScanQRCode(561),
        QRPaymentConfirm(562),
        QRPaymentResult(563),
        VAPayLaterIntro(564),
        ApplyVAPayLaterResult(565),
        VAPayLaterSelectMerchant(566),
        /**
         * Number 567 sits between 566 and 568 in a run that shares one stem. Its name as written
         * here is repeated exactly in its _VALUE field and in case 567, so a rename must touch all
         * three places to keep the names aligned.
         */
        VAPaLayterConfirm(567),
        VAPayLaterPaymentResult(568),
        VAPayLaterManagement(569),
        EcpayVARepay(570),
        EcpayVADetail(571),
        CashPredecision(572),
        ChatBotLanding(573),
        ChatBot(574),
        EcpayVAList(575),
        KYCAuditing(576),
        KYCResultReject(577),
        KYCResultReturn(578),
        KYCLoading(579),
        UserDeclare(580),
        ProductSummary(581),
        CreditLimitCenter(582),
        WhiteLabelAccountInput(583),
        WhiteLabelBillDetails(584),
        WhiteLabelBills(585),
        WhiteLabelBillHistory(586),
        WhiteLabelPaymentConfirm(587),
        WhiteLabelMonthlyBillList(588),
        BmiIntro(589),
        ApplyBmiResult(590),
        BmiBillDetails(591),
        BmiInstallmentList(592),
        BmiMonthlyBillList(593),
        CicilNowHistory(594),
        CicilNowDetails(595),
        BmiRecentTransactions(596),
        CicilNowResult(597),
        BmiAgreementDocumentDetail(598),
        BmiCardSetting(599),
        CicilNow(600),
        BmiCardManagement(601),
        BmiPaymentPlan(602),
        BmiPaymentConfirm(603),
        BmiVirtualAccountDetail(604),
        EnterBiometric(605),
        AtomeCashback(606),
        CashbackWithdrawConfirm(607),
        CashbackWithdrawResult(608),
        CashbackAddAccountDetails(609),
        CashbackWithdraw(610),
        DisputeCenter(611),
        SelectCardTransaction(612),
        DisputeSubmissionResult(613),
        AtomeCardReferrelGame(614),
        TermsAndAgreementsList(615),
        AutoInstallmentSettings(616),
        MyInsurance(617),
        RoadTaxDetail(618),
        CarInsurancePlanConfirm(619),
        UnoCashPredecison(620),
        UnoRequestLoan(621),
        UnoRequestLoanResult(622),
        UnoLegal(623),
        CampaignLandingPage(624),
        PendingQRRepayment(625),
        CashbackRebate(626),
        CashbackRebateResult(627),
        DisputeHistory(628),
        SavingsApplyOnHoldResult(629),
        Bayad(630),
        BayadMerchantList(631),
        BayadPaymentInfo(632),
        BayadPaymentConfirm(633),
        BayadPaymentResult(634),
        BillHistoryBayad(635),
        BillDetailsBayad(636),
        STWLandingPage(637),
        CashbackMerchantList(638),
        CashbackRecentTransactions(639),
        CashbackDetail(640),
        SavingsApplyManualCheckingResult(641),
        SavingsApplyRejectResult(642),
        SuspiciousTransaction(643),
        BmiCardActivation(644),
        VerificationWebviewPage(645),
        UpdateMobileNumberVerification(646),
        EnterPreviousMobileNumber(647),
        ChangeMobileNumberError(648),
        /**
         * Carries 649, while NewPhoneNumberInput carries 509. Both stay valid wire values with
         * their own cases.
         */
        NewMobileNumberInput(649),
        UpdateMobileNumber(650),
        UpdatePersonalInfo(651),
        /**
         * Carries 652, while ChangeMobileResult carries 510. Both remain separate values with
         * their own cases.
         */
        ChangeMobileNumberResult(652),
        SavingsSecurityAnswers(653),
        ChatBotAttachmentPreview(654),
        InsurancePurchaseConfirmPage(655),
        InsurancePaymentProcessing(656),
        InsuranceBillList(657),
        InsuranceBillDetail(658),
        CashLoanUserUnderstanding(659),
        ChooseSavingsDepositMethod(660),
        SavingsDepositByQR(661),
        SavingsDepositByAccount(662),
        JoliboxVerification(663),
        JoliboxLoading(664),
        ThreeDSCodeVerification(665),
        BuyLoads(666),
        BuyLoadsPaymentInfo(667),
        BuyLoadsPaymentResult(668),
        BillDetailsBuyLoads(669),
        BillHistoryBuyLoads(670),
        BuyLoadsPaymentConfirm(671),
        BmiApplicationOtherDetails(672),
        RequestLoanBranchB(673),
        CheckInHistory(674),
        BillDetailsPPOB(675),
        BillHistoryPPOB(676),
        PPOBPaymentConfirm(677),
        PPOBPaymentResult(678),
        KasproLogin(679),
        KasproLinkAccount(680),
        KasproReject(681),
        DuplicateAccount(682),
        /**
         * Highest number in the contiguous runs, 683, with ordinal 431. Adding a constant takes
         * three matching edits: the constructor argument here, a _VALUE field, and a case in
         * forNumber. If the case is missing, forNumber returns null for the new number and the
         * verifier reports it as out of range, even though the constant exists.
         */
        PPOB(683),
        /**
         * Number 1000000 lies far outside the three runs and is reached only through its own case
         * in forNumber. Its ordinal is 432, so the gap between its ordinal and its number is
         * larger than for any other constant.
         */
        Background(1000000),
        /**
         * Stands for a number this enum does not list. The -1 given to its constructor is stored
         * in value but never exposed: getNumber throws for it, no case in forNumber lists -1, and
         * the verifier returns false for -1. It is the last declaration, with ordinal 433, so
         * values() has 434 elements and ends with it.
         */
        UNRECOGNIZED(-1),
        /**
         * The semicolon ends the constant list; the fields and methods after it may only follow
         * once the constants are closed off this way.
         */
        ;

        /**
         * These int fields copy each constant's number as a compile-time constant, so they can
         * serve as case labels in a switch on a raw int, where enum constants cannot. They are
         * sorted by name, not by number. There are 433 of them, one for each constant except
         * UNRECOGNIZED. They repeat the constructor arguments by hand: Home(2) pairs with
         * Home_VALUE = 2, and changing one side without the other makes the raw-int path and the
         * enum path disagree.
         */
        public static final int AboutAtome_VALUE = 482;
        public static final int AccountDeleted_VALUE = 103;
        public static final int AccountManagement_VALUE = 481;
        public static final int AccountOpenResult_VALUE = 117;
        public static final int AccountSecurity_VALUE = 480;
        public static final int AddAccountDetail_VALUE = 91;
        public static final int AddCardDetail_VALUE = 8;
        public static final int AddEWalletDetail_VALUE = 518;
        public static final int AddOrderManually_VALUE = 452;
        public static final int AdditionalInfo_VALUE = 407;
        public static final int AddressDetail_VALUE = 96;
        public static final int AddressEditPage_VALUE = 56;
        public static final int AddressSearch_VALUE = 458;
        public static final int AgreementDocumentDetail_VALUE = 120;
        public static final int AllBillsAtomeCard_VALUE = 436;
        public static final int AllBillsCash_VALUE = 127;
        public static final int AllBills_VALUE = 412;
        public static final int AllStoresList_VALUE = 122;
        public static final int AngpowFAQ_VALUE = 113;
        public static final int AngpowLandingPage_VALUE = 105;
        public static final int AngpowTAndC_VALUE = 115;
        public static final int ApplePayDetail_VALUE = 463;
        public static final int ApplicableShopList_VALUE = 444;
        public static final int ApplyBmiResult_VALUE = 590;
        public static final int ApplyCardResult_VALUE = 438;
        public static final int ApplyVAPayLaterResult_VALUE = 565;
        public static final int AtomeCardCurrentDetails_VALUE = 484;
        public static final int AtomeCardIntro_VALUE = 437;
        public static final int AtomeCardInviteeRegistrationPage_VALUE = 494;
        public static final int AtomeCardLimitRecord_VALUE = 516;
        public static final int AtomeCardLoadingPage_VALUE = 460;
        public static final int AtomeCardPaymentPlan_VALUE = 483;
        public static final int AtomeCardRecentTransactions_VALUE = 497;
        public static final int AtomeCardReferrelGame_VALUE = 614;
        public static final int AtomeCardReferrel_VALUE = 495;
        public static final int AtomeCardSetting_VALUE = 517;
        public static final int AtomeCashback_VALUE = 606;
        public static final int AtomePoints_VALUE = 73;
        public static final int AutoInstallmentSettings_VALUE = 616;
        public static final int AvailableVouchers_VALUE = 46;
        /**
         * Matches the 1000000 given to Background's constructor. It is the only field here above
         * 683, which makes it the one name for the number outside the runs.
         */
        public static final int Background_VALUE = 1000000;
        public static final int BasicProfile_VALUE = 68;
        public static final int BayadMerchantList_VALUE = 631;
        public static final int BayadPaymentConfirm_VALUE = 633;
        public static final int BayadPaymentInfo_VALUE = 632;
        public static final int BayadPaymentResult_VALUE = 634;
        public static final int Bayad_VALUE = 630;
        public static final int BillDetailsAtomeCard_VALUE = 430;
        public static final int BillDetailsBayad_VALUE = 636;
        public static final int BillDetailsBuyLoads_VALUE = 669;
        public static final int BillDetailsCash_VALUE = 126;
        public static final int BillDetailsPPOB_VALUE = 675;
        public static final int BillDetails_VALUE = 17;
        public static final int BillHistoryAtomeCard_VALUE = 427;
        public static final int BillHistoryBayad_VALUE = 635;
        public static final int BillHistoryBuyLoads_VALUE = 670;
        public static final int BillHistoryCash_VALUE = 476;
        public static final int BillHistoryPPOB_VALUE = 676;
        /**
         * Matches the first number of the second run. No field holds any value from 149 to 399.
         */
        public static final int BillHistory_VALUE = 400;
        public static final int BillPaymentConfirm_VALUE = 426;
        public static final int BillPaymentInstapayCash_VALUE = 506;
        public static final int BillPaymentInstapay_VALUE = 485;
        public static final int BillPaymentPaymentCode_VALUE = 467;
        public static final int BillPaymentResult_VALUE = 429;
        public static final int BillPaymentVirtualAccount_VALUE = 466;
        public static final int Bills_VALUE = 3;
        public static final int BmiAgreementDocumentDetail_VALUE = 598;
        public static final int BmiApplicationOtherDetails_VALUE = 672;
        public static final int BmiBillDetails_VALUE = 591;
        public static final int BmiCardActivation_VALUE = 644;
        public static final int BmiCardManagement_VALUE = 601;
        public static final int BmiCardSetting_VALUE = 599;
        public static final int BmiInstallmentList_VALUE = 592;
        public static final int BmiIntro_VALUE = 589;
        public static final int BmiMonthlyBillList_VALUE = 593;
        public static final int BmiPaymentConfirm_VALUE = 603;
        public static final int BmiPaymentPlan_VALUE = 602;
        public static final int BmiRecentTransactions_VALUE = 596;
        public static final int BmiVirtualAccountDetail_VALUE = 604;
        public static final int BuyLoadsPaymentConfirm_VALUE = 671;
        public static final int BuyLoadsPaymentInfo_VALUE = 667;
        public static final int BuyLoadsPaymentResult_VALUE = 668;
        public static final int BuyLoads_VALUE = 666;
        public static final int CampaignLandingPage_VALUE = 624;
        public static final int CarInsurancePlanConfirm_VALUE = 619;
        public static final int CardRetryIntro_VALUE = 559;
        public static final int CashBillPaymentConfirm_VALUE = 475;
        public static final int CashBillPaymentPaymentCode_VALUE = 474;
        public static final int CashBillPaymentVirtualAccount_VALUE = 473;
        public static final int CashIntroduction_VALUE = 116;
        public static final int CashLoanApplicationDetails_VALUE = 471;
        public static final int CashLoanUserUnderstanding_VALUE = 659;
        public static final int CashManagement_VALUE = 470;
        public static final int CashPredecision_VALUE = 572;
        public static final int CashProductSummary_VALUE = 525;
        public static final int CashbackAddAccountDetails_VALUE = 609;
        public static final int CashbackDetail_VALUE = 640;
        public static final int CashbackMerchantList_VALUE = 638;
        public static final int CashbackRebateResult_VALUE = 627;
        public static final int CashbackRebate_VALUE = 626;
        public static final int CashbackRecentTransactions_VALUE = 639;
        public static final int CashbackWithdrawConfirm_VALUE = 607;
        public static final int CashbackWithdrawResult_VALUE = 608;
        public static final int CashbackWithdraw_VALUE = 610;
        public static final int CategoryMerchantsListPage_VALUE = 52;
        public static final int CertificateDetail_VALUE = 457;
        public static final int CertificateList_VALUE = 456;
        public static final int ChangeMobileLandingPage_VALUE = 507;
        public static final int ChangeMobileNumberError_VALUE = 648;
        public static final int ChangeMobileNumberResult_VALUE = 652;
        public static final int ChangeMobileResult_VALUE = 510;
        public static final int ChangePasscode_VALUE = 77;
        public static final int ChangePaymentMethod_VALUE = 527;
        public static final int ChatBotAttachmentPreview_VALUE = 654;
        public static final int ChatBotLanding_VALUE = 573;
        public static final int ChatBot_VALUE = 574;
        public static final int CheckInHistory_VALUE = 674;
        public static final int ChooseCardLook_VALUE = 432;
        public static final int ChooseDesign_VALUE = 106;
        public static final int ChooseGift_VALUE = 134;
        public static final int ChooseMerchantBrand_VALUE = 114;
        public static final int ChooseOrderTrackingWay_VALUE = 450;
        public static final int ChoosePaymentMethod_VALUE = 75;
        public static final int ChooseSavingsDepositMethod_VALUE = 660;
        public static final int ChooseVoucher_VALUE = 107;
        public static final int ChristmasActivity_VALUE = 58;
        public static final int CicilNowDetails_VALUE = 595;
        public static final int CicilNowHistory_VALUE = 594;
        public static final int CicilNowResult_VALUE = 597;
        public static final int CicilNow_VALUE = 600;
        public static final int ConfirmSecurePasscode_VALUE = 487;
        public static final int Congratulations_VALUE = 34;
        public static final int ContactUsSubmitSuccess_VALUE = 425;
        public static final int ContactUs_VALUE = 424;
        public static final int ContentDetail_VALUE = 83;
        public static final int Contract_VALUE = 416;
        public static final int CreateAngpow_VALUE = 108;
        public static final int CreatePasscode_VALUE = 81;
        public static final int CreateSecurePasscode_VALUE = 486;
        public static final int CreditLimitCenter_VALUE = 582;
        public static final int CurrentBillCash_VALUE = 128;
        public static final int CurrentBill_VALUE = 411;
        public static final int DealsDetail_VALUE = 89;
        public static final int DealsList_VALUE = 71;
        public static final int DeletePasscode_VALUE = 78;
        public static final int DisbursementResult_VALUE = 121;
        public static final int DisputeCenter_VALUE = 611;
        public static final int DisputeHistory_VALUE = 628;
        public static final int DisputeSubmissionResult_VALUE = 613;
        public static final int DuplicateAccount_VALUE = 682;
        public static final int EcpayVADetail_VALUE = 571;
        public static final int EcpayVAList_VALUE = 575;
        public static final int EcpayVARepay_VALUE = 570;
        public static final int EmailCodeVerification_VALUE = 419;
        public static final int EmailVerification_VALUE = 417;
        public static final int EnableBiometrics_VALUE = 489;
        public static final int EnterBiometric_VALUE = 605;
        public static final int EnterNewEmail_VALUE = 418;
        public static final int EnterPreviousMobileNumber_VALUE = 647;
        public static final int EnterSecurePasscode_VALUE = 488;
        public static final int EntryMyInfo_VALUE = 25;
        public static final int Entry_VALUE = 40;
        public static final int ErrorMsgShow_VALUE = 455;
        public static final int Error_VALUE = 41;
        public static final int FacialVerificationTutorial_VALUE = 505;
        public static final int FacialVerification_VALUE = 69;
        public static final int Faq_VALUE = 22;
        public static final int Favorite_VALUE = 57;
        public static final int FillInfoProgress_VALUE = 31;
        public static final int Finance_VALUE = 124;
        public static final int FollowingMerchantBrandList_VALUE = 414;
        public static final int GiftCardDetails_VALUE = 143;
        public static final int GiftCardUsingDetails_VALUE = 142;
        public static final int GiftCards_VALUE = 144;
        public static final int GiftLandingPage_VALUE = 135;
        public static final int GoToSingpass_VALUE = 410;
        public static final int HalfScreenWebViewPage_VALUE = 515;
        public static final int HandpickedForYou_VALUE = 502;
        /**
         * Equal to Home's ordinal as well as its number, which is true only in the first run.
         * BillHistory_VALUE shows the two diverging from 400 onward.
         */
        public static final int Home_VALUE = 2;
        public static final int HowWorks_VALUE = 18;
        public static final int IDVerification_VALUE = 80;
        public static final int IVSFacialVerificationTutorial_VALUE = 560;
        public static final int IVSFacialVerification_VALUE = 421;
        public static final int IVSPuzzleSliderVerification_VALUE = 491;
        public static final int IdPhotoConfirm_VALUE = 492;
        public static final int IdPhotoUploadGuide_VALUE = 101;
        public static final int IdPhotoUploadTutorial_VALUE = 504;
        public static final int IdPhotoUpload_VALUE = 102;
        public static final int ImportantNotice_VALUE = 490;
        public static final int IncreaseCreditApplicationInfo_VALUE = 413;
        public static final int IncreaseSpendingLimitResult_VALUE = 500;
        public static final int IncreaseSpendingLimit_VALUE = 501;
        public static final int InformationOfLender_VALUE = 441;
        public static final int Inspiration_VALUE = 82;
        public static final int InstapayDetail_VALUE = 523;
        public static final int InstapayList_VALUE = 524;
        public static final int InstapayRepay_VALUE = 537;
        public static final int InsuranceBillDetail_VALUE = 658;
        public static final int InsuranceBillList_VALUE = 657;
        public static final int InsuranceDetail_VALUE = 513;
        public static final int InsuranceIntro_VALUE = 514;
        public static final int InsuranceList_VALUE = 512;
        public static final int InsuranceManagement_VALUE = 540;
        public static final int InsurancePaymentConfirm_VALUE = 538;
        public static final int InsurancePaymentProcessing_VALUE = 656;
        public static final int InsurancePaymentResult_VALUE = 539;
        public static final int InsurancePurchaseConfirmPage_VALUE = 655;
        public static final int InterestDetail_VALUE = 557;
        public static final int JoliboxLoading_VALUE = 664;
        public static final int JoliboxVerification_VALUE = 663;
        public static final int KTPConfirmation_VALUE = 403;
        public static final int KTPPhotoGuide_VALUE = 401;
        public static final int KYCAuditing_VALUE = 576;
        public static final int KYCLanding_VALUE = 415;
        public static final int KYCLoading_VALUE = 579;
        public static final int KYCResultReject_VALUE = 577;
        public static final int KYCResultReturn_VALUE = 578;
        public static final int KasproLinkAccount_VALUE = 680;
        public static final int KasproLogin_VALUE = 679;
        public static final int KasproReject_VALUE = 681;
        public static final int LZDAdditionalInfoForm_VALUE = 511;
        public static final int LandingPage_VALUE = 97;
        public static final int Launch_VALUE = 10;
        public static final int LinkAtomeAccount_VALUE = 141;
        public static final int LinkBankAccountLoadingPage_VALUE = 465;
        public static final int LinkKFAccount_VALUE = 139;
        public static final int LinkLPAccount_VALUE = 145;
        public static final int LinkedAccounts_VALUE = 138;
        public static final int LoanAgreementList_VALUE = 519;
        public static final int LoanReferralIntermediatePage_VALUE = 479;
        public static final int LogInToLinkAccount_VALUE = 140;
        public static final int Login_VALUE = 1;
        public static final int LuckyDrawResults_VALUE = 59;
        public static final int LuckyWheel_VALUE = 93;
        public static final int MGMRewardHistory_VALUE = 528;
        public static final int ManageAccount_VALUE = 92;
        public static final int ManageCard_VALUE = 62;
        public static final int ManagerEmailAccounts_VALUE = 453;
        public static final int Me_VALUE = 4;
        public static final int MerchantBrandHome_VALUE = 65;
        public static final int MerchantBrandInspirationList_VALUE = 137;
        public static final int MerchantBrandSKUList_VALUE = 131;
        public static final int MerchantDirectory_VALUE = 51;
        public static final int MerchantList_VALUE = 30;
        public static final int MerchantSearch_VALUE = 440;
        public static final int MerchantSkuList_VALUE = 48;
        public static final int MessageCategoryDetail_VALUE = 423;
        public static final int MessageDetail_VALUE = 43;
        public static final int MessageList_VALUE = 42;
        public static final int MessageSettings_VALUE = 422;
        public static final int Message_VALUE = 39;
        public static final int MonthlyBillListBNPL_VALUE = 477;
        public static final int MonthlyBillList_VALUE = 428;
        public static final int MyAngpowHistory_VALUE = 109;
        public static final int MyAtomeCards_VALUE = 431;
        public static final int MyGiftHistory_VALUE = 132;
        public static final int MyInfoConfirm_VALUE = 24;
        public static final int MyInfoConfirmation_VALUE = 55;
        public static final int MyInfo_VALUE = 54;
        public static final int MyInsurance_VALUE = 617;
        public static final int MyPaymentCode_VALUE = 88;
        public static final int MyPrizesHistory_VALUE = 94;
        public static final int MyProfileDetail_VALUE = 447;
        public static final int MyRewards_VALUE = 531;
        public static final int MyScratchcardRewards_VALUE = 110;
        public static final int MyShippingAddress_VALUE = 95;
        public static final int MyVouchers_VALUE = 44;
        public static final int NearbyStores_VALUE = 449;
        public static final int NewMobileNumberInput_VALUE = 649;
        public static final int NewPhoneNumberInput_VALUE = 509;
        public static final int OTPVerification_VALUE = 79;
        public static final int OfficialDefaultPage_VALUE = 496;
        public static final int OfflineOutletAddress_VALUE = 67;
        public static final int OfflineOutletList_VALUE = 66;
        public static final int OldPhoneNumberConfirm_VALUE = 508;
        public static final int OpsCategoryMerchantBrandList_VALUE = 64;
        public static final int OrderDetails_VALUE = 451;
        public static final int OutOfValidPage_VALUE = 493;
        public static final int OverTheCounterDetail_VALUE = 462;
        public static final int OverdueAdminFeePolicy_VALUE = 27;
        public static final int OverdueAmountDetail_VALUE = 29;
        public static final int OverdueCardPaymentPlan_VALUE = 558;
        public static final int OverduePaymentConfirmation_VALUE = 26;
        public static final int OverduePaymentDetail_VALUE = 439;
        public static final int OverduePaymentSuccess_VALUE = 28;
        public static final int PPOBPaymentConfirm_VALUE = 677;
        public static final int PPOBPaymentResult_VALUE = 678;
        /**
         * Holds 683, the top of the contiguous runs. Any new constant above it needs its own field
         * like this one for raw-int switches to refer to it by name.
         */
        public static final int PPOB_VALUE = 683;
        /**
         * Zero, the value a proto3 reader uses for an absent field. A raw-int switch can test for
         * an unset page field with this name.
         */
        public static final int PageNull_VALUE = 0;
        public static final int PasscodeSettings_VALUE = 76;
        public static final int PayLaterIntro_VALUE = 478;
        public static final int PayNowQRExpired_VALUE = 522;
        public static final int PaymentAuditing_VALUE = 408;
        public static final int PaymentCode_VALUE = 442;
        public static final int PaymentConfirm_VALUE = 12;
        public static final int PaymentGateway_VALUE = 38;
        public static final int PaymentIndex_VALUE = 11;
        public static final int PaymentMethodCash_VALUE = 129;
        public static final int PaymentMethodEducation_VALUE = 526;
        public static final int PaymentMethod_VALUE = 7;
        public static final int PaymentRedirect_VALUE = 70;
        public static final int PaymentResult_VALUE = 13;
        public static final int PaymentRevoked_VALUE = 409;
        public static final int PendingLoanRequestsList_VALUE = 125;
        public static final int PendingOrderPaymentConfirmation_VALUE = 36;
        public static final int PendingPayment_VALUE = 521;
        public static final int PendingPaymentsList_VALUE = 443;
        public static final int PendingQRRepayment_VALUE = 625;
        public static final int PersonalInfoAdd_VALUE = 15;
        public static final int PersonalInfoEntry_VALUE = 23;
        public static final int PersonalInfoForm_VALUE = 98;
        public static final int PersonalInfoIndex_VALUE = 14;
        public static final int PersonalInfoUploadH5_VALUE = 20;
        public static final int PersonalInfoUpload_VALUE = 16;
        public static final int PersonalPhoto_VALUE = 21;
        /**
         * Holds 9, while PhoneNumberVerification_VALUE on the next line holds 37. Sorting by name
         * puts the two side by side even though their numbers are far apart.
         */
        public static final int PhoneNumberVarification_VALUE = 9;
        /**
         * Holds 37 and stays distinct from PhoneNumberVarification_VALUE just above, matching the
         * two separate constants.
         */
        public static final int PhoneNumberVerification_VALUE = 37;
        public static final int PhysicalCardActivation_VALUE = 435;
        public static final int PrepaymentConfirm_VALUE = 60;
        public static final int PrepaymentResult_VALUE = 61;
        public static final int ProductSummary_VALUE = 581;
        public static final int ProfileDetail_VALUE = 446;
        public static final int QREntry_VALUE = 19;
        public static final int QRPaymentConfirm_VALUE = 562;
        public static final int QRPaymentResult_VALUE = 563;
        public static final int QRReader_VALUE = 5;
        public static final int RAFLandingPage_VALUE = 86;
        public static final int RecentActivities_VALUE = 74;
        public static final int RedeemRewardsDetail_VALUE = 85;
        public static final int ReferQRCode_VALUE = 87;
        public static final int RefundBalance_VALUE = 459;
        public static final int RequestCreditCard_VALUE = 468;
        public static final int RequestLoanBranchB_VALUE = 673;
        public static final int RequestLoanResult_VALUE = 119;
        public static final int RequestLoan_VALUE = 118;
        public static final int ReturnKYCLandingPage_VALUE = 461;
        public static final int RewardUsageDetail_VALUE = 104;
        public static final int RewardsCentre_VALUE = 84;
        public static final int RiskPreReject_VALUE = 472;
        public static final int RoadTaxDetail_VALUE = 618;
        public static final int STWLandingPage_VALUE = 637;
        public static final int SavedContentList_VALUE = 136;
        public static final int SavedList_VALUE = 420;
        public static final int SavingsActivationFailResult_VALUE = 549;
        public static final int SavingsAddAccountDetails_VALUE = 554;
        public static final int SavingsApplyError_VALUE = 547;
        public static final int SavingsApplyFailResult_VALUE = 548;
        public static final int SavingsApplyManualCheckingResult_VALUE = 641;
        public static final int SavingsApplyOnHoldResult_VALUE = 629;
        public static final int SavingsApplyPendingResult_VALUE = 546;
        public static final int SavingsApplyRejectResult_VALUE = 642;
        public static final int SavingsDepositByAccount_VALUE = 662;
        public static final int SavingsDepositByQR_VALUE = 661;
        public static final int SavingsDeposit_VALUE = 556;
        public static final int SavingsIntroPage_VALUE = 544;
        public static final int SavingsLatestTransactions_VALUE = 550;
        public static final int SavingsManagement_VALUE = 555;
        public static final int SavingsSecurityAnswers_VALUE = 653;
        public static final int SavingsTransactionDetails_VALUE = 551;
        public static final int SavingsTransferConfirmation_VALUE = 553;
        public static final int SavingsTransferResult_VALUE = 552;
        public static final int SavingsTransfer_VALUE = 543;
        public static final int ScanQRCode_VALUE = 561;
        public static final int Search_VALUE = 53;
        public static final int SelectBankAccount_VALUE = 464;
        public static final int SelectCardTransaction_VALUE = 612;
        public static final int SelfieConfirmation_VALUE = 405;
        public static final int SelfieUploadGuide_VALUE = 99;
        public static final int SelfieUpload_VALUE = 100;
        public static final int SetPinStepOne_VALUE = 433;
        public static final int SetPinStepTwo_VALUE = 434;
        public static final int Settings_VALUE = 35;
        public static final int SetupSecurityQuestion_VALUE = 545;
        public static final int ShareAngpow_VALUE = 111;
        public static final int ShareContentLandingPage_VALUE = 130;
        public static final int ShareGift_VALUE = 133;
        public static final int ShareQRCode_VALUE = 72;
        public static final int Shop_VALUE = 503;
        public static final int ShoppingSecureInsuranceDetail_VALUE = 542;
        public static final int ShoppingSecureInsuranceList_VALUE = 541;
        public static final int SkuList_VALUE = 47;
        public static final int Splash_VALUE = 32;
        public static final int Stores_VALUE = 49;
        public static final int SuspiciousTransaction_VALUE = 643;
        public static final int TTSPersonalInfoForm_VALUE = 498;
        public static final int TakeIdPhoto_VALUE = 520;
        public static final int TakeKTPPhoto_VALUE = 402;
        public static final int TakePhoto_VALUE = 6;
        public static final int TakeSelfieGuide_VALUE = 406;
        public static final int TakeSelfieSelfie_VALUE = 404;
        public static final int TaskCenter_VALUE = 529;
        public static final int TaskDetail_VALUE = 530;
        public static final int TaskHistory_VALUE = 532;
        public static final int TermsAndAgreementsList_VALUE = 615;
        public static final int ThreeDSCodeVerification_VALUE = 665;
        public static final int TokenizationLinkFailed_VALUE = 147;
        public static final int TokenizationPreCheck_VALUE = 146;
        public static final int Tutorial_VALUE = 499;
        public static final int UnderageCheckDeny_VALUE = 469;
        public static final int UnlinkAccount_VALUE = 148;
        public static final int UnoCashPredecison_VALUE = 620;
        public static final int UnoLegal_VALUE = 623;
        public static final int UnoRequestLoanResult_VALUE = 622;
        public static final int UnoRequestLoan_VALUE = 621;
        public static final int UpdateMobileNumberVerification_VALUE = 646;
        public static final int UpdateMobileNumber_VALUE = 650;
        public static final int UpdatePersonalInfo_VALUE = 651;
        public static final int UserDeclare_VALUE = 580;
        /**
         * Spelled exactly like its constant and holds 567, matching case 567 in forNumber.
         */
        public static final int VAPaLayterConfirm_VALUE = 567;
        public static final int VAPayLaterIntro_VALUE = 564;
        public static final int VAPayLaterManagement_VALUE = 569;
        public static final int VAPayLaterPaymentResult_VALUE = 568;
        public static final int VAPayLaterSelectMerchant_VALUE = 566;
        public static final int VerificationWebviewPage_VALUE = 645;
        public static final int ViewHistory_VALUE = 63;
        public static final int VirtualAccountDetail_VALUE = 536;
        /**
         * Holds 534, the start of the third run. No field anywhere holds 533.
         */
        public static final int VirtualAccountList_VALUE = 534;
        public static final int VirtualAccountRepay_VALUE = 535;
        public static final int VoucherCenterMerchantSearch_VALUE = 448;
        public static final int VoucherCenter_VALUE = 445;
        public static final int VoucherHistory_VALUE = 45;
        public static final int VoucherMerchantSearch_VALUE = 123;
        public static final int WebViewPage_VALUE = 33;
        public static final int WelcomeVoucher_VALUE = 50;
        public static final int WhiteLabelAccountInput_VALUE = 583;
        public static final int WhiteLabelBillDetails_VALUE = 584;
        public static final int WhiteLabelBillHistory_VALUE = 586;
        public static final int WhiteLabelBills_VALUE = 585;
        public static final int WhiteLabelMonthlyBillList_VALUE = 588;
        public static final int WhiteLabelPaymentConfirm_VALUE = 587;
        public static final int WithdrawRefund_VALUE = 90;
        public static final int WriteGreeting_VALUE = 112;
        /**
         * Last field, by name order. No field carries -1, so UNRECOGNIZED has no named int and
         * can't appear as a case label in a raw-int switch.
         */
        public static final int YourOrders_VALUE = 454;


        /**
         * Only an alias: it passes the number to forNumber and returns the same result, including
         * null for unknown numbers. Java also gives every enum an implicit valueOf(String) that
         * looks constants up by name, and that overload sits beside this one. valueOf(2) yields
         * Home, while valueOf("2") throws IllegalArgumentException because no constant is named
         * "2".
         */
        @Deprecated
        public static PageName valueOf(int number) {
            // Delegating instead of repeating the switch keeps the two lookups from ever
            // disagreeing.
            return forNumber(number);
        }

        /**
         * Returns the constant whose constructor number equals the argument, or null when none
         * does. It never returns UNRECOGNIZED, because no case lists -1. Callers must check for
         * null: forNumber(533) and forNumber(200) both give null, while forNumber(683) gives PPOB.
         * The cases must mirror the constructor arguments one for one, since a constant without a
         * case cannot be reached by number and the verifier then rejects its number as well.
         */
        public static PageName forNumber(int number) {
            // Switches on the raw int instead of scanning values(), so each listed number goes
            // straight to its constant and UNRECOGNIZED, having no case, can never be returned. A
            // number listed twice would be a duplicate case label, which Java rejects at compile
            // time, so the switch itself keeps the numbers unique.
            switch (number) {
                // Zero maps to PageNull, so an absent proto3 field decodes to a real constant and
                // not to null.
                case 0:
                    return PageNull;

                case 1:
                    return Login;

                case 2:
                    return Home;

                case 3:
                    return Bills;

                case 4:
                    return Me;

                case 5:
                    return QRReader;

                case 6:
                    return TakePhoto;

                case 7:
                    return PaymentMethod;

                case 8:
                    return AddCardDetail;

                // Number 9 resolves to the constant spelled this way; 37 has its own case further
                // down that resolves to the other spelling.
                case 9:
                    return PhoneNumberVarification;

                case 10:
                    return Launch;

                case 11:
                    return PaymentIndex;

                case 12:
                    return PaymentConfirm;

                case 13:
                    return PaymentResult;

                case 14:
                    return PersonalInfoIndex;

                case 15:
                    return PersonalInfoAdd;

                case 16:
                    return PersonalInfoUpload;

                case 17:
                    return BillDetails;

                case 18:
                    return HowWorks;

                case 19:
                    return QREntry;

                case 20:
                    return PersonalInfoUploadH5;

                case 21:
                    return PersonalPhoto;

                case 22:
                    return Faq;

                case 23:
                    return PersonalInfoEntry;

                // 24 and 55 resolve to the two distinct confirm constants, and each has its own
                // case.
                case 24:
                    return MyInfoConfirm;

                case 25:
                    return EntryMyInfo;

                case 26:
                    return OverduePaymentConfirmation;

                case 27:
                    return OverdueAdminFeePolicy;

                case 28:
                    return OverduePaymentSuccess;

                case 29:
                    return OverdueAmountDetail;

                case 30:
                    return MerchantList;

                case 31:
                    return FillInfoProgress;

                case 32:
                    return Splash;

                case 33:
                    return WebViewPage;

                case 34:
                    return Congratulations;

                case 35:
                    return Settings;

                case 36:
                    return PendingOrderPaymentConfirmation;

                // Resolves 37 independently of case 9, so both wire values still decode.
                case 37:
                    return PhoneNumberVerification;

                case 38:
                    return PaymentGateway;

                case 39:
                    return Message;

                case 40:
                    return Entry;

                case 41:
                    return Error;

                case 42:
                    return MessageList;

                case 43:
                    return MessageDetail;

                case 44:
                    return MyVouchers;

                case 45:
                    return VoucherHistory;

                case 46:
                    return AvailableVouchers;

                case 47:
                    return SkuList;

                case 48:
                    return MerchantSkuList;

                case 49:
                    return Stores;

                case 50:
                    return WelcomeVoucher;

                case 51:
                    return MerchantDirectory;

                case 52:
                    return CategoryMerchantsListPage;

                case 53:
                    return Search;

                case 54:
                    return MyInfo;

                case 55:
                    return MyInfoConfirmation;

                case 56:
                    return AddressEditPage;

                case 57:
                    return Favorite;

                case 58:
                    return ChristmasActivity;

                case 59:
                    return LuckyDrawResults;

                case 60:
                    return PrepaymentConfirm;

                case 61:
                    return PrepaymentResult;

                case 62:
                    return ManageCard;

                case 63:
                    return ViewHistory;

                case 64:
                    return OpsCategoryMerchantBrandList;

                case 65:
                    return MerchantBrandHome;

                case 66:
                    return OfflineOutletList;

                case 67:
                    return OfflineOutletAddress;

                case 68:
                    return BasicProfile;

                case 69:
                    return FacialVerification;

                case 70:
                    return PaymentRedirect;

                case 71:
                    return DealsList;

                case 72:
                    return ShareQRCode;

                case 73:
                    return AtomePoints;

                case 74:
                    return RecentActivities;

                case 75:
                    return ChoosePaymentMethod;

                case 76:
                    return PasscodeSettings;

                case 77:
                    return ChangePasscode;

                case 78:
                    return DeletePasscode;

                case 79:
                    return OTPVerification;

                case 80:
                    return IDVerification;

                case 81:
                    return CreatePasscode;

                case 82:
                    return Inspiration;

                case 83:
                    return ContentDetail;

                case 84:
                    return RewardsCentre;

                case 85:
                    return RedeemRewardsDetail;

                case 86:
                    return RAFLandingPage;

                case 87:
                    return ReferQRCode;

                case 88:
                    return MyPaymentCode;

                case 89:
                    return DealsDetail;

                case 90:
                    return WithdrawRefund;

                case 91:
                    return AddAccountDetail;

                case 92:
                    return ManageAccount;

                case 93:
                    return LuckyWheel;

                case 94:
                    return MyPrizesHistory;

                case 95:
                    return MyShippingAddress;

                case 96:
                    return AddressDetail;

                case 97:
                    return LandingPage;

                case 98:
                    return PersonalInfoForm;

                case 99:
                    return SelfieUploadGuide;

                case 100:
                    return SelfieUpload;

                case 101:
                    return IdPhotoUploadGuide;

                case 102:
                    return IdPhotoUpload;

                case 103:
                    return AccountDeleted;

                case 104:
                    return RewardUsageDetail;

                case 105:
                    return AngpowLandingPage;

                case 106:
                    return ChooseDesign;

                case 107:
                    return ChooseVoucher;

                case 108:
                    return CreateAngpow;

                case 109:
                    return MyAngpowHistory;

                case 110:
                    return MyScratchcardRewards;

                case 111:
                    return ShareAngpow;

                case 112:
                    return WriteGreeting;

                case 113:
                    return AngpowFAQ;

                case 114:
                    return ChooseMerchantBrand;

                case 115:
                    return AngpowTAndC;

                case 116:
                    return CashIntroduction;

                case 117:
                    return AccountOpenResult;

                case 118:
                    return RequestLoan;

                case 119:
                    return RequestLoanResult;

                case 120:
                    return AgreementDocumentDetail;

                case 121:
                    return DisbursementResult;

                case 122:
                    return AllStoresList;

                case 123:
                    return VoucherMerchantSearch;

                case 124:
                    return Finance;

                case 125:
                    return PendingLoanRequestsList;

                case 126:
                    return BillDetailsCash;

                case 127:
                    return AllBillsCash;

                case 128:
                    return CurrentBillCash;

                case 129:
                    return PaymentMethodCash;

                case 130:
                    return ShareContentLandingPage;

                case 131:
                    return MerchantBrandSKUList;

                case 132:
                    return MyGiftHistory;

                case 133:
                    return ShareGift;

                case 134:
                    return ChooseGift;

                case 135:
                    return GiftLandingPage;

                case 136:
                    return SavedContentList;

                case 137:
                    return MerchantBrandInspirationList;

                case 138:
                    return LinkedAccounts;

                case 139:
                    return LinkKFAccount;

                case 140:
                    return LogInToLinkAccount;

                case 141:
                    return LinkAtomeAccount;

                case 142:
                    return GiftCardUsingDetails;

                case 143:
                    return GiftCardDetails;

                case 144:
                    return GiftCards;

                case 145:
                    return LinkLPAccount;

                case 146:
                    return TokenizationPreCheck;

                case 147:
                    return TokenizationLinkFailed;

                // Last case of the first run. Every number from 149 to 399 has no case and reaches
                // default.
                case 148:
                    return UnlinkAccount;

                // First case of the second run. A lookup of 399 misses and returns null, while 400
                // lands here.
                case 400:
                    return BillHistory;

                case 401:
                    return KTPPhotoGuide;

                case 402:
                    return TakeKTPPhoto;

                case 403:
                    return KTPConfirmation;

                case 404:
                    return TakeSelfieSelfie;

                case 405:
                    return SelfieConfirmation;

                case 406:
                    return TakeSelfieGuide;

                case 407:
                    return AdditionalInfo;

                case 408:
                    return PaymentAuditing;

                case 409:
                    return PaymentRevoked;

                case 410:
                    return GoToSingpass;

                case 411:
                    return CurrentBill;

                // 412 resolves here, while 127 resolves to the cash variant in the first run; the
                // cases follow the numbers, not the names.
                case 412:
                    return AllBills;

                case 413:
                    return IncreaseCreditApplicationInfo;

                case 414:
                    return FollowingMerchantBrandList;

                case 415:
                    return KYCLanding;

                case 416:
                    return Contract;

                case 417:
                    return EmailVerification;

                case 418:
                    return EnterNewEmail;

                case 419:
                    return EmailCodeVerification;

                case 420:
                    return SavedList;

                case 421:
                    return IVSFacialVerification;

                case 422:
                    return MessageSettings;

                case 423:
                    return MessageCategoryDetail;

                case 424:
                    return ContactUs;

                case 425:
                    return ContactUsSubmitSuccess;

                case 426:
                    return BillPaymentConfirm;

                case 427:
                    return BillHistoryAtomeCard;

                case 428:
                    return MonthlyBillList;

                case 429:
                    return BillPaymentResult;

                case 430:
                    return BillDetailsAtomeCard;

                case 431:
                    return MyAtomeCards;

                case 432:
                    return ChooseCardLook;

                case 433:
                    return SetPinStepOne;

                case 434:
                    return SetPinStepTwo;

                case 435:
                    return PhysicalCardActivation;

                case 436:
                    return AllBillsAtomeCard;

                case 437:
                    return AtomeCardIntro;

                case 438:
                    return ApplyCardResult;

                case 439:
                    return OverduePaymentDetail;

                case 440:
                    return MerchantSearch;

                case 441:
                    return InformationOfLender;

                case 442:
                    return PaymentCode;

                case 443:
                    return PendingPaymentsList;

                case 444:
                    return ApplicableShopList;

                case 445:
                    return VoucherCenter;

                case 446:
                    return ProfileDetail;

                case 447:
                    return MyProfileDetail;

                case 448:
                    return VoucherCenterMerchantSearch;

                case 449:
                    return NearbyStores;

                case 450:
                    return ChooseOrderTrackingWay;

                case 451:
                    return OrderDetails;

                case 452:
                    return AddOrderManually;

                case 453:
                    return ManagerEmailAccounts;

                case 454:
                    return YourOrders;

                case 455:
                    return ErrorMsgShow;

                case 456:
                    return CertificateList;

                case 457:
                    return CertificateDetail;

                case 458:
                    return AddressSearch;

                case 459:
                    return RefundBalance;

                case 460:
                    return AtomeCardLoadingPage;

                case 461:
                    return ReturnKYCLandingPage;

                case 462:
                    return OverTheCounterDetail;

                case 463:
                    return ApplePayDetail;

                case 464:
                    return SelectBankAccount;

                case 465:
                    return LinkBankAccountLoadingPage;

                case 466:
                    return BillPaymentVirtualAccount;

                case 467:
                    return BillPaymentPaymentCode;

                case 468:
                    return RequestCreditCard;

                case 469:
                    return UnderageCheckDeny;

                case 470:
                    return CashManagement;

                case 471:
                    return CashLoanApplicationDetails;

                case 472:
                    return RiskPreReject;

                case 473:
                    return CashBillPaymentVirtualAccount;

                case 474:
                    return CashBillPaymentPaymentCode;

                case 475:
                    return CashBillPaymentConfirm;

                case 476:
                    return BillHistoryCash;

                case 477:
                    return MonthlyBillListBNPL;

                case 478:
                    return PayLaterIntro;

                case 479:
                    return LoanReferralIntermediatePage;

                case 480:
                    return AccountSecurity;

                case 481:
                    return AccountManagement;

                case 482:
                    return AboutAtome;

                case 483:
                    return AtomeCardPaymentPlan;

                case 484:
                    return AtomeCardCurrentDetails;

                case 485:
                    return BillPaymentInstapay;

                case 486:
                    return CreateSecurePasscode;

                case 487:
                    return ConfirmSecurePasscode;

                case 488:
                    return EnterSecurePasscode;

                case 489:
                    return EnableBiometrics;

                case 490:
                    return ImportantNotice;

                case 491:
                    return IVSPuzzleSliderVerification;

                case 492:
                    return IdPhotoConfirm;

                case 493:
                    return OutOfValidPage;

                case 494:
                    return AtomeCardInviteeRegistrationPage;

                case 495:
                    return AtomeCardReferrel;

                case 496:
                    return OfficialDefaultPage;

                case 497:
                    return AtomeCardRecentTransactions;

                case 498:
                    return TTSPersonalInfoForm;

                case 499:
                    return Tutorial;

                case 500:
                    return IncreaseSpendingLimitResult;

                case 501:
                    return IncreaseSpendingLimit;

                case 502:
                    return HandpickedForYou;

                case 503:
                    return Shop;

                case 504:
                    return IdPhotoUploadTutorial;

                case 505:
                    return FacialVerificationTutorial;

                case 506:
                    return BillPaymentInstapayCash;

                case 507:
                    return ChangeMobileLandingPage;

                case 508:
                    return OldPhoneNumberConfirm;

                // 509 and 649 resolve to the two different input constants, each through its own
                // case.
                case 509:
                    return NewPhoneNumberInput;

                case 510:
                    return ChangeMobileResult;

                case 511:
                    return LZDAdditionalInfoForm;

                case 512:
                    return InsuranceList;

                case 513:
                    return InsuranceDetail;

                case 514:
                    return InsuranceIntro;

                case 515:
                    return HalfScreenWebViewPage;

                case 516:
                    return AtomeCardLimitRecord;

                case 517:
                    return AtomeCardSetting;

                case 518:
                    return AddEWalletDetail;

                case 519:
                    return LoanAgreementList;

                case 520:
                    return TakeIdPhoto;

                case 521:
                    return PendingPayment;

                case 522:
                    return PayNowQRExpired;

                case 523:
                    return InstapayDetail;

                case 524:
                    return InstapayList;

                case 525:
                    return CashProductSummary;

                case 526:
                    return PaymentMethodEducation;

                case 527:
                    return ChangePaymentMethod;

                case 528:
                    return MGMRewardHistory;

                case 529:
                    return TaskCenter;

                case 530:
                    return TaskDetail;

                case 531:
                    return MyRewards;

                // Last case of the second run. There is no case for 533, so forNumber(533) returns
                // null.
                case 532:
                    return TaskHistory;

                // Resumes at 534, where the third run begins.
                case 534:
                    return VirtualAccountList;

                case 535:
                    return VirtualAccountRepay;

                case 536:
                    return VirtualAccountDetail;

                case 537:
                    return InstapayRepay;

                case 538:
                    return InsurancePaymentConfirm;

                case 539:
                    return InsurancePaymentResult;

                case 540:
                    return InsuranceManagement;

                case 541:
                    return ShoppingSecureInsuranceList;

                case 542:
                    return ShoppingSecureInsuranceDetail;

                case 543:
                    return SavingsTransfer;

                case 544:
                    return SavingsIntroPage;

                case 545:
                    return SetupSecurityQuestion;

                case 546:
                    return SavingsApplyPendingResult;

                case 547:
                    return SavingsApplyError;

                case 548:
                    return SavingsApplyFailResult;

                case 549:
                    return SavingsActivationFailResult;

                case 550:
                    return SavingsLatestTransactions;

                case 551:
                    return SavingsTransactionDetails;

                case 552:
                    return SavingsTransferResult;

                case 553:
                    return SavingsTransferConfirmation;

                case 554:
                    return SavingsAddAccountDetails;

                case 555:
                    return SavingsManagement;

                case 556:
                    return SavingsDeposit;

                case 557:
                    return InterestDetail;

                case 558:
                    return OverdueCardPaymentPlan;

                case 559:
                    return CardRetryIntro;

                case 560:
                    return IVSFacialVerificationTutorial;

                case 561:
                    return ScanQRCode;

                case 562:
                    return QRPaymentConfirm;

                case 563:
                    return QRPaymentResult;

                case 564:
                    return VAPayLaterIntro;

                case 565:
                    return ApplyVAPayLaterResult;

                case 566:
                    return VAPayLaterSelectMerchant;

                case 567:
                    return VAPaLayterConfirm;

                case 568:
                    return VAPayLaterPaymentResult;

                case 569:
                    return VAPayLaterManagement;

                case 570:
                    return EcpayVARepay;

                case 571:
                    return EcpayVADetail;

                case 572:
                    return CashPredecision;

                case 573:
                    return ChatBotLanding;

                case 574:
                    return ChatBot;

                case 575:
                    return EcpayVAList;

                case 576:
                    return KYCAuditing;

                case 577:
                    return KYCResultReject;

                case 578:
                    return KYCResultReturn;

                case 579:
                    return KYCLoading;

                case 580:
                    return UserDeclare;

                case 581:
                    return ProductSummary;

                case 582:
                    return CreditLimitCenter;

                case 583:
                    return WhiteLabelAccountInput;

                case 584:
                    return WhiteLabelBillDetails;

                case 585:
                    return WhiteLabelBills;

                case 586:
                    return WhiteLabelBillHistory;

                case 587:
                    return WhiteLabelPaymentConfirm;

                case 588:
                    return WhiteLabelMonthlyBillList;

                case 589:
                    return BmiIntro;

                case 590:
                    return ApplyBmiResult;

                case 591:
                    return BmiBillDetails;

                case 592:
                    return BmiInstallmentList;

                case 593:
                    return BmiMonthlyBillList;

                case 594:
                    return CicilNowHistory;

                case 595:
                    return CicilNowDetails;

                case 596:
                    return BmiRecentTransactions;

                case 597:
                    return CicilNowResult;

                case 598:
                    return BmiAgreementDocumentDetail;

                case 599:
                    return BmiCardSetting;

                case 600:
                    return CicilNow;

                case 601:
                    return BmiCardManagement;

                case 602:
                    return BmiPaymentPlan;

                case 603:
                    return BmiPaymentConfirm;

                case 604:
                    return BmiVirtualAccountDetail;

                case 605:
                    return EnterBiometric;

                case 606:
                    return AtomeCashback;

                case 607:
                    return CashbackWithdrawConfirm;

                case 608:
                    return CashbackWithdrawResult;

                case 609:
                    return CashbackAddAccountDetails;

                case 610:
                    return CashbackWithdraw;

                case 611:
                    return DisputeCenter;

                case 612:
                    return SelectCardTransaction;

                case 613:
                    return DisputeSubmissionResult;

                case 614:
                    return AtomeCardReferrelGame;

                case 615:
                    return TermsAndAgreementsList;

                case 616:
                    return AutoInstallmentSettings;

                case 617:
                    return MyInsurance;

                case 618:
                    return RoadTaxDetail;

                case 619:
                    return CarInsurancePlanConfirm;

                case 620:
                    return UnoCashPredecison;

                case 621:
                    return UnoRequestLoan;

                case 622:
                    return UnoRequestLoanResult;

                case 623:
                    return UnoLegal;

                case 624:
                    return CampaignLandingPage;

                case 625:
                    return PendingQRRepayment;

                case 626:
                    return CashbackRebate;

                case 627:
                    return CashbackRebateResult;

                case 628:
                    return DisputeHistory;

                case 629:
                    return SavingsApplyOnHoldResult;

                case 630:
                    return Bayad;

                case 631:
                    return BayadMerchantList;

                case 632:
                    return BayadPaymentInfo;

                case 633:
                    return BayadPaymentConfirm;

                case 634:
                    return BayadPaymentResult;

                case 635:
                    return BillHistoryBayad;

                case 636:
                    return BillDetailsBayad;

                case 637:
                    return STWLandingPage;

                case 638:
                    return CashbackMerchantList;

                case 639:
                    return CashbackRecentTransactions;

                case 640:
                    return CashbackDetail;

                case 641:
                    return SavingsApplyManualCheckingResult;

                case 642:
                    return SavingsApplyRejectResult;

                case 643:
                    return SuspiciousTransaction;

                case 644:
                    return BmiCardActivation;

                case 645:
                    return VerificationWebviewPage;

                case 646:
                    return UpdateMobileNumberVerification;

                case 647:
                    return EnterPreviousMobileNumber;

                case 648:
                    return ChangeMobileNumberError;

                case 649:
                    return NewMobileNumberInput;

                case 650:
                    return UpdateMobileNumber;

                case 651:
                    return UpdatePersonalInfo;

                case 652:
                    return ChangeMobileNumberResult;

                case 653:
                    return SavingsSecurityAnswers;

                case 654:
                    return ChatBotAttachmentPreview;

                case 655:
                    return InsurancePurchaseConfirmPage;

                case 656:
                    return InsurancePaymentProcessing;

                case 657:
                    return InsuranceBillList;

                case 658:
                    return InsuranceBillDetail;

                case 659:
                    return CashLoanUserUnderstanding;

                case 660:
                    return ChooseSavingsDepositMethod;

                case 661:
                    return SavingsDepositByQR;

                case 662:
                    return SavingsDepositByAccount;

                case 663:
                    return JoliboxVerification;

                case 664:
                    return JoliboxLoading;

                case 665:
                    return ThreeDSCodeVerification;

                case 666:
                    return BuyLoads;

                case 667:
                    return BuyLoadsPaymentInfo;

                case 668:
                    return BuyLoadsPaymentResult;

                case 669:
                    return BillDetailsBuyLoads;

                case 670:
                    return BillHistoryBuyLoads;

                case 671:
                    return BuyLoadsPaymentConfirm;

                case 672:
                    return BmiApplicationOtherDetails;

                case 673:
                    return RequestLoanBranchB;

                case 674:
                    return CheckInHistory;

                case 675:
                    return BillDetailsPPOB;

                case 676:
                    return BillHistoryPPOB;

                case 677:
                    return PPOBPaymentConfirm;

                case 678:
                    return PPOBPaymentResult;

                case 679:
                    return KasproLogin;

                case 680:
                    return KasproLinkAccount;

                case 681:
                    return KasproReject;

                case 682:
                    return DuplicateAccount;

                // Highest case in the contiguous runs. Every number from 684 to 999999 has no case
                // and reaches default.
                case 683:
                    return PPOB;

                // Sole case outside the runs, so only the exact value 1000000 resolves; 999999 and
                // 1000001 both return null.
                case 1000000:
                    return Background;

                // Any int without a case lands here: all negatives including -1, the gaps 149–399
                // and 533, the span 684–999999, and every value above 1000000.
                default:
                    // This method never maps to UNRECOGNIZED. The verifier reads this null as out
                    // of range, and the value map passes it on unchanged.
                    return null;
            }

        }

        /**
         * Returns the one shared map built below, the same instance on every call, so protobuf
         * lite code can convert numbers to constants without calling forNumber directly.
         */
        public static Internal.EnumLiteMap internalGetValueMap() {
            // Because the field is assigned during class initialisation, after every constant
            // exists, this never returns a map that is not yet built to a caller outside the
            // class.
            return internalValueMap;
        }

        /**
         * An anonymous EnumLiteMap with no fields of its own. Its single method forwards to
         * forNumber, so its answers, null for unknown numbers included, are exactly forNumber's.
         * It is created once, when PageName is initialised; Java sets up the enum constants before
         * the static fields that follow them, so the map never sees a missing constant.
         */
        private static final Internal.EnumLiteMap internalValueMap =
                new Internal.EnumLiteMap() {
                    // The return type is narrowed to PageName, which the override allows because
                    // PageName implements EnumLite. findValueByNumber(2) returns Home and
                    // findValueByNumber(-1) returns null.
                    @Override
                    public PageName findValueByNumber(int number) {
                        // Goes through the class name because inside the anonymous class this
                        // refers to the map object, not to an enum constant.
                        return PageName.forNumber(number);
                    }
                };

        /**
         * Returns the shared verifier. Its check uses the same switch as forNumber, so a number
         * counts as in range exactly when forNumber would return a constant for it.
         */
        public static Internal.EnumVerifier internalGetVerifier() {
            // Reading INSTANCE here is what first initialises the nested class, so the verifier is
            // only created once something asks for it.
            return PageNameVerifier.INSTANCE;
        }


        /**
         * Reports whether a number belongs to this enum by testing the result of forNumber for
         * null. It holds no mutable state, so the one INSTANCE serves every caller.
         */
        private static final class PageNameVerifier implements Internal.EnumVerifier {
            /**
             * Built once, when PageNameVerifier is first initialised; that happens on first access
             * to this field, not when PageName itself loads.
             */
            static final Internal.EnumVerifier INSTANCE =
                    new PageNameVerifier();

            /**
             * Worked cases: isInRange(0) and isInRange(1000000) are true, while isInRange(533),
             * isInRange(684) and isInRange(-1) are false. The last holds even though UNRECOGNIZED
             * stores -1, because only forNumber's switch decides.
             */
            @Override
            public boolean isInRange(int number) {
                // Comparing with null instead of with UNRECOGNIZED matches forNumber's rule that
                // unknown numbers come back as null.
                return PageName.forNumber(number) != null;
            }
        }

        /**
         * The wire number given to the constructor. It is final and set once per constant. For
         * UNRECOGNIZED it holds -1, which getNumber refuses to return.
         */
        private final int value;

        /**
         * Enum constructors are implicitly private, so only the declarations above can call this,
         * each once during class initialisation. The mapping from constant to number is therefore
         * fixed for the life of the class. The constructor does not check that numbers are unique;
         * only the switch in forNumber enforces that, through its case labels.
         */
        private PageName(int value) {
            // The number is stored unchanged with no range check, which is how UNRECOGNIZED ends
            // up holding -1.
            this.value = value;
        }

        /**
         * Returns the stored number for every constant except UNRECOGNIZED; Background.getNumber()
         * gives 1000000, for example. For UNRECOGNIZED it throws instead of returning -1, so that
         * value can't be written out as if it were a real number. As long as the switch mirrors
         * the constructor arguments, forNumber(c.getNumber()) gives back c for each other constant
         * c.
         */
        @Override
        public final int getNumber() {
            // An identity check is enough because each enum constant is a single instance.
            if (this == UNRECOGNIZED) {
                // An unchecked exception, so the compiler won't force callers to handle it. Code
                // that walks values() and calls getNumber on each element must skip UNRECOGNIZED,
                // which values() includes as its final element.
                throw new java.lang.IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            // Reached by every constant but UNRECOGNIZED; the result is the same constructor
            // argument that forNumber's matching case was written against.
            return value;
        }

    }
}
