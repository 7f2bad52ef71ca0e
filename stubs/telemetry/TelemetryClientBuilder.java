// Stand-in for Play services' telemetry client builder (com.google.android.gms.common.internal.service.zan).
package telemetry;

final class TelemetryClientBuilder {

    TelemetryClientBuilder(int kind) {
    }
}
