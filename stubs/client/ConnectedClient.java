// Stand-in for a Play services client that uses client telemetry (a BaseGmsClient subtype).
package client;

import gms.BaseGmsClient;

public abstract class ConnectedClient extends BaseGmsClient {
}
