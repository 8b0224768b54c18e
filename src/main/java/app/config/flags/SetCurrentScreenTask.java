package app.config.flags;

import android.app.Activity;

import app.wrapper.ObjectWrapper;

/** Sets the screen that an activity shows. */
public final class SetCurrentScreenTask extends Task {
    public final Activity activity;
    public final String name;
    public final String screenClass;

    public SetCurrentScreenTask(MeasurementService service, Activity activity, String name, String screenClass) {
        super(service, true);
        this.activity = activity;
        this.name = name;
        this.screenClass = screenClass;
    }

    final MeasurementDelegate delegate() {
        return MeasurementService.getDelegate(this.service);
    }

    @Override
    public final void execute() throws Exception {
        delegate().setCurrentScreen(ObjectWrapper.wrap(this.activity), this.name, this.screenClass, this.timestamp);
    }
}
