/*
 * Holds delivery options for a push notification as mutable public fields, which can be set
 * directly or through the setters. The setters store the given value with no checks, so null is
 * accepted. The string fields start from NPStringFog.decode results; priority starts at 0
 * explicitly and retryCount at Java's default of 0.
 */
package app.push.payload;

import obfuse.NPStringFog;

public class DeliveryConfig
{
    public String channel = NPStringFog.decode("");
    public String sound = NPStringFog.decode("");
    public String vibrationPattern = NPStringFog.decode("");
    public String ledColor = NPStringFog.decode("");
    public String tickerText = NPStringFog.decode("");
    public String largeIcon = NPStringFog.decode("");
    public String collapseKey = NPStringFog.decode("");
    public String smallIcon = NPStringFog.decode("");

    public int priority = 0;
    /**
     * With no initializer, a new instance reports 0 retries until setRetryCount is called.
     */
    public int retryCount;

    public String getVibrationPattern() {
        return this.vibrationPattern;
    }

    public String getLargeIcon() {
        return this.largeIcon;
    }

    public String getTickerText() {
        return this.tickerText;
    }

    public void setSound(String sound) {
        this.sound = sound;
    }

    public void setVibrationPattern(String vibrationPattern) {
        this.vibrationPattern = vibrationPattern;
    }

    public void setLedColor(String ledColor) {
        this.ledColor = ledColor;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setLargeIcon(String largeIcon) {
        this.largeIcon = largeIcon;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCollapseKey(String collapseKey) {
        this.collapseKey = collapseKey;
    }

    public void setRetryCount(int retryCount) {
        // Stored as given with no range check, so a negative count is kept unchanged.
        this.retryCount = retryCount;
    }

    public void setTickerText(String tickerText) {
        this.tickerText = tickerText;
    }
}
