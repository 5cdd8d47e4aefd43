/*
 * Keeps a process-wide map from tag to an on/off flag; a tag that was never set reads as off, and
 * reading it stores that false entry in the map.
 */
package com.quamelia.einstein.Util;

import java.util.HashMap;

public class ObjectLogger {
    private static HashMap<String, Boolean> loggingMap;
    static {
        loggingMap = new HashMap<String, Boolean>();
    }

    public static void setLogging(String tag, boolean state) {
        loggingMap.put(tag, state);
    }

    public static boolean isLoggingEnabled(String tag) {
        if (!loggingMap.containsKey(tag)) {
            loggingMap.put(tag, false);
        }

        return loggingMap.get(tag);
    }

}
