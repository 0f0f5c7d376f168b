/*
 * Holds view ID constants as public static int fields for code in this package. The private
 * constructor prevents instances, and the fields are not final, so their values can be reassigned
 * at runtime.
 */
package com.briretia.payment.channel;

public final class R$id {
    public static int bt_retry = 0x7f0a0123;
    public static int close_button = 0x7f0a01df;
    public static int container = 0x7f0a0206;
    public static int fl_bottom_container = 0x7f0a02ef;
    public static int fm_error = 0x7f0a030c;
    public static int iv_error = 0x7f0a0464;
    public static int progress_bar = 0x7f0a0645;
    public static int title = 0x7f0a0806;
    public static int toolbar = 0x7f0a081d;
    public static int web_divider = 0x7f0a0a32;
    public static int web_fore_ground = 0x7f0a0a33;
    public static int web_view = 0x7f0a0a34;

    private R$id() {
    }
}
