// Stand-in for Play services' post-init callback message (com.google.android.gms.common.internal.zzf).
package gms;

import android.os.Bundle;
import android.os.IBinder;

public final class PostInitMessage {

    public PostInitMessage(BaseGmsClient client, int statusCode, IBinder binder, Bundle bundle) {
    }
}
