// Stand-in for Play services' ObjectWrapper: carries an object across as a binder.
package wrapper;

import android.os.Binder;
import android.os.IBinder;

public final class BinderWrapper extends Binder {

    private final Object wrapped;

    public BinderWrapper(Object wrapped) {
        this.wrapped = wrapped;
    }

    public static BinderWrapper fromBinder(IBinder binder) {
        return (BinderWrapper) binder;
    }

    public static Object unwrap(BinderWrapper wrapper) {
        return wrapper.wrapped;
    }
}
