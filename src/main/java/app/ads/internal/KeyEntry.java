package app.ads.internal;

import android.util.Base64;

import java.util.ArrayList;
import java.util.List;

/** A key of a keyset as the keyset's loader checks it: its type, its material, its status and id. */
public final class KeyEntry {
    private final AdResponseMessage key;

    private KeyEntry(AdResponseMessage key) {
        this.key = key;
    }

    public static List<KeyEntry> listOf(Keyset keyset) {
        List<KeyEntry> entries = new ArrayList<>();
        for (AdResponseMessage key : keyset.keyset.getItemsList()) {
            entries.add(new KeyEntry(key));
        }
        return entries;
    }

    /** The key's name: its type URL (empty without key data). */
    public String getKeyName() {
        return key.hasMetadata() ? key.getMetadata().getPayload() : "";
    }

    /** The key's material, in Base64 (empty without key data). */
    public String getKeyMaterial() {
        return key.hasMetadata() ? Base64.encodeToString(key.getMetadata().getPayloadBytes().toByteArray(), Base64.NO_WRAP) : "";
    }

    public String getTypeUrl() {
        return getKeyName();
    }

    public AdFormat getStatus() {
        return key.getAdFormat();
    }

    public int getKeyId() {
        return key.getStatusCode();
    }
}
