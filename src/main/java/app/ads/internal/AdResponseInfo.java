package app.ads.internal;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.List;

/** The response info of a loaded ad: its response id, the mediation adapter that served it and the adapters' responses. */
public interface AdResponseInfo extends ServiceInterface {
    String getIdentifier();

    String getLabel();

    List<ServiceItem> getItems();

    default String getId() throws RemoteException {
        return getIdentifier();
    }

    default String getMediationName() {
        return getLabel();
    }

    default String getName() throws RemoteException {
        return getLabel();
    }

    /** Adds the loader's settings to the response's extras. */
    default void update(Bundle settings) {
    }
}
