package app.ads.internal;

import java.util.concurrent.Executor;

/** Runs each task at once, on the thread that hands it in. */
public enum DirectExecutor implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
