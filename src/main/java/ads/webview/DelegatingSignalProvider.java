/*
 * Acts as one SignalProvider that forwards to either a primary client or a secondary signals
 * manager, chosen by signalMode and config flags. The constructor reads flags and runs a
 * compatibility check. It then runs initialization inline off the main thread, or on the
 * background executor otherwise. run creates the delegates, falls back to the primary one on
 * failure and always releases initLatch. Signal getters block on the latch, and touch or motion
 * events that arrive before a delegate exists are buffered and replayed by the next call that
 * finds one.
 */
package ads.webview;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import app.ads.internal.AdConfig5;
import app.ads.internal.AdSignalsManager;
import app.ads.internal.AdsClientFactory;
import app.ads.internal.Config;
import app.ads.internal.ConfigFlags;
import app.ads.internal.CpuAbiDetector;
import app.ads.internal.DeviceUtils;
import app.ads.internal.DiagnosticsReporter;
import app.ads.internal.ExecutorHolder;
import app.ads.internal.ExtendedClient;
import app.ads.internal.LogUtil;
import app.ads.internal.SignalCompatibilityChecker;
import app.ads.internal.SignalProvider;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

import obfuse.NPStringFog;

public final class DelegatingSignalProvider implements Runnable, SignalProvider {

  /**
   * Each record is either one MotionEvent or three Integers, and flushPendingEvents tells them
   * apart by array length; Vector synchronizes each single call.
   */
  public final List<Object[]> pendingEvents;

  public final AtomicReference<SignalProvider> primaryDelegate;

  public final AtomicReference<SignalProvider> secondaryDelegate;

  /**
   * Count of one, released in run's finally block, so waiters go on whether or not a delegate was
   * created.
   */
  public final CountDownLatch initLatch;

  public final boolean useSignalManager;

  public final AdConfig5 initialAdConfig;

  public final boolean eagerInitEnabled;

  /**
   * 2 selects the secondary delegate and 1 the primary; run may lower it from 2 to 1 on failure.
   */
  public int signalMode;

  public final boolean legacyMode;

  public final DiagnosticsReporter signalManager;

  public final Executor executor;

  public final boolean fallbackOnFailure;

  /**
   * context and adConfig are cleared once run finishes; appContext and initialAdConfig keep the
   * originals for the background task.
   */
  public Context context;

  public AdConfig5 adConfig;

  public final Context appContext;

  public DelegatingSignalProvider(Context context, AdConfig5 adConfig) {
    this.pendingEvents = new Vector();
    this.primaryDelegate = new AtomicReference();
    this.secondaryDelegate = new AtomicReference();
    this.initLatch = new CountDownLatch(1);
    this.context = context;
    this.appContext = context;
    this.adConfig = adConfig;
    this.initialAdConfig = adConfig;
    this.executor = Executors.newCachedThreadPool();
    // The assignment inside the argument sets useSignalManager first, so the value passed to
    // create is the same one stored.
    this.signalManager = DiagnosticsReporter.create(context, this.executor,
        this.useSignalManager = Config.getInstance().get(ConfigFlags.signalManagerEnabled)
            .booleanValue());
    this.eagerInitEnabled = Config.getInstance().get(ConfigFlags.eagerInitEnabled)
        .booleanValue();
    this.fallbackOnFailure = Config.getInstance().get(ConfigFlags.signalFallbackEnabled)
        .booleanValue();
    if (Config.getInstance().get(ConfigFlags.secondarySignalsEnabled).booleanValue()) {
      this.signalMode = 2;
    } else {
      this.signalMode = 1;
    }

    Context signalContext = this.context;
    SignalInitCallback callback = new SignalInitCallback(this);
    Context checkerContext = this.context;
    DiagnosticsReporter reporter = this.signalManager;
    SignalCompatibilityChecker compatibilityChecker =
        new SignalCompatibilityChecker(checkerContext,
            CpuAbiDetector.detect(signalContext, reporter), callback,
            Config.getInstance().get(ConfigFlags.compatibilityCheckEnabled)
                .booleanValue());
    // When true, legacyMode stops eager init from forcing mode 1 in resolveMode.
    this.legacyMode = compatibilityChecker.isSupported(1);
    // Off the main thread, initialization runs inline unless background init is forced.
    if (!Config.getInstance().get(ConfigFlags.backgroundInitEnabled)
        .booleanValue()) {
      AdsClientFactory.getDeviceUtils();
      if (!DeviceUtils.isMainThread()) {
        this.run();
        return;
      }
    }
    // On the main thread, or when background init is forced, the constructor returns before
    // initialization has finished.
    ExecutorHolder.backgroundExecutor.execute(this);
  }

