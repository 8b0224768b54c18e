package app.ads.internal;

/** The app settings as stored: their content, when they came and whether they are still valid. */
public final class SettingsSnapshot {
    private final String content;
    private final long lastUpdateTime;

    public SettingsSnapshot(String content, long lastUpdateTime) {
        this.content = content;
        this.lastUpdateTime = lastUpdateTime;
    }

    public String getContent() {
        return content;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public boolean isValid() {
        return content != null && !content.isEmpty();
    }
}
