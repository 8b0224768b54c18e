package app.analytics.internal;

import android.util.Log;

import obfuse.NPStringFog;

public final class LogTask implements Runnable {
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final int level;
    public final AppLogger owner;
    public final String message;

    public LogTask(AppLogger service, int priority, String logType, Object extraString, Object description, Object wakelock) {
        this.owner = service;
        this.level = priority;
        this.message = logType;
        this.firstArg = extraString;
        this.secondArg = description;
        this.thirdArg = wakelock;
    }

    @Override
    public final void run() {

        AppPreferences prefs = this.owner.manager.getPrefs();

        if (prefs.isInitialized()) {
            if (AppLogger.getLogChar(this.owner) == '\u0000') {
                char sourceCode;

                AppLogger logger = this.owner;

                boolean useDev = logger.manager.getConfig().useDevLogging();
                if (useDev) {
                    logger.manager.getContextHolder();
                    sourceCode = 'C';
                } else {
                    logger.manager.getContextHolder();
                    sourceCode = 'c';
                }

                AppLogger.setLogChar(logger, (char) sourceCode);
            }

            if (AppLogger.getThrottleDelay(this.owner) < 0L) {
                AppLogger logger = this.owner;
                logger.manager.getConfig().loadVersion();
                AppLogger.setThrottleDelay(logger, 37000L);
            }

            String priority_label = NPStringFog.decode("");
            char alpha = priority_label.charAt(this.level);
            char logChar = AppLogger.getLogChar(this.owner);
            long wait_time = AppLogger.getThrottleDelay(this.owner);
            String content = AppLogger.formatMessage(true, this.message, this.firstArg, this.secondArg, this.thirdArg);
            String normalMsg = NPStringFog.decode("") + alpha + logChar + wait_time + NPStringFog.decode("") + content;

            if (normalMsg.length() > 1024) {
                normalMsg = normalMsg.substring(0, 1024);
            }

            SampledEventCounter monitoringSample = prefs.monitoringSample;
            if (monitoringSample != null) {
                monitoringSample.recordSample(normalMsg, 1L);
            }
            return;
        }

        Log.println(6, this.owner.getLogTag(),
                NPStringFog.decode(""));
    }

}
