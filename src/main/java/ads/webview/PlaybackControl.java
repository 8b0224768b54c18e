package ads.webview;

/** What plays in an ad's view: it pauses and resumes. */
public interface PlaybackControl {
    void pause();

    void resume();
}
