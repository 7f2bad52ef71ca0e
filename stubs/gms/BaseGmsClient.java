// Stand-in for Play services' BaseGmsClient: only the connection info and the callback handler.
package gms;

import android.os.Handler;

public abstract class BaseGmsClient {

    public volatile ConnectionInfo connectionInfo;
    public Handler handler;
}
