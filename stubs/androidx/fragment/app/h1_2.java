// Stand-in for fragment's FragmentTransitionImpl.getBoundsOnScreen (protected there).
package androidx.fragment.app;

import android.graphics.Rect;
import android.view.View;

public final class h1_2 {

    public static void g(View view, Rect bounds) {
    }
}
