package app.ads.sdk.util;

/** Keeps a switch of the SDK's settings that a message of parameters sets. */
public interface SettingsHolder {
    void setFlag(boolean value);
}
