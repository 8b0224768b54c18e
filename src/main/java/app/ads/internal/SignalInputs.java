package app.ads.internal;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * What the signal manager hands its program: the app info, the screen's state and the ad's view. They start each map
 * of the program's calls ({@link SignalMapProvider}; the program's own names for them are hidden, these are the
 * project's).
 */
public final class SignalInputs implements SignalMapProvider {
    public final SignalOptions options;
    public final AppInfoLoader appInfo;
    public final ScreenStateObserver screen;
    private volatile WeakReference<View> view = new WeakReference<>(null);

    public SignalInputs(SignalOptions options, AppInfoLoader appInfo, ScreenStateObserver screen,
                        ScreenStateReceiver receiver) {
        this.options = options;
        this.appInfo = appInfo;
        this.screen = screen;
    }

    public void collectView(View view) {
        this.view = new WeakReference<>(view);
    }

    public View getView() {
        return view.get();
    }

    @Override
    public Map<String, Object> newSignalMap() {
        Map<String, Object> signals = new HashMap<>();
        signals.put("app_info", appInfo);
        signals.put("screen", screen);
        return signals;
    }

    @Override
    public Map<String, Object> newViewSignalMap() {
        Map<String, Object> signals = newSignalMap();
        signals.put("ad_view", getView());
        return signals;
    }

    @Override
    public Map<String, Object> newClickSignalMap() {
        return newViewSignalMap();
    }
}
