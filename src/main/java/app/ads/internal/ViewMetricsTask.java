/*
 * Signal task that, when it has a view, calls a reflected static method with the view, the display
 * metrics and a flag, parses the returned string, and stores width, height, visible area and, when
 * flagged, the hierarchy as the signal's view metrics. Reflection exceptions propagate to the
 * caller.
 */
package app.ads.internal;

import android.util.DisplayMetrics;
import android.view.View;

import java.lang.reflect.InvocationTargetException;

import obfuse.NPStringFog;

public final class ViewMetricsTask extends SignalTask {
  public final View view;

  public ViewMetricsTask(
      DexModuleLoader owner, String adUnitId, String adType, SignalResult2 signalResult, int version, int connectionType, View view) {
    super(owner, NPStringFog.decode(""), "", signalResult, version, 57);
    this.view = view;
  }

  @Override
  public final void sendViewMetrics() throws IllegalAccessException, InvocationTargetException {
    // With a null view, signalBuilder is left as it was.
    if (this.view != null) {
      // The same flag value goes to the reflected method and decides whether the hierarchy is
      // copied, so both sides agree.
      Boolean includeViewHeirarchy = Config.getInstance().get(ConfigFlags.SHOW_DENSITY);

      DisplayMetrics displayMetrics = this.loader.getContext().getResources().getDisplayMetrics();
      // A null target means the method is called as static. Its result is cast to String, so any
      // other return type throws a ClassCastException.
      String result = (String) method.invoke(null, view, displayMetrics, includeViewHeirarchy);
      ViewMetricsResult parsedInfo = new ViewMetricsResult(result);
      ViewMetricsBuilder latencyMetrics = ViewMetrics.newBuilder();
      latencyMetrics.setWidth(parsedInfo.width);
      latencyMetrics.setHeight(parsedInfo.height);
      latencyMetrics.setVisibleArea(parsedInfo.visibleArea);
      if (includeViewHeirarchy) {
        latencyMetrics.setHierarchy(parsedInfo.hierarchy);
      }

      signalBuilder.setLatencyMetrics((ViewMetrics) latencyMetrics.build());
    }
  }
}
