/*
 * A Runnable that packs an ad unit id, format and size into a string map and sends it as one event
 * through BaseLoader.dispatchEvent on the given loader. The map is built fresh on each run, so
 * running the task twice sends two separate events with the same values.
 */
package app.ads.internal;

public final class EventReportTask implements Runnable {
  public final BaseLoader loader;
  public final java.lang.String adUnitId;
  public final java.lang.String format;
  public final int width;
  public final int height;

  public EventReportTask(BaseLoader adLoader, java.lang.String adUnitId, java.lang.String format, int width, int height, boolean staging) {
    loader = adLoader;
    this.adUnitId = adUnitId;
    this.format = format;
    this.width = width;
    this.height = height;
  }

  @Override
  public final void run() {
    java.util.Map adMetadata = new java.util.HashMap<>();
    adMetadata.put(
            obfuse.NPStringFog.decode(""),
            ""
    );

    adMetadata.put(
            obfuse.NPStringFog.decode(""),
            adUnitId
    );

    adMetadata.put(
            obfuse.NPStringFog.decode(""),
            format
    );

    // Width and height are stored as decimal strings, so 320 becomes "320"; every value in the map
    // is a String.
    adMetadata.put(
            obfuse.NPStringFog.decode(""),
            java.lang.Integer.toString(width)
    );

    adMetadata.put(
            obfuse.NPStringFog.decode(""),
            java.lang.Integer.toString(height)
    );

    adMetadata.put(
            obfuse.NPStringFog.decode(""),
            ""
    );

    BaseLoader.dispatchEvent(
            loader,
            obfuse.NPStringFog.decode(""),
            adMetadata
    );

  }
}
