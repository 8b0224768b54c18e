package app.ads.internal;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

import app.wrapper.ObjectWrapper;

/**
 * A loaded native ad over Binder, as {@link NativeAdWrapper} reads it: its texts, images (Binders of
 * {@link AdOverlayListener}), icon, rating, custom items, AdChoices info, video and the network's own object.
 */
public interface NativeAdDelegate extends IInterface {
    String getHeadline() throws RemoteException;

    List<?> getImages() throws RemoteException;

    String getBody() throws RemoteException;

    AdOverlayListener getIcon() throws RemoteException;

    String getCallToAction() throws RemoteException;

    String getAdvertiser() throws RemoteException;

    double getStarRating() throws RemoteException;

    String getStore() throws RemoteException;

    String getPrice() throws RemoteException;

    AdAdapter getVideoDelegate() throws RemoteException;

    ObjectWrapper getWrappedObject() throws RemoteException;

    List<?> getCustomItems() throws RemoteException;

    AdInfoSource getMediaContent() throws RemoteException;
}
