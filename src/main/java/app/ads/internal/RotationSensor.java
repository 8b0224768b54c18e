/*
 * Keeps the device's latest rotation matrix, adjusted to the current screen rotation, for readers
 * on other threads. start registers for rotation-vector events on its own HandlerThread.
 * onSensorChanged turns each event into a 3x3 matrix, remaps it, transposes it and copies it into
 * latestMatrix under lock, then alerts listener. getRotationMatrix copies the stored matrix out
 * under the same lock, and stop unregisters and winds down the thread.
 */
package app.ads.internal;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import obfuse.NPStringFog;

/**
 * Listens to the rotation vector sensor and keeps the latest rotation matrix.
 */
public final class RotationSensor implements SensorEventListener {
    public final SensorManager sensorManager;
    public final Display display;
    /**
     * rotationBuffer and remappedMatrix are scratch arrays used only inside onSensorChanged. The
     * lock guards latestMatrix.
     */
    public final float[] rotationBuffer;
    public final float[] remappedMatrix;
    public final Object lock;

    // Currently it's a HandlerThread's handler.
    public Handler handler;
    /**
     * A listener for sensor data
     */
    public RenderCallback listener;
    /**
     * Stays null until the first event with a non-zero vector, which is how getRotationMatrix
     * knows no reading exists yet.
     */
    public float[] latestMatrix;

    public RotationSensor(final Context context) {
        this.sensorManager = (SensorManager) context.getSystemService(NPStringFog.decode(""));
        this.display = ((WindowManager) context.getSystemService(NPStringFog.decode("")))
                .getDefaultDisplay();
        this.rotationBuffer = new float[9];
        this.remappedMatrix = new float[9];
        this.lock = new Object();
    }

    /**
     * Starts listening to sensor events.
     */
    public final void start() {
        // A non-null handler means listening has already started, so a second call does nothing.
        if (this.handler != null) {
            return;
        }

        final Sensor sensor = this.sensorManager.getDefaultSensor(11 /* rotation vector */);
        if (sensor == null) {
            LogUtil.logError(NPStringFog.decode(""));
            return;
        }

        // A dedicated thread delivers sensor callbacks, so onSensorChanged never runs on the
        // caller's thread.
        HandlerThread handlerThread = new HandlerThread(NPStringFog.decode(""));
        handlerThread.start();
        this.handler = new LooperHandler(handlerThread.getLooper());
        if (!this.sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_FASTEST,
                this.handler)) {
            LogUtil.logError(NPStringFog.decode(""));
            // When registration fails, stop releases the handler that was just created, so start
            // can be tried again.
            stop();
        }
    }

    /**
     * Stops listening to sensor events.
     */
    public final void stop() {
        if (this.handler == null) {
            return;
        }

        this.sensorManager.unregisterListener(this);
        // SensorStopTask is posted to the sensor thread, so it runs after any events already
        // queued there. Nulling handler afterwards lets start run again.
        this.handler.post(new SensorStopTask(this));
        this.handler = null;
    }

    /**
     * Sets an {@link RenderCallback}.
     *
     * @param listener The listener.
     */
    public final void setListener(final RenderCallback listener) {
        this.listener = listener;
    }

    /**
     * Copies the current 3x3 rotation matrix.
     *
     * @param writeTo The float array the nine matrix values are written to.
     * @return Whether a rotation matrix was ready and has been written to {@code writeTo}.
     */
    public final boolean getRotationMatrix(final float[] writeTo) {
        // writeTo must hold at least nine floats. The copy happens under lock so a matrix
        // half-written by onSensorChanged is never read.
        synchronized (lock) {
            if (latestMatrix == null) {
                return false;
            }
            System.arraycopy(latestMatrix, 0, writeTo, 0, 9);
        }
        return true;
    }

    @Override
    public final void onAccuracyChanged(final Sensor sensor, final int accuracy) {

    }

    @Override
    public final void onSensorChanged(final SensorEvent sensorEvent) {
        // An all-zero vector is dropped, so latestMatrix is neither created nor changed by it.
        if (sensorEvent.values[0] == 0.0f && sensorEvent.values[1] == 0.0f
                && sensorEvent.values[2] == 0.0f) {
            return;
        }

        synchronized (lock) {
            // Allocated lazily under lock, so getRotationMatrix reports false until the first
            // usable event.
            if (latestMatrix == null) {
                latestMatrix = new float[9];
            }
        }

        SensorManager.getRotationMatrixFromVector(rotationBuffer, sensorEvent.values);
        // Remapping by the display rotation expresses the matrix in screen axes, so it follows the
        // screen when it is turned 90, 180 or 270 degrees. ROTATION_0 copies it unchanged.
        switch (this.display.getRotation()) {
            case Surface.ROTATION_90:
                SensorManager.remapCoordinateSystem(this.rotationBuffer, SensorManager.AXIS_Y,
                        SensorManager.AXIS_MINUS_X, this.remappedMatrix);
                break;
            case Surface.ROTATION_180:
                SensorManager.remapCoordinateSystem(this.rotationBuffer, SensorManager.AXIS_MINUS_X,
                        SensorManager.AXIS_MINUS_Y, this.remappedMatrix);
                break;
            case Surface.ROTATION_270:
                SensorManager.remapCoordinateSystem(this.rotationBuffer, SensorManager.AXIS_MINUS_Y,
                        SensorManager.AXIS_X, this.remappedMatrix);
                break;
            default:
                System.arraycopy(rotationBuffer, 0, this.remappedMatrix, 0, 9);
                break;
        }

        // Transpose the 3x3 matrix.
        float tmp = remappedMatrix[1];
        // The array is row-major, with index r*3+c, so swapping 1↔3, 2↔6 and 5↔7 exchanges
        // (0,1)/(1,0), (0,2)/(2,0) and (1,2)/(2,1). For a rotation matrix, the transpose is its
        // inverse.
        remappedMatrix[1] = remappedMatrix[3];
        remappedMatrix[3] = tmp;
        tmp = remappedMatrix[2];
        remappedMatrix[2] = remappedMatrix[6];
        remappedMatrix[6] = tmp;
        tmp = remappedMatrix[5];
        remappedMatrix[5] = remappedMatrix[7];
        remappedMatrix[7] = tmp;

        synchronized (lock) {
            // Only the final copy is locked. All the computation above uses the unshared scratch
            // arrays.
            System.arraycopy(remappedMatrix, 0, latestMatrix, 0, 9);
        }

        // Reading the field into a local keeps the null check and the call on the same reference.
        final RenderCallback listener = this.listener;
        if (listener != null) {
            listener.onRotationUpdated();
        }
    }
}
