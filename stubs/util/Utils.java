// Stand-in for the Mobile Ads SDK's bundled HTTP-date helper: the GMT time zone.
package util;

import java.util.TimeZone;

public final class Utils {

    public static final TimeZone GMT = TimeZone.getTimeZone("GMT");
}
