/*
 * Renders a rotatable, sensor-driven view of frames delivered to a SurfaceTexture, on its own
 * thread. run creates an EGL window surface and an OpenGL ES 2.0 context on the surface given to
 * setSurface, builds the shader program, and exposes a SurfaceTexture backed by an external OES
 * texture. Callers call setSurface, start the thread, then block in awaitSurfaceTexture until the
 * texture exists or setup has failed. Each loop pass latches new frames, combines RotationSensor
 * data with the yaw and pitch from adjustAngles into one 3x3 matrix, draws a quad and waits on
 * lock until a frame, size change, render request or stop arrives; requestStop ends the loop and
 * all EGL objects are released.
 */
package app.ads.internal;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.util.Log;

import ads.webview.AppUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.concurrent.CountDownLatch;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

import obfuse.NPStringFog;

@TargetApi(14)
public final class PanoramaRenderer extends Thread implements SurfaceTexture.OnFrameAvailableListener, RenderCallback {

    /**
     * Four corners of a quad at z = -1 as x, y, z triples: 12 floats, 3 per vertex, drawn with a
     * 12-byte stride.
     */
    public static final float[] VERTICES = {-1.0f, -1.0f, -1.0f, 1.0f, -1.0f, -1.0f, -1.0f, 1.0f, -1.0f, 1.0f, 1.0f, -1.0f};

    /**
     * Direct buffer in native byte order, as glVertexAttribPointer needs for a client-side array;
     * position is reset to 0 after filling so GL reads from the first vertex.
     */
    public final FloatBuffer vertexBuffer;
    public EGL10      egl;
    public EGLDisplay eglDisplay;
    public EGLSurface eglSurface;
    public EGLContext eglContext;
    public int      program;
    public int      matrixLocation;
    public SurfaceTexture surfaceTexture;
    public int width;
    public int height;
    /**
     * Radians, changed by adjustAngles; pitch is clamped to [-pi/2, pi/2] while yaw is left
     * unbounded.
     */
    public float yaw;
    public float pitch;
    /**
     * Row-major 3x3 matrices reused on every pass so the loop allocates none of them; sensorMatrix
     * is filled by RotationSensor, or with a fixed rotation when no sensor data is available.
     */
    public final float[] sensorMatrix    = new float[9];
    public final float[] tiltMatrix      = new float[9];
    public final float[] orientationMatrix = new float[9];
    public final float[] viewMatrix      = new float[9];
    public final float[] pitchMatrix     = new float[9];
    public final float[] yawMatrix       = new float[9];
    public final float[] mvpMatrix       = new float[9];
    public final RotationSensor   sensors;
    /**
     * Counted down once, either when the SurfaceTexture exists or when run gives up, which
     * releases threads waiting in awaitSurfaceTexture.
     */
    public final CountDownLatch   readyLatch;
    /**
     * NaN until the first sensor reading, then fixed so that the initial view is aligned with the
     * device's heading at that moment.
     */
    public float headingOffset = Float.NaN;
    public SurfaceTexture pendingSurface;
    /**
     * Set by setSize and at loop start; the next pass then resets the viewport and field-of-view
     * uniforms and clears it.
     */
    public volatile boolean sizeChanged;
    public volatile boolean stopped;
    /**
     * Monitor the render loop waits on; every change that needs a redraw calls notifyAll on it.
     */
    public final Object lock;
    /**
     * Frames announced by onFrameAvailable but not yet latched with updateTexImage.
     */
    public int pendingFrames;

