package app.ads.internal;

import android.os.IInterface;

import java.util.List;

import app.wrapper.ObjectWrapper;

/** The SDK's settings manager over Binder, as its proxy names the calls. */
public interface AdServiceInterface extends IInterface {
    void sendWrappedValue(ObjectWrapper context, String adUnitId);

    void setVolume(float volume);

    void sendEventWithWrapper(String appId, ObjectWrapper callback);

    void onDestroy();

    void onStart();

    String getVersion();

    List<AdItem> getItems();

    void setEventListener(AdEventListener listener);

    void setSettings(AdSettingsParcel settings);

    void setAdPosition(String appId);

    void setEnabled(boolean muted);

    void setSignal(SignalParcel listener);

    void setConfig(AdConfigParcelable adapterCreator);
}
