/*
 * Drives one connection attempt for the owner's API clients. connect() resets state, notes which
 * clients need sign-in, may build a sign-in client, and submits an AvailabilityCheckTask with one
 * ClientCallback per API. handleSignInResponse then either stores the resolved account or marks
 * the sign-in APIs as failed, and calls startClientConnections. That method moves to state 1 and
 * submits a ClientConnectTask for every client not yet failed. Each reply arrives through
 * onConnected or onConnectionFailed and decrements pendingCount. At zero, finishConnection
 * dispatches success, or failConnection reports the best-priority error. The owner holds the
 * shared clients map, failedResults and callbacks.
 */
package app.api.internal;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

import app.api.Api;
import app.availability.BaseAvailability;
import app.availability.ConnectionResult;
import app.internal.ClientSettings;
import app.internal.OptionalApiSettings;
import app.availability.common.Preconditions;
import app.internal.ResolveAccountResponse;
import app.internal.ResolvedAccount;
import app.internal.signin.SignInResponse;
import app.signin.GmsClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Future;
import java.util.concurrent.locks.Lock;

import obfuse.NPStringFog;

public final class ClientConnector implements ConnectionState {

  /**
   * Copied from the account response and passed to saveDefaultAccount in finishConnection.
   */
  public boolean allowAccountUse;
  public final Context context;
  /**
   * Best error recorded so far, where a lower priority number wins. It is reset to null by
   * connect, and null at count zero means success.
   */
  public ConnectionResult connectionResult;
  public GmsClient client;
  /**
   * Outstanding replies. It is set to owner.clients.size() in connect and set again in
   * startClientConnections.
   */
  public int pendingCount;
  public final ConnectionOwner owner;

  /**
   * True when any client requires sign-in, unless a priority-1 API is present. markSignInFailures
   * clears it.
   */
  public boolean requiresSignIn;

  /**
   * Becomes false once a client needing sign-in belongs to an API whose optionalApis flag is
   * false. A sign-in error then cannot be skipped.
   */
  public boolean canSkipSignIn;

  public final Lock lock;

  /**
   * Priority of connectionResult, compared in recordApiResult.
   */
  public int resultPriority;

  /**
   * Merged connection hints from every onConnected call. It is dispatched as null when nothing was
   * added.
   */
  public final Bundle pendingBundle = new Bundle();
  /**
   * Client keys of sign-in clients whose optionalApis flag is true. markSignInFailures fails these
   * when sign-in is skipped.
   */
  public final Set<Api.ClientKey<?>> clientsRequiringSignIn = new HashSet<>();
  /**
   * Submitted tasks, cancelled with interruption by cancelPendingFutures on failure or stop.
   */
  public final ArrayList<Future<?>> pendingFutures = new ArrayList<>();
  public boolean useDefaultAccount;
  public final ClientSettings clientSettings;
  public final Map<Api<?>, Boolean> optionalApis;
  public final BaseAvailability baseAvailability;
  public final Api.ClientBuilder clientBuilder;

  /**
   * Set once sign-in resolved an account. startClientConnections waits for it while requiresSignIn
   * is true.
   */
  public boolean connectionSucceeded;

  /**
   * 0 while checks and sign-in run, and 1 after startClientConnections, when client replies are
   * expected.
   */
  public int state = 0;

  public ResolvedAccount resolvedAccount;

  public ClientConnector(final ConnectionOwner owner, final ClientSettings clientSettings, final Map<Api<?>, Boolean> optionalApis, BaseAvailability baseAvailability, final Api.ClientBuilder clientBuilder,  final Lock lock, final Context context) {
    this.owner = owner;
    this.clientSettings = clientSettings;
    this.optionalApis = optionalApis;
    this.baseAvailability = baseAvailability;
    this.clientBuilder = clientBuilder;
    this.lock = lock;
    this.context = context;


  }

