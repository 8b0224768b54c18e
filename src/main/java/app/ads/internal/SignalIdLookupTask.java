package app.ads.internal;

import java.lang.reflect.InvocationTargetException;

import obfuse.NPStringFog;

/**
 * Task for triggering signal generation.
 */
public final class SignalIdLookupTask extends SignalTask {

    public SignalIdLookupTask(final DexModuleLoader context,
                              final String url,
                              final String apiKey,
                              final SignalResult2 requestBuilder,
                              final int useCase, final int signalCategory) {
        super(context,
                NPStringFog.decode(""),
                "", requestBuilder, useCase, 12);
    }

    @Override
    public final void invokeMethod() throws IllegalAccessException, InvocationTargetException {
        // A placeholder is stored first, then the value returned by the reflected method.
        builder.setId(-1L);

        long id = (Long) method.invoke(null, loader.getContext());
        builder.setId(id);
    }
}
