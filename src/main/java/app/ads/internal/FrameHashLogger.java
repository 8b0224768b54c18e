/*
 * Tracks playback of one video ad. Milestone signals are logged once each. Frame rates between
 * consecutive active frames go into a histogram. A 64-bit brightness hash is taken of one frame
 * near each configured timestamp. The milestones form a chain: setFrame sets hasFirstFrame, then
 * markFirstPlay sends its signal, then setVisible sends the next, and the next updateHash sends
 * the last; each has its own flag, so it fires at most once. reportHashes sends the histogram
 * counts and means plus the collected hashes in a single signal request, at most once and only
 * under a debug flag. It reads lastFrame, so setFrame must have run before it.
 */
package app.ads.internal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.concurrent.TimeUnit;

import ads.webview.AppUtils;
import app.ads.internal.LogUtil;
import app.sdk.webview.helper.Histogram;
import app.sdk.webview.helper.HistogramBucket;
import app.sdk.webview.helper.HistogramBuilder;
import obfuse.NPStringFog;

public final class FrameHashLogger {
  public final Context context;
  public final AdConfig5 adConfig;
  public final String adUnitId;
  public final EventRecorder eventLogger;
  public final Scheduler scheduler;
  public final Histogram histogram;
  /**
   * timestamps and hashes are parallel arrays. Slot i holds a target time from config and, once
   * filled, the hash of a frame close to that time. A null hash means the slot is still open.
   */
  public final long[] timestamps;
  public final String[] hashes;
  public boolean hasFirstFrame;
  public boolean firstFrameSent;
  public boolean playStarted;
  public boolean playEnded;
  /**
   * isActive follows setVisible and setHidden. wasActive keeps its value from the previous
   * updateHash, so a rate is measured only between two consecutive active frames.
   */
  public boolean isActive;
  public boolean wasActive;
  /**
   * -1 means no frame has been seen yet.
   */
  public long lastTimestamp;
  public FrameImage lastFrame;
  public boolean reportedSent;

  public FrameHashLogger(
      Context context, AdConfig5 adConfig, String adUnitId, EventRecorder eventLogger, Scheduler scheduler) {
    this.hasFirstFrame = false;
    this.firstFrameSent = false;
    this.playStarted = false;
    this.playEnded = false;
    this.lastTimestamp = -1;
    this.context = context;
    this.adConfig = adConfig;
    this.adUnitId = adUnitId;
    this.eventLogger = eventLogger;
    this.scheduler = scheduler;
    String timestampFlagString = Config.getInstance().get(ConfigFlags.TIMESTAMPS);
    // Without the flag there are no target slots, so updateHash never computes a hash.
    if (timestampFlagString == null) {
      this.hashes = new String[0];
      this.timestamps = new long[0];
    } else {
      String[] timestamps = TextUtils.split(timestampFlagString, NPStringFog.decode(""));
      this.hashes = new String[timestamps.length];
      this.timestamps = new long[timestamps.length];
      for (int i = 0; i < timestamps.length; i++) {
        try {
          this.timestamps[i] = Long.parseLong(timestamps[i]);
        } catch (NumberFormatException e) {
          LogUtil.logWarnWithThrowable(NPStringFog.decode(""), e);
          // An entry that can't be parsed becomes -1, which keeps both arrays the same length as
          // the split list.
          this.timestamps[i] = -1;
        }
      }
    }
    HistogramBuilder builder = new HistogramBuilder();
    // Buckets split frames per second at 1, 5, 10, 20 and 30. Double.MIN_VALUE is the smallest
    // positive double, so the first bucket starts just above zero.
    builder.addBucket(NPStringFog.decode(""), Double.MIN_VALUE, 1.0);
    builder.addBucket(NPStringFog.decode(""), 1, 5);
    builder.addBucket(NPStringFog.decode(""), 5, 10);
    builder.addBucket(NPStringFog.decode(""), 10, 20);
    builder.addBucket(NPStringFog.decode(""), 20, 30);
    builder.addBucket(NPStringFog.decode(""), 30, Double.MAX_VALUE);
    this.histogram = builder.build();
  }

  public final void markFirstPlay() {
    if (this.hasFirstFrame && !this.firstFrameSent) {
      SignalLogger.logEvent(this.eventLogger, this.scheduler, NPStringFog.decode(""));
      this.firstFrameSent = true;
    }
  }

  public final void setVisible() {
    this.isActive = true;
    // The signal goes out only after markFirstPlay has sent its own; isActive is set either way.
    if (this.firstFrameSent && !this.playStarted) {
      SignalLogger.logEvent(this.eventLogger, this.scheduler, NPStringFog.decode(""));
      this.playStarted = true;
    }
  }

  public final void setHidden() {
    this.isActive = false;
  }

