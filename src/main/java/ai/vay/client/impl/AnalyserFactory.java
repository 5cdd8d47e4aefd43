/*
 * Builds the concrete inputs and analysers behind the public factory: an input becomes a plain
 * holder of bytes and timestamp, and each analyser kind is handed, with all arguments unchanged,
 * to its own streaming or on-device factory.
 */
package ai.vay.client.impl;

import ai.vay.client.api.Analyser;
import ai.vay.client.api.AnalyserInput;
import ai.vay.client.api.Listener;
import ai.vay.client.impl.ondevice.OnDeviceAnalyserFactory;
import ai.vay.client.impl.streaming.StreamingAnalyserFactory;

import java.time.Instant;

public final class AnalyserFactory {

  private AnalyserFactory() {}

  /**
   * The timestamp may be null; the public one-argument overload passes null.
   */
  public static AnalyserInput createInput(byte[] imageBytes, Instant timestamp) {
    return new AnalyserInputImpl(imageBytes, timestamp);
  }

  public static Analyser createStreamingAnalyser(
      String serverUrl, String apiKey, long exerciseKey, Listener listener, String options) {
    return StreamingAnalyserFactory.create(serverUrl, apiKey, exerciseKey, listener, options);
  }

  public static Analyser createOnDeviceAnalyser(
      String serverUrl, String apiKey, long exerciseKey, Listener listener, String options) {
    return OnDeviceAnalyserFactory.create(serverUrl, apiKey, exerciseKey, listener, options);
  }

}
