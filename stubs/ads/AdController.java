// Stand-in for the Google Mobile Ads SDK's BaseAdView (the SDK is not served): an empty frame
// whose lifecycle calls do nothing.
package ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdController extends FrameLayout {

    public AdController(Context context) {
        super(context);
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
