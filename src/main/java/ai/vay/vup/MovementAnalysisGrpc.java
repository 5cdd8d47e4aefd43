/*
 * Wires up gRPC client and server support for one bidirectional-streaming call, Analyse, on the
 * vay.vup.MovementAnalysis service, which exchanges RequestContainer and ResponseContainer
 * messages. The method descriptor and the service descriptor are each built lazily on first use
 * and cached in volatile fields. Clients get stubs from the three factory methods, and the async
 * stub opens the stream over a Channel. Servers subclass MovementAnalysisImplBase, whose
 * bindService routes each incoming call through MethodHandlers, and MethodHandlers dispatches on
 * an integer method id to analyse.
 */
package ai.vay.vup;

public final class MovementAnalysisGrpc {

  private MovementAnalysisGrpc() {}

  public static final String SERVICE_NAME = "vay.vup.MovementAnalysis";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<VayVup.RequestContainer,
      VayVup.ResponseContainer> getAnalyseMethod;

  /**
   * Uses double-checked locking: the volatile field is read into a local, checked, then rechecked
   * under the class monitor, so only one thread builds the descriptor and every other thread sees
   * it fully built. The full name joins the service name and method as
   * "vay.vup.MovementAnalysis/Analyse".
   */
  public static io.grpc.MethodDescriptor<VayVup.RequestContainer,
      VayVup.ResponseContainer> getAnalyseMethod() {
    io.grpc.MethodDescriptor<VayVup.RequestContainer, VayVup.ResponseContainer> getAnalyseMethod;
    if ((getAnalyseMethod = MovementAnalysisGrpc.getAnalyseMethod) == null) {
      synchronized (MovementAnalysisGrpc.class) {
        if ((getAnalyseMethod = MovementAnalysisGrpc.getAnalyseMethod) == null) {
          // BIDI_STREAMING lets both sides send any number of messages on one call; the default
          // instances give the marshallers the parsers for each message type.
          MovementAnalysisGrpc.getAnalyseMethod = getAnalyseMethod =
              io.grpc.MethodDescriptor.<VayVup.RequestContainer, VayVup.ResponseContainer>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.BIDI_STREAMING)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "Analyse"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  VayVup.RequestContainer.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  VayVup.ResponseContainer.getDefaultInstance()))
              .setSchemaDescriptor(new MovementAnalysisMethodDescriptorSupplier("Analyse"))
              .build();
        }
      }
    }
    return getAnalyseMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static MovementAnalysisStub newStub(io.grpc.Channel channel) {
    // The anonymous factory lets the shared AbstractStub.newStub create this stub type with
    // default call options.
    io.grpc.stub.AbstractStub.StubFactory<MovementAnalysisStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<MovementAnalysisStub>() {
        @java.lang.Override
        public MovementAnalysisStub newStub(io.grpc.Channel channel, io.grpc.CallOptions options) {
          return new MovementAnalysisStub(channel, options);
        }
      };
    // Returned stubs are immutable; changing options through the stub API goes through build and
    // yields a new stub.
    return MovementAnalysisStub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static MovementAnalysisBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    io.grpc.stub.AbstractStub.StubFactory<MovementAnalysisBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<MovementAnalysisBlockingStub>() {
        @java.lang.Override
        public MovementAnalysisBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions options) {
          return new MovementAnalysisBlockingStub(channel, options);
        }
      };
    // This stub type declares no call method in this class, so it carries only the channel and
    // options.
    return MovementAnalysisBlockingStub.newStub(factory, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static MovementAnalysisFutureStub newFutureStub(
      io.grpc.Channel channel) {
    io.grpc.stub.AbstractStub.StubFactory<MovementAnalysisFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<MovementAnalysisFutureStub>() {
        @java.lang.Override
        public MovementAnalysisFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions options) {
          return new MovementAnalysisFutureStub(channel, options);
        }
      };
    return MovementAnalysisFutureStub.newStub(factory, channel);
  }

  /**
   * Servers extend this class and override analyse; without an override a client's call ends with
   * an UNIMPLEMENTED status.
   */
  public static abstract class MovementAnalysisImplBase implements io.grpc.BindableService {

    public io.grpc.stub.StreamObserver<VayVup.RequestContainer> analyse(
        io.grpc.stub.StreamObserver<VayVup.ResponseContainer> responseObserver) {
      // asyncUnimplementedStreamingCall closes the call with UNIMPLEMENTED and returns an observer
      // that ignores incoming requests.
      return io.grpc.stub.ServerCalls.asyncUnimplementedStreamingCall(getAnalyseMethod(), responseObserver);
    }

    /**
     * Final so that every subclass registers the same descriptor and handler pairing, and an
     * override cannot drop or rename the method.
     */
    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            getAnalyseMethod(),
            io.grpc.stub.ServerCalls.asyncBidiStreamingCall(
              new MethodHandlers<
                VayVup.RequestContainer,
                VayVup.ResponseContainer>(
                  this, METHODID_ANALYSE)))
          .build();
    }
  }

  public static final class MovementAnalysisStub extends io.grpc.stub.AbstractAsyncStub<MovementAnalysisStub> {
    private MovementAnalysisStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls build whenever a copy with new channel or call options is needed, so it
     * must return the same concrete type.
     */
    @java.lang.Override
    protected MovementAnalysisStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new MovementAnalysisStub(channel, callOptions);
    }

    public io.grpc.stub.StreamObserver<VayVup.RequestContainer> analyse(
        io.grpc.stub.StreamObserver<VayVup.ResponseContainer> responseObserver) {
      // The returned observer is where the caller sends requests, while server replies arrive on
      // responseObserver; the call's lifetime is governed by completing or failing these
      // observers.
      return io.grpc.stub.ClientCalls.asyncBidiStreamingCall(
          getChannel().newCall(getAnalyseMethod(), getCallOptions()), responseObserver);
    }
  }

  public static final class MovementAnalysisBlockingStub extends io.grpc.stub.AbstractBlockingStub<MovementAnalysisBlockingStub> {
    private MovementAnalysisBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected MovementAnalysisBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new MovementAnalysisBlockingStub(channel, callOptions);
    }
  }

  public static final class MovementAnalysisFutureStub extends io.grpc.stub.AbstractFutureStub<MovementAnalysisFutureStub> {
    private MovementAnalysisFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected MovementAnalysisFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new MovementAnalysisFutureStub(channel, callOptions);
    }
  }

  /**
   * This id is passed to MethodHandlers by bindService and must match the case label in the
   * streaming invoke.
   */
  private static final int METHODID_ANALYSE = 0;

  /**
   * One class implements all four handler shapes so a single id-based dispatcher could serve any
   * call type; only the bidi-streaming invoke has a live case here.
   */
  private static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    private final MovementAnalysisImplBase serviceImpl;
    private final int methodId;

    MethodHandlers(MovementAnalysisImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // The service has no unary or server-streaming method, so this switch has only the default
      // branch.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        case METHODID_ANALYSE:
          // The unchecked casts hold because bindService creates this handler with
          // RequestContainer and ResponseContainer as Req and Resp.
          return (io.grpc.stub.StreamObserver<Req>) serviceImpl.analyse(
              (io.grpc.stub.StreamObserver<VayVup.ResponseContainer>) responseObserver);
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Suppliers give gRPC tooling, such as reflection, access to the protobuf schema, resolved from
   * the VayVup file descriptor and the service found in it by name.
   */
  private static abstract class MovementAnalysisBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoFileDescriptorSupplier, io.grpc.protobuf.ProtoServiceDescriptorSupplier {
    MovementAnalysisBaseDescriptorSupplier() {}

    @java.lang.Override
    public com.google.protobuf.Descriptors.FileDescriptor getFileDescriptor() {
      return VayVup.getDescriptor();
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.ServiceDescriptor getServiceDescriptor() {
      return getFileDescriptor().findServiceByName("MovementAnalysis");
    }
  }

  private static final class MovementAnalysisFileDescriptorSupplier
      extends MovementAnalysisBaseDescriptorSupplier {
    MovementAnalysisFileDescriptorSupplier() {}
  }

  /**
   * Adds a lookup of one method by the name given at construction, which getAnalyseMethod passes
   * as "Analyse".
   */
  private static final class MovementAnalysisMethodDescriptorSupplier
      extends MovementAnalysisBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoMethodDescriptorSupplier {
    private final String methodName;

    MovementAnalysisMethodDescriptorSupplier(String methodName) {
      this.methodName = methodName;
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.MethodDescriptor getMethodDescriptor() {
      return getServiceDescriptor().findMethodByName(methodName);
    }
  }

  /**
   * Cached once built; volatile makes the write by the building thread visible to later
   * unsynchronized reads.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Uses the same double-checked locking as getAnalyseMethod. Calling getAnalyseMethod while
   * holding the class monitor is allowed because Java monitors are reentrant, so the nested
   * synchronized block does not deadlock.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (MovementAnalysisGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .setSchemaDescriptor(new MovementAnalysisFileDescriptorSupplier())
              .addMethod(getAnalyseMethod())
              .build();
        }
      }
    }
    return result;
  }
}
