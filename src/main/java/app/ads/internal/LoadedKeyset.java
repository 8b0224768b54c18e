package app.ads.internal;

import java.security.GeneralSecurityException;

/** A checked keyset whose primary key gives the signal's AEAD. */
public final class LoadedKeyset {
    private final Keyset keyset;

    LoadedKeyset(Keyset keyset) {
        this.keyset = keyset;
    }

    /** The AEAD of the primary key, made by the manager of its type. */
    public AeadPrimitive getAead() throws GeneralSecurityException {
        for (AdResponseMessage key : keyset.keyset.getItemsList()) {
            if (key.getStatusCode() == keyset.keyset.getBitField0() && key.hasMetadata()) {
                KeyManagerBase<?> manager = KeyRegistry.getManager(key.getMetadata().getPayload());
                if (manager == null) {
                    throw new GeneralSecurityException("no key manager for the primary key");
                }
                return aead(manager, key);
            }
        }
        throw new GeneralSecurityException("the keyset has no primary key");
    }

    private static <K> AeadPrimitive aead(KeyManagerBase<K> manager, AdResponseMessage key) throws GeneralSecurityException {
        return manager.getPrimitive(manager.parseKey(key.getMetadata().getPayloadBytes()), AeadPrimitive.class);
    }
}
