// Stand-in for the Google Mobile Ads SDK's settings holder: every flag reads as off.
package adclient;

public class AdsSettings {

    public static final AdsSettings instance = new AdsSettings();

    public final Flags flags = new Flags();

    public static class Flags {
        public Object a(Object flag) {
            return Boolean.FALSE;
        }
    }
}
