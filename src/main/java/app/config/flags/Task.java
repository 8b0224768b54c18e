package app.config.flags;

/**
 * One call of the app-facing wrapper, run on its own thread: it is dropped while the wrapper is disabled, and what
 * it throws is logged (and disables the wrapper when the task says that its failure is fatal).
 */
public abstract class Task implements Runnable {
    public final MeasurementService service;
    public final long timestamp;
    public final boolean fatal;

    public Task(MeasurementService service, boolean fatal) {
        this.service = service;
        this.timestamp = service.seedSource.currentTimeMillis();
        this.fatal = fatal;
    }

    @Override
    public void run() {
        if (MeasurementService.isDisabled(this.service)) {
            onDropped();
            return;
        }
        try {
            execute();
        } catch (Exception e) {
            MeasurementService.reportException(this.service, e, false, this.fatal);
            onDropped();
        }
    }

    public void execute() throws Exception {
    }

    /** What a dropped call does (a caller that waits for an answer gets none). */
    public void onDropped() {
    }
}
