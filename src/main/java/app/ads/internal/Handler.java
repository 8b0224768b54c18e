package app.ads.internal;

/** Hears a rewarded ad's messages: the reward (a keyword with its weight), the start and the end. */
public interface Handler {
    void onKeywordReceived(ParcelableKeyword reward);

    void onStarted();

    void onCompleted();
}
