/*
 * Reads CPU frequency stats through a reflected method and records them in the shared stats
 * object.
 */
package app.ads.internal;

import java.lang.reflect.InvocationTargetException;

import obfuse.NPStringFog;

public final class CollectStatsTask extends ReflectionTask {
  public CollectStatsTask(
      DexModuleLoader dexLoader,
      String prefix,
      String url,
      SignalResult2 callback,
      int delaySeconds,
      int batteryCheckIntervalSeconds) {
    super(
        dexLoader,
        NPStringFog.decode(""),
        "",
        callback,
        delaySeconds,
        5);
  }

  @Override
  public void collectStats() throws IllegalAccessException, InvocationTargetException {
    // Both frequencies start at -1, so if the invoke or cast throws, they stay at -1.
    this.stats.setMinCpuFrequency(-1L);
    this.stats.setMaxCpuFrequency(-1L);

    // The method is static (null receiver). Its int array holds the minimum at index 0, the
    // maximum at 1 and the usage at 2, with Integer.MIN_VALUE meaning no usage.
    Object ret = this.method.invoke(null, loader.getContext());
    // Holders of the stats lock see min, max and usage updated together.
    synchronized (this.stats) {
      int[] frequencies = (int[]) ret;
      this.stats.setMinCpuFrequency(frequencies[0]);
      this.stats.setMaxCpuFrequency(frequencies[1]);
      // The cpu usage is only set when a value is present.
      if (frequencies[2] != Integer.MIN_VALUE) {
        this.stats.setCpuUsage(frequencies[2]);
      }
    }
  }
}
