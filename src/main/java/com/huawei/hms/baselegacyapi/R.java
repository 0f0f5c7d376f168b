package com.huawei.hms.baselegacyapi;

public final class R {

    public static final class color {
        public static int emui_color_gray_1 = 2131099828;
        public static int emui_color_gray_10 = 2131099829;
        public static int emui_color_gray_7 = 2131099830;

        private color() {
        }
    }

    public static final class id {
        public static int enable_service_text = 2131362452;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_endisable_service = 2131558479;

        private layout() {
        }
    }

    public static final class string {
        public static int hms_apk_not_installed_hints = 2131952985;
        public static int hms_bindfaildlg_message = 2131952986;
        public static int hms_bindfaildlg_title = 2131952987;
        public static int hms_confirm = 2131952988;
        public static int hms_is_spoof = 2131952989;
        public static int hms_spoof_hints = 2131952990;

        private string() {
        }
    }

    public static final class style {
        public static int Base_Translucent = 2132017454;

        private style() {
        }
    }

    private R() {
    }
}
