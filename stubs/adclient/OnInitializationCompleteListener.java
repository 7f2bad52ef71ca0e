// Stand-in for the Google Mobile Ads SDK's OnInitializationCompleteListener.
package adclient;

public interface OnInitializationCompleteListener {

    void onInitializationComplete();
}
