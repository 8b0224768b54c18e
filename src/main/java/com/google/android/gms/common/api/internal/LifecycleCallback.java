package com.google.android.gms.common.api.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.api.internal.ActivityHost;
import app.api.internal.ApiClient;
import app.api.internal.LifecycleFragment;

import java.io.FileDescriptor;
import java.io.PrintWriter;

/** A part of an activity's lifecycle held by the activity's headless lifecycle fragment. */
public class LifecycleCallback {
    /** The fragment that holds this callback. */
    protected final ApiClient a;

    protected LifecycleCallback(ApiClient fragment) {
        this.a = fragment;
    }

    /** The lifecycle fragment of the activity, added when it has none. */
    public static ApiClient c(Activity activity) {
        return d(new ActivityHost(activity));
    }

    public static ApiClient d(ActivityHost host) {
        return LifecycleFragment.forActivity(host.activity);
    }

    public Activity getActivity() {
        return a.getActivity();
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
    }
}