  public final void updateHash(FrameImage frameImage) {
    // The first frame update after setVisible's signal sends the last signal of the chain.
    if (this.playStarted) {
      if (!this.playEnded) {
        if (LogUtil.isLoggable(2) && !this.playEnded) {

          LogUtil.log(NPStringFog.decode(""));
        }
        SignalLogger.logEvent(this.eventLogger, this.scheduler, NPStringFog.decode(""));
        this.playEnded = true;
      }
    }
    long timestamp = AppUtils.clock().nanoTime();
    if (this.isActive && this.wasActive && this.lastTimestamp != -1) {
      long elapsed = timestamp - lastTimestamp;
      // The rate is one second in nanoseconds divided by the gap. Example: frames 40,000,000 ns
      // apart give 1e9 / 4e7 = 25 fps, which falls in the 20 to 30 bucket.
      double fps = (double) TimeUnit.SECONDS.toNanos(1) / elapsed;
      histogram.add(fps);
    }
    // Updated on every call, active or not, so no rate is measured across a hidden stretch.
    this.wasActive = isActive;
    this.lastTimestamp = timestamp;
    int hashIndex;
    long hashError = Config.getInstance().get(ConfigFlags.HASH_DISTANCE_THRESHOLD);
    long time = frameImage.getCurrentTimestamp();

    // Finds the first open slot whose target lies strictly within the threshold of the frame's
    // time. Example: with threshold 100, target 1000 and frame time 950, the result is 100 - 50 =
    // 50 > 0, so the slot matches; at frame time 1100 the result is 0 and it does not. If nothing
    // matches, hashIndex ends equal to hashes.length.
    for (hashIndex = 0; hashIndex < this.hashes.length; ++hashIndex) {
      long timeDiff = hashError - Math.abs(time - this.timestamps[hashIndex]);
      if (this.hashes[hashIndex] == null && timeDiff > 0) {
        break;
      }
    }

    if (hashIndex < this.hashes.length) {
      int size = 8;
      int bits = 8 * size;
      long hash = 0;
      // The frame is scaled to 8x8. The pixel at row w, column h sets bit 63 - 8w - h, so the
      // top-left pixel is bit 63 and the bottom-right is bit 0. A bit is set when the summed
      // channels exceed 128; for example, (100, 20, 20) sums to 140 and sets it.
      Bitmap decoded = frameImage.getBitmap(8, 8);

      for (int w = 0; w < size; ++w) {
        for (int h = 0; h < size; ++h) {
          int position = bits - 1 - w * size - h;
          int pixel = decoded.getPixel(h, w);
          boolean avg = Color.red(pixel) + Color.green(pixel) + Color.blue(pixel) > 128;
          if (avg) {
            hash |= 1L << position;
          }
        }
      }
      // Once filled, a slot is no longer null, so later frames near the same target pass over it.
      hashes[hashIndex] = String.format(NPStringFog.decode(""), hash);
    }
  }

  public final void setFrame(FrameImage frameImage) {
    SignalLogger.logEvent(
        this.eventLogger,
        this.scheduler, NPStringFog.decode(""));
    // Setting this lets markFirstPlay fire. The frame is kept so reportHashes can read its player
    // name.
    this.hasFirstFrame = true;
    this.eventLogger.record(
        NPStringFog.decode(""), frameImage.getPlayerName());
    lastFrame = frameImage;
  }

  public final void reportHashes() {
    // reportedSent limits the report to one per instance.
    if (DebugFlags.REPORT_FRAME_HASHES.get() && !this.reportedSent) {
      Bundle eventData = new Bundle();
      eventData.putString(NPStringFog.decode(""), "");
      eventData.putString(NPStringFog.decode(""), adUnitId);
      eventData.putString(NPStringFog.decode(""), lastFrame.getPlayerName());
      // Each bucket adds a count parameter and a mean parameter, each named by a prefix plus the
      // bucket name; an empty name leaves only the prefix.
      for (HistogramBucket histogramPair : histogram.getBuckets()) {
        String countPrefix = NPStringFog.decode("");
        String paramName =
            String.valueOf(histogramPair.name).length() != 0
                ? countPrefix.concat(String.valueOf(histogramPair.name))
                : new String(countPrefix);
        eventData.putString(paramName, Integer.toString(histogramPair.count));
        String meanPrefix = NPStringFog.decode("");
        String paramMeanName =
            String.valueOf(histogramPair.name).length() != 0
                ? meanPrefix.concat(String.valueOf(histogramPair.name))
                : new String(meanPrefix);
        eventData.putString(paramMeanName, Double.toString(histogramPair.mean));
      }

      // Only filled slots are reported, each keyed by a prefix plus its target timestamp.
      for (int i = 0; i < timestamps.length; i++) {
        if (hashes[i] != null) {
          String paramSuffix = String.valueOf(timestamps[i]);
          String paramName =
              new StringBuilder(
                      paramSuffix.length()
                          + 3)
                  .append(NPStringFog.decode(""))
                  .append(paramSuffix)
                  .toString();
          eventData.putString(paramName, hashes[i]);
        }
      }
      AppUtils.utils().sendSignalRequest(context, adConfig.versionString, NPStringFog.decode(""), eventData, true);
      reportedSent = true;
    }
  }
}
