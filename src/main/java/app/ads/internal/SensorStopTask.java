package app.ads.internal;

import android.os.Looper;

/** Ends the rotation sensor's thread once it has stopped listening. */
public final class SensorStopTask implements Runnable {
    public final Looper looper;

    public SensorStopTask(RotationSensor sensor) {
        looper = sensor.handler.getLooper();
    }

    @Override
    public void run() {
        looper.quit();
    }
}
