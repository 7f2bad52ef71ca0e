package chartutils;

import java.util.ArrayList;
import java.util.function.Supplier;

/**
 * Keeps recycled objects for reuse; get() makes a new one when none is left.
 */
public final class ObjectPool<T> {

  private final ArrayList<T> free = new ArrayList<>();
  private final Supplier<T> factory;

  public ObjectPool(Supplier<T> factory) {
    this.factory = factory;
  }

  public T get() {
    return free.isEmpty() ? factory.get() : free.remove(free.size() - 1);
  }

  public void recycle(T object) {
    free.add(object);
  }
}
