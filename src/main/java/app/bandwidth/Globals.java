/*
 * Process-wide statics, including a per-thread 512-byte array (kind 0), a shared state, and a byte
 * counter starting at -1.
 */
package app.bandwidth;

import androidx.activity.result.j_2;

public final class Globals {

    public static final ThreadLocalFactory threadLocals = new ThreadLocalFactory(0);
    public static long previousBytes = -1;
    public static final j_2 launcher = new j_2(null);
    public static final SharedState sharedState = new SharedState();

    public static Globals instance;

}
