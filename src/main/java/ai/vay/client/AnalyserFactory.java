package ai.vay.client;

import ai.vay.client.api.Analyser;
import ai.vay.client.api.AnalyserInput;
import ai.vay.client.api.Listener;

import java.time.Instant;

/** Factory to create instances of {@link Analyser} and related classes. */
public final class AnalyserFactory {

  /**
   * Private constructor: this class only offers static factory methods and is never instantiated.
   */
  private AnalyserFactory() {}

  /**
   * Create a new {@link AnalyserInput} without a timestamp.
   *
   * @param imageBytes the encoded image.
   * @return a new {@link AnalyserInput}.
   */
  public static AnalyserInput createInput(byte[] imageBytes) {
    // Passes a null timestamp, so getTimestamp() on the returned input yields null and consumers
    // must allow for that.
    return ai.vay.client.impl.AnalyserFactory.createInput(imageBytes, null);
  }

  /**
   * Create a new {@link AnalyserInput}.
   *
   * @param imageBytes the encoded image.
   * @param timestamp the time of this input image.
   * @return a new {@link AnalyserInput}.
   */
  public static AnalyserInput createInput(byte[] imageBytes, Instant timestamp) {
    // Fully qualified because the implementation class has the same simple name as this one.
    return ai.vay.client.impl.AnalyserFactory.createInput(imageBytes, timestamp);
  }

  /**
   * Create a new streaming {@link Analyser}.
   *
   * @param serverUrl the server to stream to.
   * @param apiKey the API key.
   * @param exerciseKey the key of the exercise to analyse.
   * @param listener see {@link Analyser#registerListener(Listener)}.
   * @param options additional options.
   * @return a streaming {@link Analyser}.
   */
  public static Analyser createStreamingAnalyser(
      String serverUrl, String apiKey, long exerciseKey, Listener listener, String options) {
    // The options string is passed through unchanged; this class does not check or parse it.
    return ai.vay.client.impl.AnalyserFactory.createStreamingAnalyser(
        serverUrl, apiKey, exerciseKey, listener, options);
  }

  /**
   * Create a new streaming {@link Analyser} with empty options.
   *
   * @param serverUrl the server to stream to.
   * @param apiKey the API key.
   * @param exerciseKey the key of the exercise to analyse.
   * @param listener see {@link Analyser#registerListener(Listener)}.
   * @return a streaming {@link Analyser}.
   */
  public static Analyser createStreamingAnalyser(
      String serverUrl, String apiKey, long exerciseKey, Listener listener) {
    // Uses an empty string, not null, as the default options, matching the on-device overload.
    return ai.vay.client.impl.AnalyserFactory.createStreamingAnalyser(
        serverUrl, apiKey, exerciseKey, listener, "");
  }

  /**
   * Create a new on-device {@link Analyser}.
   *
   * @param serverUrl the server URL.
   * @param apiKey the API key.
   * @param exerciseKey the key of the exercise to analyse.
   * @param listener see {@link Analyser#registerListener(Listener)}.
   * @param options additional options.
   * @return an on-device {@link Analyser}.
   */
  public static Analyser createOnDeviceAnalyser(
      String serverUrl, String apiKey, long exerciseKey, Listener listener, String options) {
    return ai.vay.client.impl.AnalyserFactory.createOnDeviceAnalyser(
        serverUrl, apiKey, exerciseKey, listener, options);
  }

  /**
   * Create a new on-device {@link Analyser} with empty options.
   *
   * @param serverUrl the server URL.
   * @param apiKey the API key.
   * @param exerciseKey the key of the exercise to analyse.
   * @param listener see {@link Analyser#registerListener(Listener)}.
   * @return an on-device {@link Analyser}.
   */
  public static Analyser createOnDeviceAnalyser(
      String serverUrl, String apiKey, long exerciseKey, Listener listener) {
    // Empty string as the default options, the same default as the streaming overload.
    return ai.vay.client.impl.AnalyserFactory.createOnDeviceAnalyser(
        serverUrl, apiKey, exerciseKey, listener, "");
  }
}
