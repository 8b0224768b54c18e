package ads.webview.helper;

/** Whether the SDK reports its events with a session id; its reporting address is hidden, so it does not. */
public final class EventReporter {
    public boolean isEnabled() {
        return false;
    }
}
