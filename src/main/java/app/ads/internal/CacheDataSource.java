/*
 * Serves reads from an ad asset cache when a usable entry exists and otherwise from the wrapped
 * upstream source. open turns the URI into a CacheEntry and queries the cache, either through a
 * future bounded by a timeout or by a direct call, depending on a config flag. If a cache stream
 * is chosen, open returns -1 and read and close go to that stream. Otherwise the request is
 * rewritten to the entry's URL and upstream is opened. The call order is one open, then reads,
 * then close; a second open without a close throws.
 */
package app.ads.internal;

import android.content.Context;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicLong;

import ads.webview.AppUtils;
import app.ads.internal.LogUtil;
import app.availability.util.IoUtils;
import obfuse.NPStringFog;

public final class CacheDataSource implements DataSource {

  public final Context context;
  public final DataSource upstream;
  public final TransferListener<DataSource> transferListener;
  public final TimingCallback timingCallback;
  public final String cacheKey;
  /**
   * Copied into the cache entry on each open.
   */
  public final int flags;

  public boolean fromCache;
  public boolean cacheUsed;
  public boolean opened;
  public boolean expired;
  public boolean stale;
  public long contentLength;
  public Uri uri;
  /**
   * Volatile because the background task started by cachedSize reads it from another thread.
   */
  public volatile CacheEntry cacheEntry;
  public InputStream cacheStream;

  // Lazy cache of the size of the cached asset
  public final AtomicLong sizeCache;
  /**
   * Created at most once, under the instance lock, by the first cachedSize call that finds a cache
   * entry and no cached size.
   */
  public ConvertedResponse<Long> sizeFuture;

  public final boolean cacheEnabled;

  public CacheDataSource(
      Context context,
      DataSource upstream,
      String cacheKey,
      int flags,
      TransferListener<DataSource> transferListener,
      TimingCallback timingCallback) {
    this.context = context;
    this.upstream = upstream;
    this.transferListener = transferListener;
    this.timingCallback = timingCallback;
    this.cacheKey = cacheKey;
    this.flags = flags;
    fromCache = false;
    cacheUsed = false;
    expired = false;
    stale = false;
    contentLength = 0;
    sizeCache = new AtomicLong(-1);
    sizeFuture = null;
    // Read once at construction, so later config changes do not affect this instance.
    cacheEnabled = Config.getInstance().get(ConfigFlags.CACHE_ENABLED).booleanValue();
  }

  @Override
  public final long open(DataSpec dataSpec) throws IOException {
    String suffix = NPStringFog.decode("");
    if (opened) {
      throw new IOException(NPStringFog.decode(""));
    }
    opened = true;
    uri = dataSpec.uri;

    // With caching disabled, the listener is told about the open right away. With caching enabled,
    // it is told only when the cache stream is used.
    if (! cacheEnabled) {
      notifyOpened(dataSpec);
    }

    cacheEntry = CacheEntry.fromUri(dataSpec.uri);
    if (Config.getInstance().get(ConfigFlags.ASYNC_CACHE_ENABLED).booleanValue()) {
      if (cacheEntry != null) {
        CacheDataSource.this.cacheEntry.position = dataSpec.position;
        CacheDataSource.this.cacheEntry.key = KeyUtil.encode(cacheKey);
        CacheDataSource.this.cacheEntry.flags = flags;
        // High-priority entries use their own timeout setting.
        long timeoutMs = cacheEntry.highPriority
            ? (long) Config.getInstance().get(ConfigFlags.HIGH_PRIORITY_CACHE_TIMEOUT_MS)
            : (long) Config.getInstance().get(ConfigFlags.CACHE_TIMEOUT_MS);
        long startTime = AppUtils.getClock().currentTimeMillis();
        AppUtils.getCacheLoader();
        long responseTime;
        // Set once the cache lookup itself has completed
        boolean success = false;
        Future<CacheResult> result = CacheFetcher.fetch(context, cacheEntry);
        try {
          // Waits at most timeoutMs. A timeout or failure cancels the fetch and falls through to
          // upstream.
          CacheResult cacheResult = result.get(timeoutMs, TimeUnit.MILLISECONDS);
          success = true;
          fromCache = cacheResult.isFromCache();
          expired = cacheResult.isExpired();
          stale = cacheResult.isStale();
          contentLength = cacheResult.getContentLength();
          // When shouldUseCache returns false, the cached stream is kept and -1 is returned
          // instead of a length.
          if (!shouldUseCache()) {
            cacheStream = cacheResult.getInputStream();
            if (cacheEnabled) {
              notifyOpened(dataSpec);
            }
            return -1L;
          }
        } catch (ExecutionException | TimeoutException e) {
          result.cancel(true);
        } catch (InterruptedException e) {
          result.cancel(true);
          // Restores the interrupt flag so callers can still see the interruption.
          Thread.currentThread().interrupt();
        } finally {
          // This runs on every path, including the early return, so timing is reported once per
          // lookup. Example: a lookup that completes in 120 ms reports onTiming(true, 120).
          responseTime = AppUtils.getClock().currentTimeMillis() - startTime;
          timingCallback.onTiming(success, responseTime);
          cacheUsed = success;
          LogUtil.logDebug("Cache connection took " + responseTime + suffix);
        }
      }
    } else {
      CacheInfo cacheInfo = null;
      if (cacheEntry != null) {
        cacheEntry.position = dataSpec.position;
        cacheEntry.key = KeyUtil.encode(cacheKey);
        cacheEntry.flags = flags;
        cacheInfo = AppUtils.getCacheManager().requestResult(cacheEntry);
      }

      // Only a result that carries data updates the flags.
      if (cacheInfo != null && cacheInfo.hasData()) {
        fromCache = cacheInfo.isFromCache();
        expired = cacheInfo.isExpired();
        stale = cacheInfo.isStale();
        contentLength = cacheInfo.getContentLength();
        cacheUsed = true;
        if (!shouldUseCache()) {
          cacheStream = cacheInfo.getInputStream();
          if (cacheEnabled) {
            notifyOpened(dataSpec);
          }
          return -1L;
        }
      }
    }


    // Reaching this point means upstream serves the data, so cacheUsed is reset even after a
    // successful lookup.
    this.cacheUsed = false;

    // Upstream opens the entry's URL rather than the original URI, keeping the original position
    // and length.
    if (cacheEntry != null) {
      dataSpec =
          new DataSpec(
              Uri.parse(cacheEntry.url), null, dataSpec.absoluteStreamPosition, dataSpec.position, dataSpec.length, null, 0);
    }
    return upstream.open(dataSpec);
  }

