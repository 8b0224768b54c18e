package app.cast.media;

import app.api.Api;
import app.remote.client.ClientCore;

/**
 * The cast options: the receiver app to launch and the media options; and the cast API, whose client
 * ({@link ClientCore}) {@link CastClientBuilder} makes for a device.
 */
public final class CastOptions {
    /** The control category of cast devices' media routes. */
    public static final String CATEGORY_CAST = "app.cast.media.CATEGORY_CAST";
    @SuppressWarnings("unchecked")
    public static final Api<Config> API = new Api<>("Cast.API", new CastClientBuilder(), new Api.ClientKey<ClientCore>());

    public final String receiverApplicationId;
    public final d.i.b.e.e.u.u.a mediaOptions;

    public CastOptions(String receiverApplicationId, d.i.b.e.e.u.u.a mediaOptions) {
        this.receiverApplicationId = receiverApplicationId;
        this.mediaOptions = mediaOptions;
    }

    /** The media options. */
    public d.i.b.e.e.u.u.a V() {
        return mediaOptions;
    }

    /** Hears the cast device and its receiver app; called on the client's looper. */
    public interface Listener {
        void onApplicationStatusChanged();

        void onApplicationDisconnected(int statusCode);

        void onVolumeChanged();
    }

    /** The cast API's options: the device, its listener, flags and the client's name. */
    public static final class Config implements Api.ApiOptions {
        public final CastDevice device;
        public final Listener listener;
        public final int castFlags;
        public final String clientName;

        public Config(CastDevice device, Listener listener, int castFlags, String clientName) {
            this.device = device;
            this.listener = listener;
            this.castFlags = castFlags;
            this.clientName = clientName;
        }
    }
}
