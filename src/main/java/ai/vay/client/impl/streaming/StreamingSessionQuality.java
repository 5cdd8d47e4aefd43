/*
 * Wraps a per-subject quality map and returns the very map it was given, without copying it.
 */
package ai.vay.client.impl.streaming;

import ai.vay.client.api.SessionQuality;

import java.util.Map;

public class StreamingSessionQuality implements SessionQuality {
    private final Map<Subject, Quality> quality;

    public StreamingSessionQuality(final Map<Subject, Quality> quality) {
        this.quality = quality;
    }

    @Override
    public Map<Subject, Quality> getQuality() {
        return quality;
    }
}
