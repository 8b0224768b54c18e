package app.api;

import android.content.Context;
import android.os.Looper;

import app.api.internal.ClientCallback;
import app.internal.ClientSettings;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.Set;

/** An API of the services app: its name, the key of its client and the builder that makes the client. */
public final class Api<O extends Api.ApiOptions> {
    private final String name;
    private final ClientBuilder<?, ?> builder;
    private final ClientKey<?> clientKey;

    public <C extends Client> Api(String name, ClientBuilder<C, ?> builder, ClientKey<C> clientKey) {
        this.name = name;
        this.builder = builder;
        this.clientKey = clientKey;
    }

    public String getName() {
        return name;
    }

    public ClientKey<?> getClientKey() {
        return clientKey;
    }

    public ClientBuilder<?, ?> getSettings() {
        return builder;
    }

    public interface ApiOptions {
    }

    public static final class ClientKey<C extends Client> {
    }

    public interface AnyClient {
    }

    public interface ClientSpec {
        boolean requiresSignIn();

        boolean providesSignIn();
    }

    /** The client of one API, bound to the services app. */
    public interface Client extends AnyClient, ClientSpec {
        /** Binds to the services app; the outcome goes to the callback. */
        void connect(ClientCallback callback);

        /** Opens the API's session once bound; the client's connection callbacks hear the outcome. */
        void getRemoteService(Set<?> scopes);

        boolean isConnected();

        void disconnect();

        /** The least version of the services app that the client needs. */
        int getMinVersion();
    }

    /** Makes an API's client; a lower priority number wins when several APIs fail. */
    public abstract static class ClientBuilder<T extends Client, O> {
        public abstract T buildClient(Context context, Looper looper, ClientSettings settings, O options,
                                      GoogleApiClient.ConnectionCallbacks callbacks,
                                      GoogleApiClient.OnConnectionFailedListener listener);

        public int getPriority() {
            return Integer.MAX_VALUE;
        }
    }

    public abstract static class ApiClientFactory<T extends Client, O> extends ClientBuilder<T, O> {
    }
}
