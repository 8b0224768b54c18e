package lib.mobile.platform.services.shared.impl;

import android.net.Uri;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

/** Hears click URLs with their signals, or why they have none. A remote listener that is not here hears nothing. */
public interface UrlListener extends IInterface {
    default void onSuccess(List<Uri> uris) throws RemoteException {
    }

    default void onFailure(String error) throws RemoteException {
    }
}
