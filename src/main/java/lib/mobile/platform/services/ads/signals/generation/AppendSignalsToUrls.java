package lib.mobile.platform.services.ads.signals.generation;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import app.ads.internal.ResultFunction;

/** Adds the view signals to the click URLs that take signals. */
public final class AppendSignalsToUrls implements ResultFunction<String, ArrayList<Uri>> {
    private final List<Uri> uris;

    @SuppressWarnings("unchecked")
    public AppendSignalsToUrls(SignalsWebBridge bridge, Object uris) {
        this.uris = (List<Uri>) uris;
    }

    @Override
    public ArrayList<Uri> apply(String signals) {
        return SignalsWebBridge.appendSignalToUris(uris, signals);
    }
}
