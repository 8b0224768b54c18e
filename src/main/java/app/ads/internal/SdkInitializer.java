/*
 * Runs four singleton initializers once per instance, guarded by a boolean flag.
 */
package app.ads.internal;

import android.content.Context;

import app.availability.common.Preconditions;
import obfuse.NPStringFog;

public final class SdkInitializer {
  public boolean initialized;

  public final boolean isInitialized() {
    return this.initialized;
  }

  public final void initialize(Context context) {
    Preconditions.checkNotNull(context, NPStringFog.decode(""));
    if (!this.initialized) {
      // The flag is set before the calls, so if one of them throws, later calls to initialize will
      // not retry.
      this.initialized = true;
      SessionRegistry.getInstance().init(context);
      ScreenStateMonitor.getInstance().init(context);
      SessionSettings.init(context);
      ActiveViewManager.getInstance().start(context);
    }
  }
}
