/*
 * Maps each gateway environment to its API base URL, its secure-pay environment and its payment UI
 * URLs. Each constant holds its own API and UI hosts and shares buildPaymentUrl, so only the hosts
 * and the secure-pay mapping differ between constants.
 */
package com.garrovo.pgw.sdk.android.enums

import com.garrovo.pgw.sdk.android.securepay.APIEnvironment as SecurePayAPIEnvironment

enum class APIEnvironment {
    Sandbox {
        override fun url(): String {
            return "${apiBaseUrl}4.3";
        }
        override fun securePayAPIEnvironment(): SecurePayAPIEnvironment {
            return SecurePayAPIEnvironment.Sandbox;
        }
        override fun paymentUIUrl(paymentToken: String, templateId: String): String {
            return buildPaymentUrl(uiBaseUrl, paymentToken, "token", templateId);
        }
        override fun paymentResponseReturnUrl(paymentToken: String): String {
            return buildPaymentUrl(uiBaseUrl, paymentToken, "info");
        }
        private val apiBaseUrl: String = "https://sandbox-pgw.paygate.example/payment/"
        private val uiBaseUrl: String = "https://sandbox-pgw-ui.paygate.example/"
    },
    Production {
        override fun url(): String {
            return "${apiBaseUrl}4.3";
        }
        override fun securePayAPIEnvironment(): SecurePayAPIEnvironment {
            return SecurePayAPIEnvironment.Production;
        }
        override fun paymentUIUrl(paymentToken: String, templateId: String): String {
            return buildPaymentUrl(uiBaseUrl, paymentToken, "token", templateId);
        }
        override fun paymentResponseReturnUrl(paymentToken: String): String {
            return buildPaymentUrl(uiBaseUrl, paymentToken, "info");
        }

        private val apiBaseUrl: String = "https://pgw.paygate.example/payment/"
        private val uiBaseUrl: String = "https://pgw-ui.paygate.example/"
    },
    /**
     * Has its own hosts but maps to the Production secure-pay environment, the same as Production
     * does.
     */
    ProductionIndonesia {
        override fun url(): String {
            return "${apiBaseUrl}4.3";
        }
        override fun securePayAPIEnvironment(): SecurePayAPIEnvironment {
            return SecurePayAPIEnvironment.Production;
        }
        override fun paymentUIUrl(paymentToken: String, templateId: String): String {
            return buildPaymentUrl(uiBaseUrl, paymentToken, "token", templateId);
        }
        override fun paymentResponseReturnUrl(paymentToken: String): String {
            return buildPaymentUrl(uiBaseUrl, paymentToken, "info");
        }

        private val apiBaseUrl: String = "https://pgwid.paygate.example/payment/"
        private val uiBaseUrl: String = "https://pgwid-ui.paygate.example/"
    };

    /**
     * Joins the UI base, "payment/4.1/", an optional "templateId/", "#/", the api, "/" and the
     * token. With templateId "abc" and api "token", the part after the base is
     * "payment/4.1/abc/#/token/<token>". An empty templateId drops that segment.
     */
    protected fun buildPaymentUrl(prefixPathUrl: String, paymentToken: String, api: String, templateId: String = ""): String {
        val templateIdPath = if (templateId.isEmpty()) "" else "$templateId/"
        return "${prefixPathUrl}payment/4.1/$templateIdPath#/$api/${paymentToken}";
    }

    abstract fun url(): String;
    abstract fun securePayAPIEnvironment(): SecurePayAPIEnvironment
    /**
     * Opens the payment UI at the "token" route, and adds the template segment when templateId is
     * not empty.
     */
    abstract fun paymentUIUrl(paymentToken: String, templateId: String): String;
    /**
     * Builds the "info" route without a template. This is the shape PGWWebViewClient's inquiry
     * pattern matches, with the token in its third group.
     */
    abstract fun paymentResponseReturnUrl(paymentToken: String): String;
}
