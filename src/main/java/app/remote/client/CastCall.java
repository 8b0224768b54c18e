package app.remote.client;

import app.api.Api;
import app.api.internal.ApiCall;
import app.cast.media.CastOptions;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

/** A call of the cast API: runs on the cast client once the API client is connected; the client sets its result. */
public final class CastCall extends ApiCall<SessionResult, CastOptions.Config> {
    /** What the call does on the client. */
    public interface Op {
        void run(ClientCore client, CastCall call);
    }

    private final Op op;

    public CastCall(GoogleApiClient client, Op op) {
        super(CastOptions.API, client);
        this.op = op;
    }

    @Override
    protected void doExecute(Api.AnyClient client) throws android.os.RemoteException {
        op.run((ClientCore) client, this);
    }

    @Override
    protected SessionResult createFailedResult(Status status) {
        return new SessionResult(status, null, null, null, false);
    }
}
