/*
 * Static entry point for obtaining an on-device Analyser; the private constructor prevents
 * instances, and create returns a new OnDeviceAnalyser without using any of its arguments.
 */
package ai.vay.client.impl.ondevice;

import ai.vay.client.api.Analyser;
import ai.vay.client.api.Listener;

public class OnDeviceAnalyserFactory {

    private OnDeviceAnalyserFactory() {
    }

    public static Analyser create(final String exerciseId,
                                  final String accessToken,
                                  final long connectionIdleTimeout,
                                  final Listener listener,
                                  final String quality) {
        return new OnDeviceAnalyser();
    }
}
