package app.ads.internal;

/** The device's identifiers that click URLs carry: its advertising id and the id of the page view. */
public final class DeviceIdentifiers {
    public final String advertisingId;
    public final String pageViewId;

    public DeviceIdentifiers(String advertisingId, String pageViewId) {
        this.advertisingId = advertisingId;
        this.pageViewId = pageViewId;
    }
}
