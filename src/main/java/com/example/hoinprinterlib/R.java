package com.example.hoinprinterlib;

public final class R {
    private R() {}

    public static final class string {
        private string() {}
        public static int app_name = 2131952183;
        public static int bt_not_avaliable = 2131952404;
        public static int hello_world = 2131953598;
        public static int menu_settings = 2131953993;

        public static int permission_request = 2131954553;

    }

    public static final class drawable {
        private drawable() {}
        public static int ic_launcher = 2131232165;
    }

    public static final class menu {
        private menu() {}
        public static int activity_main = 2131689472;
    }

    public static final class id {
        private id() {}
        public static int menu_settings = 2131366182;

    }

    public static final class style {
        private style() {}
        public static int AppBaseTheme = 2132017168;

        public static int AppTheme = 2132017171;
    }
}