    public PanoramaRenderer(Context context) {
        super(NPStringFog.decode(""));
        int length = VERTICES.length;
        // 4 bytes per float, so 12 floats take 48 bytes.
        FloatBuffer buffer = ByteBuffer.allocateDirect(length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        this.vertexBuffer = buffer;
        buffer.put(VERTICES).position(0);
        this.sensors = new RotationSensor(context);
        this.sensors.setListener(this);
        this.readyLatch = new CountDownLatch(1);
        this.lock = new Object();
    }

    /**
     * Only logs the pending GL error together with the operation name and never throws, so callers
     * carry on after a failed call.
     */
    public static final void checkGlError(String operation) {
        int glGetError = GLES20.glGetError();
        if (glGetError != 0) {
            StringBuilder message = new StringBuilder(operation.length() + 21);
            message.append(operation);
            message.append(NPStringFog.decode(""));
            message.append(glGetError);
            Log.e(NPStringFog.decode(""), message.toString());
        }
    }

    // Multiplies two row-major 3x3 matrices: result = left * right
    public static final void multiplyMatrices(float[] result, float[] left, float[] right) {
        // result must be a different array from left and right, because later entries read inputs
        // that earlier writes would already have overwritten.
        result[0] = (left[0] * right[0]) + (left[1] * right[3]) + (left[2] * right[6]);
        result[1] = (left[0] * right[1]) + (left[1] * right[4]) + (left[2] * right[7]);
        result[2] = (left[0] * right[2]) + (left[1] * right[5]) + (left[2] * right[8]);
        result[3] = (left[3] * right[0]) + (left[4] * right[3]) + (left[5] * right[6]);
        result[4] = (left[3] * right[1]) + (left[4] * right[4]) + (left[5] * right[7]);
        result[5] = (left[3] * right[2]) + (left[4] * right[5]) + (left[5] * right[8]);
        result[6] = (left[6] * right[0]) + (left[7] * right[3]) + (left[8] * right[6]);
        result[7] = (left[6] * right[1]) + (left[7] * right[4]) + (left[8] * right[7]);
        result[8] = (left[6] * right[2]) + (left[7] * right[5]) + (left[8] * right[8]);
    }

    /**
     * Fills a row-major rotation about the x axis by angle radians; for angle pi/2 the rows are
     * (1, 0, 0), (0, 0, -1), (0, 1, 0).
     */
    public static final void loadRotationX(float[] matrix, float angle) {
        matrix[0] = 1.0f;
        matrix[1] = 0.0f;
        matrix[2] = 0.0f;
        matrix[3] = 0.0f;
        double d = (double) angle;
        matrix[4] = (float) Math.cos(d);
        matrix[5] = (float) (-Math.sin(d));
        matrix[6] = 0.0f;
        matrix[7] = (float) Math.sin(d);
        matrix[8] = (float) Math.cos(d);
    }

    /**
     * Fills a row-major rotation about the z axis by angle radians; angle 0 gives the identity.
     */
    public static final void loadRotationZ(float[] matrix, float angle) {
        double d = (double) angle;
        matrix[0] = (float) Math.cos(d);
        matrix[1] = (float) (-Math.sin(d));
        matrix[2] = 0.0f;
        matrix[3] = (float) Math.sin(d);
        matrix[4] = (float) Math.cos(d);
        matrix[5] = 0.0f;
        matrix[6] = 0.0f;
        matrix[7] = 0.0f;
        matrix[8] = 1.0f;
    }

    /**
     * Returns a compiled shader handle, or 0 when creation or compilation fails; on compile
     * failure the info log is written out and the shader deleted, so callers only have to test for
     * 0.
     */
    public static final int compileShader(int type, String source) {
        int glCreateShader = GLES20.glCreateShader(type);
        checkGlError(NPStringFog.decode(""));
        if (glCreateShader != 0) {
            GLES20.glShaderSource(glCreateShader, source);
            checkGlError(NPStringFog.decode(""));
            GLES20.glCompileShader(glCreateShader);
            checkGlError(NPStringFog.decode(""));
            int[] compileStatus = new int[1];
            GLES20.glGetShaderiv(glCreateShader, GLES20.GL_COMPILE_STATUS, compileStatus, 0);
            checkGlError(NPStringFog.decode(""));
            if (compileStatus[0] == 0) {
                StringBuilder message = new StringBuilder(37);
                message.append(NPStringFog.decode(""));
                message.append(type);
                message.append(NPStringFog.decode(""));
                String messageText = message.toString();
                String tag = NPStringFog.decode("");
                Log.e(tag, messageText);
                Log.e(tag, GLES20.glGetShaderInfoLog(glCreateShader));
                GLES20.glDeleteShader(glCreateShader);
                checkGlError(NPStringFog.decode(""));
                return 0;
            }
        }
        return glCreateShader;
    }

    /**
     * Must be called before start: run reads pendingSurface once to create the window surface, and
     * awaitSurfaceTexture returns null at once while it is null.
     */
    public final void setSurface(SurfaceTexture surface, int width, int height) {
        this.width = width;
        this.height = height;
        this.pendingSurface = surface;
    }

    /**
     * Holds lock while changing the size so the waiting loop sees sizeChanged and applies the new
     * viewport on its next pass.
     */
    public final void setSize(int width, int height) {
        synchronized (this.lock) {
            this.width = width;
            this.height = height;
            this.sizeChanged = true;
            this.lock.notifyAll();
        }
    }

    /**
     * The loop exits after its current pass; clearing pendingSurface makes later
     * awaitSurfaceTexture calls return null without waiting.
     */
    public final void requestStop() {
        synchronized (this.lock) {
            this.stopped = true;
            this.pendingSurface = null;
            this.lock.notifyAll();
        }
    }

    /**
     * Returns null when no surface was given; otherwise waits for run and returns the texture
     * field, which is null if setup failed or the loop has already shut down. An interrupt ends
     * the wait early and the current field value is returned.
     */
    public final SurfaceTexture awaitSurfaceTexture() {
        if (this.pendingSurface == null) {
            return null;
        }
        try {
            this.readyLatch.await();
        } catch (InterruptedException ignored) {
        }
        return this.surfaceTexture;
    }

    public final void adjustAngles(float deltaX, float deltaY) {
        float maxDimension;
        int currentWidth = this.width;
        int currentHeight = this.height;
        // Scaling by the larger dimension gives the same turn rate on both axes; in a 1000x500
        // view a 500-pixel horizontal drag turns yaw by 500 * 1.7453293 / 1000 ≈ 0.873 rad, 50
        // degrees.
        if (currentWidth > currentHeight) {
            maxDimension = (float) currentWidth;
        } else {
            maxDimension = (float) currentHeight;
        }
        // A drag across the larger dimension turns the view by 100 degrees
        float yawDelta = (deltaX * 1.7453293f) / maxDimension;
        float pitchDelta = (deltaY * 1.7453293f) / maxDimension;
        // Dragging right or down decreases yaw or pitch.
        this.yaw -= yawDelta;
        this.pitch -= pitchDelta;
        // Pitch stops at straight up or straight down rather than turning past the vertical.
        if (this.pitch < -1.5707964f) {
            this.pitch = -1.5707964f;
        }
        if (this.pitch > 1.5707964f) {
            this.pitch = 1.5707964f;
        }
    }

    /**
     * Tears EGL down in reverse order of creation: unbinds and destroys the surface, destroys the
     * context, then terminates the display. Each handle is nulled, so a second call does nothing
     * and returns false; otherwise the result is true if any step reported success.
     */
    public final boolean releaseEgl() {
        boolean released = false;
        if (!(this.eglSurface == null || this.eglSurface == EGL10.EGL_NO_SURFACE)) {
            released = this.egl.eglMakeCurrent(this.eglDisplay, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT) | this.egl.eglDestroySurface(this.eglDisplay, this.eglSurface);
            this.eglSurface = null;
        }
        if (this.eglContext != null) {
            released |= this.egl.eglDestroyContext(this.eglDisplay, this.eglContext);
            this.eglContext = null;
        }
        if (this.eglDisplay == null) {
            return released;
        }
        boolean eglTerminate = this.egl.eglTerminate(this.eglDisplay);
        this.eglDisplay = null;
        return eglTerminate | released;
    }

    @Override // android.graphics.SurfaceTexture.OnFrameAvailableListener
    public final void onFrameAvailable(SurfaceTexture surfaceTexture) {
        // Drained by the loop with updateTexImage; notifyAll wakes the loop if it is waiting.
        this.pendingFrames++;
        synchronized (this.lock) {
            this.lock.notifyAll();
        }
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        // Without a surface there is nothing to render to; counting down still releases any
        // waiter.
        if (this.pendingSurface == null) {
            LogUtil.logError(NPStringFog.decode(""));
            this.readyLatch.countDown();
            return;
        }
        this.egl = (EGL10) EGLContext.getEGL();
        EGLDisplay eglGetDisplay = this.egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
        this.eglDisplay = eglGetDisplay;
        // Becomes true only if display initialisation, config choice, context creation, window
        // surface creation and eglMakeCurrent all succeed.
        boolean eglReady = false;
        if (eglGetDisplay != EGL10.EGL_NO_DISPLAY) {
            int[] version = new int[2];
            if (this.egl.eglInitialize(eglGetDisplay, version)) {
                int[] configCount = new int[1];
                EGLConfig[] configs = new EGLConfig[1];
                int[] attributes = new int[]{12352, 4, 12344};
                EGLConfig eglConfig;
                // Asks for a single matching config; a failed call or zero matches leaves
                // eglConfig null and skips context creation.
                if (!this.egl.eglChooseConfig(this.eglDisplay, attributes, configs, 1, configCount) || configCount[0] <= 0) {
                    eglConfig = null;
                } else {
                    eglConfig = configs[0];
                }
                if (eglConfig != null) {
                    // Request an OpenGL ES 2.0 context
                    this.eglContext = this.egl.eglCreateContext(this.eglDisplay, eglConfig, EGL10.EGL_NO_CONTEXT, new int[]{12440, 2, 12344});
                    if (!(this.eglContext == null || this.eglContext == EGL10.EGL_NO_CONTEXT)) {
                        this.eglSurface = this.egl.eglCreateWindowSurface(this.eglDisplay, eglConfig, this.pendingSurface, null);
                        eglReady = this.eglSurface != null && this.eglSurface != EGL10.EGL_NO_SURFACE
                                && this.egl.eglMakeCurrent(this.eglDisplay, this.eglSurface, this.eglSurface, this.eglContext);
                    }
                }
            }
        }
        // Configured shader sources replace the built-in ones when they differ from the default
        int vertexShader = compileShader(GLES20.GL_VERTEX_SHADER, !Config.getInstance().get(ConfigFlags.VERTEX_SHADER_SOURCE).equals(ConfigFlags.VERTEX_SHADER_SOURCE.getValue()) ? Config.getInstance().get(ConfigFlags.VERTEX_SHADER_SOURCE) : NPStringFog.decode(""));
        // Shaders are built even when EGL setup failed; newProgram stays 0 if either shader fails
        // or linking fails, and a failed link deletes the program.
        int newProgram = 0;
        if (vertexShader != 0) {
            int fragmentShader = compileShader(GLES20.GL_FRAGMENT_SHADER, !Config.getInstance().get(ConfigFlags.FRAGMENT_SHADER_SOURCE).equals(ConfigFlags.FRAGMENT_SHADER_SOURCE.getValue()) ? Config.getInstance().get(ConfigFlags.FRAGMENT_SHADER_SOURCE) : NPStringFog.decode(""));
            if (fragmentShader != 0) {
                newProgram = GLES20.glCreateProgram();
                checkGlError(NPStringFog.decode(""));
                if (newProgram != 0) {
                    GLES20.glAttachShader(newProgram, vertexShader);
                    checkGlError(NPStringFog.decode(""));
                    GLES20.glAttachShader(newProgram, fragmentShader);
                    checkGlError(NPStringFog.decode(""));
                    GLES20.glLinkProgram(newProgram);
                    checkGlError(NPStringFog.decode(""));
                    int[] linkStatus = new int[1];
                    GLES20.glGetProgramiv(newProgram, GLES20.GL_LINK_STATUS, linkStatus, 0);
                    checkGlError(NPStringFog.decode(""));
                    if (linkStatus[0] == GLES20.GL_TRUE) {
                        GLES20.glValidateProgram(newProgram);
                        checkGlError(NPStringFog.decode(""));
                    } else {
                        Log.e(NPStringFog.decode(""), "");
                        Log.e(NPStringFog.decode(""), GLES20.glGetProgramInfoLog(newProgram));
                        GLES20.glDeleteProgram(newProgram);
                        checkGlError(NPStringFog.decode(""));
                        newProgram = 0;
                    }
                }
            }
        }
        // The program is installed even when it is 0; the eglReady check below decides whether
        // rendering starts.
        this.program = newProgram;
        GLES20.glUseProgram(newProgram);
        checkGlError(NPStringFog.decode(""));
        int glGetAttribLocation = GLES20.glGetAttribLocation(this.program, NPStringFog.decode(""));
        // Three floats per vertex read from vertexBuffer with a 12-byte stride.
        GLES20.glVertexAttribPointer(glGetAttribLocation, 3, GLES20.GL_FLOAT, false, 12, this.vertexBuffer);
        checkGlError(NPStringFog.decode(""));
        GLES20.glEnableVertexAttribArray(glGetAttribLocation);
        checkGlError(NPStringFog.decode(""));
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        checkGlError(NPStringFog.decode(""));
        int textureId = textures[0];
        // SurfaceTexture images can only be sampled through the external OES target; linear
        // filtering and edge clamping are set on it.
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
        checkGlError(NPStringFog.decode(""));
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        checkGlError(NPStringFog.decode(""));
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        checkGlError(NPStringFog.decode(""));
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        checkGlError(NPStringFog.decode(""));
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        checkGlError(NPStringFog.decode(""));
        this.matrixLocation = GLES20.glGetUniformLocation(this.program, NPStringFog.decode(""));
        // Identity matrix until the first loop pass uploads the real one.
        GLES20.glUniformMatrix3fv(this.matrixLocation, 1, false, new float[]{1.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 1.0f}, 0);
        int currentProgram = this.program;
        if (eglReady && currentProgram != 0) {
            // The SurfaceTexture is created only after EGL and the program succeeded; then the
            // latch releases awaitSurfaceTexture and the sensor starts.
            this.surfaceTexture = new SurfaceTexture(textureId);
            this.surfaceTexture.setOnFrameAvailableListener(this);
            this.readyLatch.countDown();
            this.sensors.start();
            try {
                // Forces viewport and field-of-view setup on the first pass.
                this.sizeChanged = true;
                while (!this.stopped) {
                    // Every announced frame is latched; each updateTexImage replaces the texture
                    // image, so the newest one is what gets drawn.
                    while (this.pendingFrames > 0) {
                        this.surfaceTexture.updateTexImage();
                        this.pendingFrames--;
                    }
                    if (this.sensors.getRotationMatrix(this.sensorMatrix)) {
                        if (Float.isNaN(this.headingOffset)) {
                            // Heading of the device's forward axis when sensor data first arrives
                            float[] rotation = this.sensorMatrix;
                            float[] forward = {0.0f, 1.0f, 0.0f};
                            float[] rotated = new float[3];
                            rotated[0] = (rotation[0] * forward[0]) + (rotation[1] * forward[1]) + (rotation[2] * forward[2]);
                            rotated[1] = (rotation[3] * forward[0]) + (rotation[4] * forward[1]) + (rotation[5] * forward[2]);
                            rotated[2] = (rotation[6] * forward[0]) + (rotation[7] * forward[1]) + (rotation[8] * forward[2]);
                            // Angle of the rotated forward vector measured from the y axis,
                            // negated; if forward still maps to (0, 1, 0), atan2 gives pi/2 and
                            // the offset is 0, while a mapping to (1, 0, 0) gives an offset of
                            // pi/2.
                            this.headingOffset = -(((float) Math.atan2((double) rotated[1], (double) rotated[0])) + -1.5707964f);
                        }
                        loadRotationZ(this.yawMatrix, this.headingOffset + this.yaw);
                    } else {
                        // Without sensor data, sensorMatrix becomes a fixed -pi/2 rotation about x
                        // and the heading comes from yaw alone.
                        loadRotationX(this.sensorMatrix, -1.5707964f);
                        loadRotationZ(this.yawMatrix, this.yaw);
                    }
                    // Matrix products do not commute, so the order of these steps fixes the result
                    // pitchMatrix * sensorMatrix * yawMatrix * tiltMatrix.
                    loadRotationX(this.tiltMatrix, 1.5707964f);
                    multiplyMatrices(this.orientationMatrix, this.yawMatrix, this.tiltMatrix);
                    multiplyMatrices(this.viewMatrix, this.sensorMatrix, this.orientationMatrix);
                    loadRotationX(this.pitchMatrix, this.pitch);
                    multiplyMatrices(this.mvpMatrix, this.pitchMatrix, this.viewMatrix);
                    GLES20.glUniformMatrix3fv(this.matrixLocation, 1, false, this.mvpMatrix, 0);
                    // Draws the four vertices of VERTICES with the matrix just uploaded.
                    GLES20.glDrawArrays(5, 0, 4);
                    checkGlError(NPStringFog.decode(""));
                    // glFinish waits for the drawing to complete before the buffers are swapped.
                    GLES20.glFinish();
                    this.egl.eglSwapBuffers(this.eglDisplay, this.eglSurface);
                    // Size changes are applied after the swap, so a new viewport first shows on
                    // the next frame.
                    if (this.sizeChanged) {
                        GLES20.glViewport(0, 0, this.width, this.height);
                        checkGlError(NPStringFog.decode(""));
                        int glGetUniformLocation = GLES20.glGetUniformLocation(this.program, NPStringFog.decode(""));
                        int glGetUniformLocation2 = GLES20.glGetUniformLocation(this.program, NPStringFog.decode(""));
                        int currentWidth = this.width;
                        int currentHeight = this.height;
                        // 50 degree field of view along the larger dimension
                        if (currentWidth > currentHeight) {
                            GLES20.glUniform1f(glGetUniformLocation, 0.87266463f);
                            // In a 1920x1080 view one uniform gets 0.8727 and the other 0.8727 *
                            // 1080 / 1920 ≈ 0.491, keeping the angles in the ratio of the sides.
                            GLES20.glUniform1f(glGetUniformLocation2, (0.87266463f * ((float) currentHeight)) / ((float) this.width));
                        } else {
                            GLES20.glUniform1f(glGetUniformLocation, (0.87266463f * ((float) currentWidth)) / ((float) currentHeight));
                            GLES20.glUniform1f(glGetUniformLocation2, 0.87266463f);
                        }
                        this.sizeChanged = false;
                    }
                    try {
                        synchronized (this.lock) {
                            // Waits only when there is no stop request, size change or pending
                            // frame; any notifyAll on lock ends the wait.
                            if (!this.stopped && !this.sizeChanged && this.pendingFrames == 0) {
                                this.lock.wait();
                            }
                        }
                    } catch (InterruptedException ignored) {
                    }
                }
            } catch (IllegalStateException e) {
                LogUtil.logWarn(NPStringFog.decode(""));
            } catch (Throwable th) {
                LogUtil.logErrorWithThrowable(NPStringFog.decode(""), th);
                AppUtils.getExceptionReporter().reportException(th, NPStringFog.decode(""));
            } finally {
                // Runs however the loop ends: stops the sensor, detaches the frame listener, drops
                // the texture reference and releases EGL.
                this.sensors.stop();
                this.surfaceTexture.setOnFrameAvailableListener(null);
                this.surfaceTexture = null;
                releaseEgl();
            }
            return;
        }
        // Reached when EGL setup or the shader program failed: the last EGL error is added to the
        // message, which is logged and reported before the EGL objects are released and waiters
        // are freed.
        String eglErrorString = String.valueOf(GLUtils.getEGLErrorString(this.egl.eglGetError()));
        String errorPrefix = NPStringFog.decode("");
        String errorMessage;
        if (eglErrorString.length() != 0) {
            errorMessage = errorPrefix.concat(eglErrorString);
        } else {
            errorMessage = new String(errorPrefix);
        }
        LogUtil.logError(errorMessage);
        AppUtils.getExceptionReporter().reportException(new Throwable(errorMessage), NPStringFog.decode(""));
        releaseEgl();
        this.readyLatch.countDown();
    }

    @Override // app.ads.internal.RenderCallback
    public final void onRequestRender() {
        synchronized (this.lock) {
            this.lock.notifyAll();
        }
    }
}
