// Stand-in for an R8-merged Runnable class (a lambda group): kind 13 is the Mobile Ads overlay's
// "show the background drawable" step, kind 28 SplashActivity's delayed splash step. Nothing here
// runs either.
package androidx.appcompat.widget;

public final class j_2 implements Runnable {

    public j_2(Object target, Object value, int kind) {
    }

    public j_2(Object target, int kind, Object value) {
    }

    @Override
    public void run() {
    }
}
