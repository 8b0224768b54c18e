package app.sdk;

import android.app.Activity;
import android.os.Bundle;

import app.ads.internal.AdsClientFactory;
import app.ads.internal.AppOpenAdManager;

/** The ad SDK's activity: it shows a full-screen ad through the ad overlay that the SDK makes for it. */
public final class AdActivity extends Activity {
    private AppOpenAdManager overlay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overlay = AdsClientFactory.getInstance().createAdOverlay(this);
        if (overlay == null) {
            finish();
            return;
        }
        overlay.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (overlay != null) {
            overlay.onStart();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (overlay != null) {
            overlay.onResume();
        }
    }

    @Override
    protected void onPause() {
        if (overlay != null) {
            overlay.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onStop() {
        if (overlay != null) {
            overlay.onStop();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (overlay != null) {
            overlay.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if (overlay != null) {
            overlay.onBackPressed();
            if (!overlay.shouldClose()) {
                return;
            }
        }
        super.onBackPressed();
    }
}
