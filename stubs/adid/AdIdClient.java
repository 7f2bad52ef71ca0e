// Stand-in for Play services' AdvertisingIdClient.getIsAdIdFakeForDebugLogging: no Play services
// here, so the ad id is never a fake debug one.
package adid;

import android.content.Context;

import java.io.IOException;

import services.ServicesUnavailableException;

public final class AdIdClient {

    public static boolean isAdIdFakeForDebugLogging(Context context)
            throws IOException, ServicesUnavailableException {
        return false;
    }
}
