package app.ads.internal;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import ads.webview.AppUtils;
import app.ads.internal.LogUtil;
import obfuse.NPStringFog;

/**
 * Detects shaking of the device and notifies the listener once the configured number of shakes
 * has been reached.
 */
public final class ShakeDetector implements SensorEventListener {
  public final Context context;
  public ShakeListener listener;
  public boolean registered;
  public long lastShakeTime;
  public int shakeCount;
  public SensorManager sensorManager;
  public Sensor accelerometer;

  public ShakeDetector(Context context) {
    this.context = context;
  }

  public void setListener(ShakeListener listener) {
    this.listener = listener;
  }

  public synchronized void start() {
    if (!Config.getInstance()
        .get(ConfigFlags.shakeDetectionEnabled)
        .booleanValue()) {
      return;
    }

    if (sensorManager == null) {
      sensorManager =
          (SensorManager) this.context.getSystemService(NPStringFog.decode(""));
      if (sensorManager == null) {
        LogUtil.logWarn(NPStringFog.decode(""));
        return;
      }
      accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
    }
    if (!registered && sensorManager != null && accelerometer != null) {
      sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
      // Starts with the last shake one minimum interval in the past.
      lastShakeTime =
          AppUtils.getClock().currentTimeMillis()
              - Config.getInstance()
                  .get(ConfigFlags.shakeMinIntervalMillis)
                  .intValue();
      registered = true;
      LogUtil.log(NPStringFog.decode(""));
    }
  }

  public synchronized void stop() {
    if (registered) {
      if (sensorManager != null) {
        sensorManager.unregisterListener(this, accelerometer);
        LogUtil.log(NPStringFog.decode(""));
      }
      registered = false;
    }
  }

  @Override
  public void onAccuracyChanged(Sensor sensor, int accuracy) {
    // Do nothing.
  }

  @Override
  public void onSensorChanged(SensorEvent se) {
    if (!Config.getInstance()
        .get(ConfigFlags.shakeDetectionEnabled)
        .booleanValue()) {
      return;
    }

    // gForce will be close to 1 when there is no movement. The configured threshold must be
    // reached to register as a shake.
    float gX = se.values[0] / SensorManager.GRAVITY_EARTH;
    float gY = se.values[1] / SensorManager.GRAVITY_EARTH;
    float gZ = se.values[2] / SensorManager.GRAVITY_EARTH;
    double gForce =
        Math.sqrt(gX * gX + gY * gY + gZ * gZ);

    if ((float) gForce
        < Config.getInstance()
            .get(ConfigFlags.shakeThresholdG)
            .floatValue()) {
      return;
    }

    // Ignore shake events that are too close to each other.
    long now =
        AppUtils.getClock().currentTimeMillis();
    if (lastShakeTime
        + Config.getInstance()
            .get(ConfigFlags.shakeMinIntervalMillis)
            .intValue()
        > now) {
      return;
    }

    // Reset to 0 when there was a long period of time without a shake.
    if (lastShakeTime
        + Config.getInstance()
            .get(ConfigFlags.shakeResetIntervalMillis)
            .intValue()
        < now) {
      shakeCount = 0;
    }

    LogUtil.log(NPStringFog.decode(""));
    lastShakeTime = now;
    shakeCount++;
    if (listener != null
        && shakeCount
            == Config.getInstance()
                .get(ConfigFlags.shakeCountTrigger)
                .intValue()) {
      ShakeResponder responder = (ShakeResponder) this.listener;
      responder.handle(new ShakeTask(responder));
    }
  }
}
