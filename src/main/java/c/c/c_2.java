package c.c;

import android.view.View;

import butterknife.internal.Utils;

// The bindings' view finder: ButterKnife's own.
public class c_2 {
    public static <T> T c(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }
}
