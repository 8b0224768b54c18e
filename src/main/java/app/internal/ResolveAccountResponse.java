package app.internal;

import app.availability.ConnectionResult;

/** The sign-in service's answer about the account. */
public final class ResolveAccountResponse {
    private final ConnectionResult connectionResult;
    private final ResolvedAccount account;
    private final boolean saveDefaultAccount;
    private final boolean allowAccountUse;

    public ResolveAccountResponse(ConnectionResult result, ResolvedAccount account, boolean saveDefault, boolean allowUse) {
        this.connectionResult = result;
        this.account = account;
        this.saveDefaultAccount = saveDefault;
        this.allowAccountUse = allowUse;
    }

    public ConnectionResult getConnectionResult() {
        return connectionResult;
    }

    public ResolvedAccount getResolvedAccount() {
        return account;
    }

    public boolean getSaveDefaultAccount() {
        return saveDefaultAccount;
    }

    public boolean getAllowAccountUse() {
        return allowAccountUse;
    }
}
