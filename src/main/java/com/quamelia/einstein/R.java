package com.quamelia.einstein;

/**
 * Resources of the einstein library (in src/main/res). At test time the R that aapt links for
 * this package replaces this one.
 */
public final class R {
    private R() {}

    public static final class drawable {
        private drawable() {}
        public static int ic_mip_logo = 0x7f08f001;
    }

    public static final class string {
        private string() {}
        public static int action_stop = 0x7f14f001;
        public static int app_name = 2132019209;
        public static int notifications_channel_description = 0x7f14f002;
    }
}
