/*
 * Maps mipmap resource names to integer resource IDs.
 */
package com.lib.webview;

public final class R$mipmap {
    public static int ic_launcher = 0x7f100024;
    public static int ic_launcher_round = 0x7f100025;

    private R$mipmap() {
    }
}
