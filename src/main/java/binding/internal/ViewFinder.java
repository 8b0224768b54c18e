package binding.internal;

import android.view.View;

import butterknife.internal.Utils;

// The player bindings' view finder (also imported as bindings.util and view.util): ButterKnife's own.
public class ViewFinder {
    public static <T> T findViewAsType(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }

    public static <T> T findRequiredViewAsType(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }
}
