// Stand-in for the Google Mobile Ads SDK's AdRequest.Builder; the int is the kind tag of the
// merged class the callers pass, and means nothing here.
package adbuilder;

public class AdRequestBuilder {

    public AdRequestBuilder(int kind) {
    }
}
