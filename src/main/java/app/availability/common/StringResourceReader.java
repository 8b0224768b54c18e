package app.availability.common;

import android.content.Context;
import android.content.res.Resources;

/** Reads the app's string resources by name. */
public final class StringResourceReader {
    public final Resources resources;
    public final String packageName;

    public StringResourceReader(Context context) {
        this.resources = context.getResources();
        this.packageName = context.getPackageName();
    }

    /** The string resource of that name, or null when the app has none. */
    public final String getString(String name) {
        int id = this.resources.getIdentifier(name, "string", this.packageName);
        return id == 0 ? null : this.resources.getString(id);
    }
}
