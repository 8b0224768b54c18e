package app.analytics.internal;


/** Sets a user property of the calling app, or deletes it when it has no value. */
public final class SetUserPropertyTask implements Runnable {
    public final MeasurementServiceImpl impl;
    public final UserAttributeParcel attribute;
    public final RequestInfo request;
    public SetUserPropertyTask(MeasurementServiceImpl impl, UserAttributeParcel attribute, RequestInfo request) {
        this.impl = impl;
        this.attribute = attribute;
        this.request = request;
    }

    @Override
    public final void run() {
        this.impl.app.ensureInitialized();
        if (this.attribute.getValue() == null) {
            this.impl.app.deleteUserProperty(this.attribute, this.request);
        } else {
            this.impl.app.storeUserProperty(this.attribute, this.request);
        }
    }
}
