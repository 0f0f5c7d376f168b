/*
 * Groups payment channel code strings by level in nested objects, read as
 * PaymentChannelCode.Group.CreditCard and the like; the outer class has no members of its own. The
 * same name can carry a different string in different objects, so a value must come from the
 * object that matches the field it fills.
 */
package com.garrovo.pgw.sdk.android.enums

class PaymentChannelCode {
        object Agent {
                const val SingaporeDBS = "SGDBS"
        }

        object Group {
                const val InternetBanking = "IBANK"
                const val CreditCard = "CC"
                const val MasterPass = "MPASS"
                const val ProprietaryCard = "PCC"
                const val Kiosk = "KIOSK"
                const val OverTheCounter = "OTCTR"
                const val BankCounter = "BCTR"
                const val WebPayment = "WEBPAY"
                const val QRCodePayment = "QRC"
                const val OnlineDirectDebit = "ODD"
                const val AutomatedTellerMachine = "ATM"
                const val DeepLinkPayment = "DEEPLINK"
                const val CardLoyaltyPointPayment = "CLOYALTY"
                const val LocalThirdPartyPayment = "LTPTY"
                const val GlobalThirdPartyPayment = "GTPTY"
                const val SingaporeQRPayment = "SGQR"
                const val ThaiQRPayment = "THQR"
                const val CardSchemeQRPayment = "CSQR"
                const val EWalletPayment = "EWALLET"
                const val BuyNowPayLater = "BNPL"
                const val LocalInstallmentPaymentPlan = "LIPP"
                const val GlobalInstallmentPaymentPlan = "IPP"
                const val CardWalletPayment = "CWALLET"
                const val CryptoCurrency = "CRYPTO"
        }

        /**
         * Several names here differ from Group: InternetBanking is "IBANKING" rather than "IBANK",
         * OverTheCounter is "OVERTHECOUNTER" rather than "OTCTR", and BankCounter is "BANKCOUNTER"
         * rather than "BCTR". ATM, KIOSK, ODD, DEEPLINK and WEBPAY are the same in both.
         */
        object AgentChanel {
                const val AutomatedTellerMachine = "ATM"
                const val Kiosk = "KIOSK"
                const val BankCounter = "BANKCOUNTER"
                const val OverTheCounter = "OVERTHECOUNTER"
                const val InternetBanking = "IBANKING"
                const val OnlineDirectDebit = "ODD"
                const val DeepLinkPayment = "DEEPLINK"
                const val WebPayment = "WEBPAY"
        }

        /**
         * Category codes form their own set. InternetBanking here is "IMBANK", unlike either value
         * above, while WebPayment, OnlineDirectDebit and DeepLinkPayment repeat the Group strings.
         */
        object Category {
                const val InternetBanking = "IMBANK"
                const val LocalCardPayment = "LCARD"
                const val GlobalCardPayment = "GCARD"
                const val LocalCardInstallmentPaymentPlan = "LCARDIPP"
                const val PayAtCounter = "COUNTER"
                const val SelfServiceMachine = "SSM"
                const val WebPayment = "WEBPAY"
                const val OnlineDirectDebit = "ODD"
                const val DigitalCurrency = "DCURRENCY"
                const val DigitalPayment = "DPAY"
                const val DeepLinkPayment = "DEEPLINK"
                const val QRPayment = "QR"
                const val GlobalBuyNowPayLater = "GBNPL"
        }

        /**
         * CardLoyaltyPointPayment repeats the Group value "CLOYALTY", so the string alone does not
         * show which level it came from. OneTwoThree is the string "123", not a number.
         */
        object Channel {
                const val CardLoyaltyPointPayment = "CLOYALTY"
                const val MacauPassPay = "MACAUPASS"
                const val LinePay = "LINE"
                const val OneTwoThree = "123"
                const val TripleAWallet = "TRIPLEA"
                const val MacauPassWeChatPay = "MPWECHAT"
                const val MacauPassAlipay = "MPALIPAY"
                const val ZaloPay = "ZALOPAY"
                const val MoMoWallet = "MOMO"
                const val ShopeePay = "SHPPAY"
                const val GooglePay = "GOOGLEPAY"
        }
}
