package app.analytics.api;

import app.config.flags.MeasurementService;

/** The analytics library's API for the app, over the app-facing wrapper. */
public final class MeasurementApi {
    public final MeasurementService service;

    public MeasurementApi(MeasurementService service) {
        this.service = service;
    }
}
