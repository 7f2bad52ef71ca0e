// Stand-in for the Google Mobile Ads SDK's AdRequest (built from its builder; carries nothing).
package ads;

import adbuilder.AdRequestBuilder;

public class AdRequest {

    public Object internalRequest;

    public AdRequest(AdRequestBuilder builder) {
    }
}
