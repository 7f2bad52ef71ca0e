/*
 * Instances come from the shared pool and are filled by getInstance. They can be handed back with
 * pool.recycle for reuse; otherwise each call allocates a new one.
 */
package chartutils;

/**
 * A pooled width and height, in pixels.
 */
public final class FloatSize {

  public static final ObjectPool<FloatSize> pool = new ObjectPool<>(FloatSize::new);

  public float width;
  public float height;

  public static FloatSize getInstance(float width, float height) {
    FloatSize size = pool.get();
    size.width = width;
    size.height = height;
    return size;
  }
}
