package app.ads.internal;

import java.util.List;

/** Hears that the SDK's initialization is complete, with the status of each adapter. */
public interface InitializationListener {
    void onInitializationComplete(List<AdapterStatus> statuses);
}