  /**
   * Accepts the sign-in result only in state 0. If the sign-in and account results both succeed,
   * the account data is stored and clients start. A sign-in error that can be skipped marks the
   * sign-in APIs failed and still starts clients. Any other error fails the whole connection.
   */
  public static void handleSignInResponse(final ClientConnector connector, final SignInResponse response) {
    if (!connector.checkExpectedState(0)) {
      return;
    }
    final ConnectionResult connectionResult = response.getConnectionResult();
    if (connectionResult.isSuccess()) {
      // A successful sign-in response must carry an account response, or checkNotNull throws.
      final ResolveAccountResponse accountResponse = Preconditions.checkNotNull(response.getResolveAccountResponse());
      final ConnectionResult accountResult = accountResponse.getConnectionResult();
      if (!accountResult.isSuccess()) {
        final String resultString = String.valueOf(accountResult);
        Log.wtf(NPStringFog.decode(""), NPStringFog.decode("").concat(resultString), new Exception());
        // An account-resolution error fails the connection even though sign-in itself succeeded.
        connector.failConnection(accountResult);
        return;
      }
      connector.connectionSucceeded = true;
      connector.resolvedAccount = Preconditions.checkNotNull(accountResponse.getResolvedAccount());
      connector.useDefaultAccount = accountResponse.getSaveDefaultAccount();
      connector.allowAccountUse = accountResponse.getAllowAccountUse();
      connector.startClientConnections();
      return;
    }
    if (connector.isSignInSkippable(connectionResult)) {
      connector.markSignInFailures();
      connector.startClientConnections();
      return;
    }
    connector.failConnection(connectionResult);
  }

  /**
   * Static forwarders and accessors that take the connector as an explicit argument.
   */
  public static void callFailConnection(final ClientConnector connector, final ConnectionResult result) {
    connector.failConnection(result);
  }

  public static void callRecordApiResult(final ClientConnector connector, final ConnectionResult result, final Api<?> api, final boolean fromSignIn) {
    connector.recordApiResult(result, api, fromSignIn);
  }

  public static void callStartClientConnections(final ClientConnector connector) {
    connector.startClientConnections();
  }

  public static boolean getRequiresSignIn(final ClientConnector connector) {
    return connector.requiresSignIn;
  }

  // The given state is ignored; this always checks for state 0.
  public static boolean callCheckExpectedState(final ClientConnector connector, final int stateCode) {
    return connector.checkExpectedState(0);
  }

  public static boolean callDecrementPendingCount(final ClientConnector connector) {
    return connector.decrementPendingCount();
  }

  public static boolean callIsSignInSkippable(final ClientConnector connector, final ConnectionResult result) {
    return connector.isSignInSkippable(result);
  }

  public static Context getContext(final ClientConnector connector) {
    return connector.context;
  }

  public static BaseAvailability getBaseAvailability(final ClientConnector connector) {
    return connector.baseAvailability;
  }

  public static ConnectionOwner getOwner(final ClientConnector connector) {
    return connector.owner;
  }

  public static ClientSettings getClientSettings(final ClientConnector connector) {
    return connector.clientSettings;
  }

  public static ResolvedAccount getResolvedAccount(final ClientConnector connector) {
    return connector.resolvedAccount;
  }

  public static GmsClient getClient(final ClientConnector connector) {
    return connector.client;
  }

  /**
   * Collects the required scopes plus the scopes of optional APIs that have not failed.
   */
  public static Set collectScopes(final ClientConnector connector) {
    final ClientSettings clientSettings = connector.clientSettings;
    // Without client settings there are no scopes, so an empty set is returned.
    if (clientSettings == null) {
      return Collections.emptySet();
    }
    final Set scopes = new HashSet<>(clientSettings.getRequiredScopes());
    final Map optionalApiSettings = connector.clientSettings.getOptionalApiSettings();
    for (final Api<?> api : (Set<Api<?>>) optionalApiSettings.keySet()) {
      if (!connector.owner.failedResults.containsKey(api.getClientKey())) {
        scopes.addAll(((OptionalApiSettings) optionalApiSettings.get(api)).scopes);
      }
    }
    return scopes;
  }

  public static Lock getLock(final ClientConnector connector) {
    return connector.lock;
  }

  public static void callMarkSignInFailures(final ClientConnector connector) {
    connector.markSignInFailures();
  }

