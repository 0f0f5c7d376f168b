/*
 * Holds string resource IDs as static int fields; the class cannot be instantiated.
 */
package com.briretia.payment.channel;

public final class R$string {
    public static int no_internet_toast = 0x7f130987;
    public static int oh_no = 0x7f1309cf;
    public static int try_again = 0x7f13102b;

    private R$string() {
    }
}