  public static DiagnosticsReporter getSignalManager(DelegatingSignalProvider signalProvider) {
    return signalProvider.signalManager;
  }

  public static final Context toApplicationContext(Context context) {
    Context applicationContext = context.getApplicationContext();
    // Uses the given context when it has no application context.
    return applicationContext == null ? context : applicationContext;
  }

  @Override
  public final String getClickSignals(Context context, String name, View view) {
    return this.getClickSignalsWithActivity(context, name, view, null);
  }

  @Override
  public final String getQuerySignals(Context context) {
    // Blocks until run has finished; an interrupt returns the fixed fallback string instead of
    // waiting.
    if (!this.awaitInitialization()) {
      return NPStringFog.decode("");
    } else {
      SignalProvider delegate = this.getActiveDelegate();
      if (delegate != null) {
        // Buffered events are replayed before the query, so the delegate receives them in arrival
        // order.
        this.flushPendingEvents();
        return delegate.getQuerySignals(toApplicationContext(context));
      } else {
        return NPStringFog.decode("");
      }
    }
  }

  @Override
  public final void addMotionEvent(MotionEvent event) {
    SignalProvider delegate = this.getActiveDelegate();
    if (delegate != null) {
      this.flushPendingEvents();
      delegate.addMotionEvent(event);
    } else {
      // With no delegate yet, the event is kept for replay instead of being dropped.
      this.pendingEvents.add(new Object[]{event});
    }
  }

  @Override
  public final String getViewSignals(Context context, View view, Activity activity) {
    SignalProvider delegate = this.getActiveDelegate();
    // This path does not wait for initialization, and it passes null in place of the activity
    // argument.
    return delegate != null ? delegate.getViewSignals(context, view, null)
        : NPStringFog.decode("");
  }

  @Override
  public final String getClickSignalsWithActivity(Context context, String name, View view,
      Activity callback) {
    if (!this.awaitInitialization()) {
      return NPStringFog.decode("");
    } else {
      SignalProvider delegate = this.getActiveDelegate();
      if (delegate != null) {
        this.flushPendingEvents();
        return delegate.getClickSignalsWithActivity(toApplicationContext(context), name, view,
            callback);
      } else {
        return NPStringFog.decode("");
      }
    }
  }

  @Override
  public final void addTouchEvent(int downX, int downY, int x) {
    SignalProvider delegate = this.getActiveDelegate();
    if (delegate != null) {
      this.flushPendingEvents();
      delegate.addTouchEvent(downX, downY, x);
    } else {
      this.pendingEvents.add(
          new Object[]{Integer.valueOf(downX), Integer.valueOf(downY), Integer.valueOf(x)});
    }
  }

  @Override
  public final void setView(View view) {
    SignalProvider delegate = this.getActiveDelegate();
    if (delegate != null) {
      // A view set before any delegate exists is not buffered.
      delegate.setView(view);
    }
  }

  public final boolean awaitInitialization() {
    try {
      this.initLatch.await();
      return true;
    } catch (InterruptedException e) {
      LogUtil.logWarnWithThrowable(NPStringFog.decode(""), e);
      return false;
    }
  }

