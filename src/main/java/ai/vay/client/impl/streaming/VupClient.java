/*
 * Opens one bidirectional gRPC analyse stream to a host given as an rpc or rpcs URI, attaching an
 * API key header to each call when a key is set. Responses are forwarded to the handler stored by
 * connect, and requests go out through sendRequest, so connect must run before either. Close marks
 * the client closed, completes the outgoing stream and shuts the channel down. After that, sends
 * are skipped and status errors from the shutdown are dropped.
 */
package ai.vay.client.impl.streaming;

import ai.vay.client.impl.streaming.model.converter.GrpcConverter;
import ai.vay.vup.MovementAnalysisGrpc;
import ai.vay.vup.VayVup;

import io.grpc.ManagedChannel;
import io.grpc.ManagedChannelBuilder;
import io.grpc.Metadata;
import io.grpc.StatusRuntimeException;
import io.grpc.stub.MetadataUtils;
import io.grpc.stub.StreamObserver;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Logger;

public class VupClient implements RequestSender {
    /**
     * The header value becomes the scheme, a space, then the key, as in "ApiKey-v1 <key>".
     */
    private static final String AUTHENTICATION_HEADER = "authorization";
    private static final String AUTHENTICATION_SCHEME = "ApiKey-v1";

    private static final Logger logger = Logger.getLogger(VupClient.class.getName());

    private final MovementAnalysisGrpc.MovementAnalysisStub stub;
    private final ManagedChannel channel;

    private StreamObserver<VayVup.RequestContainer> requestObserver;
    private ResponseHandler responseHandler;

    private final AtomicBoolean isClosed = new AtomicBoolean(false);

    /**
     * gRPC calls these methods on its own threads; each one relies on connect having set
     * responseHandler.
     */
    private final StreamObserver<VayVup.ResponseContainer> responseListener = new StreamObserver<VayVup.ResponseContainer>() {
        @Override
        public void onNext(final VayVup.ResponseContainer responseContainer) {
            logger.fine("grpc onNext was called.");
            responseHandler.onMessage(responseContainer);
        }

        @Override
        public void onError(final Throwable throwable) {
            logger.fine("grpc onError was called.");
            // After close, a StatusRuntimeException from the shutdown is expected and dropped; any
            // other throwable still reaches the handler.
            if (isClosed.get() && throwable instanceof StatusRuntimeException) {
                return;
            }
            responseHandler.onError(GrpcConverter.CreateError(throwable));
        }

        @Override
        public void onCompleted() {
            logger.fine("grpc onCompleted was called.");
            responseHandler.stop();
        }
    };

    VupClient(final ManagedChannel channel) {
        // withWaitForReady makes calls wait for the channel to become ready instead of failing at
        // once while it connects.
        this.stub = MovementAnalysisGrpc.newStub(channel).withWaitForReady();
        this.channel = channel;
    }

    VupClient(String host, String apiKey) {
        // The URL is checked before the channel is built, so a bad host string throws from the
        // constructor.
        this(getManagedChannel(apiKey, validateUrl(host)));
    }

    private static Metadata getMetadataFromApiKey(String apiKey) {
        Metadata.Key<String> key = Metadata.Key.of(AUTHENTICATION_HEADER, Metadata.ASCII_STRING_MARSHALLER);

        Metadata metadata = new Metadata();
        metadata.put(key, AUTHENTICATION_SCHEME + " " + apiKey);

        return metadata;
    }

    private static ManagedChannel getManagedChannel(String apiKey, URI vupUrl) {
        ManagedChannelBuilder<?> channelBuilder = ManagedChannelBuilder.forAddress(vupUrl.getHost(),
                vupUrl.getPort());

        // A null or empty key adds no interceptor, so calls carry no authorization header.
        if (null != apiKey && !apiKey.isEmpty()) {
            Metadata metadata = getMetadataFromApiKey(apiKey);
            channelBuilder.intercept(MetadataUtils.newAttachHeadersInterceptor(metadata));
        }

        switch (vupUrl.getScheme()) {
            case "rpc":
                channelBuilder.usePlaintext();
                break;

            case "rpcs":
                channelBuilder.useTransportSecurity();
                break;

            default:
                throw new IllegalStateException("Unknown scheme: " + "'" + vupUrl.getScheme() + "'!" +
                        " Supported schemes are 'rpc' and 'rpcs'");
        }

        return channelBuilder.build();
    }

    private static URI validateUrl(final String vupUrl) {
        URI url;

        try {
            url = new URI(vupUrl);
        } catch (URISyntaxException e) {
            throw new RuntimeException(e);
        }

        // A string such as "localhost:50051" parses with "localhost" as its scheme and no host, so
        // it is rejected here.
        if (null == url.getHost()) {
            throw new RuntimeException("Invalid URL was provided, no host recognized: " + "'" + url + "'");
        }

        return url;
    }

    void connect(final ResponseHandler responseHandler) {
        this.responseHandler = responseHandler;
        // The handler is stored before the stream opens, so responses that arrive at once already
        // find it.
        this.requestObserver = stub.analyse(responseListener);

        // onReady runs synchronously on the caller's thread, before connect returns.
        responseHandler.onReady();
    }

    void close() {
        // The flag is set first so the onError that the shutdown triggers is recognised and
        // dropped.
        isClosed.set(true);
        requestObserver.onCompleted();
        channel.shutdownNow();
    }

    @Override
    public void sendRequest(final VayVup.RequestContainer requestContainer) {
        try {
            if (!isClosed.get()) {
                // Once closed, requests are dropped silently.
                requestObserver.onNext(requestContainer);
            }
        } catch (RuntimeException error) {
            // A failing write is sent to the stream as an error and also reported to the handler,
            // which in the analyser stops the session.
            requestObserver.onError(error);
            responseHandler.onError(GrpcConverter.CreateError(error));
        }
    }
}
