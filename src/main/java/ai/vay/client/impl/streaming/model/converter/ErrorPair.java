/*
 * Holds an ErrorEvent.ErrorType and its text as one value, which lets GrpcConverter and
 * VupConverter return both at once. The two fields are set once and never change.
 */
package ai.vay.client.impl.streaming.model.converter;

import ai.vay.client.api.events.ErrorEvent;

public class ErrorPair {
    private final ErrorEvent.ErrorType errorType;
    private final String errorText;

    public ErrorPair(final ErrorEvent.ErrorType errorType, final String errorText) {
        this.errorType = errorType;
        this.errorText = errorText;
    }

    public ErrorEvent.ErrorType getErrorType() {
        return errorType;
    }

    public String getErrorText() {
        return errorText;
    }
}
