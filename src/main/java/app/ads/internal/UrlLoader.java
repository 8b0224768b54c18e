/*
 * Preloads media for one URL through a VideoPlayer and blocks the calling thread in loadUris until
 * the preload reaches its goal, is detached, fails, or times out. The player's listener callbacks
 * set finished or error by calling complete, and detach sets cancelled. Each of these notifies
 * this object under its lock, and loadUris polls under the same lock with a timed wait between
 * checks. Progress is posted to the request context on a shared executor, and the outcome is
 * reported through the base class's report methods. detach hands the player to another owner,
 * while complete and release tear it down.
 */
package app.ads.internal;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.Uri;

import app.availability.util.Clock;
import ads.webview.AppUtils;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import obfuse.NPStringFog;

/**
 * يحمّل الوسائط مسبقاً عبر {@link VideoPlayer} ويبلغ عن التقدم والنتيجة
 * لطلبات {@link #load(String)}.
 */
@TargetApi(16)
public final class UrlLoader extends BaseLoader implements LoaderListener {
    /**
     * Set by loadUris. complete reports only when it is non-null, so a failure before any load
     * sends no report.
     */
    public String url;

    /**
     * متحكم الفيديو.
     */
    public VideoPlayer controller;

    /**
     * إذا كان {@code true}، تم اكتمال التحميل المسبق (بنجاح أو فشل).
     * {@link #loadUris(String, String[])} سيخرج عند رؤية واحد.
     */
    public boolean finished;

    /**
     * إذا كان {@code true}، تم فصل المتحكم عن هذا المحمّل.
     */
    public boolean cancelled;

    /**
     * التقط الاستثناءات أثناء التحميل المسبق للإبلاغ عنها عند الاقتضاء.
     */
    public Exception error;

    /**
     * requestContextRef is filled by the base constructor, so super must run before the player is
     * built from it; the player then sends its events to this loader.
     */
    public UrlLoader(RequestContext requestContext, RequestConfig config) {
        super(requestContext);
        Context context = requestContext.getContext();
        controller = new VideoPlayer(context, config, requestContextRef.get());
        controller.setListener(this);
    }

    /**
     * Joins the message, the exception's canonical class name and its message with fixed
     * separators. err must be non-null.
     */
    public static String describeError(String message, Exception err) {
        return message + NPStringFog.decode("") + err.getClass().getCanonicalName() + NPStringFog.decode("")
                + err.getMessage();
    }

    @Override
    public final void onFailure(final String mediaUrl, final Exception err) {
        // Failures can be ignored by config. The flag value is split into a list, and one fixed
        // entry or the exception's canonical class name drops the failure without storing it. For
        // example, a list holding java.io.EOFException makes an EOFException leave the loader
        // still waiting.
        ConfigFlag<String> ignoredErrors = ConfigFlags.preloadIgnoredErrors;
        final String ignoredErrorsValue =
                Config.getInstance().get(ignoredErrors);
        if (ignoredErrorsValue != null) {
            String delims = NPStringFog.decode("");
            final List<String> ignoredErrorsList =
                    Arrays.asList(ignoredErrorsValue.split(delims));
            if (ignoredErrorsList.contains(NPStringFog.decode(""))) {
                return;
            } else {
                final String className = err.getClass().getCanonicalName();
                if (ignoredErrorsList.contains(className)) {
                    return;
                }
            }
        }

        // The error is saved before complete, so both the report in complete and the waiting loop
        // can see it.
        this.error = err;
        LogUtil.logWarnWithThrowable(NPStringFog.decode(""), err);
        complete(mediaUrl);
    }

    @Override
    public final void onProgress(final boolean sizeKnown, final long bytesLoaded) {
        // If the request context is gone, the progress is dropped; otherwise it is posted to the
        // shared executor rather than called on this thread.
        final RequestContext requestContext = requestContextRef.get();
        if (requestContext != null) {
            ExecutorHolder.executor.execute(
                    () -> requestContext.onPreloadProgress(sizeKnown, bytesLoaded));
        }
    }

    @Override
    public final void onResize(int i, int i1) {

    }

    @Override
    public final void onBandwidth(int kbSec) {
        // Bandwidth, decoded bitrate, retry count and stall count only update the player's
        // settings and never end the preload.
        controller.getSettings().setBandwidth(kbSec);
    }

    @Override
    public final void onDecoded(int videoBitrate) {
        controller.getSettings().setDecodedBitrate(videoBitrate);
    }

    @Override
    public final void onBufferStart(int i) {

    }

    @Override
    public final void onWarning(String mediaUrl, Exception error) {
        LogUtil.logWarnWithThrowable(NPStringFog.decode(""), error);
    }

