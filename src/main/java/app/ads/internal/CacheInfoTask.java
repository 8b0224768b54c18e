package app.ads.internal;

import org.json.JSONObject;

/** The signal of the app's memory: free, total and largest heap. */
public final class CacheInfoTask implements AsyncSignalSource<BundleConsumer<JSONObject>> {
    private final TaskExecutor2 executor;

    public CacheInfoTask(TaskExecutor2 executor) {
        this.executor = executor;
    }

    @Override
    public ConvertedResponse<BundleConsumer<JSONObject>> produce() {
        return executor.submit(() -> {
            Runtime runtime = Runtime.getRuntime();
            JSONObject memory = new JSONObject().put("free", runtime.freeMemory())
                    .put("total", runtime.totalMemory()).put("max", runtime.maxMemory());
            return signals -> new JsonBuilder().put(signals, "memory", memory);
        });
    }
}
