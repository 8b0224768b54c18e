package app.ads.internal;

/** The kind of a device id. */
public enum DeviceIdType {
    UNKNOWN, ADVERTISING_ID
}
