package app.api.internal;

import app.api.Api;
import app.api.Result;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

/** An API call as the API client runs it. */
public abstract class ApiCall<R extends Result, A extends Api.ApiOptions> extends ApiMethod<R> {
    protected ApiCall(Api<?> api, GoogleApiClient client) {
        super(api, client);
    }

    public final void finishWith(Status status) {
        setFailedResult(status);
    }
}
