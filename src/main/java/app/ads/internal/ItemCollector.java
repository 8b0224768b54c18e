package app.ads.internal;

import java.util.ArrayList;
import java.util.List;

/** The items that resolved, without those that did not. */
public final class ItemCollector {
    public static final ResultFunction<List<ResponseItem>, List<ResponseItem>> collect = items -> {
        List<ResponseItem> resolved = new ArrayList<>();
        for (ResponseItem item : items) {
            if (item != null) {
                resolved.add(item);
            }
        }
        return resolved;
    };

    private ItemCollector() {
    }
}
