package d.i.b.e.a.z;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import ads.webview.AppUtils;
import ads.webview.helper.WebViewHelper;

/** The ad SDK's registry under its obfuscated name: its clock, its main-thread scheduler and its web-view helper. */
public final class u {
    private static final Clock CLOCK = new Clock();
    private static final Main MAIN = new Main();

    private u() {
    }

    public static Clock k() {
        return CLOCK;
    }

    public static Main g() {
        return MAIN;
    }

    public static WebViewHelper d() {
        return AppUtils.getDeviceUtils();
    }

    /** The registry itself: its view-tree helpers are static ({@code d.i.b.e.k.a.qq}). */
    public static AppUtils A() {
        return AppUtils.getInstance();
    }

    /** The time since boot. */
    public static final class Clock {
        public long b() {
            return SystemClock.elapsedRealtime();
        }
    }

    /** Runs tasks on the main thread, and cancels them. */
    public static final class Main {
        private final Handler handler = new Handler(Looper.getMainLooper());

        public void a(Runnable task, long delayMillis) {
            handler.postDelayed(task, delayMillis);
        }

        public void c(Runnable task) {
            handler.removeCallbacks(task);
            if (task instanceof app.ads.internal.RefreshTask) {
                ((app.ads.internal.RefreshTask) task).cancel();
            }
        }
    }
}
