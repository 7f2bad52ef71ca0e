// Stand-in for the Google Mobile Ads SDK's RequestConfiguration; -1 means unspecified.
package adsconfig;

public class RequestConfiguration {

    public int tagForChildDirectedTreatment = -1;
    public int tagForUnderAgeOfConsent = -1;
}
