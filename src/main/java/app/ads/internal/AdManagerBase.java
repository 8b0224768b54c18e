package app.ads.internal;

import java.util.List;

import app.wrapper.ObjectWrapper;

/**
 * The SDK's settings manager as the app calls it: initialization (with the app id, with a listener of the adapters'
 * statuses), the app's volume and mute state, the adapter creator and the debug menu.
 */
public abstract class AdManagerBase {
    public abstract void initialize();

    public abstract void initWithId(String appId);

    public abstract void initWithAppId(String appId, ObjectWrapper callback);

    public abstract void setStatusCallback(StatusCallback callback);

    public abstract List<AdapterStatus> getAdapterStatuses();

    public abstract void shutdown();

    public abstract String getVersionString();

    public abstract void setAppVolume(float volume);

    public abstract float getAppVolume();

    public abstract void setAppMuted(boolean muted);

    public abstract boolean isAppMuted();

    public abstract void setEventListener(EventListener listener);

    public abstract void registerRemoteEvent(String event);

    public abstract void handleRequest(RequestOptions options);

    public abstract void setProviderConfig(AdConfigParcelable adapterCreator);

    public abstract void openDebugMenu(ObjectWrapper context, String adUnitId);
}
