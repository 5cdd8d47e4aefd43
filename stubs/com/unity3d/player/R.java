// Stand-in for the R class of Unity's player library (com.unity3d.player, from a Unity export; no
// registry serves it): the resources the app reads. At test time aapt's R for this package shadows it.
package com.unity3d.player;

public final class R {
    public static final class bool {
        public static int is_phone = 0x7f050100;
        public static int is_tablet = 0x7f050101;
    }
}
