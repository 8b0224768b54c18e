package app.ads.internal;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;

/** Binder interface of a native ad: its assets, its tracking calls, its video and its listeners. */
public interface AdService extends IInterface {
    String getAppId();
    List getSignals();
    String getToken();
    IInterface getListener();
    String getVersion();
    String getAdUnitId();
    double getScore();
    String getCountry();
    String getLanguage();
    IInterface getRenderer();
    String getMessage();
    void reset();
    IInterface getSession();
    void setConfig(Bundle config);
    boolean isValid(Bundle event);
    void onEvent(Bundle event);
    IInterface getBanner();
    IInterface getNative();
    Bundle getExtras();
    void setListener(AdEventListener listener);
    void start();
    List getItems();
    boolean isReady();
    void setCallback(IInterface callback);
    void setAdListener(IInterface listener);
    void stop();
    void pause();
    IInterface getPlayer();
    boolean isEnabled();
    IInterface getView();
    void setManager(AdManagerService manager);
}
