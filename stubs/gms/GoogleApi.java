// Stand-in for Play services' GoogleApi: the constructor and doBestEffortWrite.
package gms;

import android.content.Context;

public abstract class GoogleApi {

    public GoogleApi(Context context, Api api, TelemetryLoggingOptions options, GoogleApiSettings settings) {
    }

    public final Task doBestEffortWrite(int method, Object call) {
        return null;
    }
}
