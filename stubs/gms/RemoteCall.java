// Stand-in for Play services' telemetry RemoteCall (an R8-merged lambda class; kind picks the call).
package gms;

public final class RemoteCall {

    public RemoteCall(int kind, Object target) {
    }
}
