package ads.webview.helper;

import android.os.Bundle;

/** The ad SDK's debug switch and the debug parameters for its requests, as the ad server's debug message sets them. */
public final class DebugSettings {
    private final Bundle debugParams = new Bundle();
    private volatile boolean debugFlag;

    public void setDebugFlag(boolean debugFlag) {
        this.debugFlag = debugFlag;
    }

    public synchronized void applyDebugParams(Bundle params) {
        debugParams.putAll(params);
    }
}
