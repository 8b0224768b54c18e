package com.google.android.gms.ads.mediation;

/** A mediation network's adapter: it follows its ad's host through destroy, pause and resume. */
public interface MediationAdapter {
    void onDestroy();

    void onPause();

    void onResume();
}
