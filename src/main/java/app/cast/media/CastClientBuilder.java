package app.cast.media;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

import app.sdk.mobile.services.availability.api.client.AbstractClientBuilder;
import app.sdk.mobile.services.availability.api.client.Client;
import app.sdk.mobile.services.availability.internal.ClientSettings;
import app.availability.common.Preconditions;
import app.sdk.mobile.services.cast.client.RemoteClient;

import obfuse.NPStringFog;

public final class CastClientBuilder extends AbstractClientBuilder {

    @Override
    public final Client buildClient(
            Context context,
            Looper looper,
            ClientSettings clientSettings,
            Object options,
            GoogleApiClient.ConnectionCallbacks connectionCallbacks,
            GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        CastOptions.Config config = (CastOptions.Config) options;
        Preconditions.checkNotNull(config,
                NPStringFog.decode(""));
        return new RemoteClient(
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
