/*
 * Receives post-initialization callbacks for a remote service connection as a Binder stub and
 * forwards the result to the owning BaseGmsClient's handler. For transaction codes 1 and 3,
 * onTransact reads the parcel and posts a PostInitMessage tagged with requestId. It then drops its
 * client reference, so completion can happen only once. Code 2 is read and ignored with a log
 * entry. Unknown codes return false without writing a reply. Code 3 also stores the ConnectionInfo
 * on the client and, for ConnectedClient instances, updates the shared FeatureRegistry cache.
 */
package gms;

import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Parcel;
import android.util.Log;

import binder.BinderStub;
import binder.ParcelUtil;

import checks.Checks;

import client.ConnectedClient;

public final class PostInitCallbacks extends BinderStub {
    public BaseGmsClient client;
    /**
     * Sent as arg1 of each posted message so the handler can match the callback to its request.
     */
    public final int requestId;

    public PostInitCallbacks(BaseGmsClient client, int requestId) {
        super("com.google.android.gms.common.internal.IGmsCallbacks", 0);
        this.client = client;
        this.requestId = requestId;
    }

    @Override
    public final boolean onTransact(int TRANSACTION, Parcel data, Parcel reply) {
        // Each branch reads fields in the order the sender wrote them: status, binder, then the
        // parcelable.
        if (TRANSACTION != 1) {
            if (TRANSACTION != 2) {
                if (TRANSACTION != 3) {
                    return false;
                }
                int statusCode = data.readInt();
                IBinder binder = data.readStrongBinder();
                ConnectionInfo info = (ConnectionInfo) ParcelUtil.readParcelable(data, ConnectionInfo.CREATOR);
                BaseGmsClient gmsClient = this.client;
                Checks.checkState(gmsClient, "onPostInitCompleteWithConnectionInfo can be called only "
                                        + "once per call togetRemoteService");
                Checks.checkNotNull(info);
                gmsClient.connectionInfo = info;
                if (gmsClient instanceof ConnectedClient) {
                    ServiceInfo serviceInfo = info.serviceInfo;
                    FeatureInfo feature = serviceInfo == null ? null : serviceInfo.feature;
                    FeatureRegistry registry = FeatureRegistry.getInstance();
                    // Keep the newest feature info, falling back to the default one
                    synchronized (registry) {
                        if (feature == null) {
                            feature = FeatureRegistry.defaultFeature;
                            // A missing feature always installs the default, even if a newer
                            // version was already cached.
                            registry.cached = feature;
                        } else {
                            FeatureInfo current = registry.cached;
                            // Only a strictly higher version replaces the cache: with cached 3,
                            // incoming 5 stores 5, while incoming 3 or 2 keeps the existing entry.
                            if (current == null || current.version < feature.version) {
                                registry.cached = feature;
                            }
                        }
                    }
                }
                Bundle bundle = info.bundle;
                Checks.checkState(this.client, "onPostInitComplete can be called only once per call to"
                                        + " getRemoteService");
                BaseGmsClient callbackClient = this.client;
                PostInitMessage message = new PostInitMessage(callbackClient, statusCode, binder, bundle);
                Handler handler = callbackClient.handler;
                // what is 1, arg1 is requestId and arg2 is -1; the message carries the client,
                // status, binder and the bundle taken from the connection info.
                handler.sendMessage(handler.obtainMessage(1, requestId, -1, message));
                // Clearing the client means a second completion reaches the checkState guard with
                // null, which the guard's message treats as a repeated call.
                this.client = null;
            } else {
                // The status and bundle are still read so the whole parcel is consumed before the
                // call is logged.
                data.readInt();
                ParcelUtil.readParcelable(data, Bundle.CREATOR);
                Log.wtf("GmsClient", "received deprecated onAccountValidationComplete callback, ignoring",
                        new Exception());
            }
        } else {
            int statusCode = data.readInt();
            IBinder binder = data.readStrongBinder();
            Bundle bundle = (Bundle) ParcelUtil.readParcelable(data, Bundle.CREATOR);
            Checks.checkState(this.client, "onPostInitComplete can be called only once per call to"
                                    + " getRemoteService");
            BaseGmsClient callbackClient = this.client;
            PostInitMessage message = new PostInitMessage(callbackClient, statusCode, binder, bundle);
            Handler handler = callbackClient.handler;
            handler.sendMessage(handler.obtainMessage(1, requestId, -1, message));
            this.client = null;
        }

        // Reached only for the handled codes 1, 2 and 3; the reply records that no exception
        // occurred.
        reply.writeNoException();
        return true;
    }
}
