/*
 * Client that adds one extra signal-collection task to the tasks built by the base client, but
 * only when the loader has an executor and this client is enabled.
 */
package app.ads.internal;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import obfuse.NPStringFog;

public final class ExtendedClient extends BaseClient {

    public ExtendedClient(Context context, String name, boolean flag, int mode) {
        super(context, name, flag, mode);
    }

    /**
     * Runs the base class's prepare and validate steps before the instance is constructed.
     */
    public static ExtendedClient create(String name, Context context, boolean flag, int mode) {
        BaseClient.prepare(context, flag);
        BaseClient.validate(name, context, flag, mode);
        return new ExtendedClient(context, name, flag, mode);
    }

    @Override
    public final List<Callable<Void>> createTasks(DexModuleLoader loader, Context context, SignalResult2 result, SettingsProto settings) {
        // Both branches pass null to the base class in place of the settings argument. The added
        // task uses the loader's task index and type 24.
        if (loader.getExecutor() != null && this.enabled) {
            int index = loader.getTaskIndex();
            List list = new ArrayList<>();
            list.addAll(super.createTasks(loader, context, result, null));
            list.add(new ClientSignalTask(loader,
                    NPStringFog.decode(""),
                    "", result, index, 24));
            return list;
        }
        return super.createTasks(loader, context, result, null);
    }
}
