/*
 * Adapts a delegate object to SignalGenerator by calling its methods through reflection, looking
 * each method up by name on every call. The three get*Signals methods fill a map from
 * SignalMapProvider, pass it to collectSignals, and wrap the returned bytes in an EncodedSignals
 * proto encoded as URL-safe Base64. Other methods start collection, report touches, and read the
 * delegate's version or enabled state. Every reflective call runs under this object's lock, so
 * calls through this wrapper never overlap. Failures become either a logged null or a
 * SignalCollectorException carrying a numeric code.
 */
package app.ads.internal;

public final class ReflectedSignalCollector implements SignalGenerator {
  public final Object delegate;
  public final SignalEntry signalSource;
  public final SignalMapProvider infoProvider;
  public final DiagnosticsReporter logger;

  public ReflectedSignalCollector(
          Object delegate, SignalEntry signalSource, SignalMapProvider infoProvider, DiagnosticsReporter logger) {
    this.delegate = delegate;
    this.signalSource = signalSource;
    this.infoProvider = infoProvider;
    this.logger = logger;
  }

  public final synchronized byte[] collectSignals(java.util.Map<String, String> input, java.util.Map<String, Object> extras) {
    long timestamp = System.currentTimeMillis();
    try {
      // getDeclaredMethod finds only methods declared on the delegate's exact class, not inherited
      // ones. A missing method, an access failure or an exception thrown inside the delegate all
      // reach the catch. The catch logs code 2007 with the elapsed milliseconds and returns null.
      java.lang.Class clazz = delegate.getClass();
      java.lang.reflect.Method method =
              clazz.getDeclaredMethod(
                      obfuse.NPStringFog.decode(""),
                      java.util.Map.class,
                      java.util.Map.class);

      return (byte[]) method.invoke(delegate, null, extras);
    } catch (java.lang.Exception e) {
      logger.logError(2007, System.currentTimeMillis() - timestamp, e);
      return null;
    }
  }

  public static java.lang.String toBase64Proto(byte[] array) {
    // Null input, meaning a failed collection, yields null rather than an empty string, so the
    // get*Signals methods return null on failure.
    if (array == null) {
      return null;
    }

    app.ads.internal.EncodedSignalsBuilder builder = app.ads.internal.EncodedSignals.newBuilder();

    builder.setFormat(app.ads.internal.SignalFormat.REFLECTED_COLLECTOR);

    builder.setPayload(d.i.b.e.k.a.og2.P(array));

    app.ads.internal.EncodedSignals proto = (app.ads.internal.EncodedSignals) builder.n();

    byte[] bytes = proto.t();

    // These flags drop padding and line breaks and use - and _ in place of + and /, so the result
    // fits in a URL without escaping.
    return android.util.Base64.encodeToString(
            bytes,
            android.util.Base64.NO_PADDING | android.util.Base64.NO_WRAP | android.util.Base64.URL_SAFE
    );
  }

  @Override
  public final synchronized void reportTouch(java.lang.String adUnitId, android.view.MotionEvent motionEvent)
          throws SignalCollectorException {
    try {
      long timestamp = System.currentTimeMillis();

      // The touch map holds a new Throwable, which captures the current call stack, a null entry
      // and the MotionEvent. The map is handed to one delegate method. Timing is logged under 3003
      // only on success; any failure becomes SignalCollectorException 2005.
      java.util.Map<java.lang.String, java.lang.Object> touchSignals = new java.util.HashMap<>();

      touchSignals.put(
              obfuse.NPStringFog.decode(""),
              new java.lang.Throwable()
      );

      touchSignals.put(
              obfuse.NPStringFog.decode(""),
              null
      );

      touchSignals.put(
              obfuse.NPStringFog.decode(""),
              motionEvent
      );

      java.lang.Class<?> collectorClass = delegate.getClass();

      java.lang.reflect.Method factory = collectorClass
              .getDeclaredMethod(obfuse.NPStringFog.decode(""), java.util.Map.class);

      factory.invoke(delegate, touchSignals);

      long duration = System.currentTimeMillis() - timestamp;
      logger.logTiming(3003, duration);
    } catch (java.lang.Exception e) {
      throw new SignalCollectorException(2005, e);
    }
  }

