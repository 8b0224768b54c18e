package app.ads.internal;

import java.util.concurrent.Executor;

/** The settings chain of a pipeline: the manager's request settings and the executor of its callbacks. */
public final class ChainBuilder {
    RequestConfig requestConfig;
    Executor executor;

    public void init(RequestConfig requestConfig, Executor executor) {
        this.requestConfig = requestConfig;
        this.executor = executor;
    }

    public ChainBuilder build() {
        return this;
    }
}
