package app.config.flags;


import app.wrapper.ObjectWrapper;

/** Sets the app's user id, a user property of its own. */
public final class SetUserIdTask extends Task {
    public static final String USER_ID = "user_id";
    public final String userId;

    public SetUserIdTask(MeasurementService service, String userId) {
        super(service, true);
        this.userId = userId;
    }

    final MeasurementDelegate delegate() {
        return MeasurementService.getDelegate(this.service);
    }

    @Override
    public final void execute() throws Exception {
        delegate().setUserProperty("app", USER_ID, ObjectWrapper.wrap(this.userId), true, this.timestamp);
    }
}
