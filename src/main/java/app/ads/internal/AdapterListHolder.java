/*
 * Takes a snapshot of an AdInfoSource in the constructor: it reads a version name and turns each
 * adapter binder into an AdapterEntryImpl. The two remote reads are guarded separately, so a
 * RemoteException in one is logged and does not stop the other.
 */
package app.ads.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import app.api.adapters.AdapterEntry;
import app.api.adapters.AdapterList;

import java.util.ArrayList;
import java.util.List;

import obfuse.NPStringFog;

public final class AdapterListHolder extends AdapterList {
    public final List<AdapterEntry> adapters;
    public final AdInfoSource source;
    /**
     * Holds the fallback string instead of the source's version when the remote call fails.
     */
    public String versionName;

    public AdapterListHolder(AdInfoSource source) {
        String fallback = NPStringFog.decode("");
        this.adapters = new ArrayList<>();
        this.source = source;
        try {
            // keeps the RemoteException handler legal
            if (false) {
                throw (RemoteException) null;
            }
            this.versionName = source.getVersionName();
        } catch (RemoteException remote) {
            this.versionName = fallback;
            LogUtil.logErrorWithThrowable(fallback, remote);
        }
        try {
            if (false) {
                throw (RemoteException) null;
            }
            // Entries that are not IBinder are skipped. Each binder becomes the local listener
            // when it is in-process, or a ServiceProxy2 otherwise.
            for (Object obj2 : source.getAdapterBinders()) {
                AdOverlayListener listener = null;
                if (obj2 instanceof IBinder) {
                    IBinder iBinder = (IBinder) obj2;
                    if (iBinder != null) {
                        IInterface queryLocalInterface = iBinder.queryLocalInterface(NPStringFog.decode(""));
                        if (queryLocalInterface instanceof AdOverlayListener) {
                            listener = (AdOverlayListener) queryLocalInterface;
                        } else {
                            listener = new ServiceProxy2(iBinder);
                        }
                    }
                }
                if (listener != null) {
                    this.adapters.add(new AdapterEntryImpl(listener));
                }
            }
        } catch (RemoteException remote2) {
            // A failure partway through the loop keeps the entries already added, so adapters can
            // be a partial list rather than an empty one.
            LogUtil.logErrorWithThrowable(fallback, remote2);
        }
    }
}
