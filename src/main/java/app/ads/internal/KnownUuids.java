package app.ads.internal;

import com.google.android.exoplayer2.C;

import java.util.UUID;

/** The DRM scheme UUIDs that the player knows. */
public final class KnownUuids {
    /** The common PSSH scheme, which sorts after the others. */
    public static final UUID COMMON_UUID = C.COMMON_PSSH_UUID;

    private KnownUuids() {
    }
}