  public final boolean fromCache() {
    return fromCache;
  }

  public final boolean cacheUsed() {
    return cacheUsed;
  }

  @Override
  public final int read(byte[] buffer, int offset, int length) throws IOException {
    if (!opened) {
      throw new IOException(NPStringFog.decode(""));
    }

    int ret;
    if (cacheStream != null) {
      ret = cacheStream.read(buffer, offset, length);
    } else {
      ret = upstream.read(buffer, offset, length);
    }

    // Byte counts go to the listener only when caching is disabled or the data comes from the
    // cache stream.
    if (!cacheEnabled || cacheStream != null) {
      if (transferListener != null) {
        ((MediaTransferListener) transferListener).onBufferedBytes(this, ret);
      }
    }

    return ret;
  }

  @Override
  public final void close() throws IOException {
    if (!opened) {
      throw new IOException(NPStringFog.decode(""));
    }
    // Resetting opened lets the same instance be opened again after close.
    opened = false;
    uri = null;
    if (cacheStream != null) {
      IoUtils.closeQuietly(cacheStream);
      cacheStream = null;
    } else {
      upstream.close();
    }
  }

  @Override
  public final Uri getUri() {
    return uri;
  }

  public final boolean expired() {
    return expired;
  }

  public final boolean stale() {
    return stale;
  }

  public final long contentLength() {
    return contentLength;
  }

  // Note: this may return -1 if a new future was created; the caller should handle this case
  public final long cachedSize() {
    if (cacheEntry == null) {
      return -1L;
    }

    if (sizeCache.get() == -1L) {
      // Check the cache size with the async API.
      synchronized (this) {
        if (sizeFuture == null) {
          sizeFuture = ExecutorHolder.backgroundExecutor.submit(() -> {
            CacheEntry tmpcacheEntry = cacheEntry;
            return AppUtils.getCacheManager().requestCount(tmpcacheEntry);
          });
        }
      }

      if (sizeFuture.isDone()) {
        try {
          sizeCache.compareAndSet(-1L, sizeFuture.get());
        } catch (ExecutionException | InterruptedException e) {
          // A failed count returns -1 and leaves the cached size unset. The failed future is kept,
          // so later calls hit the same result.
          return -1L;
        }
      } else {
        // size isn't ready yet, check again later.
        return -1L;
      }
    }
    return sizeCache.get();
  }

  public final void notifyOpened(DataSpec dataSpec) {
    if (transferListener != null) {
      ((MediaTransferListener) transferListener).handleSource(this, dataSpec);
    }
  }

  /**
   * True when a check is enabled and its matching flag is clear. Example: with the expired check
   * on and expired false, the result is true even if the entry is stale.
   */
  public final boolean shouldUseCache() {
    if (! cacheEnabled) {
      return false;
    }

    return (Config.getInstance().get(ConfigFlags.CACHE_CHECK_EXPIRED).booleanValue() && !expired)
        || (Config.getInstance().get(ConfigFlags.CACHE_CHECK_STALE).booleanValue() && !stale);
  }
}