  public final SignalEntry getSignalSource() {
    return signalSource;
  }

  @Override
  public final synchronized java.lang.String getSignals(android.content.Context context,
                                                        java.lang.String adUnitId) {
    // Starts from the provider's map, so its preset entries stay, and then adds or overwrites
    // three entries. A null from collectSignals comes back as a null string.
    java.util.Map<java.lang.String, java.lang.Object> signals =
            infoProvider.newSignalMap();
    signals.put(
            obfuse.NPStringFog.decode(""),
            "");
    signals.put(
            obfuse.NPStringFog.decode(""),
            context
    );
    signals.put(
            obfuse.NPStringFog.decode(""),
            null
    );

    byte[] data = collectSignals(null, signals);

    return toBase64Proto(data);
  }

  @Override
  public final synchronized java.lang.String getViewSignals(android.content.Context context,
                                                            java.lang.String adUnitId,
                                                            android.view.View view,
                                                            android.app.Activity activity) {

    // Follows the same path as getSignals, but starts from the view map and also adds the view.
    java.util.Map<java.lang.String, java.lang.Object> signals = infoProvider.newViewSignalMap();

    signals.put(obfuse.NPStringFog.decode(""), "");
    signals.put(obfuse.NPStringFog.decode(""), context);
    signals.put(obfuse.NPStringFog.decode(""), null);
    signals.put(obfuse.NPStringFog.decode(""), view);
    signals.put(obfuse.NPStringFog.decode(""), null);

    byte[] compressed = collectSignals(null, signals);

    return toBase64Proto(compressed);
  }

  @Override
  public final synchronized java.lang.String getClickSignals(android.content.Context context,
                                                             java.lang.String adUnitId,
                                                             java.lang.String query,
                                                             android.view.View view,
                                                             android.app.Activity activity) {

    // The click map is the only one that also carries the query and the activity.
    java.util.Map<java.lang.String, java.lang.Object> signals =
            infoProvider.newClickSignalMap();

    signals.put(obfuse.NPStringFog.decode(""), "");
    signals.put(obfuse.NPStringFog.decode(""), context);
    signals.put(obfuse.NPStringFog.decode(""), query);
    signals.put(obfuse.NPStringFog.decode(""), null);
    signals.put(obfuse.NPStringFog.decode(""), view);
    signals.put(obfuse.NPStringFog.decode(""), activity);

    byte[] compressedResult = collectSignals(null, signals);

    return toBase64Proto(compressedResult);
  }

  public final synchronized int getVersion() throws SignalCollectorException {
    try {
      java.lang.Class<?> clazz = delegate.getClass();
      java.lang.reflect.Method versionMethod = clazz.getDeclaredMethod(
              obfuse.NPStringFog.decode(""));
      // The cast unboxes the result. A null or non-Integer return throws, and that is wrapped as
      // code 2006.
      int version = (int) versionMethod.invoke(delegate);
      return version;
    } catch (java.lang.Exception e) {
      throw new SignalCollectorException(2006, e);
    }
  }

  public final synchronized boolean isEnabled() throws SignalCollectorException {
    try {
      java.lang.reflect.Method constructor = delegate
              .getClass()
              .getDeclaredMethod(obfuse.NPStringFog.decode(""));
      // Unboxes in the same way as getVersion; a null or non-Boolean return ends up as code 2001.
      boolean enabled = (boolean) constructor.invoke(delegate);
      return enabled;
    } catch (java.lang.Exception e) {
      throw new SignalCollectorException(2001, e);
    }
  }

  public final synchronized void startCollecting() throws SignalCollectorException {
    try {
      long timestamp = System.currentTimeMillis();
      java.lang.Class<?> clazz = delegate.getClass();
      java.lang.reflect.Method m = clazz
              .getDeclaredMethod(obfuse.NPStringFog.decode(""));

      m.invoke(delegate);

      // Timing under 3001 is logged only when the call returns normally; failures map to code 2003
      // with no timing.
      long duration = System.currentTimeMillis() - timestamp;
      logger.logTiming(3001, duration);
    } catch (java.lang.Exception e) {
      throw new SignalCollectorException(2003, e);
    }
  }
}
