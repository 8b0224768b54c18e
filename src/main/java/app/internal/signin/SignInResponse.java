package app.internal.signin;

import app.availability.ConnectionResult;
import app.internal.ResolveAccountResponse;

/** The sign-in service's answer: its result and, on success, the account response. */
public final class SignInResponse {
    private final ConnectionResult connectionResult;
    private final ResolveAccountResponse resolveAccountResponse;

    public SignInResponse(ConnectionResult connectionResult, ResolveAccountResponse resolveAccountResponse) {
        this.connectionResult = connectionResult;
        this.resolveAccountResponse = resolveAccountResponse;
    }

    public ConnectionResult getConnectionResult() {
        return connectionResult;
    }

    public ResolveAccountResponse getResolveAccountResponse() {
        return resolveAccountResponse;
    }
}
