package lib.mobile.platform.services.ads.signals.generation;

import android.net.Uri;

import app.ads.internal.ResultFunction;

/** Adds the view signals to a click URL. */
public final class AppendSignalsToUrl implements ResultFunction<String, Uri> {
    private final Uri uri;

    public AppendSignalsToUrl(SignalsWebBridge bridge, Object uri) {
        this.uri = (Uri) uri;
    }

    @Override
    public Uri apply(String signals) {
        return SignalsWebBridge.appendSignalToUri(uri, signals);
    }
}
