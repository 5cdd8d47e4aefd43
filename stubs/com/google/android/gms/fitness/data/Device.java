// Stand-in for the Google Fit client (com.google.android.gms.fitness, play-services-fitness, which no
// registry here serves). The Fit cloud is not reached: SessionsClient keeps the sessions and data
// sets inserted in this process and answers reads from them.
package com.google.android.gms.fitness.data;

import android.content.Context;
import android.os.Build;

public final class Device {
    private final String model;

    private Device(String model) {
        this.model = model;
    }

    public static Device getLocalDevice(Context context) {
        return new Device(Build.MANUFACTURER + " " + Build.MODEL);
    }

}
