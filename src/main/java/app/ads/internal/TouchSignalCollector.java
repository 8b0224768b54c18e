/*
 * Gathers touch statistics from MotionEvents and turns subclass-built requests into signal
 * strings. recordTouch accumulates event counts, raw path length, durations, a bounded list of
 * up-event copies and a stack-trace hash. generateSignals asks a subclass for an ad, impression or
 * click request and seals the built payload with the query. When telemetry is on, it reports build
 * and sealing times to a monitor. A click signal sets pendingReset, so the next recordTouch clears
 * the counters before counting. Instance state is plain mutable fields; only the static
 * sessionContext is volatile.
 */
package app.ads.internal;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import java.util.LinkedList;

import obfuse.NPStringFog;

public abstract class TouchSignalCollector implements SignalProvider {
    /**
     * Shared by all instances. When it is null, generateSignals gets no monitor, so telemetry is
     * silently skipped.
     */
    public static volatile DexModuleLoader sessionContext;
    /**
     * Holds copies of at most six recent ACTION_UP events. These copies belong to this collector
     * and are recycled here.
     */
    public final LinkedList<MotionEvent> recentEvents = new LinkedList<>();
    public MotionEvent lastEvent;
    public DisplayMetrics displayMetrics;
    public long downCount = 0;
    public long moveCount = 0;
    public long upCount = 0;
    public long cancelCount = 0;
    public long stackSignature = 0;
    public long touchDurationTotal = 0;
    public long moveDurationTotal = 0;
    public double totalDistance;
    public double lastRawX;
    public double lastRawY;
    /**
     * Set by a click signal and consumed at the start of the next recordTouch.
     */
    public boolean pendingReset = false;
    public float downX;
    public float downY;
    public float downRawX;
    public float downRawY;
    public boolean eventRecorded = false;

    public TouchSignalCollector(Context context) {
        // Any failure in this block is swallowed and displayMetrics stays null. In that case move
        // durations are never summed and setTouchPosition stores no synthetic event.
        try {
            boolean enabled = Config.getInstance().get(ConfigFlags.CHUNKED_SEALER_ENABLED);
            if (enabled) {
                ChunkedSealer.startDigestInit();
            } else {
                KeyInitializer.initKeyset(sessionContext);
            }

            // Get display metrics for pixel density
            Resources res = context.getResources();
            displayMetrics = res.getDisplayMetrics();
        } catch (Throwable ignored) {
        }
    }

    @Override
    public final String getQuerySignal(final Context context, final String query,
                                       final View view) {
        // Query signals use case 3, the click path, with no activity.
        return getSignalsWithView(context, query, view, null);
    }

    @Override
    public String getSignals(final Context context) {
        if (DebugMode.isEnabled()) {
            throw new IllegalStateException(
                    NPStringFog.decode(""));
        }
        // Use case 1 with no query, view or activity, which generateSignals routes to
        // createAdRequest.
        return generateSignals(context, null, 1, null, null, null);
    }

    @Override
    public void recordTouch(MotionEvent event) {
        if (pendingReset) {
            resetState();
            pendingReset = false;
        }

        // Tracks path length in raw screen coordinates. DOWN restarts the sum, while MOVE and UP
        // add the straight-line step from the previous raw point. For example, moving from (0,0)
        // to (3,4) adds 5. Only the event's current point is used, not its batched history.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                totalDistance = 0;
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                double rawX = event.getRawX();
                double rawY = event.getRawY();
                double deltaX = rawX - lastRawX;
                double deltaY = rawY - lastRawY;
                totalDistance += Math.sqrt(deltaX * deltaX + deltaY * deltaY);
                lastRawX = rawX;
                lastRawY = rawY;
                break;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                downCount++;
                break;
            case MotionEvent.ACTION_MOVE:
                // A batched MOVE carries historical samples plus the current one. A history size
                // of 3 therefore adds 4 moves.
                moveCount += event.getHistorySize() + 1;
                try {
                    TouchData td = parseTouchEvent(event);
                    // A duration pair is summed only when both halves are present. Move durations
                    // also need display metrics.
                    if (td.touchDuration != null && td.touchDelay != null) {
                        touchDurationTotal += td.touchDuration + td.touchDelay;
                    }
                    if (displayMetrics != null && td.moveDuration != null && td.moveDelay != null) {
                        moveDurationTotal += td.moveDuration + td.moveDelay;
                    }
                } catch (LoadException e) {
                    // The sample is skipped when it cannot be parsed.
                }
                break;
            case MotionEvent.ACTION_UP:
                // The caller owns the incoming event, so a copy is stored instead. When a seventh
                // copy is added, the oldest is removed and recycled.
                lastEvent = MotionEvent.obtain(event);
                recentEvents.add(lastEvent);
                if (recentEvents.size() > 6) {
                    MotionEvent tmpME = recentEvents.remove();
                    tmpME.recycle();
                }
                upCount++;
                try {
                    // Hashes the call stack as it stands at this ACTION_UP.
                    stackSignature = hashStackTrace(new Throwable().getStackTrace());
                } catch (LoadException e) {
                    // The previous stack signature is kept.
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                cancelCount++;
                break;
        }

        // Marks that a real event arrived; setTouchPosition clears this mark.
        eventRecorded = true;
    }

    @Override
    public String getClickSignals(final Context context, final View view, final Activity activity) {
        return generateSignals(context, null, 2, view, null, null);
    }

    @Override
    public String getSignalsWithView(final Context context, final String query, final View view,
                                     final Activity activity) {
        return generateSignals(context, query, 3, view, activity, null);
    }

