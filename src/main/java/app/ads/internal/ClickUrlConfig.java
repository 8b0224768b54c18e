package app.ads.internal;

import java.util.List;

/** The click addresses that a click reporter pings when it has no tracker, and whether it does. */
public final class ClickUrlConfig {
    public final boolean enabled;
    public final List<String> clickUrls;

    public ClickUrlConfig(boolean enabled, List<String> clickUrls) {
        this.enabled = enabled;
        this.clickUrls = clickUrls;
    }
}