    @Override
    public final void onRetry(int attempt) {
        controller.getSettings().setRetryCount(attempt);
    }

    @Override
    public final void onStall(int stallCount) {
        controller.getSettings().setStallCount(stallCount);
    }

    @Override
    public final void onCancel() {
        // Completes with a null media URL, so describeError would start its message with the text
        // null if an error had been saved.
        complete(null);
    }

    @Override
    public final boolean load(String mediaUrl) {
        // A single URL serves both as the reported URL and as the only source to prepare.
        return loadUris(mediaUrl, new String[] {mediaUrl});
    }

    @Override
    public final boolean loadUris(String uiUrl, String[] resolvedUrls) {
        String mediaUrl = null;
        // errorInfo names the failing stage; each throw site sets it first, so the catch block can
        // report which check failed.
        String errorInfo = NPStringFog.decode("");
        this.url = uiUrl;
        // Reports carry this hashed form of the URL alongside the raw one.
        String displayUrl = wrapText(uiUrl);
        try {
            mediaUrl = displayUrl;
            Uri[] mediaUris = new Uri[resolvedUrls.length];
            for (int i = 0; i < resolvedUrls.length; i++) {
                mediaUris[i] = Uri.parse(resolvedUrls[i]);
            }
            // All resolved URIs are handed to the player together, tagged with loaderTag.
            controller.prepareUris(mediaUris, loaderTag);

            final RequestContext requestContext = requestContextRef.get();
            if (requestContext != null) {
                requestContext.registerLoader(mediaUrl, this);
            }

            final Clock clock = AppUtils.getClock();
            final long tf = clock.now();

            ConfigFlag<Long> timeSinceLastActionConfig =
                    ConfigFlags.preloadPollInterval;
            final long timeSinceLastAction =
                    Config.getInstance().get(timeSinceLastActionConfig);

            ConfigFlag<Long> timeoutConfig =
                    ConfigFlags.preloadTimeoutSeconds;
            // The timeout is configured in seconds and converted to milliseconds, so 30 gives
            // 30000. The poll interval is passed to wait directly and is therefore read as
            // milliseconds.
            final long timeout =
                    Config.getInstance().get(timeoutConfig) * 1000L;

            ConfigFlag<Integer> bufferStartThresholdConfig =
                    ConfigFlags.preloadBufferThreshold;
            final long bufferStartThreshold =
                    Config.getInstance().get(bufferStartThresholdConfig).intValue();

            ConfigFlag<Boolean> enableVastCacheConfig =
                    ConfigFlags.preloadExtendedStats;
            final boolean enableVastCache =
                    Config.getInstance().get(enableVastCacheConfig).booleanValue();

            // Holds the last loaded byte count reported. Starting at -1 makes the first reading
            // with a known total always produce a report.
            long videoSize = -1;
            while (true) {
                // Every check runs under this object's lock, the same lock complete and detach
                // hold when they notify, so a wakeup cannot fall between a check and the wait.
                synchronized (this) {
                    long elapsed = clock.now() - tf;
                    // Elapsed time is measured from before the loop, so the whole wait is capped,
                    // not each poll. For example, a 30000 ms timeout with a 1000 ms poll allows
                    // about 30 rounds.
                    if (elapsed > timeout) {
                        errorInfo = NPStringFog.decode("");
                        throw new IOException(
                                NPStringFog.decode("") + timeout + NPStringFog.decode(""));
                    }
                    // finished is set only through complete, which runs on failure or cancel, so
                    // it is always treated as an error here. A successful preload returns from the
                    // byte checks below instead.
                    if (finished) {
                        // اكتمل التحميل المسبق، إما بخطأ محفوظ أو بدونه.
                        if (error != null) {
                            errorInfo = NPStringFog.decode("");
                            throw error;
                        }
                        errorInfo = NPStringFog.decode("");
                        throw new IOException(NPStringFog.decode(""));
                    }
                    // Detaching returns success and leaves the player to whoever called detach,
                    // without releasing it.
                    if (cancelled) {
                        return true;
                    }
                    final MediaPlayerHandle manifest =
                            controller.getMediaPlayer();
                    if (manifest == null) {
                        errorInfo = NPStringFog.decode("");
                        throw new IOException(NPStringFog.decode(""));
                    }
                    final long totalBytes = manifest.getTotalBytes();
                    // Progress is judged only once the total size is positive; until then the loop
                    // just waits.
                    if (totalBytes > 0) {
                        final long loadedBytes = manifest.getLoadedBytes();
                        if (loadedBytes != videoSize) {
                            final boolean loadedKnown = loadedBytes > 0;
                            // The three extended figures are fetched only when
                            // preloadExtendedStats is on and are -1 otherwise, and a report is
                            // sent only when the loaded count has changed.
                            final long loadedToDate =
                                    enableVastCache ? controller.getLoadedToDate() : -1L;
                            final long preloadCount =
                                    enableVastCache ? controller.getPreloadCount() : -1L;
                            final long preloadedFlag =
                                    enableVastCache ? controller.getPreloadedFlag() : -1L;
                            reportProgress(uiUrl, displayUrl, loadedBytes, totalBytes, loadedKnown, loadedToDate,
                                    preloadCount, preloadedFlag,
                                    VideoPlayer.getActiveInstanceCount(),
                                    VideoPlayer.getTotalInstanceCount());
                            videoSize = loadedBytes;
                        }
                        // Full download, for example 5000000 of 5000000 bytes, sends the
                        // completion report and succeeds.
                        if (loadedBytes >= totalBytes) {
                            // اكتمل التحميل المسبق.
                            reportComplete(uiUrl, displayUrl, totalBytes);
                            return true;
                        }
                        long curPosition = controller.getBufferedPosition();
                        // Early success when the buffered position reaches preloadBufferThreshold
                        // and some bytes are loaded. No completion report is sent in this case.
                        if (curPosition >= bufferStartThreshold
                                && loadedBytes > 0) {
                            // عند هذه النقطة نعرف أننا لدينا ما يكفي من الفيديو في المخزن المؤقت
                            // ليتم تشغيله على الأقل لبعض الوقت.
                            return true;
                        }
                    }

                    try {
                        // Returns on a notify from complete or detach, or after the poll interval,
                        // and the loop then rechecks every condition.
                        wait(timeSinceLastAction);
                    } catch (InterruptedException ignored) {
                        errorInfo = NPStringFog.decode("");
                        // Interruption is turned into an IOException so that it takes the same
                        // release-and-report path as other failures.
                        throw new IOException(NPStringFog.decode(""));
                    }
                }
            }
        } catch (Exception ex) {
            LogUtil.logWarn(NPStringFog.decode("") + uiUrl + NPStringFog.decode("") + ex.getMessage());
            // تنظيف المشغل عند حدوث خطأ.
            release();
            // mediaUrl holds the hashed URL here, because it is assigned at the start of the try.
            reportError(uiUrl, mediaUrl, errorInfo, describeError(errorInfo, ex));
            return false;
        } catch (Throwable throwable) {
            // Only throwables that are not Exceptions reach this branch. They pass through
            // unchanged, and no error is reported for them.
            throw rethrowUnchecked(throwable);
        }
    }

