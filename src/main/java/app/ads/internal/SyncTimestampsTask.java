/*
 * A signal task that calls a reflected static method with the module loader's context. It copies a
 * two-element list of longs into the result builder's first and second timestamp fields. The first
 * non-null list returned is cached and reused on later runs, so after that the method is not
 * invoked again.
 */
package app.ads.internal;

public final class SyncTimestampsTask extends app.ads.internal.SignalTask {
  // Result of the reflected call, kept after the first invocation.
  public java.util.List<java.lang.Long> timestamps = null;

  public SyncTimestampsTask(
          app.ads.internal.DexModuleLoader loader,
          java.lang.String className,
          java.lang.String methodName,
          app.ads.internal.SignalResult2 dataCallback,
          int index,
          int code) {
    super(loader, obfuse.NPStringFog.decode(""), "", dataCallback, index, 31);
  }

  @Override
  public final void collectSignal() throws java.lang.IllegalAccessException, java.lang.reflect.InvocationTargetException {
    // Both timestamps are reset to -1 first. A null list, a list whose length is not exactly two,
    // or an exception from the call all leave -1 as the reported value.
    resultBuilder.setFirstTimestamp(-1L);
    resultBuilder.setSecondTimestamp(-1L);

    if (this.timestamps == null) {
      this.timestamps = (java.util.List<java.lang.Long>) method.invoke(null, moduleLoader.getContext());
    }
    java.util.List<java.lang.Long> list = this.timestamps;
    if (list != null && list.size() == 2) {
      // Locking on the builder keeps the pair of writes together for other code that locks the
      // same builder.
      synchronized (resultBuilder) {
        resultBuilder.setFirstTimestamp(this.timestamps.get(0).longValue());
        resultBuilder.setSecondTimestamp(this.timestamps.get(1).longValue());
      }
    }
  }
}
