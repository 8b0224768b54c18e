/*
 * Starts two background lookups when created and serves their results later, falling back to
 * provider defaults. create submits the advertising-id lookup only when
 * LoaderConfig.shouldCollectAdId allows it; otherwise it stores an already-completed task holding
 * the primary default. The package-info lookup is always submitted on the same executor. Both
 * lookups go through submitTask, which logs failures with code 2025. The getters never block: they
 * read task state at call time, so calling them before a task succeeds returns the default.
 */
package app.ads.internal;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.util.Base64;

import java.nio.ByteBuffer;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import obfuse.NPStringFog;

public final class AppInfoLoader {

    public final Context context;
    public final Executor executor;
    public final DiagnosticsReporter logger;
    public final LoaderConfig config;
    public final DefaultInfoProvider primaryProvider;
    public final DefaultInfoProvider secondaryProvider;
    /**
     * Both tasks are assigned in create, not in the constructor, so the getters need a loader
     * obtained through create.
     */
    public app.tasks.Task<ChunkPayload> primaryInfoFuture;
    public app.tasks.Task<ChunkPayload> secondaryInfoFuture;

    public AppInfoLoader(
            Context context,
            Executor executor,
            DiagnosticsReporter logger,
            LoaderConfig config,
            PrimaryDefaultProvider primaryProvider,
            SecondaryDefaultProvider secondaryProvider
    ) {
        this.context = context;
        this.executor = executor;
        this.logger = logger;
        this.config = config;
        this.primaryProvider = primaryProvider;
        this.secondaryProvider = secondaryProvider;
    }

    public static AppInfoLoader create(Context context, Executor executor, DiagnosticsReporter logger, LoaderConfig config) {
        AppInfoLoader loader = new AppInfoLoader(context, executor, logger, config, new PrimaryDefaultProvider(), new SecondaryDefaultProvider());

        loader.primaryInfoFuture = loader.config.shouldCollectAdId()
                ? loader.submitTask(() -> {
            Context appContext = loader.context;
            SignalResult2 builder = ChunkPayload.newBuilder();
            d.i.b.e.a.w.a adIdHelper = new d.i.b.e.a.w.a(appContext);
            adIdHelper.e();
            d.i.b.e.a.w.a.a_2 adIdInfo = adIdHelper.b();
            String adId = adIdInfo.a();
            if (adId != null && adId.matches(NPStringFog.decode(""))) {
                // Re-encode a UUID-shaped id as its 16 raw bytes in URL-safe Base64.
                UUID uuid = UUID.fromString(adId);
                // The 16 bytes hold the UUID's two 64-bit halves, most significant first, in
                // ByteBuffer's default big-endian order.
                byte[] array = new byte[16];
                ByteBuffer buffer = ByteBuffer.wrap(array);
                buffer.putLong(uuid.getMostSignificantBits());
                buffer.putLong(uuid.getLeastSignificantBits());
                // Flag value 11 is NO_PADDING, NO_WRAP and URL_SAFE (1 + 2 + 8), so 16 bytes
                // encode to 22 characters with no trailing = and no newline.
                adId = Base64.encodeToString(array, 11);
            }
            // When no id is returned, nothing is set and the payload carries only builder
            // defaults. The limit-ad-tracking value and the id type are only recorded together
            // with an id.
            if (adId != null) {
                builder.setAdId(adId);
                builder.setLimitAdTracking(adIdInfo.b());
                builder.setIdType(DeviceIdType.ADVERTISING_ID);
            }
            return (ChunkPayload) builder.n();
        })
                : app.tasks.Tasks.forResult(loader.primaryProvider.getDefault());

        // If the package lookup throws, the task fails, submitTask logs the failure, and
        // getSecondaryInfo returns the secondary default.
        loader.secondaryInfoFuture = loader.submitTask(() -> {
            Context appContext = loader.context;
            PackageInfo packageInfo = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0);
            return AppInfoFactory.create(appContext, appContext.getPackageName(), Integer.toString(packageInfo.versionCode));
        });

        return loader;
    }

    public final ChunkPayload getPrimaryInfo() {
        return resultOrDefault(primaryInfoFuture, primaryProvider.getDefault());
    }

    public final ChunkPayload getSecondaryInfo() {
        return resultOrDefault(secondaryInfoFuture, secondaryProvider.getDefault());
    }

    /**
     * Only a task that has completed successfully yields its result; one still running or one that
     * failed yields the fallback.
     */
    public static ChunkPayload resultOrDefault(app.tasks.Task<ChunkPayload> future, ChunkPayload fallback) {
        return future.isSuccessful()
                ? future.getResult()
                : fallback;
    }

    public final app.tasks.Task<ChunkPayload> submitTask(Callable<ChunkPayload> callable) {
        // The failure listener runs on the same executor. It restores the interrupt flag for
        // InterruptedException, and every failure is logged with code 2025 and a duration of -1.
        return app.tasks.Tasks.call(executor, callable).addOnFailureListener(executor, e -> {
            if (e instanceof InterruptedException) {
                Thread.currentThread().interrupt();
            }
            logger.logError(2025, -1L, e);
        });
    }
}
