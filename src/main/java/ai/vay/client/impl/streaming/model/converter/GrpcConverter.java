/*
 * Maps a gRPC failure onto an ErrorPair. Status.fromThrowable finds the status code in the
 * throwable or its cause chain and yields UNKNOWN when there is none. UNAUTHENTICATED becomes
 * SECURITY_ERROR, UNAVAILABLE becomes CONNECTION_ERROR, and every other code becomes OTHER, each
 * keeping the throwable's own message.
 */
package ai.vay.client.impl.streaming.model.converter;

import ai.vay.client.api.events.ErrorEvent;

import io.grpc.Status;

public class GrpcConverter {
    public static ErrorPair CreateError(Throwable throwable) {
        final Status status = Status.fromThrowable(throwable);
        if (status.getCode() == Status.Code.UNAUTHENTICATED) {
            return new ErrorPair(ErrorEvent.ErrorType.SECURITY_ERROR, throwable.getMessage());
        }
        else if (status.getCode() == Status.Code.UNAVAILABLE) {
            return new ErrorPair(ErrorEvent.ErrorType.CONNECTION_ERROR, throwable.getMessage());
        }
        else {
            return new ErrorPair(ErrorEvent.ErrorType.OTHER,throwable.getMessage());
        }
    }
}
