/*
 * Builds the cast connection client. The framework passes its options as a plain Object, and
 * buildClient reads the device, listener, cast flags and client name from that object and hands
 * them, with the framework's context, looper, settings and callbacks, to a new ClientCore.
 */
package app.cast.media;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

import app.api.Api.Client;
import app.api.Api.ClientBuilder;
import app.internal.ClientSettings;
import app.availability.common.Preconditions;
import app.remote.client.ClientCore;

import obfuse.NPStringFog;

public final class CastClientBuilder extends ClientBuilder {

    @Override
    public final Client buildClient(
            Context context,
            Looper looper,
            ClientSettings clientSettings,
            Object options,
            GoogleApiClient.ConnectionCallbacks connectionCallbacks,
            GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        // The cast throws ClassCastException if options is any other type, so callers must pass a
        // CastOptions.Config.
        CastOptions.Config config = (CastOptions.Config) options;
        Preconditions.checkNotNull(config,
                NPStringFog.decode(""));
        // Arguments go in the order ClientCore's constructor takes them: the framework values
        // first, then the config fields, then the two connection callbacks.
        return new ClientCore(
                context,
                looper,
                clientSettings,
                config.device,
                config.listener,
                config.castFlags,
                config.clientName,
                connectionCallbacks,
                connectionFailedListener);
    }
}
