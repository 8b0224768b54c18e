package app.config.flags;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;

/** Loads the override file of the flags, {@code flag_overrides.txt} in the app's files folder, when there is one. */
public final class ConfigLoadTask implements Supplier<Optional<FlagResolver>> {
    public static final String FILE_NAME = "flag_overrides.txt";
    private final Context context;

    public ConfigLoadTask(Context context) {
        this.context = context;
    }

    @Override
    public Optional<FlagResolver> get() {
        File file = new File(context.getFilesDir(), FILE_NAME);
        if (!file.isFile()) {
            return Optional.absent();
        }
        try {
            return Optional.of((FlagResolver) FlagOverrides.parse(Files.readAllLines(file.toPath(), Charset.forName("UTF-8"))));
        } catch (IOException | IllegalArgumentException e) {
            Log.w(FlagOverrides.class.getSimpleName(), e);
            return Optional.absent();
        }
    }
}
