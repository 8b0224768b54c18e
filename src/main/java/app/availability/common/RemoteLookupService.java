package app.availability.common;

import android.os.IInterface;
import android.os.RemoteException;

import app.availability.LookupRequest;
import app.availability.ModuleRequest;
import app.availability.ModuleResponse;

/** The certificates module of the services app: checks signing certificates against the services app's own. */
public interface RemoteLookupService extends IInterface {
    String DESCRIPTOR = "app.availability.common.RemoteLookupService";

    /** Whether the certificate of the request is one of the services app's; the package manager comes wrapped. */
    boolean check(LookupRequest request, IInterface packageManager) throws RemoteException;

    ModuleResponse queryDefault(ModuleRequest request) throws RemoteException;

    ModuleResponse queryAlternate(ModuleRequest request) throws RemoteException;

    boolean isReady() throws RemoteException;
}
