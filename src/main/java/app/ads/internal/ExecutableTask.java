package app.ads.internal;

/** A task run on an executor; subclasses do their work under execute or runTask, which run hands on to. */
public abstract class ExecutableTask implements Runnable {
    @Override
    public final void run() {
        execute();
    }

    public void execute() {
        runTask();
    }

    public void runTask() {
    }
}
