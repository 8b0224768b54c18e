package app.ads.internal;

import android.view.View;

import java.lang.ref.WeakReference;

/** What the signal manager hands its program: the app info, the screen's state and the ad's view. */
public final class SignalInputs {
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
}
