/*
 * Handles a result by taking the client's lock, resetting the client's status to 0, and installing
 * candidate as the client's closer after releasing any different closer it held.
 */
package app.ads.internal;

import obfuse.NPStringFog;

public final class ResultCallback2 implements ValueListener {
  public final AdClient client;
  public final ReferenceCountedCloser candidate;

  public ResultCallback2(AdClient client, ReferenceCountedCloser candidate) {
    this.client = client;
    this.candidate = candidate;
  }

  @Override
  public final void onResult(Object obj) {
    // The cast throws ClassCastException if the result is not a CacheCallback.
    CacheCallback cacheCallback = (CacheCallback) obj;
    // Holding the client's lock keeps the status reset and the closer swap atomic for others that
    // use the same lock.
    synchronized (AdClient.getLock(this.client)) {
      AdClient.setStatus(this.client, 0);
      // Release the previous closer before the new candidate replaces it.
      if (!(AdClient.getCloser(this.client) == null || candidate == AdClient.getCloser(this.client))) {
        LogUtil.logDebug(NPStringFog.decode(""));
        AdClient.getCloser(this.client).release();
      }
      AdClient.setCloser(this.client, candidate);
    }
  }
}
