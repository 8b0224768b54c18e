/*
 * Background task that builds a settings snapshot from the owner's context and version, then
 * writes it to the owner's settings store while holding the owner's lock. The snapshot is built
 * before the lock is taken, so only initialization and the write are serialized. An
 * IllegalArgumentException from either is logged, and that snapshot is not stored.
 */
package app.ads.internal;

import ads.webview.AppUtils;
import app.sdk.webview.helper.BackgroundTask;
import obfuse.NPStringFog;

public final class UpdateTask extends BackgroundTask {
  public final AdOwner owner;

  public UpdateTask(AdOwner owner) {
    this.owner = owner;
  }

  @Override
  public final void run() {
    SettingsSnapshot snapshot = new SettingsSnapshot(AdOwner.getContext(this.owner), AdOwner.getVersionInfo(this.owner).version);
    synchronized(AdOwner.getLock(this.owner)) {
      try {
        AppUtils.ensureInitialized();
        SettingsWriter.write(AdOwner.getSettingsStore(this.owner), snapshot);
      } catch (IllegalArgumentException e) {

        LogUtil.logWarnWithThrowable(NPStringFog.decode(""), e);
      }

    }
  }
}
