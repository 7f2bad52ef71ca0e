// Stand-in for the Google Mobile Ads SDK's AdView banner: it keeps its unit id and size and never
// shows an ad.
package ads;

import android.content.Context;

public class AdBannerView extends AdController {

    public String adUnitId;
    public AdSize adSize;

    public AdBannerView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void loadAd(AdRequest request) {
    }
}
