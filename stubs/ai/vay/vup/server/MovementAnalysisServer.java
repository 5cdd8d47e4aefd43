// Stand-in for the Vay movement analysis server (vay.vup.MovementAnalysis/Analyse), which can't be
// had: a loopback gRPC server that speaks the protocol with no pose analysis. It checks the
// "ApiKey-v1" header, answers session metadata with the exercise it was given under that key (or
// ID_NOT_FOUND), and answers each frame, under the frame's correlation id, with an image analysis
// result that finds no human.
package ai.vay.vup.server;

import ai.vay.vup.Enums;
import ai.vay.vup.MovementAnalysisGrpc;
import ai.vay.vup.VayVup;

import io.grpc.InsecureServerCredentials;
import io.grpc.Metadata;
import io.grpc.Server;
import io.grpc.ServerCall;
import io.grpc.ServerCallHandler;
import io.grpc.ServerInterceptor;
import io.grpc.ServerInterceptors;
import io.grpc.Status;
import io.grpc.okhttp.OkHttpServerBuilder;
import io.grpc.stub.StreamObserver;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.UUID;

public final class MovementAnalysisServer {
    private static final Metadata.Key<String> AUTHORIZATION =
            Metadata.Key.of("authorization", Metadata.ASCII_STRING_MARSHALLER);

    private final String apiKey;
    private final List<VayVup.Exercise> exercises;
    private Server server;

    public MovementAnalysisServer(String apiKey, List<VayVup.Exercise> exercises) {
        this.apiKey = apiKey;
        this.exercises = exercises;
    }

    /** Starts on a free loopback port and returns it. */
    public int start() throws IOException {
        server = OkHttpServerBuilder
                .forPort(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), InsecureServerCredentials.create())
                .addService(ServerInterceptors.intercept(new Service(), new ApiKeyCheck()))
                .build()
                .start();
        return server.getPort();
    }

    public void stop() {
        if (server != null) {
            server.shutdownNow();
        }
    }

    private final class ApiKeyCheck implements ServerInterceptor {
        @Override
        public <Q, R> ServerCall.Listener<Q> interceptCall(
                ServerCall<Q, R> call, Metadata headers, ServerCallHandler<Q, R> next) {
            if (!("ApiKey-v1 " + apiKey).equals(headers.get(AUTHORIZATION))) {
                call.close(Status.UNAUTHENTICATED.withDescription("Invalid API key"), new Metadata());
                return new ServerCall.Listener<Q>() {};
            }
            return next.startCall(call, headers);
        }
    }

    private final class Service extends MovementAnalysisGrpc.MovementAnalysisImplBase {
        @Override
        public StreamObserver<VayVup.RequestContainer> analyse(StreamObserver<VayVup.ResponseContainer> responses) {
            return new StreamObserver<VayVup.RequestContainer>() {
                private VayVup.Exercise exercise;

                @Override
                public void onNext(VayVup.RequestContainer request) {
                    VayVup.ResponseContainer.Builder response =
                            VayVup.ResponseContainer.newBuilder().setCorrelationId(request.getCorrelationId());
                    if (request.hasSessionMetadata()) {
                        exercise = find(request.getSessionMetadata().getExerciseKey());
                        if (exercise == null) {
                            response.setError(error(Enums.ErrorType.ID_NOT_FOUND, "Unknown exercise key"));
                        } else {
                            response.getSessionMetadataResultBuilder()
                                    .setSessionId(UUID.randomUUID().toString())
                                    .setExercise(exercise);
                        }
                    } else if (request.hasAnalysisInput()) {
                        if (exercise == null) {
                            response.setError(error(Enums.ErrorType.CONFIGURATION_ERROR, "No session metadata"));
                        } else if (request.getAnalysisInput().getImage().getData().isEmpty()) {
                            response.setError(error(Enums.ErrorType.MESSAGE_DECODE_ERROR, "Empty image"));
                        } else {
                            response.getAnalysisResultContainerBuilder().getImageAnalysisResultBuilder()
                                    .setSessionState(Enums.SessionState.NO_HUMAN);
                        }
                    } else {
                        response.setError(error(Enums.ErrorType.MESSAGE_DECODE_ERROR, "Empty request"));
                    }
                    synchronized (responses) {
                        responses.onNext(response.build());
                    }
                }

                @Override
                public void onError(Throwable t) {
                }

                @Override
                public void onCompleted() {
                    synchronized (responses) {
                        responses.onCompleted();
                    }
                }
            };
        }
    }

    private VayVup.Exercise find(long key) {
        for (VayVup.Exercise exercise : exercises) {
            if (exercise.getKey() == key) {
                return exercise;
            }
        }
        return null;
    }

    private static VayVup.Error error(Enums.ErrorType type, String message) {
        return VayVup.Error.newBuilder().setErrorType(type).setMessage(message).build();
    }
}
