// Stand-in for the Mobile Ads SDK's AdFormat (only the type is named).
package ads;

public enum AdType {
}
