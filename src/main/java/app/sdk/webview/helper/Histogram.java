package app.sdk.webview.helper;

import java.util.List;

/** Values counted by range: a value goes to the first range that holds it (low inclusive, high exclusive). */
public final class Histogram {
    private final List<HistogramBucket> buckets;

    Histogram(List<HistogramBucket> buckets) {
        this.buckets = buckets;
    }

    public synchronized void add(double value) {
        for (HistogramBucket bucket : buckets) {
            if (value >= bucket.low && value < bucket.high) {
                bucket.mean += (value - bucket.mean) / ++bucket.count;
                return;
            }
        }
    }

    public synchronized List<HistogramBucket> getBuckets() {
        return buckets;
    }
}
