/*
 * Logging helpers that create and catch a throwaway exception to capture the caller's stack trace.
 * With logException set, the message is logged at debug level with that trace attached. Otherwise
 * only the message is logged, at error level.
 */
package com.quamelia.einstein.Util;

import android.util.Log;

public class DebugUtil {

    public static void log(String tag, String value) {
        log(tag, value, false);
    }

    public static void log(String tag, String value, boolean logException) {
        try {
            throw new RuntimeException("Debug exception to see trace");
        } catch (Throwable t) {

            if (logException) {
                Log.d(tag, value, t);
            } else {
                Log.e(tag, value);
            }
        }
    }
}
