package com.sdk.android.services.client.core.util;

import android.app.AlertDialog;
import android.content.Context;

/** The SDK's debug menu: a dialog that names the app that opened it and the SDK's version. */
public final class RequestBuilder {
    private final Context context;
    private String source = "";
    private String version = "";

    public RequestBuilder(Context context) {
        this.context = context;
    }

    public void setSource(String source) {
        this.source = source == null ? "" : source;
    }

    public void setVersion(String version) {
        this.version = version == null ? "" : version;
    }

    public AlertDialog launch() {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle("Ads debug menu")
                .setMessage("Ad unit: " + source + "\nSDK version: " + version)
                .setPositiveButton(android.R.string.ok, null)
                .create();
        dialog.show();
        return dialog;
    }
}
