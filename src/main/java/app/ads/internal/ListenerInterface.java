package app.ads.internal;

import android.os.IInterface;

import java.util.List;

/** Binder interface of a listener of a list of items; its proxy names the call writeItems, its stub handleResults. */
public interface ListenerInterface extends IInterface {
    void writeItems(List<AdItem> items);
    default void handleResults(List<AdItem> items) {
        writeItems(items);
    }
}
