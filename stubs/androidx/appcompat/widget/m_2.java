// Stand-in for an R8-merged lambda class (here Play services' telemetry RemoteCall).
package androidx.appcompat.widget;

public final class m_2 {

    public m_2(int kind, Object target) {
    }
}
