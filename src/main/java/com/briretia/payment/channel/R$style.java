/*
 * Holds one style resource ID; the private constructor blocks instances.
 */
package com.briretia.payment.channel;

public final class R$style {
    public static int ThirdWebViewTheme = 0x7f140389;

    private R$style() {
    }
}
