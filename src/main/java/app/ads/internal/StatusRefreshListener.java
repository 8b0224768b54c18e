package app.ads.internal;

import java.util.List;

/** Hands the adapters' statuses to the saved-ads store once the SDK's initialization is complete. */
public final class StatusRefreshListener implements InitializationListener {
    private final SavedAdsStore store;

    public StatusRefreshListener(SavedAdsStore store) {
        this.store = store;
    }

    @Override
    public void onInitializationComplete(List<AdapterStatus> statuses) {
        SavedAdsStore.applyEntries(store, statuses);
    }
}
