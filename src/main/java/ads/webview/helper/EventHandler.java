package ads.webview.helper;

import android.os.IInterface;
import android.os.RemoteException;

import app.wrapper.ObjectWrapper;

/**
 * The services app's handler of an offline click (over Binder): whether it takes the click of the ad unit to open it
 * once the device is back online. The services app hands it in.
 */
public interface EventHandler extends IInterface {
    boolean tryHandle(ObjectWrapper activity, String packageName, String adUnitId) throws RemoteException;
}
