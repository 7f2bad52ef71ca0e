// Stand-in for a Play services client that uses client telemetry (a GmsClient subtype).
package client;

import gms.GmsClient;

public abstract class ConnectedClient extends GmsClient {
}
