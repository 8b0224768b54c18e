/*
 * Adapts a NativeAdDelegate to the NativeAd API. The constructor reads the images, custom items,
 * icon and media content once and caches them. Text fields, price, store, rating, video delegate
 * and underlying object are fetched from the delegate on each call. Every delegate call is wrapped
 * so that a RemoteException is logged and turned into null, a partial list or an unchanged
 * controller instead of propagating.
 */
package app.ads.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import obfuse.NPStringFog;

import app.ads.api.AdRequestBuilder;
import app.ads.internal.MediaContent;
import app.ads.api.nativead.NativeAd;
import app.ads.api.nativead.NativeImage;
import app.wrapper.ObjectWrapper;

/**
 * A wrapper class for native ads.
 */
public final class NativeAdWrapper extends NativeAd {
    public final NativeAdDelegate delegate;
    /**
     * Filled only in the constructor; getImages hands out this same list object.
     */
    public final List<NativeImage> images = new ArrayList();
    public final NativeAdImage mainImage;
    /**
     * Reused across calls to getVideoController, which replaces its delegate only when the remote
     * video delegate is non-null.
     */
    public final AdRequestBuilder videoController;
    public final MediaContent mediaContent;
    /**
     * Holds NativeItemWrapper entries; because of the wildcard type, additions go through a raw
     * List cast.
     */
    public final List<?> customList;

    public NativeAdWrapper(NativeAdDelegate delegate) {
        super();
        this.videoController = new AdRequestBuilder();
        this.customList = new ArrayList();
        this.delegate = delegate;

        NativeAdImage icon;
        try {
            // A RemoteException partway through keeps the images already added and skips the rest.
            List imageList = delegate.getImages();
            if (imageList != null) {
                for (Object obj : imageList) {
                    AdOverlayListener image;
                    // Only IBinder entries are used. A local interface of the right type is used
                    // directly, and otherwise a ServiceProxy2 wraps the binder.
                    if (obj instanceof IBinder) {
                        IBinder iBinder = (IBinder) obj;
                        if (iBinder != null) {
                            IInterface queryLocalInterface = iBinder.queryLocalInterface(NPStringFog.decode(""));
                            image = queryLocalInterface instanceof AdOverlayListener ? (AdOverlayListener) queryLocalInterface : new ServiceProxy2(iBinder);
                        } else {
                            image = null;
                        }
                    } else {
                        image = null;
                    }
                    if (image != null) {
                        this.images.add(new NativeAdImage(image));
                    }
                }
            }
        } catch (RemoteException e) {
            LogUtil.logError(NPStringFog.decode(""), e);
        }

        try {
            List itemList = this.delegate.getCustomItems();
            if (itemList != null) {
                for (Object obj2 : itemList) {
                    // Entries that are not binders, or binders for which asInterface returns null,
                    // are dropped.
                    NativeItem item = obj2 instanceof IBinder ? NativeItemStub.asInterface((IBinder) obj2) : null;
                    if (item != null) {
                        ((List) this.customList).add(new NativeItemWrapper(item));
                    }
                }
            }
        } catch (RemoteException e3) {
            LogUtil.logError(NPStringFog.decode(""), e3);
        }

        try {
            // A null icon source or a failed call leaves mainImage null, so getIcon may return
            // null.
            AdOverlayListener iconSource = this.delegate.getIcon();
            icon = iconSource != null ? new NativeAdImage(iconSource) : null;
        } catch (RemoteException e4) {
            LogUtil.logError(NPStringFog.decode(""), e4);
            icon = null;
        }
        this.mainImage = icon;

        AdapterListHolder content = null;
        try {
            // mediaContent stays null when the delegate reports none or the remote call fails.
            if (this.delegate.getMediaContent() != null) {
                content = new AdapterListHolder(this.delegate.getMediaContent());
            }
        } catch (RemoteException e5) {
            LogUtil.logError(NPStringFog.decode(""), e5);
        }
        this.mediaContent = content;
    }

    @Override
    public final String getHeadline() {
        try {
            // Each text getter reaches the delegate on every call, so a null result can mean
            // either no value or a failed remote call.
            return this.delegate.getHeadline();
        } catch (RemoteException e) {
            LogUtil.logError(NPStringFog.decode(""), e);
            return null;
        }
    }

    @Override
    public final String getBody() {
        try {
            return this.delegate.getBody();
        } catch (RemoteException e) {
            LogUtil.logError(NPStringFog.decode(""), e);
            return null;
        }
    }

    @Override
    public final String getCallToAction() {
        try {
            return this.delegate.getCallToAction();
        } catch (RemoteException e) {
            LogUtil.logError(NPStringFog.decode(""), e);
            return null;
        }
    }

    @Override
    public final String getAdvertiser() {
        try {
            return this.delegate.getAdvertiser();
        } catch (RemoteException e) {
            LogUtil.logError(NPStringFog.decode(""), e);
            return null;
        }
    }

    @Override
    public final NativeImage getIcon() {
        return this.mainImage;
    }

    @Override
    public final List<NativeImage> getImages() {
        return this.images;
    }

    @Override
    public final String getPrice() {
        try {
            return this.delegate.getPrice();
        } catch (RemoteException e) {
            LogUtil.logError(NPStringFog.decode(""), e);
            return null;
        }
    }

    @Override
    public final String getStore() {
        try {
            return this.delegate.getStore();
        } catch (RemoteException e) {
            LogUtil.logError(NPStringFog.decode(""), e);
            return null;
        }
    }

    @Override
    public final AdRequestBuilder getVideoController() {
        // If the delegate has no video delegate, the controller is returned with whatever delegate
        // it held before.
        try {
            if (this.delegate.getVideoDelegate() != null) {
                this.videoController.setDelegate(this.delegate.getVideoDelegate());
            }
        } catch (RemoteException e) {
            LogUtil.logError(NPStringFog.decode(""), e);
        }
        return this.videoController;
    }

    @Override
    public final Object getUnderlyingObject() {
        try {
            ObjectWrapper wrapped = this.delegate.getWrappedObject();
            if (wrapped != null) {
                // Unwraps the ObjectWrapper back to the object it holds; a null wrapper gives
                // null.
                return ObjectWrapper.unwrap(wrapped);
            }
            return null;
        } catch (RemoteException e) {
            LogUtil.logError(NPStringFog.decode(""), e);
            return null;
        }
    }

    @Override
    public final Double getStarRating() {
        try {
            // Any value other than -1 is boxed and returned, so 0.0 comes back as a real rating.
            double rating = this.delegate.getStarRating();
            // -1 marks a missing rating
            if (rating == -1.0d) {
                return null;
            }
            return rating;
        } catch (RemoteException e) {
            LogUtil.logError(NPStringFog.decode(""), e);
            return null;
        }
    }
}
