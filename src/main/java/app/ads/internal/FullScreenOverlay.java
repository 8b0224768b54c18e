package app.ads.internal;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

/** The overlay of the ad activity: it shows the full-screen ad that the activity's intent carries, until closed. */
public final class FullScreenOverlay extends ListenerStub2 {
    private final Activity activity;
    private AdResponseData ad;

    public FullScreenOverlay(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedState) {
        ad = AdResponseData.from(activity.getIntent());
        if (ad == null) {
            LogUtil.logWarn("the ad activity has no ad");
            activity.finish();
            return;
        }
        if (activity.getIntent().getBooleanExtra(AdResponseData.EXTRA_IMMERSIVE, false)) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        View view = ad.attach();
        activity.setContentView(view);
    }

    @Override
    public void onDestroy() {
        if (ad != null) {
            ad.detach();
            ad = null;
        }
    }

    @Override
    public boolean shouldClose() {
        return true;
    }
}
