package app.availability.util;

import android.os.SystemClock;

/** The system's {@link Clock}. */
public final class Clocks {
    private static final Clock SYSTEM = new Clock() {
        @Override
        public long currentTimeMillis() {
            return System.currentTimeMillis();
        }

        @Override
        public long elapsedRealtime() {
            return SystemClock.elapsedRealtime();
        }

        @Override
        public long nanoTime() {
            return System.nanoTime();
        }
    };

    private Clocks() {
    }

    public static Clock system() {
        return SYSTEM;
    }
}
