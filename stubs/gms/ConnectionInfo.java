// Stand-in for Play services' connection info parcelable (com.google.android.gms.common.internal.zzk).
package gms;

import android.os.Bundle;
import android.os.Parcelable;

public final class ConnectionInfo {

    public static final Parcelable.Creator<ConnectionInfo> CREATOR = null;
    public Bundle bundle;
    public ServiceInfo serviceInfo;
}
