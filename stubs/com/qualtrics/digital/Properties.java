// Stand-in for the Qualtrics SDK's custom properties (see Qualtrics.java): kept in memory.
package com.qualtrics.digital;

import java.util.concurrent.ConcurrentHashMap;

public final class Properties {
    private final ConcurrentHashMap<String, String> strings = new ConcurrentHashMap<>();

    public void setString(String key, String value) {
        if (value == null) {
            strings.remove(key);
        } else {
            strings.put(key, value);
        }
    }

    public String getString(String key) {
        return strings.get(key);
    }
}
