package app.ads.internal;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;

import app.wrapper.ObjectWrapper;

/** Binder interface of a mediated native ad's mapper: its assets, its video's state, its views and its tracking. */
public interface AdErrorListener extends IInterface {
    String getId();
    List getList();
    String getName();
    AdOverlayListener getOverlayListener();
    String getToken();
    String getVersion();
    double getAspectRatio();
    String getPlacement();
    String getText();
    AdAdapter getAdapter();
    AdInfoSource getSource();
    ObjectWrapper getObjectWrapper();
    ObjectWrapper getContext();
    ObjectWrapper getBoundObject();
    Bundle getExtras();
    boolean isDisplayed();
    boolean isLoaded();
    void destroy();
    void setObjectWrapper(ObjectWrapper view);
    void initialize(ObjectWrapper view, ObjectWrapper clickableAssets, ObjectWrapper nonClickableAssets);
    void attach(ObjectWrapper view);
    float getDuration();
    float getCurrentTime();
    float getVolume();
}
