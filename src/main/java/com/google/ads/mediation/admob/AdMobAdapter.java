package com.google.ads.mediation.admob;

import android.content.Context;

import d.i.b.e.a.b0.a;
import d.i.b.e.a.b0.b;
import d.i.b.e.a.b0.j_2;

import java.util.List;

/** The adapter of the SDK's own ad network: it needs no setup, so its initialization succeeds at once. */
public class AdMobAdapter extends a {
    @Override
    public void initialize(Context context, b callback, List<j_2> configurations) {
        callback.onInitializationSucceeded();
    }
}
