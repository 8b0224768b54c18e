package app.config.flags;

import android.app.Activity;
import android.os.Bundle;

import app.wrapper.ObjectWrapper;
import obfuse.NPStringFog;

public final class ActivityCreatedTask extends Task {
    public final ActivityCallbacks listener;
    public final Bundle savedState;
    public final Activity activity;

    public ActivityCreatedTask(ActivityCallbacks listener, Bundle bundle, Activity activity) {
        super(listener.service, true);
        this.listener = listener;
        this.savedState = bundle;
        this.activity = activity;
    }

    @Override
    public final void execute() {
        Bundle bundle;
        Bundle bundle2;
        if (this.savedState != null) {
            bundle2 = new Bundle();
            String key = NPStringFog.decode("");
            if (this.savedState.containsKey(key)) {
                Object value = this.savedState.get(key);
                if (value instanceof Bundle) {
                    bundle2.putBundle(key, (Bundle) value);
                }
            }
            bundle = bundle2;
        } else {
            bundle = null;
        }
        MeasurementService.getDelegate(this.listener.service).onActivityCreated(ObjectWrapper.wrap(this.activity), bundle, this.timestamp);
    }
}
