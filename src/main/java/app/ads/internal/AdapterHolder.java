package app.ads.internal;

/** An adapter found for an ad, with its load listener, its callback and its parameters. */
public class AdapterHolder<A, L extends LoadListener> {
    public final A adapter;
    public final L listener;
    public final Object callback;
    public final String params;

    public AdapterHolder(A adapter, L listener, Object callback, String params) {
        this.adapter = adapter;
        this.listener = listener;
        this.callback = callback;
        this.params = params;
    }
}
