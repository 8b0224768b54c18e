/*
 * Signal task that turns a captured stack trace into a result code. The trace is formatted by the
 * inherited reflected method and then parsed. The summary and code are written to the shared
 * target under its lock.
 */
package app.ads.internal;

import java.lang.reflect.InvocationTargetException;

import obfuse.NPStringFog;

public final class StackTraceTask extends SignalTask {
    public final StackTraceElement[] stackTrace;

    /**
     * The className, methodName and type arguments are not used: the super call passes its own
     * values and type 45.
     */
    public StackTraceTask(DexModuleLoader loader, String className, String methodName, SignalResult2 result, int index, int type, StackTraceElement[] stackTrace) {
        super(loader, NPStringFog.decode(""), "", result, index, 45);
        this.stackTrace = stackTrace;
    }

    @Override
    public final void execute() throws IllegalAccessException, InvocationTargetException {
        StackTraceElement[] trace = this.stackTrace;
        // A null trace produces no result, leaving the target untouched.
        if (trace == null) {
            return;
        }

        // The trace array is wrapped in an Object array so that reflection passes it as one
        // argument rather than spreading it.
        String formatted = (String) super.formatMethod.invoke(null, new Object[]{trace});
        TraceParser parser = new TraceParser(formatted);
        synchronized (super.target) {
            super.target.setSummary(parser.summary);
            ResultCode code;
            // With no parsed data the code is UNKNOWN. Otherwise isError true gives ENABLED and
            // false gives DISABLED.
            if (parser.hasData) {
                if (parser.isError.booleanValue()) {
                    code = ResultCode.ENABLED;
                } else {
                    code = ResultCode.DISABLED;
                }
            } else {
                code = ResultCode.UNKNOWN;
            }

            super.target.setResultCode(code);
        }
    }
}
