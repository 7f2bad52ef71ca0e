/*
 * Provides a shared API handle and a client that sends TelemetryData to a remote service. The
 * static block builds API once, when the class loads, from a new ClientKey and a
 * TelemetryClientBuilder. Each constructed client binds to that same API with default logging
 * options and settings. requestTelemetry wraps the data in a RemoteCall, builds the call and hands
 * it to doBestEffortWrite.
 */
package telemetry;

import android.content.Context;

import gms.Api;
import gms.ClientKey;
import gms.Feature;
import gms.GoogleApi;
import gms.GoogleApiSettings;
import gms.RemoteCall;
import gms.Task;
import gms.TaskApiCallBuilder;
import gms.TelemetryData;
import gms.TelemetryFeatures;
import gms.TelemetryLoggingOptions;

public final class ClientTelemetryClient extends GoogleApi {
    public static final Api API;
    static {
        ClientKey clientKey = new ClientKey();
        TelemetryClientBuilder clientBuilder = new TelemetryClientBuilder(0);
        // Every ClientTelemetryClient instance shares this single API object.
        API = new Api("ClientTelemetry.API", clientBuilder, clientKey);
    }
    public ClientTelemetryClient(Context context) {
        super(context, API, TelemetryLoggingOptions.DEFAULT, GoogleApiSettings.DEFAULT_SETTINGS);
    }

    /**
     * Requires the client telemetry feature and carries the data to the service through the built
     * call.
     */
    public final Task requestTelemetry(TelemetryData data) {
        TaskApiCallBuilder builder = new TaskApiCallBuilder();
        builder.features = new Feature[]{TelemetryFeatures.clientTelemetry};
        builder.autoResolveMissingFeatures = false;
        // The data travels inside the RemoteCall; the built call carries it to the service.
        builder.remoteCall = new RemoteCall(18, data);
        return doBestEffortWrite(2, builder.build());
    }
}
