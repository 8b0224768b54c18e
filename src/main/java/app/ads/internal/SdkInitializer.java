package app.ads.internal;

import android.content.Context;

import obfuse.NPStringFog;

public final class SdkInitializer {
  public boolean initialized;

  public final boolean isInitialized() {
    return this.initialized;
  }

  public final void initialize(Context context) {
    ContextChecks.require(context, NPStringFog.decode(""));
    if (!this.initialized) {
      this.initialized = true;
      SessionRegistry.getInstance().init(context);
      ScreenStateMonitor.getInstance().init(context);
      SessionSettings.init(context);
      SessionTracker.getInstance().start(context);
    }
  }
}
