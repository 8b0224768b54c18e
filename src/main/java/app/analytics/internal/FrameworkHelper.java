package app.analytics.internal;

/** Keeps when the current screen's exposure began, and how long the app's ad units have been shown. */
public final class FrameworkHelper extends ComponentBase {
    public static final String AD_EXPOSURE_EVENT = "ad_exposure";
    public long sessionStart;
    public final java.util.Map<String, Long> adUnitStarts = new java.util.HashMap<>();

    public FrameworkHelper(AppMeasurementManager manager) {
        super(manager);
    }

    public final void setSessionStart(long time) {
        this.sessionStart = time;
    }

    public final synchronized void beginAdUnitExposure(String adUnitId, long time) {
        if (!this.adUnitStarts.containsKey(adUnitId)) {
            this.adUnitStarts.put(adUnitId, time);
        }
    }

    /** Logs how long the ad unit was shown. */
    public final synchronized void endAdUnitExposure(String adUnitId, long time) {
        Long start = this.adUnitStarts.remove(adUnitId);
        if (start == null) {
            this.manager.getLogger().getErrorLogger().log("Exposure ended for an ad unit that never began one", adUnitId);
            return;
        }
        android.os.Bundle params = new android.os.Bundle();
        params.putString("ad_unit_id", adUnitId);
        params.putLong(EventBuilder.ENGAGEMENT_TIME, Math.max(0L, time - start));
        this.manager.getLifecycleHelper().logEvent("auto", AD_EXPOSURE_EVENT, params);
    }
}
