package app.streams.core.helper.misc;

import android.app.Activity;
import android.widget.Toast;

public class Tools {
    public static void showMessage(Activity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