    /**
     * Replaces the last event with a synthetic ACTION_UP event at the given
     * position, scaled by the display density.
     *
     * @param x         horizontal position, multiplied by the display density
     * @param y         vertical position, multiplied by the display density
     * @param eventTime event time of the synthetic event
     */
    @Override
    public void setTouchPosition(int x, int y, int eventTime) {
        // Before lastEvent is replaced, the RESET_ON_TOUCH_POSITION flag decides the cleanup. When
        // it is on, all state is reset; otherwise only the old lastEvent is recycled.
        if (lastEvent != null) {
            boolean cheapReset = Config.getInstance().get(ConfigFlags.RESET_ON_TOUCH_POSITION);
            if (cheapReset) {
                resetState();
            } else {
                lastEvent.recycle();
            }
        }
        // Builds an action 1 (ACTION_UP) event with down time 0 and the given event time.
        // Coordinates are scaled by density, so x = 100 at density 2.0 gives 200.0.
        lastEvent = displayMetrics != null ?
                MotionEvent.obtain(0, eventTime, 1,
                        x * displayMetrics.density,
                        y * displayMetrics.density, 0, 0, 0, 0, 0, 0, 0) : null;
        eventRecorded = false;
    }

    public abstract SignalResult2 createAdRequest(final Context context,
                                                  final SettingsProto clientConf);

    public abstract SignalResult2 createClickRequest(final Context context,
                                                     final View view,
                                                     final Activity activity);

    public abstract SignalResult2 createImpressionRequest(
            final Context context, final View view,
            final Activity activity);

    public abstract TouchData parseTouchEvent(MotionEvent event) throws LoadException;

    public abstract long hashStackTrace(StackTraceElement[] stackTraces)
            throws LoadException;

    /**
     * Clears the counters and the stack signature. If any events are queued, each queued event is
     * recycled; otherwise only lastEvent is recycled. lastEvent is dropped in both cases.
     * totalDistance, the last raw point and the down coordinates are left as they were.
     */
    public final void resetState() {
        stackSignature = 0;
        downCount = 0;
        moveCount = 0;
        upCount = 0;
        cancelCount = 0;
        touchDurationTotal = 0;
        moveDurationTotal = 0;
        if (recentEvents.size() > 0) {
            for (MotionEvent motionEvent : recentEvents) {
                motionEvent.recycle();
            }
            recentEvents.clear();
        } else if (lastEvent != null) {
            lastEvent.recycle();
        }
        lastEvent = null;
    }

    public final String generateSignals(final Context context,
                                        final String query,
                                        final int useCase,
                                        final View view, final Activity activity, byte[] b) {
        // start times the request build, while serializationStart later times the sealing step
        // separately.
        final long start = System.currentTimeMillis();
        final boolean reportTelemetry = Config.getInstance().get(ConfigFlags.SIGNAL_TELEMETRY_ENABLED);
        final ModuleMonitor telemetry =
                !reportTelemetry || sessionContext == null ? null :
                        sessionContext.getMonitor();
        SignalResult2 signal1 = null;
        // Telemetry extra text is picked by the same CHUNKED_SEALER_ENABLED flag that the
        // constructor checks, and is null when telemetry is off.
        final String telemetryExtra =
                !reportTelemetry ? null :
                        (true == Config.getInstance().get(ConfigFlags.CHUNKED_SEALER_ENABLED)) ? NPStringFog.decode("") :
                                NPStringFog.decode("");
        try {
            // Use case 3 builds a click request and schedules a reset, and use case 2 builds an
            // impression request. Use case 1, like any other value, builds an ad request with null
            // settings. If the build throws, signal1 stays null.
            switch (useCase) {
                case 3:
                    signal1 = createClickRequest(context, view, activity);
                    pendingReset = true;
                    break;
                case 2:
                    signal1 = createImpressionRequest(context, view, activity);
                    break;
                case 1:
                default:
                    signal1 = createAdRequest(context, null);
                    break;
            }

            if (reportTelemetry && telemetry != null) {
                // Each success and failure report is chosen by use case 3, 2 and otherwise. Builds
                // report 1002, 1008 or 1000 on success and 1003, 1009 or 1001 on failure. Sealing
                // reports 1006, 1010 or 1004 on success and 1007, 1011 or 1005 on failure.
                telemetry.report(useCase == 3 ? 1002 : useCase == 2 ? 1008 : 1000,
                        -1,
                        System.currentTimeMillis() - start,
                        telemetryExtra, null);
            }
        } catch (final Exception e) {
            if (reportTelemetry && telemetry != null) {
                final int event = useCase == 3 ? 1003 : useCase == 2 ? 1009 : 1001;
                telemetry.report(event, -1,
                        System.currentTimeMillis() - start,
                        telemetryExtra, e);
            }
        }

        String result;
        final long serializationStart = System.currentTimeMillis();
        try {
            // Only a non-null builder whose built payload has a non-zero size is sealed. A null
            // builder or an empty payload returns "5", and an exception while building or sealing
            // here returns "7".
            if (signal1 != null &&
                    ((ChunkPayload) signal1.build()).getSize() != 0) {
                result = ChunkedSealer.encryptPayload(
                        (ChunkPayload) signal1.build(), query);
                if (reportTelemetry && telemetry != null) {
                    telemetry.report((useCase == 3 ? 1006 : useCase == 2 ? 1010 : 1004),
                            -1,
                            System.currentTimeMillis() - serializationStart,
                            telemetryExtra, null);
                }
            } else {
                result = Integer.toString(5);
            }
        } catch (final Exception e) {
            if (reportTelemetry && telemetry != null) {
                telemetry.report((useCase == 3 ? 1007 : useCase == 2 ? 1011 : 1005),
                        -1,
                        System.currentTimeMillis() - serializationStart,
                        telemetryExtra, e);
            }
            result = Integer.toString(7);
        }

        return result;
    }
}
