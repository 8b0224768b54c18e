package app.ads.internal;

import java.security.GeneralSecurityException;

/** Checks the parameters of HMAC keys: a tag of at least 10 bytes. */
public final class KeyValidator {
    public static void validateKeySize(TypeCodeMessage params) throws GeneralSecurityException {
        if (params.getCount() < 10) {
            throw new GeneralSecurityException("tag size too short: " + params.getCount());
        }
    }
}
