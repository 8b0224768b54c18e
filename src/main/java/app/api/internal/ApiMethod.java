package app.api.internal;

import android.os.DeadObjectException;
import android.os.RemoteException;

import app.api.Api;
import app.api.Result;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

/** An API call that runs on its API's client and sets its result, or fails with a status. */
public abstract class ApiMethod<R extends Result> extends BasePendingResult<R> {
    private final Api<?> api;

    protected ApiMethod(Api<?> api, GoogleApiClient client) {
        super(client);
        this.api = api;
    }

    /** The call itself; it sets the result. */
    protected abstract void doExecute(Api.AnyClient client) throws RemoteException;

    public final Api<?> getApi() {
        return api;
    }

    public final Api.ClientKey<?> getClientKey() {
        return api.getClientKey();
    }

    public final void run(Api.AnyClient client) throws DeadObjectException {
        try {
            doExecute(client);
        } catch (DeadObjectException e) {
            setFailedResult(new Status(8, e.getLocalizedMessage()));
            throw e;
        } catch (RemoteException e) {
            setFailedResult(new Status(8, e.getLocalizedMessage()));
        }
    }

    public final void setFailedResult(Status status) {
        if (status.isSuccess()) {
            throw new IllegalArgumentException("Failed result must not be success");
        }
        setResult(createFailedResult(status));
    }
}
