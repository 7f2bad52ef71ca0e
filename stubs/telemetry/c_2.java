// Stand-in for Play services' telemetry client builder (com.google.android.gms.common.internal.service.zan).
package telemetry;

final class c_2 {

    c_2(int kind) {
    }
}
