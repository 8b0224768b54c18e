package app.ads.internal;

/** A native ad's resources: its icon, which a media container shows when the ad has no media view. */
public interface ResourceProvider {
    RemoteIcon getIcon();
}
