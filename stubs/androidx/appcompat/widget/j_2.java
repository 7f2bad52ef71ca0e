// Stand-in for an R8-merged Runnable class (a lambda group): kind 13 is the Mobile Ads overlay's
// "show the background drawable" step. Nothing here runs it.
package androidx.appcompat.widget;

public final class j_2 implements Runnable {

    public j_2(Object target, Object value, int kind) {
    }

    @Override
    public void run() {
    }
}
