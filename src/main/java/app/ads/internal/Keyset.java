package app.ads.internal;

import java.security.GeneralSecurityException;

/** A checked keyset: its keys and the id of its primary key. */
public final class Keyset {
    public final ItemList keyset;

    private Keyset(ItemList keyset) {
        this.keyset = keyset;
    }

    /** Refuses a keyset without an enabled key, with a malformed key or with other than one primary key. */
    public static Keyset fromItemList(ItemList keyset) throws GeneralSecurityException {
        KeysetUtil.validateKeyset(keyset);
        return new Keyset(keyset);
    }
}
