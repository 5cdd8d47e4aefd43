package ai.vay.client.api;

import java.time.Instant;

/**
 * Input data for the {@link Analyser}.
 */
public interface AnalyserInput {

  /**
   * Get the content of an encoded image.
   *
   * @return bytes of an encoded image.
   */
  byte[] getImageBytes();

  /**
   * time of the image being created.
   *
   * @return timestamp.
   */
  Instant getTimestamp();

}
