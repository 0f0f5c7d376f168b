/*
 * Maps string resource names to the integer IDs used to fetch text from resources.
 */
package com.lib.webview;

public final class R$string {
    public static int app_name = 0x7f1300ae;
    public static int no_internet_toast = 0x7f130987;
    public static int oh_no = 0x7f1309cf;
    public static int try_again = 0x7f13102b;

    private R$string() {
    }
}
