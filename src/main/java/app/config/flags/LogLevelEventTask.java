package app.config.flags;

import app.wrapper.ObjectWrapper;

/** Hands a problem of the wrapper to the engine's health log. */
public final class LogLevelEventTask extends Task {
    public final int level;
    public final String message;
    public final Object first;
    public final Object second;
    public final Object third;

    public LogLevelEventTask(MeasurementService service, boolean fatal, int level, String message, Object first, Object second, Object third) {
        super(service, fatal);
        this.level = level;
        this.message = message;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void execute() throws Exception {
        MeasurementService.getDelegate(this.service).logHealthData(this.level, this.message, ObjectWrapper.wrap(this.first),
                ObjectWrapper.wrap(this.second), ObjectWrapper.wrap(this.third));
    }
}
