/*
 * Bundles an Analyser, an ErrorEvent.ErrorType and an error text into an ErrorEvent. The three
 * final fields are set once in the constructor, none is checked for null, and each getter returns
 * its field exactly as it was passed in.
 */
package ai.vay.client.impl.streaming.events;

import ai.vay.client.api.Analyser;
import ai.vay.client.api.events.ErrorEvent;

public final class StreamingErrorEvent implements ErrorEvent {
    private final Analyser analyser;
    private final ErrorType errorType;
    private final String errorText;

    public StreamingErrorEvent(final Analyser analyser, final ErrorType errorType, final String errorText) {
        this.analyser = analyser;
        this.errorType = errorType;
        this.errorText = errorText;
    }

    @Override
    public Analyser getAnalyser() {
        return analyser;
    }

    @Override
    public ErrorType getErrorType() {
        return errorType;
    }

    @Override
    public String getErrorText() {
        return errorText;
    }
}
