package app.config.flags;

import android.os.Bundle;
import android.util.Log;

import java.util.concurrent.atomic.AtomicReference;

import obfuse.NPStringFog;

public final class BundleHolder extends BundleReceiverStub {
    public final AtomicReference<Bundle> bundleRef = new AtomicReference<>();
    public boolean received;

    public static final <T> T readValue(Bundle bundle, Class<T> cls) {
        if (bundle == null) {
            return null;
        }
        Object obj = bundle.get(NPStringFog.decode(""));
        if (obj == null) {
            return null;
        }
        try {
            return cls.cast(obj);
        } catch (ClassCastException e) {
            Object[] objArr = {cls.getCanonicalName(), obj.getClass().getCanonicalName()};
            Log.w(NPStringFog.decode(""), String.format(NPStringFog.decode(""), objArr), e);
            throw e;
        }
    }

    public final String waitForString(long j) {
        return readValue(waitForBundle(j), String.class);
    }

    @Override
    public final void receiveBundle(Bundle bundle) {
        synchronized (this.bundleRef) {
            try {
                this.bundleRef.set(bundle);
                this.received = true;
            } finally {
                this.bundleRef.notify();
            }
        }
    }

    // Waits up to the given number of milliseconds for a bundle to arrive.
    public final Bundle waitForBundle(long j) {
        synchronized (this.bundleRef) {
            if (!this.received) {
                try {
                    this.bundleRef.wait(j);
                } catch (InterruptedException e) {
                    return null;
                }
            }
            return this.bundleRef.get();
        }
    }

    public static <T> T castBundleValue(Bundle bundle, Class<T> cls) {
        return readValue(bundle, cls);
    }

    public final Bundle awaitBundle(long timeout) {
        return waitForBundle(timeout);
    }

    public final String getStringWithTimeout(long timeout) {
        return waitForString(timeout);
    }
}
