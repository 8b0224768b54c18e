package app.ads.internal;

import java.security.GeneralSecurityException;

import javax.crypto.Mac;

/** Gives each thread its own {@link Mac} of a {@link HmacFunction}'s algorithm and key. */
public final class MacThreadLocal extends ThreadLocal<Mac> {
    private final HmacFunction function;

    public MacThreadLocal(HmacFunction function) {
        this.function = function;
    }

    @Override
    protected Mac initialValue() {
        try {
            Mac mac = Mac.getInstance(HmacFunction.getAlgorithm(function));
            mac.init(HmacFunction.getKey(function));
            return mac;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
