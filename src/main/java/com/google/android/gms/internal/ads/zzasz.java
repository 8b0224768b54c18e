package com.google.android.gms.internal.ads;

import com.google.ads.mediation.admob.AdMobAdapter;

/** An adapter of the SDK's own network (its class name is obfuscated in the SDK's own build). */
public final class zzasz extends AdMobAdapter {
}
