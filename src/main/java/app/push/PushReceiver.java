package app.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;

import app.sdk.WorkManagerProvider;

/**
 * The app's push entry: a push message arrives as a broadcast with its JSON payload, and is handed to
 * WorkManager, whose worker processes and shows it.
 */
public class PushReceiver extends BroadcastReceiver
{
    public static final String ACTION_PUSH = "com.shadeed.sparkgold.PUSH";
    public static final String EXTRA_PAYLOAD = "payload";

    @Override
    public void onReceive(Context context, Intent intent) {
        Data input = new Data.Builder().putString(EXTRA_PAYLOAD, intent.getStringExtra(EXTRA_PAYLOAD)).build();
        WorkManagerProvider.getWorkManager(context.getApplicationContext())
                .enqueue(new OneTimeWorkRequest.Builder(PushWorker.class).setInputData(input).build());
    }
}