  public final int resolveMode() {
    // Eager init without legacy mode pins the primary delegate: eager true and legacy false give 1
    // even when signalMode is 2. Otherwise signalMode decides.
    return this.eagerInitEnabled && !this.legacyMode ? 1 : this.signalMode;
  }

  public final void flushPendingEvents() {
    SignalProvider delegate = this.getActiveDelegate();
    if (!this.pendingEvents.isEmpty() && delegate != null) {
      Iterator<Object[]> i = this.pendingEvents.iterator();

      while (i.hasNext()) {
        Object[] record = i.next();
        // Records of any other length are skipped, and the list is cleared only after all records
        // have been replayed.
        switch (record.length) {
          case 1:
            delegate.addMotionEvent((MotionEvent) record[0]);
            break;
          case 3:
            delegate.addTouchEvent((Integer) record[0], (Integer) record[1], (Integer) record[2]);
        }
      }

      this.pendingEvents.clear();
    }
  }

  public final void initPrimarySignals(boolean flag) {
    ExtendedClient delegate = ExtendedClient.create(
        this.adConfig.versionString, toApplicationContext(this.context), flag, this.signalMode);
    this.primaryDelegate.set(delegate);
  }

  public final SignalProvider getActiveDelegate() {
    // Returns the reference that resolveMode selects, which stays null until run sets it.
    return (SignalProvider) (this.resolveMode() == 2 ?
        this.secondaryDelegate : this.primaryDelegate).get();
  }

  @Override
  public final void run() {
    try {
      boolean clientLibrary = this.adConfig.isClientLibrary;
      boolean prefetchEnabled =
          !Config.getInstance().get(ConfigFlags.prefetchDisabled)
              .booleanValue() && clientLibrary;
      // Mode 1 sets the primary delegate synchronously. signalMode can still be 2 here only when
      // eager init forced mode 1; the secondary manager is then initialized on the cached pool
      // without being stored.
      if (this.resolveMode() == 1) {
        this.initPrimarySignals(prefetchEnabled);
        if (this.signalMode == 2) {
          this.executor.execute(() -> {
            long startTime = System.currentTimeMillis();
            try {
              // Uses appContext and initialAdConfig because the finally block may clear context
              // and adConfig before this task runs; a NullPointerException is reported as 2027
              // with the elapsed time.
              AdSignalsManager.create(this.initialAdConfig.versionString,
                  toApplicationContext(this.appContext), prefetchEnabled, this.useSignalManager)
                  .initialize();
            } catch (NullPointerException e) {
              DiagnosticsReporter reporter = getSignalManager(this);
              long elapsed = System.currentTimeMillis() - startTime;
              reporter.report(2027, elapsed, e);
            }

          });
        }
      } else {
        long time = System.currentTimeMillis();
        try {
          AdSignalsManager delegate = AdSignalsManager.create(
              this.adConfig.versionString, toApplicationContext(this.context), prefetchEnabled,
              this.useSignalManager);
          this.secondaryDelegate.set(delegate);
          // With fallback on, a manager that failed to initialize stays in secondaryDelegate, but
          // mode drops to 1 so getActiveDelegate returns the primary client.
          if (this.fallbackOnFailure && !delegate.isInitialized()) {
            this.signalMode = 1;
            this.initPrimarySignals(prefetchEnabled);
          }
        } catch (NullPointerException e) {
          // A NullPointerException while creating the manager also falls back to the primary
          // client and reports code 2031 with the time spent.
          this.signalMode = 1;
          this.initPrimarySignals(prefetchEnabled);
          DiagnosticsReporter reporter = getSignalManager(this);
          long duration = System.currentTimeMillis() - time;
          reporter.report(2031, duration, e);
        }
      }
    } finally {
      // Runs even if setup throws, so threads waiting on initLatch are not left blocked, and the
      // references are dropped after use.
      this.initLatch.countDown();
      this.context = null;
      this.adConfig = null;
    }
  }
}