    @Override
    public final void release() {
        // The player is null after detach, so release then does nothing.
        if (controller != null) {
            controller.setListener(null);
            controller.release();
        }
    }

    /**
     * فصل هذا الشيء وإرجاع متحكم اللاعب.
     * يمكن استخدام هذا التابع لإعادة استخدام نفس متحكم اللاعب في مكان آخر.
     */
    public final VideoPlayer detach() {
        // Setting cancelled and notifying under the lock wakes loadUris, which returns true.
        // Clearing the listener stops later events, and nulling the field keeps release away from
        // the returned player.
        synchronized (this) {
            cancelled = true;
            this.notify();
        }
        controller.setListener(null);
        VideoPlayer retval = controller;
        controller = null;
        return retval;
    }

    /**
     * اكتمل التحميل المسبق (ليس بالضرورة بنجاح). يُعلَم أي طرف منتظر، ويُحرَّر
     * متحكم المشغل، ثم يُبلَّغ عن النتيجة.
     */
    public final void complete(final String mediaUrl) {
        // finished, the wakeup and the player teardown all happen under the lock, so the waiting
        // loop sees them together. The report is sent after the lock is released.
        synchronized (this) {
            finished = true;
            this.notify();
            release();
        }
        // Both outcomes are sent through reportError: with full details when an error was saved,
        // otherwise with an empty detail string.
        if (url != null) {
            final String displayUrl = wrapText(this.url);
            if (error != null) {
                reportError(this.url, displayUrl, NPStringFog.decode(""), describeError(mediaUrl, error));
            } else {
                reportError(this.url, displayUrl, NPStringFog.decode(""), "");
            }
        }
    }

    public static final String wrapText(String uiText) {
        // Prefixes a hash of the text, so reports carry a hashed form of the URL.
        return NPStringFog.decode("") + DeviceUtils.hash(uiText);
    }

    // يعيد رمي الاستثناء كما هو دون تغليفه.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws T {
        // The cast to T is unchecked, so t leaves this method as the same object without the
        // caller declaring it. Callers put throw in front of the call so that the statement ends
        // their path.
        throw (T) t;
    }

}
