// Stand-in for the Google Mobile Ads SDK's AdSize (adaptive banner size for a width in dp).
package ads;

import android.content.Context;

public class AdSize {

    public final int width;

    private AdSize(int width) {
        this.width = width;
    }

    public static AdSize ofWidth(Context context, int widthDp) {
        return new AdSize(widthDp);
    }
}
