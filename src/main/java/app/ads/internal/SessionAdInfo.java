package app.ads.internal;

import java.util.List;

/** What an ad session tells of its ad (AdSessionInfo): the ad's title, its ad unit and its assets. */
public abstract class SessionAdInfo {
    public abstract String getAdTitle();

    public abstract String getAdUnitId();

    public abstract List<ServiceItem> getAssets();
}