  public final void cancelPendingFutures() {
    final List<Future<?>> futures = this.pendingFutures;
    final int size = futures.size();
    for (int i = 0; i < size; i++) {
      Future<?> future = futures.get(i);
      // cancel(true) may interrupt a task that is already running. The list is cleared afterwards
      // so later calls do not cancel the same futures again.
      future.cancel(true);
    }
    this.pendingFutures.clear();
  }

  @Override
  public final void onConnected(final Bundle bundle) {
    // Client replies are only valid in state 1. Otherwise checkExpectedState fails the connection
    // and this returns.
    if (!this.checkExpectedState(1)) {
      return;
    } else {
      if (bundle != null) {
        this.pendingBundle.putAll(bundle);
      }

      // Only the reply that brings the count to zero, with no recorded error, finishes the
      // connection.
      if (this.decrementPendingCount()) {
        this.finishConnection();
      }
    }
  }

  @Override
  public final void onConnectionSuspended(int cause) {
    // A suspension during connecting fails the attempt with code 8, without any state check.
    this.failConnection(new ConnectionResult(8, null));
  }

  @Override
  public void connect() {
    // Resets everything from a previous attempt so stale failures or flags do not leak into this
    // one.
    this.owner.failedResults.clear();
    this.requiresSignIn = false;
    this.connectionResult = null;
    this.state = 0;
    this.canSkipSignIn = true;
    this.connectionSucceeded = false;
    this.useDefaultAccount = false;
    final Map<Api.Client, ClientCallback> map = new HashMap<>();

    boolean hasPriorityOneApi = false;
    for (final Api<?> api : this.optionalApis.keySet()) {
      final Api.Client clientForApi = Preconditions.checkNotNull((Api.Client) this.owner.clients.get(api.getClientKey()));
      // Remembers whether any API has priority 1. If one does, sign-in is turned off below.
      hasPriorityOneApi |= api.getSettings().getPriority() == 1;
      final boolean booleanValue = (Boolean)this.optionalApis.get(api);
      if (clientForApi.requiresSignIn()) {
        this.requiresSignIn = true;
        // A flag of true lets the API be failed individually if sign-in is skipped. A flag of
        // false makes sign-in mandatory.
        if (booleanValue) {
          this.clientsRequiringSignIn.add(api.getClientKey());
        } else {
          this.canSkipSignIn = false;
        }
      }
      map.put( clientForApi, new ClientCallback(this, api, booleanValue));
    }
    if (hasPriorityOneApi) {
      this.requiresSignIn = false;
    }
    if (this.requiresSignIn) {
      Preconditions.checkNotNull(this.clientSettings);
      Preconditions.checkNotNull(this.clientBuilder);
      // The session key is the identity hash of the owner's apiClient.
      this.clientSettings.setSessionKey(System.identityHashCode(owner.apiClient));
      // One listener serves as both the connection and failure callback of the sign-in client.
      final ConnectionListener connectionListener = new ConnectionListener(this, null);
      final Api.ClientBuilder builder = this.clientBuilder;
      final Context context = this.context;
      final Looper looper = owner.apiClient.getLooper();
      final ClientSettings clientSettings = this.clientSettings;
      this.client = (GmsClient) builder.buildClient(context, looper, clientSettings, clientSettings.getSignInOptions(), connectionListener, connectionListener);
    }
    // Counts every client in owner.clients, which the availability check is expected to account
    // for one by one.
    this.pendingCount = this.owner.clients.size();
    this.pendingFutures.add(TaskExecutors.getExecutor().submit(new AvailabilityCheckTask(this, map)));
  }

  @Override
  public void disconnect() {

  }

  //ConnectionState implementation.
  @Override
  public final void onConnectionFailed(ConnectionResult connectionResult, Api<?> api, boolean fromSignIn) {
    if (!this.checkExpectedState(1)) {
      return;
    }
    // Records the error before decrementing, so that at zero decrementPendingCount sees it and
    // fails.
    this.recordApiResult(connectionResult, api, fromSignIn);
    if (this.decrementPendingCount()) {
      this.finishConnection();
    }
  }

