package app.sdk.webview.helper;

import java.util.ArrayList;
import java.util.List;

/** Builds a histogram from its named ranges, in order. */
public final class HistogramBuilder {
    private final List<HistogramBucket> buckets = new ArrayList<>();

    public HistogramBuilder addBucket(String name, double low, double high) {
        buckets.add(new HistogramBucket(name, low, high));
        return this;
    }

    public Histogram build() {
        return new Histogram(buckets);
    }
}
