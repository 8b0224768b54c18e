package com.google.android.gms.internal.ads;

import com.google.ads.mediation.admob.AdMobAdapter;

/** An adapter of the SDK's own network (its class name is obfuscated in the SDK's own build). */
public final class zzasz extends AdMobAdapter {
    /** The mediation's listener of this adapter's ad: {@code q} its load failed, {@code s} it closed. */
    public interface Listener {
        void q(zzasz adapter);

        void s(zzasz adapter);
    }

    private Listener listener;

    public static Listener a(zzasz adapter) {
        return adapter.listener;
    }
}
