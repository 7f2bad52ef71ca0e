// Stand-in for WorkManager's SettableFuture.
package futures;

public final class SettableFuture {

    public void set(Object value) {
    }

    public void setException(Throwable error) {
    }
}
