/*
 * Ties GoogleApiClient instances to an activity's lifecycle, storing each one by id in a
 * FailureRelay that is also its failure listener. onCreate connects every client, onResume does so
 * only when clientRef holds nothing, and onStop disconnects them all. A failure for a known id
 * removes and disconnects that client before passing the result to the listener supplied with it.
 */
package app.api.internal;

import static app.availability.common.Preconditions.checkNotNull;
import static app.availability.common.Preconditions.checkState;

import android.util.Log;
import android.util.SparseArray;

import app.availability.AvailabilityHelper;
import app.availability.ConnectionResult;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.LifecycleCallback;

import java.io.FileDescriptor;
import java.io.PrintWriter;

import obfuse.NPStringFog;

public final class AutoManageFragment extends LifecycleCallbackBase {
    public final SparseArray<FailureRelay> clients = new SparseArray<>();

    /**
     * Reuses the fragment already attached to the host under this tag, or else creates one. The
     * constructor attaches it, so later calls find it.
     */
    public static AutoManageFragment getOrCreate(ActivityHost activityHost) {
        ApiClient apiClient = LifecycleCallback.d(activityHost);
        AutoManageFragment fragment = apiClient
                .getFragment(NPStringFog.decode(""), AutoManageFragment.class);
        if (fragment != null) {
            return fragment;
        }

        return new AutoManageFragment(apiClient);
    }

    public AutoManageFragment(ApiClient apiClient) {
        super(apiClient, AvailabilityHelper.getInstance());
        a.addFragment(NPStringFog.decode(""), this);
    }

    /**
     * Prints each client's id, then that client's own dump with the prefix extended.
     */
    @Override
    public final void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] fs) {
        for (int i = 0; i < clients.size(); i++) {
            FailureRelay client = getClientAt(i);
            if (client != null) {
                writer.append(prefix).append(NPStringFog.decode("")).print(client.clientId);
                writer.println(NPStringFog.decode(""));
                GoogleApiClient apiClient = client.client;
                String newPrefix = String.valueOf(prefix);
                apiClient.dump(newPrefix.concat(NPStringFog.decode("")), fd, writer, fs);
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        boolean started = this.started;
        String s_clients = String.valueOf(this.clients);
        StringBuilder builder = new StringBuilder(
                s_clients.length() + 49);
        builder.append(NPStringFog.decode("")).append(started).append(NPStringFog.decode(""))
                .append(s_clients);
        Log.d(NPStringFog.decode(""), builder.toString());
        // Clients are reconnected only when clientRef is empty; otherwise they stay as they are.
        if (clientRef.get() == null) {

            for (int i = 0; i < clients.size(); i++) {
                FailureRelay client = getClientAt(i);
                if (client != null) {
                    client.client.connect();
                }
            }
        }

    }

    @Override
    public final void onStop() {
        super.onStop();

        for (int i = 0; i < clients.size(); i++) {
            FailureRelay client = getClientAt(i);
            if (client != null) {
                client.client.disconnect();
            }
        }
    }

    @Override
    public final void onFailure(ConnectionResult result, int id) {
        Log.w(NPStringFog.decode(""), "");
        // A negative id has no client and is only logged.
        if (id < 0) {
            Log.wtf(NPStringFog.decode(""), NPStringFog
                    .decode(""), new Exception());
        } else {
            FailureRelay client = clients.get(id);
            if (client != null) {
                // The client is removed before the listener runs, so it is already unregistered
                // and disconnected when the listener sees the failure.
                this.removeClient(id);
                ConnectionFailureListener clientListener = client.listener;
                if (clientListener != null) {
                    clientListener.onConnectionFailed(result);
                }
            }
        }
    }

    @Override
    public final void onCreate() {

        for (int i = 0; i < clients.size(); i++) {
            FailureRelay client = getClientAt(i);
            if (client != null) {
                client.client.connect();
            }
        }
    }

    /**
     * Rejects a null client and an id already in use. The relay is registered as the client's
     * failure listener before it is stored.
     */
    public final void addClient(int id, GoogleApiClient client,
                                GoogleApiClient.OnConnectionFailedListener listener) {
        checkNotNull(client, NPStringFog.decode(""));
        checkState(clients.indexOfKey(id) < 0, (new StringBuilder(34)).append(NPStringFog
                .decode("")).append(id).toString());
        ConnectionFailureInfo ref = (ConnectionFailureInfo) clientRef.get();

        boolean isStarted = started;
        String text = String.valueOf(ref);
        StringBuilder message = new StringBuilder(
                text.length() + 54);
        message.append(NPStringFog.decode(""))
                .append(id)
                .append(NPStringFog.decode(""))
                .append(isStarted)
                .append(NPStringFog.decode(""))
                .append(text);
        Log.d(NPStringFog.decode(""), message.toString());
        FailureRelay info = new FailureRelay(this, id, client,
                listener);
        client.registerConnectionFailedListener(info);
        clients.put(id, info);
        // Connects at once only if the lifecycle has started and clientRef holds no failure;
        // otherwise connection waits for onCreate or onResume.
        if (started && ref == null) {
            text = client.toString();
            Log.d(NPStringFog.decode(""),
                    NPStringFog.decode("").concat(text));
            client.connect();
        }

    }

    /**
     * For an unknown id only the SparseArray remove runs. A known client is unregistered from its
     * relay and disconnected.
     */
    public final void removeClient(int id) {

        FailureRelay info = clients.get(id);
        clients.remove(id);
        if (info != null) {
            info.client.unregisterConnectionFailedListener(info);
            info.client.disconnect();
        }
    }

    /**
     * Takes a position, not an id. With ids 5 and 9 stored, index 1 gives the relay for 9 and
     * index 2 gives null.
     */
    public final FailureRelay getClientAt(int index) {
        return clients.size() <= index ? null : clients.get(clients.keyAt(index));
    }
}
