package app.signin;

import app.api.Api;
import app.api.internal.ConnectionListener;
import app.internal.ResolvedAccount;

/** The sign-in client that an API client made by a sign-in builder is. */
public interface GmsClient extends Api.Client {
    /** Connects to the sign-in service; its connection callbacks hear the outcome. */
    void connect();

    /** Signs in; the answer goes to the listener's onSignInComplete. */
    void signIn(ConnectionListener listener);

    void clearDefaultAccount();

    void saveDefaultAccount(ResolvedAccount account, boolean allowAccountUse);
}
