package chartutils;

/**
 * A pooled point in chart values (double precision).
 */
public final class PointD {

  public static final ObjectPool<PointD> pool = new ObjectPool<>(PointD::new);

  public double x;
  public double y;

  public static PointD getInstance(double x, double y) {
    PointD point = pool.get();
    point.x = x;
    point.y = y;
    return point;
  }
}
