package com.google.ads.mediation.admob;

import android.content.Context;

import app.ads.internal.LocalAdModule;
import d.i.b.e.a.b0.a;
import d.i.b.e.a.b0.b;
import d.i.b.e.a.b0.j_2;
import d.i.b.e.a.b0.x;

import java.util.List;

/**
 * The adapter of the SDK's own network: it needs no setup, so its initialization succeeds at once; its version and its
 * SDK's are the SDK's version code (major, minor and micro parts).
 */
public class AdMobAdapter extends a {
    @Override
    public void initialize(Context context, b callback, List<j_2> configurations) {
        callback.onInitializationSucceeded();
    }

    @Override
    public x getVersionInfo() {
        return getSDKVersionInfo();
    }

    @Override
    public x getSDKVersionInfo() {
        int code = LocalAdModule.VERSION;
        return new x(code / 10000000, code / 10000 % 1000, code % 10000);
    }
}
