package app.analytics.api;

import android.os.Bundle;

import app.config.flags.MeasurementService;

/** The analytics library's API for the app: its events and user properties, through the app-facing wrapper. */
public final class MeasurementApi {
    public final MeasurementService service;

    public MeasurementApi(MeasurementService service) {
        this.service = service;
    }

    public final void logEvent(String origin, String name, Bundle params) {
        this.service.logEventDefault(origin, name, params);
    }

    public final void setUserProperty(String origin, String name, Object value) {
        this.service.setUserProperty(origin, name, value, true);
    }
}
