/*
 * Holds one encoded image and its possibly null timestamp without checking them.
 */
package ai.vay.client.impl;

import ai.vay.client.api.AnalyserInput;

import java.time.Instant;

final class AnalyserInputImpl implements AnalyserInput {

  private final byte[] imageBytes;

  private final Instant timestamp;

  AnalyserInputImpl(byte[] imageBytes, Instant timestamp) {
    // The caller's array itself is stored, so its later changes remain visible.
    this.imageBytes = imageBytes;
    this.timestamp = timestamp;
  }

  @Override
  public byte[] getImageBytes() {
    return imageBytes;
  }

  @Override
  public Instant getTimestamp() {
    return timestamp;
  }

}
