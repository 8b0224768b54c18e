package app.sdk.webview.helper;

/** A named range of a histogram: how many values fell in it, and their mean. */
public final class HistogramBucket {
    public final String name;
    public final double low;
    public final double high;
    public int count;
    public double mean;

    HistogramBucket(String name, double low, double high) {
        this.name = name;
        this.low = low;
        this.high = high;
    }
}
