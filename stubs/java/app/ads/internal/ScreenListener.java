// Stand-in for the viewability library (it has no artifact): the screen monitor's listener.
package app.ads.internal;

/** Who follows the screen's state through {@link ScreenStateMonitor}; while one is set, the monitor pauses and resumes
 * the {@link ActiveViewManager}. */
public interface ScreenListener {
}
