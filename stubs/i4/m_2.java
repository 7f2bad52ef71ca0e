// Stand-in for Play services' Task.
package i4;

public final class m_2 {
}
