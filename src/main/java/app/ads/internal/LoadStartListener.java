package app.ads.internal;

/** Hears each adapter load that a waterfall starts: the response, the ad configuration and the load's future. */
public interface LoadStartListener {
    void onLoadStarted(ResponseInfo info, AdSettings config, ConvertedResponse<?> load);
}