  @Override
  public boolean stopConnecting() {
    // Cancels tasks, disconnects the sign-in client (clearing its default account if connected),
    // and reports a null failure to the owner.
    cancelPendingFutures();
    this.disconnectClient(true);
    owner.onFailure(null);
    return true;
  }

  @Override
  public ApiMethod enqueueCall(ApiMethod call) {
    // Calls cannot be queued while connecting. This throws IllegalStateException.
    throw new IllegalStateException(NPStringFog.decode(""));
  }

  /**
   * Called when sign-in fails but the connection can go on without it; marks the APIs that
   * needed sign-in as failed.
   */
  public final void markSignInFailures() {
    this.requiresSignIn = false;
    // Empties the api client's pendingKeys.
    this.owner.apiClient.pendingKeys = Collections.emptySet();

    for (Api.ClientKey key : this.clientsRequiringSignIn) {
      // An existing failure for the key is kept. Otherwise the key fails with code 17. That
      // failure goes straight into failedResults, not through recordApiResult, so it does not fail
      // the whole connection.
      if (!this.owner.failedResults.containsKey(key)) {
        this.owner.failedResults.put(key, new ConnectionResult(17, null));
      }
    }

  }

  /**
   * With ownsClient true and the client connected, the default account is cleared before
   * disconnecting. The resolved account is dropped in either case.
   */
  public final void disconnectClient(final boolean ownsClient) {
    final GmsClient gmsClient = this.client;
    if (gmsClient != null) {
      if (gmsClient.isConnected() && ownsClient) {
        gmsClient.clearDefaultAccount();
      }
      gmsClient.disconnect();
      final ClientSettings clientSettings = Preconditions.checkNotNull(this.clientSettings);
      this.resolvedAccount = null;
    }
  }

  /**
   * Marks the owner finished and runs a CleanupTask. If requested, it saves the default account
   * before the sign-in client is disconnected. It then disconnects every failed client so only
   * working ones stay up, and dispatches the merged hints.
   */
  public final void finishConnection() {
    this.owner.markFinished();
    TaskExecutors.getExecutor().execute(new CleanupTask(this));
    if (this.client != null) {
      if (this.useDefaultAccount) {
        final GmsClient gmsClient = this.client;
        ResolvedAccount resolvedAccount = Preconditions.checkNotNull(this.resolvedAccount);
        gmsClient.saveDefaultAccount(resolvedAccount, this.allowAccountUse);
      }
      this.disconnectClient(false);
    }

    final Iterator<Api.ClientKey<?>> iterator = this.owner.failedResults.keySet().iterator();
    while (iterator.hasNext()) {
      // Each key in failedResults must have a client in owner.clients, or checkNotNull throws.
      Preconditions.checkNotNull((Api.Client) this.owner.clients.get(iterator.next())).disconnect();
    }
    Bundle bundle = this.pendingBundle.isEmpty() ? null : this.pendingBundle;
    this.owner.callbacks.dispatchConnected(bundle);
  }

  /**
   * Tear down, clean up the remaining connected clients, and report the connection failure.
   *
   * @param result The result of the connection attempt
   */
  public final void failConnection(final ConnectionResult result) {
    cancelPendingFutures();
    // The default account is cleared only when the error has no resolution.
    disconnectClient(!result.hasResolution());
    owner.onFailure(result);
    owner.callbacks.dispatchFailure(result);
  }

  /**
   * If an error result has a better priority than any we've previously received, remember it so
   * it can be reported when the pending count reaches zero.
   *
   * @param connectionResult The result to record.
   * @param api The API this error came from.
   * @param fromSignIn Whether only results that can be resolved are remembered.
   */
  public final void recordApiResult(final ConnectionResult connectionResult, final Api<?> api, final boolean fromSignIn) {
    // Stores the error as the connection error when it is the first one or has a lower priority
    // number. For example, with priority 2 stored, a priority 1 error replaces it and a priority 3
    // error does not. When fromSignIn is true, only errors with a resolution or a resolution
    // intent qualify. Every error still goes into failedResults.
    final int priority = api.getSettings().getPriority();
    if ((!fromSignIn || connectionResult.hasResolution()
        || baseAvailability.getErrorResolutionIntent(connectionResult.getErrorCode()) != null)
        && (this.connectionResult == null || priority < this.resultPriority)) {
      this.connectionResult = connectionResult;
      this.resultPriority = priority;
    }
    this.owner.failedResults.put(api.getClientKey(), connectionResult);
  }

