/*
 * gRPC stub that only passes its channel and options to the io.grpc.stub.a constructor.
 */
package unnamed;

public final class ClientStub extends io.grpc.stub.a {
    public ClientStub(aa channel, x40 options) {
        super(channel, options);
    }
}
