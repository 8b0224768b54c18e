package app.availability.common;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import app.api.internal.ApiClient;

/** The error dialog's button: starts the resolution intent for a result, from an activity or a lifecycle fragment. */
public abstract class DialogFactory implements DialogInterface.OnClickListener {

    public static DialogFactory forActivity(Activity activity, Intent intent, int requestCode) {
        return new DialogFactory() {
            @Override
            protected void start() {
                if (intent != null) {
                    activity.startActivityForResult(intent, requestCode);
                }
            }
        };
    }

    public static DialogFactory forApiClient(ApiClient client, Intent intent, int requestCode) {
        return new DialogFactory() {
            @Override
            protected void start() {
                if (intent != null) {
                    client.startActivityForResult(intent, requestCode);
                }
            }
        };
    }

    protected abstract void start();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            start();
        } catch (ActivityNotFoundException e) {
            Log.e("DialogRedirect", "Failed to start resolution intent.", e);
        } finally {
            dialog.dismiss();
        }
    }
}