  /**
   * Starts connecting the clients once no checks are pending and any required sign-in has
   * succeeded.
   */
  public final void startClientConnections() {
    // This runs from both the availability path and the sign-in path, so it proceeds only once
    // checks are done and any required sign-in succeeded.
    if (this.pendingCount != 0) {
      return;
    }
    if (requiresSignIn && !connectionSucceeded) {
      return;
    }
    final ArrayList<Api.Client> list = new ArrayList<Api.Client>();
    this.state = 1;
    // The full client count is reset, and already failed clients are counted off at once. With 3
    // clients and 1 failed, the count goes 3 to 2 and the task connects 2. If all have failed, the
    // loop itself reaches zero and finishes or fails the connection.
    this.pendingCount = this.owner.clients.size();
    for (final Api.ClientKey<?> clientKey : this.owner.clients.keySet()) {
      if (!this.owner.failedResults.containsKey(clientKey)) {
        list.add((Api.Client) this.owner.clients.get(clientKey));
      } else {
        if (this.decrementPendingCount()) {
          this.finishConnection();
        }
      }
    }

    // No task is submitted when every client has already failed.
    if (!list.isEmpty()) {
      pendingFutures.add(TaskExecutors.getExecutor().submit(new ClientConnectTask(this, list)));
    }
  }

  /**
   * Returns true only when the count hits exactly 0 with no recorded error. With an error at 0, it
   * copies resultPriority to owner.errorPriority and fails with that error. Below 0 it logs and
   * fails with code 8. For example, a count of 2 becomes 1 and returns false.
   */
  public final boolean decrementPendingCount() {
    int pendingCount = this.pendingCount - 1;
    this.pendingCount = pendingCount;
    if (pendingCount > 0) {
      return false;
    } else if (pendingCount < 0) {
      Log.w(NPStringFog.decode(""), this.owner.apiClient.dumpToString());
      Log.wtf(NPStringFog.decode(""), NPStringFog.decode(""), new Exception());
      this.failConnection(new ConnectionResult(8, null));
      return false;
    } else {
      ConnectionResult connectionResult = this.connectionResult;
      if (connectionResult == null) {
        return true;
      }  else {
        this.owner.errorPriority = this.resultPriority;
        this.failConnection(connectionResult);
        return false;
      }
    }
  }

  /**
   * On a mismatch it logs the client dump, this connector and the pending count, then fails with
   * code 8. It returns false so callers stop.
   */
  public final boolean checkExpectedState(final int stateCode) {
    if (this.state != stateCode) {
      Log.w(NPStringFog.decode(""), this.owner.apiClient.dumpToString());
      Log.w(NPStringFog.decode(""), NPStringFog.decode("").concat(this.toString()));
      Log.w(NPStringFog.decode(""),
          NPStringFog.decode("")
          + this.pendingCount);
      Log.e(NPStringFog.decode(""),
          NPStringFog.decode("")
          + stateName(this.state) + NPStringFog.decode("") + stateName(stateCode), new Exception());
      this.failConnection(new ConnectionResult(8, null));
      return false;
    }
    return true;
  }

  /**
   * Gives state 0 one label and every other value another, for the mismatch log.
   */
  public static final String stateName(final int n) {
    switch (n) {
      default:
        return NPStringFog.decode("");
      case 0:
        return NPStringFog.decode("");
    }
  }

  /**
   * A sign-in error is skippable only when no mandatory API needs sign-in and the error has no
   * resolution.
   */
  public final boolean isSignInSkippable(final ConnectionResult connectionResult) {
    return this.canSkipSignIn && !connectionResult.hasResolution();
  }
}
